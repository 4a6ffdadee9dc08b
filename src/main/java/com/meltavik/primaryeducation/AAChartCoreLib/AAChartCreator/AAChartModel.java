/*
 * Chart options held as public fields, each with a setter that assigns it and returns this, so the
 * options can be set in one chained expression. Gson turns the field names into JSON keys. By
 * default Gson leaves out null fields, so an option that was never set is not sent and the chart
 * page keeps its own default.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator;

/**
 * A chart's options, set by chained calls; AAChartView sends them to the chart page as JSON.
 */
public class AAChartModel {
    /**
     * Gson uses each field name exactly as the JSON key, so renaming a field renames the option
     * the page receives.
     */
    public String chartType;
    public String title;
    public String titleFontColor;
    public String subtitle;
    public String axesTextColor;
    public String backgroundColor;
    /**
     * The caller's array is stored, not copied, so changes made to it before the chart is drawn
     * still appear in the JSON.
     */
    public String[] categories;
    public String yAxisTitle;
    /**
     * The numeric and flag options are boxed types, so null means unset and is left out of the
     * JSON, while 0 or false is sent.
     */
    public Float yAxisLineWidth;
    public Float yAxisGridLineWidth;
    public Float markerRadius;
    public String markerSymbol;
    public String markerSymbolStyle;
    public Boolean legendEnabled;
    public AASeriesElement[] series;

    /**
     * Calling a setter twice keeps only the last value.
     */
    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel titleFontColor(String prop) {
        titleFontColor = prop;
        return this;
    }

    public AAChartModel subtitle(String prop) {
        subtitle = prop;
        return this;
    }

    public AAChartModel axesTextColor(String prop) {
        axesTextColor = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float prop) {
        yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        markerRadius = prop;
        return this;
    }

    /**
     * An AAChartSymbolType value, e.g. "circle".
     */
    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    /**
     * An AAChartSymbolStyleType value, e.g. "innerBlank".
     */
    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel series(AASeriesElement[] prop) {
        series = prop;
        return this;
    }
}

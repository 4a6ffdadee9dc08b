package com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator;

import java.util.Map;

/**
 * One series of a chart: its name, line, colours and points.
 */
public class AASeriesElement {
    public String name;
    public Float lineWidth;
    public Object color;
    public Map fillColor;
    public Object[] data;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    /**
     * A colour string or an AAGradientColor map.
     */
    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AASeriesElement fillColor(Map prop) {
        fillColor = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}

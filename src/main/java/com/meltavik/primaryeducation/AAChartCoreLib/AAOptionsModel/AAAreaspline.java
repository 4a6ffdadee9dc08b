/*
 * Fluent holder for areaspline-series data labels; the setter returns this so calls chain.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAOptionsModel;

public class AAAreaspline {
    public AADataLabels dataLabels;
    public AAAreaspline dataLabels(AADataLabels prop){
        dataLabels = prop;
        return this;
    };
}

/*
 * Fluent holder for spline-series data labels; the setter returns this so calls can chain.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAOptionsModel;

public class AASpline {
    public AADataLabels dataLabels;
    public AASpline dataLabels(AADataLabels prop){
        dataLabels = prop;
        return this;
    };
}

/*
 * Fluent holder for line-series data labels; the setter returns this so calls can chain.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAOptionsModel;

public class AALine {
    public AADataLabels dataLabels;
    public AALine dataLabels(AADataLabels prop){
        dataLabels = prop;
        return this;
    };
}

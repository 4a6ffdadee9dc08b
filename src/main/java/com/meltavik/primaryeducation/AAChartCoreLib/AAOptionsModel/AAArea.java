/*
 * Fluent holder for area-series data labels; the setter returns this so calls can chain.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAOptionsModel;

public class AAArea {
    public AADataLabels dataLabels;
    public AAArea dataLabels(AADataLabels prop){
        dataLabels = prop;
        return this;
    };
}

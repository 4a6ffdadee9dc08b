/*
 * Fluent holder for arearange-series data labels; the setter returns this so calls chain.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAOptionsModel;

public class AAArearange {
    public AADataLabels dataLabels;
    public AAArearange dataLabels(AADataLabels prop){
        dataLabels = prop;
        return this;
    };
}

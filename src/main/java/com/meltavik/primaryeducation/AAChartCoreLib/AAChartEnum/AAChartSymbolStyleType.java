/*
 * String constants for the chart symbolStyle property: borderBlank, innerBlank or normal marker
 * styling.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * AAChart图表 symbolStyle 属性的数据存储及获取类
 */

public interface AAChartSymbolStyleType {
    String BorderBlank = "borderBlank";
    String InnerBlank = "innerBlank";
    String Normal = "normal";
}

/*
 * String constants for the chart layout property, horizontal or vertical.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * AAChart图表 layout 属性的数据存储及获取类
 */
public interface AAChartLayoutType {
    String Horizontal = "horizontal";
    String Vertical = "vertical";
}

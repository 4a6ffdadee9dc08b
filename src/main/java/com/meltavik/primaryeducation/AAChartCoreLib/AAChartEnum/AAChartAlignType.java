/*
 * String constants for the chart align property: left, center or right.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * AAChart图表 align 属性的数据存储及获取类
 */
public interface AAChartAlignType {
    String Left = "left";
    String Center = "center";
    String Right = "right";
}

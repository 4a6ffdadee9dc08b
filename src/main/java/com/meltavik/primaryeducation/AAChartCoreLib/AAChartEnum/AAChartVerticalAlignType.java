/*
 * String constants for the chart verticalAlign property: top, middle or bottom.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * AAChart图表 verticalAlign 属性的数据存储及获取类
 */
public interface AAChartVerticalAlignType {
     String Top = "top";
     String Middle = "middle";
     String Bottom = "bottom";
}

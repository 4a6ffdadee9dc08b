/*
 * String constants for zoomType: none, or zooming along the x axis, the y axis or both.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * AAChart图表 zoomType 属性的数据存储及获取类
 */
public interface AAChartZoomType {
    String None = "none";
    String X = "x";
    String Y = "y";
    String XY = "xy";
}

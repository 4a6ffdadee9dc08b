/*
 * The eight directions a linear gradient can run toward: four edges and four corners.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AATools;

/**
 * AAChartView helper class 的技术支撑点之一
 */
public enum  AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight };

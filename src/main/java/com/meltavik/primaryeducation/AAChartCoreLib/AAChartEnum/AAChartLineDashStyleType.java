/*
 * String constants for line dash styles. Unlike the other constant interfaces here, each value is
 * capitalised exactly like its field name, such as DashDot or Solid.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * 折线虚线风格类型
 */
public interface AAChartLineDashStyleType {
    String Dash = "Dash";
    String DashDot = "DashDot";
    String Dot = "Dot";
    String LongDash = "LongDash";
    String LongDashDot = "LongDashDot";
    String LongDashDotDot = "LongDashDotDot";
    String ShortDash = "ShortDash";
    String ShortDashDot = "ShortDashDot";
    String ShortDashDotDot = "ShortDashDotDot";
    String ShortDot = "ShortDot";
    String Solid = "Solid";
}

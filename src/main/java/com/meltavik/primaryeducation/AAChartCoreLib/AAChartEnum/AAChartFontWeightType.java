/*
 * String constants naming the chart fontWeight values regular, bold and thin.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * AAChart图表 fontWeight 属性的值的存储及获取类
 */
public interface AAChartFontWeightType {
    String Regular = "regular";
    String Bold = "bold";
    String Thin = "thin";
}

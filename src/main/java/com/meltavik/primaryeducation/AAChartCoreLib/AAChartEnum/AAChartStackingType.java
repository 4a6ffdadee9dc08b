/*
 * String constants choosing how chart series stack: none, normal or percent.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * 图表堆积样式类型
 */
public interface AAChartStackingType {
    String False = "";//不堆积
    String Normal = "normal";//普通堆积
    String Percent = "percent";//百分比堆积
}

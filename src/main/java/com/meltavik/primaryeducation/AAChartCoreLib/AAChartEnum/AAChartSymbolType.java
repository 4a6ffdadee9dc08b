package com.meltavik.primaryeducation.AAChartCoreLib.AAChartEnum;

/**
 * 折线连接点样式类型
 */
public interface AAChartSymbolType {
    String Circle = "circle";//实心圆形
    String Triangle = "triangle";//实心三角形
    /**
     * The value has a hyphen, so it differs from the constant name.
     */
    String Triangle_down = "triangle-down";//反实心三角形
    String Diamond = "diamond";//实心方块
    String Square = "square";//实心正方形
}

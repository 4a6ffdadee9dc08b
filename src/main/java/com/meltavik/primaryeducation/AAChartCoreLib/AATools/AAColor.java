/*
 * Builds a CSS rgba() string, e.g. rgbaColor(255, 0, 0, 0.5f) gives rgba(255,0,0,0.5).
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AATools;

/**
 * Colour strings for chart options.
 */
public class AAColor {

    public static String rgbaColor(int red, int green, int blue, float alpha) {
        return "rgba(" + red + "," + green + "," + blue + "," + alpha + ")";
    }
}

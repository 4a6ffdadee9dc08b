package com.meltavik.primaryeducation.AAChartCoreLib.AATools;

import java.util.HashMap;
import java.util.Map;

/**
 * Linear gradient colours for chart options:
 * {linearGradient: {x1, y1, x2, y2}, stops: [[position, colour], ...]}, positions 0 to 1.
 */
public class AAGradientColor {

    public static Map linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        return linearGradient(direction, new Object[][]{{0, startColor}, {1, endColor}});
    }

    public static Map linearGradient(AALinearGradientDirection direction, Object[][] stops) {
        // Start point x1,y1 to end point x2,y2 within the box, 0 to 1 on each axis.
        int[] p;
        switch (direction) {
            case ToTop: p = new int[]{0, 1, 0, 0}; break;
            case ToBottom: p = new int[]{0, 0, 0, 1}; break;
            case ToLeft: p = new int[]{1, 0, 0, 0}; break;
            case ToRight: p = new int[]{0, 0, 1, 0}; break;
            case ToTopLeft: p = new int[]{1, 1, 0, 0}; break;
            case ToTopRight: p = new int[]{0, 1, 1, 0}; break;
            case ToBottomLeft: p = new int[]{1, 0, 0, 1}; break;
            default: p = new int[]{0, 0, 1, 1}; break;
        }
        Map<String, Integer> gradient = new HashMap<>();
        gradient.put("x1", p[0]);
        gradient.put("y1", p[1]);
        gradient.put("x2", p[2]);
        gradient.put("y2", p[3]);
        Map<String, Object> color = new HashMap<>();
        color.put("linearGradient", gradient);
        color.put("stops", stops);
        return color;
    }
}

/*
 * Plain mutable holder for one chart point's move-over data: its category, x and y values, name,
 * index and an offset map.
 */
package com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator;

import com.google.gson.internal.LinkedTreeMap;

public class AAMoveOverEventMessageModel {
    public String category;
    public Double x;
    public String name;
    public Integer index;
    public Double y;
    public LinkedTreeMap offset;
}

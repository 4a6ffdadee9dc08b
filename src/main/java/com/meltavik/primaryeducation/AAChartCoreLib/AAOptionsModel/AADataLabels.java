package com.meltavik.primaryeducation.AAChartCoreLib.AAOptionsModel;

/**
 * Data label options of a series type; no caller sets any yet.
 */
public class AADataLabels {
}

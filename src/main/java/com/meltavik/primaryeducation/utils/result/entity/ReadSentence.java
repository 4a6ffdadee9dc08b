/*
 * An empty class that holds no data and has no methods.
 */
package com.meltavik.primaryeducation.utils.result.entity;

public class ReadSentence {
}

/*
 * Subclasses the support library's FileProvider without adding or overriding anything.
 */
package com.meltavik.primaryeducation.service;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}

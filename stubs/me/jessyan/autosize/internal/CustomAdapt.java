// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt (not served by Maven):
// a page's own design size for AutoSize. AutoSize itself is not in the build.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}

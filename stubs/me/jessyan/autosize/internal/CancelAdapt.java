// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt (not served by Maven):
// marks a page that keeps the system density. AutoSize itself is not in the build.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

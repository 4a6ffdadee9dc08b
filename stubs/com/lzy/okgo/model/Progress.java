// Stand-in for OkGo's com.lzy.okgo.model.Progress: how far a download has come.
package com.lzy.okgo.model;

public class Progress {

    /** From 0 to 1. */
    public float fraction;
}

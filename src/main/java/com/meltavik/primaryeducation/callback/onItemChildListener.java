/*
 * Listener that reports image taps and play taps, each tagged with an int type.
 */
package com.meltavik.primaryeducation.callback;

public interface onItemChildListener {
    void OnImgListener(int type);
    void OnPlayListener(int type);
}

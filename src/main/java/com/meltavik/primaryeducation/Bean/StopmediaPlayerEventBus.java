/*
 * Carries one public flag, isPlay. getInstance builds a new object on every call, so no instance
 * is shared.
 */
package com.meltavik.primaryeducation.Bean;

public class StopmediaPlayerEventBus {

    public static StopmediaPlayerEventBus getInstance(boolean isPlay) {
        return new StopmediaPlayerEventBus(isPlay);
    }
    public StopmediaPlayerEventBus(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlay = false;
}

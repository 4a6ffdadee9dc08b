// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: knows which player
// is full screen, so the back key can leave full screen first.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    /** The player now in full screen, or null. */
    public static StandardGSYVideoPlayer fullPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Lets raw resources play; the stand-in plays nothing, so there is nothing to enable. */
    public void enableRawPlay(Context context) {
    }

    /** Leaves full screen if a player is in it; true if it was. */
    public static boolean backFromWindowFull(Context context) {
        if (fullPlayer == null) {
            return false;
        }
        fullPlayer.quitWindowFullscreen();
        return true;
    }
}

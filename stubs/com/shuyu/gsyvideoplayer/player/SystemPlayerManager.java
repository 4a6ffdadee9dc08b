// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.SystemPlayerManager, the
// platform MediaPlayer engine (named only, as PlayerFactory's choice).
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}

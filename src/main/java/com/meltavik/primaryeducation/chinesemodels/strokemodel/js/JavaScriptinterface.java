/*
 * Bridges a WebView stroke-writing page to native code: the page calls the @JavascriptInterface
 * methods to play a character's audio, warn on a wrong stroke, and report that one character or
 * the whole set is finished. A completion report shows a native dialog whose buttons save progress
 * under "CL_ID" plus clId, the key the lesson list reads. The buttons then call back into the page
 * with rewrite() or next(), or close the activity. The owner sets the bean, clId and WebView
 * before the page calls in, and calls stopPlay when done.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.js;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.bean.ChineseLesson;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.dialog.CommonDialog;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.dialog.StrokeFinishDialog;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.MediaPlayerUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.io.IOException;

public class JavaScriptinterface {

    private WebView webView;

    private TextView tvTips;

    /**
     * Lesson id appended to "CL_ID" to form the SharedPreferences key for saved progress.
     */
    private String clId;

    private ChineseLesson bean;

    Context context;

    /**
     * At most one player is kept, because playUrlMP3 releases the previous one before creating the
     * next.
     */
    private MediaPlayer mediaPlayer;

    private String shotKey;

    private Activity activity;

    public JavaScriptinterface(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    public void setClId(String clId) {
        this.clId = clId;
    }


    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setTvTips(TextView tvTips) {
        this.tvTips = tvTips;
    }

    public ChineseLesson getBean() {
        return bean;
    }

    public void setBean(ChineseLesson bean) {
        this.bean = bean;
    }

    @JavascriptInterface
    public void playHanziAudio(String index){
        // The page passes the index as a string, which is parsed to pick a character from the
        // lesson given to setBean; non-numeric text throws NumberFormatException.
        ChineseLesson.ListBean chineseBean = bean.getList().get(Integer.parseInt(index));
        playUrlMP3(chineseBean.getSound_path());
    }

    @JavascriptInterface
    public void mistakeOnStrokeNotify(){
        // Long toast asking the learner to write strokes in order.
        Toast.makeText(context, "提示：请按照笔画顺序书写", Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void onCorrectStrokeNotify() {
    }

    @JavascriptInterface
    public void onCompleteNotify(final int index) {
        final StrokeFinishDialog dialog = new StrokeFinishDialog(context, R.style.StrokeFinishDialog);
        dialog.setReWriteClickListener(new StrokeFinishDialog.reWriteClickListener() {
            @Override
            public void reWriteClick() {
                dialog.dismiss();
                if (webView != null) {
                    webView.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // evaluateJavascript exists from API 19 on, and both the progress
                            // write and the page call sit inside this check.
                            if(Build.VERSION.SDK_INT >= 19)
                            {
                                // Stores index+1 as the finished count: completing index 2 saves
                                // 3, which the list row shows as "3/n".
                                SharedPreferencesUtil.putInt(context, "CL_ID" + clId, index+1);
                                webView.evaluateJavascript("rewrite()",null);
                            }
                        }
                    });
                }
            }
        });
        dialog.setNextClickListener(new StrokeFinishDialog.nextClickListener() {
            @Override
            public void nextClick() {
                dialog.dismiss();
                if (webView != null) {
                    webView.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if(Build.VERSION.SDK_INT >= 19)
                            {
                                SharedPreferencesUtil.putInt(context, "CL_ID" + clId, index+1);
                                // Asks the page to move on to the next character once progress is
                                // saved.
                                webView.evaluateJavascript("next()",null);
                            }
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    @JavascriptInterface
    public void onCompleteAllNotify(final int index) {
        // Reuses the common two-button dialog, with rewrite and exit labels and a finished-all
        // title, in the same style as the per-character dialog.
        final CommonDialog dialog = new CommonDialog(context, R.style.StrokeFinishDialog);
        dialog.setBtnOneText("重写");
        dialog.setBtnTwoText("退出");
        dialog.setTitle("太棒了，您已完成全部训练");
        dialog.setbtnOneClickListener(new CommonDialog.btnOneClickListener() {
            @Override
            public void btnOneClick() {
                dialog.dismiss();
                if (webView != null) {
                    webView.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if(Build.VERSION.SDK_INT >= 19)
                            {
                                SharedPreferencesUtil.putInt(context, "CL_ID" + clId, index+1);
                                webView.evaluateJavascript("rewrite()",null);
                            }
                        }
                    });
                }
            }
        });
        dialog.setbtnTwoClickListener(new CommonDialog.btnTwoClickListener() {
            @Override
            public void btnTwoClick() {
                dialog.dismiss();
                // Progress is saved here without the API check, before the activity closes.
                SharedPreferencesUtil.putInt(context, "CL_ID" + clId, index+1);
                activity.finish();
            }
        });
        dialog.show();
    }

    private void playUrlMP3(String url) {

        shotKey = "?id=" + ACache.get(activity).getAsString("Static_AccessKeyId") +
                "&key=" + ACache.get(activity).getAsString("Static_AccessKeySecret");

        try {
            // Releases any clip still loaded so two players never play at once.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("http://203.0.113.44:8000/" + url + shotKey);
            Logger.t("播放录音").e(url);
            // Preparation runs asynchronously, and playback starts in onPrepared once the stream
            // is ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Tells the page the audio ended so it can stop its playing animation; the
                    // call is posted to the WebView and runs only on API 19 and up.
                    if (webView != null) {
                        webView.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if(Build.VERSION.SDK_INT >= 19)
                                {
                                    webView.evaluateJavascript("endAudioAnimate()",null);
                                }
                            }
                        });
                    }

                }
            });

        } catch (IOException ex) {
            // A bad data source is only logged, so nothing plays and the page gets no end
            // callback.
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Calling this with no player does nothing; afterwards mediaPlayer stays null until the next
     * playUrlMP3.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

/*
 * Builds the message and two buttons in code, with cancel wired to dismiss from the start. The
 * upgrade button does nothing until setComfirmClick is called. After that, a tap starts download,
 * which writes update.apk under the cache folder through OkgoUtil and shows each callback's state
 * in the message text. On success, install opens the package installer on the file. The
 * downloading flag blocks a second download until the end callback clears it.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.io.File;

/**
 * App update dialog: a message with a cancel and an upgrade button. Upgrade downloads the apk
 * from the update url, shows the progress, then hands the file to the package installer.
 */
public class UploadingDialog extends Dialog {
    private final Activity activity;
    private final String url;
    private final TextView text;
    private final TextView cancel;
    private final TextView comfirm;
    /**
     * Set when a download starts and cleared only in onEndDownload, so further upgrade taps are
     * ignored while a download runs.
     */
    private boolean downloading;

    public UploadingDialog(Activity activity, String msg, String left, String right, String url) {
        super(activity, R.style.comfirm_dialog);
        // Must come before setContentView, since a window feature can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity = activity;
        this.url = url;
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth((int) (270 * d));
        text = new TextView(activity);
        text.setText(msg);
        text.setTextSize(16);
        text.setTextColor(Color.parseColor("#333333"));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (28 * d), 0, (int) (28 * d));
        root.addView(text);
        LinearLayout buttons = new LinearLayout(activity);
        cancel = button(left, Color.parseColor("#666666"));
        comfirm = button(right, Color.parseColor("#2196F3"));
        // Zero width with weight 1 gives each button half the row, 48dp high.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        buttons.addView(comfirm, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        root.addView(buttons);
        setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private TextView button(String label, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(label);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** Makes the upgrade button download and install the new version. */
    public void setComfirmClick() {
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!downloading) {
                    download();
                }
            }
        });
    }

    /**
     * Replaces the default dismiss handler, so the new listener must close the dialog itself if it
     * should.
     */
    public void setCancelClick(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    private void download() {
        downloading = true;
        final String dir = activity.getCacheDir().getAbsolutePath() + "/update/";
        OkgoUtil.getInstance().download(activity, url, dir, "update.apk", new OkgoUtil.HttpCallBack() {
            @Override
            public void onStartDownload(String message) {
                text.setText("正在下载 0%");
            }

            @Override
            public void onResponse(String path) {
                text.setText("下载完成");
                install(new File(path));
            }

            @Override
            public void onSchedule(float pro) {
                // pro is a fraction, so 0.372 shows as 37%; the int cast drops the decimals rather
                // than rounding.
                text.setText("正在下载 " + (int) (pro * 100) + "%");
            }

            @Override
            public void onFailure(String error) {
                text.setText("下载失败，请重试");
                ToastUtil.showTextToast("下载失败");
            }

            @Override
            public void onEndDownload(String message) {
                // Only this callback clears the guard, so upgrade taps stay ignored until OkgoUtil
                // reports the end of the download.
                downloading = false;
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7 a file uri may not be passed to another app, so the apk is shared as a
        // content uri through the FileProvider with that authority, and the read grant lets the
        // installer open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.meltavik.primaryeducation.fileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // the installer runs as another app, so it needs read access to the file and its folders
            activity.getCacheDir().setExecutable(true, false);
            apk.getParentFile().setExecutable(true, false);
            apk.setReadable(true, false);
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

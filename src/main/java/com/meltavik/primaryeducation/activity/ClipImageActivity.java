/*
 * Decodes the image at the intent's data Uri, cuts the largest centred square from it, scales that
 * to SIZE by SIZE and shows it. Tapping OK writes the square as a JPEG into the cache directory
 * and returns that file's Uri as the result data. Any other tap, or a failed save, finishes
 * without setting a result.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the picture given as intent data to its centred square (the avatar) and hands the saved
 * JPEG back to PersonDataActivity as the result's data Uri.
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Edge length in pixels of the returned square.
     */
    private static final int SIZE = 300;
    /**
     * Stays null if initData fails, and onClick saves only when it is set.
     */
    private Bitmap square;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void initData() {
        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // Example: a 400x300 image gives side 300 and offsets (50, 0), so the middle 300x300
            // is kept. A 1080x1920 image gives offsets (0, 420) and is then scaled down to
            // 300x300.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            square = Bitmap.createScaledBitmap(cut, SIZE, SIZE, true);
            ((ImageView) findViewById(R.id.iv_clip)).setImageBitmap(square);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok && square != null) {
            // The fixed name means each save overwrites the previous crop.
            File file = new File(getCacheDir(), "clip_avatar.jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            } catch (Exception e) {
                e.printStackTrace();
                showToast("图片保存失败");
            }
        }
        // Runs for every click. When setResult was not reached, the caller receives the default
        // canceled result.
        finish();
    }
}

package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.net.URL;

/**
 * Image loading through Glide, plus direct decodes for a URL or an asset.
 */
public class MyBitmapUtil {

    /**
     * Loads src (URL string, resource id or Bitmap) into imageView.
     */
    public static void display(ImageView imageView, Object src) {
        Glide.with(imageView.getContext().getApplicationContext()).load(src).into(imageView);
    }

    /**
     * Downloads and decodes an image on the calling thread; null on any failure.
     */
    public static Bitmap getBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes an image from assets; null if it can't be read.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}

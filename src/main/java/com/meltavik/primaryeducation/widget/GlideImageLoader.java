/*
 * A banner image loader that turns the given path into a URL and loads it through MyBitmapUtil.
 * For a non-web scheme it also sets the image directly from the raw path.
 */
package com.meltavik.primaryeducation.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * 自定义图片加载类
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {


        String url = ShortKeyUtil.getUrl(path.toString());
        MyBitmapUtil.display(imageView, url);
        // path must be a String here, since it is cast directly.
        Uri uri = Uri.parse((String) path);
        String scheme = Uri.parse(url).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            imageView.setImageURI(uri);
        }

    }


}

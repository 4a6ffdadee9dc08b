/*
 * Sizes an ImageView from width and height hints carried in an image URL's query string, then
 * loads the image through MyBitmapUtil using the URL without that query. The hints are in dp and
 * converted to pixels. An image narrower than the screen minus margins gets its exact size, while
 * a wider one fills the parent width.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;

/**
 * Desc    这是一个图片处理工具类
 */

public class PictureUtil {
    private static String mPictureUrl;
    private static int mHeight;
    private static int mWidth;

    /**
     * 这是一个处理套图图片的方法
     * @param filePath
     * @param context
     * @param ivPicture
     */
    public static void showSuitePicture(final String filePath, final Context context,
                                        final ImageView ivPicture){
        String mPictureUrl;
        // Expects a query shaped "?width=W&height=H", with width first and height last; e.g.
        // "a.png?width=100&height=50" gives URL "a.png", width 100 dp and height 50 dp, and any
        // other layout makes parseInt throw.
        if (filePath.contains("?")){
            mPictureUrl = filePath.substring(0,filePath.indexOf("?"));
            int mHeight = DensityUtil.dp2px(context,Integer.parseInt(filePath.substring
                    (filePath.indexOf("height=")+7,filePath.length())));
            int mWidth = DensityUtil.dp2px(context,Integer.parseInt(filePath.substring
                    (filePath.indexOf("width=")+6,filePath.indexOf("&"))));
            Logger.e("height="+mHeight+"    width="+mWidth);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenW = metrics.widthPixels;
            // 拿到ImageView对应的LayoutParams
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
            // The cast requires the ImageView's parent to be a LinearLayout. The 40 px covers the
            // two 20 px side margins, so an image that fits is shown at its exact pixel size.
            if((mWidth) < (screenW - 40) ){
                params.leftMargin = 20;
                params.rightMargin = 20;
                params.width = mWidth;
                params.height =mHeight;
                ivPicture.setLayoutParams(params);
            }else{
                params.leftMargin = 20;
                params.rightMargin = 20;
                // Too wide for the screen: stretch to the parent width and let the height follow
                // the content.
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ivPicture.setLayoutParams(params);
            }
        }else{
            // Without a query the path is used unchanged and the ImageView's layout params are
            // left as they were.
            mPictureUrl = filePath;
        }
        // 解析出路径
        MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(mPictureUrl));
    }
}

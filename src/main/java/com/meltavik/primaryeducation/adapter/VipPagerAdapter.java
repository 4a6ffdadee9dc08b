/*
 * Pages through the image resources given: instantiateItem creates a new ImageView per page, fits
 * its image, adds it to the container and returns it as the page key, and destroyItem removes that
 * same view. The array is stored, not copied, and its length fixes the page count.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The VIP screen's picture pages of one subject, one image resource per page.
 */
public class VipPagerAdapter extends PagerAdapter {
    private Context context;
    private int[] images;

    public VipPagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so identity alone decides
        // whether a view belongs to a page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

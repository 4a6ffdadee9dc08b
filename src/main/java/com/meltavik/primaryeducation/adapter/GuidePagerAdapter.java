/*
 * Supplies the pages of a swipeable guide, each an inflated layout showing one fixed image. Only
 * the last page shows its text button, and a tap on it is forwarded to the ButtonClick the host
 * registers. instantiateItem returns the page view itself as the key object. That is why
 * isViewFromObject compares by identity and destroyItem removes that same object from the
 * container.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private List<View> views;
    private Context context;
    private ButtonClick buttonClick;
    /**
     * The page count comes from this array, so adding an image here adds a page.
     */
    private int[] images = new int[]{
            R.mipmap.guide_1,
            R.mipmap.guide_2,
            R.mipmap.guide_3,
            R.mipmap.guide_4,
    };

    public GuidePagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public class myHolderView {
        private ImageView image_pager;
        private TextView text_pager;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == (arg1);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        myHolderView holderView = new myHolderView();
        // Inflated without a parent and then added to the container by hand below, which
        // PagerAdapter expects before the view is returned.
        View view = inflater.inflate(R.layout.item_pager_guide, null);
        holderView.image_pager = (ImageView) view.findViewById(R.id.image_pager);
        holderView.text_pager = (TextView) view.findViewById(R.id.text_pager);
        // The holder rides along as the view's tag, though this adapter reads its fields only
        // right here.
        view.setTag(holderView);
        holderView.image_pager.setImageResource(images[position]);
        // True only for the last index, such as position 3 of 4 images.
        if (images.length == (position + 1)) {
            holderView.text_pager.setVisibility(View.VISIBLE);
            holderView.text_pager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host must call setButtonClick before the last page's button is tapped,
                    // because the handler calls it directly.
                    buttonClick.buttonReturn();
                }
            });
        } else {
            holderView.text_pager.setVisibility(View.GONE);
        }
        container.addView(view);
        return view;
    }

    public interface ButtonClick {
        void buttonReturn();
    }
}

/*
 * Shows one picture-book page as an image with tappable anchor regions and reports anchor taps to
 * the hosting ClickPictureBookActivity. getInstance attaches the page bean. onCreateView binds the
 * views and, after layout, passes the container's size to the AnchorImageView and builds one
 * anchor per statement. A tap on an anchor marks it current and hands it to the activity, while a
 * tap outside any anchor calls the activity's setIsShow().
 */
package com.meltavik.primaryeducation.fragment;

import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.PictureBookAllBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ClickPictureBookActivity;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.AnchorImageView.Anchor;
import com.meltavik.primaryeducation.widget.AnchorImageView.AnchorImageView;
import com.meltavik.primaryeducation.widget.AnchorImageView.TestUtils;

import java.util.TreeMap;

public class PictureBookFragment extends Fragment implements AnchorImageView.OnAnchorClickListener{
    AnchorImageView anchorIv;
    private MediaPlayer mediaPlayer;
    Unbinder unbinder;
    private ClickPictureBookActivity clickPictureBookActivity;
    RelativeLayout frameLayout_main;
    /**
     * This is set only by getInstance and is not stored in the fragment arguments. It is therefore
     * null when the system re-creates the fragment.
     */
    PictureBookAllBean.PagesBean pagesBean ;
    /**
     * Use this factory instead of the constructor, so that the page bean is attached before
     * onCreateView runs.
     */
    public   static PictureBookFragment getInstance(PictureBookAllBean.PagesBean pagesBean){
        PictureBookFragment fragment = new PictureBookFragment();
        fragment.pagesBean = pagesBean;
            return fragment;
        }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {

        View view =  inflater.inflate(R.layout.fragment_picture_book, container, false);
         unbinder = ButterKnife.bind(this, view);
        // A page that the system re-creates without its bean stays empty.
        if (pagesBean == null) {
            return view;
        }
        // Posting defers the sizing until after the layout pass. Read synchronously at this point,
        // the container's width and height would still be 0.
        frameLayout_main.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can run after onDestroyView has unbound the views, which
                // leaves these fields null.
                if (frameLayout_main == null || anchorIv == null) {
                    return;
                }
                anchorIv.setParentWidthHeight(frameLayout_main.getWidth(),frameLayout_main.getHeight());
                Logger.t("长度").e("getWidth"+frameLayout_main.getWidth()+"getHeight"+frameLayout_main.getHeight());

                initView();

            }
        });
        return view;
    }
    /**
     * This is called only from the posted runnable, after the parent size has been passed to the
     * anchor view.
     */
    private void initView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        clickPictureBookActivity = (ClickPictureBookActivity) getActivity();
                clickPictureBookActivity.setCnShow(false);
                anchorIv.setOnAnchorClickListener(this);
                anchorIv.setIShowClickableAnchor(true);

                // The TestUtils bitmap is set first, and MyBitmapUtil then displays the page image
                // from the URL that ShortKeyUtil builds.
                anchorIv.setImageBitmap(TestUtils.getPictureBookImage(getContext()));
        MyBitmapUtil.display( anchorIv,ShortKeyUtil.getUrl(pagesBean.getImage_path()));
        // Anchors are keyed by statement index, so the TreeMap keeps them in statement order. Each
        // box is passed as x, x plus width, y, and y plus height. For example, axis_x 100,
        // axis_width 50, axis_y 20 and axis_height 30 give 100, 150, 20 and 50.
        TreeMap<Integer, Anchor> anchors = new TreeMap<Integer, Anchor>();
        for (int i=0;i<pagesBean.getStatements().size();i++){
            anchors.put(i,new Anchor(pagesBean.getStatements().get(i).getId(),pagesBean.getStatements().get(i).getAxis_x(),pagesBean.getStatements().get(i).getAxis_x()+pagesBean.getStatements().get(i).getAxis_width(),pagesBean.getStatements().get(i).getAxis_y(),pagesBean.getStatements().get(i).getAxis_y()+pagesBean.getStatements().get(i).getAxis_height(),pagesBean.getStatements().get(i).getChinese_text(),pagesBean.getStatements().get(i).getSound_path()));
                }
                anchorIv.setAnchors(anchors);
        Logger.t("长度").e(""+anchors.size());
                }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views, which the pending posted runnable checks for.
        unbinder.unbind();
    }

    @Override
    public void onAnchorClick(Anchor anchor, RectF rectAnchor, int id, float widthRatio, float heightRatio, int positon) {
        // The tapped anchor is marked current in the view before the activity receives
        // setCnShow(true) and the anchor itself.
        anchorIv.setCurrentClickAnchor(anchor);
        clickPictureBookActivity.setCnShow(true);
        clickPictureBookActivity.setAnchor(anchor);
            }
    @Override
    public void onClickOut(boolean isshow) {
        clickPictureBookActivity.setIsShow();
    }
}

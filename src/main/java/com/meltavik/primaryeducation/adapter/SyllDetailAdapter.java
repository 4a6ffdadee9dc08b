/*
 * Shows a pronunciation score breakdown as a grouped list. Each syllable is a group. Its header
 * spells the syllable from its mapped phones and shows a score scaled from syll_score, and each
 * phone in it is a child row with a progress bar and the phone between slashes. Headers and
 * children read the same syllable list and use the same colour bands: below 50, 50 to 69, and 70
 * and up. Binding a child also updates a per-phone tally in shared preferences, guarded so that
 * each row position counts once for as long as this adapter lives.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.result.entity.Phone;
import com.meltavik.primaryeducation.utils.result.entity.Syll;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SyllDetailAdapter extends GroupedRecyclerViewAdapter {
    protected ArrayList<Syll> mSylls;
    Context context;
    /**
     * Score of the header bound most recently; child rows compute their own local copy instead of
     * reading this.
     */
    private int aWordPoint;
    /**
     * Keys of the form "group:child" for rows already counted. Rebinding a recycled or
     * scrolled-back row then leaves the stored tally unchanged.
     */
    private final Set<String> countedPhones = new HashSet<>();

    public SyllDetailAdapter(Context context, ArrayList<Syll> sylls) {
        super(context);
        mSylls = sylls;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return mSylls.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group count is the number of syllables; each group's child count is that syllable's
        // number of phones.
        return mSylls.get(groupPosition).phones.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_header_sylldetail;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never requested, since hasFooter always returns false.
        return 0;
    }


    //item布局
    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_child_sylldetail;
    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int i) {
        TextView tv_point = (TextView) holder.get(R.id.tv_point);
        String sWord = "";
        // Joins the mapped spelling of every phone in order; string concatenation turns a phone
        // missing from phone_map into the text "null".
        for (int j = 0; j < mSylls.get(i).phones.size(); j++) {
            sWord += Phone.phone_map.get(mSylls.get(i).phones.get(j).content);
        }
        holder.setText(R.id.tv_en, sWord);
        // Scaled by 20 and rounded, for example 3.6 gives 72 (green) and 2.4 gives 48 (red).
        aWordPoint = Math.round(mSylls.get(i).syll_score * 20);
        tv_point.setText(aWordPoint + "");
        // The three ranges are disjoint and together cover every int, so exactly one colour is set
        // on each bind and a recycled header never keeps the old colour.
        if (aWordPoint < 50) {
            tv_point.setTextColor(context.getResources().getColor(R.color.red));
        }
        if (aWordPoint >= 50 && aWordPoint < 70) {
            tv_point.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (aWordPoint >= 70) {
            tv_point.setTextColor(context.getResources().getColor(R.color.green));
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int i) {

    }

    //数据绑定
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int i, int j) {
        // Child rows compute aWordPoint from their own syllable, so the bar and its colour
        // follow that syllable's score.
        int aWordPoint = Math.round(mSylls.get(i).syll_score * 20);
        ProgressBar progress_bar = (ProgressBar) holder.get(R.id.progress_bar);
        progress_bar.setProgress(aWordPoint);
        if (aWordPoint  < 50) {
            progress_bar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_red));
        }
        if (aWordPoint  >= 50 && aWordPoint < 70) {
            progress_bar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }
        if (aWordPoint  >= 70) {
            progress_bar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_green));
        }


        String phone=Phone.phone_map.get(mSylls.get(i).phones.get(j).content);
        holder.setText(R.id.tv_phone,"/"+phone+"/");
        // Per-phone counter keyed "WordPhone" plus the mapped phone. The first bind of each row
        // raises it by one at 80 or more and lowers it by one otherwise, so it can go negative.
        if (!countedPhones.add(i + ":" + j)) {
            return;
        }
        // The threshold is 80, above the green band, so a score of 4.0 (80) raises the tally while
        // 3.9 (78) lowers it even though it shows green.
        int wordPhoneCount= SharedPreferencesUtil.getInt(context,"WordPhone"+phone,0);
        if(aWordPoint >= 80){
            wordPhoneCount++;
        }else{
            wordPhoneCount--;
        }

        SharedPreferencesUtil.putInt(context,"WordPhone"+phone,wordPhoneCount);
    }

}

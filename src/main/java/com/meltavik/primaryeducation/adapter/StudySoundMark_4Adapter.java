/*
 * Lists spelling-practice words, each stored with # marks around the segments to highlight. On
 * every bind it strips the marks and looks up the word's Chinese meaning and phonetic
 * transcription in the default Realm. It then draws the row as selected (dark background, white
 * text, yellow segments) or unselected (light background, blue segments). setCheckForPosition
 * moves the selection and rebinds all rows.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.RECORDSBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 描 述： 拼读练习
 */

public class StudySoundMark_4Adapter extends BaseRecyclerAdapter<String> {


    /**
     * Selected row; it defaults to 0, so the first word is selected until setCheckForPosition is
     * called.
     */
    private int Checkposition;
    private Realm realm;
    private Context context;

    public StudySoundMark_4Adapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tv_en = holder.getView(R.id.tv_en);
        TextView tv_ch = holder.getView(R.id.tv_ch);
        TextView tv_sdmark = holder.getView(R.id.tv_sdmark);

        String finalItem = item.replaceAll("#", "");
        String[] contentList = item.split("#");
        List<String> mDatas = new ArrayList<>();
        for (int j = 0; j < contentList.length; j++) {
            if (j % 2 == 1) {
                mDatas.add(contentList[j]);
            }
        }

        // A Realm is opened and closed inside each bind, so no row keeps a Realm open; the strings
        // are set on the views before close.
        realm = Realm.getDefaultInstance();

        // Matches on the stripped word, so the database must store the word without # marks. The
        // first match is used, and at least one row must exist for every word shown.
        RealmResults<RECORDSBean> recordsBeans = realm.where(RECORDSBean.class).equalTo("wordEn", finalItem).findAll();

        holder.setText(R.id.tv_ch, recordsBeans.get(0).getWordCn());
        holder.setText(R.id.tv_sdmark, recordsBeans.get(0).getPhoneticTranscription());
        realm.close();

        LinearLayout ll_root = holder.getView(R.id.ll_root);

        if (Checkposition == position) {//选中

            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_dictation_good_5_blue));
            tv_en.setTextColor(context.getResources().getColor(R.color.white));
            tv_ch.setTextColor(context.getResources().getColor(R.color.white));
            tv_sdmark.setTextColor(context.getResources().getColor(R.color.white));
            tv_en.setText(StringUtils.changeTextForYellow(finalItem, mDatas));

        } else {//未选中

            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_dictation_good_5_littleblue));
            tv_en.setTextColor(context.getResources().getColor(R.color.text_bg));
            tv_ch.setTextColor(context.getResources().getColor(R.color.text_bg));
            tv_sdmark.setTextColor(context.getResources().getColor(R.color.text_bg));
            tv_en.setText(StringUtils.changeTextForBlue(finalItem, mDatas));

        }
    }

    public void setCheckForPosition(int position) {
        Checkposition = position;
        // Refreshes all rows, because the previously selected row must also be repainted.
        notifyDataSetChanged();
    }
}

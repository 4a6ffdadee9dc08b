/*
 * Binds the answer options of a spelling exercise. Each word's #-marked segments are stripped and
 * highlighted in blue, and its phonetic transcription is read from the default Realm. A check
 * image shows the bean's state: one image for chosen and correct, one for chosen and wrong, one
 * for not chosen.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.RECORDSBean;
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 描 述：音标发音--拼读
 */

public class StudySoundMark_7Adapter extends BaseRecyclerAdapter<StudySoundmarkBean.ExamBean.AnswerBean> {


    private Context context;
    private Realm realm;
    public StudySoundMark_7Adapter(Context context, List<StudySoundmarkBean.ExamBean.AnswerBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, StudySoundmarkBean.ExamBean.AnswerBean item, int position, boolean isScrolling) {

        ImageView img_check = holder.getView(R.id.img_check);
        TextView tv_name = holder.getView(R.id.tv_name);

        // Same # stripping as the other word adapters: the odd pieces of the split are the
        // highlighted segments.
        String finalItem = item.getWord().replaceAll("#", "");
        String[] contentList = item.getWord().split("#");
        List<String> mDatas = new ArrayList<>();
        for (int j = 0; j < contentList.length; j++) {
            if (j % 2 == 1) {
                mDatas.add(contentList[j]);
            }
        }
        tv_name.setText(StringUtils.changeTextForBlue(finalItem, mDatas));



        // Opened per bind and closed right after reading. The lookup uses the stripped word and
        // needs at least one matching row.
        realm = Realm.getDefaultInstance();
        RealmResults<RECORDSBean> recordsBeans = realm.where(RECORDSBean.class).equalTo("wordEn", finalItem).findAll();

        holder.setText(R.id.tv_sdmark, recordsBeans.get(0).getPhoneticTranscription());
        realm.close();


        // The three conditions exclude each other and cover every combination of the two flags, so
        // exactly one image is set per bind.
        if (item.isRightCheck()&&item.isCorrect()) {//判断对错
            img_check.setBackground(context.getResources().getDrawable(R.mipmap.sds_133));
        }

        if (item.isRightCheck()&&!item.isCorrect()) {//判断对错
            img_check.setBackground(context.getResources().getDrawable(R.mipmap.sds_130));
        }
        if (!item.isRightCheck()) {//判断对错
            img_check.setBackground(context.getResources().getDrawable(R.mipmap.sds_131));
        }
    }


}

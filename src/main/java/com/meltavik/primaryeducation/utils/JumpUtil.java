package com.meltavik.primaryeducation.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meltavik.primaryeducation.Bean.SubjectBannerBean;
import com.meltavik.primaryeducation.activity.ChildSongActivity;
import com.meltavik.primaryeducation.activity.EnglishMyWorksActivity;
import com.meltavik.primaryeducation.activity.ErrorQuestionActivity;
import com.meltavik.primaryeducation.activity.FriendActivity;
import com.meltavik.primaryeducation.activity.InternationalActivity;
import com.meltavik.primaryeducation.activity.KnowledgePointActivity;
import com.meltavik.primaryeducation.activity.NewWordActivity;
import com.meltavik.primaryeducation.activity.OralTestingActivity;
import com.meltavik.primaryeducation.activity.PictureBookActivity;
import com.meltavik.primaryeducation.activity.SynchroTestActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.VideoPlayActivity;
import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.activity.WordList_2Activity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.CompositionSubmitActivity;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity.IdiomsMainActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.ChinesePinyinActivity;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesActivity;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiActivity;
import com.meltavik.primaryeducation.chinesemodels.writematerial.activity.WriteMaterialActivity;
import com.meltavik.primaryeducation.chinesemodels.writeskills.activity.WriteSkillsActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuMainActivity;
import com.meltavik.primaryeducation.mathmodels.formulamodel.MathFormulaActivity;
import com.meltavik.primaryeducation.mathmodels.intereststory.MathInterestStoryMainActivity;
import com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.MathDownloadActivity;
import com.meltavik.primaryeducation.mathmodels.mathvideo.MathVideoPlayActivity;

/**
 * Routes a tap on a subject banner item by the item's type. Type 0 treats the url string as an
 * in-app code that picks an activity or a TabActivity tab method. Type 1 opens the url inside
 * WebViewActivity with the item's name as title. Type 2 hands the url to an installed app through
 * ACTION_VIEW. Any other type does nothing.
 */
public class JumpUtil {
    /**
     * mContext starts every activity; tacti is only called for codes 13 to 15, so a null tacti
     * throws only on those codes.
     */
    public static void jumpActivity(SubjectBannerBean.ListBean item, Context mContext, TabActivity tacti) {
        if (item.getType()==0) {
            // it stays null for the tab codes and for any unlisted code, e.g. "11", "31" or an
            // empty string, so nothing is started.
            Intent it = null;
            // Codes are compared as exact strings, so "07" does not match "7", and a null url
            // throws NullPointerException from the string switch.
            switch (item.getUrl()) {
                case "0":
                    it = new Intent(mContext, SynchroTestActivity.class);
                    break;
                case "1":
                    it = new Intent(mContext,WordList_2Activity.class);
                    break;
                case "2":
                    it = new Intent(mContext, OralTestingActivity.class);
                    break;
                case "3":
                    it = new Intent(mContext, InternationalActivity.class);
                    break;
                case "4":
                    //点读绘本
                    it = new Intent(mContext, PictureBookActivity.class);
                    break;
                case "5":
                    //儿歌
                    it = new Intent(mContext, ChildSongActivity.class);
                    break;
                case "6":
                    //知识点
                    it = new Intent(mContext, KnowledgePointActivity.class);
                    break;
                case "7":
                    //同步视频
                    it = new Intent(mContext, VideoPlayActivity.class);
                    break;
                case "8":
                    //错题本
                    it = new Intent(mContext, ErrorQuestionActivity.class);
                    break;
                case "9":
                    //生词本
                    it = new Intent(mContext, NewWordActivity.class);
                    break;
                case "10":
                    //我的作品
                    it = new Intent(mContext, EnglishMyWorksActivity.class);
                    break;
                case "12":
                    //我的好友
                    it = new Intent(mContext, FriendActivity.class);
                    break;
                case "13":
                    // Codes 13, 14 and 15 switch tabs on the host TabActivity instead of building
                    // an Intent, so it stays null and the start below is skipped.
                    tacti.goClickRead();
                    break;
                case "14":
                    tacti.goParentCenter();
                    break;
                case "15":
                    tacti.goMine();
                    break;
                case "20":
                    //语文悦读
                    it = new Intent(mContext, ChineseYueDuMainActivity.class);
                    break;
                case "21":
                    //古诗词
                    it = new Intent(mContext, ChineseShiCiActivity.class);
                    break;
                case "22":
                    //成语故事
                    it = new Intent(mContext, IdiomsMainActivity.class);
                    break;
                case "23":
                    //汉语拼音
                    it = new Intent(mContext, ChinesePinyinActivity.class);
                    break;
                case "24":
                    //精选范文
                    it = new Intent(mContext, SelectedArticlesActivity.class);
                    break;
                case "25":
                    //习作素材
                    it = new Intent(mContext, WriteMaterialActivity.class);
                    break;
                case "26":
                    //习作技巧
                    it = new Intent(mContext, WriteSkillsActivity.class);
                    break;
                case "27":
                    //习作提交
                    it = new Intent(mContext, CompositionSubmitActivity.class);
                    break;
                case "30":
                    //数学公式
                    it = new Intent(mContext, MathFormulaActivity.class);
                    break;
                case "32":
                    //数学故事
                    it = new Intent(mContext, MathInterestStoryMainActivity.class);
                    break;
                case "33":
                    //数学下载
                    it = new Intent(mContext, MathDownloadActivity.class);
                    break;
                // 34, 35 and 36 share one player screen and are the only codes that pass extras:
                // the item's name as "name" and its expand id as "id".
                case "34":
                case "35":
                case "36":
                    //其他数学课程视频
                    it = new Intent(mContext, MathVideoPlayActivity.class);
                    it.putExtra("name",item.getName());
                    it.putExtra("id",item.getExpand_id());
                    break;
            }
            // Skips the tab codes and unlisted codes, which leave it null.
            if (it != null) {
                mContext.startActivity(it);
            }
        } else if (item.getType()==1) {
            // For type 1 the url is a web address shown in-app rather than a screen code.
            WebViewActivity.gotoWeb(mContext,item.getName(),item.getUrl());
        } else if (item.getType()==2) {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(item.getUrl());
            it.setData(content_url);
            // If no installed app can handle the URI, startActivity throws
            // ActivityNotFoundException, and the tap is ignored.
            try {
                mContext.startActivity(it);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }
}

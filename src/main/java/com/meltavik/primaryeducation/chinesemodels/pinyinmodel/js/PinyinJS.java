/*
 * Exposed to a WebView's JavaScript, it turns a "-"-separated selection string from the page into
 * an activity launch. A "pt" prefix picks one of five knowledge-point screens by the index 0 to 4.
 * "byb" opens the comparison screen with the second part as its id. Any other prefix opens the
 * study screen with the first part as id and the second as letter. The stored activity starts the
 * intent, while context is only used to build it.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinBiyibiActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint1Activity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint2Activity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint3Activity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint4Activity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint5Activity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinStudyActivity;

public class PinyinJS {
    private Context context;
    private Activity activity;

    public PinyinJS(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @JavascriptInterface
    public void didSelectPinYin(String data) {
        Intent intent = null;
        String[] split = data.split("-");
        if (split[0].equals("pt")) {
            if (split[1].equals("0")){
                intent = new Intent(context, PinyinKnowledgePoint1Activity.class);
            }else if (split[1].equals("1")){
                intent = new Intent(context, PinyinKnowledgePoint2Activity.class);
            }else if (split[1].equals("2")){
                intent = new Intent(context, PinyinKnowledgePoint3Activity.class);
            }else if (split[1].equals("3")){
                intent = new Intent(context, PinyinKnowledgePoint4Activity.class);
            }else if (split[1].equals("4")){
                intent = new Intent(context, PinyinKnowledgePoint5Activity.class);
            }

        } else if (split[0].equals("byb")) {
            intent = new Intent(context, PinyinBiyibiActivity.class);
            intent.putExtra("id", split[1]);
        } else {
            intent = new Intent(context, PinyinStudyActivity.class);
            intent.putExtra("id", split[0]);
            intent.putExtra("letter", split[1]);
        }

        // intent is still null only for a "pt" prefix whose index is outside 0 to 4, and then
        // nothing is launched.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}

package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.CompositionSubmitActivity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.CompositonDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.MySubmitActivity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.SubmitActivity;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity.IdiomsDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity.IdiomsListActivity;
import com.meltavik.primaryeducation.chinesemodels.parentread.ParentReadActivity;
import com.meltavik.primaryeducation.chinesemodels.parentread.ParentReadDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.ChinesePinyinActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinBiyibiActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinStudyActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.js.PinyinJS;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesSearchResultActvity;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiListActivity;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiPlayingActivity;
import com.meltavik.primaryeducation.chinesemodels.writematerial.activity.WriteMaterialDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.writematerial.activity.WriteMaterialTwoLevelActivity;
import com.meltavik.primaryeducation.chinesemodels.writeskills.activity.WriteSkillDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuListActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuPlayingActivity;
import com.meltavik.primaryeducation.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chinese jobs of the home page's modules: poems, idioms, pinyin, reading, writing, compositions. */
@RunWith(RobolectricTestRunner.class)
public class ChineseTest2 {

    private static AppDriver home(String phone) {
        return AppDriver.launchLoggedIn(phone).waitMs(1000);
    }

    /** Taps the first shown view with this text (or its nearest clickable parent) on the current screen. */
    static AppDriver tap(AppDriver app, String text) {
        View v = withText(app.current().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + app.describe());
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return app.waitMs(100);
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = withText(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    @Test
    public void poemCategoryListsPoemsAndPlaysOne() {
        AppDriver app = home("13900000047").click("iv_chinese_shici").waitMs(1000);
        app.pickRow("rec_list", 0).waitFor(ChineseShiCiListActivity.class).waitMs(1000);
        // the group's header counts its three poems
        assertTrue(app.describe(), app.texts().contains("1～3首"));
        tap(app, "语文标题1").waitFor(ChineseShiCiPlayingActivity.class).waitMs(300);
        assertTrue(app.describe(), app.current() instanceof ChineseShiCiPlayingActivity && app.texts().contains("语文标题1"));
    }

    @Test
    public void idiomCityListsIdiomsAndOpensOne() {
        AppDriver app = home("13900000048").click("iv_chinese_chengyu").waitMs(1000);
        tap(app, "西安").waitFor(IdiomsListActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("约法三章"));
        tap(app, "约法三章").waitFor(IdiomsDetailActivity.class).waitMs(1000);
        // the idiom's content goes to the animated page
        String js = shadowOf((WebView) app.find("webView")).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("loadChengYuDetail(") && js.contains("static/img/idiomsdetail_2.jpg"));
        app.back().waitMs(300).back().waitMs(300).click("tvRightTitle").waitMs(800).type("search_edittext", "名称3").waitMs(800);
        app.pickRow("recycleview", 0).waitFor(IdiomsDetailActivity.class);
        assertEquals(3, app.current().getIntent().getIntExtra("id", -1));
        // a hot row opens the idiom it names, after the search too
        app.back().waitMs(300).pickRowWithText("hot_recycleview", "语文名称2   pinyin 2").waitFor(IdiomsDetailActivity.class);
        assertEquals(2, app.current().getIntent().getIntExtra("id", -1));
    }

    @Test
    public void pinyinChartOpensALetter() {
        AppDriver app = home("13900000049").click("iv_chinese_pinyin").waitFor(ChinesePinyinActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("汉语拼音"));
        // the chart page's "ai" link, as its script hands it to the bridge
        ((PinyinJS) shadowOf((WebView) app.find("webView")).getJavascriptInterface("JsCall")).didSelectPinYin("30-ai");
        app.waitFor(PinyinStudyActivity.class).waitMs(300);
        assertTrue(app.describe(), app.texts().contains("白菜") && app.texts().contains("bái cài"));
        assertArrowsDrawn(app);
        app.back().waitMs(300);
        ((PinyinJS) shadowOf((WebView) app.find("webView")).getJavascriptInterface("JsCall")).didSelectPinYin("byb-1");
        assertArrowsDrawn(app.waitFor(PinyinBiyibiActivity.class).waitMs(300));
    }

    private static void assertArrowsDrawn(AppDriver app) {
        assertTrue("上一个/下一个 draw nothing", ((ImageView) app.find("iv_before_letter")).getDrawable() != null && ((ImageView) app.find("iv_next_letter")).getDrawable() != null);
    }

    @Test
    public void readingBookPlayedThroughIsMarkedRead() {
        AppDriver app = home("13900000050").click("iv_chinese_yuedu").waitMs(1000);
        assertFalse(app.describe(), app.texts().contains("已听"));
        tap(app, "语文名称2").waitFor(ChineseYueDuPlayingActivity.class).waitMs(300);
        assertTrue(app.describe(), app.texts().contains("语文名称2"));
        app.waitMs(1200).back().waitMs(300).back().waitMs(300).click("iv_chinese_yuedu").waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("已听"));
        // the one play counted once
        assertTrue(app.describe(), app.texts().contains("阅读：1") && app.texts().contains("阅读：0"));
        app.pickRow("recycler_view_model", 0).waitFor(ChineseYueDuListActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("1～3首"));
    }

    @Test
    public void writingMaterialIsReadByType() {
        AppDriver app = home("13900000051").click("layout_sucai").waitMs(1000);
        app.pickRow("rec", 1).waitFor(WriteMaterialTwoLevelActivity.class).waitMs(1000);
        tap(app, "语文名称2").waitFor(WriteMaterialDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("语文名称2") && app.texts().contains("阅读：1"));
    }

    @Test
    public void writingSkillIsRead() {
        AppDriver app = home("13900000052").click("layout_jiqiao").waitMs(1000);
        app.pickRow("rec", 1).waitFor(WriteSkillDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("语文内容1"));
    }

    @Test
    public void modelEssayIsRead() {
        AppDriver app = home("13900000053").click("layout_fanwen").waitMs(1000);
        tap(app, "秋天的校园").waitFor(SelectedArticlesDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("秋天到了，校园里的银杏树穿上了金黄的衣裳。一阵秋风吹过，叶子像一只只蝴蝶飞舞着落下来。操场边的桂花开了，香气飘满了整个校园。"));
    }

    @Test
    public void modelEssaySearchFindsItsName() {
        AppDriver app = home("13900000153").click("layout_fanwen").waitMs(1000).click("tvRightTitle").waitMs(800);
        ClassTest.search(app, "校园").waitFor(SelectedArticlesSearchResultActvity.class).waitMs(800);
        assertTrue(app.describe(), app.texts().contains("秋天的校园"));
        assertFalse(app.describe(), app.texts().contains("我的妈妈"));
    }

    @Test
    public void parentsReadingArticleIsReadAndShared() {
        AppDriver app = home("13900000055").click("layout_qinzi").waitFor(ParentReadActivity.class).waitMs(1000);
        // each category lists its own articles
        assertTrue(app.describe(), app.texts().contains("语文标题1") && !app.texts().contains("语文标题2"));
        app.clickText("语文名称2").waitMs(1000);
        tap(app, "语文标题2").waitFor(ParentReadDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("语文内容2"));
        app.click("tvRightTitle").clickText("微信好友");
        assertEquals("您未安装微信", app.latestToast());
    }

    @Test
    public void likedCompositionStaysLikedWhenReopened() {
        AppDriver app = home("13900000254").click("layout_tougao").waitFor(CompositionSubmitActivity.class).waitMs(1000);
        tap(app, "我家的小猫").waitFor(CompositonDetailActivity.class).waitMs(1000);
        app.click("rl_give_like").waitMs(500).back().waitMs(500);
        tap(app, "我家的小猫").waitFor(CompositonDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("点赞次数：1"));
        assertEquals(Color.parseColor("#FF3E3E"), ((TextView) app.find("tv_give_like")).getCurrentTextColor());
    }

    @Test
    public void submittedCompositionWaitsForReviewInMySubmissions() {
        AppDriver app = home("13900000054").click("layout_tougao").waitFor(CompositionSubmitActivity.class).waitMs(1000);
        app.click("submit").waitFor(SubmitActivity.class);
        app.type("et_name", "我的妈妈").type("et_content", "我的妈妈很勤劳。").click("btn_commit").waitFor(CompositionSubmitActivity.class);
        app.click("tvRightTitle").waitFor(MySubmitActivity.class).waitMs(1500);
        assertTrue(app.describe(), app.texts().contains("我的妈妈") && app.texts().contains("我的妈妈很勤劳。"));
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.startsWith("用户0054 ")));
    }

    @Test
    public void compositionWithoutTextIsNotSent() {
        AppDriver app = home("13900000154").click("layout_tougao").waitFor(CompositionSubmitActivity.class).waitMs(500);
        app.click("submit").waitFor(SubmitActivity.class);
        app.type("et_name", "我的妈妈").click("btn_commit").waitMs(500);
        assertEquals("请填写标题和正文", app.latestToast());
        assertTrue(app.current() instanceof SubmitActivity);
    }
}

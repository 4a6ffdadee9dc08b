package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.ChineseErrorBookActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeDownloadActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeMainActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeResultActivity;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity.ChineseNotePadActivity;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity.HanziWriteActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseTestResultActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseUnitTestListActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.activity.ChineseStrokeActivity;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.activity.ChineseStrokeListActivity;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.js.JavaScriptinterface;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.utils.GsonUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chinese jobs of the home page's lesson: study target, strokes, word cards, the tests, dictation, wrong questions. */
@RunWith(RobolectricTestRunner.class)
public class ChineseTest {

    private static AppDriver home(String phone) {
        return AppDriver.launchLoggedIn(phone).waitMs(1000);
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The view of the test's current question (the page of vp_contents in sight). */
    static View question(AppDriver app) {
        ViewPager vp = (ViewPager) app.find("vp_contents");
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** Taps option n of the current question; on the before-class test also commits it and goes on. */
    static void choose(AppDriver app, int n) {
        View page = question(app);
        RecyclerView options = page.findViewById(app.current().getResources().getIdentifier("recyclerView", "id", app.current().getPackageName()));
        options.findViewHolderForAdapterPosition(n).itemView.performClick();
        app.waitMs(100);
        View commit = page.findViewById(app.current().getResources().getIdentifier("btn_commit", "id", app.current().getPackageName()));
        if (commit.isShown()) {
            commit.performClick();
            app.waitMs(200);
            commit.performClick();
            app.waitMs(1000);
        }
    }

    /** Takes the home lesson's before-class test with these options; ends on its result. */
    static AppDriver beforeTest(String phone, int first, int second) {
        AppDriver app = home(phone).pickRow("recycler_view_pre", 3).waitFor(PricticeBeforeActivity.class).waitMs(500);
        choose(app, first);
        choose(app, second);
        return app.waitFor(ChineseTestResultActivity.class).waitMs(1000);
    }

    @Test
    public void studyTargetOpensTheLessonsTargetPage() {
        AppDriver app = home("13900000038").pickRow("recycler_view_pre", 0).waitFor(WebViewActivity.class);
        assertTrue(app.describe(), app.current() instanceof WebViewActivity);
        // the lesson's target page, on the file server
        String url = shadowOf((WebView) app.find("webView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://203.0.113.1:8000/static/html/chinese/target_1.html?id="));
        assertTrue(MathTest.page(url).contains("第1课 秋天 学习目标"));
    }

    @Test
    public void strokeOrderListsTheLessonsWords() throws Exception {
        AppDriver app = home("13900000039").pickRow("recycler_view_pre", 1).waitMs(1000);
        // words done of the lesson's three words
        assertEquals("0/3", app.texts().get(app.texts().indexOf("第1课 秋天") + 1));
        app.pickRow("rec", 1).waitFor(ChineseStrokeActivity.class).waitMs(1000);
        // the words go to the stroke page through its bridge
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf((WebView) app.find("webView")).getJavascriptInterface("JsCall");
        assertTrue(GsonUtil.GsonString(bridge.getBean().getList()).contains("\"word\":\"秋天\""));
        // a stroke out of order, told by the page, is toasted
        app.js("mistakeOnStrokeNotify");
        assertEquals("提示：请按照笔画顺序书写", app.latestToast());
        // the first word written: its finish dialog's 下一个, then back to the list
        app.js("onCompleteNotify", "0").waitMs(300).click("btn_next").waitMs(300).back().waitFor(ChineseStrokeListActivity.class).waitMs(500);
        assertEquals("1/3", app.texts().get(app.texts().indexOf("第1课 秋天") + 1));
    }

    @Test
    public void wordCardHandwritingIsKeptInTheNotebook() {
        AppDriver app = home("13900000040").pickRow("recycler_view_pre", 2).waitMs(1000);
        app.pickRow("rec", 1).waitFor(HanziWriteActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("qiū"));
        View grid = app.find("mPaintView");
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 40, 60, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 40, 60, 0));
        app.click("btn_save").click("btn_save").click("tv_write_record").waitFor(ChineseNotePadActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("秋"));
        // 删除 and 全部删除 show in edit mode only
        assertFalse(app.describe(), app.texts().contains("删除") || app.texts().contains("全部删除"));
        app.click("tvRightTitle");
        assertTrue(app.describe(), app.texts().contains("删除") && app.texts().contains("全部删除"));
    }

    @Test
    public void beforeClassTestIsMarkedByTheServer() {
        AppDriver app = beforeTest("13900000041", 0, 1);   // qiū: right, 十: wrong
        assertEquals(app.describe(), "50", text(app, "tv_score"));
        assertEquals("1", text(app, "tv_true_num"));
        assertEquals("1", text(app, "tv_error_num"));
    }

    @Test
    public void beforeClassTestIsTheChosenLessons() {
        AppDriver app = home("13900000341").click("tv_lesson_name").pickRow("rec", 4).waitMs(500);
        app.pickRow("recycler_view_pre", 3).waitFor(PricticeBeforeActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("第3课 江南") && app.texts().contains("“江南可采莲”的“采”读▁▁。"));
    }

    @Test
    public void afterClassTestIsSubmittedAndMarked() {
        // a before-class 100 first: the after-class result is ranked among after-class results
        AppDriver app = beforeTest("13900000042", 0, 0).back().waitMs(300);
        app.pickRow("recycler_view_after", 1).waitFor(PricticeAfterOrUnitActivity.class).waitMs(500);
        choose(app, 1);
        app.page("vp_contents", 1);
        choose(app, 0);
        app.click("tv_answer_card").click("btn_submit").waitFor(ChineseTestResultActivity.class).waitMs(1000);
        assertEquals(app.describe(), "50", text(app, "tv_score"));
        assertTrue(app.describe(), app.texts().contains("50分") && !app.texts().contains("100分"));
        app.back().waitMs(300).pickRow("recycler_view_after", 1).waitFor(ChineseTestResultActivity.class).waitMs(1000);
        assertEquals(app.describe(), "50", text(app, "tv_score"));
    }

    @Test
    public void unitTestListOpensAUnitsTest() {
        AppDriver app = home("13900000142").click("rl_unit_test").waitFor(ChineseUnitTestListActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("第一单元"));
        ((RecyclerView) app.find("rv_unit_list")).findViewHolderForAdapterPosition(0).itemView
                .findViewById(app.current().getResources().getIdentifier("rl_status", "id", app.current().getPackageName())).performClick();
        app.waitFor(PricticeAfterOrUnitActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("“秋”是▁▁结构。"));
    }

    @Test
    public void doneTestShowsTheKeptResultAndItsParsing() {
        AppDriver app = beforeTest("13900000043", 1, 0).back().waitMs(300);
        app.pickRow("recycler_view_pre", 3).waitFor(ChineseTestResultActivity.class).waitMs(1000);
        assertEquals(app.describe(), "50", text(app, "tv_score"));
        app.click("btn_all_parsing").waitFor(PricticeBeforeParsingActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("“秋”读第一声。"));
    }

    @Test
    public void dictationPlaysTheSelectedWordsThenShowsThem() {
        AppDriver app = home("13900000044").pickRow("recycler_view_after", 0).waitFor(DictationPricticeMainActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("树叶") && app.texts().contains("本课程共3 个字"));
        app.click("tv_begin_dictation").waitFor(DictationPricticeDetailActivity.class).waitMs(500);
        app.click("tv_next").waitMs(300).click("tv_next").waitMs(12000).click("tv_next");
        app.waitFor(DictationPricticeResultActivity.class);
        assertTrue(app.describe(), app.texts().contains("飘落"));
    }

    @Test
    public void dictationSheetIsDownloadedForViewing() throws Exception {
        AppDriver app = home("13900000045").pickRow("recycler_view_after", 0).waitFor(DictationPricticeMainActivity.class).waitMs(1000);
        app.click("tvRightTitle2").waitFor(DictationPricticeDownloadActivity.class).waitMs(2000);
        File sheet = new File(Environment.getExternalStorageDirectory(), "chinese/downloadpaper/table.pdf");
        assertTrue(app.describe(), sheet.isFile());
        assertTrue(new String(Files.readAllBytes(sheet.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void wrongQuestionBookShowsTheWrongQuestionsOfAPostedTest() {
        AppDriver app = beforeTest("13900000046", 1, 0).back().waitMs(300);   // wrong, right
        app.click("rl_error_book").waitFor(ChineseErrorBookActivity.class).waitMs(1000);
        ChineseTest2.tap(app, "第1课 秋天").waitFor(PricticeBeforeParsingActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("“秋”的读音是▁▁。"));
        assertFalse(app.describe(), app.texts().contains("“叶”的部首是▁▁。"));
    }

    @Test
    public void deletedTestLeavesTheWrongQuestionBook() {
        AppDriver app = beforeTest("13900000146", 1, 1).back().waitMs(300);
        app.click("rl_error_book").waitFor(ChineseErrorBookActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("第1课 秋天"));
        assertFalse(app.describe(), app.texts().contains("删除")); // shown in 编辑 mode only
        app.click("tvRightTitle").click("iv_state").click("tv_delete").waitMs(2500);
        assertFalse(app.describe(), app.texts().contains("第1课 秋天"));
        // then nothing ticked: refused, no request (its reply would leave 编辑 mode)
        app.click("tvRightTitle").click("tv_delete").waitMs(1000);
        assertEquals("请选择要删除的题目", app.latestToast());
        assertTrue(app.describe(), app.texts().contains("取消"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void lockedLessonShowsTheVipGate() {
        AppDriver app = home("13900000139").pickRow("recycler_view_pre", 1).waitMs(1000);
        // the locked lesson is marked
        assertEquals("未解锁", app.texts().get(app.texts().indexOf("第2课 小小的船") + 2));
        app.pickRow("rec", 2).waitMs(300);
        assertTrue(app.describe(), app.texts().contains("该内容为会员专享\n开通会员即可学习全部内容"));
        assertTrue(app.current() instanceof ChineseStrokeListActivity);
    }

    @Test
    public void memberOpensALockedLesson() {
        AppDriver app = home("13900000239");
        AppDriver.server().setVip("13900000239", 1, "2099-12-31");
        app.pickRow("recycler_view_pre", 1).waitMs(1000).pickRow("rec", 2).waitFor(ChineseStrokeActivity.class);
        assertTrue(app.describe(), app.current() instanceof ChineseStrokeActivity);
    }

    @Test
    public void unansweredQuestionCannotBeCommitted() {
        AppDriver app = home("13900000141").pickRow("recycler_view_pre", 3).waitFor(PricticeBeforeActivity.class).waitMs(500);
        question(app).findViewById(app.current().getResources().getIdentifier("btn_commit", "id", app.current().getPackageName())).performClick();
        app.waitMs(300);
        assertEquals("请先完成题目", app.latestToast());
        assertEquals("1/2", text(app, "tv_page_index"));
    }

    @Test
    public void doneUnitShowsItsScoreInTheList() {
        AppDriver app = home("13900000242").click("rl_unit_test").waitFor(ChineseUnitTestListActivity.class).waitMs(1000);
        ((RecyclerView) app.find("rv_unit_list")).findViewHolderForAdapterPosition(1).itemView
                .findViewById(app.current().getResources().getIdentifier("rl_status", "id", app.current().getPackageName())).performClick();
        app.waitFor(PricticeAfterOrUnitActivity.class).waitMs(800);
        choose(app, 0);
        app.click("tv_answer_card").click("btn_submit").waitFor(ChineseTestResultActivity.class).waitMs(800).back().waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("已完成") && app.texts().contains("50分"));
    }
}

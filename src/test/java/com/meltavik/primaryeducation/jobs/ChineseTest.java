/*
 * Robolectric tests that drive the app through AppDriver, the server behind it included, each test
 * using a distinct phone number so that done tests, likes and submissions of one test are not seen
 * by another. Most tests tap rows and views by resource id, wait a fixed number of milliseconds
 * for requests and screens, then assert on the visible texts, the latest toast or the current
 * activity. The static helpers question, choose and beforeTest take the lesson's two-question
 * before-class test and are shared by several tests here.
 */
package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.ChineseErrorBookActivity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.CompositionSubmitActivity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.CompositonDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.MySubmitActivity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.SubmitActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeDownloadActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeMainActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeResultActivity;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity.ChineseNotePadActivity;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity.HanziWriteActivity;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity.IdiomsDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity.IdiomsListActivity;
import com.meltavik.primaryeducation.chinesemodels.parentread.ParentReadActivity;
import com.meltavik.primaryeducation.chinesemodels.parentread.ParentReadDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.ChinesePinyinActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinBiyibiActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.PinyinStudyActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.js.PinyinJS;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseTestResultActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseUnitTestListActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesSearchResultActvity;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiListActivity;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiPlayingActivity;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.activity.ChineseStrokeActivity;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.activity.ChineseStrokeListActivity;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.js.JavaScriptinterface;
import com.meltavik.primaryeducation.chinesemodels.writematerial.activity.WriteMaterialDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.writematerial.activity.WriteMaterialTwoLevelActivity;
import com.meltavik.primaryeducation.chinesemodels.writeskills.activity.WriteSkillDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuListActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuPlayingActivity;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.utils.GsonUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chinese jobs of the home page: the lesson's study target, strokes, word cards, tests, dictation and wrong questions, and the modules' poems, idioms, pinyin, reading, writing and compositions. */
@RunWith(RobolectricTestRunner.class)
public class ChineseTest {

    /**
     * Every test starts here with its own phone. The one-second wait lets the home page's lesson
     * rows load before the first pickRow.
     */
    private static AppDriver home(String phone) {
        return AppDriver.launchLoggedIn(phone).waitMs(1000);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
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
        // The id is resolved by name in the running activity's package, and the lookup is done
        // inside the current page's view, so only this question's options are found.
        RecyclerView options = page.findViewById(app.current().getResources().getIdentifier("recyclerView", "id", app.current().getPackageName()));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so n must
        // be an option that is on screen.
        options.findViewHolderForAdapterPosition(n).itemView.performClick();
        app.waitMs(100);
        View commit = page.findViewById(app.current().getResources().getIdentifier("btn_commit", "id", app.current().getPackageName()));
        // On the after-class and unit tests as used here, the commit button is not shown. There
        // only the tap happens, and the caller pages on or submits.
        if (commit.isShown()) {
            commit.performClick();
            app.waitMs(200);
            commit.performClick();
            // The longer wait lets the next question come up, or after the last question the
            // result screen.
            app.waitMs(1000);
        }
    }

    /** Takes the home lesson's before-class test with these options; ends on its result. */
    static AppDriver beforeTest(String phone, int first, int second) {
        // Row 3 of recycler_view_pre is the before-class test entry. Exactly two questions are
        // answered before the result is awaited.
        AppDriver app = home(phone).pickRow("recycler_view_pre", 3).waitFor(PricticeBeforeActivity.class).waitMs(500);
        choose(app, first);
        choose(app, second);
        return app.waitFor(ChineseTestResultActivity.class).waitMs(1000);
    }

    @Test
    public void studyTargetOpensTheLessonsTargetPage() {
        // Row 0 of recycler_view_pre opens the lesson's study target in a WebView.
        AppDriver app = home("13900000038").pickRow("recycler_view_pre", 0).waitFor(WebViewActivity.class);
        assertTrue(app.describe(), app.current() instanceof WebViewActivity);
        // the lesson's target page, on the file server
        String url = shadowOf((WebView) app.find("webView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://203.0.113.1:8000/static/html/chinese/target_1.html?id="));
        // The page served at that URL must carry the lesson's target title.
        assertTrue(MathTest.page(url).contains("第1课 秋天 学习目标"));
    }

    @Test
    public void strokeOrderListsTheLessonsWords() throws Exception {
        // Row 1 of recycler_view_pre opens the stroke-order list. The done count is read from the
        // text right after the lesson name, so the list's text order is part of the check.
        AppDriver app = home("13900000039").pickRow("recycler_view_pre", 1).waitMs(1000);
        // words done of the lesson's three words
        assertEquals("0/3", app.texts().get(app.texts().indexOf("第1课 秋天") + 1));
        app.pickRow("rec", 1).waitFor(ChineseStrokeActivity.class).waitMs(1000);
        // the words go to the stroke page through its bridge
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf((WebView) app.find("webView")).getJavascriptInterface("JsCall");
        // The bean's list is serialized with Gson and searched as JSON, so only the word field's
        // name matters to this check.
        assertTrue(GsonUtil.GsonString(bridge.getBean().getList()).contains("\"word\":\"秋天\""));
        // a stroke out of order, told by the page, is toasted
        app.js("mistakeOnStrokeNotify");
        assertEquals("提示：请按照笔画顺序书写", app.latestToast());
        // the first word written: its finish dialog's 下一个, then back to the list
        app.js("onCompleteNotify", "0").waitMs(300).click("btn_next").waitMs(300).back().waitFor(ChineseStrokeListActivity.class).waitMs(500);
        // One finished word moves the count from 0/3 to 1/3 once the list is shown again.
        assertEquals("1/3", app.texts().get(app.texts().indexOf("第1课 秋天") + 1));
    }

    @Test
    public void wordCardHandwritingIsKeptInTheNotebook() {
        // Row 2 of recycler_view_pre opens the word-card list. Row 1 there leads to the
        // handwriting page for 秋, whose pinyin qiū is checked next.
        AppDriver app = home("13900000040").pickRow("recycler_view_pre", 2).waitMs(1000);
        app.pickRow("rec", 1).waitFor(HanziWriteActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("qiū"));
        View grid = app.find("mPaintView");
        long t = SystemClock.uptimeMillis();
        // A down, a move and an up, 50 ms apart, draw one stroke from (10,10) to (40,60) on the
        // grid, so there is writing to save.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 40, 60, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 40, 60, 0));
        // After saving, the writing record opens the notebook, which must show the character just
        // written.
        app.click("btn_save").click("btn_save").click("tv_write_record").waitFor(ChineseNotePadActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("秋"));
        // 删除 and 全部删除 show in edit mode only
        assertFalse(app.describe(), app.texts().contains("删除") || app.texts().contains("全部删除"));
        // tvRightTitle switches the notebook into edit mode, which adds the two delete actions.
        app.click("tvRightTitle");
        assertTrue(app.describe(), app.texts().contains("删除") && app.texts().contains("全部删除"));
    }

    @Test
    public void beforeClassTestIsMarkedByTheServer() {
        AppDriver app = beforeTest("13900000041", 0, 1);   // qiū: right, 十: wrong
        // One right answer of two scores 50, with one right and one wrong counted.
        assertEquals(app.describe(), "50", text(app, "tv_score"));
        assertEquals("1", text(app, "tv_true_num"));
        assertEquals("1", text(app, "tv_error_num"));
    }

    @Test
    public void beforeClassTestIsTheChosenLessons() {
        // tv_lesson_name opens the lesson picker and row 4 there selects another lesson. The
        // before-class test that opens must then be lesson 3's, not the default lesson's.
        AppDriver app = home("13900000341").click("tv_lesson_name").pickRow("rec", 4).waitMs(500);
        app.pickRow("recycler_view_pre", 3).waitFor(PricticeBeforeActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("第3课 江南") && app.texts().contains("“江南可采莲”的“采”读▁▁。"));
    }

    @Test
    public void afterClassTestIsSubmittedAndMarked() {
        // a before-class 100 first: the after-class result is ranked among after-class results
        AppDriver app = beforeTest("13900000042", 0, 0).back().waitMs(300);
        // Row 1 of recycler_view_after opens the after-class test. Its answers are collected page
        // by page and sent together at the end.
        app.pickRow("recycler_view_after", 1).waitFor(PricticeAfterOrUnitActivity.class).waitMs(500);
        choose(app, 1);
        // app.page moves the pager to the second question before it is answered.
        app.page("vp_contents", 1);
        choose(app, 0);
        // The answer card's submit sends both answers, and one right of two again scores 50.
        app.click("tv_answer_card").click("btn_submit").waitFor(ChineseTestResultActivity.class).waitMs(1000);
        assertEquals(app.describe(), "50", text(app, "tv_score"));
        // The ranking lists the after-class 50 but not the earlier before-class 100, so results of
        // the two kinds are ranked apart.
        assertTrue(app.describe(), app.texts().contains("50分") && !app.texts().contains("100分"));
        // Reopening the done after-class test goes straight to its kept result rather than to a
        // new attempt.
        app.back().waitMs(300).pickRow("recycler_view_after", 1).waitFor(ChineseTestResultActivity.class).waitMs(1000);
        assertEquals(app.describe(), "50", text(app, "tv_score"));
    }

    @Test
    public void unitTestListOpensAUnitsTest() {
        // rl_unit_test on the home page opens the unit list, and the first unit must be listed.
        AppDriver app = home("13900000142").click("rl_unit_test").waitFor(ChineseUnitTestListActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("第一单元"));
        ((RecyclerView) app.find("rv_unit_list")).findViewHolderForAdapterPosition(0).itemView
                .findViewById(app.current().getResources().getIdentifier("rl_status", "id", app.current().getPackageName())).performClick();
        // The tap target is rl_status inside row 0, not the row itself.
        app.waitFor(PricticeAfterOrUnitActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("“秋”是▁▁结构。"));
    }

    @Test
    public void doneTestShowsTheKeptResultAndItsParsing() {
        // Answers 1 then 0 give one wrong and one right.
        AppDriver app = beforeTest("13900000043", 1, 0).back().waitMs(300);
        // Opening a done before-class test from home shows its kept result, 50, rather than the
        // questions.
        app.pickRow("recycler_view_pre", 3).waitFor(ChineseTestResultActivity.class).waitMs(1000);
        assertEquals(app.describe(), "50", text(app, "tv_score"));
        // btn_all_parsing opens the questions with their explanations.
        app.click("btn_all_parsing").waitFor(PricticeBeforeParsingActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("“秋”读第一声。"));
    }

    @Test
    public void dictationPlaysTheSelectedWordsThenShowsThem() {
        // Row 0 of recycler_view_after opens dictation for the lesson's three characters, with a
        // word from the lesson listed.
        AppDriver app = home("13900000044").pickRow("recycler_view_after", 0).waitFor(DictationPricticeMainActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("树叶") && app.texts().contains("本课程共3 个字"));
        app.click("tv_begin_dictation").waitFor(DictationPricticeDetailActivity.class).waitMs(500);
        // Three presses of tv_next step through the dictation. The third press, after a 12-second
        // wait, leads to the result screen, which lists the words.
        app.click("tv_next").waitMs(300).click("tv_next").waitMs(12000).click("tv_next");
        app.waitFor(DictationPricticeResultActivity.class);
        assertTrue(app.describe(), app.texts().contains("飘落"));
    }

    @Test
    public void dictationSheetIsDownloadedForViewing() throws Exception {
        AppDriver app = home("13900000045").pickRow("recycler_view_after", 0).waitFor(DictationPricticeMainActivity.class).waitMs(1000);
        // tvRightTitle2 fetches the dictation sheet, and two seconds are allowed for the file to
        // be written.
        app.click("tvRightTitle2").waitFor(DictationPricticeDownloadActivity.class).waitMs(2000);
        File sheet = new File(Environment.getExternalStorageDirectory(), "chinese/downloadpaper/table.pdf");
        assertTrue(app.describe(), sheet.isFile());
        // Only the %PDF header is checked here. PDFCheck.check is stricter and also wants %%EOF in
        // the last 1024 bytes.
        assertTrue(new String(Files.readAllBytes(sheet.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void wrongQuestionBookShowsTheWrongQuestionsOfAPostedTest() {
        AppDriver app = beforeTest("13900000046", 1, 0).back().waitMs(300);   // wrong, right
        app.click("rl_error_book").waitFor(ChineseErrorBookActivity.class).waitMs(1000);
        // The error book lists the lesson with wrong answers, and tapping it opens those questions
        // with their explanations.
        app.clickText("第1课 秋天").waitFor(PricticeBeforeParsingActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("“秋”的读音是▁▁。"));
        // The question answered right must stay out of the error book.
        assertFalse(app.describe(), app.texts().contains("“叶”的部首是▁▁。"));
    }

    @Test
    public void deletedTestLeavesTheWrongQuestionBook() {
        // Both answers are wrong, so the lesson surely has an entry in the error book.
        AppDriver app = beforeTest("13900000146", 1, 1).back().waitMs(300);
        app.click("rl_error_book").waitFor(ChineseErrorBookActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("第1课 秋天"));
        assertFalse(app.describe(), app.texts().contains("删除")); // shown in 编辑 mode only
        // Enter edit mode, tick the lesson and delete it. 2.5 seconds are allowed for the server's
        // reply to refresh the list.
        app.click("tvRightTitle").click("iv_state").click("tv_delete").waitMs(2500);
        assertFalse(app.describe(), app.texts().contains("第1课 秋天"));
        // then nothing ticked: refused, no request (its reply would leave 编辑 mode)
        app.click("tvRightTitle").click("tv_delete").waitMs(1000);
        // With nothing ticked, delete is refused with a toast.
        assertEquals("请选择要删除的题目", app.latestToast());
        assertTrue(app.describe(), app.texts().contains("取消"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void lockedLessonShowsTheVipGate() {
        // Row 1 of recycler_view_pre opens the stroke lesson list. For this account lesson 2 is
        // locked, and its lock label sits two texts after its name.
        AppDriver app = home("13900000139").pickRow("recycler_view_pre", 1).waitMs(1000);
        // the locked lesson is marked
        assertEquals("未解锁", app.texts().get(app.texts().indexOf("第2课 小小的船") + 2));
        app.pickRow("rec", 2).waitMs(300);
        // Tapping the locked row raises the member-only message and keeps the list open instead of
        // opening the stroke page.
        assertTrue(app.describe(), app.texts().contains("该内容为会员专享\n开通会员即可学习全部内容"));
        assertTrue(app.current() instanceof ChineseStrokeListActivity);
    }

    @Test
    public void memberOpensALockedLesson() {
        AppDriver app = home("13900000239");
        // Membership is granted on the server after login but before the list loads. The same
        // locked row must then open the stroke page.
        AppDriver.server().setVip("13900000239", 1, "2099-12-31");
        app.pickRow("recycler_view_pre", 1).waitMs(1000).pickRow("rec", 2).waitFor(ChineseStrokeActivity.class);
        assertTrue(app.describe(), app.current() instanceof ChineseStrokeActivity);
    }

    @Test
    public void unansweredQuestionCannotBeCommitted() {
        AppDriver app = home("13900000141").pickRow("recycler_view_pre", 3).waitFor(PricticeBeforeActivity.class).waitMs(500);
        // Commit is pressed with no option chosen.
        question(app).findViewById(app.current().getResources().getIdentifier("btn_commit", "id", app.current().getPackageName())).performClick();
        app.waitMs(300);
        assertEquals("请先完成题目", app.latestToast());
        // The test stays on the first of its two questions.
        assertEquals("1/2", text(app, "tv_page_index"));
    }

    @Test
    public void doneUnitShowsItsScoreInTheList() {
        AppDriver app = home("13900000242").click("rl_unit_test").waitFor(ChineseUnitTestListActivity.class).waitMs(1000);
        ((RecyclerView) app.find("rv_unit_list")).findViewHolderForAdapterPosition(1).itemView
                .findViewById(app.current().getResources().getIdentifier("rl_status", "id", app.current().getPackageName())).performClick();
        // That is the second unit's rl_status, and it opens the unit test.
        app.waitFor(PricticeAfterOrUnitActivity.class).waitMs(800);
        choose(app, 0);
        app.click("tv_answer_card").click("btn_submit").waitFor(ChineseTestResultActivity.class).waitMs(800).back().waitMs(1000);
        // Back on the list, the done unit is marked as done and shows its score of 50.
        assertTrue(app.describe(), app.texts().contains("已完成") && app.texts().contains("50分"));
    }

    @Test
    public void poemCategoryListsPoemsAndPlaysOne() {
        // iv_chinese_shici opens the poem module, and row 0 of rec_list opens a category's poem
        // list.
        AppDriver app = home("13900000047").click("iv_chinese_shici").waitMs(1000);
        app.pickRow("rec_list", 0).waitFor(ChineseShiCiListActivity.class).waitMs(1000);
        // the group's header counts its three poems
        assertTrue(app.describe(), app.texts().contains("1～3首"));
        // The group header counts its three poems; tapping a title opens that poem's playing
        // screen.
        app.clickText("语文标题1").waitFor(ChineseShiCiPlayingActivity.class).waitMs(300);
        assertTrue(app.describe(), app.current() instanceof ChineseShiCiPlayingActivity && app.texts().contains("语文标题1"));
    }

    @Test
    public void searchWithNoMatchClearsEarlierResults() {
        AppDriver app = home("13900000247").click("iv_chinese_shici").waitMs(1000);
        app.pickRow("rec_list", 0).waitFor(ChineseShiCiListActivity.class).waitMs(1000).click("tvRightTitle").waitMs(500);
        // Each of the three search pages (poems, idioms, reading) must drop an earlier match once
        // the query matches nothing.
        assertSearchEmptied(app, "标题", "语文标题2");
        // The back presses return to the home page before the next module opens. Their number
        // differs because each search page sits at a different depth.
        app.back().waitMs(300).back().waitMs(300).back().waitMs(300).click("iv_chinese_chengyu").waitMs(1000).click("tvRightTitle").waitMs(800);
        assertSearchEmptied(app, "名称", "语文名称2pinyin 2");
        app.back().waitMs(300).back().waitMs(300).click("iv_chinese_yuedu").waitMs(1000).click("tv_more").waitMs(800).click("tvRightTitle").waitMs(500);
        assertSearchEmptied(app, "名称", "语文名称2");
    }

    private static void assertSearchEmptied(AppDriver app, String match, String found) {
        // The matching query must show the expected row first, so its absence after the second
        // query proves the list was cleared.
        app.type("search_edittext", match).waitMs(800);
        assertTrue(app.describe(), app.texts().contains(found));
        app.type("search_edittext", "xyz").waitMs(800);
        assertFalse(app.describe(), app.texts().contains(found));
    }

    @Test
    public void idiomCityListsIdiomsAndOpensOne() {
        AppDriver app = home("13900000048").click("iv_chinese_chengyu").waitMs(1000);
        // The idiom city 西安 lists its idioms, and tapping one opens its detail.
        app.clickText("西安").waitFor(IdiomsListActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("约法三章"));
        app.clickText("约法三章").waitFor(IdiomsDetailActivity.class).waitMs(1000);
        // the idiom's content goes to the animated page
        String js = shadowOf((WebView) app.find("webView")).getLastEvaluatedJavascript();
        // The detail reaches the page as a JavaScript call that carries the idiom's image path.
        assertTrue(js, js.startsWith("loadChengYuDetail(") && js.contains("static/img/idiomsdetail_2.jpg"));
        app.back().waitMs(300).back().waitMs(300).click("tvRightTitle").waitMs(800).type("search_edittext", "名称3").waitMs(800);
        app.pickRow("recycleview", 0).waitFor(IdiomsDetailActivity.class);
        // Result row 0 for the query names idiom 3, and its detail must be opened with that id.
        assertEquals(3, app.current().getIntent().getIntExtra("id", -1));
        // a hot row opens the idiom it names, after the search too
        app.back().waitMs(300).pickRowWithText("hot_recycleview", "语文名称2   pinyin 2").waitFor(IdiomsDetailActivity.class);
        // The hot row names idiom 2. This checks that hot rows still open their own idiom after a
        // search has filled the result list.
        assertEquals(2, app.current().getIntent().getIntExtra("id", -1));
    }

    @Test
    public void pinyinChartOpensALetter() {
        AppDriver app = home("13900000049").click("iv_chinese_pinyin").waitFor(ChinesePinyinActivity.class).waitMs(500);
        assertTrue(app.describe(), app.texts().contains("汉语拼音"));
        // the chart page's "ai" link, as its script hands it to the bridge
        ((PinyinJS) shadowOf((WebView) app.find("webView")).getJavascriptInterface("JsCall")).didSelectPinYin("30-ai");
        // The bridge is called as the chart's script would call it for the ai letter. The study
        // page then shows a word with its pinyin.
        app.waitFor(PinyinStudyActivity.class).waitMs(300);
        assertTrue(app.describe(), app.texts().contains("白菜") && app.texts().contains("bái cài"));
        assertArrowsDrawn(app);
        app.back().waitMs(300);
        ((PinyinJS) shadowOf((WebView) app.find("webView")).getJavascriptInterface("JsCall")).didSelectPinYin("byb-1");
        // byb-1 opens the comparison page, which must also draw both arrows.
        assertArrowsDrawn(app.waitFor(PinyinBiyibiActivity.class).waitMs(300));
    }

    private static void assertArrowsDrawn(AppDriver app) {
        // A null drawable on either arrow means that arrow shows nothing.
        assertTrue("上一个/下一个 draw nothing", ((ImageView) app.find("iv_before_letter")).getDrawable() != null && ((ImageView) app.find("iv_next_letter")).getDrawable() != null);
    }

    @Test
    public void readingBookPlayedThroughIsMarkedRead() {
        // Before any play, no book is marked as listened.
        AppDriver app = home("13900000050").click("iv_chinese_yuedu").waitMs(1000);
        assertFalse(app.describe(), app.texts().contains("已听"));
        app.clickText("语文名称2").waitFor(ChineseYueDuPlayingActivity.class).waitMs(300);
        assertTrue(app.describe(), app.texts().contains("语文名称2"));
        // After 1.2 seconds of play the test returns home and reopens the reading module, so the
        // list is loaded again.
        app.waitMs(1200).back().waitMs(300).back().waitMs(300).click("iv_chinese_yuedu").waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("已听"));
        // the one play counted once
        assertTrue(app.describe(), app.texts().contains("阅读：1") && app.texts().contains("阅读：0"));
        // Row 0 of recycler_view_model opens a book list whose group header counts three.
        app.pickRow("recycler_view_model", 0).waitFor(ChineseYueDuListActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("1～3首"));
    }

    @Test
    public void writingMaterialIsReadByType() {
        AppDriver app = home("13900000051").click("layout_sucai").waitMs(1000);
        // Row 1 of rec opens one material type's list. The detail opened from it shows the name
        // and a read count of 1.
        app.pickRow("rec", 1).waitFor(WriteMaterialTwoLevelActivity.class).waitMs(1000);
        app.clickText("语文名称2").waitFor(WriteMaterialDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("语文名称2") && app.texts().contains("阅读：1"));
    }

    @Test
    public void writingSkillIsRead() {
        AppDriver app = home("13900000052").click("layout_jiqiao").waitMs(1000);
        // Row 1 of rec opens a writing-skill article directly.
        app.pickRow("rec", 1).waitFor(WriteSkillDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("语文内容1"));
    }

    @Test
    public void modelEssayIsRead() {
        AppDriver app = home("13900000053").click("layout_fanwen").waitMs(1000);
        // The essay's full text must be shown.
        app.clickText("秋天的校园").waitFor(SelectedArticlesDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("秋天到了，校园里的银杏树穿上了金黄的衣裳。一阵秋风吹过，叶子像一只只蝴蝶飞舞着落下来。操场边的桂花开了，香气飘满了整个校园。"));
    }

    @Test
    public void modelEssaySearchFindsItsName() {
        AppDriver app = home("13900000153").click("layout_fanwen").waitMs(1000).click("tvRightTitle").waitMs(800);
        // The search must return the essay whose name matches and leave out one whose name does
        // not.
        ClassTest.search(app, "校园").waitFor(SelectedArticlesSearchResultActvity.class).waitMs(800);
        assertTrue(app.describe(), app.texts().contains("秋天的校园"));
        assertFalse(app.describe(), app.texts().contains("我的妈妈"));
    }

    @Test
    public void parentsReadingArticleIsReadAndShared() {
        // The first category shows only its own article, and tapping 语文名称2 switches to the second
        // category.
        AppDriver app = home("13900000055").click("layout_qinzi").waitFor(ParentReadActivity.class).waitMs(1000);
        // each category lists its own articles
        assertTrue(app.describe(), app.texts().contains("语文标题1") && !app.texts().contains("语文标题2"));
        app.clickText("语文名称2").waitMs(1000);
        app.clickText("语文标题2").waitFor(ParentReadDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("语文内容2"));
        // Sharing to a WeChat friend when WeChat is not installed must end in the not-installed
        // toast.
        app.click("tvRightTitle").clickText("微信好友");
        assertEquals("您未安装微信", app.latestToast());
    }

    @Test
    public void likedCompositionStaysLikedWhenReopened() {
        AppDriver app = home("13900000254").click("layout_tougao").waitFor(CompositionSubmitActivity.class).waitMs(1000);
        app.clickText("我家的小猫").waitFor(CompositonDetailActivity.class).waitMs(1000);
        // Like once, then go back. On reopening, the count and the red like color must still show.
        app.click("rl_give_like").waitMs(500).back().waitMs(500);
        app.clickText("我家的小猫").waitFor(CompositonDetailActivity.class).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("点赞次数：1"));
        assertEquals(Color.parseColor("#FF3E3E"), ((TextView) app.find("tv_give_like")).getCurrentTextColor());
    }

    @Test
    public void submittedCompositionWaitsForReviewInMySubmissions() {
        AppDriver app = home("13900000054").click("layout_tougao").waitFor(CompositionSubmitActivity.class).waitMs(1000);
        app.click("submit").waitFor(SubmitActivity.class);
        // The title and the content are both filled before commit, and the screen returns to the
        // composition list.
        app.type("et_name", "我的妈妈").type("et_content", "我的妈妈很勤劳。").click("btn_commit").waitFor(CompositionSubmitActivity.class);
        app.click("tvRightTitle").waitFor(MySubmitActivity.class).waitMs(1500);
        assertTrue(app.describe(), app.texts().contains("我的妈妈") && app.texts().contains("我的妈妈很勤劳。"));
        // My submissions must list the new composition with an author line starting with the
        // account label.
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.startsWith("用户0054 ")));
    }

    @Test
    public void compositionWithoutTextIsNotSent() {
        AppDriver app = home("13900000154").click("layout_tougao").waitFor(CompositionSubmitActivity.class).waitMs(500);
        app.click("submit").waitFor(SubmitActivity.class);
        // Only a title is given, so commit must be refused with a toast and the submit screen
        // stays open.
        app.type("et_name", "我的妈妈").click("btn_commit").waitMs(500);
        assertEquals("请填写标题和正文", app.latestToast());
        assertTrue(app.current() instanceof SubmitActivity);
    }
}

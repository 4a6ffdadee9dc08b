/*
 * Robolectric tests of the math features reached from page 2 of the home pager: synchronous
 * practice, oral drills, classic problems with video, formulas, the wrong-question book, interest
 * stories, test papers, course videos and the VIP gate. Each test starts its own user through
 * math(), drives screens with AppDriver and checks the current activity and shown texts with
 * shows(). doLesson and answerOral replay fixed answers, so the scores, counts and records checked
 * later follow from them. page() reads what the file server returns for a web view's URL.
 */
package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.meltavik.primaryeducation.activity.ChoosePublishClassActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.VideoPlayingActivity;
import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.mathmodels.formulamodel.MathFormulaActivity;
import com.meltavik.primaryeducation.mathmodels.intereststory.MathInterestStoryMainActivity;
import com.meltavik.primaryeducation.mathmodels.intereststory.MathStoryDetailActivity;
import com.meltavik.primaryeducation.mathmodels.intereststory.MathStoryListActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.ClassicProblemAnalysisAnswerActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.ClassicProblemTestResultActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.DoTopicPlayVideoActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.ClassicProblemDoAnswerActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.LookVideoDoTopicDetailActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.LookVideoDoTopicListActivity;
import com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.MathDownloadDetailActivity;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.MathErrorBookActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathAnalysisAnswerActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathDoAnswerActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathTestActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathTestResultActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathTestUnitListActivity;
import com.meltavik.primaryeducation.mathmodels.mathvideo.MathVideoPlayActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.activity.MathOralRecordActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.activity.MathOralResultActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.activity.MathOralTestActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Math jobs, from the Math page (page 2 of Home's pager), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MathTest {

    private static AppDriver math(String phone) {
        // Pager position 2 is the math page.
        return AppDriver.launchLoggedIn(phone).page("v_pager", 2).waitMs(800);
    }

    private static void shows(AppDriver app, Class<? extends Activity> screen, String... texts) {
        // The screen is checked first, then each text must equal one entry of app.texts();
        // app.describe() goes into every failure message.
        assertTrue(app.describe(), screen.isInstance(app.current()));
        for (String t : texts) {
            assertTrue("no \"" + t + "\" in\n" + app.describe(), app.texts().contains(t));
        }
    }

    private static String text(AppDriver app, String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    /** Synchronous practice, first unit's first lesson: 3 + 4 answered 7 (right), the apples 2 (wrong). */
    private static AppDriver doLesson(String phone) {
        // two_img_test opens MathTestActivity; row 0 there and row 0 of the unit list start the
        // first lesson.
        AppDriver app = math(phone).click("two_img_test").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).pickRow("test_unit_recyclerView", 0).waitMs(800);
        // the user switches to another app and back: the test goes on
        app.leaveAndReturn();
        // Row 1 answers the first question right and row 0 answers the second wrong, with A where
        // B is right; each answer is committed.
        app.pickRow("recyclerView", 1).click("btn_commit").waitMs(600).pickRow("recyclerView", 0).click("btn_commit");
        // One right of two gives the score 50 that the tests check.
        return app.waitFor(MathTestResultActivity.class).waitMs(800);
    }

    /** An oral drill of two questions whose answers are 9 and 5: 9 typed (right), 4 (wrong) then 5. */
    private static AppDriver answerOral(AppDriver app) {
        // keyboard rows: 1 2 3 0 / 4 5 6 . / 7 8 9 X
        app.pickRow("recyclerview", 10).waitMs(500).pickRow("recyclerview", 4).waitMs(100).pickRow("recyclerview", 5);
        // Counting rows from 0 across the keyboard, row 10 is 9, row 4 is 4 and row 5 is 5; no
        // commit is tapped between questions.
        return app.waitFor(MathOralResultActivity.class).waitMs(500);
    }

    @Test
    public void syncPracticeLessonIsScoredOnTheResultScreen() {
        AppDriver app = doLesson("13900000056");
        shows(app, MathTestResultActivity.class, "共2题，答对");
        assertEquals("1", text(app, "tv_right_number"));
        assertEquals("50", text(app, "tv_score"));
    }

    @Test
    public void syncPracticeQuestionSurvivesARotation() {
        AppDriver app = math("13900000256").click("two_img_test").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).pickRow("test_unit_recyclerView", 0).waitMs(800);
        // rotate() hands back the driver, whose current screen must still be the question.
        assertTrue(app.describe(), app.rotate().current() instanceof MathDoAnswerActivity);
    }

    @Test
    public void eachTextbookListsItsOwnUnits() {
        AppDriver app = math("13900000156").click("two_img_test").waitMs(800);
        // Before any choice the user has 数学 三年级上册（人教版）, whose first unit is 第一单元 加与减.
        shows(app, MathTestActivity.class, "数学 三年级上册（人教版）", "第一单元 加与减");
        app.back().click("ll_class").waitFor(ChoosePublishClassActivity.class).waitMs(500);
        // From the math page the same chooser rows, left 1 and right 0, give 数学 四年级上册（北师大版）.
        app.pickRow("recyclerView_left", 1).waitMs(500).pickRow("recyclerView_right", 0).waitFor(TabActivity.class).waitMs(500);
        app.click("two_img_test").waitMs(800);
        shows(app, MathTestActivity.class, "数学 四年级上册（北师大版）", "第一单元 大数的认识");
        // The old book's first unit is gone from the new list.
        assertFalse(app.texts().contains("第一单元 加与减"));
        app.pickRow("test_recyclerView", 0).waitMs(800);
        shows(app, MathTestUnitListActivity.class, "亿以内数的认识");
    }

    @Test
    public void analysisShowsMyAnswerBesideTheRightOne() {
        // Result row 1 is the second question, the apples, which was answered A.
        AppDriver app = doLesson("13900000057").pickRow("result_recyclerView", 1).waitMs(500);
        shows(app, MathAnalysisAnswerActivity.class, "第2/2题", "图中有几个苹果？");
        assertEquals("A", text(app, "tv_user_anwser"));
        assertEquals("B", text(app, "tv_right_anwser"));
        // the question's analysis sheet, from the file server
        app.click("tv_analysis").waitMs(500);
        // The analysis opens as a fragment tagged dialog, and the last URL of its web view is
        // fetched with page().
        View sheet = ((AppCompatActivity) app.current()).getSupportFragmentManager().findFragmentByTag("dialog").getView();
        assertTrue(page(shadowOf(AppDriver.webView(sheet)).getLastLoadedUrl()).contains("数一数，共5个"));
        // the user turns the device: the analysis stays open
        assertTrue(app.describe(), app.rotate().current() instanceof MathAnalysisAnswerActivity);
    }

    @Test
    public void oralDrillWithChosenLessonAndCount() {
        AppDriver app = math("13900000058").click("two_img_spoken").waitMs(800);
        // This pick sets the lesson to 表内乘法, which is checked below.
        app.click("ll_class").waitMs(800).pickRowIn("recyclerview", 1, "recyclerview", 0).waitMs(300);
        // ll_num opens the count choice, where 10题 is tapped.
        app.click("ll_num").clickText("10题");
        shows(app, MathOralTestActivity.class, "表内乘法", "10题");
        app.click("btn_commit").waitMs(800);
        // ten questions of the times table, each answered with its product (the second one wrong first)
        for (int q = 1; q <= 10; q++) {
            List<String> shown = app.texts();
            assertTrue(app.describe(), shown.contains(q + "/10题"));
            // The question text is the second entry after the q/10题 counter in layout order; for
            // 3×3= the = is dropped, the split gives 3 and 3, and the product is 9.
            String[] ab = shown.get(shown.indexOf(q + "/10题") + 2).replace("=", "").split("×");
            int product = Integer.parseInt(ab[0]) * Integer.parseInt(ab[1]);
            // Question 2 first gets product + 1 and then the product, so it counts as wrong: for
            // 12 the keys are 1, 3, 1, 2.
            for (char key : ((q == 2 ? product + 1 + "" : "") + product).toCharArray()) {
                app.pickRow("recyclerview", "1230456.789".indexOf(key)); // keyboard rows: 1 2 3 0 / 4 5 6 . / 7 8 9 X
            }
            app.waitMs(500);
        }
        // Nine right of ten, because only the second question had a wrong first try.
        app.waitFor(MathOralResultActivity.class).waitMs(500);
        shows(app, MathOralResultActivity.class, "共10题，答对", "表内乘法", "3×3=");
        assertEquals("9", text(app, "tv_true_topic_num"));
        app.back().click("btn_record").waitMs(800);
        shows(app, MathOralRecordActivity.class, "答对9题（10题）");
    }

    @Test
    public void oralRecordsListTheDrillDone() {
        AppDriver app = math("13900000059").click("two_img_spoken").waitMs(800);
        app.click("btn_record").waitMs(800);
        // Before any drill the record list shows its end-of-list text.
        shows(app, MathOralRecordActivity.class, "没有更多数据了");
        // btn_commit starts a drill of the default lesson, which answerOral answers.
        app.back().click("btn_commit").waitMs(800);
        // answerOral gets 1 of 2 right, the count that the record and the result show.
        answerOral(app).back().click("btn_record").waitMs(800);
        shows(app, MathOralRecordActivity.class, "10以内加减法", "答对1题（2题）");
        app.pickRow("swipeRefresh_recyclerView", 0).waitMs(800);
        // Record row 0 reopens that drill's result, whose first question is 6+3=.
        shows(app, MathOralResultActivity.class, "共2题，答对", "6+3=");
        assertEquals("1", text(app, "tv_true_topic_num"));
        assertEquals("1", text(app, "tv_error_topic_num"));
    }

    @Test
    public void classicProblemVideoAsksTheTopicAtItsTime() {
        // two_img_word opens the classic problem list, where row 0 is 鸡兔同笼.
        AppDriver app = math("13900000060").click("two_img_word").waitMs(800);
        app.pickRow("recyclerView", 0).waitMs(800);
        shows(app, LookVideoDoTopicDetailActivity.class, "鸡兔同笼", "头数和脚数知道了，鸡和兔各有几只？");
        app.click("iv_cover").waitMs(300);
        String first = "鸡兔共3个头8只脚，先假设全是鸡，有几只脚？";
        shows(app, DoTopicPlayVideoActivity.class);
        assertFalse(app.texts().contains(first));
        app.waitMs(1200); // its display_time is 1 s
        shows(app, DoTopicPlayVideoActivity.class, first);
        assertFalse(app.texts().contains("多出的2只脚说明兔有几只？"));
        // paused while a topic is up; the 10 s video ends once, its one pop-up leading to the set
        app.click("tv_next").waitMs(4200);
        shows(app, DoTopicPlayVideoActivity.class, "多出的2只脚说明兔有几只？");
        app.click("tv_next").waitMs(5500);
        assertEquals(app.describe(), 1, java.util.Collections.frequency(app.texts(), "5s后自动进入下一节"));
        // 强化练习 tapped in the countdown opens the set once, not a second time when it runs out
        // the user turns the device on the set's question before leaving it
        app.clickText("强化练习").waitFor(ClassicProblemDoAnswerActivity.class).waitMs(5500).rotate().back().clickText("确定").waitMs(300);
        shows(app, LookVideoDoTopicDetailActivity.class, "鸡兔同笼");
    }

    @Test
    public void classicProblemSetGivesResultAndAnalysis() {
        AppDriver app = math("13900000061").click("two_img_word").waitMs(800);
        app.pickRow("recyclerView", 0).waitMs(800).click("rl_test").waitMs(800);
        // Row 0 is picked for both questions; the second question's right answer is B, so 1 of 2
        // is right.
        app.pickRow("recyclerView", 0).click("btn_commit").waitMs(600).pickRow("recyclerView", 0).click("btn_commit");
        app.waitFor(ClassicProblemTestResultActivity.class).waitMs(800);
        shows(app, ClassicProblemTestResultActivity.class, "（共2题，答对1题）");
        app.pickRow("result_recyclerView", 1).waitMs(500);
        shows(app, ClassicProblemAnalysisAnswerActivity.class, "解析(2/2)", "鸡兔同笼，共5个头14只脚，鸡有▁▁只");
        assertEquals("A", text(app, "tv_user_anwser"));
        assertEquals("B", text(app, "tv_right_anwser"));
        // the user turns the device: the analysis stays open
        assertTrue(app.describe(), app.rotate().current() instanceof ClassicProblemAnalysisAnswerActivity);
        // each problem's set holds its own questions
        while (!(app.current() instanceof LookVideoDoTopicListActivity)) {
            // Back is pressed until the problem list is on top.
            app.back();
        }
        // Row 1 is the second problem, whose set holds a single question, shown as 1(1/1).
        app.pickRow("recyclerView", 1).waitMs(800).click("rl_test").waitFor(ClassicProblemDoAnswerActivity.class).waitMs(800);
        shows(app, ClassicProblemDoAnswerActivity.class, "1(1/1)", "植树：20米路每5米一棵（两端都种），共▁▁棵");
        assertFalse(app.texts().contains("12个苹果平均分给4人，每人▁▁个"));
    }

    @Test
    public void formulaGroupOpensTheFormulaPage() {
        // On special_recyclerView row 0 is formulas, row 1 the wrong-question book, row 3 interest
        // stories and row 4 test papers.
        AppDriver app = math("13900000062").pickRow("special_recyclerView", 0).waitMs(800);
        shows(app, MathFormulaActivity.class, "图形的周长", "四则运算");
        // Rows 0 and then 2 lead to the 正方形的周长 page.
        app.pickRow("recyclerView", 0).pickRow("recyclerView", 2).waitMs(500);
        shows(app, WebViewActivity.class, "正方形的周长");
        assertTrue(page(shadowOf((WebView) app.find("webView")).getLastLoadedUrl()).contains("正方形的周长 = 边长 × 4"));
    }

    @Test
    public void wrongQuestionBookKeepsTheWrongAnswerUntilDeleted() {
        // Back from the result goes to the unit list, then to the book's units, then to the math
        // page.
        AppDriver app = doLesson("13900000063").back().back().back();
        app.pickRow("special_recyclerView", 1).waitMs(800);
        shows(app, MathErrorBookActivity.class, "图中有几个苹果？");
        assertFalse(app.texts().contains("3 + 4 = #")); // answered right
        assertFalse(app.describe(), app.texts().contains("删除")); // shown in 编辑 mode only
        // tvRightTitle enters 编辑 mode, iv_select_status ticks the one wrong question and tv_delete
        // removes it; the 2000 ms wait leaves time for the reply.
        app.click("tvRightTitle").click("iv_select_status").click("tv_delete").waitMs(2000);
        assertFalse(app.describe(), app.texts().contains("图中有几个苹果？"));
        // then nothing ticked: refused, no request (its reply would leave 编辑 mode)
        app.click("tvRightTitle").click("tv_delete").waitMs(1000);
        assertEquals("请选择要删除的题目", app.latestToast());
        // 取消 still on screen means 编辑 mode was kept.
        assertTrue(app.describe(), app.texts().contains("取消"));
    }

    @Test
    public void interestStoriesListAndDetail() {
        AppDriver app = math("13900000064").pickRow("special_recyclerView", 3).waitMs(800);
        shows(app, MathInterestStoryMainActivity.class, "高斯巧算1加到100");
        // tv_more opens the full list, where row 1 is 曹冲称象.
        app.click("tv_more").waitMs(800).pickRow("swipeRefresh_recyclerView", 1).waitMs(800);
        shows(app, MathStoryDetailActivity.class, "曹冲称象", "曹冲让大象上船，记下吃水线，再换成石头，称石头就知道象重。");
        // a category lists its own stories
        app.back().back().waitMs(300).pickRow("recyclerView_model", 1).waitFor(MathStoryListActivity.class).waitMs(800);
        assertTrue(app.describe(), app.texts().contains("曹冲称象") && !app.texts().contains("高斯巧算1加到100"));
    }

    @Test
    public void storySearchFindsByName() {
        AppDriver app = math("13900000065").pickRow("special_recyclerView", 3).waitMs(800);
        app.click("tv_more").waitMs(800).click("tvRightTitle").waitMs(500);
        app.type("search_edittext", "鸡兔").waitMs(800);
        assertFalse(app.texts().contains("曹冲称象"));
        app.pickRow("recycleview", 0).waitMs(800);
        shows(app, MathStoryDetailActivity.class, "鸡兔同笼的故事");
        // a search from a category's list finds only that category's stories
        app.back().back().back().waitMs(300).pickRow("recyclerView_model", 1).waitFor(MathStoryListActivity.class).waitMs(800);
        // The category list from row 1 holds 曹冲称象 but not the 鸡兔 story, so 鸡兔 finds nothing there
        // and 曹 finds it.
        app.click("tvRightTitle").waitMs(500).type("search_edittext", "鸡兔").waitMs(800);
        assertFalse(app.describe(), app.texts().contains("鸡兔同笼的故事"));
        app.type("search_edittext", "曹").waitMs(800);
        assertTrue(app.describe(), app.texts().contains("曹冲称象"));
    }

    @Test
    public void testPaperOpensFromItsUnit() {
        AppDriver app = math("13900000066").pickRow("special_recyclerView", 4).waitMs(800);
        // Rows 0 and 1 open the paper 第一单元测试卷（A）, which is written to external storage as
        // math/downloadpaper/1.pdf.
        app.pickRow("recyclerView", 0).pickRow("recyclerView", 1).waitMs(1000);
        shows(app, MathDownloadDetailActivity.class, "第一单元测试卷（A）");
        assertTrue(new File(Environment.getExternalStorageDirectory(), "math/downloadpaper/1.pdf").exists());
    }

    @Test
    public void courseVideoListPlaysAVideo() {
        AppDriver app = math("13900000067").pickRow("video_recyclerView", 0).waitMs(800);
        shows(app, MathVideoPlayActivity.class, "数学名称1", "数学名称2");
        // Row 1 opens the second course, 数学名称2.
        app.pickRow("recyclerview", 1).waitMs(800);
        // the course's own two chapters
        shows(app, VideoPlayingActivity.class, "共2章", "1.数学名称2 第1节", "2.数学名称2 第2节");
        assertFalse(app.texts().contains("英语名称1"));
        // played to its end (10 s), the first chapter reads 已看完 when the course is opened again
        app.waitMs(10500).back().waitMs(500).pickRow("recyclerview", 1).waitMs(800);
        shows(app, VideoPlayingActivity.class, "已看完");
        // A chapter's status text is the entry right after its duration label in layout order.
        assertEquals("已看完", app.texts().get(app.texts().indexOf("时长：01:00") + 1));
        // the user turns the device: the video screen stays open
        assertTrue(app.describe(), app.rotate().current() instanceof VideoPlayingActivity);
    }

    @Test
    public void lockedUnitShowsTheVipGate() {
        // Unit row 1 is locked for a user without VIP, and the gate shows over MathTestActivity.
        AppDriver app = math("13900000068").click("two_img_test").waitMs(800).pickRow("test_recyclerView", 1).waitMs(300);
        shows(app, MathTestActivity.class, "该内容为会员专享\n开通会员即可学习全部内容");
    }

    @Test
    public void vipOpensTheSameUnit() {
        AppDriver app = math("13900000069");
        // VIP is set on the server after launch but before the test list opens, and the same unit
        // row then opens.
        AppDriver.server().setVip("13900000069", 1, "2099-12-31");
        app.click("two_img_test").waitMs(800).pickRow("test_recyclerView", 1).waitMs(800);
        shows(app, MathTestUnitListActivity.class, "第二单元 表内乘法");
    }

    @Test
    public void finishedLessonOpensItsResultInsteadOfTheTest() {
        // Back from the result lands on the unit list, where the lesson shows its score: 1 of 2
        // right is 50.
        AppDriver app = doLesson("13900000070").back().waitMs(800);
        shows(app, MathTestUnitListActivity.class, "分数：50分");
        app.pickRow("test_unit_recyclerView", 0).waitMs(800);
        shows(app, MathTestResultActivity.class, "共2题，答对");
    }

    @Test
    public void oralLessonUnderTenQuestionsOffersNoCountChoice() {
        AppDriver app = math("13900000071").click("two_img_spoken").waitMs(800).click("ll_num");
        // This user's default lesson has 2 questions, so tapping ll_num offers no count and tv_num
        // stays at 2题.
        assertEquals("2题", text(app, "tv_num"));
        assertFalse(app.texts().contains("选择题目数量"));
    }

    @Test
    public void oralMistakesGoToTheOralTabOfTheErrorBookWithTheAnswersTyped() {
        AppDriver app = math("13900000072").click("two_img_spoken").waitMs(800).click("btn_commit").waitMs(800);
        // none right the first time: 8 then 9 for 6+3, 4 then 5 for 7-2
        app.pickRow("recyclerview", 9).waitMs(100).pickRow("recyclerview", 10).waitMs(500);
        app.pickRow("recyclerview", 4).waitMs(100).pickRow("recyclerview", 5);
        app.waitFor(MathOralResultActivity.class).waitMs(500);
        shows(app, MathOralResultActivity.class, "10以内加减法", "6+3=", "8");
        app.click("tv_error_book").waitMs(800);
        shows(app, MathErrorBookActivity.class);
        // The first tab's list must hold nothing but its end-of-list text; joining the texts puts
        // any other entry into the failure message.
        assertEquals("没有更多数据了", String.join("|", textsIn(app.find("swipeRefreshRecyclerView"))));
        // Page 1 of the error book's pager is the oral tab.
        app.page("v_pager", 1);
        List<String> oral = textsIn(app.find("swipeRefreshRecyclerView"));
        assertTrue(oral.toString(), oral.containsAll(Arrays.asList("10以内加减法", "7-2=", "4")));
    }

    /** A page of the file server, fetched as the app's web view would (through the proxy setting). */
    static String page(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // \A matches only at the start of the input, so next() returns the whole body as one
            // token; an empty body throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            // A failed fetch fails the test, with the URL as the message.
            throw new AssertionError(url, e);
        }
    }

    private static List<String> textsIn(View v) {
        List<String> out = new ArrayList<>();
        // isShown needs this view and every ancestor to be visible; unlike HomeViews.texts, no
        // layout pass is made first.
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(textsIn(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}

package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.AnalysisAnswerActivity;
import com.meltavik.primaryeducation.activity.ClickPictureBookActivity;
import com.meltavik.primaryeducation.activity.DictationDetailActivity;
import com.meltavik.primaryeducation.activity.DictationResultActivity;
import com.meltavik.primaryeducation.activity.DoSoundmarkActivity;
import com.meltavik.primaryeducation.activity.EnglishMyWorksActivity;
import com.meltavik.primaryeducation.activity.ErrorAnalysisActivity;
import com.meltavik.primaryeducation.activity.ErrorQuestionActivity;
import com.meltavik.primaryeducation.activity.GoodWorksDetailActivity;
import com.meltavik.primaryeducation.activity.InternationalActivity;
import com.meltavik.primaryeducation.activity.KnowledgePointDetailActivity;
import com.meltavik.primaryeducation.activity.KnownSeriesDetailActivity;
import com.meltavik.primaryeducation.activity.NewWordActivity;
import com.meltavik.primaryeducation.activity.ParentsCenterActivity;
import com.meltavik.primaryeducation.activity.PerformanceReviewActivity;
import com.meltavik.primaryeducation.activity.PictureBookClassActivity;
import com.meltavik.primaryeducation.activity.PictureBookKnownSeriesActivity;
import com.meltavik.primaryeducation.activity.PrepareReadActivity;
import com.meltavik.primaryeducation.activity.RankActivity;
import com.meltavik.primaryeducation.activity.SearchResultActivity;
import com.meltavik.primaryeducation.activity.SongListActivity;
import com.meltavik.primaryeducation.activity.SongPlayingActivity;
import com.meltavik.primaryeducation.activity.SpecialAnalysisActivity;
import com.meltavik.primaryeducation.activity.SpecialTestResultActivity;
import com.meltavik.primaryeducation.activity.StudySoundmarkActivity;
import com.meltavik.primaryeducation.activity.SyllDetailActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.TestPolePlayRerultNewActivity;
import com.meltavik.primaryeducation.activity.TestResultActivity;
import com.meltavik.primaryeducation.activity.TestUnitListActivity;
import com.meltavik.primaryeducation.activity.VideoPlayingActivity;
import com.meltavik.primaryeducation.activity.WordDetailListActivity;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathDoAnswerActivity;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the English section: unit tests, words, dictation, spoken English, error book, report, and the grid's phonetic symbols, picture books, songs, phonics and knowledge points. */
@RunWith(RobolectricTestRunner.class)
public class EnglishTest {

    /** Logs in and shows the English page of Home. */
    private static AppDriver english(String phone) {
        return AppDriver.launchLoggedIn(phone).page("v_pager", 1).waitMs(800);
    }

    private static void assertShows(AppDriver app, String text) {
        assertTrue(app.describe(), app.texts().contains(text));
    }

    /** Unit 1, lesson 1: its one single-choice question answered with the given option. */
    private static AppDriver takeLessonOne(String phone, int option) {
        return takeLessonOne(phone, option, false);
    }

    /** As above; with leave set, the user switches to another app and back before committing. */
    private static AppDriver takeLessonOne(String phone, int option, boolean leave) {
        AppDriver app = english(phone).click("two_img_test").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).pickRow("test_unit_recyclerView", 0).waitMs(800);
        app.pickRow("recyclerView", option);
        if (leave) {
            app.leaveAndReturn();
        }
        app.click("btn_commit");
        return app.waitFor(TestResultActivity.class).waitMs(800);
    }

    @Test
    public void unitTestRightAnswerIsScoredByTheServer() {
        // the choice made before leaving the app still counts
        AppDriver app = takeLessonOne("13900000016", 0, true);
        assertShows(app, "（共1题，答对1题）");
        // the lesson marked done with its score, the unit with the user's average
        app.back().waitMs(800);
        assertShows(app, "100");
        app.back().waitMs(800);
        assertShows(app, "平均分数：100分");
        // math lesson 1 is a lesson of its own: it opens its test, not this result
        home(app).page("v_pager", 2).waitMs(800).click("two_img_test").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).pickRow("test_unit_recyclerView", 0).waitFor(MathDoAnswerActivity.class);
    }

    @Test
    public void lockedUnitShowsTheVipGate() {
        AppDriver app = english("13900000116").click("two_img_test").waitMs(800).pickRow("test_recyclerView", 1).waitMs(300);
        assertShows(app, "该内容为会员专享\n开通会员即可学习全部内容");
    }

    @Test
    public void memberOpensTheSecondUnit() {
        AppDriver.server().addUser("13900000216", "123456");
        AppDriver.server().setVip("13900000216", 1, "2099-12-31");
        AppDriver app = english("13900000216").click("two_img_test").waitMs(800).pickRow("test_recyclerView", 1);
        app.waitFor(TestUnitListActivity.class);
        assertTrue(app.describe(), app.current() instanceof TestUnitListActivity);
    }

    @Test
    public void finishedTestOpensQuestionAnalysis() {
        AppDriver app = takeLessonOne("13900000017", 1);
        assertShows(app, "（共1题，答对0题）");
        assertTrue("the question list has no room", app.find("result_recyclerView").getHeight() > 0);
        app.pickRow("result_recyclerView", 0).waitFor(AnalysisAnswerActivity.class).waitMs(500);
        assertTrue("the arrows draw nothing", ((ImageView) app.find("img_last")).getDrawable() != null && ((ImageView) app.find("img_next")).getDrawable() != null);
        assertShows(app, "B");
        assertShows(app, "A. apple");
        assertTrue(parsingSheet(app).contains("an 后接元音开头的 apple"));
        app.back().waitMs(300);
        // lesson 2 answered right: its questions listed by their titles
        app.back().back().waitMs(800).pickRow("test_unit_recyclerView", 1).waitMs(800);
        // the user switches to another app and back: the test goes on
        app.leaveAndReturn();
        app.pickRow("recyclerView", 0).pickRow("recyclerView", 2).click("btn_commit").waitMs(500);
        fill(app, "cat");
        fill(app, "three", "four");
        app.waitFor(TestResultActivity.class).waitMs(800);
        assertShows(app, "（共3题，答对3题）");
        assertShows(app, "1.选出所有的水果");
        // its right options apple and banana lettered by their places
        app.pickRow("result_recyclerView", 0).waitFor(AnalysisAnswerActivity.class).waitMs(500);
        assertShows(app, "AC");
        // the right word coloured each time it stands in the sentence
        app.back().waitMs(300).pickRow("result_recyclerView", 1).waitFor(AnalysisAnswerActivity.class).waitMs(500);
        Spanned sentence = (Spanned) ((TextView) app.find("tv_content")).getText();
        assertEquals(sentence.toString(), 2, sentence.getSpans(0, sentence.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void wrongFillsAreGradedAndMarkedAtTheirBlanks() {
        AppDriver app = takeLessonOne("13900000917", 0).back().waitMs(800).pickRow("test_unit_recyclerView", 1).waitMs(800);
        app.pickRow("recyclerView", 0).pickRow("recyclerView", 2).click("btn_commit").waitMs(500);
        // a word that the sentence already holds, typed into the blank
        fill(app, "miaow");
        // the sheet with the right answer: its button goes on
        app.click("btn_commit").waitMs(500);
        // the right letters in the wrong blanks
        fill(app, "threef", "our");
        app.waitFor(TestResultActivity.class).waitMs(800);
        assertShows(app, "（共3题，答对1题）");
        // the wrong word is marked in the blank, not where the sentence already says it
        app.pickRow("result_recyclerView", 1).waitFor(AnalysisAnswerActivity.class).waitMs(500);
        Spanned sentence = (Spanned) ((TextView) app.find("tv_content")).getText();
        ForegroundColorSpan[] marks = sentence.getSpans(0, sentence.length(), ForegroundColorSpan.class);
        assertEquals(sentence.toString(), 1, marks.length);
        assertEquals(sentence.toString(), sentence.toString().lastIndexOf("miaow"), sentence.getSpanStart(marks[0]));
        // the sheet of a wrong answer, turned with the device, still shows my answer
        app.back().waitMs(300).click("tv_again").waitMs(800);
        app.pickRow("recyclerView", 0).pickRow("recyclerView", 2).click("btn_commit").waitMs(500);
        fill(app, "dog");
        View sheet = ((AppCompatActivity) app.rotate().current()).getSupportFragmentManager().findFragmentByTag("dialog").getView();
        assertEquals("dog", ((TextView) sheet.findViewById(R.id.tv_user)).getText().toString());
    }

    /** The page the question's 解析 sheet loads from the file server. */
    static String parsingSheet(AppDriver app) {
        app.click("tv_analysis").waitMs(500);
        View sheet = ((AppCompatActivity) app.current()).getSupportFragmentManager().findFragmentByTag("dialog").getView();
        return MathTest.page(shadowOf(AppDriver.webView(sheet)).getLastLoadedUrl());
    }

    /** Types the words into the shown question's blanks and commits it. */
    private static void fill(AppDriver app, String... words) {
        ViewGroup blanks = (ViewGroup) app.find("fbv_content");
        for (int i = 0, w = 0; i < blanks.getChildCount(); i++) {
            if (blanks.getChildAt(i) instanceof EditText) {
                ((EditText) blanks.getChildAt(i)).setText(words[w++]);
            }
        }
        app.click("btn_commit").waitMs(500);
    }

    @Test
    public void wrongAnswerGoesToTheErrorBookAndCanBeDeleted() {
        AppDriver app = takeLessonOne("13900000036", 1).back().back().back().waitMs(300);
        app.pickRow("special_recyclerView", 5).waitFor(ErrorQuestionActivity.class).waitMs(800);
        assertShows(app, "This is an ▁▁.");
        app.pickRow("swipeRefreshRecyclerView", 0).waitFor(ErrorAnalysisActivity.class).waitMs(500);
        assertShows(app, "A. apple");
        assertShows(app, "B");
        assertTrue(parsingSheet(app).contains("an 后接元音开头的 apple"));
        app.back().waitMs(300).click("tvRightTitle").click("comfirm").waitMs(800).back().waitMs(300);
        app.pickRow("special_recyclerView", 5).waitFor(ErrorQuestionActivity.class).waitMs(800);
        assertFalse(app.describe(), app.texts().contains("This is an ▁▁."));
    }

    @Test
    public void unitWordsOpenAsCardsAndGoToTheNewWordBook() {
        AppDriver app = english("13900000018").click("two_img_word").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800);
        // a hidden meaning is a drawn cover: a tap shows that row's meaning, a second hides it
        assertTrue("the hidden meaning draws nothing", ((ImageView) app.find("ward_img")).getDrawable() != null);
        app.click("re_img_click").waitMs(300);
        assertShows(app, "苹果");
        app.click("re_img_click").waitMs(300);
        assertFalse(app.describe(), app.texts().contains("苹果"));
        app.click("buttom_word_study_tv").waitFor(WordDetailListActivity.class).waitMs(800);
        assertShows(app, "apple");
        app.click("img_add").waitMs(500);
        app.back().back().back().waitMs(300).pickRow("special_recyclerView", 6).waitFor(NewWordActivity.class).waitMs(800);
        assertShows(app, "apple");
        assertTrue("the row's play control draws nothing", ((ImageView) app.find("play_img")).getDrawable() != null);
    }

    @Test
    public void spokenLessonScoresASentence() {
        AppDriver app = english("13900000021").click("two_img_spoken").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800);
        app.pickRow("test_spoken_recyclerView", 1).waitFor(PrepareReadActivity.class).waitMs(800);
        assertShows(app, "What's your name?");
        assertTrue("the record button draws nothing", ((ImageView) app.find("img_record_sound")).getDrawable() != null);
        app.click("img_record_sound").waitMs(500);
        assertTrue("the row's stop control has no size", app.find("voicLine").getHeight() > 0);
        app.click("voicLine").waitMs(800);
        assertShows(app, "80分");
    }

    @Test
    public void reportShowsTheExamHistory() {
        AppDriver app = takeLessonOne("13900000037", 0).back().back().back().waitMs(300).click("ll_report").waitFor(ParentsCenterActivity.class).waitMs(800);
        assertShows(app, "100分");
        app.click("tv_detail").waitFor(TestResultActivity.class).waitMs(800);
        assertShows(app, "（共1题，答对1题）");
    }

    /** Goes back until the tabs show again. */
    private static AppDriver home(AppDriver app) {
        while (!(app.current() instanceof TabActivity)) {
            app.back();
        }
        return app.waitMs(300);
    }

    @Test
    public void dictationWrongWordsGoToTheNewWordBook() {
        AppDriver app = english("13900000019").click("two_img_word").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).click("buttom_word_listen_tv").waitMs(800);
        app.click("buttom_word_listen_tv").waitFor(DictationDetailActivity.class).waitMs(500);
        assertFalse("try again or next shows before an answer", app.texts().contains("重新作答") || app.texts().contains("下一个"));
        assertTrue("the letter slots have no size", app.find("ll_one_word").getHeight() > 0);
        for (String letter : "apple".split("")) { // the keys are shuffled: tapped by their letters
            app.pickRowWithText("buttom_recyclerView", letter);
        }
        app.click("tv_gread_next").waitMs(300);
        for (int word = 1; word < 3; word++) {
            for (int key = 0; key < 7; key++) {
                app.click("re_check_point");
            }
            String answer = "正确答案是：" + (word == 1 ? "banana" : "orange");
            assertShows(app, answer);
            app.click("tv_wrong_next").waitMs(300);
            assertFalse("the next word shows the last one's answer", app.texts().contains(answer));
        }
        app.waitFor(DictationResultActivity.class).waitMs(800);
        assertShows(app, "听写错2词");
        home(app).click("ll_report").waitFor(ParentsCenterActivity.class).waitMs(800);
        assertShows(app, "33分");
        home(app).pickRow("special_recyclerView", 6).waitFor(NewWordActivity.class).waitMs(800);
        assertShows(app, "banana");
    }

    /**
     * Lesson 1 of spoken unit 1 read through in all three role-play rounds, if pause then paused
     * during the learner's first line and continued; ends on the result screen.
     */
    private static AppDriver rolePlay(String phone, boolean pause) {
        AppDriver app = english(phone).click("two_img_spoken").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).pickRow("test_spoken_recyclerView", 0).waitFor(PrepareReadActivity.class).waitMs(800);
        app.click("tv_go").waitMs(4000);
        for (int i = 0; i < 20 && !(app.current() instanceof TestPolePlayRerultNewActivity); i++) {
            // the learner's lines: stopping each recording has the evaluator score it
            if (app.find("img_voicLine").isShown() && pause) {
                app.click("tvLeftTitle").click("tv_cancel");
                pause = false;
            } else if (app.find("img_voicLine").isShown()) {
                assertTrue("the lines or the line-done control lie off the screen", onScreen(app.find("spoken_recyclerView")) && onScreen(app.find("voicLine")) && onScreen(app.find("img_voicLine")));
                app.click("img_voicLine");
            }
            app.waitMs(1500);
        }
        return app.waitFor(TestPolePlayRerultNewActivity.class).waitMs(1000);
    }

    /** The view has a size and lies within the screen. */
    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getHeight() > 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    @Test
    public void rolePlayIsPublishedAndListedInMyWorks() {
        AppDriver app = rolePlay("13900000022", false);
        // the ranking shows the role play's time, as counted while it was played
        int secs = SharedPreferencesUtil.getInt(app.current(), "SP_TEST_ROLE_PLAY" + app.current().getIntent().getIntExtra("sle_id", -1) + "currentTime", 0);
        assertTrue(secs > 0);
        app.click("tv_ranking").waitFor(RankActivity.class).waitMs(800);
        assertShows(app, String.format("时长：%02d:%02d", secs / 60, secs % 60));
        app.back().waitMs(300).click("tv_publishing").waitMs(500);
        home(app).pickRow("special_recyclerView", 7).waitFor(EnglishMyWorksActivity.class).waitMs(800);
        assertShows(app, "撤销发布");
        // the coloured box carries its word
        assertEquals(app.find("rl_add"), app.find("tv_add").getParent());
        app.click("tv_add").waitMs(500).back().waitMs(300).pickRow("special_recyclerView", 7).waitFor(EnglishMyWorksActivity.class).waitMs(800);
        assertShows(app, "发布");
    }

    @Test
    public void rolePlayPerformanceReviewShowsTheSentences() {
        AppDriver app = rolePlay("13900000023", true);
        // the line paused and recorded again scored once
        assertShows(app, "80");
        assertFalse(app.describe(), app.texts().contains("160分"));
        app.click("re_score_detail").waitFor(PerformanceReviewActivity.class).waitMs(800);
        assertShows(app, "Hello, I'm Sarah.");
        assertShows(app, "80分");
        // only the chosen line unfolds its controls and labelled scores
        ViewGroup rows = (ViewGroup) app.find("recyclerView");
        int open = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            open += rows.getChildAt(i).findViewById(R.id.ll_control).isShown() ? 1 : 0;
        }
        assertTrue(app.describe(), rows.getChildCount() > 1 && open == 1);
        assertShows(app, "完整度");
    }

    @Test
    public void publishedWorkIsAmongGoodWorksAndCanBeLiked() {
        AppDriver app = rolePlay("13900000024", false).click("tv_publishing").waitMs(500).back().waitMs(300);
        app.pickRow("test_spoken_recyclerView", 0).waitFor(PrepareReadActivity.class).click("tv_good_works").waitMs(1000);
        app.pickRow("swipeRefresh_recyclerView", 0).waitFor(GoodWorksDetailActivity.class).waitMs(800);
        // the user's own lines as read, with the evaluator's scores
        assertShows(app, "Hello, I'm Sarah.");
        assertShows(app, "80分");
        app.click("tv_like").waitMs(500);
        assertShows(app, "已点赞");
        assertShows(app, "1");
        // reopened: the like kept, a second listen counted
        app.back().waitMs(300).pickRow("swipeRefresh_recyclerView", 0).waitFor(GoodWorksDetailActivity.class).waitMs(800);
        assertShows(app, "已点赞");
        assertShows(app, "2");
        // 加好友 on the row follows the work's author
        app.back().waitMs(300).click("tv_add").waitMs(500);
        while (!(app.current() instanceof TabActivity)) {
            app.back().waitMs(300);
        }
        app.click("rbMine").waitMs(1000);
        assertEquals("1", ((TextView) app.find("tv_attention_number")).getText().toString());
    }

    @Test
    public void wordCardIsScoredAndOpensSyllableDetail() {
        AppDriver app = english("13900000118").click("two_img_word").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).click("buttom_word_study_tv").waitFor(WordDetailListActivity.class).waitMs(800);
        // the card has room; the voice line shows only while recording
        assertTrue("the card has no room or the voice line shows before recording", app.find("v_viewpager").getHeight() > 0 && !app.find("voicLine").isShown());
        app.click("img_record_sound").waitMs(300);
        assertTrue("the voice line has no size", app.find("voicLine").getHeight() > 0);
        app.click("voicLine").waitMs(800);
        assertShows(app, "80");
        // 录音 again asks first; 取消 keeps the 80 and leaves the card's controls usable
        app.click("img_record_sound").waitMs(300).clickText("取消").waitMs(300);
        assertTrue(app.describe(), app.find("img_next_pager").isClickable() && app.find("tv_jiuyin_detail").isClickable());
        app.click("tv_jiuyin_detail").waitFor(SyllDetailActivity.class).waitMs(800);
        assertShows(app, "苹果");
        assertTrue("the play-mine control draws nothing", ((ImageView) app.find("img_record_sound")).getDrawable() != null);
        // the next word, never recorded, is recorded with no high-score warning
        app.back().waitMs(300).click("img_next_pager").waitMs(300).click("img_record_sound").waitMs(300);
        assertFalse(app.describe(), app.describe().contains("你已获得80分以上的高分"));
    }

    /** Logs in, shows the English page of Home and opens item n of its module grid. */
    private static AppDriver module(String phone, int n) {
        return english(phone).pickRow("special_recyclerView", n).waitMs(800);
    }

    /** 录音 shows its placeholder and no voice line shows before recording. */
    private static void assertRecordReady(AppDriver app) {
        assertEquals(R.mipmap.word_detail_record, shadowOf(((ImageView) app.find("img_record_sound")).getDrawable()).getCreatedFromResId());
        assertFalse(app.describe(), app.find("voicLine").isShown());
    }

    @Test
    public void phoneticChartOpensASymbolToStudy() {
        AppDriver app = module("13900000026", 0);
        assertTrue(app.describe(), app.current() instanceof InternationalActivity);
        assertShows(app, "单元音");
        app.pickRow("rv_list", 1).waitFor(StudySoundmarkActivity.class).waitMs(500);
        assertShows(app, "sheep  绵羊");
        app.click("tv_one_next").waitMs(300);
        assertShows(app, "2/8");
        for (int page = 3; page <= 8; page++) {
            app.click("tv_next").waitMs(300);
            if (page == 3) {
                assertRecordReady(app);
                app.click("img_record_sound").waitMs(1500).click("voicLine").waitMs(300); // the line shows on 录音 and stops it
                assertFalse(app.find("voicLine").isShown());
                // paused while recording: on return the line still shows and a tap on it hides it
                app.click("img_record_sound").waitMs(500).leaveAndReturn().click("voicLine").waitMs(300);
                assertFalse(app.find("voicLine").isShown());
            } else if (page == 5 || page == 6) {
                // rows of words only, the chosen row's words on its box, and the pages fill the screen below the bar
                assertEquals(1, ((ViewGroup) app.find("ll_root").getParent()).getChildCount());
                assertEquals(R.id.ll_root, ((View) app.find("tv_en").getParent()).getId());
                assertTrue("the pages get " + app.find("sdmark_myviewpager").getHeight() + " px", app.find("sdmark_myviewpager").getHeight() * 2 > app.find("sdmark_myviewpager").getRootView().getHeight());
                if (page == 6) {
                    assertRecordReady(app); // the page's own 录音
                }
            }
        }
        assertShows(app, "8/8");
    }

    @Test
    public void phoneticPracticeOpens() {
        AppDriver app = module("13900000028", 0).click("rl_compare_header").pickRow("rv_compare", 0).waitFor(DoSoundmarkActivity.class).waitMs(500);
        assertShows(app, "iː发音");
        assertShows(app, "ɪ发音");
        assertRecordReady(app);
        // Record, play it back and move on two pages at once: the playback ends past the page's view.
        app.click("img_record_sound").waitMs(1500).click("voicLine").waitMs(300).click("img_play_record_sound");
        app.click("tv_one_next").click("tv_next").waitMs(3000);
        assertShows(app, "3/4");
        assertShows(app, "提交");
        // submitted there and on the last page, then back: that page is to be submitted again, not finished
        app.click("tv_next").click("tv_next").waitMs(300).click("tv_next").click("tv_last").waitMs(300);
        assertShows(app, "3/4");
        assertTrue(app.describe(), app.texts().contains("提交") && !app.texts().contains("完成"));
        // the user turns the device: the practice stays open
        assertTrue(app.describe(), app.rotate().current() instanceof DoSoundmarkActivity);
    }

    /** The first book the home's 学习记录 shows. */
    private static String lastRead(AppDriver app) {
        return app.texts().get(app.texts().indexOf("学习记录") + 1);
    }

    @Test
    public void pictureBookHomeShowsRecordAndBooksByGrade() {
        // another account read book 2: each account's record is its own
        AppDriver.server().addUser("13900000129", "123456");
        AppDriver.server().post("13900000129", "/english/get_picture_book_xml_json/", "{\"pb_id\":2}");
        AppDriver app = module("13900000029", 1);
        assertFalse(app.describe(), app.texts().contains("学习记录"));
        app.click("ll_1").waitFor(PictureBookClassActivity.class).waitMs(800);
        assertShows(app, "英语名称1");
        // a book read shows in 学习记录 at once, back on the home: only it, then the next one read first
        app.pickRow("swipeRefreshRecyclerView", 0).waitFor(ClickPictureBookActivity.class).waitUncovered().rotate().waitUncovered().back().back().waitMs(800);
        assertEquals(app.describe(), "英语名称1", lastRead(app));
        assertFalse(app.describe(), app.texts().contains("英语名称2"));
        app.click("go_search").waitMs(800).type("search_edittext", "名称2");
        app.find("search_edittext").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.waitFor(SearchResultActivity.class).waitMs(800).pickRow("swipeRefreshRecyclerView", 0).waitFor(ClickPictureBookActivity.class).waitUncovered().back().waitMs(800);
        assertEquals(app.describe(), "英语名称2", lastRead(app));
        // a known series' detail: 返回 leaves it
        app.click("ll_2").waitFor(PictureBookKnownSeriesActivity.class).waitMs(800).pickRow("recyclerview", 0).waitFor(KnownSeriesDetailActivity.class).waitMs(800);
        app.click("img_finish").waitMs(300);
        assertTrue(app.describe(), app.current() instanceof PictureBookKnownSeriesActivity);
    }

    @Test
    public void pictureBookSearchFindsByNameAndOpensTheBook() {
        AppDriver app = module("13900000030", 1).click("go_search").waitMs(800);
        app.type("search_edittext", "名称2");
        app.find("search_edittext").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.waitFor(SearchResultActivity.class).waitMs(800);
        assertShows(app, "英语名称2");
        assertFalse(app.describe(), app.texts().contains("英语名称3"));
        app.pickRow("swipeRefreshRecyclerView", 0).waitFor(ClickPictureBookActivity.class).waitMs(800).waitUncovered();
        assertShows(app, "1/3");
        // a touch on the page's hot-spot gives its sentence
        View page = app.find("anchor_iv");
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        assertEquals("小猫在睡觉。", ((TextView) app.find("tv_chinese")).getText().toString());
        // dubbing dubs the page showing, also when opened again on another page
        app.click("img_record").waitMs(300).back().page("viewpager", 1).waitMs(300).click("img_record").waitMs(300);
        assertShows(app, "1/1  小狗在跑步。");
        // my reading, recorded, plays back
        app.clickText("录音").waitMs(500).clickText("停止").clickText("回放");
        assertNotEquals("请先录音", app.latestToast());
    }

    @Test
    public void lockedPictureBookShowsTheVipGate() {
        AppDriver app = module("13900000131", 1).click("go_search").waitMs(800);
        app.type("search_edittext", "英语");
        app.find("search_edittext").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.waitFor(SearchResultActivity.class).waitMs(800).pickRow("swipeRefreshRecyclerView", 1).waitMs(300);
        assertShows(app, "该内容为会员专享\n开通会员即可学习全部内容");
    }

    @Test
    public void childSongsListAndPlayASong() {
        AppDriver app = module("13900000032", 2);
        assertShows(app, "chinese_name 1");
        app.pickRow("song_recyclerview", 0).waitFor(SongPlayingActivity.class);
        assertShows(app, "英语名称1");
        // the menu's songs, in the right-hand drawer; in single-song mode the last song repeats
        app.click("playing_mode").click("tvRightTitle").waitMs(500).pickRow("right_recyclerView", 2).waitMs(3000);
        assertTrue(app.describe(), app.current() instanceof SongPlayingActivity);
        assertShows(app, "英语名称3");
        // my singing, recorded, is kept for the song and plays
        app.click("playing_open").waitMs(800).click("playing_record").waitMs(500).click("re_voicLine");
        // read as the tap ends: a reload of the song repeating in single-song mode, still on its
        // way, would show the song's icons again
        app.find("playing_play_record").performClick();
        assertEquals(R.mipmap.sgs_98, shadowOf(((ImageView) app.find("playing_play_record")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void phonicsSetPlaysItsVideos() {
        // another user watched the set's first video
        AppDriver.server().addUser("13900000134", "123456");
        AppDriver.server().post("13900000134", "/english/post_read_phonics_book/", "{\"pid\":\"1\",\"is_read\":\"1\"}");
        AppDriver app = module("13900000034", 4).pickRow("recyclerview", 0).waitFor(VideoPlayingActivity.class).waitMs(800);
        assertShows(app, "英语名称1");
        assertFalse(app.describe(), app.texts().contains("已看完"));
        // played to its end (10 s), it reads 已看完, and still does when the set is opened again; the next set's first video not
        app.waitMs(10500).back().waitMs(500).pickRow("recyclerview", 0).waitFor(VideoPlayingActivity.class).waitMs(800);
        assertEquals(app.describe(), "已看完", app.texts().get(app.texts().indexOf("时长：00:01") + 1));
        assertEquals(app.describe(), 1, java.util.Collections.frequency(app.texts(), "已看完"));
        app.back().waitMs(500).pickRow("recyclerview", 1).waitFor(VideoPlayingActivity.class).waitMs(800);
        // the second set's chapter list
        assertEquals(app.describe(), "英语名称2", app.texts().get(0));
        assertFalse(app.describe(), app.texts().contains("已看完"));
    }

    @Test
    public void knowledgePointTestIsScored() {
        AppDriver app = module("13900000035", 3).pickRow("recyclerview", 0).waitFor(KnowledgePointDetailActivity.class).waitMs(800);
        assertShows(app, "共1题");
        app.click("btn_start").waitMs(800).pickRow("recyclerView", 0).click("btn_commit");
        app.waitFor(SpecialTestResultActivity.class).waitMs(800);
        assertShows(app, "（共1题，答对1题）");
        app.pickRow("result_recyclerView", 0).waitFor(SpecialAnalysisActivity.class).waitMs(500);
        assertTrue(EnglishTest.parsingSheet(app).contains("主语 I 用 am"));
    }
}

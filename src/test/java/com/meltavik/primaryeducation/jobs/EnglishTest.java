package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltavik.primaryeducation.activity.AnalysisAnswerActivity;
import com.meltavik.primaryeducation.activity.ErrorAnalysisActivity;
import com.meltavik.primaryeducation.activity.ErrorQuestionActivity;
import com.meltavik.primaryeducation.activity.NewWordActivity;
import com.meltavik.primaryeducation.activity.ParentsCenterActivity;
import com.meltavik.primaryeducation.activity.PrepareReadActivity;
import com.meltavik.primaryeducation.activity.TestResultActivity;
import com.meltavik.primaryeducation.activity.WordDetailListActivity;
import com.meltavik.primaryeducation.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the English section: unit tests, words, dictation, spoken English, error book, report. */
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
        AppDriver app = english(phone).click("two_img_test").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).pickRow("test_unit_recyclerView", 0).waitMs(800);
        app.pickRow("recyclerView", option).click("btn_commit");
        return app.waitFor(TestResultActivity.class).waitMs(800);
    }

    @Test
    public void unitTestRightAnswerIsScoredByTheServer() {
        AppDriver app = takeLessonOne("13900000016", 0);
        assertShows(app, "（共1题，答对1题）");
    }

    @Test
    public void finishedTestOpensQuestionAnalysis() {
        AppDriver app = takeLessonOne("13900000017", 1);
        assertShows(app, "（共1题，答对0题）");
        app.pickRow("result_recyclerView", 0).waitFor(AnalysisAnswerActivity.class).waitMs(500);
        assertShows(app, "B");
        assertShows(app, "A. apple");
    }

    @Test
    public void wrongAnswerGoesToTheErrorBookAndCanBeDeleted() {
        AppDriver app = takeLessonOne("13900000036", 2).back().back().back().waitMs(300);
        app.pickRow("special_recyclerView", 5).waitFor(ErrorQuestionActivity.class).waitMs(800);
        assertShows(app, "This is an ▁▁.");
        app.pickRowIn("swipeRefreshRecyclerView", 0).waitFor(ErrorAnalysisActivity.class).waitMs(500);
        assertShows(app, "an 后接元音开头的 apple");
        app.click("tvRightTitle").click("comfirm").waitMs(800).back().waitMs(300);
        app.pickRow("special_recyclerView", 5).waitFor(ErrorQuestionActivity.class).waitMs(800);
        assertFalse(app.describe(), app.texts().contains("This is an ▁▁."));
    }

    @Test
    public void unitWordsOpenAsCardsAndGoToTheNewWordBook() {
        AppDriver app = english("13900000018").click("two_img_word").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800);
        System.out.println(app.tree());
        app.click("buttom_word_study_tv").waitFor(WordDetailListActivity.class).waitMs(800);
        assertShows(app, "apple");
        app.click("img_add").waitMs(500);
        System.out.println(app.describe());
        app.back().back().back().waitMs(300).pickRow("special_recyclerView", 6).waitFor(NewWordActivity.class).waitMs(800);
        assertShows(app, "apple");
    }

    @Test
    public void spokenLessonShowsItsSentences() {
        AppDriver app = english("13900000021").click("two_img_spoken").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800);
        System.out.println(app.tree());
        app.pickRow("test_spoken_recyclerView", 0).waitFor(PrepareReadActivity.class).waitMs(800);
        System.out.println(app.tree());
        assertShows(app, "Hello, I'm Sarah.");
    }

    @Test
    public void reportShowsTheExamHistory() {
        AppDriver app = takeLessonOne("13900000037", 0).back().back().back().waitMs(300).click("ll_report").waitFor(ParentsCenterActivity.class).waitMs(800);
        assertShows(app, "100分");
    }
}

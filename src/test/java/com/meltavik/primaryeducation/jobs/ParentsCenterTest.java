/*
 * Drives the app through AppDriver, as a user would, to make study records and then opens the
 * parents' centre tab to check what its monthly report shows. Each test logs in with its own phone
 * number, so the accounts it adds on the shared test server don't mix with those of other tests.
 * Records are made either through the screens (a test, an oral drill, downloads) or by posting
 * straight to the server. The report is then read through the HomeViews helpers inside
 * ParentsCenterFragment, after tapping a subject button (btn_math, btn_english, btn_chinese) where
 * that subject's figures are needed.
 */
package com.meltavik.primaryeducation.jobs;

import static com.meltavik.primaryeducation.jobs.HomeViews.in;
import static com.meltavik.primaryeducation.jobs.HomeViews.text;
import static com.meltavik.primaryeducation.jobs.HomeViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltavik.primaryeducation.activity.ChineseAllTestDetailActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.TestResultActivity;
import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseTestResultActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.fragment.ParentsCenterFragment;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.mathmodels.oralmodel.activity.MathOralResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the parents' centre: the monthly report, its records, the expert consultation. */
@RunWith(RobolectricTestRunner.class)
public class ParentsCenterTest {

    /**
     * Logs in (adding the account if it is new) and taps the parents' centre tab; the 1 s wait
     * runs the main looper so the report's network answers arrive before a test reads it.
     */
    private static AppDriver openReport(String phone) {
        AppDriver app = AppDriver.launchLoggedIn(phone).waitMs(500);
        return app.click("rbParentsCenter").waitMs(1000);
    }

    @Test
    public void monthlyReportShowsTotalsAndEachSubject() {
        // a phonics video watched to its end (only its end is posted)
        AppDriver.server().addUser("13900000711", "123456");
        // Posted to the server as this user rather than played in the app; the English phonics
        // count read below must show it as 1.
        AppDriver.server().post("13900000711", "/english/post_read_phonics_book/", "{\"pid\":\"1\",\"is_read\":\"1\"}");
        // two math test papers downloaded before the report is first opened
        AppDriver app = AppDriver.launchLoggedIn("13900000711").waitMs(500).page("v_pager", 2).waitMs(800).pickRow("special_recyclerView", 4).waitMs(800);
        // Row taps, one Back and a further row tap, each followed by a wait so the download
        // answers arrive; the math download count that results is checked as 2 below.
        app.pickRow("recyclerView", 0).pickRow("recyclerView", 1).waitMs(1000).back().waitMs(300).pickRow("recyclerView", 2).waitMs(1000);
        // Two Backs return to the tabs screen, which the parents' centre tab button needs.
        app.back().waitMs(300).back().waitMs(300).click("rbParentsCenter").waitMs(1000);
        // a new account's first start posts no time studied: no day studied this month
        assertEquals("0", text(app, "tv_total_day"));
        // nothing done yet: no questions, no records to analyse
        assertEquals("0", text(app, "tv_total_topic_number"));
        assertEquals("本月还没有练习记录", text(app, "tv_analysis"));
        // Before any subject button is tapped the report shows this label; btn_math then switches
        // the section before its label and download count are read.
        assertTrue(texts(app, ParentsCenterFragment.class).contains("口语评测"));
        app.click("btn_math");
        assertTrue(texts(app, ParentsCenterFragment.class).contains("口算训练"));
        assertEquals("2", text(app, "tv_math_paper_download_number"));
        app.click("btn_english");
        assertEquals("1", text(app, "tv_english_phonics_number"));
        // each count with its label beside it
        assertTrue(texts(app, ParentsCenterFragment.class).contains("自然拼读视频数："));
    }

    @Test
    public void recordFromTheReportOpensItsResult() {
        // Takes one English test through the screens, picking row 0 and committing, and waits for
        // the result screen.
        AppDriver app = AppDriver.launchLoggedIn("13900000721").page("v_pager", 1).waitMs(800).click("two_img_test").waitMs(800);
        app.pickRow("test_recyclerView", 0).waitMs(800).pickRow("test_unit_recyclerView", 0).waitMs(800);
        app.pickRow("recyclerView", 0).click("btn_commit").waitFor(TestResultActivity.class).waitMs(800);
        // Back is pressed until the tabs screen is on top, however many screens the test flow
        // stacked above it.
        while (!(app.current() instanceof TabActivity)) {
            app.back();
        }
        app.click("rbParentsCenter").waitMs(1000);
        // the user's own English test of this month, opened by the id the server kept it under
        assertTrue(texts(app, ParentsCenterFragment.class).contains("100分"));
        assertEquals("1", text(app, "tv_total_topic_number"));
        assertEquals("1", text(app, "tv_total_day"));
        // One test at full marks gives one practice and an average of 100.
        assertEquals("本月练习【1】次，平均【100】分", text(app, "tv_analysis"));
        // The view is clicked directly rather than through AppDriver.click, so no check that a
        // finger can reach it is made; the waitFor that follows runs the looper so the opened
        // screen is built.
        in(app, ParentsCenterFragment.class, "tv_detail").performClick();
        app.waitFor(TestResultActivity.class).waitMs(800);
        // describe() is the failure message: the screen's class, its texts and any toasts not yet
        // printed.
        assertTrue(app.describe(), app.texts().contains("（共1题，答对1题）"));
    }

    @Test
    public void oralDrillFromTheReportOpensWithItsTotal() {
        AppDriver app = AppDriver.launchLoggedIn("13900000722").page("v_pager", 2).waitMs(800).click("two_img_spoken").waitMs(800);
        // 6+3 answered 9 (right), 7-2 answered 4 (wrong) then 5
        app.click("btn_commit").waitMs(800).pickRow("recyclerview", 10).waitMs(500).pickRow("recyclerview", 4).waitMs(100).pickRow("recyclerview", 5);
        // Waits for the drill's result screen before backing out twice to the tabs.
        app.waitFor(MathOralResultActivity.class).waitMs(500);
        app.back().waitMs(300).back().waitMs(300).click("rbParentsCenter").waitMs(1000).click("btn_math").waitMs(500);
        in(app, ParentsCenterFragment.class, "tv_detail").performClick();
        app.waitFor(MathOralResultActivity.class).waitMs(800);
        // Two questions were answered, so the total reads 2.
        assertEquals("共2题，答对", text(app, "tv_total_topic_num"));
    }

    @Test
    public void allRecordsOfAKindAreListed() {
        AppDriver app = ChineseTest.beforeTest("13900000731", 0, 0);
        // With the test beforeTest leaves done, two more runs make three; each run answers two
        // questions with option 0 and waits for its result screen.
        for (int i = 0; i < 2; i++) {
            app.click("btn_do_again").waitFor(PricticeBeforeActivity.class).waitMs(500);
            ChineseTest.choose(app, 0);
            ChineseTest.choose(app, 0);
            app.waitFor(ChineseTestResultActivity.class).waitMs(1000);
        }
        app.back().waitMs(300).click("rbParentsCenter").waitMs(1000).click("btn_chinese");
        texts(app, ParentsCenterFragment.class);
        // the user's three Chinese tests of this month: "more" shows
        assertTrue(in(app, ParentsCenterFragment.class, "tv_more").isShown());
        in(app, ParentsCenterFragment.class, "tv_more").performClick();
        app.waitFor(ChineseAllTestDetailActivity.class).waitMs(800);
        // the user's tests, under the day they were taken
        assertTrue(text(app, "tv_date").startsWith("20"));
    }

    @Test
    public void consultExpertOpensTheWebPage() {
        // Only the consult button is used, so the report is opened for a fresh account with no
        // records.
        AppDriver app = openReport("13900000741");
        app.click("btn_consult_expert").waitFor(WebViewActivity.class);
        assertTrue(app.texts().contains("咨询教育专家"));
    }
}

/*
 * Robolectric tests that start the app as a logged-in user and check the home tab screen: the tab
 * bar and its back-press dialog, the Chinese, English and math pages of the v_pager pager,
 * textbook choice, and the point-read tab where books are added, read and removed. Each test
 * launches with a different phone number, and the point-read tests share pointReadWithABook to
 * reach a tab holding one Chinese book. HomeViews.text reads a view by id, and HomeViews.in is
 * used where several fragments hold a view with the same id.
 */
package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.meltavik.primaryeducation.jobs.HomeViews.in;
import static com.meltavik.primaryeducation.jobs.HomeViews.text;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiActivity;
import com.meltavik.primaryeducation.activity.ChoosePublishClassActivity;
import com.meltavik.primaryeducation.activity.ClassClickSelectActivity;
import com.meltavik.primaryeducation.activity.ClickReadActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.SynchroTestActivity;
import com.meltavik.primaryeducation.fragment.ClickReadFragment;
import com.meltavik.primaryeducation.fragment.click.ClickBookChineseFragment;
import com.meltavik.primaryeducation.fragment.click.ClickBookEnglishFragment;
import com.meltavik.primaryeducation.fragment.home.HomeMathFragment;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.LookVideoDoTopicListActivity;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs of the home tabs: tab bar, subject pages, textbook choice, point-read tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void tabBarUploadsYesterdaysStudyTimeWhichTheReportCounts() {
        // 20 minutes studied yesterday, kept on the device until the next day's start
        SharedPreferencesUtil.putInt(RuntimeEnvironment.getApplication(), TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -1), 1200);
        // The count is stored before launch, so it is already on the device when the tab screen
        // starts; 1200 is seconds, which the report later shows as 20 minutes.
        AppDriver app = AppDriver.launchLoggedIn("13900000901").waitMs(800);
        // save_local_time equal to today shows that the start-of-day step has run for this day.
        assertEquals(TimeUtils.getMonthDayTime(), SharedPreferencesUtil.getString(app.current(), "save_local_time", ""));
        // The point-read tab stays hidden on this first start; pointReadWithABook starts the app a
        // second time to reach it.
        assertEquals(View.GONE, app.find("rbClickRead").getVisibility());
        app.click("rbClass").waitMs(800);
        assertTrue(app.texts().contains("加入班级"));
        app.click("rbParentsCenter").waitMs(800);
        // yesterday's minutes count for yesterday: on the 1st that is last month, not the month shown
        String today = TimeUtils.getMonthDayTime();
        // The test takes the date's first three characters as its month part: if yesterday's
        // string starts with them, the 1200 s seeded above belong to this month and the report
        // reads 20; on the first of a month they belong to the month before and it reads 0.
        boolean sameMonth = TimeUtils.timeAddSubtract2(today, -1).startsWith(today.substring(0, 3));
        assertEquals(sameMonth ? "20" : "0", text(app, "tv_total_study_time"));
    }

    @Test
    public void backOnTheTabsAsksBeforeLeavingTheApp() {
        AppDriver app = AppDriver.launchLoggedIn("13900000908").waitMs(500);
        Activity tabs = app.current();
        // Back on the tab screen opens a confirm dialog rather than finishing the activity.
        app.back();
        assertTrue(app.texts().contains("确定要退出app吗"));
        assertFalse(tabs.isFinishing());
        app.click("comfirm");
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void pickingATextbookShowsItOnHome() {
        AppDriver app = AppDriver.launchLoggedIn("13900000902").waitMs(800);
        Activity tabs = app.current();
        app.click("textbook_tv").waitFor(ChoosePublishClassActivity.class).waitMs(500);
        app.pickRow("recyclerView_left", 1).waitMs(500);
        // Left row 1 and then right row 0 give the Chinese book 三年级上册（北师大版）, and picking it
        // returns to TabActivity.
        app.pickRow("recyclerView_right", 0).waitFor(TabActivity.class).waitMs(500);
        assertEquals("语文 三年级上册（北师大版）", text(app, "chinese_class_grade"));
        // The same tab activity is still current, so the choice returns to it instead of opening a
        // new one.
        assertSame(tabs, app.current());
        // the next start names it over the Chinese page
        app = app.restart().waitFor(TabActivity.class).waitMs(800);
        // After a restart the stored choice is read back and shown in textbook_tv.
        assertEquals("语文 三年级上册（北师大版）", text(app, "textbook_tv"));
    }

    @Test
    public void englishHomeShowsTheTextbookAndOpensItsModules() {
        AppDriver app = AppDriver.launchLoggedIn("13900000903").waitMs(800);
        // Pager position 1 holds the English page; position 2 holds math.
        app.page("v_pager", 1).waitMs(500);
        assertEquals("英语 三年级上册（人教版）", text(app, "one_class_grade"));
        app.click("two_img_test").waitFor(SynchroTestActivity.class);
        assertTrue(app.current() instanceof SynchroTestActivity);
    }

    @Test
    public void chineseHomeShowsTheLessonAndOpensItsModules() {
        AppDriver app = AppDriver.launchLoggedIn("13900000904").waitMs(800);
        assertEquals("第1课 秋天", text(app, "tv_lesson_name"));
        assertEquals("语文 三年级上册（人教版）", text(app, "chinese_class_grade"));
        app.click("iv_chinese_shici").waitFor(ChineseShiCiActivity.class);
        assertTrue(app.current() instanceof ChineseShiCiActivity);
    }

    @Test
    public void mathHomeShowsTheTextbookAndOpensItsEntries() {
        AppDriver app = AppDriver.launchLoggedIn("13900000905").waitMs(800);
        app.page("v_pager", 2).waitMs(500);
        // The English page holds a one_class_grade view too, so the view is looked up inside
        // HomeMathFragment instead of by id alone.
        assertEquals("数学 三年级上册（人教版）", ((TextView) in(app, HomeMathFragment.class, "one_class_grade")).getText().toString());
        in(app, HomeMathFragment.class, "two_img_word").performClick();
        app.waitFor(LookVideoDoTopicListActivity.class);
        assertTrue(app.current() instanceof LookVideoDoTopicListActivity);
    }

    /** The second start of a user (the server's user turns point-read on), a Chinese book added on the point-read tab. */
    private static AppDriver pointReadWithABook(String phone) {
        // This launch logs the user in and counts as the first start; its driver is not kept.
        AppDriver.launchLoggedIn(phone);
        // A launch without a phone number is the same user's second start, on which rbClickRead
        // can be tapped.
        AppDriver app = AppDriver.launch().waitFor(TabActivity.class).waitMs(500);
        app.click("rbClickRead").waitMs(800);
        app.click("re_add").waitFor(ClassClickSelectActivity.class).waitMs(500);
        // Row 0 of class_recyclerView is picked, and btn_commit adds that book and returns to
        // TabActivity.
        app.pickRow("class_recyclerView", 0).click("btn_commit").waitFor(TabActivity.class).waitMs(300);
        return app.click("rbClickRead").waitMs(800);
    }

    @Test
    public void pointReadTabAddsABookAndReadsIt() {
        AppDriver app = pointReadWithABook("13900000906");
        // The list holds one tile per book plus the add tile: 1 book + 1 = 2.
        assertEquals(2, ((RecyclerView) app.find("add_recyclerView")).getAdapter().getItemCount());
        // the English page lists English books only: just its add tile
        assertEquals(1, ((RecyclerView) in(app, ClickBookEnglishFragment.class, "add_recyclerView")).getAdapter().getItemCount());
        app.click("img_content").waitFor(ClickReadActivity.class).waitMs(800).waitUncovered();
        // the page of the book and its catalogue of three entries, as the server holds them
        View page = app.find("anchor_iv");
        assertEquals(3, ((RecyclerView) app.find("right_recyclerView")).getAdapter().getItemCount());
        // a touch in the middle of the page lands on its second hot-spot, which reads its sentence
        app.touch("anchor_iv", page.getWidth() / 2f, page.getHeight() / 2f);
        assertTrue(app.describe(), app.texts().contains("chinese_text 2"));
        // the book runs to page 24; page 22 is for members: the VIP dialog, and back to page 19
        app.page("v_viewpager", 21).waitMs(1000);
        assertTrue(app.describe(), app.texts().contains("该内容为会员专享\n开通会员即可学习全部内容"));
        // Pager positions count from 0: position 21 is page 22, and position 18 is page 19.
        assertEquals(18, ((ViewPager) app.find("v_viewpager")).getCurrentItem());
    }

    @Test
    public void pointReadTabRemovesABook() {
        AppDriver app = pointReadWithABook("13900000907");
        // textbook_tv puts the point-read page into edit mode, which exposes img_delete on the
        // book; it reads 编辑 again once the book is gone.
        in(app, ClickReadFragment.class, "textbook_tv").performClick();
        app.waitMs(100);
        // img_delete is looked up inside ClickBookChineseFragment because the Chinese and English
        // book pages share view ids.
        in(app, ClickBookChineseFragment.class, "img_delete").performClick();
        app.waitMs(800);
        // With its one book removed, only the add tile is left.
        assertEquals(1, ((RecyclerView) app.find("add_recyclerView")).getAdapter().getItemCount());
        assertEquals("编辑", ((TextView) in(app, ClickReadFragment.class, "textbook_tv")).getText().toString());
    }
}

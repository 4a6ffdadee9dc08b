/*
 * Checks two flows through the app under Robolectric: following a classmate from a unit test's
 * ranking, and the study-time count with its daily upload. The first arranges a classmate's test
 * result on the fake server, then submits the same test in the app to reach the ranking list. The
 * second seeds yesterday's seconds in preferences, launches the app, and then drives TimerService
 * by hand to count today's time.
 */
package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseTestResultActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseUnitTestListActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.service.TimerService;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Other jobs: following from a leaderboard, study-time tracking and its daily upload. */
@RunWith(RobolectricTestRunner.class)
public class OtherTest {

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void followClassmateFromLeaderboard() {
        AppDriver.server().addUser("13900000032", "123456");
        // the classmate took the same unit test
        AppDriver.server().post("13900000032", "/chinese/post_history/", "{\"lid\":102,\"type\":0,\"result_list\":\"[]\"}");
        AppDriver app = AppDriver.launchLoggedIn("13900000031").waitMs(1000);
        // The row at adapter position 1 is clicked through its rl_status child, whose id is looked
        // up by name at run time.
        app.click("rl_unit_test").waitFor(ChineseUnitTestListActivity.class).waitMs(1000);
        ((RecyclerView) app.find("rv_unit_list")).findViewHolderForAdapterPosition(1).itemView
                .findViewById(app.current().getResources().getIdentifier("rl_status", "id", app.current().getPackageName())).performClick();
        app.waitFor(PricticeAfterOrUnitActivity.class).waitMs(800);
        ChineseTest.choose(app, 0);
        app.click("tv_answer_card").click("btn_submit");
        app.waitFor(ChineseTestResultActivity.class).waitMs(1500);
        // the ranking list is longer than the small screen shows: lay it out at full size
        View rank = app.find("recycler_view_rank");
        rank.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rank.layout(0, 0, 720, 1280);
        // Any row name with the user prefix other than the tester's own shows that the classmate
        // was ranked.
        assertTrue(app.texts().stream().anyMatch(t -> t.startsWith("用户") && !t.equals("用户0031")));
        // Two backs return to TabActivity, where the follow made from the ranking shows as 1.
        app.click("tv_add").waitMs(500).back().back().waitFor(TabActivity.class).click("rbMine").waitMs(1000);
        assertEquals("1", ((TextView) app.find("tv_attention_number")).getText().toString());
    }

    @Test
    public void studyTimeIsCountedByTheServiceAndYesterdaysPostedOnStart() {
        String today = TimeUtils.getMonthDayTime();
        // Seeds 300 seconds under yesterday's key, which launch is expected to send and mark as
        // done.
        SharedPreferencesUtil.putInt(ctx(), TimeUtils.timeAddSubtract2(today, -1), 300);
        AppDriver app = AppDriver.launchLoggedIn("13900000033").waitMs(1000);
        // the server took yesterday's 300 seconds: the day is marked as sent
        assertEquals(today, SharedPreferencesUtil.getString(ctx(), "save_local_time", ""));
        // and counts them for yesterday on the parents' report (on the 1st, last month's)
        app.click("rbParentsCenter").waitMs(1500);
        // Compares the first three characters of the two day strings to tell whether yesterday
        // falls in the current month: 300 seconds shows as 5 when it does, and as 0 when it fell
        // in the previous month.
        boolean sameMonth = TimeUtils.timeAddSubtract2(today, -1).startsWith(today.substring(0, 3));
        assertEquals(sameMonth ? "5" : "0", ((TextView) app.find("tv_total_study_time")).getText().toString());
        // Drains the started-service queue until the TimerService intent appears; if the queue
        // runs out, started becomes null and the loop throws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!started.getComponent().getClassName().equals(TimerService.class.getName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Builds the service from that intent, creates it, and starts it with flags 0 and startId
        // 1.
        Robolectric.buildService(TimerService.class, started).create().startCommand(0, 1);
        app.waitMs(2500);
        // After 2500 ms the service must have counted at least 2 seconds under today's key.
        assertTrue(SharedPreferencesUtil.getInt(ctx(), today, 0) >= 2);
    }
}

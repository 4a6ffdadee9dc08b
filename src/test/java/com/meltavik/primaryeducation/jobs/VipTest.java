/*
 * Checks the VIP gate and the VIP screens: a locked lesson or point-read page shows the gate text,
 * the VIP page shows plan prices and membership, and paying never completes, leaving an unpaid
 * order in the records. Membership is set on the test server with setVip before login, so the app
 * learns it from the server's answers. readCatalogueEntry serves both point-read tests, which
 * differ only in whether the account is VIP.
 */
package com.meltavik.primaryeducation.jobs;

import static com.meltavik.primaryeducation.jobs.HomeViews.tapShownRow;
import static com.meltavik.primaryeducation.jobs.HomeViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltavik.primaryeducation.activity.ClassClickSelectActivity;
import com.meltavik.primaryeducation.activity.ClickReadActivity;
import com.meltavik.primaryeducation.activity.OpenVipActivity;
import com.meltavik.primaryeducation.activity.OpenVipRecordActivity;
import com.meltavik.primaryeducation.activity.PayActivity;
import com.meltavik.primaryeducation.activity.PayFailActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of VIP: the gate on locked content, the plans, paying (never completes here), records. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Matched whole against texts(), which holds each TextView's full text, so the line break must
     * be kept.
     */
    private static final String GATE = "该内容为会员专享\n开通会员即可学习全部内容";

    @Test
    public void lockedLessonShowsTheVipGateWhichOpensTheVipPage() {
        AppDriver app = AppDriver.launchLoggedIn("13900000751").waitMs(800);
        app.click("tv_lesson_name");
        // A new account gets the gate on row 2 of this list.
        tapShownRow(app, "rec", 2);
        assertTrue(app.texts().contains(GATE));
        // clickText taps the view with exactly this text or its nearest clickable parent, refusing
        // it if a window covers it.
        app.clickText("开通会员").waitFor(OpenVipActivity.class);
        assertTrue(app.current() instanceof OpenVipActivity);
    }

    @Test
    public void vipPageShowsThePlansAndMembership() {
        AppDriver app = AppDriver.launchLoggedIn("13900000761").waitMs(500);
        app.click("rbMine").waitMs(500).click("re_open_vip").waitFor(OpenVipActivity.class).waitMs(800);
        // Prices show as decimal numbers; a new account has no membership label.
        assertEquals("25.0", text(app, "tv_onemonth_money"));
        assertEquals("268.0", text(app, "tv_year_money"));
        assertFalse(app.texts().contains("VIP会员"));
    }

    @Test
    public void vipPageShowsTheMembershipTheServerGave() {
        AppDriver.server().addUser("13900000762", "123456");
        AppDriver.server().setVip("13900000762", 1, "2027-12-01 10:00:00");
        AppDriver app = AppDriver.launchLoggedIn("13900000762").waitMs(500);
        app.click("rbMine").waitMs(500).click("re_open_vip").waitFor(OpenVipActivity.class).waitMs(800);
        // The membership set on the server shows, with the expiry it was given.
        assertTrue(app.texts().contains("VIP会员"));
        assertTrue(app.texts().contains("有效期至：2027-12-01 10:00:00"));
    }

    @Test
    public void payingWithAlipayEndsUnpaidAndKeepsTheUnpaidOrder() {
        AppDriver app = AppDriver.launchLoggedIn("13900000771").waitMs(500);
        app.click("rbMine").waitMs(500).click("re_open_vip").waitFor(OpenVipActivity.class).waitMs(800);
        // The year plan and Alipay are picked; paying can't complete in this run, so it ends on
        // the failure screen.
        app.click("ll_year").click("btn_open").waitFor(PayActivity.class).click("ll_ali").click("btn_open").waitFor(PayFailActivity.class);
        assertTrue(app.current() instanceof PayFailActivity);
        app.back().waitFor(OpenVipActivity.class).waitMs(500);
        assertFalse(app.texts().contains("VIP会员"));
        // The record keeps the unpaid year order at the price the plan showed.
        app.back().waitFor(TabActivity.class).click("ll_vip_record").waitFor(OpenVipRecordActivity.class).waitMs(500);
        assertTrue(app.texts().contains("12个月VIP会员"));
        assertTrue(app.texts().contains("268.0元"));
    }

    @Test
    public void payingWithWechatNeedsWechatAndKeepsTheUserUnpaid() {
        AppDriver app = AppDriver.launchLoggedIn("13900000772").waitMs(500);
        app.click("rbMine").waitMs(500).click("re_open_vip").waitFor(OpenVipActivity.class).waitMs(800);
        // With no WeChat on the device, paying by WeChat stops on the pay screen with a toast.
        app.click("btn_open").waitFor(PayActivity.class).click("ll_wchat").click("btn_open").waitMs(800);
        assertEquals("您未安装微信", app.latestToast());
        assertTrue(app.current() instanceof PayActivity);
    }

    @Test
    public void pointReadPagePastTheFreeOnesShowsTheVipGate() {
        assertTrue(readCatalogueEntry("13900000753").texts().contains(GATE));
    }

    @Test
    public void pointReadPagePastTheFreeOnesOpensForAVip() {
        // The same steps as the gate test, but the account is made VIP first, so the entry past
        // the free page opens.
        AppDriver.server().addUser("13900000754", "123456");
        AppDriver.server().setVip("13900000754", 1, "2027-12-01 10:00:00");
        AppDriver app = readCatalogueEntry("13900000754");
        assertFalse(app.texts().contains(GATE));
        assertTrue(app.current() instanceof ClickReadActivity);
    }

    /** A user's point-read book (added from the point-read tab), its catalogue's second entry (page 2, past the free page) tapped. */
    private static AppDriver readCatalogueEntry(String phone) {
        // After login the app is started again; the saved token takes this start straight to the
        // tabs screen.
        AppDriver.launchLoggedIn(phone);
        AppDriver app = AppDriver.launch().waitFor(TabActivity.class).waitMs(500);
        // Adds the first book of the class picker to the point-read shelf.
        app.click("rbClickRead").waitMs(800).click("re_add").waitFor(ClassClickSelectActivity.class).waitMs(500);
        app.pickRow("class_recyclerView", 0).click("btn_commit").waitFor(TabActivity.class).waitMs(300);
        // waitUncovered keeps a dialog over the reader from refusing the menu tap.
        app.click("rbClickRead").waitMs(800).click("img_content").waitFor(ClickReadActivity.class).waitMs(800).waitUncovered();
        // Row 1 of the catalogue is its second entry, page 2.
        return app.click("iv_menu").waitMs(500).pickRow("right_recyclerView", 1).waitMs(300);
    }
}

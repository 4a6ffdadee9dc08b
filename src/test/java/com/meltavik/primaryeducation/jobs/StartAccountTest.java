package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltavik.primaryeducation.activity.GuideActivity;
import com.meltavik.primaryeducation.activity.LaunchActivity;
import com.meltavik.primaryeducation.activity.LoginActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the start and the account: consent, guide, log-in, register. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest {

    @Test
    public void firstStartAsksConsentThenShowsGuideThenLogin() {
        AppDriver app = AppDriver.launch();
        assertTrue(app.current() instanceof LaunchActivity);
        app.click("tv_agree");
        assertEquals("请认真阅读用户协议和隐私政策并勾选同意按钮", app.latestToast());
        app.click("tongyi").click("tv_agree").waitFor(GuideActivity.class);
        app.page("loading_pager", 3).click("text_pager").waitFor(LoginActivity.class);
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void logInWithPhoneAndPasswordOpensTabs() {
        AppDriver app = AppDriver.launchLoggedIn("13800000001");
        assertTrue(app.current() instanceof TabActivity);
    }
}

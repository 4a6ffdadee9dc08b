/*
 * Covers the start of the app and the account screens: consent and guide on a first start, login
 * by phone and password, saved and expired tokens, guest and WeChat login, registration, password
 * reset and the agreement page. Most tests preset the preferences that mark consent given and the
 * guide seen, then start on the login screen. Accounts and SMS codes come from the test server
 * reached through AppDriver.server(). A test that launches twice keeps the preferences of its
 * first launch, which is how saved-token behaviour is checked. Messages are read from the latest
 * toast the app showed.
 */
package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.meltavik.primaryeducation.activity.BindPhoneActivity;
import com.meltavik.primaryeducation.activity.ForgetPsdActivity;
import com.meltavik.primaryeducation.activity.GuideActivity;
import com.meltavik.primaryeducation.activity.LaunchActivity;
import com.meltavik.primaryeducation.activity.LoginActivity;
import com.meltavik.primaryeducation.activity.RegisterActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs of the start and the account: consent, guide, log-in, register, guest, WeChat, reset, agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest {

    /** A later start with consent given and the guide seen, on the login screen. */
    private static AppDriver loginScreen() {
        // The preferences a first start would set: with them the launch skips the consent screen
        // and the guide.
        SharedPreferencesUtil.putBoolean(ctx(), "isFirst", false);
        SharedPreferencesUtil.putBoolean(ctx(), "user_is_agree_premission", true);
        // waitFor gives up after 10 s without failing, so the checks that follow catch a start
        // that didn't reach login.
        return AppDriver.launch().waitFor(LoginActivity.class).waitMs(500);
    }

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A missing key reads as the empty string, so callers can compare or call startsWith without a
     * null check.
     */
    private static String pref(String key) {
        return SharedPreferencesUtil.getString(ctx(), key, "");
    }

    @Test
    public void firstStartAsksConsentThenShowsGuideThenLogin() {
        // No preferences are preset here, so the launch shows the consent screen.
        AppDriver app = AppDriver.launch();
        assertTrue(app.current() instanceof LaunchActivity);
        // Agreeing before the tongyi box is ticked is refused with a toast.
        app.click("tv_agree");
        assertEquals("请认真阅读用户协议和隐私政策并勾选同意按钮", app.latestToast());
        app.click("tongyi").click("tv_agree").waitFor(GuideActivity.class);
        // Swiping the guide to page 3 shows text_pager, whose tap leads to login.
        app.page("loading_pager", 3).click("text_pager").waitFor(LoginActivity.class);
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void logInWithPhoneAndPasswordOpensTabs() {
        AppDriver app = AppDriver.launchLoggedIn("13800000001");
        assertTrue(app.current() instanceof TabActivity);
    }

    @Test
    public void wrongPasswordShowsServersMessage() {
        AppDriver.server().addUser("13900000002", "123456");
        AppDriver app = loginScreen();
        // The account was made with 123456, so this password doesn't match.
        app.type("edittext_userphone", "13900000002").type("edittext_password", "654321").click("tongyi");
        // Waits long enough for the login request's answer to arrive and its toast to show.
        app.click("btn_login").waitMs(1500);
        assertEquals("手机号或密码错误", app.latestToast());
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void laterStartWithSavedTokenGoesStraightToTabs() {
        AppDriver.launchLoggedIn("13900000003");
        // A second launch in the same test keeps the token the first login saved and goes past the
        // login screen.
        AppDriver again = AppDriver.launch().waitFor(TabActivity.class);
        assertTrue(again.current() instanceof TabActivity);
    }

    @Test
    public void laterStartWithExpiredTokenReturnsToLogin() {
        AppDriver.launchLoggedIn("13900000004");
        // Overwrites the saved token; the test expects the next start to return to login with a
        // toast.
        SharedPreferencesUtil.putString(ctx(), "User_Token", "expired");
        AppDriver again = AppDriver.launch().waitFor(LoginActivity.class);
        assertTrue(again.current() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", again.latestToast());
    }

    @Test
    public void guestLoginOpensTabsAsTourist() {
        AppDriver app = loginScreen();
        app.click("tongyi").click("tv_experience").waitFor(TabActivity.class);
        assertTrue(app.current() instanceof TabActivity);
        // Guest login saves a nickname beginning with the guest prefix.
        assertTrue(pref("User_Nikename").startsWith("游客"));
    }

    @Test
    public void weChatLoginThenBindPhone() {
        AppDriver app = loginScreen();
        app.click("img_wchat");
        // no WeChat on this device: the SDK reports it; WXEntryActivity's part (WeChat's answer) is as it leaves it
        assertEquals("您还未安装微信客户端", app.latestToast());
        // WeChat's answer can't be had here, so the preferences it would leave are set directly
        // before the bind screen is started.
        SharedPreferencesUtil.putString(ctx(), "WX_APP_nickname", "微信小明");
        SharedPreferencesUtil.putString(ctx(), "WX_APP_unionid", "union-1");
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; AppDriver
        // picks the started activity up while it waits.
        ctx().startActivity(new Intent(ctx(), BindPhoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.waitFor(BindPhoneActivity.class).type("edittext_userphone", "13900000005").click("tv_get_code").waitMs(1000);
        // The code the server issued for this phone is typed in.
        app.type("edittext_code", AppDriver.server().smsCode("13900000005")).click("btn_commit").waitFor(TabActivity.class);
        assertTrue(app.current() instanceof TabActivity);
        // The nickname comes from the WeChat preference set above.
        assertEquals("微信小明", pref("User_Nikename"));
    }

    @Test
    public void registerWithSmsCodeThenLogInWithNewPassword() {
        AppDriver app = loginScreen();
        app.click("tv_register").waitFor(RegisterActivity.class);
        app.type("edittext_userphone", "13900000006").click("tv_get_code").waitMs(1000);
        app.type("edittext_code", AppDriver.server().smsCode("13900000006")).type("edittext_password", "abcdef");
        app.click("tongyi").click("btn_register").waitFor(TabActivity.class);
        // A new account's nickname carries the phone number's last four digits: 13900000006 gives
        // 0006.
        assertEquals("用户0006", pref("User_Nikename"));
        // Clearing the token makes the next start show the login screen, where the new password is
        // tried.
        SharedPreferencesUtil.putString(ctx(), "User_Token", "");
        AppDriver again = AppDriver.launch().waitFor(LoginActivity.class).waitMs(500);
        again.type("edittext_userphone", "13900000006").type("edittext_password", "abcdef").click("tongyi");
        again.click("btn_login").waitFor(TabActivity.class);
        assertTrue(again.current() instanceof TabActivity);
    }

    @Test
    public void registeringATakenPhoneShowsServersMessageAndLeaves() {
        AppDriver.server().addUser("13900000008", "123456");
        AppDriver app = loginScreen();
        app.click("tv_register").waitFor(RegisterActivity.class).type("edittext_userphone", "13900000008");
        // For a phone already registered, asking for a code leaves the register screen for login.
        app.click("tv_get_code").waitFor(LoginActivity.class);
        assertEquals("该手机号已注册", app.latestToast());
    }

    @Test
    public void logInWithoutAgreeingIsRefused() {
        AppDriver app = loginScreen();
        // tongyi is never ticked, so login is refused with the agreement toast.
        app.type("edittext_userphone", "13900000009").type("edittext_password", "123456").click("btn_login");
        assertEquals("请认真阅读用户协议和隐私政策并同意方可登录", app.latestToast());
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void resetPasswordBySmsThenLogIn() {
        AppDriver.server().addUser("13900000007", "123456");
        AppDriver app = loginScreen();
        app.click("tv_forget_psd").waitFor(ForgetPsdActivity.class);
        app.type("edittext_userphone", "13900000007").click("tv_get_code").waitMs(1000);
        app.type("edittext_code", AppDriver.server().smsCode("13900000007")).type("edittext_password", "newpass");
        // A successful reset returns to login with a toast; the new password is then used there.
        app.click("btn_commit").waitFor(LoginActivity.class);
        assertEquals("密码修改成功", app.latestToast());
        app.type("edittext_userphone", "13900000007").type("edittext_password", "newpass").click("tongyi");
        app.click("btn_login").waitFor(TabActivity.class);
        assertTrue(app.current() instanceof TabActivity);
    }

    @Test
    public void agreementOpensInWebPage() {
        AppDriver app = loginScreen();
        app.click("tv_agreement").waitFor(WebViewActivity.class);
        assertTrue(app.texts().contains("用户协议"));
        // The host draws no web pages, so the URL the WebView last loaded is compared instead.
        WebView web = (WebView) app.find("webView");
        assertEquals("http://www.app.example/docs/android/and_agreement.html", shadowOf(web).getLastLoadedUrl());
    }
}

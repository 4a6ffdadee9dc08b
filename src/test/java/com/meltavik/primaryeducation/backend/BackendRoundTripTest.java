package com.meltavik.primaryeducation.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meltavik.primaryeducation.Bean.BookCityBean;
import com.meltavik.primaryeducation.Bean.FeedBackRecordBean;
import com.meltavik.primaryeducation.Bean.RegisterBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** The app's OkgoUtil -> backend stand-in -> Bean round trip on real paths. */
@RunWith(RobolectricTestRunner.class)
public class BackendRoundTripTest {

    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start().useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Posts through the app's OkgoUtil and waits for the body its callback gets. */
    private static String post(String url, HashMap<String, String> map, boolean sms) throws InterruptedException {
        final String[] body = new String[1];
        if (sms) {
            OkgoUtil.getInstance().postSendMsg(url, map, (response, u) -> body[0] = response.body());
        } else {
            OkgoUtil.getInstance().post(url, map, (response, u) -> body[0] = response.body());
        }
        for (int i = 0; i < 1000 && body[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from " + url, body[0]);
        return body[0];
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Registers with the SMS code the server issued, logs in, and keeps the token as the app does. */
    private static RegisterBean login(String phone) throws InterruptedException {
        post("http://203.0.113.10:80/phone_sms/", map("phone", phone), true);
        String body = post("http://203.0.113.10:80/registered/",
                map("phone", phone, "ver_number", server.smsCode(phone), "did", "dev1", "password", "secret1"), false);
        assertTrue(body, BaseUtil.isSuccess(body));
        assertFalse(BaseUtil.isSuccess(post("http://203.0.113.44:80/login/",
                map("phone", phone, "password", "wrong", "did", "dev1", "client_version", "1.1.1", "cid", ""), false)));
        body = post("http://203.0.113.44:80/login/",
                map("phone", phone, "password", "secret1", "did", "dev1", "client_version", "1.1.1", "cid", ""), false);
        RegisterBean bean = GsonUtil.GsonToBean(AesUtils.getDecrypt(body), RegisterBean.class);
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Token", bean.getToken());
        return bean;
    }

    @Test
    public void registerThenLogInGivesATokenAndANonVipAccount() throws Exception {
        RegisterBean bean = login("13900000001");
        assertEquals("13900000001", bean.getPhone());
        assertFalse(bean.getToken().isEmpty());
        assertEquals(0, bean.getLevel());
        assertNotNull(bean.getCommodity());
    }

    @Test
    public void bookCityIsFilteredByTheChosenPublisherAndSubject() throws Exception {
        login("13900000002");
        String body = post("http://203.0.113.10:80/book_city/", map("g_id", "", "p_id", "2", "app_type", "cn", "type", "exercise"), false);
        BookCityBean bean = GsonUtil.GsonToBean(AesUtils.getDecrypt(body), BookCityBean.class);
        assertEquals(1, bean.getCommodity_list().size());
        assertEquals("语文", bean.getCommodity_list().get(0).getSubject());
        assertEquals("北师大版", bean.getCommodity_list().get(0).getPublishing());
    }

    @Test
    public void postedFeedbackIsReadBack() throws Exception {
        login("13900000003");
        assertTrue(BaseUtil.isSuccess(post("http://203.0.113.10:80/post_feedback/",
                map("content", "听写页面声音太小", "feedback_type", "2"), false)));
        String body = post("http://203.0.113.10:80/get_feedback/", map(), false);
        FeedBackRecordBean bean = GsonUtil.GsonToBean(AesUtils.getDecrypt(body), FeedBackRecordBean.class);
        assertEquals(1, bean.getList().size());
        assertEquals("听写页面声音太小", bean.getList().get(0).getContent());
        assertEquals(2, bean.getList().get(0).getFeedback_type());
    }
}

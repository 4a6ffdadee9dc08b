package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertTrue;

import com.meltavik.primaryeducation.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathTest {

    private static void p(AppDriver app) {
        System.out.println(app.describe());
    }

    @Test
    public void explore() {
        AppDriver app = AppDriver.launchLoggedIn("13900000056");
        app.page("v_pager", 2).waitMs(1500);
        p(app);
        app.click("two_img_test").waitMs(1500);
        p(app);
        app.pickRow("test_recyclerView", 0).waitMs(1500);
        p(app);
        app.pickRow("test_unit_recyclerView", 0).waitMs(1500);
        p(app);
        System.out.println(app.tree());
        app.pickRow("recyclerView", 1).click("btn_commit").waitMs(500);
        p(app);
        app.pickRow("recyclerView", 0).click("btn_commit").waitMs(1500);
        p(app);
        app.pickRow("result_recyclerView", 1).waitMs(1500);
        p(app);
        System.out.println(app.tree());
    }
}

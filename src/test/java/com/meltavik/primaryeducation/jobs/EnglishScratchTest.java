package com.meltavik.primaryeducation.jobs;

import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnglishScratchTest {

    @Test
    public void explore() {
        AppDriver app = AppDriver.launchLoggedIn("13900000099");
        app.page("v_pager", 1).waitMs(1500);
        System.out.println(app.tree());
        String[] ids = {"two_img_test", "two_img_word", "two_img_spoken", "ll_report"};
        for (String id : ids) {
            try {
                app.click(id).waitMs(1500);
                System.out.println("#### " + id + "\n" + app.describe() + "\n" + app.tree());
            } catch (Throwable t) {
                System.out.println("#### " + id + " FAIL " + t);
                t.printStackTrace(System.out);
            }
            while (!(app.current() instanceof TabActivity)) app.back();
        }
        for (int i = 0; i < 8; i++) {
            try {
                app.pickRow("special_recyclerView", i).waitMs(1500);
                System.out.println("#### grid " + i + "\n" + app.describe() + "\n" + app.tree());
            } catch (Throwable t) {
                System.out.println("#### grid " + i + " FAIL " + t);
                t.printStackTrace(System.out);
            }
            while (!(app.current() instanceof TabActivity)) app.back();
        }
    }
}

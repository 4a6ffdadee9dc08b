package com.meltavik.primaryeducation.launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A run of the app from the command line (not a test: surefire does not pick it up by name); see
 * {@link AppLauncher}. Reads the system properties app.steps (steps separated by ';') and
 * app.screenshot (a PNG file for the last screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {

    @Test
    public void run() throws Exception {
        AppDriver app = AppDriver.launch();
        System.out.println(app.describe());
        for (String step : System.getProperty("app.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                app.click(arg);
            } else if (step.startsWith("type:")) {
                app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("row:")) {
                app.pickRow(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
            } else if (step.startsWith("sms:")) {
                // a person reads the SMS code the server sent to the phone and types it in
                app.type(arg.substring(0, arg.indexOf('=')), AppDriver.server().smsCode(arg.substring(arg.indexOf('=') + 1)));
            } else if (step.startsWith("page:")) {
                app.page(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
            } else if (step.startsWith("enter:")) {
                // the Enter key in a text box (a search box's "search")
                app.find(arg).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            } else if (step.equals("tree")) {
                System.out.print(app.tree());
            } else if (step.equals("back")) {
                app.back();
            } else if (step.startsWith("wait:")) {
                app.waitMs(Long.parseLong(arg));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            app.waitMs(200);
            System.out.println(app.describe());
        }
        String screenshot = System.getProperty("app.screenshot", "");
        if (!screenshot.isEmpty()) {
            System.out.println("screenshot: " + app.screenshot(screenshot));
        }
    }
}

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
            try {
                if (step.startsWith("click:")) {
                    app.click(arg);
                } else if (step.startsWith("type:")) {
                    app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (step.startsWith("row:")) {
                    String list = arg.substring(0, arg.indexOf('=')), which = arg.substring(arg.indexOf('=') + 1);
                    if (which.matches("\\d+")) {
                        app.pickRow(list, Integer.parseInt(which));
                    } else { // the shown row with this text, e.g. a keyboard key by its letter
                        app.pickRowWithText(list, which);
                    }
                } else if (step.startsWith("sms:")) {
                    // a person reads the SMS code the server sent to the phone and types it in
                    app.type(arg.substring(0, arg.indexOf('=')), AppDriver.server().smsCode(arg.substring(arg.indexOf('=') + 1)));
                } else if (step.startsWith("page:")) {
                    app.page(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                } else if (step.startsWith("text:")) {
                    app.clickText(arg);
                } else if (step.startsWith("enter:")) {
                    app.enter(arg);
                } else if (step.startsWith("photo:")) {
                    app.photo(new java.io.File(arg).getAbsoluteFile());
                } else if (step.startsWith("js:")) {
                    // the arguments as the script writes them: 'text', "text" or a number, comma-separated
                    String inner = arg.substring(arg.indexOf('(') + 1, arg.lastIndexOf(')')).trim();
                    String[] args = inner.isEmpty() ? new String[0] : inner.split(",", -1);
                    for (int i = 0; i < args.length; i++) {
                        args[i] = args[i].trim().replaceAll("^(['\"])(.*)\\1$", "$2");
                    }
                    app.js(arg.substring(0, arg.indexOf('(')), args);
                } else if (step.startsWith("touch:")) {
                    String[] xy = arg.substring(arg.indexOf('=') + 1).split(",");
                    app.touch(arg.substring(0, arg.indexOf('=')), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                } else if (step.equals("restart")) {
                    app = app.restart();
                } else if (step.equals("tree")) {
                    System.out.print(app.tree());
                } else if (step.equals("back")) {
                    app.back();
                } else if (step.equals("away")) {
                    app.leaveAndReturn();
                } else if (step.startsWith("wait:")) {
                    app.waitMs(Long.parseLong(arg));
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
            } catch (AppDriver.Refused refused) {
                System.out.println("(refused: " + refused.getMessage() + ")");
            }
            app.waitMs(200);
            System.out.println(app.describe());
            if (app.current() == null) {
                return; // the app closed: no screen is left to step on or draw
            }
        }
        String screenshot = System.getProperty("app.screenshot", "");
        if (!screenshot.isEmpty()) {
            System.out.println("screenshot: " + app.screenshot(screenshot));
        }
    }
}

package com.meltavik.primaryeducation.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app from the command line: runs {@link AppSession} in Robolectric through JUnitCore.
 * Usage: AppLauncher [--screenshot FILE] [STEP ...], a step being click:ID, type:ID=TEXT, row:ID=N (or row:ID=TEXT), page:ID=N,
 * sms:ID=PHONE (types the SMS code the backend sent to PHONE), text:TEXT (taps the shown view with that text),
 * enter:ID (the keyboard's Enter/search action), photo:FILE (the opened picker or camera answers with that image),
 * js:METHOD(ARGS) (the WebView page's script calls the app's JavaScript interface), touch:ID=X,Y,
 * restart (close and open the app again), away (switch to another app and back), back, wait:MS or tree. After each step the current screen and its texts are printed.
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static void main(String[] args) {
        StringBuilder steps = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--screenshot") && i + 1 < args.length) {
                System.setProperty("app.screenshot", args[++i]);
            } else {
                steps.append(args[i]).append(';');
            }
        }
        System.setProperty("app.steps", steps.toString());
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

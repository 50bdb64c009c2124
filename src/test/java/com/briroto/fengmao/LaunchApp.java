package com.briroto.fengmao;

import android.app.Activity;
import android.content.Intent;

import com.briroto.fengmao.ui.activity.SplashActivity;

import org.junit.Test;

/**
 * The start: runs the stand-in server and launches the manifest's launcher activity with Robolectric
 * as the host, follows the activities the app starts and prints each screen's class, title and texts.
 * mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Activity screen = start(SplashActivity.class);
        for (int i = 0; i < 10 && screen != null; i++) {
            settle();
            System.out.println("== " + screen.getClass().getSimpleName() + " [" + title(screen) + "]");
            System.out.println("   " + shown(screen));
            Intent intent = nextIntent();
            screen = intent == null ? null : next(intent);
        }
    }
}

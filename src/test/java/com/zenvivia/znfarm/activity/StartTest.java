/*
 * Checks the launcher entry point. The manifest's launcher activity must be WelcomeActivity. After
 * a wait on the main looper, it opens LoginActivity when no username is saved, and otherwise
 * MainActivity, whose home tab is selected and whose home fragment is visible.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenvivia.znfarm.app.AuthPreferences;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent through the package manager proves the manifest routes it
        // to WelcomeActivity before that activity is built by hand.
        assertEquals(WelcomeActivity.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // Moving the main looper's clock two seconds ahead lets delayed posts from the welcome
        // screen run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withoutSavedUserTheLauncherOpensLogin() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void withSavedUserTheLauncherOpensMainOnTheHomeTab() {
        // Saved before launch so the welcome screen finds a stored user when it decides where to
        // go.
        AuthPreferences.saveUsername("demo");
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.ll_home.isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_home").isVisible());
    }
}

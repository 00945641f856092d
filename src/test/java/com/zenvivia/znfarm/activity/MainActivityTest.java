/*
 * Tests MainActivity's bottom tabs, back-key handling and its reaction to setTab events posted on
 * the default EventBus. Each test gets a set-up activity with a saved username, which is torn down
 * through pause, stop and destroy. Tab clicks idle the main looper before looking up fragments by
 * tag. Revisiting a tab must return the same fragment instance, with exactly three tagged
 * fragments in the manager.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        AuthPreferences.saveUsername("demo");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // Running the full pause, stop, destroy sequence ends this activity's lifecycle before the
        // next test builds a new one.
        controller.pause().stop().destroy();
    }

    /**
     * Idles the main looper after the click so fragment transactions have run before the lookup;
     * returns null when no fragment carries the tag.
     */
    private Fragment click(android.view.View tab, String tag) {
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void eachTabShowsItsFragmentAndKeepsIt() {
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag("fragment_home");
        assertTrue(home.isVisible());
        Fragment mine = click(main.ll_mine, "fragment_mine");
        assertTrue(mine.isVisible());
        assertFalse(home.isVisible());
        assertTrue(main.ll_mine.isSelected());
        assertFalse(main.ll_home.isSelected());
        Fragment message = click(main.ll_message, "fragment_message");
        assertTrue(message.isVisible());
        assertFalse(mine.isVisible());
        // assertSame shows the home fragment is reused, not recreated, when its tab is clicked
        // again.
        assertSame(home, click(main.ll_home, "fragment_home"));
        assertTrue(home.isVisible());
        assertFalse(message.isVisible());
        assertSame(mine, click(main.ll_mine, "fragment_mine"));
        // Counting tags that start with fragment_ shows that revisiting tabs added no fragments:
        // only home, mine and message exist.
        assertEquals(3, fragments.getFragments().stream().filter(f -> f.getTag() != null && f.getTag().startsWith("fragment_")).count());
    }

    @Test
    public void secondBackPressWithinTwoSecondsSendsTheTaskHome() {
        // Setup starts a permission request first; reading it here empties the queue so the next
        // check sees only what the back key starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press must be consumed and start nothing. The second, sent straight after and
        // so within two seconds, starts an ACTION_MAIN intent with the home category.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void setTabEventSelectsMineOrHome() {
        EventBusBean event = new EventBusBean();
        event.setEventType("setTab");
        // Per the asserts below, 1 selects the mine tab and 0 the home tab.
        event.setTabSelect(1);
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.ll_mine.isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_mine").isVisible());
        event.setTabSelect(0);
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.ll_home.isSelected());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("fragment_mine").isVisible());

        // Posted while another screen covers this one: shown when it comes back.
        controller.pause().stop();
        event.setTabSelect(1);
        EventBus.getDefault().post(event);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_mine").isVisible());
    }
}

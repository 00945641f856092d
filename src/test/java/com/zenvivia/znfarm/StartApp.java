/*
 * Launches the app the way a home screen would and records what the user first sees. It calls
 * FarmCloud.server() first, so the znfarm.base_url property points at the local server before any
 * activity runs. Then it runs the launcher activity and moves two seconds of looper time forward
 * so the splash can start its successor. After that it builds the started activity and prints its
 * class and visible texts. Finally it renders its decor view to a PNG.
 */
package com.zenvivia.znfarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the farm cloud stand-in, launches the MAIN/LAUNCHER activity
 * as the host would, lets the splash pass, then prints the screen in front and its texts and
 * writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("farm cloud stand-in at " + FarmCloud.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Resolving MAIN/LAUNCHER through the package manager finds the launcher class without
        // naming it, and setClassName turns the intent into an explicit one, as a launcher would
        // send.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, info.activityInfo.name);
        Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup();
        // Runs tasks posted up to two seconds of virtual time ahead, so a delayed hand-off from
        // the splash fires; before that, no next activity would be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(app).getNextStartedActivity();
        Activity front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("screen in front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        printTexts(root);
        // The configured screen is 360dp by 640dp at xhdpi (2x), so the bitmap matches the decor
        // view's laid-out pixel size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException when the target directory does not exist
        // under the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    /**
     * Walks the tree depth first; a view that is INVISIBLE or GONE is skipped with its whole
     * subtree, even children that are themselves visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so input fields still show what they ask
            // for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

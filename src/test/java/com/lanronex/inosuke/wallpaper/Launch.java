/*
 * Follows the same path a device launcher would. The launch intent from the manifest starts the
 * first activity, and the intent that activity starts is used to build the second. The run then
 * reads the tab titles, the drawer version text, the visibility of the link buttons and the banner
 * child count, and finally draws the window into a bitmap.
 */
package com.lanronex.inosuke.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as a launcher would, prints what the main screen shows and
 * saves a screenshot to target/screen.png: `mvn test -Dtest=Launch`. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager answers from the app's manifest, so this finds whichever activity is
        // declared as the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launching " + intent.getComponent().getClassName());
        Activity start = start(intent);
        // Robolectric records started activities instead of running them, so the second activity
        // has to be built from this intent by hand.
        intent = shadowOf(start).getNextStartedActivity();
        System.out.println("It starts " + intent.getComponent().getClassName() + (start.isFinishing() ? " and finishes" : ""));
        Activity main = start(intent);

        // The first child of the tab bar is the strip that holds one TextView per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
        }
        System.out.println("Drawer: " + ((TextView) main.findViewById(R.id.tv_version)).getText());
        System.out.println("Fanpage button shown: " + (main.findViewById(R.id.btn_fb).getVisibility() == View.VISIBLE));
        System.out.println("Shop button shown: " + (main.findViewById(R.id.btn_shop).getVisibility() == View.VISIBLE));
        System.out.println("Banner views: " + ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());

        View screen = main.getWindow().getDecorView();
        // setup has already laid out the decor view, so its width and height give the bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Resolves the class named by the intent's component, then builds an instance of it and
        // takes it through create, start, resume and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

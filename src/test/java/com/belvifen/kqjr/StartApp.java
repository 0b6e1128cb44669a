/*
 * Launches one activity from the activity system property, by default MainActivity, inside
 * Robolectric with native graphics on a 360×640 dp xhdpi screen. It waits 1.5 seconds of real time
 * for the server's answers, then prints the text of every visible TextView in view-tree order. It
 * also writes a PNG of the decor view to target/screen-Name.png. The screen is drawn twice, one
 * idled second apart, so that pictures that fade in appear in the file.
 */
package com.belvifen.kqjr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches a screen (MainActivity, or -Dactivity=Name) against the
 * stand-in server, prints the text on it and writes target/screen-Name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        // The name must be a simple class name in the com.belvifen.kqjr.activity package;
        // otherwise Class.forName or asSubclass throws and the test fails.
        String name = System.getProperty("activity", "MainActivity");
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");   // Fresco loads pictures only in a visible window
        Activity a = start(Class.forName("com.belvifen.kqjr.activity." + name).asSubclass(Activity.class), null);
        long settle = System.currentTimeMillis() + 1500;
        // The wait is measured by the wall clock, not by simulated time, so the answers get real
        // time to arrive while waitFor runs.
        waitFor(() -> System.currentTimeMillis() > settle);
        StringBuilder text = new StringBuilder();
        collect(a.getWindow().getDecorView(), text);
        System.out.println("---- " + name + " ----\n" + text);
        View root = a.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, which at 360×640 dp and xhdpi (2×) is
        // 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));      // the first draw starts the pictures' fade-in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws and the test fails
        // before the text check.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(text.length() > 0);
    }

    /**
     * Walks the tree depth-first and skips every invisible or gone view together with all its
     * children. Buttons and edit texts are TextViews, so their text is collected too.
     */
    private static void collect(View v, StringBuilder text) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            text.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text);
        }
    }
}

package com.soldevan.trading;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.soldevan.trading.baselib.activity.ActivityHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start command (not part of the test suite): starts the program as Android does, the
 * manifest's application and then its launcher activity, on Robolectric against the backend
 * stand-in, follows it to the main screen and writes that screen to target/start.png (or, when it
 * does not get there, the screen it reached, and fails).
 * Run it with: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen;
        try {
            screen = AppHost.startToMain(60000);
            AppHost.run(3000);
        } catch (AssertionError notThere) {
            // the screen the start reached instead: the top of the app's activity stack
            List<Activity> stack = ActivityHolder.activitys;
            write(stack.get(stack.size() - 1));
            throw notThere;
        }
        write(screen);
    }

    private static void write(Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screen " + screen.getClass().getSimpleName() + " written to " + png.getAbsolutePath());
    }
}

/*
 * Renders the launcher screen without a device and saves it as a picture. It starts Activty_Login,
 * lays the decor view out at 1080 by 1920, draws it into an ARGB bitmap and saves that as PNG,
 * then prints each text that texts finds in the view tree. GraphicsMode NATIVE makes Robolectric
 * draw real pixels, which the screenshot needs.
 */
package com.bravirex.competitive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bravirex.competitive.activity.Activty_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): opens the launcher against the stand-in
 * server, writes target/start.png and prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + server.url());
        Activty_Login login = start(Activty_Login.class, null);
        View root = login.getWindow().getDecorView();
        // The view must be measured with EXACTLY specs before layout and draw; without this pass
        // the views keep zero sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException when the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png; it shows:");
        for (String text : texts(root)) System.out.println("  " + text);
    }
}

package com.solvaren.yabantv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvaren.yabantv.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test suite): runs the stub server, starts the app from
 * SplashActivity, lets the splash clip end, prints what MainActivity's home screen shows and saves a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Channel server: " + server.baseUrl());
        MainActivity main = startApp();
        waitFor(() -> main.findViewById(R.id.progress) != null
                && main.findViewById(R.id.progress).getVisibility() == View.GONE
                && main.findViewById(R.id.ivAdv).getVisibility() == View.VISIBLE);
        // let the pictures arrive and the screen lay out
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("Title: " + main.getTitle());
        for (String text : texts(main.findViewById(R.id.frameFragment))) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        System.out.println("Ad banner: " + (main.findViewById(R.id.ivAdv).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/home.png");
    }
}

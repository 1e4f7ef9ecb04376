/*
 * Starts the app under Robolectric's native graphics to show what its screen looks like. start
 * builds main, and print walks the view tree depth first, logging the id name, window position and
 * size of each app-defined view. The whole decor view is then drawn into a bitmap and written out
 * as a PNG.
 */
package renvirel.cafe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, prints each view of its screen with its name and bounds, and
 * saves a picture of the screen as target/screen.png. Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        main activity = StartTest.start();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
    }

    private static void print(View v) {
        // App resource ids have 0x7f as their top byte, so framework views and views without an id
        // are not printed, though their children are still visited.
        if (v.getId() > 0 && v.getId() >>> 24 == 0x7f) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            System.out.printf("%s: left %d, top %d, width %d, height %d%n", v.getResources().getResourceEntryName(v.getId()),
                    at[0], at[1], v.getWidth(), v.getHeight());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}

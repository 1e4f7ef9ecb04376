/*
 * Builds main as the other tests do and checks indexpage's toolbar and content panel. start
 * creates the activity and idles the main looper so that the layout load posted by onCreate has
 * run, and view finds a view by its id name. The toolbar is expected at 56 px, at 48 px in
 * landscape, and at 128 px (64 dp at scale 2) on a 600x1024 dp screen.
 */
package renvirel.cafe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static main start() {
        main activity = Robolectric.setupActivity(main.class);
        // Without this idle the posted loadLayout has not run, and view finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View view(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    @Test
    public void mainShowsIndexpageWithContentBelowTheToolbar() {
        main activity = start();
        View toolbar = view(activity, "actoolbarlight1"), content = view(activity, "contentpanel");
        assertEquals(56, toolbar.getHeight());
        assertEquals(toolbar.getBottom() + 5, content.getTop());
        assertEquals(activity.findViewById(android.R.id.content).getHeight(), content.getBottom());
        assertEquals(activity.findViewById(android.R.id.content).getWidth(), content.getWidth());
    }

    @Test
    @Config(qualifiers = "land")
    public void toolbarIs48InLandscape() {
        assertEquals(48, view(start(), "actoolbarlight1").getHeight());
    }

    @Test
    @Config(qualifiers = "w600dp-h1024dp-xhdpi")
    public void toolbarIs64OnAScreenOver6Point5Inches() {
        assertEquals(128, view(start(), "actoolbarlight1").getHeight());
    }
}

// Stand-in for the runtime's layout loader (not served by any registry): loads res/layout/<name>
// into a parent and runs the layout's script, written from what the scripts call.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
    /** The diagonal, in dp, of the 320x480 screen that layouts are designed for. */
    private static final double DESIGN_DIAGONAL = Math.hypot(320, 480);
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        public ViewWrapperAndAnchor(ViewWrapper vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Multiplies each view's position and size by one factor: 1 on the designed screen, growing
     * with the screen's diagonal in dp at the rate set.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = metrics();
        double factor = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / DESIGN_DIAGONAL - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * factor));
            v.vw.setTop((int) (v.vw.getTop() * factor));
            v.vw.setWidth((int) (v.vw.getWidth() * factor));
            v.vw.setHeight((int) (v.vw.getHeight() * factor));
        }
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = metrics();
        return Math.hypot(dm.widthPixels, dm.heightPixels) / dm.densityDpi;
    }

    public static boolean isPortrait() {
        DisplayMetrics dm = metrics();
        return dm.heightPixels >= dm.widthPixels;
    }

    /**
     * Inflates res/layout/name into parent, maps each view by its id's name and runs the layout's
     * script LS_name at the given size, with the display density as scale.
     */
    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        Resources res = parent.getResources();
        String pkg = parent.getContext().getPackageName();
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(res.getIdentifier(name, "layout", pkg), parent, false);
        parent.addView(root);
        Map<String, Object> keysToViews = new HashMap<String, Object>();
        Map<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
        addViews(root, keysToViews, views);
        // The scripts get a fresh, empty LayoutValues here, while B4A passes the variant chosen
        // for the device; B4A also reads its layout files from assets, not from res/layout.
        Class.forName(pkg + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                        int.class, int.class, float.class)
                .invoke(null, ba, parent, new LayoutValues(), keysToViews, views, width, height, metrics().density);
    }

    private static void addViews(ViewGroup group, Map<String, Object> keysToViews, Map<String, ViewWrapperAndAnchor> views) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            String key = v.getResources().getResourceEntryName(v.getId());
            keysToViews.put(key, v);
            views.put(key, new ViewWrapperAndAnchor(new ViewWrapper(v)));
            // Only panels hold views of the layout; other view groups (a Toolbar, a Spinner) are
            // single views.
            if (v instanceof android.widget.AbsoluteLayout)
                addViews((ViewGroup) v, keysToViews, views);
        }
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }
}

/*
 * Sizes the toolbar by screen size and orientation, then fits contentpanel at full width below it,
 * aligned to the bottom of the screen.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_indexpage {

    public static void LS_general(BA ba, View rootView, LayoutValues la,
			Map<String, Object> v, Map<String, LayoutBuilder.ViewWrapperAndAnchor> r,
			int scr_w, int scr_h, float scr_s) throws Exception {
			LayoutBuilder.setScaleRate(0.3);
			LayoutBuilder.scaleAll(r);

      // Screens over 6.5 get a 64*scr_s toolbar, portrait screens 56*scr_s and landscape screens
      // 48*scr_s. contentpanel's height is scr_h minus the toolbar minus 5*scr_s. The second
      // setTop overrides the first and puts the top at the toolbar height plus 5*scr_s, e.g. scr_s
      // 2 in portrait gives 112 + 10 = 122.
      if (LayoutBuilder.getScreenSize() > 6.5) {
            (r.get("actoolbarlight1").vw).setHeight((int) (64.0*scr_s));
        }
        else if (LayoutBuilder.isPortrait()) {
            (r.get("actoolbarlight1").vw).setHeight((int) (56.0*scr_s));
        }
        else {
            (r.get("actoolbarlight1").vw).setHeight((int) (48.0*scr_s));
        };
      (r.get("contentpanel").vw).setWidth((int) (0 + scr_w * (1.0) - (0.0)));
      (r.get("contentpanel").vw).setTop((int) ((r.get("actoolbarlight1").vw).getHeight() - (5.0*scr_s)));
      (r.get("contentpanel").vw).setHeight((int) ((0 + scr_h * (1.0) - (0.0)) - (r.get("actoolbarlight1").vw).getHeight() - (5.0*scr_s)));
      (r.get("contentpanel").vw).setTop((int) (0 + scr_h * (1.0) - (0.0)) - (r.get("contentpanel").vw).getHeight());
    }
}

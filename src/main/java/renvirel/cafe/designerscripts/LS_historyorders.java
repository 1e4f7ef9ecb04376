/*
 * Scales all views, then fills the screen with panel1 and centers label1 and panel2 horizontally.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_historyorders {

    public static void LS_general(BA ba, View rootView, LayoutValues la,
			Map<String, Object> v, Map<String, LayoutBuilder.ViewWrapperAndAnchor> r,
			int scr_w, int scr_h, float scr_s) throws Exception {
			LayoutBuilder.setScaleRate(0.3);
			// Scaling runs before the explicit settings, so those settings win. Centering reads
			// each view's scaled width, e.g. a 300 px label on a 1080 px screen gets left 540 -
			// 150 = 390.
			LayoutBuilder.scaleAll(r);

      (r.get("panel1").vw).setWidth((int) (0 + scr_w * (1.0) - (0.0)));
      (r.get("panel1").vw).setHeight((int) (0 + scr_h * (1.0) - (0.0)));
      (r.get("label1").vw).setLeft((int) (0 + scr_w * (0.5) - ((r.get("label1").vw).getWidth() / 2)));
      (r.get("panel2").vw).setLeft((int) (0 + scr_w * (0.5) - ((r.get("panel2").vw).getWidth() / 2)));
    }
}

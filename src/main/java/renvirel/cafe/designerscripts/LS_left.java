/*
 * Scales all views, then stretches imageview1 across the full screen width from the left edge.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_left {

    public static void LS_general(BA ba, View rootView, LayoutValues la,
			Map<String, Object> v, Map<String, LayoutBuilder.ViewWrapperAndAnchor> r,
			int scr_w, int scr_h, float scr_s) throws Exception {
			LayoutBuilder.setScaleRate(0.3);
			// Scaling comes first, so the explicit left of 0 and width of scr_w replace the scaled
			// values.
			LayoutBuilder.scaleAll(r);

      (r.get("imageview1").vw).setLeft(0 + (0));
      (r.get("imageview1").vw).setWidth((int) (0 + scr_w * (1.0) - (0.0)) - (0 + (0)));
    }
}

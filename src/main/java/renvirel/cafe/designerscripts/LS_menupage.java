/*
 * Scales all views, then makes contentpanel full screen width and aligns it to the bottom, leaving
 * a 10*scr_s gap at the top.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_menupage {

    public static void LS_general(BA ba, View rootView, LayoutValues la,
			Map<String, Object> v, Map<String, LayoutBuilder.ViewWrapperAndAnchor> r,
			int scr_w, int scr_h, float scr_s) throws Exception {
			LayoutBuilder.setScaleRate(0.3);
			// Height is set before top because top is computed as scr_h minus that height, e.g.
			// scr_s 1.5 gives height scr_h - 15 and top 15.
			LayoutBuilder.scaleAll(r);

      (r.get("contentpanel").vw).setWidth((int) (0 + scr_w * (1.0) - (0.0)));
      (r.get("contentpanel").vw).setHeight((int) ((0 + scr_h * (1.0) - (0.0)) - (10.0*scr_s)));
      (r.get("contentpanel").vw).setTop((int) (0 + scr_h * (1.0) - (0.0)) - (r.get("contentpanel").vw).getHeight());
    }
}

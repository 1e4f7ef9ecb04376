/*
 * Lays out a menu row: a full-width panel 80*scr_s tall, an image at its top-left with the title
 * to its right, two right-aligned item labels and a thin line along the panel's bottom. Later
 * placements read sizes set earlier, so statement order matters.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_menupanel {

    public static void LS_general(BA ba, View rootView, LayoutValues la,
			Map<String, Object> v, Map<String, LayoutBuilder.ViewWrapperAndAnchor> r,
			int scr_w, int scr_h, float scr_s) throws Exception {
			LayoutBuilder.setScaleRate(0.3);
			// countitems and amountitems sit 10*scr_s from the right edge, e.g. 1080 - 20 - 200 =
			// 860 for a 200 px label at scr_s 2. Their top uses menutitle's height from before
			// menutitle is resized to the panel height. imageview2 reads the panel height of
			// 80*scr_s, which is set first, so its top is the panel top plus 79*scr_s.
			LayoutBuilder.scaleAll(r);

      (r.get("menupanel").vw).setHeight((int) (80.0*scr_s));
      (r.get("menupanel").vw).setWidth((int) (0 + scr_w * (1.0) - (0.0)));
      (r.get("countitems").vw).setLeft((int) ((0 + scr_w * (1.0) - (0.0)) - 10.0*scr_s - (r.get("countitems").vw).getWidth()));
      (r.get("countitems").vw).setTop((int) ((r.get("menutitle").vw).getTop() + (r.get("menutitle").vw).getHeight() - 54.0*scr_s));
      (r.get("amountitems").vw).setLeft((int) ((0 + scr_w * (1.0) - (0.0)) - 10.0*scr_s - (r.get("amountitems").vw).getWidth()));
      (r.get("amountitems").vw).setTop((int) ((r.get("menutitle").vw).getTop() + (r.get("menutitle").vw).getHeight() - 54.0*scr_s));
      (r.get("dishimgm").vw).setLeft((int) (0 + 0*scr_s));
      (r.get("dishimgm").vw).setTop((int) (0 + 0*scr_s));
      (r.get("menutitle").vw).setLeft((int) ((r.get("dishimgm").vw).getLeft() + (r.get("dishimgm").vw).getWidth() + 3.0*scr_s));
      (r.get("menutitle").vw).setWidth((int) ((0 + scr_w * (1.0) - (0.0))) - (r.get("dishimgm").vw).getWidth());
      (r.get("menutitle").vw).setHeight((r.get("menupanel").vw).getHeight());
      (r.get("imageview2").vw).setWidth((int) (0 + scr_w * (1.0) - (0.0)));
      (r.get("imageview2").vw).setTop((int) ((r.get("menupanel").vw).getTop() + (r.get("menupanel").vw).getHeight() - 1.0*scr_s));
      (r.get("imageview2").vw).setHeight((int) (1.0*scr_s));
    }
}

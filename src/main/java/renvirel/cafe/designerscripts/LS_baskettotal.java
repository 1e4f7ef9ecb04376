/*
 * Lays out a basket-total view for the current draw size. Every target view is first scaled by
 * LayoutBuilder at rate 0.3. Then panel1 is set to fill the draw area, obutton is aligned to the
 * right edge, and totalsum takes the width left over beside it.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_baskettotal{

public static void LS_general(BA ba, View rootPanel, LayoutValues la, Map keysToViews, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targets, int drawWidth, int drawHeight, float drawScale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(targets);
targets.get("panel1").vw.setWidth((int)((0)+drawWidth*(100d / 100 - 0)));
targets.get("panel1").vw.setHeight((int)(drawHeight*(100d / 100)));
targets.get("panel1").vw.setTop((int)(5d*drawScale));
// The width is computed from obutton's current, already scaled width. For example, drawWidth 1080,
// obutton width 200 and drawScale 2 give 1080-200-10 = 870.
targets.get("totalsum").vw.setWidth((int)(100d / 100*drawWidth - targets.get("obutton").vw.getWidth()-5d*drawScale));
targets.get("totalsum").vw.setHeight((int)(40d*drawScale));
targets.get("obutton").vw.setTop((int)(targets.get("panel1").vw.getTop()+5d*drawScale));
targets.get("obutton").vw.setLeft((int)(100d / 100*drawWidth-5d*drawScale - targets.get("obutton").vw.getWidth()));
targets.get("obutton").vw.setHeight((int)(45d*drawScale));
targets.get("obutton").vw.setTop((int)(targets.get("panel1").vw.getTop()+5d*drawScale));
// This height of 45 scaled units replaces the 40 set above, so it is the value that stays.
targets.get("totalsum").vw.setHeight((int)(45d*drawScale));
return;}
}

/*
 * Lays out a bottom-menu view only by scaling every target through LayoutBuilder at rate 0.3. No
 * view's size or position is changed afterwards, so each keeps its scaled values.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bottommenu{

public static void LS_general(BA ba, View rootPanel, LayoutValues la, Map keysToViews, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targets, int drawWidth, int drawHeight, float drawScale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(targets);
return;}
}

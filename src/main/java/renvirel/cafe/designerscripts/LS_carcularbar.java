/*
 * Scales all target views at rate 0.3, then centres circularprogressbar1 in the draw area.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_carcularbar{

public static void LS_general(BA ba, View rootPanel, LayoutValues la, Map keysToViews, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targets, int drawWidth, int drawHeight, float drawScale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(targets);
    // Centers the progress bar on the screen.
targets.get("circularprogressbar1").vw.setLeft((int)(50d / 100*drawWidth-targets.get("circularprogressbar1").vw.getWidth()/2));
// The top is half the draw height minus the bar's integer half-height. For example, drawHeight
// 1920 and bar height 200 give 960-100 = 860.
targets.get("circularprogressbar1").vw.setTop((int)(50d / 100*drawHeight-targets.get("circularprogressbar1").vw.getHeight()/2));
return;}
}

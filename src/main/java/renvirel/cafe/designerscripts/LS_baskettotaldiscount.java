/*
 * Lays out a basket total with a discount. All targets are scaled at rate 0.3, then each view is
 * placed relative to views set earlier. totalsum and label3 share a right-aligned column,
 * imageview1 is a one-unit line over totalsum, and obutton is centred below label1. The order of
 * the steps matters, because each step reads the tops, heights and widths written by the steps
 * before it.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_baskettotaldiscount{

public static void LS_general(BA ba, View rootPanel, LayoutValues la, Map keysToViews, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targets, int drawWidth, int drawHeight, float drawScale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(targets);
targets.get("basketpanel").vw.setWidth((int)((0)+drawWidth*(100d / 100 - 0)));
targets.get("basketpanel").vw.setTop((int)(5d*drawScale));
targets.get("label2").vw.setWidth((int)(80d*drawScale));
targets.get("label1").vw.setWidth((int)(235d*drawScale));
// label1 starts 10 scaled units above label2's bottom edge, so the two overlap slightly.
targets.get("label1").vw.setTop((int)(targets.get("label2").vw.getTop()+targets.get("label2").vw.getHeight()-10d*drawScale));
targets.get("totalsum").vw.setWidth((int)(70d*drawScale));
targets.get("totalsum").vw.setLeft((int)(100d / 100*drawWidth-5d*drawScale - targets.get("totalsum").vw.getWidth()));
// This bottom-aligns totalsum with label2. totalsum's top is label2's bottom minus totalsum's own
// height.
targets.get("totalsum").vw.setTop(targets.get("label2").vw.getTop()+targets.get("label2").vw.getHeight()-targets.get("totalsum").vw.getHeight());
targets.get("imageview1").vw.setLeft((int)(targets.get("totalsum").vw.getLeft()+10d*drawScale));
// The expression reduces to half of totalsum's height plus 6 scaled units, independent of
// totalsum's top. For example, height 60 and drawScale 2 give 30+12 = 42.
targets.get("imageview1").vw.setTop((int)((targets.get("totalsum").vw.getTop()+targets.get("totalsum").vw.getHeight()-targets.get("totalsum").vw.getTop())/2.0+6d*drawScale));
targets.get("imageview1").vw.setWidth((int)(targets.get("totalsum").vw.getWidth()-10d*drawScale));
targets.get("imageview1").vw.setHeight((int)(1d*drawScale));
// label3 is bottom-aligned with label1 and is then given totalsum's width, so it sits in the same
// right-aligned column.
targets.get("label3").vw.setTop(targets.get("label1").vw.getTop()+targets.get("label1").vw.getHeight()-targets.get("label3").vw.getHeight());
targets.get("label3").vw.setWidth(targets.get("totalsum").vw.getWidth());
targets.get("label3").vw.setLeft((int)(100d / 100*drawWidth-5d*drawScale - targets.get("label3").vw.getWidth()));
targets.get("obutton").vw.setTop((int)(targets.get("label1").vw.getTop()+targets.get("label1").vw.getHeight()+10d*drawScale));
targets.get("obutton").vw.setHeight((int)(50d*drawScale));
// This centres obutton horizontally, using integer half-width. For example, drawWidth 1080 and
// width 300 give 540-150 = 390.
targets.get("obutton").vw.setLeft((int)(50d / 100*drawWidth-targets.get("obutton").vw.getWidth()/2));
targets.get("basketpanel").vw.setHeight((int)(drawHeight*(100d / 100)));
return;}
}

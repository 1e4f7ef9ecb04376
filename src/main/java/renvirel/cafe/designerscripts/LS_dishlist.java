/*
 * Lays out one dish row after scaling all targets at rate 0.3. panel1 spans the full width and is
 * 100 scaled units tall. Title and description start 3 units to the right of dishimg, and the
 * price is stacked under the description. buythisdish sits flush right, while countitems and
 * amountitems use the same right-aligned spot level with the price. imageview2 is a full-width
 * one-unit line under the price. Each step reads sizes set by the steps before it, so their order
 * matters.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dishlist{

public static void LS_general(BA ba, View rootPanel, LayoutValues la, Map keysToViews, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targets, int drawWidth, int drawHeight, float drawScale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(targets);
targets.get("panel1").vw.setWidth((int)((0)+drawWidth*(100d / 100 - 0)));
targets.get("panel1").vw.setHeight((int)(100d*drawScale));
targets.get("dishtitle").vw.setHeight((int)(24d*drawScale));
// The top is derived from dishtitle's height, not its bottom edge, so it assumes the title starts
// at the row's top.
targets.get("dishdescr").vw.setTop((int)(targets.get("dishtitle").vw.getHeight()+2d*drawScale));
targets.get("dishprice").vw.setHeight((int)(23d*drawScale));
targets.get("dishprice").vw.setTop((int)(targets.get("dishdescr").vw.getTop()+targets.get("dishdescr").vw.getHeight()+5d*drawScale));
// The title takes 95% of the width minus the image and button widths. For example, 1080*0.95 =
// 1026, minus 200 and 150, gives 676.
targets.get("dishtitle").vw.setWidth((int)(100d / 100*drawWidth*0.95-targets.get("dishimg").vw.getWidth()-targets.get("buythisdish").vw.getWidth()));
targets.get("dishtitle").vw.setLeft((int)((targets.get("dishimg").vw.getLeft()+targets.get("dishimg").vw.getWidth())+3d*drawScale));
// Only the image width is subtracted here, so the description can run wider than the title.
targets.get("dishdescr").vw.setWidth((int)(100d / 100*drawWidth*0.95-targets.get("dishimg").vw.getWidth()));
targets.get("dishdescr").vw.setLeft((int)((targets.get("dishimg").vw.getLeft()+targets.get("dishimg").vw.getWidth())+3d*drawScale));
targets.get("buythisdish").vw.setLeft((int)(100d / 100*drawWidth-targets.get("buythisdish").vw.getWidth()));
targets.get("countitems").vw.setLeft((int)(100d / 100*drawWidth-10d*drawScale - targets.get("countitems").vw.getWidth()));
targets.get("countitems").vw.setTop((int)(targets.get("dishprice").vw.getTop()-5d*drawScale));
// amountitems uses the same left and top formula as countitems, so views of equal width overlap
// exactly.
targets.get("amountitems").vw.setLeft((int)(100d / 100*drawWidth-10d*drawScale - targets.get("amountitems").vw.getWidth()));
targets.get("amountitems").vw.setTop((int)(targets.get("dishprice").vw.getTop()-5d*drawScale));
targets.get("imageview2").vw.setWidth((int)((0)+drawWidth*(100d / 100 - 0)));
// The divider sits 6 scaled units below the bottom of dishprice.
targets.get("imageview2").vw.setTop((int)(targets.get("dishprice").vw.getTop()+targets.get("dishprice").vw.getHeight()+6d*drawScale));
targets.get("imageview2").vw.setHeight((int)(1d*drawScale));
return;}
}

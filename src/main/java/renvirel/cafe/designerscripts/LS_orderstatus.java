/*
 * Lays out an order-status screen by setting the position and size of named views in the views map
 * from the screen width, height and a scale factor. Five images are stacked in a left column, each
 * placed 10*scale below the one before it. A row panel sits to the right of each image, aligned to
 * that image's top, and a button goes below the last row. Statements run in order and read values
 * set earlier, so moving a line can make it read a stale position.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_orderstatus {
    /**
     * Each views.get result is used without a null check, so every name used here must be a key in
     * the map, or the call throws.
     */
    public static void LS_general(BA ba, View rootView, LayoutValues la, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        // Scaling runs before any explicit setting, so each size or position set below replaces
        // the scaled value for that property.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("orderstatuspanel").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("orderstatuspanel").vw.setHeight((int) (((double) height) * 1.0d));
        // Several later steps read this width: panel12, the row panels and the button all compute
        // their left or width from it.
        views.get("imgpanel").vw.setWidth((int) (((double) scale) * 60.0d));
        views.get("imageview1").vw.setTop((int) (((double) scale) * 50.0d));
        views.get("imageview1").vw.setLeft(0);
        // Each image's top is the previous image's bottom plus 10*scale. At scale 1 with 40-high
        // images, imageview1 at 50 puts imageview2 at 100, so moving imageview1 shifts the whole
        // column.
        views.get("imageview2").vw.setTop((int) (((double) (views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight())) + (((double) scale) * 10.0d)));
        views.get("imageview2").vw.setLeft(views.get("imageview1").vw.getLeft());
        views.get("imageview3").vw.setTop((int) (((double) (views.get("imageview2").vw.getTop() + views.get("imageview2").vw.getHeight())) + (((double) scale) * 10.0d)));
        views.get("imageview3").vw.setLeft(views.get("imageview1").vw.getLeft());
        views.get("imageview4").vw.setTop((int) (((double) (views.get("imageview3").vw.getTop() + views.get("imageview3").vw.getHeight())) + (((double) scale) * 10.0d)));
        views.get("imageview4").vw.setLeft(views.get("imageview1").vw.getLeft());
        views.get("imageview5").vw.setTop((int) (((double) (views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight())) + (((double) scale) * 10.0d)));
        views.get("imageview5").vw.setLeft(views.get("imageview1").vw.getLeft());
        // imageview6 is not part of the chain; it is pinned to the top and shares imageview1's
        // left.
        views.get("imageview6").vw.setTop((int) (((double) scale) * 0.0d));
        views.get("imageview6").vw.setLeft(views.get("imageview1").vw.getLeft());
        views.get("panel12").vw.setTop(0);
        views.get("panel12").vw.setLeft(views.get("imgpanel").vw.getWidth());
        // At width 360 with imgpanel 60 wide at left 0, panel12 gets 360 - 0 - 60 = 300.
        views.get("panel12").vw.setWidth((int) ((((double) width) * 1.0d) - ((double) views.get("imgpanel").vw.getLeft()) - ((double) views.get("imgpanel").vw.getWidth())));
        views.get("label6").vw.setWidth((int) (((double) width) * 0.82d));
        views.get("label6").vw.setHeight((int) (((double) scale) * 40.0d));
        views.get("label6").vw.setLeft(0);
        // For a 40-wide imageview1 at scale 1 this gives 20 - 1 = 19.
        views.get("panel11").vw.setLeft((int) ((((double) views.get("imageview1").vw.getWidth()) / 2.0d) - (((double) scale) * 1.0d)));
        views.get("panel11").vw.setTop((int) (((double) views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()) + (((double) scale) * 3.0d)));
        // This line runs from just under imageview1 to 36*scale above imageview4's bottom. If each
        // image is 40 tall at scale 1, tops are 50, 100, 150 and 200, so top is 93, bottom is
        // 240 - 36 = 204 and height is 204 - 93 = 111.
        views.get("panel11").vw.setHeight((int) ((((double) views.get("imageview4").vw.getTop() + views.get("imageview4").vw.getHeight()) - (((double) scale) * 36.0d)) - ((double) views.get("panel11").vw.getTop())));
        views.get("vseporator").vw.setWidth((int) (((double) scale) * 2.0d));
        // Row panels start 5*scale right of imgpanel's right edge. Each is 15*scale narrower than
        // panel12; at width 360 that is 285.
        views.get("panel1").vw.setLeft((int) (((double) views.get("imgpanel").vw.getLeft() + views.get("imgpanel").vw.getWidth()) + (((double) scale) * 5.0d)));
        views.get("panel1").vw.setTop(views.get("imageview1").vw.getTop());
        views.get("panel1").vw.setWidth((int) ((((double) width) * 1.0d) - ((double) views.get("imgpanel").vw.getLeft()) - ((double) views.get("imgpanel").vw.getWidth()) - (((double) scale) * 15.0d)));
        // Labels get the full screen width and a left of 0 inside their row, so they are wider
        // than the 285 row panel.
        views.get("label1").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("label1").vw.setHeight((int) (((double) scale) * 40.0d));
        views.get("label1").vw.setLeft(0);
        // This top equals label1's 40*scale height, so panel2 starts just below the label.
        views.get("panel2").vw.setTop((int) (((double) scale) * 40.0d));
        views.get("panel2").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("panel3").vw.setLeft((int) (((double) views.get("imgpanel").vw.getLeft() + views.get("imgpanel").vw.getWidth()) + (((double) scale) * 5.0d)));
        views.get("panel3").vw.setTop(views.get("imageview2").vw.getTop());
        views.get("panel3").vw.setWidth((int) ((((double) width) * 1.0d) - ((double) views.get("imgpanel").vw.getLeft()) - ((double) views.get("imgpanel").vw.getWidth()) - (((double) scale) * 15.0d)));
        views.get("label2").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("label2").vw.setHeight((int) (((double) scale) * 40.0d));
        views.get("label2").vw.setLeft(0);
        views.get("panel4").vw.setTop((int) (((double) scale) * 40.0d));
        views.get("panel4").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("panel5").vw.setLeft((int) (((double) views.get("imgpanel").vw.getLeft() + views.get("imgpanel").vw.getWidth()) + (((double) scale) * 5.0d)));
        views.get("panel5").vw.setTop(views.get("imageview3").vw.getTop());
        views.get("panel5").vw.setWidth((int) ((((double) width) * 1.0d) - ((double) views.get("imgpanel").vw.getLeft()) - ((double) views.get("imgpanel").vw.getWidth()) - (((double) scale) * 15.0d)));
        views.get("label3").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("label3").vw.setHeight((int) (((double) scale) * 40.0d));
        views.get("label3").vw.setLeft(0);
        // At 38*scale, progresspanel starts 2*scale above the bottom of the 40*scale label3, so
        // the two overlap.
        views.get("progresspanel").vw.setTop((int) (((double) scale) * 38.0d));
        views.get("progresspanel").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("panel6").vw.setTop((int) (((double) scale) * 40.0d));
        views.get("panel6").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("panel7").vw.setLeft((int) (((double) views.get("imgpanel").vw.getLeft() + views.get("imgpanel").vw.getWidth()) + (((double) scale) * 5.0d)));
        views.get("panel7").vw.setTop(views.get("imageview4").vw.getTop());
        views.get("panel7").vw.setWidth((int) ((((double) width) * 1.0d) - ((double) views.get("imgpanel").vw.getLeft()) - ((double) views.get("imgpanel").vw.getWidth()) - (((double) scale) * 15.0d)));
        views.get("label4").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("label4").vw.setHeight((int) (((double) scale) * 40.0d));
        views.get("label4").vw.setLeft(0);
        views.get("panel8").vw.setTop((int) (((double) scale) * 40.0d));
        views.get("panel8").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("panel9").vw.setLeft((int) (((double) views.get("imgpanel").vw.getLeft() + views.get("imgpanel").vw.getWidth()) + (((double) scale) * 5.0d)));
        views.get("panel9").vw.setTop(views.get("imageview5").vw.getTop());
        views.get("panel9").vw.setWidth((int) ((((double) width) * 1.0d) - ((double) views.get("imgpanel").vw.getLeft()) - ((double) views.get("imgpanel").vw.getWidth()) - (((double) scale) * 15.0d)));
        views.get("label5").vw.setWidth((int) (((double) width) * 1.0d));
        views.get("label5").vw.setHeight((int) (((double) scale) * 40.0d));
        views.get("label5").vw.setLeft(0);
        views.get("panel10").vw.setTop((int) (((double) scale) * 40.0d));
        views.get("panel10").vw.setWidth((int) (((double) width) * 1.0d));
        // The button is placed 10*scale below panel9's bottom. panel9's height is not set in this
        // method, so the height the view already has is used.
        views.get("repeatorderbut").vw.setTop((int) (((double) (views.get("panel9").vw.getTop() + views.get("panel9").vw.getHeight())) + (((double) scale) * 10.0d)));
        views.get("repeatorderbut").vw.setLeft((int) (((double) views.get("imgpanel").vw.getLeft() + views.get("imgpanel").vw.getWidth()) + (((double) scale) * 5.0d)));
        views.get("repeatorderbut").vw.setWidth((int) (((double) width) * 0.99d));
        // This left replaces the one set two lines above and centers the button in
        // orderstatuspanel. At width 360 the button is (int)(356.4) = 356 wide, so left = 180 -
        // 178 = 2. The integer halving drops a half pixel on odd widths.
        views.get("repeatorderbut").vw.setLeft((int) ((((double) views.get("orderstatuspanel").vw.getWidth()) / 2.0d) - ((double) (views.get("repeatorderbut").vw.getWidth() / 2))));
        views.get("repeatorderbut").vw.setHeight((int) (50.0d * ((double) scale)));
        // This runs last because panel9's top is known only after the image chain is placed. The
        // column reaches panel9's bottom, but not the button below it.
        views.get("imgpanel").vw.setHeight(views.get("panel9").vw.getTop() + views.get("panel9").vw.getHeight());
    }
}

/*
 * Lays out an order form for the given parent width and height, after first scaling every designer
 * view at a fixed rate. Views are looked up by name in the views map and placed in one
 * top-to-bottom pass. Each row's top is read from the top and height of the row above, so the
 * statements must run in their current order, and every named view must be in the map. The outer
 * orderpanel is sized last, from the bottom of lastorderpan.
 */
package renvirel.cafe.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_orderpanel {
    public static void LS_general (BA ba, View parent, LayoutValues la, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// The rate is set before scaleAll so that the scaling of every view uses it.
LayoutBuilder.setScaleRate(0.3);  
LayoutBuilder.scaleAll(views);

// Held as a double so that fractions such as w*0.9 stay exact until the final int cast.
double w = width;             

// full-width rows
views.get("orderpanel").vw.setWidth((int)(w*1d));
views.get("username").vw.setWidth((int)(w*1d));
views.get("phone").vw.setWidth((int)(w*1d));
views.get("bonuscard").vw.setWidth((int)(w*1d));
views.get("bonusamount").vw.setWidth((int)(w*1d));



views.get("phone").vw.setLeft((int)(0*scale));
// Phone sits directly under username, with no gap.
views.get("phone").vw.setTop(views.get("username").vw.getTop()+views.get("username").vw.getHeight());
// The gap-based height is replaced on the next line, so the fixed 40*scale is the height that
// takes effect. The same happens for bonuscard and bonusamount below.
views.get("phone").vw.setHeight(views.get("bonuscard").vw.getTop()-(views.get("username").vw.getTop()+views.get("username").vw.getHeight()));
views.get("phone").vw.setHeight((int)(40*scale));

views.get("bonuscard").vw.setTop(views.get("phone").vw.getTop()+views.get("phone").vw.getHeight());
views.get("bonuscard").vw.setHeight(views.get("bonusamount").vw.getTop()-(views.get("phone").vw.getTop()+views.get("phone").vw.getHeight()));
views.get("bonuscard").vw.setHeight((int)(40*scale));

views.get("bonusamount").vw.setTop(views.get("bonuscard").vw.getTop()+views.get("bonuscard").vw.getHeight());
views.get("bonusamount").vw.setHeight(views.get("radiobutton1").vw.getTop()-(views.get("bonuscard").vw.getTop()+views.get("bonuscard").vw.getHeight()));
views.get("bonusamount").vw.setHeight((int)(40*scale));

views.get("radiobutton1").vw.setLeft(0);
views.get("radiobutton2").vw.setLeft(0);
views.get("radiobutton3").vw.setLeft(0);

// Each radio button starts 5*scale below the bottom of the row above. Because of this, bonusamount
// must already have its final height.
views.get("radiobutton1").vw.setTop((int)((views.get("bonusamount").vw.getTop()+views.get("bonusamount").vw.getHeight())+5*scale));
views.get("radiobutton2").vw.setTop((int)((views.get("radiobutton1").vw.getTop()+views.get("radiobutton1").vw.getHeight())+5*scale));
views.get("radiobutton3").vw.setTop((int)((views.get("radiobutton2").vw.getTop()+views.get("radiobutton2").vw.getHeight())+5*scale));

views.get("radiobutton1").vw.setWidth((int)(w*1d));
views.get("radiobutton2").vw.setWidth((int)(w*1d));
views.get("radiobutton3").vw.setWidth((int)(w*1d));


views.get("adresspan").vw.setLeft(0);
views.get("adresspan").vw.setWidth((int)(w*1d));
// The address block follows the last radio button with the same 5*scale gap.
views.get("adresspan").vw.setTop((int)((views.get("radiobutton3").vw.getTop()+views.get("radiobutton3").vw.getHeight())+5*scale));

views.get("autocompleteedittext1").vw.setLeft(0);
views.get("autocompleteedittext1").vw.setTop(0);
views.get("autocompleteedittext1").vw.setWidth((int)(w*1d));

views.get("label1").vw.setLeft(0);



views.get("label1").vw.setTop((int)((views.get("autocompleteedittext1").vw.getTop()+views.get("autocompleteedittext1").vw.getHeight())+5*scale));
views.get("label1").vw.setWidth((int)(80*scale));
views.get("edittext1").vw.setTop((int)(views.get("label1").vw.getTop()-10*scale));
// The height works out to the label's height plus 10*scale, so the edit text starts 10*scale above
// the label and ends level with it. With scale 2, a label top of 100 and a label height of 30, the
// edit text gets top 80 and height 50.
views.get("edittext1").vw.setHeight((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())-(views.get("label1").vw.getTop()-10*scale)));
// The edit text is placed 8*scale to the right of the label. With scale 2, label1 spans 0 to 160,
// so edittext1 starts at 176.
views.get("edittext1").vw.setLeft((int)((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())+8*scale));
views.get("label2").vw.setLeft((int)((views.get("edittext1").vw.getLeft()+views.get("edittext1").vw.getWidth())+8*scale));
views.get("label2").vw.setTop(views.get("label1").vw.getTop());
views.get("label2").vw.setWidth((int)(80*scale));
views.get("edittext2").vw.setTop((int)(views.get("label2").vw.getTop()-10*scale));
views.get("edittext2").vw.setHeight((int)((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())-(views.get("label2").vw.getTop()-10*scale)));
views.get("edittext2").vw.setLeft((int)((views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())+8*scale));

views.get("label3").vw.setLeft(0);
// The second row is placed under edittext1 rather than under label1, because the edit text is the
// taller of the two.
views.get("label3").vw.setTop((int)((views.get("edittext1").vw.getTop()+views.get("edittext1").vw.getHeight())+5*scale));
views.get("label3").vw.setWidth((int)(80*scale));
views.get("edittext3").vw.setTop((int)(views.get("label3").vw.getTop()-10*scale));
views.get("edittext3").vw.setHeight((int)((views.get("label3").vw.getTop()+views.get("label3").vw.getHeight())-(views.get("label3").vw.getTop()-10*scale)));
views.get("edittext3").vw.setLeft((int)((views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth())+8*scale));
views.get("label4").vw.setLeft((int)((views.get("edittext3").vw.getLeft()+views.get("edittext3").vw.getWidth())+8*scale));
views.get("label4").vw.setTop(views.get("label3").vw.getTop());
views.get("label4").vw.setWidth((int)(80*scale));
views.get("edittext4").vw.setTop((int)(views.get("label4").vw.getTop()-10*scale));
views.get("edittext4").vw.setHeight((int)((views.get("label4").vw.getTop()+views.get("label4").vw.getHeight())-(views.get("label4").vw.getTop()-10*scale)));
views.get("edittext4").vw.setLeft((int)((views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth())+8*scale));
// The panel height runs from the autocomplete field's top to the bottom of edittext4, plus a
// 5*scale margin.
views.get("adresspan").vw.setHeight((int)(((views.get("edittext4").vw.getTop()+views.get("edittext4").vw.getHeight())-views.get("autocompleteedittext1").vw.getTop())+5*scale));


views.get("lastorderpan").vw.setLeft(0);
views.get("lastorderpan").vw.setWidth((int)(w*1d));
// The last-order block follows the address block with no gap.
views.get("lastorderpan").vw.setTop(views.get("adresspan").vw.getTop()+views.get("adresspan").vw.getHeight());

views.get("label7").vw.setLeft(0);
views.get("label7").vw.setTop((int)(2*scale));
views.get("label7").vw.setWidth((int)(85*scale));

views.get("spinner1").vw.setTop(views.get("label7").vw.getTop());
// This equals label7's height, so the spinner matches its label exactly.
views.get("spinner1").vw.setHeight((views.get("label7").vw.getTop()+views.get("label7").vw.getHeight())-views.get("label7").vw.getTop());
views.get("spinner1").vw.setLeft((int)((views.get("label7").vw.getLeft()+views.get("label7").vw.getWidth())+5*scale));
// The spinner stretches to 90% of the width. With w=400 and scale 2, it starts at 170+10=180 and
// gets width 360-180=180.
views.get("spinner1").vw.setWidth((int)((w*0.9)-views.get("spinner1").vw.getLeft()));

views.get("label6").vw.setTop((int)((views.get("label7").vw.getTop()+views.get("label7").vw.getHeight())+5*scale));
views.get("label6").vw.setLeft(0);
views.get("label6").vw.setWidth((int)(85*scale));
views.get("spinner3").vw.setTop(views.get("label6").vw.getTop());
views.get("spinner3").vw.setLeft((int)((views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth())+5*scale));

views.get("label5").vw.setTop((int)((views.get("label6").vw.getTop()+views.get("label6").vw.getHeight())+5*scale));
views.get("label5").vw.setLeft(0);
views.get("label5").vw.setWidth((int)(85*scale));
views.get("spinner2").vw.setTop(views.get("label5").vw.getTop());
views.get("spinner2").vw.setLeft((int)((views.get("label5").vw.getLeft()+views.get("label5").vw.getWidth())+5*scale));

// Placed after label5 and spinner2 are set, but it depends only on spinner3's own left edge.
views.get("spinner3").vw.setWidth((int)((w*0.9)-views.get("spinner3").vw.getLeft()));

views.get("emailaddr").vw.setLeft((int)(0*scale));
// The email field follows spinner2, the lowest spinner in this block.
views.get("emailaddr").vw.setTop((int)((views.get("spinner2").vw.getTop()+views.get("spinner2").vw.getHeight())+5*scale));
views.get("emailaddr").vw.setWidth((int)(w*1d));
views.get("edittext6").vw.setLeft((int)(0*scale));
views.get("edittext6").vw.setTop((int)((views.get("emailaddr").vw.getTop()+views.get("emailaddr").vw.getHeight())+5*scale));
views.get("edittext6").vw.setWidth((int)(w*1d));

views.get("orderbut").vw.setLeft((int)(0*scale));
views.get("orderbut").vw.setWidth((int)(w*1d));
// The order button is the last row, 5*scale below edittext6.
views.get("orderbut").vw.setTop((int)((views.get("edittext6").vw.getTop()+views.get("edittext6").vw.getHeight())+5*scale));

// The height is the parent height minus the address block's height.
views.get("lastorderpan").vw.setHeight((int)((height*1d)-views.get("adresspan").vw.getHeight()));

views.get("orderpanel").vw.setTop(0);
// The outer panel ends 5*scale past the bottom of lastorderpan, so it encloses every stacked row.
views.get("orderpanel").vw.setHeight((int)((views.get("lastorderpan").vw.getTop()+views.get("lastorderpan").vw.getHeight())+5*scale-0));
}
}

/*
 * Checks the sizes and positions that each layout's designer script sets. load starts main, loads
 * the named layout into its contentpanel at a fixed 720x1158 through LayoutBuilder.loadLayout, and
 * keeps the layout's root. p reads a view's AbsoluteLayout parameters by id name, and each test
 * compares them with the values the script should produce.
 */
package renvirel.cafe;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each screen opened by name in main's content panel, on a 360x640 dp screen at scale 2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutTest {
    /**
     * W is the 360 dp width at scale 2; H is handed to the scripts as the height and is not read
     * from the screen.
     */
    private static final int W = 720, H = 1158;
    private ViewGroup root;

    private void load(String name) throws Exception {
        main activity = StartTest.start();
        ViewGroup content = (ViewGroup) StartTest.view(activity, "contentpanel");
        LayoutBuilder.loadLayout(name, activity.activityBA, content, W, H);
        // loadLayout appends the inflated root to content, so the last child is the layout just
        // loaded.
        root = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private AbsoluteLayout.LayoutParams p(String name) {
        return (AbsoluteLayout.LayoutParams) root.findViewById(
                root.getResources().getIdentifier(name, "id", root.getContext().getPackageName())).getLayoutParams();
    }

    @Test
    public void scaleAllScalesDesignedValuesAndTheScriptWins() throws Exception {
        load("dishlist");
        // Worked: hypot(360, 640) = 734.3 and hypot(320, 480) = 576.9, a ratio of 1.273. So factor
        // = 1 + 0.3 * 0.273 = 1.082, and the 80 dp image at scale 2 becomes (int) 173.1 = 173 px.
        double factor = 1 + 0.3 * (Math.hypot(360, 640) / Math.hypot(320, 480) - 1);
        assertEquals((int) (80 * 2 * factor), p("dishimg").width);
        assertEquals((int) (80 * 2 * factor), p("dishimg").height);
        // A fixed 200 px, unscaled, shows that a value the script sets after scaling is kept.
        assertEquals(200, p("panel1").height);
    }

    @Test
    public void dishlistTitleTakesTheWidthLeftByImageAndButton() throws Exception {
        load("dishlist");
        assertEquals((int) (W * 0.95 - p("dishimg").width - p("buythisdish").width), p("dishtitle").width);
    }

    @Test
    public void menupageContentIsFlushWithTheBottom() throws Exception {
        load("menupage");
        // The content panel starts 20 px down and ends exactly at H.
        assertEquals(H - 20, p("contentpanel").height);
        assertEquals(H, p("contentpanel").y + p("contentpanel").height);
    }

    @Test
    public void menupanelDividerIsOnTheBottomEdge() throws Exception {
        load("menupanel");
        assertEquals(158, p("imageview2").y);
        assertEquals(W - p("dishimgm").width, p("menutitle").width);
    }

    @Test
    public void baskettotalButtonIsRightAligned() throws Exception {
        load("baskettotal");
        // The button's right edge sits 10 px inside W, and the sum label fills the rest.
        assertEquals(W - 10, p("obutton").x + p("obutton").width);
        assertEquals(W - 10 - p("obutton").width, p("totalsum").width);
    }

    @Test
    public void baskettotaldiscountButtonIsCentred() throws Exception {
        load("baskettotaldiscount");
        // Compared with int division, so for odd widths the script must round the same way.
        assertEquals(W / 2 - p("obutton").width / 2, p("obutton").x);
        assertEquals(p("label1").y + p("label1").height + 20, p("obutton").y);
    }

    @Test
    public void bottommenuHoldsNoView() throws Exception {
        load("bottommenu");
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void carcularbarIsCentred() throws Exception {
        load("carcularbar");
        assertEquals(W / 2 - p("circularprogressbar1").width / 2, p("circularprogressbar1").x);
        assertEquals(H / 2 - p("circularprogressbar1").height / 2, p("circularprogressbar1").y);
    }

    @Test
    public void historyordersLabelIsCentred() throws Exception {
        load("historyorders");
        assertEquals(W / 2 - p("label1").width / 2, p("label1").x);
    }

    @Test
    public void leftImageSpansTheWidth() throws Exception {
        load("left");
        assertEquals(0, p("imageview1").x);
        assertEquals(W, p("imageview1").width);
    }

    @Test
    public void orderpanelRowsStackAndThePanelEndsBelowLastorderpan() throws Exception {
        load("orderpanel");
        assertEquals(p("username").y + p("username").height, p("phone").y);
        assertEquals(80, p("phone").height);
        assertEquals(p("phone").y + 80, p("bonuscard").y);
        assertEquals(p("radiobutton1").y + p("radiobutton1").height + 10, p("radiobutton2").y);
        assertEquals(p("radiobutton3").y + p("radiobutton3").height + 10, p("adresspan").y);
        assertEquals(p("adresspan").y + p("adresspan").height, p("lastorderpan").y);
        // The panel's own height is its last row's bottom plus 10 px.
        assertEquals(p("lastorderpan").y + p("lastorderpan").height + 10, p("orderpanel").height);
    }

    @Test
    public void orderstatusButtonIsCentredAndImgpanelReachesPanel9() throws Exception {
        load("orderstatus");
        // 36 * 2 is 36 dp at scale 2: panel11 ends that far above imageview4's bottom.
        assertEquals(p("imageview4").y + p("imageview4").height - 36 * 2, p("panel11").y + p("panel11").height);
        assertEquals(W / 2 - p("repeatorderbut").width / 2, p("repeatorderbut").x);
        assertEquals(p("panel9").y + p("panel9").height, p("imgpanel").height);
    }
}

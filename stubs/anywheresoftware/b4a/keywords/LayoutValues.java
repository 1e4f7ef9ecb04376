// Stand-in for the runtime's LayoutValues (not served by any registry): the type that the layout
// loader hands to the layout scripts, which read nothing of it.
package anywheresoftware.b4a.keywords;

/**
 * No fields in this stub; B4A's LayoutValues carries the chosen variant's scale and size.
 */
public class LayoutValues {
}

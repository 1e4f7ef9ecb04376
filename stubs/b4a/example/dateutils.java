// Stand-in for the dateutils library module: httputils2service only holds a field of its type.
package b4a.example;

/**
 * Empty in this stub, unlike the real dateutils module, which has date functions.
 */
public class dateutils {
}

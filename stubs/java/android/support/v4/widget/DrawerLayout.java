// Stand-in for the support library's DrawerLayout (support-v4). The app only declares a field of this
// type (CommonListViewAcitivity) and never uses it, so here it is an empty type.
package android.support.v4.widget;

/**
 * Not a View here, unlike the library's DrawerLayout.
 */
public class DrawerLayout {
}

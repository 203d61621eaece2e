// Stand-in for the support library's ActionBarDrawerToggle (appcompat-v7). The app only declares a field
// of this type (CommonListViewAcitivity) and never uses it, so here it is an empty type.
package android.support.v7.app;

public class ActionBarDrawerToggle {
}

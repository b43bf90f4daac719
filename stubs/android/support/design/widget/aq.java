// Stand-in for design's NavigationView.OnNavigationItemSelectedListener (not served here).
package android.support.design.widget;

import android.view.MenuItem;

public interface aq {
    boolean a(MenuItem item);
}

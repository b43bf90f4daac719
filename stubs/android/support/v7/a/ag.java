// Stand-in for appcompat-v7's AppCompatActivity (not served here): a plain framework Activity whose toolbar becomes the framework action bar.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class ag extends Activity {

    /** setSupportActionBar: the theme has no window action bar, so the toolbar takes its place. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar: a wrapper over the framework action bar, or null when there is none. */
    public a g() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }
}

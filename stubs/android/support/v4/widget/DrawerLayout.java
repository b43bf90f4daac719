// Stand-in for support-v4's DrawerLayout (not served here): a FrameLayout whose start-gravity child is a drawer shown over the content or hidden.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private View drawerView;
    private DrawerListener listener;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawerView = findDrawer();
        if (drawerView != null) {
            drawerView.setVisibility(View.GONE);
        }
    }

    /** The drawer is the child laid out with a horizontal gravity; failing that, any child after the first. */
    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.gravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (lp.gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0) {
                return child;
            }
        }
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer(int gravity) {
        if (drawerView == null || isDrawerOpen(gravity)) {
            return;
        }
        drawerView.setVisibility(View.VISIBLE);
        drawerView.bringToFront();
        if (listener != null) {
            listener.onDrawerOpened(drawerView);
        }
    }

    public void closeDrawer(int gravity) {
        if (drawerView == null || !isDrawerOpen(gravity)) {
            return;
        }
        drawerView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawerView);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        return drawerView != null && drawerView.getVisibility() == View.VISIBLE;
    }
}

// Stand-in for support-v4's SwipeRefreshLayout (not served here): a FrameLayout around one list that calls its listener when the list, already at its top, is pulled down.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int PULL_DISTANCE_DP = 64;

    private OnRefreshListener listener;
    private boolean refreshing;
    private int[] colors = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float pullThreshold;
    private float downY;
    private boolean trackingGesture;
    private boolean firedThisGesture;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        pullThreshold = PULL_DISTANCE_DP * density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            this.refreshing = refreshing;
            invalidate();
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] resolved = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            resolved[i] = getResources().getColor(colorResIds[i], null);
        }
        colors = resolved;
        invalidate();
    }

    private boolean childCanScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }

    /**
     * Follows one gesture; returns true once the pull has started a refresh, from which point the
     * rest of the gesture belongs to this layout.
     */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                trackingGesture = true;
                firedThisGesture = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (firedThisGesture) {
                    return true;
                }
                if (trackingGesture && isEnabled() && !refreshing && !childCanScrollUp()
                        && ev.getY() - downY > pullThreshold) {
                    firedThisGesture = true;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean fired = firedThisGesture;
                trackingGesture = false;
                firedThisGesture = false;
                return fired;
            default:
                return firedThisGesture;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached after an intercept, or when no child took the gesture.
        track(ev);
        return true;
    }

    // The list asks its parents not to intercept once it scrolls; this layout still needs to
    // watch the pull, so it only passes the request on to its own parents.
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    // While refreshing, a dot in the first scheme colour is drawn at the top centre.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            paint.setColor(colors.length > 0 ? colors[0] : 0xFF808080);
            canvas.drawCircle(getWidth() / 2f, 24 * density, 12 * density, paint);
        }
    }
}

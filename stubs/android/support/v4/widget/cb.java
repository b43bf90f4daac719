// Stand-in for support-v4's SwipeRefreshLayout.OnRefreshListener (not served here).
package android.support.v4.widget;

public interface cb {
    void a();
}

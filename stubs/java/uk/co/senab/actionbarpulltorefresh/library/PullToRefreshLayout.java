/*
 * Stand-in for ActionBar-PullToRefresh's layout: when a pullable child, scrolled to its top, is
 * dragged down far enough, the listener is told a refresh started; setRefreshComplete() ends it.
 */
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PullToRefreshLayout extends FrameLayout {

    private View[] mPullable = new View[0];
    private OnRefreshListener mListener;
    private View mPulled;
    private float mStartY;
    private boolean mRefreshing;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setUp(View[] pullable, OnRefreshListener listener) {
        mPullable = pullable;
        mListener = listener;
    }

    /**
     * Only clears the flag, since this stub draws no refresh header, while the library shows a
     * header over the action bar and hides it here.
     */
    public void setRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mPulled = null;
            for (View view : mPullable) {
                if (!view.canScrollVertically(-1)) {
                    mPulled = view;
                    mStartY = event.getY();
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mPulled != null && !mRefreshing
                && event.getY() - mStartY > getHeight() / 4f) {
            mRefreshing = true;
            if (mListener != null) {
                mListener.onRefreshStarted(mPulled);
            }
            return true;
        }
        return false;
    }
}

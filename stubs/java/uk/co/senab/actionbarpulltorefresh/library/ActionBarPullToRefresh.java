/* Stand-in for ActionBar-PullToRefresh, which no registry serves: sets up a PullToRefreshLayout. */
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.View;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ActionBarPullToRefresh {

    /**
     * Ignores the activity, where the library puts its header.
     */
    public static SetupWizard from(Activity activity) {
        return new SetupWizard();
    }

    public static class SetupWizard {
        private View[] mPullable;
        private OnRefreshListener mListener;

        public SetupWizard theseChildrenArePullable(View... views) {
            mPullable = views;
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            mListener = listener;
            return this;
        }

        /** May be called again: the layout keeps only the last setup. */
        public void setup(PullToRefreshLayout layout) {
            layout.setUp(mPullable, mListener);
        }
    }
}

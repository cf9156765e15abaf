/* Stand-in for appcompat-v7's ActionBarActivity, which no registry serves: support-v4's FragmentActivity with its action bar. */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

    /**
     * A new wrapper on each call, unlike appcompat, which keeps one.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}

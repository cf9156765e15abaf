package ru.pelrorex.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.ads.MoPubTrigger;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.di.components.AppComponent;

/** A section of the app: injected, titled by its "arg_title_res_id" argument, reporting to its host. */
public class BaseFragment extends Fragment {

    /** What a host activity does for its sections. */
    public interface Callback {
        /**
         * BaseFragment calls setHasAds on every resume, but only when the host implements this
         * interface.
         */
        void showProgress();

        void hideProgress();

        void setHasAds(boolean hasBannerAds);
    }

    @Inject protected DefaultPreferences mDefaultPrefs;
    @Inject protected ShowAdHolder mShowAdHolder;
    @Inject protected MoPubTrigger mMoPubTrigger;
    @Inject protected MyAnalytics mAnalytics;

    protected View mProgress;
    protected ListView lvContent;
    /**
     * The last saved scroll: the adapter position of the first visible row and that row's top in
     * pixels. Both stay 0 until saveListTop finds rows.
     */
    private int mListTopPosition;
    private int mListTopOffset;

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread creates
     * the fragment.
     */
    private final Handler mUpdateHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injected at attach, before onCreate, so the fields are ready for every later lifecycle
        // call.
        inject(((SportsApplication) activity.getApplication()).component());
    }

    /** Subclasses with injected fields of their own inject themselves under their own type. */
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        // Sections share one activity title, so each sets it again whenever it returns to the
        // front.
        if (args != null && args.containsKey("arg_title_res_id")) {
            getActivity().setTitle(args.getInt("arg_title_res_id"));
        }
        if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).setHasAds(mShowAdHolder.isShowAds());
        }
    }

    protected MyAnalytics getAnalytics() {
        return mAnalytics;
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** A handler of the main thread, for results made on other threads. */
    protected Handler getUpdateHandler() {
        return mUpdateHandler;
    }

    /** Remembers where lvContent is scrolled to, for restoreListTop after its content is rebuilt. */
    protected void saveListTop() {
        // With no rows there is nothing to measure, and the previously saved position is kept.
        if (lvContent != null && lvContent.getChildCount() > 0) {
            mListTopPosition = lvContent.getFirstVisiblePosition();
            mListTopOffset = lvContent.getChildAt(0).getTop();
        }
    }

    protected void restoreListTop() {
        // Example: position 5 with top -40 puts row 5 forty pixels above the list's top edge, as
        // it was when saved.
        lvContent.setSelectionFromTop(mListTopPosition, mListTopOffset);
    }

    /** Runs the work off the main thread, then the callback on it while the fragment is still attached. */
    protected void runInBackground(final Runnable work, final Runnable callback) {
        // Each call starts a new thread, with no queue and no way to cancel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                work.run();
                getUpdateHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The work always finishes. Only the callback is skipped once the fragment
                        // has left its activity.
                        if (getActivity() != null) {
                            callback.run();
                        }
                    }
                });
            }
        }).start();
    }

    protected void showProgressBar() {
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    protected void hideProgressBar() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a pull-to-refresh list of popular tournaments and opens a tournament's detail screen when
 * a row is tapped. doContent shows the progress view and loads the list on a new thread through
 * PopularTournamentsProvider. It then posts mDoContentCallback to the update handler. That
 * callback hides the progress, builds a MergeAdapter with a section header followed by the
 * tournament rows, and ends the refresh animation. The root layout is kept in mLayout across view
 * recreations and is reattached instead of being inflated again. The pull-to-refresh listener is
 * set up again on every onResume.
 */
package ru.pelrorex.activity.fragment.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.List;

import ru.pelrorex.activity.fragment.BaseSportSectionFragment;
import ru.pelrorex.activity.fragment.tournament.TournamentInfoOldActivity;
import ru.pelrorex.adapter.StatisticsTournamentsAdapter;
import ru.pelrorex.api.CountryFlags;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.common.cache.PopularTournamentsProvider;
import ru.pelrorex.khl_dinamo_mn.R;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class StatisticsListFragment extends BaseSportSectionFragment {

    /**
     * Non-null once the views have been built; onCreateView uses this to decide between
     * reattaching and building from scratch.
     */
    private RelativeLayout mLayout;
    private PullToRefreshLayout mPtrLayout;
    private ListView lvContent;
    private TextView tvEmptyData;

    private MergeAdapter mAdapter;
    /**
     * Written by the loading thread in doContent and read on the UI thread by setUpTournaments and
     * the row lookup; null until the first load returns.
     */
    private List<TournamentShortData> mPopularTournaments;
    
    private final CenterTournamentsParams mParams = new CenterTournamentsParams();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// A View can have only one parent, so the kept layout is removed from its old container
    	// before it is returned for the new one.
    	if(mLayout != null) {
    		((ViewGroup)mLayout.getParent()).removeView(mLayout);
    		mProgress.setVisibility(View.GONE);
    		noNeedToCallListener++;
    	} else {
	    	mLayout = (RelativeLayout)inflater.inflate(R.layout.statistics_list_fragment_layout, container, false);
	    	
	        mProgress = mLayout.findViewById(R.id.llProgress);
	        tvEmptyData = (TextView)mLayout.findViewById(R.id.tvEmptyData);
	        
			mPtrLayout = (PullToRefreshLayout) mLayout.findViewById(R.id.ptr_layout);
	        lvContent = (ListView)mLayout.findViewById(R.id.lv_tournaments);
	        lvContent.setCacheColorHint(getResources().getColor(android.R.color.transparent));
	        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	                onContentListItemClick(parent, view, position, id);					
	            }
	        });
	        
	        // The first load starts only on first creation; when the layout is reused, the list it
	        // already holds stays as it is.
	        doContent();
    	}
    	
        return mLayout;
    }  

	private void initPTR() {
		// Runs on each onResume, so pull-to-refresh is bound to whichever activity currently hosts
		// the fragment.
		ActionBarPullToRefresh.from(getActivity())
		        .theseChildrenArePullable(lvContent)
		        .listener(mOnPullToRefreshListener)
		        .setup(mPtrLayout);
	}
	
    private final OnRefreshListener mOnPullToRefreshListener = new OnRefreshListener() {
        @Override
    	public void onRefreshStarted(View view) {
        	getAnalytics().trackEvent("Clicks", "Pull to refresh", getPageName(), 0L);
        	// The refresh indicator is cleared later by mDoContentCallback through
        	// setRefreshComplete, after the reload finishes.
        	doContent();
    	}
    };
	
    private void onContentListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The long row id is narrowed to int and matched against tournament ids; when nothing
        // matches, the result is null and goToTournament does nothing.
        TournamentShortData tournament = findTournamentById((int) id);
        goToTournament(tournament);        	
    }
    
    private TournamentShortData findTournamentById(int id) {
    	return findTournamentInListById(mPopularTournaments, id);
	}
    
    /**
     * Linear search that returns the first tournament with the given id; a null list or no match
     * gives null.
     */
    private TournamentShortData findTournamentInListById(List<TournamentShortData> list, int id) {
    	if(list != null) {
	    	for(TournamentShortData t : list) {
	    		if(t.getId() == id) 
	    			return t;
	    	}
    	}
    	
    	return null;
    }

	private void goToTournament(TournamentShortData tournament) {
        if (tournament != null) {
            Intent intent = new Intent(getActivity(), TournamentInfoOldActivity.class);
            intent.putExtra("TournamentDetailFragment:KEY_CONTENT_ID",    tournament.getId()      );
            intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", tournament.getName()    );
            // A category below 1 falls back to 209; for example 0 becomes 209, while 5 is passed
            // through unchanged.
            intent.putExtra("TournamentDetailFragment:KEY_CATEGORY_ID",   (mCurrentCategory < 1) ? 209 : mCurrentCategory);
            getActivity().startActivity(intent);
        }
	}

	/**
	 * Posted to the update handler after each load; the getActivity check skips all UI work if the
	 * fragment was detached while the thread was running.
	 */
	private final Runnable mDoContentCallback = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                hideProgressBar();
                setUpTournaments();
                mPtrLayout.setRefreshComplete();
            }
        }
    };

	@Override
    protected void doContent() {
		doContent(mDoContentCallback);
    }
	
	/**
     * Switch UI to loading state, load and then perform given action.
     */
    private void doContent(final Runnable callback) {
        showProgressBar();        
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread; the result replaces mPopularTournaments before the
                // callback is posted, so the callback always sees this load's list.
                PopularTournamentsProvider ptp = new PopularTournamentsProvider(getActivity(),209);
                mPopularTournaments = ptp.getListItem();
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    /**
     * Sets the loaded popular tournaments to the list,
     * or shows the empty data stub.
     */
    private void setUpTournaments() {
        // A null or empty result only shows the stub; the adapter already set on lvContent is left
        // in place.
        if(mPopularTournaments == null || mPopularTournaments.size() == 0) {
            tvEmptyData.setVisibility(View.VISIBLE);
        } else {
            tvEmptyData.setVisibility(View.GONE);
            // A fresh MergeAdapter is built on every call, so the header always takes position 0
            // and the tournament rows follow it.
            mAdapter = new MergeAdapter();

            if (mPopularTournaments != null && mPopularTournaments.size() > 0) {
                addSectionHeader(mAdapter, R.string.statistics_tournaments_popular_section_title);
                StatisticsTournamentsAdapter popularTournamentsAdapter = new StatisticsTournamentsAdapter(getActivity(), mPopularTournaments);
                mAdapter.addAdapter(popularTournamentsAdapter);
            }

            lvContent.setAdapter(mAdapter);
        }
    }

    private void addSectionHeader(MergeAdapter adapter, int textResId) {
        View vSectionHeader = LayoutInflater.from(getActivity()).inflate(R.layout.common_list_section, null);
        TextView tvTitle = (TextView) vSectionHeader.findViewById(R.id.section_title);
        tvTitle.setText(getString(textResId));
        adapter.addView(vSectionHeader);
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().trackPageView("Statistics Screen");
        // Paired with eraseReferences in onStop, so flag references are held only between resume
        // and stop.
        CountryFlags.initReferences();

        // mAdapter is non-null only after a non-empty load, so resuming rebuilds the list from
        // data already loaded, without loading again.
        if(mAdapter != null) {
            setUpTournaments();
        }

		initPTR();
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	CountryFlags.eraseReferences();
    }
}

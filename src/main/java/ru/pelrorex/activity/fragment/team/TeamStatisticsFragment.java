/*
 * Shows a team's statistics, using the team_info layout shared with the lineup fragment. The view
 * is built once, and first creation wires the list and requests the statistics seasons. The
 * seasons callback hides the progress, and then the first season is selected automatically. Each
 * statistics build creates a new MergeAdapter and shows it. On later onCreateView calls the kept
 * view is reattached, and the statistics are redisplayed if they were already loaded.
 */
package ru.pelrorex.activity.fragment.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import ru.pelrorex.khl_dinamo_mn.R;

public class TeamStatisticsFragment extends TeamInfoFragment {
	
	public static TeamStatisticsFragment newInstance(int title) {
		TeamStatisticsFragment f = new TeamStatisticsFragment();
		
		Bundle bundle = new Bundle();
		bundle.putInt("arg_title_res_id", title);
		f.setArguments(bundle);
		
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(vLayout == null) {
    		// Inflated with a null parent, so the layout_ attributes on the root of the XML are
    		// not applied against the container.
    		vLayout = inflater.inflate(R.layout.team_info, null); //!!LAYOUT IS USED FROM OTHER FRAGMENT
    		performInitialCreation(inflater);
		} else {
			((ViewGroup)vLayout.getParent()).removeView(vLayout);
			// Already loaded statistics are run through the loading logic again so the reattached
			// view shows them.
			if(mTeamStatisticsData != null) {
				manageLoadingLogicStatistics();
			}
		}		    		    
    	
        return vLayout;
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	
		mMoPubTrigger.up(getActivity());
	}

	@Override
	protected void performInitialCreation(LayoutInflater inflater) {
		rlProgress = (RelativeLayout) vLayout.findViewById(R.id.llProgress);
		tvNoContentStub = (TextView) vLayout.findViewById(R.id.no_content_stub);
		lvContent = (ListView) vLayout.findViewById(R.id.lvTeam);
		lvContent.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				saveListTop();
			}
		});
		// The list starts out bound to the inherited team profile adapter.
		lvContent.setAdapter(mTeamProfileAdapter);
		
		// The seasons load first; the statistics themselves are requested only once a season has
		// been selected.
		doGetStatisticsSeasons(onSetStatisticsSeasonsCallback);
	}
	
	@Override
	protected void showHeaderOnly() {
		//don't show anything here. this case is not supported in this fragment
	}
	
	@Override
	protected void onCallSetStatisticsSeasonsCallback() {
		// The superclass handling runs first, and only then is the progress view hidden.
		super.onCallSetStatisticsSeasonsCallback();
		rlProgress.setVisibility(View.GONE);
	}
	
	@Override
	protected void continueSetUpStatistics() {
		// Selects the first season without user input, which starts the statistics load for it.
		mOnStatisticsSeasonSelectedListener.onSelect(0);
	}

	@Override
	protected void startNewStatisticsAdapter() {
		mTeamStatisticsAdapter = new MergeAdapter();
	}

	@Override
	protected void finishNewStatisticsAdapter() {
		showStatistics();
	}
	
	@Override
	protected void showStatisticsSpinners() {
	    // Null check, because the frame may not have been assigned when this is called.
	    if(llStatisticsSpinnersFrame != null) {
		    llStatisticsSpinnersFrame.setVisibility(View.VISIBLE);
	    }
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
}

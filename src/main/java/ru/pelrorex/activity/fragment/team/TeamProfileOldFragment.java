/*
 * Shows a team profile through the tournament info screen, driven by two chained pickers. Choosing
 * a tournament from DEFINED.sTeamTournaments sets its id as the tag on mBaseTournamentParams,
 * disables the season picker and loads that tournament's seasons. When the seasons arrive, the
 * season picker is filled and its first entry is selected. That selection sets the season id on
 * mProfileParams and loads the profile, which is grouped and drawn as hockey tables, one per
 * group. Every list rebuild starts with a stub row that keeps space under the picker frame, and
 * the root view is kept and reattached across recreations.
 */
package ru.pelrorex.activity.fragment.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;

import ru.pelrorex.activity.fragment.tournament.TournamentInfoOldFragment;
import ru.pelrorex.adapter.SeasonsAdapter;
import ru.pelrorex.adapter.TournamentsAdapter;
import ru.pelrorex.api.DEFINED;
import ru.pelrorex.api.tournament.object.TournamentProfileData;
import ru.pelrorex.api.tournament.params.BaseTournamentParams;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.utils.ViewUtils;
import ru.pelrorex.views.PseudoSpinner;
import ru.pelrorex.views.tables.tournament.profile.TP_L_Hockey_Table;
import ru.pelrorex.views.tables.tournament.profile.TP_P_Hockey_Table;

public class TeamProfileOldFragment extends TournamentInfoOldFragment {
	
	public static TeamProfileOldFragment newInstance(int title) {
		TeamProfileOldFragment f = new TeamProfileOldFragment();
		
		Bundle bundle = new Bundle();
		bundle.putInt("arg_title_res_id", title);
		f.setArguments(bundle);
		
		return f;
	}
	
	@Override
	protected void extractBasicInfo() {
		// The category is fixed instead of being read from arguments, so groupProfileTeams always
		// takes the 209 branch.
		mCategoryId = 209;
	}
	
	@Override
	protected void initOnCreate() {
		// Runs after super.initOnCreate, so the category and the two params objects set here are
		// the ones later loads use.
		super.initOnCreate();
		
		extractBasicInfo();		
		mBaseTournamentParams = new BaseTournamentParams();
        mProfileParams = new BaseTournamentParams();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// First creation builds everything; on reuse the view is detached from its old parent and,
		// if a profile was already loaded, the loading logic runs again to redisplay it.
		if (vLayout == null) {
			vLayout = inflater.inflate(R.layout.tournament_info, container, false);
			performInitialCreation(inflater);			
		} else {
			((ViewGroup) vLayout.getParent()).removeView(vLayout);
			if(mProfileData != null) {
				manageLoadingLogicProfile();			
			}
		}		
		return vLayout;
    }
	
	@Override
	protected void performInitialCreation(LayoutInflater inflater) {
		// Loading progress initialization.
		rlProgress = (RelativeLayout) vLayout.findViewById(R.id.llProgress);
		// Hidden at first; progress is handled by the picker-driven loads.
		rlProgress.setVisibility(View.GONE); 
		tvNoContentStub = (TextView) vLayout.findViewById(R.id.no_content_stub);
		
		// Content initialization.
		lvContent = (ListView) vLayout.findViewById(R.id.tournament_content_list);		
		lvContent.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				onContentListScroll(firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
				
		// Profile initialization.
		setProfileWithNavigation();
	}
	
	@Override
	protected void onContentListScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		saveListTop();
		syncProfileSpinnersPosition();
	}
	
	@Override
	protected void setProfileWithNavigation() {
		startNewProfileAdapter();
		
		llProfileSpinnersFrame = (LinearLayout) vLayout.findViewById(R.id.tournament_profile_season_selector);
		// Tournaments selector initialization.
		spProfileSeasons = (PseudoSpinner) llProfileSpinnersFrame.findViewById(R.id.first_selector);		
		// Weights 2 and 1 split the frame's width between the tournament picker and the season
		// picker in a 2:1 ratio.
		spProfileSeasons.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f));
		spProfileSeasons.setDropDownName(getString(R.string.tournament_selector_name));
		mProfileSeasonsAdapter = new TournamentsAdapter(getActivity(), DEFINED.sTeamTournaments);
		spProfileSeasons.setAdapter(mProfileSeasonsAdapter);
		spProfileSeasons.setOnSpinnerItemSelectedListener(mOnProfileFirstSelectorListener);
		
		// Season selector initialization.
		spProfileFilter = (PseudoSpinner) llProfileSpinnersFrame.findViewById(R.id.second_selector);
		spProfileFilter.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
		spProfileFilter.setDropDownName(getString(R.string.season_selector_name));
		spProfileFilter.setOnSpinnerItemSelectedListener(mOnProfileSecondSelectorListener);
		
		// Stays hidden until the first tournament's seasons have loaded.
		spProfileFilter.setVisibility(View.GONE);
		
		int spinnersFrameHeightPx = llProfileSpinnersFrame.getLayoutParams().height;
		// Stub row in the list that reserves space under the spinners frame.
		vProfileSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(), LinearLayout.LayoutParams.MATCH_PARENT, spinnersFrameHeightPx);
		// The same stub view is added again on every rebuild, including in
		// setProfileWithNavigationEmptyContent.
		mProfileAdapter.addView(vProfileSpinnersPlatform);
		
		finishNewProfileAdapter();
		
		continueSetUpProfile();
	}

	@Override
	protected void continueSetUpProfile() {
		llProfileSpinnersFrame.setVisibility(View.VISIBLE);
			
		// Starts the chain for the tournament that is currently selected; the listener ignores the
		// 0 and reads the spinner's selected position.
		mOnProfileFirstSelectorListener.onSelect(0);
	}

	protected SeasonsAdapter mProfileSecondSelectorAdapter;
	
	protected PseudoSpinner.OnSpinnerItemSelected mOnProfileFirstSelectorListener = new PseudoSpinner.OnSpinnerItemSelected(){
		@Override
		public void onSelect(int position) {
			saveListTop();

			// Disabled so no season can be chosen from the previous tournament's list while the
			// new seasons load; performSetUpAfterTournamentSeasonsLoad enables it again.
			spProfileFilter.setEnabled(false);
			
			int id = ((TournamentsAdapter)mProfileSeasonsAdapter).getItem(spProfileSeasons.getSelectedItemPosition()).getId();
			mBaseTournamentParams.setTag(id);
			
			doGetTournamentSeasons(onSetTournamentSeasonsCallback);
		}
	};
	
	@Override
	protected void performSetUpAfterTournamentSeasonsLoad() {
		hideProgressBar();
		
		spProfileFilter.setEnabled(true);
		
		// With no seasons, the no-content layout is shown and the season picker becomes INVISIBLE,
		// which keeps its space in the frame. Otherwise the new seasons fill the picker, the list
		// is cut back to the stub row, and the first season is loaded.
		if (mTournamentSeasons.size() == 0) {
			setProfileWithNavigationNoContent();
			spProfileFilter.setVisibility(View.INVISIBLE);
		} else {
			mProfileSecondSelectorAdapter = new SeasonsAdapter(getActivity(), mTournamentSeasons);
			spProfileFilter.setAdapter(mProfileSecondSelectorAdapter);
			spProfileFilter.setVisibility(View.VISIBLE);
			setProfileWithNavigationEmptyContent();
			mOnProfileSecondSelectorListener.onSelect(0);
		}
	}	
	
	protected PseudoSpinner.OnSpinnerItemSelected mOnProfileSecondSelectorListener = new PseudoSpinner.OnSpinnerItemSelected(){
		@Override
		public void onSelect(int position) {
			saveListTop();
			
			// Unlike the tournament listener, this one uses the position it is given; the load
			// path always passes 0.
			int id = mProfileSecondSelectorAdapter.getItem(position).getId();
			mProfileParams.setId(id);
			
			doGetTournamentProfile(onSetTournamentProfileCallback);			
		}
	};
	
	protected void setProfileWithNavigationEmptyContent() {
	    // Clears the previous profile rows, leaving only the stub under the pickers, while the new
	    // profile loads.
	    startNewProfileAdapter();
		
	    mProfileAdapter.addView(vProfileSpinnersPlatform);
		
		finishNewProfileAdapter();
	}
	
	@Override
	protected void groupProfileTeams() {
		// 208 goes to the football grouping and 209 to the hockey grouping; any other category
		// leaves the grouping untouched.
		switch (mCategoryId) {
			case 208:
				groupProfileTeamsFootball();				
				break;
				
			case 209:
				groupProfileTeamsHockey();
				break;

			default:
				break;
		}
	}
	
	@Override
	protected void groupProfileTeamsHockey() {
		// Both the group and the conference lists are built, but the table methods below draw only
		// the group list.
		ArrayList<String> groups = getProfileTeamsGroups();
		ArrayList<String> conferences = getProfileTeamsConferences();
			
		initProfileDataListByGroups(groups);
		initProfileDataListByConferences(conferences);
	}
    
    //Hockey
	@Override
    protected void setUpProfilePortraitTablesHockey(){
        // One portrait table per group, so a profile with three groups gives three tables.
        for (TournamentProfileData profileData : mProfileDataListByGroups)
        {
            setUpProfileTable(new TP_P_Hockey_Table(getActivity(), profileData));
        }
    }
	
	@Override
    protected void setUpProfileLandscapeTablesHockey() {
		for (TournamentProfileData profileData : mProfileDataListByGroups)
		{
            setUpProfileTable(new TP_L_Hockey_Table(getActivity(), profileData));
        }
    }
	
	//common	
	protected void startNewProfileAdapter() {
		// Each rebuild starts a new MergeAdapter; finishNewProfileAdapter then shows it through
		// showProfile.
		mProfileAdapter = new MergeAdapter();
	}

	@Override
	protected void finishNewProfileAdapter() {
		showProfile();
	}
	
	@Override
	protected void showProfileSpinners() {
	    // The frame is assigned only in setProfileWithNavigation, so it can still be null when
	    // this is called.
	    if(llProfileSpinnersFrame != null) {
		    llProfileSpinnersFrame.setVisibility(View.VISIBLE);
	    }
	}
}

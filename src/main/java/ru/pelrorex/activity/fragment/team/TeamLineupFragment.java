/*
 * Shows a team's lineup on the team_info layout. initOnCreate fixes the category to 209 and stores
 * a tag id, parsed from a literal, in a new TeamAndPlayerParams. Each onCreateView inflates a new
 * layout, and performInitialCreation wires the views and starts the lineup load. The inherited
 * loader calls the startNewLineupAdapter and finishNewLineupAdapter hooks, which here create the
 * MergeAdapter and then hide the progress and show the lineup.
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

import ru.pelrorex.api.team.params.TeamAndPlayerParams;
import ru.pelrorex.khl_dinamo_mn.R;

public class TeamLineupFragment extends TeamInfoFragment {
	
	public static TeamLineupFragment newInstance(int title) {
		TeamLineupFragment f = new TeamLineupFragment();
		
		Bundle bundle = new Bundle();
		bundle.putInt("arg_title_res_id", title);
		f.setArguments(bundle);
		
		return f;
	}
	
	@Override
	protected void initOnCreate() {
		mCategoryId = 209;
		// Must run before the params are built, because mTagId is copied into them on the next
		// lines.
		setTagId();
		mTeamInfoParams = new TeamAndPlayerParams();
		mTeamInfoParams.setTag(mTagId);
	}
	
	protected void setTagId() {
		mTagId = Integer.parseInt("3260958");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated again on every call rather than kept and reattached.
		vLayout = inflater.inflate(R.layout.team_info, container, false);
		performInitialCreation(inflater);
		return vLayout;
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	
		mMoPubTrigger.up(getActivity());
	}
	
	@Override
	protected void performInitialCreation(LayoutInflater inflater) {
		super.initHeader();
		
		rlProgress = (RelativeLayout) vLayout.findViewById(R.id.llProgress);
		tvNoContentStub = (TextView) vLayout.findViewById(R.id.no_content_stub);
		
		lvContent = (ListView) vLayout.findViewById(R.id.lvTeam);		
		lvContent.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}
	
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// Each scroll event records the list's top position through the inherited
				// saveListTop.
				saveListTop();
			}
		});
		lvContent.setAdapter(mTeamProfileAdapter);

		// The lineup request starts as soon as the views exist; no selection from the user is
		// needed first.
		doGetLineup(onSetLineUpCallback);
	}
	
	@Override
	protected void startNewLineupAdapter() {
		mTeamLineupAdapter = new MergeAdapter();
	}

	@Override
	protected void finishNewLineupAdapter() {
		rlProgress.setVisibility(View.GONE);
		showLineup();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
}

/*
 * Loads a tournament's seasons, then the standings of the season picked in a floating selector,
 * and shows them in a ListView whose adapter is rebuilt for each load. Background tasks write
 * mTournamentSeasons or mProfileData, and the Runnable callbacks passed with them read those
 * fields back. Seasons must arrive before any season is chosen, because a choice reads
 * mProfileSeasonsAdapter. Every rebuilt adapter starts with vProfileSpinnersPlatform, an empty row
 * as tall as the selector frame, and the scroll listener keeps the frame over that row.
 */
package ru.pelrorex.activity.fragment.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.activity.fragment.BaseFragment;
import ru.pelrorex.adapter.SeasonsAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.api.tournament.object.TournamentProfileData;
import ru.pelrorex.api.tournament.params.BaseTournamentParams;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.utils.CommonUtils;
import ru.pelrorex.utils.ViewUtils;
import ru.pelrorex.views.PseudoSpinner;
import ru.pelrorex.views.tables.tournament.profile.TP_L_Hockey_Table;
import ru.pelrorex.views.tables.tournament.profile.TP_P_Hockey_Table;

/** A tournament's standings by season, under a season selector that floats above the list. */
public class TournamentInfoOldFragment extends BaseFragment {

    public static final String KEY_CONTENT_ID = "TournamentDetailFragment:KEY_CONTENT_ID";
    public static final String KEY_CONTENT_TITLE = "TournamentDetailFragment:KEY_CONTENT_TITLE";
    public static final String KEY_CATEGORY_ID = "TournamentDetailFragment:KEY_CATEGORY_ID";

    protected int mCategoryId;
    protected int mTournamentId;
    /**
     * This request is tagged with the tournament id and used for the seasons load. mProfileParams
     * instead carries the chosen season's id for the standings load.
     */
    protected BaseTournamentParams mBaseTournamentParams;
    protected BaseTournamentParams mProfileParams;

    protected View vLayout;
    protected RelativeLayout rlProgress;
    protected TextView tvNoContentStub;
    protected LinearLayout llProfileSpinnersFrame;
    protected PseudoSpinner spProfileSeasons;
    protected PseudoSpinner spProfileFilter;
    protected BaseAdapter mProfileSeasonsAdapter;
    protected View vProfileSpinnersPlatform;
    protected MergeAdapter mProfileAdapter;

    /**
     * Starts empty, so it is not null before the seasons load replaces it.
     */
    protected List<SeasonData> mTournamentSeasons = new ArrayList<SeasonData>();
    protected TournamentProfileData mProfileData;
    /**
     * Per-group tables, rebuilt from mProfileData on each load and drawn one table each.
     */
    protected List<TournamentProfileData> mProfileDataListByGroups = new ArrayList<TournamentProfileData>();
    protected List<TournamentProfileData> mProfileDataListByConferences = new ArrayList<TournamentProfileData>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    protected void initOnCreate() {
        // The arguments are read first, because the seasons request is tagged with the tournament
        // id taken from them.
        extractBasicInfo();
        mBaseTournamentParams = new BaseTournamentParams();
        mBaseTournamentParams.setTag(mTournamentId);
        mProfileParams = new BaseTournamentParams();
    }

    /** The tournament this screen shows, from its arguments. */
    protected void extractBasicInfo() {
        Bundle args = getArguments();
        mTournamentId = args.getInt(KEY_CONTENT_ID);
        // Without the category argument the value is 209, which groupProfileTeams sends down the
        // hockey path.
        mCategoryId = args.getInt(KEY_CATEGORY_ID, 209);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept in vLayout, so a later call returns the same view
        // with its list and data.
        if (vLayout == null) {
            vLayout = inflater.inflate(R.layout.tournament_info, container, false);
            performInitialCreation(inflater);
        } else {
            ((ViewGroup) vLayout.getParent()).removeView(vLayout);
            // If standings were already loaded, the tables are rebuilt from them without
            // refetching, and the orientation check runs again.
            if (mProfileData != null) {
                manageLoadingLogicProfile();
            }
        }
        return vLayout;
    }

    protected void performInitialCreation(LayoutInflater inflater) {
        rlProgress = (RelativeLayout) vLayout.findViewById(R.id.llProgress);
        tvNoContentStub = (TextView) vLayout.findViewById(R.id.no_content_stub);
        lvContent = (ListView) vLayout.findViewById(R.id.tournament_content_list);
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Every scroll tick saves the list top and repositions the floating selectors.
                onContentListScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        setProfileWithNavigation();
    }

    protected void onContentListScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        saveListTop();
        syncProfileSpinnersPosition();
    }

    /** Keeps the floating selectors on the stub row that makes room for them at the list's top. */
    protected void syncProfileSpinnersPosition() {
        if (llProfileSpinnersFrame != null && vProfileSpinnersPlatform != null) {
            // The stub row counts as shown only while the list is at its first row and the stub is
            // still a child of the list. Only then does its getTop give its place in the list.
            boolean stubShown = lvContent.getFirstVisiblePosition() == 0 && vProfileSpinnersPlatform.getParent() == lvContent;
            // When shown, the frame follows the stub: after a 40 px scroll the stub's top is -40,
            // so the frame moves up 40 px. Otherwise the frame is moved up by its full height, off
            // the top.
            llProfileSpinnersFrame.setTranslationY(stubShown ? vProfileSpinnersPlatform.getTop() : -llProfileSpinnersFrame.getHeight());
        }
    }

    /** The season selector over a stub row; the seasons load next. */
    protected void setProfileWithNavigation() {
        // The first adapter holds only the stub row, so the list shows the reserved space while
        // seasons load.
        startNewProfileAdapter();
        llProfileSpinnersFrame = (LinearLayout) vLayout.findViewById(R.id.tournament_profile_season_selector);
        spProfileSeasons = (PseudoSpinner) llProfileSpinnersFrame.findViewById(R.id.first_selector);
        // Zero width with weight 1 makes the season selector take the row's free width, since the
        // filter selector is hidden.
        spProfileSeasons.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        spProfileSeasons.setDropDownName(getString(R.string.season_selector_name));
        spProfileSeasons.setOnSpinnerItemSelectedListener(new PseudoSpinner.OnSpinnerItemSelected() {
            @Override
            public void onSelect(int position) {
                // The list top is saved before new standings replace the adapter, so showProfile
                // can restore it.
                saveListTop();
                doGetTournamentProfileFor(position);
            }
        });
        spProfileFilter = (PseudoSpinner) llProfileSpinnersFrame.findViewById(R.id.second_selector);
        spProfileFilter.setVisibility(View.GONE);
        // The stub is as tall as the frame's layout height, so the first table starts just below
        // the floating selectors.
        vProfileSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(), LinearLayout.LayoutParams.MATCH_PARENT,
                llProfileSpinnersFrame.getLayoutParams().height);
        mProfileAdapter.addView(vProfileSpinnersPlatform);
        finishNewProfileAdapter();
        // Seasons are requested only after the list and stub are in place, because the callback
        // rebuilds the adapter on them.
        continueSetUpProfile();
    }

    protected void continueSetUpProfile() {
        doGetTournamentSeasons(onSetTournamentSeasonsCallback);
    }

    protected void doGetTournamentSeasons(Runnable callback) {
        // The callback is handed to runInBackground together with the task that writes
        // mTournamentSeasons, and it reads that field back.
        showProgressBar();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                mTournamentSeasons = Api.getTournamentApi().getTournamentSeasonsInfo(mBaseTournamentParams);
            }
        }, callback);
    }

    protected Runnable onSetTournamentSeasonsCallback = new Runnable() {
        @Override
        public void run() {
            performSetUpAfterTournamentSeasonsLoad();
        }
    };

    protected void performSetUpAfterTournamentSeasonsLoad() {
        hideProgressBar();
        // With no seasons there is nothing to select. showProfileSpinners is not called, and only
        // the no-content text appears under the stub.
        if (mTournamentSeasons.isEmpty()) {
            setProfileWithNavigationNoContent();
        } else {
            mProfileSeasonsAdapter = new SeasonsAdapter(getActivity(), mTournamentSeasons);
            spProfileSeasons.setAdapter(mProfileSeasonsAdapter);
            showProfileSpinners();
            // The first season, position 0, loads without a user choice.
            doGetTournamentProfileFor(0);
        }
    }

    private void doGetTournamentProfileFor(int seasonPosition) {
        // The position indexes the seasons adapter, and that season's id becomes the standings
        // request's id. This relies on mProfileSeasonsAdapter already being the SeasonsAdapter set
        // when seasons arrived.
        mProfileParams.setId(((SeasonsAdapter) mProfileSeasonsAdapter).getItem(seasonPosition).getId());
        doGetTournamentProfile(onSetTournamentProfileCallback);
    }

    protected void setProfileWithNavigationNoContent() {
        // A fresh adapter holding only the stub clears any tables from an earlier season while
        // keeping the space under the selectors.
        startNewProfileAdapter();
        mProfileAdapter.addView(vProfileSpinnersPlatform);
        finishNewProfileAdapter();
        tvNoContentStub.setVisibility(View.VISIBLE);
    }

    protected void doGetTournamentProfile(Runnable callback) {
        // Follows the same pattern as the seasons load: the task writes mProfileData, and the
        // callback hides progress and draws from it.
        showProgressBar();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                mProfileData = Api.getTournamentApi().getStatTable(mProfileParams);
            }
        }, callback);
    }

    protected Runnable onSetTournamentProfileCallback = new Runnable() {
        @Override
        public void run() {
            hideProgressBar();
            manageLoadingLogicProfile();
        }
    };

    /** The standings, one table per group, portrait or landscape. */
    protected void manageLoadingLogicProfile() {
        // A null result and a table with no teams are both shown as no content.
        if (mProfileData == null || mProfileData.getTeams().isEmpty()) {
            setProfileWithNavigationNoContent();
            return;
        }
        tvNoContentStub.setVisibility(View.GONE);
        // Grouping runs before the adapter is rebuilt, because the table loops read
        // mProfileDataListByGroups.
        groupProfileTeams();
        startNewProfileAdapter();
        // The stub goes first on every rebuild, so the first table never sits under the floating
        // selectors.
        mProfileAdapter.addView(vProfileSpinnersPlatform);
        // The table class is chosen on each call, so every rebuild follows the current
        // orientation.
        if (CommonUtils.showInLandscapeMode(getActivity())) {
            setUpProfileLandscapeTablesHockey();
        } else {
            setUpProfilePortraitTablesHockey();
        }
        finishNewProfileAdapter();
        showProfileSpinners();
    }

    protected void groupProfileTeams() {
        // Only 209 takes the hockey path; any other id groups by group name alone.
        if (mCategoryId == 209) {
            groupProfileTeamsHockey();
        } else {
            groupProfileTeamsFootball();
        }
    }

    protected void groupProfileTeamsFootball() {
        initProfileDataListByGroups(getProfileTeamsGroups());
    }

    protected void groupProfileTeamsHockey() {
        initProfileDataListByGroups(getProfileTeamsGroups());
        initProfileDataListByConferences(getProfileTeamsConferences());
    }

    protected ArrayList<String> getProfileTeamsGroups() {
        // Returns distinct group names in order of first appearance. For example, teams in groups
        // A, B, A give [A, B], which fixes the table order.
        ArrayList<String> groups = new ArrayList<String>();
        for (TournamentProfileData.TeamRow team : mProfileData.getTeams()) {
            if (!groups.contains(team.getGroupName())) {
                groups.add(team.getGroupName());
            }
        }
        return groups;
    }

    protected ArrayList<String> getProfileTeamsConferences() {
        // The same first-appearance scan, over conference names.
        ArrayList<String> conferences = new ArrayList<String>();
        for (TournamentProfileData.TeamRow team : mProfileData.getTeams()) {
            if (!conferences.contains(team.getConference())) {
                conferences.add(team.getConference());
            }
        }
        return conferences;
    }

    protected void initProfileDataListByGroups(ArrayList<String> groups) {
        mProfileDataListByGroups = splitProfileData(groups, false);
    }

    protected void initProfileDataListByConferences(ArrayList<String> conferences) {
        mProfileDataListByConferences = splitProfileData(conferences, true);
    }

    /** One table per name, with the teams of that group (or conference) in their order. */
    private List<TournamentProfileData> splitProfileData(List<String> names, boolean byConference) {
        List<TournamentProfileData> tables = new ArrayList<TournamentProfileData>();
        for (String name : names) {
            List<TournamentProfileData.TeamRow> teams = new ArrayList<TournamentProfileData.TeamRow>();
            for (TournamentProfileData.TeamRow team : mProfileData.getTeams()) {
                // A team joins the table whose name equals its key. Because the names come from
                // these same teams, each team lands in exactly one table.
                if (name.equals(byConference ? team.getConference() : team.getGroupName())) {
                    teams.add(team);
                }
            }
            // A table whose name has zero length takes the tournament's name, so a tournament
            // without groups still gets a titled table holding all its teams.
            tables.add(new TournamentProfileData(name.isEmpty() ? mProfileData.getName() : name, teams));
        }
        return tables;
    }

    protected void setUpProfilePortraitTablesHockey() {
        for (TournamentProfileData profileData : mProfileDataListByGroups) {
            // One portrait table per group, added after the stub in group order.
            setUpProfileTable(new TP_P_Hockey_Table(getActivity(), profileData));
        }
    }

    protected void setUpProfileLandscapeTablesHockey() {
        for (TournamentProfileData profileData : mProfileDataListByGroups) {
            setUpProfileTable(new TP_L_Hockey_Table(getActivity(), profileData));
        }
    }

    protected void setUpProfileTable(View table) {
        mProfileAdapter.addView(table);
    }

    protected void startNewProfileAdapter() {
        // Each rebuild starts from a new MergeAdapter, so views from the previous load are dropped
        // rather than appended to.
        mProfileAdapter = new MergeAdapter();
    }

    protected void finishNewProfileAdapter() {
        showProfile();
    }

    protected void showProfile() {
        lvContent.setAdapter(mProfileAdapter);
        // restoreListTop runs after the adapter swap, pairing with the saveListTop calls made on
        // scroll and before a season change.
        restoreListTop();
    }

    protected void showProfileSpinners() {
        llProfileSpinnersFrame.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showProgressBar() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideProgressBar() {
        rlProgress.setVisibility(View.GONE);
    }
}

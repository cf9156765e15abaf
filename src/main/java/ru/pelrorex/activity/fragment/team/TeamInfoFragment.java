/*
 * Builds the team's list screens on lvContent from data fetched in the background: a header with
 * the team name, the lineup, and players' statistics for a season picked from a spinner. Each load
 * stores its result in a field on a worker thread, then a callback on the main thread turns it
 * into text rows in a new MergeAdapter and sets that adapter on lvContent. Empty data shows
 * tvNoContentStub with only the header. The view fields are only read here, so they must be set
 * before any callback runs.
 */
package ru.pelrorex.activity.fragment.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.activity.fragment.BaseFragment;
import ru.pelrorex.adapter.SeasonsAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.team.object.LineupPlayerData;
import ru.pelrorex.api.team.object.PlayerInfoData;
import ru.pelrorex.api.team.object.TeamInfoData;
import ru.pelrorex.api.team.object.TeamStatisticsData;
import ru.pelrorex.api.team.params.TeamAndPlayerParams;
import ru.pelrorex.api.team.params.TeamAndPlayerStatisticsParams;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.utils.CommonUtils;
import ru.pelrorex.views.PseudoSpinner;

/** The team's screens: its lineup, and its players' statistics by season. */
public class TeamInfoFragment extends BaseFragment {

    protected int mCategoryId;
    /**
     * mTagId is copied into mTeamInfoParams, the params that every team request here is sent with.
     */
    protected int mTagId;
    protected TeamAndPlayerParams mTeamInfoParams;

    /**
     * These are read but never assigned in this class; performInitialCreation is an empty hook
     * where a subclass can build them.
     */
    protected View vLayout;
    protected RelativeLayout rlProgress;
    protected TextView tvNoContentStub;
    protected TextView vHeader;
    protected LinearLayout llStatisticsSpinnersFrame;

    /**
     * Three separate adapters; each show method switches lvContent to one of them.
     */
    protected MergeAdapter mTeamProfileAdapter;
    protected MergeAdapter mTeamLineupAdapter;
    protected MergeAdapter mTeamStatisticsAdapter;

    /**
     * Written on worker threads and read only in the main-thread callbacks that follow each load.
     */
    private List<LineupPlayerData> mLineup;
    private List<SeasonData> mStatisticsSeasons;
    private SeasonsAdapter mStatisticsSeasonsAdapter;
    protected TeamStatisticsData mTeamStatisticsData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    protected void initOnCreate() {
        // Fixed ids, set on every create; the tag is also copied into the request params.
        mCategoryId = 209;
        mTagId = Integer.parseInt("3260958");
        mTeamInfoParams = new TeamAndPlayerParams();
        mTeamInfoParams.setTag(mTagId);
    }

    protected void performInitialCreation(LayoutInflater inflater) {
    }

    /** The header row with the team's name, loaded from the team's info. */
    protected void initHeader() {
        vHeader = new TextView(getActivity());
        vHeader.setPadding(24, 16, 24, 16);
        vHeader.setTextSize(20);
        mTeamProfileAdapter = new MergeAdapter();
        mTeamProfileAdapter.addView(vHeader);
        // A one-element array lets the worker thread pass its result to the callback, since
        // anonymous classes can only capture effectively final locals.
        final TeamInfoData[] info = new TeamInfoData[1];
        runInBackground(new Runnable() {
            @Override
            public void run() {
                info[0] = Api.getTeamApi().getTeamInfo(mTeamInfoParams);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // A failed load leaves the header blank; the callback also never runs once the
                // fragment is detached.
                if (info[0] != null) {
                    vHeader.setText(info[0].getName());
                }
            }
        });
    }

    protected void doGetLineup(Runnable callback) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                mLineup = Api.getTeamApi().getLineup(mTeamInfoParams);
            }
        }, callback);
    }

    protected Runnable onSetLineUpCallback = new Runnable() {
        @Override
        public void run() {
            // An empty lineup shows the stub and hides the progress view through showHeaderOnly.
            if (mLineup.isEmpty()) {
                tvNoContentStub.setVisibility(View.VISIBLE);
                showHeaderOnly();
                return;
            }
            List<String> rows = new ArrayList<String>();
            for (LineupPlayerData player : mLineup) {
                // For example, number 7, name "N" and position "Forward" give "7. N — Forward"; an
                // age of 25 adds ", 25 " plus CommonUtils' age word for 25.
                String row = player.getNumber() + ". " + player.getName() + " — " + player.getPosition();
                if (player.getAge() > 0) {
                    row += ", " + player.getAge() + " " + CommonUtils.getCorrectAgeString(player.getAge());
                }
                rows.add(row);
            }
            // A new adapter is built every time, header first and then the rows, so a reload never
            // appends to the old list.
            startNewLineupAdapter();
            mTeamLineupAdapter.addView(vHeader);
            mTeamLineupAdapter.addAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
            finishNewLineupAdapter();
        }
    };

    /**
     * startNew and finishNew form a hook pair: subclasses can add views between them or change how
     * the result is shown.
     */
    protected void startNewLineupAdapter() {
        mTeamLineupAdapter = new MergeAdapter();
    }

    protected void finishNewLineupAdapter() {
        showLineup();
    }

    protected void showLineup() {
        lvContent.setAdapter(mTeamLineupAdapter);
        // Uses the last position saved by saveListTop; before any save both values are 0, so the
        // list starts at its top.
        restoreListTop();
    }

    /** Nothing but the header: there is no data to show. */
    protected void showHeaderOnly() {
        // Hides the progress view, which nothing else in this class hides.
        rlProgress.setVisibility(View.GONE);
        lvContent.setAdapter(mTeamProfileAdapter);
    }

    protected void doGetStatisticsSeasons(Runnable callback) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                mStatisticsSeasons = Api.getTeamApi().getTeamStatisticsSeasons(mTeamInfoParams);
            }
        }, callback);
    }

    protected Runnable onSetStatisticsSeasonsCallback = new Runnable() {
        @Override
        public void run() {
            onCallSetStatisticsSeasonsCallback();
        }
    };

    protected void onCallSetStatisticsSeasonsCallback() {
        // With no seasons, no spinner is set up and nothing more loads.
        if (mStatisticsSeasons.isEmpty()) {
            tvNoContentStub.setVisibility(View.VISIBLE);
            showHeaderOnly();
            return;
        }
        // Looked up in vLayout, so vLayout must already hold the inflated layout with these ids.
        llStatisticsSpinnersFrame = (LinearLayout) vLayout.findViewById(R.id.llStatisticsSpinners);
        PseudoSpinner seasons = (PseudoSpinner) vLayout.findViewById(R.id.statistics_season_selector);
        seasons.setDropDownName(getString(R.string.season_selector_name));
        mStatisticsSeasonsAdapter = new SeasonsAdapter(getActivity(), mStatisticsSeasons);
        seasons.setAdapter(mStatisticsSeasonsAdapter);
        seasons.setOnSpinnerItemSelectedListener(mOnStatisticsSeasonSelectedListener);
        showStatisticsSpinners();
        // Both hooks are empty here; a subclass fills them in.
        continueSetUpStatistics();
    }

    protected void showStatisticsSpinners() {
    }

    protected void continueSetUpStatistics() {
    }

    protected PseudoSpinner.OnSpinnerItemSelected mOnStatisticsSeasonSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            // Saved before the adapter is replaced, so showStatistics can put the list back at the
            // same row.
            saveListTop();
            SeasonData season = mStatisticsSeasonsAdapter.getItem(position);
            final TeamAndPlayerStatisticsParams params = new TeamAndPlayerStatisticsParams();
            params.setTag(mTeamInfoParams.getTag());
            // Ids are sent as strings; the tournament id is sent only when positive, so a season
            // with 0 is requested by season alone.
            params.setSeasonId(String.valueOf(season.getId()));
            if (season.getTournamentId() > 0) {
                params.setTournamentId(String.valueOf(season.getTournamentId()));
            }
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    mTeamStatisticsData = Api.getTeamApi().getTeamStatisticsInfo(params);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    manageLoadingLogicStatistics();
                }
            });
        }
    };

    /** The players of the chosen season, top scorers first; games and assists too in landscape. */
    protected void manageLoadingLogicStatistics() {
        boolean landscape = CommonUtils.showInLandscapeMode(getActivity());
        List<String> rows = new ArrayList<String>();
        for (PlayerInfoData player : mTeamStatisticsData.getPlayers()) {
            rows.add(landscape
                    ? getString(R.string.team_statistics_row_full, player.getName(), player.getGames(), player.getGoals(), player.getAssists(), player.getPoints())
                    : getString(R.string.team_statistics_row, player.getName(), player.getGoals(), player.getPoints()));
        }
        // The stub follows the row count, so it is hidden again when a later season has players.
        tvNoContentStub.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        startNewStatisticsAdapter();
        mTeamStatisticsAdapter.addAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
        finishNewStatisticsAdapter();
        // The help toast appears only in portrait with rows, where the short format leaves out
        // games and assists.
        if (!landscape && !rows.isEmpty()) {
            CommonUtils.showStatisticsHelpToast(getActivity(), this);
        }
    }

    /**
     * As with the lineup, this hook pair lets subclasses add views before the result goes on
     * screen.
     */
    protected void startNewStatisticsAdapter() {
        mTeamStatisticsAdapter = new MergeAdapter();
    }

    protected void finishNewStatisticsAdapter() {
        showStatistics();
    }

    protected void showStatistics() {
        lvContent.setAdapter(mTeamStatisticsAdapter);
        restoreListTop();
    }
}

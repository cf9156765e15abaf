/*
 * Hosts one section at a time in R.id.content, picked from an options menu built from a fixed list
 * of string resources. Each menu item's id is its title resource, so the selection handler
 * branches on that id: two items open their own activities, three open the font style screen with
 * the title text as its mode, and the rest become fragments through createSection. The lineup is
 * shown on a fresh start.
 */
package ru.pelrorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import ru.pelrorex.activity.fragment.statistics.StatisticsListFragment;
import ru.pelrorex.activity.fragment.team.TeamLineupFragment;
import ru.pelrorex.activity.fragment.team.TeamProfileOldFragment;
import ru.pelrorex.activity.fragment.team.TeamStatisticsFragment;
import ru.pelrorex.activity.settings.BaseSettingsDetailsFragment;
import ru.pelrorex.activity.settings.FontStyleFragment;
import ru.pelrorex.activity.settings.InAppBillingActivity;
import ru.pelrorex.activity.settings.PushSettingsActivity;
import ru.pelrorex.activity.settings.SendFeedbackFragment;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.manager.SessionManager;

/** The home screen: one section at a time, chosen from the options menu. */
public class HomeActivity extends BaseAppActivity implements BaseSettingsDetailsFragment.Callback {

    /** The menu, by title; each item's id is its title. */
    private static final int[] SECTIONS = {
            R.string.menu_lineup, R.string.menu_standings, R.string.menu_team_statistics, R.string.menu_tournaments,
            R.string.font_setting_headers, R.string.font_setting_articles, R.string.font_setting_comments,
            R.string.menu_feedback, R.string.menu_notifications, R.string.menu_disable_ads};

    @Inject SessionManager mSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate calls inject(), which this class overrides, so mSessionManager is
        // filled as well.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // Only on a fresh start: after recreation the fragment manager restores the section that
        // was shown, and adding one here would replace it.
        if (savedInstanceState == null) {
            showSection(R.string.menu_lineup);
        }
    }

    @Override
    protected void inject(AppComponent component) {
        // Calls the component's HomeActivity overload, which fills this class's field as well as
        // the inherited ones.
        component.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SECTIONS.length; i++) {
            // Group none and order i keep the array's order; the resource id serves as both the
            // item id and the title.
            menu.add(Menu.NONE, SECTIONS[i], i, SECTIONS[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.string.menu_notifications) {
            startActivity(new Intent(this, PushSettingsActivity.class));
        } else if (id == R.string.menu_disable_ads) {
            startActivity(new Intent(this, InAppBillingActivity.class));
        } else if (id == R.string.font_setting_headers || id == R.string.font_setting_articles
                || id == R.string.font_setting_comments) {
            // The mode passed on is the localized title text, such as the string of
            // font_setting_headers, not its id.
            onFontStyleSettingsClick(getString(id));
        } else {
            // Lineup, standings, team statistics, tournaments and feedback land here.
            showSection(id);
        }
        return true;
    }

    private void showSection(int titleResId) {
        Fragment fragment = createSection(titleResId);
        // The title is set even when no fragment is built, in which case the content stays as it
        // was.
        setTitle(titleResId);
        if (fragment != null) {
            // No back-stack entry is added, so Back leaves the screen instead of returning to the
            // previous section.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    private Fragment createSection(int titleResId) {
        if (titleResId == R.string.menu_lineup) {
            return TeamLineupFragment.newInstance(titleResId);
        } else if (titleResId == R.string.menu_standings) {
            return TeamProfileOldFragment.newInstance(titleResId);
        } else if (titleResId == R.string.menu_team_statistics) {
            return TeamStatisticsFragment.newInstance(titleResId);
        }
        Fragment fragment;
        // These two are built directly and given the same "arg_title_res_id" key that
        // BaseFragment.onResume reads to set the title.
        if (titleResId == R.string.menu_tournaments) {
            fragment = new StatisticsListFragment();
        } else if (titleResId == R.string.menu_feedback) {
            fragment = new SendFeedbackFragment();
        } else {
            return null;
        }
        Bundle args = new Bundle();
        args.putInt("arg_title_res_id", titleResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFontStyleSettingsClick(String fontStyleMode) {
        setTitle(fontStyleMode);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, FontStyleFragment.newInstance(fontStyleMode)).commit();
    }

    @Override
    public void onBackToAuthorization(String msg) {
    }
}

/*
 * Drives the home screen's team sections under Robolectric, against a TestServer reached through
 * the api.base property. Each test registers JSON answers, opens a section from the menu and waits
 * until its list has rows. It then compares the rows' flattened text and the request parameters.
 * setUp serves team info and the player list for every test, and the statistics, standings and
 * match tests add their own answers. A test with no further answers gets empty bodies and the
 * empty-state view.
 */
package ru.pelrorex.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.pelrorex.TestServer;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.activity.fragment.match.MatchInfoActivity;
import ru.pelrorex.common.MatchHelper;
import ru.pelrorex.khl_dinamo_mn.R;

@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest {

    private static final String EXPORT = "/stat/export/iphone/";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .answer(EXPORT + "teaminfo_matches.json", "{\"name\":\"Динамо Минск\"}")
                .answer(EXPORT + "teamplayers.json", "[{\"name\":\"Иванов\",\"number\":17,\"position\":\"нападающий\",\"age\":21}]");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Opens the home screen without a menu click; the lineup test relies on the player list
     * loading at start.
     */
    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Drains the main looper after the click, so the work the click posted runs before any views
     * are looked up.
     */
    private static void open(HomeActivity home, int section) {
        shadowOf(home).clickMenuItem(section);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of the list's rows, once it has more than the given number of rows. */
    private static String rows(HomeActivity home, int listId, int moreThan) throws Exception {
        ListView list = (ListView) home.findViewById(listId);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > moreThan);
        return listText(list);
    }

    private static String listText(ListView list) {
        ListAdapter adapter = list.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView builds each row afresh; rows are separated by
            // newlines.
            text.append(texts(adapter.getView(i, null, list))).append('\n');
        }
        return text.toString();
    }

    /**
     * Flattens a row: a TextView gives its text, and a TableLayout or TableRow gives each child's
     * text followed by a space; any other view gives "". A row with cells 1, Динамо Минск, 30, 44
     * becomes "1 Динамо Минск 30 44 ", which is why assertions use contains.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof TableLayout || view instanceof TableRow) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    @Test
    public void lineupShowsTheServedPlayers() throws Exception {
        HomeActivity home = home();
        String rows = rows(home, R.id.lvTeam, 1);
        assertTrue(rows, rows.contains("17. Иванов — нападающий, 21 год"));
        // The player request must carry the team tag as its tag parameter.
        assertEquals("3260958", server.params.get("tag"));
        assertEquals(View.GONE, home.findViewById(R.id.llProgress).getVisibility());
    }

    @Test
    public void teamStatisticsFollowTheChosenSeason() throws Exception {
        // Statistics answers are keyed by the full query, so a request for the wrong season or tag
        // gets an empty body.
        server.answer(EXPORT + "team_stat_seasons.json", "[{\"id\":1,\"name\":\"2026/27\"},{\"id\":2,\"name\":\"2025/26\"}]")
                .answer(EXPORT + "team_stat.json?tag=3260958&season_id=1", "{\"players\":[{\"name\":\"Петров\",\"goals\":3},{\"name\":\"Сидоров\",\"goals\":7}]}")
                .answer(EXPORT + "team_stat.json?tag=3260958&season_id=2", "{\"players\":[{\"name\":\"Козлов\",\"goals\":5}]}");
        HomeActivity home = home();
        open(home, R.string.menu_team_statistics);
        String rows = rows(home, R.id.lvTeam, 1);
        // Сидоров, with 7 goals, must be listed before Петров, with 3.
        assertTrue(rows, rows.indexOf("Сидоров") < rows.indexOf("Петров"));

        // The selector opens a dialog of seasons; item 1 is the second season, id 2.
        home.findViewById(R.id.statistics_season_selector).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        TestServer.await(() -> listText((ListView) home.findViewById(R.id.lvTeam)).contains("Козлов"));
        // A moreThan of 0 waits only for a non-empty list, because the new season has a single
        // player.
        assertTrue(rows(home, R.id.lvTeam, 0).contains("Козлов   Г 5"));
        assertEquals("2025/26", ((TextView) home.findViewById(R.id.statistics_season_selector)).getText().toString());
    }

    @Test
    public void standingsShowTheFirstSeasonOfTheFirstTournament() throws Exception {
        // The season list for tag 177 gives season id 31, which the standings request must send as
        // its id.
        server.answer(EXPORT + "tournament_stat_seasons.json?tag=177", "[{\"id\":31,\"name\":\"2026/27\"}]")
                .answer(EXPORT + "stat_table.json?id=31", "{\"name\":\"КХЛ\",\"teams\":[{\"place\":1,\"name\":\"Динамо Минск\","
                        + "\"tag_id\":\"3260958\",\"games\":30,\"points\":44},{\"place\":2,\"name\":\"СКА\",\"games\":30,\"points\":41}]}");
        HomeActivity home = home();
        open(home, R.string.menu_standings);
        String rows = rows(home, R.id.tournament_content_list, 1);
        assertTrue(rows, rows.contains("1 Динамо Минск 30 44"));
        assertTrue(rows, rows.contains("2 СКА 30 41"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tournament_profile_season_selector).getVisibility());
    }

    @Test
    public void noContentStubWhenTheServerHasNothing() throws Exception {
        HomeActivity home = home();
        open(home, R.string.menu_standings);
        View stub = home.findViewById(R.id.no_content_stub);
        TestServer.await(() -> stub.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, stub.getVisibility());
    }

    @Test
    public void matchIntentOpensTheMatchWithItsTitle() throws Exception {
        server.answer(EXPORT + "match_online.json", "{\"status_name\":\"онлайн\",\"score\":\"2:1\",\"events\":[{\"minute\":\"12\",\"text\":\"Гол\"}]}");
        // Builds the intent the app itself uses for match id 55, with both team names.
        Intent intent = MatchHelper.getMatchInfoIntent(RuntimeEnvironment.getApplication(), 55, "Динамо", "СКА");
        MatchInfoActivity match = Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
        assertEquals("Динамо — СКА", match.getTitle().toString());
        // The online text is reached by position: the first child of the first child of the
        // content view.
        TextView online = (TextView) ((ViewGroup) ((ViewGroup) match.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        TestServer.await(() -> online.getText().length() > 0);
        assertEquals("55", server.params.get("id"));
        // The status name and score are joined by ", ", then each event follows on a new line as
        // minute' text.
        assertEquals("онлайн, 2:1\n12' Гол", online.getText().toString());
    }
}

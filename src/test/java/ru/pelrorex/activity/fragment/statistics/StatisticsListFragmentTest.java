/*
 * Checks the tournaments list on the home screen under Robolectric. It covers how the served
 * tournaments are shown, a reload by a pull-down gesture, the empty state and opening a
 * tournament. Before each test, setUp serves two tournaments and opens the section. Tests that
 * need other data either re-register the path or replace the whole server.
 */
package ru.pelrorex.activity.fragment.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.TestServer;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.activity.fragment.tournament.TournamentInfoOldActivity;
import ru.pelrorex.khl_dinamo_mn.R;

@RunWith(RobolectricTestRunner.class)
public class StatisticsListFragmentTest {

    private static final String POPULAR = "/stat/export/iphone/popular_tournaments.json";
    private TestServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().answer(POPULAR, "[{\"id\":177,\"name\":\"КХЛ\",\"country_code\":\"ru\"},{\"id\":12,\"name\":\"Экстралига\",\"country_code\":\"by\"}]");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.string.menu_tournaments);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Waits only for an adapter to exist, not for any row count.
     */
    private ListView list() throws Exception {
        ListView list = (ListView) home.findViewById(R.id.lv_tournaments);
        TestServer.await(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Assumes every row view is a TextView.
     */
    private static String text(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void showsTheServedTournamentsUnderTheSectionTitle() throws Exception {
        ListView list = list();
        // Three rows: a section title row, then the two tournaments in the order served.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(home.getString(R.string.statistics_tournaments_popular_section_title), text(list, 0));
        assertEquals("КХЛ", text(list, 1));
        // Only checks that row 2 has a left compound drawable, not which one.
        assertNotNull(((TextView) list.getAdapter().getView(2, null, list)).getCompoundDrawables()[0]);
        // The same category id reappears as an intent extra when a tournament is opened.
        assertEquals("209", server.params.get("category_id"));
    }

    @Test
    public void pullingTheListDownReloadsIt() throws Exception {
        ListView list = list();
        // Re-registering the path makes the next answer a single tournament, which gives two rows.
        server.answer(POPULAR, "[{\"id\":177,\"name\":\"КХЛ\"}]");
        View ptr = home.findViewById(R.id.ptr_layout);
        // Laying the view out gives it a size, so the touch events fall inside it.
        ptr.layout(0, 0, 480, 800);
        long now = SystemClock.uptimeMillis();
        // A press at y 10 and a move to y 400 make a 390 px downward drag.
        ptr.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        // Two requests: the first load and the reload.
        TestServer.await(() -> server.requests == 2 && list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyStub() throws Exception {
        // A fresh server with no answers. Closing the old one cleared api.base, and the new one
        // sets it to its own port.
        server.close();
        server = new TestServer();
        // The home screen is built again so that it loads from the new server.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.string.menu_tournaments);
        shadowOf(Looper.getMainLooper()).idle();
        View empty = home.findViewById(R.id.tvEmptyData);
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aTapOpensThatTournament() throws Exception {
        ListView list = list();
        // Position 2 is the second tournament, after the section title row.
        list.performItemClick(null, 2, list.getAdapter().getItemId(2));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TournamentInfoOldActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(12, intent.getIntExtra("TournamentDetailFragment:KEY_CONTENT_ID", 0));
        assertEquals("Экстралига", intent.getStringExtra("TournamentDetailFragment:KEY_CONTENT_TITLE"));
        assertEquals(209, intent.getIntExtra("TournamentDetailFragment:KEY_CATEGORY_ID", 0));
    }
}

/*
 * Tests two list adapters by inflating rows into an unattached FrameLayout. CalendarAdapter
 * flattens month sections into header rows and match rows, colouring and bolding each match from
 * the followed team's point of view. The wrapper adapter shows a progress row while loading, then
 * a disabled empty row, then the rows of the adapter it wraps. Matches are built from JSON through
 * Gson, so the model fields follow the JSON keys. Rows are read by child position, so these checks
 * depend on the row layout structure.
 */
package ru.pelrorex.adapter.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.api.tournament.object.MatchData;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.views.ListViewEmptyView;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only supplies layout params for inflation; it is never shown.
     */
    private final ViewGroup parent = new FrameLayout(app);

    /**
     * Gives the "Динамо" side tag id 3260958 and the opponent 1 or 2, so the two sides can be told
     * apart; the colours and bold names checked below follow the "Динамо" side.
     */
    private static MatchData match(String status, String home, int homeScore, String guest, int guestScore) {
        return new Gson().fromJson("{\"status_name\":\"" + status + "\",\"tournament_name\":\"КХЛ\",\"time\":1765000000000,"
                + "\"command1\":{\"name\":\"" + home + "\",\"tag_id\":\"" + ("Динамо".equals(home) ? "3260958" : "1") + "\",\"score\":" + homeScore + "},"
                + "\"command2\":{\"name\":\"" + guest + "\",\"tag_id\":\"" + ("Динамо".equals(guest) ? "3260958" : "2") + "\",\"score\":" + guestScore + "}}",
                MatchData.class);
    }

    /** The score, the home title and the guest title of a bound match row. */
    private static TextView[] texts(View row) {
        // The second child of match_info_view is the teams row, whose children 1, 2 and 3 are home
        // title, score and guest title; the array returns the score first.
        LinearLayout teams = (LinearLayout) ((ViewGroup) row.findViewById(R.id.match_info_view)).getChildAt(1);
        return new TextView[]{(TextView) teams.getChildAt(2), (TextView) teams.getChildAt(1), (TextView) teams.getChildAt(3)};
    }

    @Test
    public void calendarBindsSectionsAndMatches() {
        final List<MatchData> tapped = new ArrayList<>();
        CalendarAdapter adapter = new CalendarAdapter(app, (view, source, item) -> tapped.add(item));
        MatchData won = match("завершен", "Динамо", 3, "СКА", 2);
        MatchData lost = match("завершен", "ЦСКА", 4, "Динамо", 1);
        MatchData next = match("не начался", "Авангард", 0, "Динамо", 0);
        Map<CharSequence, List<MatchData>> sections = new LinkedHashMap<>();
        sections.put("Декабрь", Arrays.asList(won, lost));
        sections.put("Январь", Arrays.asList(next));
        adapter.setSections(sections);

        // Two headers plus three matches give 5 rows: 0 "Декабрь", 1 won, 2 lost, 3 "Январь", 4
        // the upcoming match.
        assertEquals(5, adapter.getCount());
        // Header rows are disabled so they cannot be clicked like matches.
        assertFalse(adapter.isEnabled(0));
        assertEquals("Январь", ((TextView) adapter.getView(3, null, parent)).getText().toString());

        View row = adapter.getView(1, null, parent);
        TextView[] won3 = texts(row);
        assertEquals("3:2", won3[0].getText().toString());
        // A 3:2 home win gets the win colour and a bold home title; the 4:1 loss as guest below
        // gets the loss colour and a bold guest title.
        assertEquals(0xFF2E7D32, won3[0].getCurrentTextColor());
        assertEquals(Typeface.BOLD, won3[1].getTypeface().getStyle());
        // The overflow icon stays hidden for finished matches and is shown only for a match not
        // yet started.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.overflow_icon).getVisibility());

        TextView[] lost3 = texts(adapter.getView(2, null, parent));
        assertEquals(0xFFC62828, lost3[0].getCurrentTextColor());
        assertEquals(Typeface.BOLD, lost3[2].getTypeface().getStyle());

        View upcoming = adapter.getView(4, null, parent);
        // A match that has not started shows dashes instead of a 0:0 score.
        assertEquals("–:–", texts(upcoming)[0].getText().toString());
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.overflow_icon).getVisibility());
        upcoming.findViewById(R.id.overflow_icon).performClick();
        // The overflow click hands the row's own MatchData object to the listener.
        assertSame(next, tapped.get(0));
    }

    @Test
    public void wrapperShowsLoadingThenEmptyThenRows() {
        ArrayAdapter<String> rows = new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, new ArrayList<String>());
        AdapterWrapperWithEmptyAndLoadingView wrapper = new AdapterWrapperWithEmptyAndLoadingView(app, rows);
        // A new wrapper starts in loading state with a single ProgressBar row, even though the
        // wrapped adapter is empty.
        assertEquals(1, wrapper.getCount());
        assertTrue(wrapper.getView(0, null, parent) instanceof ProgressBar);

        // Once loading ends with nothing to show, the one row is a disabled empty view.
        wrapper.setLoading(false);
        assertTrue(wrapper.getView(0, null, parent) instanceof ListViewEmptyView);
        assertFalse(wrapper.isEnabled(0));

        // addAll notifies observers, and the wrapper then takes its count and views from the
        // wrapped adapter.
        rows.addAll("Динамо — СКА", "ЦСКА — Динамо");
        assertEquals(2, wrapper.getCount());
        assertEquals("ЦСКА — Динамо", ((TextView) wrapper.getView(1, null, parent)).getText().toString());
    }
}

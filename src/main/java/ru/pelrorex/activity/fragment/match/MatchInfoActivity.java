/*
 * Shows one match's live status: the match id and title come from intent extras, the online data
 * is fetched on a worker thread, and the result is written as plain text into a scrolling TextView
 * built in code.
 */
package ru.pelrorex.activity.fragment.match;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.pelrorex.activity.BaseOpenActivity;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.tournament.object.MatchOnlineData;
import ru.pelrorex.api.tournament.params.MatchStatParams;

/** A match: its title, then its online data, as MatchHelper's intent names it. */
public class MatchInfoActivity extends BaseOpenActivity {

    private TextView mOnline;
    private int mMatchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which is still sent as the match id.
        mMatchId = getIntent().getIntExtra("MatchStatisticsFragment:KEY_CONTENT_ID", 0);
        setTitle(getIntent().getStringExtra("TournamentDetailFragment:KEY_CONTENT_TITLE"));
        mOnline = new TextView(this);
        // The values are pixels, since setPadding takes pixels.
        mOnline.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(mOnline);
        setContentView(scroll);
        loadOnline();
    }

    private void loadOnline() {
        final MatchStatParams params = new MatchStatParams();
        params.setMatchId(mMatchId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs off the main thread; its result, possibly null, is handed
                // back to the UI thread.
                final MatchOnlineData data = Api.getTournamentApi().getMatchOnline(params);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showOnline(data);
                    }
                });
            }
        }).start();
    }

    private void showOnline(MatchOnlineData data) {
        // Without data or a status name, the view stays empty.
        if (data == null || data.getStatusName() == null) {
            return;
        }
        // For example, status "Live", score "2:1" and one event at minute 15 with the text "Goal"
        // give "Live, 2:1" followed by the line "15' Goal".
        StringBuilder text = new StringBuilder(data.getStatusName());
        if (data.getScore() != null) {
            text.append(", ").append(data.getScore());
        }
        for (MatchOnlineData.Event event : data.getEvents()) {
            text.append("\n").append(event.getMinute()).append("' ").append(event.getText());
        }
        mOnline.setText(text);
    }
}

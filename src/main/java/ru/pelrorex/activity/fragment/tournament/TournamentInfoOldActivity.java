/*
 * Hosts a TournamentInfoOldFragment in the activity_content layout. The activity title comes from
 * the launching intent, and the intent's extras become the fragment's arguments.
 */
package ru.pelrorex.activity.fragment.tournament;

import android.os.Bundle;

import ru.pelrorex.activity.BaseOpenActivity;
import ru.pelrorex.khl_dinamo_mn.R;

/** Hosts the standings of the tournament named in its extras. */
public class TournamentInfoOldActivity extends BaseOpenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setTitle(getIntent().getStringExtra(TournamentInfoOldFragment.KEY_CONTENT_TITLE));
        // A fragment is added only on first creation. On recreation the fragment manager restores
        // the earlier one, and adding another would show two.
        if (savedInstanceState == null) {
            TournamentInfoOldFragment fragment = new TournamentInfoOldFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}

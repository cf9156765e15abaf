package ru.pelrorex.activity.fragment.match;

import android.app.Activity;

public class MatchInfoActivity extends Activity {
}

/*
 * Builds a match card in code: a league line, then a row with home logo, home title, score, guest
 * title and guest logo, then a date line. Callers fill it through the setters, and the two logo
 * ImageViews are handed out through getters. The score text is kept so that setMatchHasEnded can
 * bring it back after setMatchHasNotStartedYet has replaced it; setMatchScore must run before that
 * call, or there is no score to restore. The bold setters touch only the titles and the result
 * setters only the score colour, so the two kinds combine freely.
 */
package ru.pelrorex.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.khl_dinamo_mn.R;

/** One match: league, both teams with logos around the score, and the date. */
public class MatchInfoView extends LinearLayout {

    static final int COLOR_WIN = 0xFF2E7D32;
    static final int COLOR_LOSE = 0xFFC62828;
    static final int COLOR_DRAW = 0xFF616161;

    /**
     * Field initialisers run after the LinearLayout constructor, so getContext() already returns
     * the context passed to it.
     */
    private final TextView mLeague = new TextView(getContext());
    private final ImageView mHomeLogo = new ImageView(getContext());
    private final TextView mHomeTitle = new TextView(getContext());
    private final TextView mScore = new TextView(getContext());
    private final TextView mGuestTitle = new TextView(getContext());
    private final ImageView mGuestLogo = new ImageView(getContext());
    private final TextView mDate = new TextView(getContext());
    private CharSequence mScoreText;

    public MatchInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout teams = new LinearLayout(context);
        teams.setGravity(Gravity.CENTER_VERTICAL);
        // 40 dp in pixels, truncated; at density 2.0 this is 80 px.
        int logo = (int) (40 * getResources().getDisplayMetrics().density);
        teams.addView(mHomeLogo, new LayoutParams(logo, logo));
        // Both titles have zero width and weight 1, so they split the width left after the logos
        // and score equally between them.
        teams.addView(mHomeTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        teams.addView(mScore);
        teams.addView(mGuestTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        teams.addView(mGuestLogo, new LayoutParams(logo, logo));
        mGuestTitle.setGravity(Gravity.END);
        // The padding is in raw pixels, not dp, and text size 20 is in sp.
        mScore.setPadding(16, 0, 16, 0);
        mScore.setTextSize(20);
        addView(mLeague);
        addView(teams);
        addView(mDate);
    }

    public void setMatchScore(int home, int guest) {
        mScoreText = home + ":" + guest;
        mScore.setText(mScoreText);
    }

    public void setHomeTeamTitle(CharSequence title) { mHomeTitle.setText(title); }

    public void setGuestTeamTitle(CharSequence title) { mGuestTitle.setText(title); }

    public void setLeagueTitle(CharSequence title) { mLeague.setText(title); }

    public void setDate(CharSequence date) { mDate.setText(date); }

    public ImageView getHomeTeamLogoImageView() { return mHomeLogo; }

    public ImageView getGuestTeamLogoImageView() { return mGuestLogo; }

    public void makeHomeTeamBold() { bold(true, false); }

    public void makeGuestTeamBold() { bold(false, true); }

    public void makeNoTeamsBold() { bold(false, false); }

    private void bold(boolean home, boolean guest) {
        // Both titles are set on each call, so an earlier bold state never lingers.
        mHomeTitle.setTypeface(null, home ? Typeface.BOLD : Typeface.NORMAL);
        mGuestTitle.setTypeface(null, guest ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setResultWin() { mScore.setTextColor(COLOR_WIN); }

    public void setResultLose() { mScore.setTextColor(COLOR_LOSE); }

    public void setResultDraw() { mScore.setTextColor(COLOR_DRAW); }

    /** No score yet: a dash in its place. */
    public void setMatchHasNotStartedYet() { mScore.setText(R.string.score_not_started); }

    public void setMatchHasEnded() { mScore.setText(mScoreText); }
}

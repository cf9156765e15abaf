/*
 * Shows a sectioned list of matches by filling BaseSectionedAdapter's hooks: the section and item
 * hooks inflate a header or a match card, and the bind hooks fill them through a CalendarHolder.
 * Each match card shows both teams, the score, the tournament, the time and status, and a result
 * style. It also bolds the followed team and offers an overflow button that reports clicks to the
 * ClickListener given at construction.
 */
package ru.pelrorex.adapter.next;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.adapter.base.BaseSectionedAdapter;
import ru.pelrorex.api.tournament.object.MatchData;
import ru.pelrorex.common.MatchHelper;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.utils.ImageUtils;
import ru.pelrorex.utils.StringUtils;
import ru.pelrorex.utils.TimeUtils;
import ru.pelrorex.views.MatchInfoView;

public class CalendarAdapter extends BaseSectionedAdapter<MatchData> {

    private final ClickListener mClickListener;

    public CalendarAdapter(Context context, ClickListener listener) {
        super(context);
        this.mClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    protected CalendarHolder newHolder(View view) {
        return new CalendarHolder(view);
    }

    @Override
    protected View newSectionView(ViewGroup parent) {
        return getInflater().inflate(R.layout.calendar_adapter_section_header, parent, false);
    }

    @Override
    protected View newItemView(ViewGroup parent) {
        return getInflater().inflate(R.layout.calendar_adapter_item, parent, false);
    }

    @Override
    protected void bindSectionView(SectionHolder holder, CharSequence section) {
        // The cast holds because newHolder always builds a CalendarHolder.
        CalendarHolder calendarHolder = (CalendarHolder) holder;
        calendarHolder.sectionTitle.setText(section);
    }

    @Override
    protected void bindItemView(SectionHolder holder, final MatchData item) {
        CalendarHolder calendarHolder = (CalendarHolder) holder;
        MatchInfoView matchInfoView = calendarHolder.matchInfoView;
        MatchData.Team team1 = item.getCommand1();
        MatchData.Team team2 = item.getCommand2();
        matchInfoView.setMatchScore(team1.getScore(), team2.getScore());
        matchInfoView.setHomeTeamTitle(team1.getName());
        matchInfoView.setGuestTeamTitle(team2.getName());
        matchInfoView.setLeagueTitle(item.getTournamentName());
        // The date line joins the formatted match time with the status name.
        matchInfoView.setDate(StringUtils.concatWithComma(TimeUtils.getTimeFormattedFeed(item.getTime()), item.getStatusName()));

        // Only one team is bolded, and the home team is checked first, so if both teams match only
        // the home team is bold.
        if (MatchHelper.isMyTeam(team1)) {
            matchInfoView.makeHomeTeamBold();
        } else if (MatchHelper.isMyTeam(team2)) {
            matchInfoView.makeGuestTeamBold();
        } else {
            matchInfoView.makeNoTeamsBold();
        }

        ImageUtils.displayLogo(team1.getLogo(), matchInfoView.getHomeTeamLogoImageView(), ImageUtils.getDefaultTeamLogo());
        ImageUtils.displayLogo(team2.getLogo(), matchInfoView.getGuestTeamLogoImageView(), ImageUtils.getDefaultTeamLogo());

        MatchHelper.Result result = MatchHelper.getResult(team1, team2);
        // DRAW and NO_RESULT share the draw style, so a match without a result looks like a draw.
        switch(result) {
            case WIN:
                matchInfoView.setResultWin();
                break;
            case LOSE:
                matchInfoView.setResultLose();
                break;
            case DRAW:
            case NO_RESULT:
                matchInfoView.setResultDraw();
                break;
        }

        // The overflow button is offered only for matches not yet started; INVISIBLE keeps its
        // space so the card layout doesn't shift.
        if (!item.hasMatchStarted()) {
            matchInfoView.setMatchHasNotStartedYet();
            calendarHolder.overflow.setVisibility(View.VISIBLE);
        } else {
            matchInfoView.setMatchHasEnded();
            calendarHolder.overflow.setVisibility(View.INVISIBLE);
        }

        // The favorite icon is hidden by skipping its drawing rather than by changing visibility,
        // so it keeps its place in the layout.
        calendarHolder.favorite.setWillNotDraw(!item.isFavorite());

        // A new listener is set on each bind and captures this item, so a recycled row reports the
        // match it now shows, not the one it first held.
        calendarHolder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onOverflowClick(v, CalendarAdapter.this, item);
            }
        });
    }

    /**
     * Gets the tapped overflow view, this adapter and the match, so the receiver can show a menu
     * and refresh the list.
     */
    public interface ClickListener {

        void onOverflowClick(View view, BaseAdapter adapter, MatchData item);
    }

    protected static class CalendarHolder extends SectionHolder {

        private final TextView sectionTitle;

        private final MatchInfoView matchInfoView;

        private final ImageView favorite;

        private final ImageView overflow;

        /**
         * Serves both header and item views by looking up all four ids; findViewById returns null
         * for any id the inflated layout lacks.
         */
        protected CalendarHolder(View view) {
            this.sectionTitle = (TextView) view.findViewById(R.id.section_header);
            this.matchInfoView = (MatchInfoView) view.findViewById(R.id.match_info_view);
            this.favorite = (ImageView) view.findViewById(R.id.favorite_icon);
            this.overflow = (ImageView) view.findViewById(R.id.overflow_icon);
        }
    }
}

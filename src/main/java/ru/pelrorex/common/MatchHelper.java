/*
 * Static helpers for match screens. They build the Intent that opens MatchInfoActivity, format a
 * "host vs guest" title with placeholders for missing names, and test fixed Russian status
 * strings. They also work out the app's own team's result from two participants and give a match
 * length for two category ids. isMyTeam underlies getResult: the result is computed only when one
 * side carries the fixed tag id, and it is never computed in the TOURNAMENT template.
 */
package ru.pelrorex.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ru.pelrorex.activity.fragment.match.MatchInfoActivity;
import ru.pelrorex.api.DEFINED;
import ru.pelrorex.common.objects.ITeamMatchParticipant;
import ru.pelrorex.khl_dinamo_mn.R;

public class MatchHelper {
    /**
     * The extras use string keys that belong to other fragments, so those keys must match whatever
     * the receiving screen reads. The title is precomputed with getMatchTitle.
     */
    public static Intent getMatchInfoIntent(Context context, int matchId, String hostTeamName, String guestTeamName, int categoryId) {
        final Intent intent = new Intent(context, MatchInfoActivity.class);
        intent.putExtra("MatchStatisticsFragment:KEY_CONTENT_ID", matchId);
        intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE",
                getMatchTitle(context, hostTeamName, guestTeamName));
        intent.putExtra("TournamentDetailFragment:KEY_CAREGORY_ID",
                categoryId);

        return intent;
    }

    public static Intent getMatchInfoIntent(Context context, int matchId, String hostTeamName, String guestTeamName) {
        // Passes category 209 when the caller gives none.
        return MatchHelper.getMatchInfoIntent(context, matchId, hostTeamName, guestTeamName, 209);
    }

    /**
     * When both names are empty it returns the generic match string. Otherwise a missing side gets
     * its placeholder, so "Team A" with an empty guest still gives a two-part title.
     */
    public static String getMatchTitle(Context context, String hostTeamName, String guestTeamName) {
        if (TextUtils.isEmpty(hostTeamName) && TextUtils.isEmpty(guestTeamName)) {
            return context.getResources().getString(R.string.match);
        } else {
            final String team1 = TextUtils.isEmpty(hostTeamName) ? context.getResources().getString(R.string.team_name_first_unspecified) : hostTeamName;
            final String team2 = TextUtils.isEmpty(guestTeamName) ? context.getResources().getString(R.string.team_name_second_unspecified) : guestTeamName;
            return context.getResources().getString(R.string.txtv_teamDivider_pattern, team1, team2);
        }
    }

    public static boolean isMyTeam(final ITeamMatchParticipant team) {
        return isMyTeam(team.getTagId());
    }

    /**
     * Calling equals on the literal means a null tagId simply gives false.
     */
    public static boolean isMyTeam(final String tagId) {
        if (DEFINED.TEMPLATE_TYPE == DEFINED.TemplateType.TOURNAMENT) {
            return false;
        } else {
            return "3260958".equals(tagId);
        }
    }

    public static boolean hasMatchStarted(String status) {
        return !"не начался".equals(status);
    }

    /**
     * It is true for the three listed statuses, one of which is the same status that
     * hasMatchStarted treats as not started.
     */
    public static boolean isOnGoing(String status) {
        return "онлайн".equals(status) || "перерыв".equals(status) || "не начался".equals(status);
    }

    public static boolean hasMatchEnded(String status) {
        return "завершен".equals(status);
    }

    /**
     * Example with the app's team as host: a 2:2 score falls through to penalty scores. A 1:0
     * there gives WIN, 0:1 gives LOSE, and an equal penalty score gives DRAW. If neither side is
     * the app's team the result is NO_RESULT.
     */
    public static Result getResult(ITeamMatchParticipant host, ITeamMatchParticipant guest) {
        final boolean hasMyTeam = isMyTeam(host.getTagId()) || isMyTeam(guest.getTagId());
        if (hasMyTeam) {
            int hostScore = host.getScore();
            int guestScore = guest.getScore();
            if (hostScore == guestScore) { // ничья - по буллитам
                hostScore = host.getPenaltyScore();
                guestScore = guest.getPenaltyScore();
            }
            final boolean isDraw = hostScore == guestScore;
            final boolean winHost = hostScore > guestScore;
            final boolean winGuest = guestScore > hostScore;

            return isDraw ? Result.DRAW : (winHost && isMyTeam(host) || (winGuest && isMyTeam(guest)) ? Result.WIN : Result.LOSE);
        } else {
            return Result.NO_RESULT;
        }
    }

    /**
     * Same as getMatchTitle except that it returns an empty string, not the generic match text,
     * when both names are empty.
     */
    public static String getTeamNames(Context context, String hostTeamName, String guestTeamName) {
        if (TextUtils.isEmpty(hostTeamName) && TextUtils.isEmpty(guestTeamName)) {
            return "";
        } else {
            final String team1 = TextUtils.isEmpty(hostTeamName) ? context.getResources().getString(R.string.team_name_first_unspecified) : hostTeamName;
            final String team2 = TextUtils.isEmpty(guestTeamName) ? context.getResources().getString(R.string.team_name_second_unspecified) : guestTeamName;
            return context.getResources().getString(R.string.txtv_teamDivider_pattern, team1, team2);
        }
    }

    /**
     * Category 208 gives 7,200,000 ms (two hours), 209 gives 5,400,000 ms (90 minutes), and any
     * other id gives 0.
     */
    public static long getMatchDurationByCategory(final int categoryId) {
        if (categoryId == 208) return 2 * 60 * 60 * 1000;
        else if (categoryId == 209) return 90 * 60 * 1000;
        else return 0;
    }

    private MatchHelper() { }

    public enum Result {
        WIN, LOSE, DRAW, NO_RESULT
    }
}

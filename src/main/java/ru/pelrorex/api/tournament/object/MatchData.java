/*
 * Holds one match with its two teams, tournament name, time, status and favourite flag, all
 * read-only, and asks MatchHelper whether the match has started. Team meets the
 * ITeamMatchParticipant contract with its tag id, score and penalty score; its name and logo are
 * extra getters outside that interface.
 */
package ru.pelrorex.api.tournament.object;

import ru.pelrorex.common.MatchHelper;
import ru.pelrorex.common.objects.ITeamMatchParticipant;

public class MatchData {

    private int id;
    private Team command1;
    private Team command2;
    private String tournament_name;
    private long time;
    private String status_name;
    private boolean is_favorite;

    public int getId() { return id; }
    public Team getCommand1() { return command1; }
    public Team getCommand2() { return command2; }
    public String getTournamentName() { return tournament_name; }
    public long getTime() { return time; }
    public String getStatusName() { return status_name; }
    public boolean isFavorite() { return is_favorite; }

    public boolean hasMatchStarted() {
        // The answer comes from MatchHelper and depends on the status name alone; the time field
        // plays no part.
        return MatchHelper.hasMatchStarted(status_name);
    }

    public static class Team implements ITeamMatchParticipant {
        private String tag_id;
        private String name;
        private String logo;
        private int score;
        private int penalty_score;

        @Override
        public String getTagId() { return tag_id; }
        public String getName() { return name; }
        public String getLogo() { return logo; }
        @Override
        public int getScore() { return score; }
        @Override
        public int getPenaltyScore() { return penalty_score; }
    }
}

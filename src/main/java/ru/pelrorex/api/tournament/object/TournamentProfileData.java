/*
 * Gives each standings row its place, name, tag id, group, conference and results, all read
 * through getters.
 */
package ru.pelrorex.api.tournament.object;

import java.util.ArrayList;
import java.util.List;

/** A standings table: its name and its teams in order. */
public class TournamentProfileData {

    private String name;
    /**
     * Starts as an empty ArrayList, so an object built with the no-argument constructor returns an
     * empty list rather than null.
     */
    private List<TeamRow> teams = new ArrayList<>();

    public TournamentProfileData() { }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show in getTeams.
     * Passing a null list makes getTeams return null.
     */
    public TournamentProfileData(String name, List<TeamRow> teams) {
        this.name = name;
        this.teams = teams;
    }

    public String getName() { return name; }
    public List<TeamRow> getTeams() { return teams; }

    public static class TeamRow {
        private int place;
        private String name;
        private String tag_id;
        private String group_name;
        private String conference;
        private int games;
        private int wins;
        private int losses;
        private int points;

        public int getPlace() { return place; }
        public String getName() { return name; }
        public String getTagId() { return tag_id; }
        /**
         * A null group or conference comes back as an empty string, so rows can be grouped or
         * compared on these values without null checks. The other string getters return whatever
         * is stored, null included.
         */
        public String getGroupName() { return group_name == null ? "" : group_name; }
        public String getConference() { return conference == null ? "" : conference; }
        public int getGames() { return games; }
        public int getWins() { return wins; }
        public int getLosses() { return losses; }
        public int getPoints() { return points; }
    }
}

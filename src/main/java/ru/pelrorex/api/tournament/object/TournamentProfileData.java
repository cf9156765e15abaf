package ru.pelrorex.api.tournament.object;

import java.util.ArrayList;
import java.util.List;

public class TournamentProfileData {

    private String name;
    private List<TeamRow> teams = new ArrayList<>();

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
    }
}

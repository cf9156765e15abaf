/*
 * Holds a player's career as an array of rows that starts empty. CareerRow has no getters, so its
 * fields cannot be read from outside.
 */
package ru.pelrorex.api.team.object;

public class PlayerCareerData {

    private CareerRow[] career = new CareerRow[0];

    public CareerRow[] getCareer() { return career; }

    public static class CareerRow {
        private String season;
        private String team_name;
        private int games;
        private int goals;
        private int assists;
    }
}

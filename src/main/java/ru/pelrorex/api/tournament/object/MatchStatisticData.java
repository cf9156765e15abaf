/*
 * Holds a match id and rows of statistics that start empty. Row has no getters, so its name and
 * two values cannot be read from outside.
 */
package ru.pelrorex.api.tournament.object;

public class MatchStatisticData {

    private int id;
    private Row[] stats = new Row[0];

    public int getId() { return id; }
    public Row[] getStats() { return stats; }

    public static class Row {
        private String name;
        private String value1;
        private String value2;
    }
}

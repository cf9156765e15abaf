/*
 * Holds a season's id, name and tournament id.
 */
package ru.pelrorex.api.tournament.object;

public class SeasonData {

    private int id;
    private String name;
    private int tournament_id;

    public int getId() { return id; }
    public String getName() { return name; }
    public int getTournamentId() { return tournament_id; }

    /**
     * Returns only the name, so wherever a season is turned into text, just its name shows.
     */
    @Override
    public String toString() { return name; }
}

/*
 * Holds a tournament's id, name and country code.
 */
package ru.pelrorex.api.tournament.object;

public class TournamentShortData {

    private int id;
    private String name;
    private String country_code;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCountryCode() { return country_code; }

    /**
     * Returns only the name, so wherever the object is turned into text, the name is what shows.
     */
    @Override
    public String toString() { return name; }

    public TournamentShortData() { }
    
    /**
     * Builds an entry from id and name alone, leaving the country code null.
     */
    public TournamentShortData(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

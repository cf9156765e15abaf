/*
 * Holds a team's numeric id, its tag id as a string, and its name, logo and city, all read-only.
 */
package ru.pelrorex.api.team.object;

public class TeamInfoData {

    private int id;
    private String tag_id;
    private String name;
    private String logo;
    private String city;

    public int getId() { return id; }
    public String getTagId() { return tag_id; }
    public String getName() { return name; }
    public String getLogo() { return logo; }
    public String getCity() { return city; }
}

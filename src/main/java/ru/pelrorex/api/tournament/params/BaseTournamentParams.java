/*
 * Keeps id and tag as Integers so that unset values stay null. The getters turn set values into
 * decimal text; for example, setId(42) makes getId return "42".
 */
package ru.pelrorex.api.tournament.params;

public class BaseTournamentParams {

    private Integer id;
    private Integer tag;

    public String getId() { return id == null ? null : String.valueOf(id); }
    public void setId(int id) { this.id = id; }
    public String getTag() { return tag == null ? null : String.valueOf(tag); }
    public void setTag(int tag) { this.tag = tag; }
}

/*
 * Holds categoryId, date and tournamentId as strings, each null until set, with no checks on their
 * form.
 */
package ru.pelrorex.api.tournament.params;

public class MatchesParams {

    private String categoryId;
    private String date;
    private String tournamentId;

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getTournamentId() { return tournamentId; }
    public void setTournamentId(String tournamentId) { this.tournamentId = tournamentId; }
}

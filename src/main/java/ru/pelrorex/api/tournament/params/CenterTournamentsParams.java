/*
 * Holds a category id and a date, both strings that are null until set. The date's format is not
 * checked here.
 */
package ru.pelrorex.api.tournament.params;

public class CenterTournamentsParams {

    private String categoryId;
    private String date;

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
}

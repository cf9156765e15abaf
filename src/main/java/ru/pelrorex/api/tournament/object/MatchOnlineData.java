/*
 * Holds a match's id, status name, score as text, and an event list that starts empty. Each event
 * is a minute and a text, both strings.
 */
package ru.pelrorex.api.tournament.object;

public class MatchOnlineData {

    private int id;
    private String status_name;
    private String score;
    private Event[] events = new Event[0];

    public int getId() { return id; }
    public String getStatusName() { return status_name; }
    public String getScore() { return score; }
    public Event[] getEvents() { return events; }

    public static class Event {
        private String minute;
        private String text;
    
        public String getMinute() { return minute; }
        public String getText() { return text; }
    }
}

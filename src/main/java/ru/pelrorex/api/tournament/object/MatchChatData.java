/*
 * Holds chat messages in an array that starts empty. Each Message is an id, a user name and the
 * text, all read-only.
 */
package ru.pelrorex.api.tournament.object;

public class MatchChatData {

    private Message[] messages = new Message[0];

    public Message[] getMessages() { return messages; }

    public static class Message {
        private int id;
        private String user_name;
        private String message;
    
        public int getId() { return id; }
        public String getUserName() { return user_name; }
        public String getMessage() { return message; }
    }
}

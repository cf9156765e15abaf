/*
 * List of forums, each with a name and a title; the outer array starts empty, so a missing field
 * gives no forums.
 */
package ru.pelrorex.api.forum.object;

public class ForumListData {

    private ForumData[] forums = new ForumData[0];

    public ForumData[] getForums() { return forums; }

    public static class ForumData {
        private String name;
        private String title;
    
        public String getName() { return name; }
        public String getTitle() { return title; }
    }
}

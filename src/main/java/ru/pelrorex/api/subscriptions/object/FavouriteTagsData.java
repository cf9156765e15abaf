/*
 * Holds a list of tags, each an int id and a name, in an array that starts empty rather than null.
 */
package ru.pelrorex.api.subscriptions.object;

public class FavouriteTagsData {

    private Tag[] tags = new Tag[0];

    public Tag[] getTags() { return tags; }

    public static class Tag {
        private int tag_id;
        private String tag_name;
    
        public int getTagId() { return tag_id; }
        public String getTagName() { return tag_name; }
    }
}

/*
 * Forum posts reply that reuses CommentData for each post; null unless set.
 */
package ru.pelrorex.api.forum.object;

import ru.pelrorex.api.comments.object.CommentData;

public class ForumCommentsDataList {

    private CommentData[] posts;

    public CommentData[] getPosts() { return posts; }
}

/*
 * One feed entry: a Type, one payload field per kind of content, and display fields that are
 * already prepared, such as title, formatted date, rating text and image url. Nothing ties the
 * type to a payload; whoever fills the object decides which payload goes with which type, and the
 * getters return null for payloads never set. Identity comes from id and type alone, so sets and
 * maps treat two entries as the same entry whenever those two match.
 */
package ru.pelrorex.api.feed.object;

import java.util.List;

import ru.pelrorex.api.blog.object.PostData;
import ru.pelrorex.api.feed.Type;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.photo.object.Photo2;
import ru.pelrorex.api.photo.object.PhotoGallery2;
import ru.pelrorex.api.team.object.TeamProfileMatch;
import ru.pelrorex.api.video.FeedVideo;
import ru.pelrorex.api.video.FeedVideoGallery;

/** One feed item: its payload as served and the fields prepared for display. Equal by type and id. */
public class FeedData {

    private Type type;
    /**
     * The only payload held as a list; each of the others holds a single object.
     */
    private List<TeamProfileMatch> matches;
    private NewsData newsData;
    private Photo2 photoData;
    private PostData postData;
    /**
     * Uses the same PostData type as postData, so only type and the field chosen tell an article
     * entry from a blog entry.
     */
    private PostData articleData;
    private PhotoGallery2 photoGallery;
    private FeedVideo videoData;
    private FeedVideoGallery videoGallery;

    /**
     * Takes part in equals and hashCode together with type.
     */
    private int id;
    /**
     * Kept as a CharSequence, so a styled title can be stored as well as a plain String.
     */
    private CharSequence title;
    private long postTime;
    private String dateFormatted;
    private boolean main;
    /**
     * The number and its display text are set separately; nothing here keeps them in step.
     */
    private int rating;
    private String ratingString;
    private String secondaryText;
    private String imageUrl;

    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public List<TeamProfileMatch> getMatches() { return matches; }
    public void setMatches(List<TeamProfileMatch> matches) { this.matches = matches; }
    public NewsData getNewsData() { return newsData; }
    public void setNewsData(NewsData newsData) { this.newsData = newsData; }
    public Photo2 getPhotoData() { return photoData; }
    public void setPhotoData(Photo2 photoData) { this.photoData = photoData; }
    public PostData getPostData() { return postData; }
    public void setPostData(PostData postData) { this.postData = postData; }
    public PostData getArticleData() { return articleData; }
    public void setArticleData(PostData articleData) { this.articleData = articleData; }
    public PhotoGallery2 getPhotoGallery() { return photoGallery; }
    public void setPhotoGallery(PhotoGallery2 photoGallery) { this.photoGallery = photoGallery; }
    public FeedVideo getVideoData() { return videoData; }
    public void setVideoData(FeedVideo videoData) { this.videoData = videoData; }
    public FeedVideoGallery getVideoGallery() { return videoGallery; }
    public void setVideoGallery(FeedVideoGallery videoGallery) { this.videoGallery = videoGallery; }

    public void setId(int id) { this.id = id; }
    public CharSequence getTitle() { return title; }
    public void setTitle(CharSequence title) { this.title = title; }
    public void setPostTime(long postTime) { this.postTime = postTime; }
    public String getDateFormatted() { return dateFormatted; }
    public void setDateFormatted(String dateFormatted) { this.dateFormatted = dateFormatted; }
    public void setMain(boolean main) { this.main = main; }
    public int getRating() { return rating; }
    public void setRating(int rating) { this.rating = rating; }
    public String getRatingString() { return ratingString; }
    public void setRatingString(String ratingString) { this.ratingString = ratingString; }
    public void setSecondaryText(String secondaryText) { this.secondaryText = secondaryText; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof FeedData)) {
            return false;
        }
        FeedData other = (FeedData) o;
        // Payloads and display fields are ignored: a NEWS entry with id 7 equals any other NEWS
        // entry with id 7, but not a PHOTO entry with id 7.
        return id == other.id && type == other.type;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with 0 for a null type; for example, id 7 with a
        // null type hashes to 31 × 7 = 217.
        return 31 * id + (type == null ? 0 : type.hashCode());
    }
}

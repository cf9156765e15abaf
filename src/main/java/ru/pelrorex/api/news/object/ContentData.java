/*
 * Mutable display model, filled field by field through setters. Every value is stored as given,
 * with nothing derived or checked. Whoever fills it is responsible for keeping related fields
 * consistent, such as main and is_main, categoryId and category, or the three rating parts.
 */
package ru.pelrorex.api.news.object;

import ru.pelrorex.api.category.object.CategoryData;

/** An article, blog post or gallery as the content screens show it. */
public class ContentData {

    private int id;
    private String imageThumb;
    /**
     * categoryId and category are separate; setCategory leaves categoryId unchanged, and a
     * CategoryData carries only a name.
     */
    private int categoryId;
    private int commentCount;
    private long postedTime;
    /**
     * main is a boolean and is_main an int; setting one leaves the other unchanged.
     */
    private boolean main;
    private String title;
    private String content;
    /**
     * The array is stored by reference, so later changes to the caller's array show through
     * getAuthors.
     */
    private String[] authors;
    private String link;
    /**
     * The rating parts are stored as set; for example, plus 5 and minus 2 with rateTotal never set
     * leaves rateTotal at 0, because it is not computed from the other two.
     */
    private int rateTotal;
    private int ratePlus;
    private int rateMinus;
    private boolean canVote;
    /**
     * postId is a field separate from id; nothing here links the two.
     */
    private int postId;
    private int is_main;
    private String image_top;
    private CategoryData category;
    private String userName;
    private int userId;
    /**
     * blogId is a String while userId is an int, so blog ids must be compared with equals, not
     * with ==.
     */
    private String blogId;
    private String blogName;
    private String blogTitle;
    private String interactiveContent;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImageThumb() { return imageThumb; }
    public void setImageThumb(String imageThumb) { this.imageThumb = imageThumb; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public long getPostedTime() { return postedTime; }
    public void setPostedTime(long postedTime) { this.postedTime = postedTime; }
    public boolean getMain() { return main; }
    public void setMain(boolean main) { this.main = main; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String[] getAuthors() { return authors; }
    public void setAuthors(String[] authors) { this.authors = authors; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public int getRateTotal() { return rateTotal; }
    public void setRateTotal(int rateTotal) { this.rateTotal = rateTotal; }
    public int getRatePlus() { return ratePlus; }
    public void setRatePlus(int ratePlus) { this.ratePlus = ratePlus; }
    public int getRateMinus() { return rateMinus; }
    public void setRateMinus(int rateMinus) { this.rateMinus = rateMinus; }
    public boolean getCanVote() { return canVote; }
    public void setCanVote(boolean canVote) { this.canVote = canVote; }
    public int getPostId() { return postId; }
    public void setPostId(int postId) { this.postId = postId; }
    public void setIs_main(int is_main) { this.is_main = is_main; }
    public void setImage_top(String image_top) { this.image_top = image_top; }
    public CategoryData getCategory() { return category; }
    public void setCategory(CategoryData category) { this.category = category; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getBlogId() { return blogId; }
    public void setBlogId(String blogId) { this.blogId = blogId; }
    public String getBlogName() { return blogName; }
    public void setBlogName(String blogName) { this.blogName = blogName; }
    public String getBlogTitle() { return blogTitle; }
    public void setBlogTitle(String blogTitle) { this.blogTitle = blogTitle; }
    public String getInteractiveContent() { return interactiveContent; }
    public void setInteractiveContent(String interactiveContent) { this.interactiveContent = interactiveContent; }
}

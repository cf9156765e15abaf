/*
 * Builds the display list for a feed screen in the background: it optionally fetches team matches,
 * fetches feed entries through FeedApi with the given parameters, and fills each entry's display
 * fields by type (id, time, formatted date, styled title with comment icon, rating text, image,
 * secondary text). It then drops entries already present in the caller's current list, removes
 * duplicates, and places all matches as one MATCH entry at the head. The screen size used to
 * rewrite video links is computed once and cached in the task.
 */
package ru.pelrorex.common.task;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.cleverpumpkin.nice.http.request.RequestParameters;
import ru.cleverpumpkin.nice.utils.ScreenUtils;
import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.blog.object.PostData;
import ru.pelrorex.api.feed.FeedApi;
import ru.pelrorex.api.feed.Type;
import ru.pelrorex.api.feed.object.FeedData;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.photo.object.Photo2;
import ru.pelrorex.api.photo.object.PhotoGallery2;
import ru.pelrorex.api.team.object.TeamProfileMatch;
import ru.pelrorex.api.video.FeedVideo;
import ru.pelrorex.api.video.FeedVideoGallery;
import ru.pelrorex.common.SportsManager;
import ru.pelrorex.common.objects.FeedParameters;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.tools.RequestParametersParser;
import ru.pelrorex.utils.TimeUtils;

public class LoadFeedTask extends BaseLoadingTask<Void, Void, List<FeedData>> {

    /**
     * Filled lazily by getVideoUrl on the first video link that has parameters, then reused for
     * every later one: index 0 holds the longer screen side, index 1 the shorter side minus the
     * status bar dimension.
     */
    private int[] mScreenSize;

    /**
     * Items the caller already shows; only read, to drop fetched entries equal to one of them.
     * Null or empty means nothing is dropped for that reason.
     */
    private final List<FeedData> mCurrentItems;

    /**
     * Tag put into the BaseParams of the matches request.
     */
    private final String tag;

    private final Resources mResources;

    private final RequestParametersParser mParametersParser;

    private final FeedParameters parameters;

    /**
     * When false, loadMatches returns null and no MATCH entry is prepended.
     */
    private final boolean shouldLoadMatches;

    public LoadFeedTask(FeedParameters parameters, List<FeedData> items, boolean shouldLoadMatches, final String tag, final OnLoadingDoneListener<List<FeedData>> listener) {
        super(listener);

        mCurrentItems = items;
        this.parameters = parameters;
        this.shouldLoadMatches = shouldLoadMatches;
        this.tag = tag;
        // Resources come from the application context held by SportsManager, so strings, colors
        // and dimensions resolve without an activity.
        mResources = SportsManager.getInstance().getApplicationContext().getResources();
        mParametersParser = new RequestParametersParser();
    }

    @Override
    protected List<FeedData> doInBackground(final Void... params) {
        List<FeedData> result = new ArrayList<>();

        // Matches are fetched before feeds; a null or empty result from either call just leaves
        // that part out.
        final List<TeamProfileMatch> matches = loadMatches();

        final List<FeedData> feeds = loadFeeds();

        if (feeds != null && feeds.size() > 0) {
            result.addAll(feeds);
        }

        // Processing runs before the match container is added, so the container is neither
        // reformatted nor filtered against current items.
        processFeeds(result);

        if (matches != null && matches.size() > 0) {
            // create matches container
            FeedData matchFeed = new FeedData();
            matchFeed.setMatches(matches);
            matchFeed.setType(Type.MATCH);

            // Index 0 keeps all matches as a single entry above the feed entries.
            result.add(0, matchFeed);
        }

        return result;
    }

    /*
     *   matches load part
     */
    
    private List<TeamProfileMatch> loadMatches() {
        if (!shouldLoadMatches) {
            return null;
        }

        BaseParams baseParams = new BaseParams();
        baseParams.setTag(tag);

        return FeedApi.getTeamMatches(baseParams);
    }


    /*
     *   feed load part
     */

    private List<FeedData> loadFeeds() {
        return FeedApi.getFeeds(parameters);
    }

    private void processFeeds(final List<FeedData> feeds) {
        // With no fetched entries the filtering step is skipped as well.
        if (feeds.size() == 0) {
            return;
        }

        for (FeedData feed : feeds) {
            processFeed(feed);
        }
        // Removal happens in place on the list built in doInBackground, so the returned result
        // shrinks accordingly.
        filterExistingItems(feeds);
    }

    private void filterExistingItems(final List<FeedData> feedItems) {
        if (mCurrentItems != null && mCurrentItems.size() > 0) {
            // remove items which are already at the list
            for (Iterator<FeedData> iterator = feedItems.iterator(); iterator.hasNext(); ) {
                FeedData item = iterator.next();
                // MATCH entries are never removed by this comparison, even if an equal one is
                // already shown.
                if (item.getType() == Type.MATCH) {
                    continue;
                }
                // contains relies on FeedData.equals, so what counts as the same item is decided
                // there.
                if (mCurrentItems.contains(item)) {
                    iterator.remove();
                }
            }
        }

        // check for duplicate items
        final Set<FeedData> set = new LinkedHashSet<>(feedItems);

        // LinkedHashSet keeps the first occurrence of each equal entry in its original order, e.g.
        // A, B, A becomes A, B; the list is rewritten only when something was actually dropped.
        if (set.size() != feedItems.size()) {
            feedItems.clear();
            feedItems.addAll(set);
        }
    }

    private void processFeed(final FeedData item) {
        // Types with no case here, such as MATCH, keep their fields as delivered and only get the
        // rating text below.
        switch (item.getType()) {
            case NEWS:
                processFeedNews(item);
                break;

            case BLOG:
                processFeedBlog(item);
                break;

            case ARTICLE:
                processFeedArticle(item);
                break;

            case PHOTO:
                processFeedPhoto(item);
                break;

            case PHOTO_GALLERY:
                processFeedPhotoGallery(item);
                break;

            case VIDEO:
                processFeedVideo(item);
                break;

            case VIDEO_GALLERY:
                processFeedVideoGallery(item);
                break;
        }

        // Runs after the type-specific step because the blog, article, photo and video steps set
        // the rating this text is built from.
        item.setRatingString(getRatingString(item.getRating()));
    }

    private String getRatingString(final int rating) {
        // A rating of 0 yields null, so no rating text is shown; any other value, negative
        // included, is formatted into the pattern.
        return (rating == 0) ? null : getString(R.string.feed_rating_pattern, rating);
    }

    private void processFeedNews(final FeedData item) {
        final NewsData news = item.getNewsData();

        item.setId(news.getId());
        item.setTitle(getTitle(news.getTitle(), news.getCommentCount()));
        // News time is passed on without the multiplication by 1000 applied to photo and video
        // times.
        item.setPostTime(news.getPostedTime());
        item.setDateFormatted(getFormattedDate(news.getPostedTime()));
        // The entry is main if either the boolean flag is set or the numeric field equals 1.
        item.setMain(news.getMain() || news.getIs_main() == 1);
    }

    private void processFeedBlog(final FeedData item) {
        final PostData blog = item.getPostData();

        item.setId(blog.getId());
        item.setPostTime(blog.getPostedTime());
        item.setDateFormatted(getFormattedDate(blog.getPostedTime()));
        item.setTitle(getTitle(blog.getTitle(), blog.getCommentCount()));
        item.setRating(blog.getRateTotal());
        // Secondary text shows the blog's title through the blog pattern; articles use the same
        // pattern.
        item.setSecondaryText(getString(R.string.feed_blog_pattern, blog.getBlogTitle()));
        item.setImageUrl(blog.getImage());
    }

    private void processFeedArticle(final FeedData item) {
        final PostData article = item.getArticleData();

        item.setId(article.getId());
        item.setPostTime(article.getPostedTime());
        item.setDateFormatted(getFormattedDate(article.getPostedTime()));
        item.setTitle(getTitle(article.getTitle(), article.getCommentCount()));
        item.setRating(article.getRateTotal());
        item.setSecondaryText(getString(R.string.feed_blog_pattern, article.getBlogTitle()));
        item.setImageUrl(article.getImage());
    }

    private void processFeedPhoto(final FeedData item) {
        Photo2 photo = item.getPhotoData();

        // The posted time is multiplied by 1000 before storing and formatting; the long literal
        // keeps the product in long arithmetic, e.g. 2,000,000,000 becomes 2,000,000,000,000
        // without int overflow.
        final long newTime = photo.getPostedTime() * 1000L;
        item.setId(photo.getId());
        item.setPostTime(newTime);
        item.setRating(photo.getRateTotal());
        item.setDateFormatted(getFormattedDate(newTime));

        final CharSequence title = getTitle(photo.getGalleryTitle(), photo.getCommentCount());

        final SpannableStringBuilder builder = new SpannableStringBuilder(title);
        final String typeString = getString(R.string.feed_photo);
        // Inserting at 0 shifts the icon and count spans that getTitle already placed, so they
        // stay on the comment part; only the new prefix gets the secondary color.
        builder.insert(0, typeString);
        builder.setSpan(new ForegroundColorSpan(mResources.getColor(R.color.feed_card_secondary_color)), 0, typeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        item.setTitle(builder);

        item.setImageUrl(photo.getImage());
    }

    private void processFeedPhotoGallery(final FeedData item) {
        PhotoGallery2 photoGallery = item.getPhotoGallery();

        final long newTime = photoGallery.getPostedTime() * 1000L;
        item.setId(photoGallery.getId());
        item.setPostTime(newTime);
        item.setDateFormatted(getFormattedDate(newTime));
        item.setTitle(getTitle(photoGallery.getTitle(), photoGallery.getCommentCount()));
        item.setSecondaryText(photoGallery.getContent());
        // The gallery's rating text uses the feed item's rating, which this method does not
        // change.
        photoGallery.setRatingString(getRatingString(item.getRating()));

        // Each photo gets its own rating text and a back reference to the gallery id.
        for (Photo2 photo : photoGallery.getList()) {
            photo.setRatingString(getRatingString(photo.getRateTotal()));
            photo.setGalleryId(photoGallery.getId());
        }
    }

    private void processFeedVideo(final FeedData item) {
        FeedVideo video = item.getVideoData();

        final long newTime = video.getPostedTime() * 1000L;
        item.setId(video.getId());
        item.setPostTime(newTime);
        item.setDateFormatted(getFormattedDate(newTime));

        // title
        final CharSequence title = getTitle(video.getName(), video.getCommentsCount());

        final SpannableStringBuilder builder = new SpannableStringBuilder(title);
        final String typeString = getString(R.string.feed_video);
        builder.insert(0, typeString);
        builder.setSpan(new ForegroundColorSpan(mResources.getColor(R.color.feed_card_secondary_color)), 0, typeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        item.setTitle(builder);

        item.setRating(video.getRateTotal());
        item.setImageUrl(video.getImageThumb());

        // Rewrites the video's title and link in place; gallery videos go through the same step.
        processFeedVideoCommon(video);
    }

    private void processFeedVideoCommon(final FeedVideo video) {
        if (video.getName() != null) {
            // The name is HTML-decoded into plain text for the title; a null name leaves the title
            // untouched.
            video.setTitle(Html.fromHtml(video.getName()).toString());
        }

        // The link is split into base URL and parameters, and the rebuilt URL replaces the
        // original link.
        RequestParametersParser.Holder holder = mParametersParser.parse(video.getLink());
        String videoUrl = getVideoUrl(holder);

        video.setLink(videoUrl);
    }

    private void processFeedVideoGallery(final FeedData item) {
        FeedVideoGallery videoGallery = item.getVideoGallery();

        final long newTime = videoGallery.getPostedTime() * 1000L;
        item.setId(videoGallery.getId());
        item.setPostTime(newTime);
        item.setDateFormatted(getFormattedDate(newTime));
        item.setTitle(getTitle(videoGallery.getTitle(), videoGallery.getCommentsCount()));
        item.setSecondaryText(videoGallery.getContent());

        // A gallery without a video list keeps only its own fields set.
        if (videoGallery.getVideos() != null) {
            for (FeedVideo video : videoGallery.getVideos()) {
                processFeedVideoCommon(video);
                video.setRatingString(getRatingString(video.getRateTotal()));
            }
        }
    }

    private String getVideoUrl(final RequestParametersParser.Holder holder) {
        String result;
        RequestParameters params = holder.getParameters();

        // Without parsed parameters the URL is returned as parsed, with no size added.
        if (params == null) {
            result = holder.getUrl();
        } else {
            // Existing size and player parameters are deleted; playerId is not put back, while
            // width and height are replaced with screen values below.
            params.delete("width");
            params.delete("height");
            params.delete("playerId");

            // Computed once per task; later videos reuse the cached size.
            if (mScreenSize == null) {
                mScreenSize = new int[2];
                Context context = SportsManager.getInstance().getApplicationContext();
                ScreenUtils.getScreenSize(context, mScreenSize);

                // landscape: width is the larger side
                int tmp;
                if (mScreenSize[1] > mScreenSize[0]) {
                    tmp = mScreenSize[0];
                    mScreenSize[0] = mScreenSize[1];
                    mScreenSize[1] = tmp;
                }

                int statusBarHeight = mResources.getDimensionPixelSize(R.dimen.possible_status_bar_height);
                // Height loses the status bar dimension, e.g. a 1080x1920 screen is swapped to
                // 1920x1080 and, with a 63 px dimension, becomes 1920x1017.
                mScreenSize[1] -= statusBarHeight;
            }

            params.put("width", String.valueOf(mScreenSize[0]));
            params.put("height", String.valueOf(mScreenSize[1]));

            final String url = holder.getUrl();

            // The base URL and the parameters' string form are joined directly, with nothing
            // inserted between them.
            result = url + params.toString();
        }

        return result;
    }

    // Utility part

    private String getFormattedDate(final long time) {
        return TimeUtils.getTimeFormattedFeed(time);
    }

    private CharSequence getTitle(final String text, final int comments) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        // text must not be null, since it is trimmed before being parsed as HTML.
        builder.append(Html.fromHtml(text.trim()));

        final String countStr = String.valueOf(comments);
        // The formatted pattern is appended after the title and is expected to end with the count.
        final String commentsStr = getString(R.string.feed_comments_pattern, countStr);
        builder.append(commentsStr);

        final Context context = SportsManager.getInstance().getApplicationContext();

        // The icon replaces the single character two positions before the count, e.g. total length
        // 40 with count "12" puts the icon on index 36 and colors indices 38 to 40; changing the
        // pattern's ending shifts these offsets.
        final int startPos = builder.length() - countStr.length() - 2;
        builder.setSpan(new ImageSpan(context, R.drawable.ic_feed_comment, ImageSpan.ALIGN_BOTTOM), startPos, startPos + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.feed_card_comment_color)), builder.length() - countStr.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    private String getString(final int id) {
        return mResources.getString(id);
    }

    /**
     * The varargs are passed to Resources.getString as format arguments.
     */
    private String getString(final int id, final Object... args) {
        return mResources.getString(id, args);
    }
}

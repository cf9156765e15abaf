/*
 * Maps four feed item types (news, materials, photo galleries and blog posts) onto one ContentData
 * model, builds article HTML from a string-resource template and the "appearance_prefs" settings,
 * and rewrites that HTML with Jsoup so that images and embedded videos become tappable links.
 * getArticleHTML delegates to getBlogHTML, which fills the template and passes the result to
 * proxyContent; proxyContent hands each video element to videoToImg, which calls replaceVideo. The
 * remaining static helpers read font preferences, check category ids, choose the Russian word for
 * "years", format relative dates and show a statistics tip toast.
 */
package ru.pelrorex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.beshkenadze.android.utils.MyPreference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import ru.noties.debug.Debug;
import ru.pelrorex.activity.fragment.player.PlayerInfoFragment;
import ru.pelrorex.activity.fragment.team.TeamInfoFragment;
import ru.pelrorex.activity.fragment.tournament.TournamentInfoOldFragment;
import ru.pelrorex.api.DEFINED;
import ru.pelrorex.api.blog.object.BlogPosts;
import ru.pelrorex.api.blog.object.PostData;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.api.material.object.MaterialDataList;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.news.object.NewsDataList;
import ru.pelrorex.api.photo.object.PhotoGalleriesData;
import ru.pelrorex.api.photo.object.PhotoGalleryData;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.push.SubscriptionManager;

public class CommonUtils {

    /**
     * Copies the NewsData fields onto a new ContentData; a null item gives an empty ContentData
     * instead of null, so the list converters never add null entries.
     */
    public static ContentData convertNewsToContent(NewsData item) {
        ContentData cd = null;
        if (item == null)
            cd = new ContentData();
        else {
            cd = new ContentData();
            cd.setId(item.getId());
            cd.setImageThumb(item.getImageThumb());
            cd.setCategoryId(item.getCategoryId());
            cd.setCommentCount(item.getCommentCount());
            cd.setPostedTime(item.getPostedTime());
            cd.setMain(item.getMain());
            cd.setTitle(item.getTitle());
            cd.setContent(item.getContent());
            cd.setAuthors(item.getAuthors());
            cd.setLink(item.getLink());
            cd.setRateTotal(item.getRateTotal());
            cd.setRatePlus(item.getRatePlus());
            cd.setRateMinus(item.getRateMinus());
            cd.setCanVote(item.isCanVote());
            cd.setPostId(item.getPostId());
            cd.setIs_main(item.getIs_main());
            cd.setImage_top(item.getImage_top());
        }

        return cd;
    }

    /**
     * A null list gives an empty list; otherwise each news entry is converted in order through the
     * single-item overload.
     */
    public static ArrayList<ContentData> convertNewsToContent(NewsDataList newsDataList) {
        ArrayList<ContentData> contentList = new ArrayList<ContentData>();
        if (newsDataList != null)
            for (NewsData newsData : newsDataList.getNews())
                contentList.add(convertNewsToContent(newsData));

        return contentList;
    }

    /**
     * Materials are NewsData as well, so they share the same per-item mapping as ordinary news.
     */
    public static ArrayList<ContentData> convertNewsToContent(MaterialDataList materialDataList) {
        ArrayList<ContentData> contentList = new ArrayList<ContentData>();
        if (materialDataList != null)
            for (NewsData newsData : materialDataList.getMaterials())
                contentList.add(convertNewsToContent(newsData));

        return contentList;
    }

    /**
     * Returns an empty list for null input; otherwise one ContentData per gallery, in source
     * order.
     */
    public static ArrayList<ContentData> convertGalleryToContent(PhotoGalleriesData galleriesDataList) {
        ArrayList<ContentData> contentList = null;
        if (galleriesDataList == null)
            contentList = new ArrayList<ContentData>();
        else {
            contentList = new ArrayList<ContentData>();
            for (PhotoGalleryData photoGalleryData : galleriesDataList.getPhotogalleries())
                contentList.add(convertGalleryToContent(photoGalleryData));
        }

        return contentList;
    }

    /**
     * Copies only id, thumbnail, category, posted time, main flag and title; every other
     * ContentData field keeps its default.
     */
    private static ContentData convertGalleryToContent(PhotoGalleryData item) {
        ContentData cd = null;
        if (item == null)
            cd = new ContentData();
        else {
            cd = new ContentData();
            cd.setId(item.getId());
            cd.setImageThumb(item.getImageThumb());
            cd.setCategoryId(item.getCategoryId());
            // A fixed -1 is stored here instead of a count read from the gallery.
            cd.setCommentCount(-1);
            cd.setPostedTime(item.getPostedTime());
            cd.setMain(item.getMain());
            cd.setTitle(item.getTitle());
        }
        return cd;
    }

//    NewsDataList - обычные новости
//    MaterialDataList - материалы
//    BlogPosts - Записи в блоге
//    PhotoGalleriesData - Фотогалереи

    public static ArrayList<ContentData> convertPostsToContent(BlogPosts blogPostsList) {
        // Null input gives an empty list; otherwise each blog post is mapped in order by the
        // single-item overload.
        ArrayList<ContentData> contentList = null;
        if (blogPostsList == null)
            contentList = new ArrayList<ContentData>();
        else {
            contentList = new ArrayList<ContentData>();
            for (PostData postData : blogPostsList.getBlogposts())
                contentList.add(convertPostsToContent(postData));
        }
        return contentList;
    }

    /**
     * Blog posts take user name and id instead of authors, and also carry blog id, name, title and
     * interactive content.
     */
    public static ContentData convertPostsToContent(PostData item) {
        ContentData cd = null;
        if (item == null)
            cd = new ContentData();
        else {
            cd = new ContentData();
            cd.setId(item.getId());
            cd.setCategoryId(item.getCategoryId());
            // The category is built from the blog title, so the blog title serves as the category
            // shown for the post.
            cd.setCategory(new CategoryData(item.getBlogTitle()));
            cd.setCommentCount(item.getCommentCount());
            cd.setPostedTime(item.getPostedTime());
            cd.setTitle(item.getTitle());
            cd.setContent(item.getContent());
            cd.setUserName(item.getUserName());
            cd.setUserId(item.getUserId());
            cd.setLink(item.getLink());
            cd.setRateTotal(item.getRateTotal());
            cd.setRatePlus(item.getRatePlus());
            cd.setRateMinus(item.getRateMinus());
            cd.setCanVote(item.isCanVote());
            // The numeric blog id is stored as its String form.
            cd.setBlogId(String.valueOf(item.getBlogId()));
            cd.setBlogName(item.getBlogName());
            cd.setBlogTitle(item.getBlogTitle());
            cd.setInteractiveContent(item.getInter_cont());
        }
        return cd;
    }

    /**
     * Renders the template with sample strings from resources, no user name and an ad placeholder
     * height of 0.
     */
    public static String getFakeArticleHTML(Context context) {
        final String title = context.getString(R.string.fake_title);
        String content = context.getString(R.string.fake_content);
        String[] authors = context.getResources().getStringArray(R.array.fake_authors);
        return getArticleHTML(context, title, null, authors, content, 0);
    }

    /**
     * Font type index (default 0) and font size index (default 4) are read from "appearance_prefs"
     * and used as indexes into resource arrays, so a stored index must lie within those arrays.
     * authorList must be non-null because its length is read.
     */
    public static String getBlogHTML(Context context, final String title, final String userName, String[] authorList, String content, String blogName, int adsPlaceHolderHeight) {
        Resources r = context.getResources();

        String authorString = "";
        SharedPreferences prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        int currentFontTypeNumber = prefs.getInt("font_type_articles", 0);
        int currentFontSizeNumber = prefs.getInt("font_size_articles", 4);
        boolean isShowImages = isShowImages(context);

        // The size entry is parsed as an int, and the template gets size, size + 2 and size - 2;
        // for an entry "16" that is 16, 18 and 14.
        int currentFontSize = Integer.valueOf(context.getResources().getStringArray(R.array.font_sizes)[currentFontSizeNumber]);

        String currentFontName = context.getResources().getStringArray(R.array.font_types_full)[currentFontTypeNumber];

        // A non-empty author list wins and picks the singular or plural format by count; the user
        // name is used only when there are no authors; with neither, the author line stays empty.
        if (authorList.length > 0) {
            String s = r.getString(R.string.author);
            if (authorList.length > 1)
                s = r.getString(R.string.authors);
            authorString = String.format(s, TextUtils.join(", ", authorList));
        } else if (userName != null) {
            String s = r.getString(R.string.username);
            authorString = String.format(s, userName);
        }

        String blogNameText = null;
        String blogNameDisplay = null;
        // A null blog name passes a null text and display "none" so the template can hide the
        // block; otherwise display is "block".
        if (blogName == null) {
            blogNameDisplay = "none";
        } else {
            blogNameText = blogName;
            blogNameDisplay = "block";
        }

        // The template takes its arguments by position, so this order must match the placeholders
        // in html_template.
        String content_string = r.getString(R.string.html_template, currentFontSize, (currentFontSize + 2),
                (currentFontSize - 2), title, authorString, content, currentFontName, blogNameText,
                blogNameDisplay, adsPlaceHolderHeight);

        return proxyContent(content_string, isShowImages);
    }

    /**
     * When "show_images_wifi" is on, images are shown only while connected over Wi-Fi; when it is
     * off, "show_images" decides, defaulting to true.
     */
    private static boolean isShowImages(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        boolean isShowImages = prefs.getBoolean("show_images_wifi", false);
        if (isShowImages)
            isShowImages = ConnectivityUtils.isConnectedWifi(context);
        else
            isShowImages = prefs.getBoolean("show_images", true);
        return isShowImages;
    }

    /**
     * Article pages are blog pages with a null blog name, so the blog-name block is hidden.
     */
    public static String getArticleHTML(Context context, final String title, final String userName, String[] authorList, String content, int adsPlaceHolderHeight) {
        return getBlogHTML(context, title, userName, authorList, content, null, adsPlaceHolderHeight);
    }

    /**
     * Each img that is not directly inside an a is rebuilt as an a wrapping a new img and a br.
     * Every image keeps its real address in data-src, gets a local placeholder when images are
     * off, and gets a custom-scheme href if its parent link has none. Video elements are then
     * swapped for thumbnail links.
     */
    public static String proxyContent(String htmlData, boolean isShowImages) {
        final Document doc = Jsoup.parse(htmlData);
        final Elements imgs = doc.select("img");
        for (Element img : imgs) {
            if (!img.parent().tagName().equals("a")) {
                String src = img.attr("src");

                Element replaceImg = doc.createElement("img");
                replaceImg.attr("src", src);

                // Renaming the original element keeps its attributes on the new anchor, and the
                // fresh img holding the same src becomes its child.
                img.tagName("a");
                img.appendChild(replaceImg);
                img.appendChild(doc.createElement("br"));

                // The loop variable is rebound so the steps below act on the inner img, not on the
                // new anchor.
                img = replaceImg;
            }

            // data-src is written before src can be replaced, so the real address survives when
            // the placeholder is set.
            img.attr("data-src", img.attr("src"));

            if (!isShowImages)
                img.attr("src", getAssetLink("default_photo_web.png"));

            if (!img.parent().hasAttr("href")) {
                try {
                    img.parent().attr("href", "rusportskhldinamomnproxy://" + URLEncoder.encode(img.attr("data-src"), "utf8"));
                } catch (UnsupportedEncodingException e) {

                }
            }
        }

        // iframe and embed carry their address in src, while object uses data.
        final Elements iframes = doc.select("iframe");
        for (Element iframe : iframes) {
            String url = iframe.attr("src");
            videoToImg(doc, iframe, url, isShowImages);
        }

        final Elements objects = doc.select("object");
        for (Element object : objects) {
            String url = object.attr("data");
            videoToImg(doc, object, url, isShowImages);
        }

        final Elements embeds = doc.select("embed");
        for (Element embed : embeds) {
            String url = embed.attr("src");
            videoToImg(doc, embed, url, isShowImages);
        }

        return doc.toString();
    }

    /**
     * YouTube and Dailymotion get a thumbnail built from the last path segment, but only when
     * images are shown; otherwise, and for any other non-empty host, the local default_video.png
     * is used. A null URL or an empty or null host leaves the element unchanged. Any exception is
     * logged, for example get(-1) on a URL with no path segments, and that happens before
     * replaceVideo, so the element stays as it was.
     */
    private static void videoToImg(Document doc, Element elem, String url, boolean isShowImages) {
        try {
            if (url != null) {
                final Uri uri = Uri.parse(url);
                String host = uri.getHost();
                String thumbnail = getAssetLink("default_video.png");
                if (host != null && host.contains("youtube.com")) {
                    if (isShowImages) {
                        final List<String> segments = uri.getPathSegments();
                        String code = segments.get(segments.size() - 1);
                        thumbnail = String.format("http://img.youtube.com/vi/%1$s/0.jpg", code);
                    }
                    replaceVideo(doc, elem, url, thumbnail);
                } else if (host != null && host.contains("dailymotion.com")) {
                    if (isShowImages) {
                        final List<String> segments = uri.getPathSegments();
                        String code = segments.get(segments.size() - 1);
                        thumbnail = String.format("http://www.dailymotion.com/thumbnail/video/%s", code);
                    }
                    replaceVideo(doc, elem, url, thumbnail);
                } else if (host != null && !host.equals("")) {
                    replaceVideo(doc, elem, url, thumbnail);
                }
            }

        } catch (Exception e) {
            Debug.e(e);
        }
    }

    /**
     * The element is turned into an anchor to the video URL in place, so its existing attributes
     * stay. Its children are cleared and replaced by a "video" div that holds the thumbnail and a
     * play icon over it.
     */
    private static void replaceVideo(Document doc, Element elem, String url, String thumbnail) {
        elem.tagName("a");
        elem.attr("href", url);
        elem.addClass("no_highlight");
        elem.html("");

        final Element img = doc.createElement("img");
        img.attr("src", thumbnail);
        final Element playIcon = doc.createElement("img");
        playIcon.attr("src", getAssetLink("ic_video.png"));
        playIcon.addClass("play_icon");

        final Element div = doc.createElement("div");
        div.addClass("video");
        div.appendChild(img);
        div.appendChild(playIcon);
        elem.appendChild(div);
    }

    private static String getAssetLink(String resource) {
        final String format = "file:///android_asset/%s";
        return String.format(format, resource);
    }

    /**
     * The size index defaults to 4, the same default getBlogHTML uses, and is mapped through the
     * font_sizes array.
     */
    public static int getFontSizeFromPrefs(Context context, String sizePrefKey) {
        SharedPreferences prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        int currentFontSizeNumber = prefs.getInt(sizePrefKey, 4);
        int currentFontSize = Integer.valueOf(context.getResources().getStringArray(R.array.font_sizes)[currentFontSizeNumber]);
        return currentFontSize;
    }

    /**
     * font_types_full entries are comma-and-space separated lists, and only the first name is
     * passed to Typeface.create; for an entry "a, b" the family is "a".
     */
    public static Typeface getTypeFaceFromPrefs(Context context, String typePrefKey, int style) {
        SharedPreferences prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        int currentFontTypeNumber = prefs.getInt(typePrefKey, 0);
        String[] fontTypes = context.getResources().getStringArray(R.array.font_types_full)[currentFontTypeNumber].split(", ");
        Typeface typeFace = Typeface.create(fontTypes[0], style);
        return typeFace;
    }

    /**
     * A linear scan over DEFINED.SUPPORTED_CATEGORIES that stops at the first match.
     */
    public static boolean isIdSupported(int id) {
        boolean contains = false;
        for (int categoryId : DEFINED.SUPPORTED_CATEGORIES) {
            if (id == categoryId) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * @param age возраст
     * @return склонение слова "год"
     */
    public static String getCorrectAgeString(int age) {
        // Only the last two digits matter. A last digit of 1 to 4 outside 11 to 14 gives "год" for
        // 1 and "года" for 2 to 4; everything else gives "лет". For example, 21 gives "год", 23
        // gives "года", 12 gives "лет" and 111 (a = 11) gives "лет".
        int a = age % 100;
        return (a % 10 <= 4 && a % 10 != 0 && (a <= 10 || a >= 15)) ?
                ((a % 10 == 1) ? "год" : "года") :
                "лет";
    }

    @Deprecated
    public static String getRelativeDay(long time, Context context) {

        // match_dates must hold yesterday, today and tomorrow at indexes 0, 1 and 2.
        String yesterday = context.getResources().getStringArray(R.array.match_dates)[0];
        String today = context.getResources().getStringArray(R.array.match_dates)[1];
        String tomorrow = context.getResources().getStringArray(R.array.match_dates)[2];

        Calendar dateToCheck = Calendar.getInstance();
        dateToCheck.setTimeInMillis(time);
        Calendar date = Calendar.getInstance();
        String res = null;

        // A single calendar is moved step by step: -1 for yesterday, +1 back to today, then +1
        // again for tomorrow. Any other day leaves res null.
        date.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(dateToCheck, date)) {
            res = yesterday;
        } else {

            date.add(Calendar.DAY_OF_YEAR, 1);

            if (isSameDay(dateToCheck, date)) {
                res = today;
            } else {
                date.add(Calendar.DAY_OF_YEAR, 1);
                if (isSameDay(dateToCheck, date)) {
                    res = tomorrow;
                }
            }
        }
        return res;
    }

    @Deprecated
    private static boolean isSameDay(Calendar c1, Calendar c2) {
        // Year and day-of-year are compared, so the time of day is ignored.
        return ((c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) && (c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)));
    }

    @Deprecated
    public static void deleteMatchFromPrefs(int matchId, SubscriptionManager manager, Context appContext) {
    }

    @Deprecated
    public static void addMatchToPrefs(int id, String name, String sportsName, int tournamentId, long time,
                                       int categoryId, SubscriptionManager manager, Context appContext) {
    }

    /**
     * The preference key depends on the fragment type; any other fragment uses the empty key. The
     * tip is shown only in portrait and only while its key is unset or true, and afterwards the
     * key is set to false, so each key shows the tip once.
     */
    public static void showStatisticsHelpToast(Context context, Fragment frag) {
        String name = "";

        if (frag instanceof TeamInfoFragment)
            name = "TEAM_STATISTICS_TIP_ALERT";
        else if (frag instanceof PlayerInfoFragment)
            name = "PLAYER_STATISTICS_TIP_ALERT";
        else if (frag instanceof TournamentInfoOldFragment)
            name = "TOURNAMENT_STATISTICS_TIP_ALERT";

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            MyPreference prefs = new MyPreference(context);
            boolean showTipAlert = prefs.getBoolean(name, true);
            if (showTipAlert) {
                OutputUtils.showCustomToastLong(context.getString(R.string.team_statistics_help_toast), R.drawable.icon_rotate_phone, context);
                SharedPreferences.Editor e = prefs.edit();
                e.putBoolean(name, false);
                e.commit();
            }
        }
    }

    /**
     * && binds tighter than ||, so this is true in landscape, or in portrait on large or xlarge
     * screens.
     */
    public static boolean showInLandscapeMode(Context c) {
        return c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT &&
                (((c.getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) ||
                        ((c.getResources().getConfiguration().screenLayout & Configuration
                                .SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE))
                || c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * TimeUtils.isToday returning 1 gives the today format with "HH:mm", and 2 gives the yesterday
     * format; for example, a post at 14:05 fills that format with "14:05". Any other value gives
     * "dd.MM.yyyy".
     */
    public static String formatBookmarkDate(long dateOfPost, Resources resources) {
        String dateString;
        Date date = new Date();
        date.setTime(dateOfPost);

        switch (TimeUtils.isToday(dateOfPost)) {
            case 1:
                SimpleDateFormat todayFormat = new SimpleDateFormat("HH:mm");
                dateString = String.format(resources.getString(R.string.today_format), todayFormat.format(date));
                break;
            case 2:
                SimpleDateFormat yesterdayFormat = new SimpleDateFormat("HH:mm");
                dateString = String.format(resources.getString(R.string.yesterday_format), yesterdayFormat.format(date));
                break;
            default:
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
                dateString = dateFormat.format(date);
                break;
        }
        return dateString;
    }
}

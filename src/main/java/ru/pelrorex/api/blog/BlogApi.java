/*
 * Wraps the blog endpoints: two GET exports for a blog's post list and its info, and three POST
 * calls that subscribe, unsubscribe or check a subscription, sending the user's sid as an rm_sid
 * cookie. Each method builds a fresh RestClient, adds the params that are set and maps the JSON
 * reply with the shared Gson. Exceptions never reach the caller: getBlogPosts then returns an
 * empty BlogPosts, and the other methods return null.
 */
package ru.pelrorex.api.blog;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.blog.object.BlogCheckSubscriptionResult;
import ru.pelrorex.api.blog.object.BlogInfoData;
import ru.pelrorex.api.blog.object.BlogPosts;
import ru.pelrorex.api.blog.object.BlogSubscribeResult;
import ru.pelrorex.api.blog.params.BlogInfoParams;
import ru.pelrorex.api.blog.params.BlogPostsParams;
import ru.pelrorex.api.blog.params.BlogSubscribeParams;
import ru.pelrorex.common.MyLogger;

public class BlogApi {

    private Gson mGson;

    public BlogApi() {
        mGson = new Gson();
    }

    /**
     * GET request for blog posts and get object of BlogPosts
     */
    public BlogPosts getBlogPosts(BlogPostsParams params) {
        // Pre-filled so that a thrown exception, caught and ignored below, leaves an empty object
        // instead of null.
        BlogPosts blogPosts = new BlogPosts();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/blog_posts.json");
            // Each filter is added only when it is non-null.
            if (params.getBlogName() != null) {
                rest.addParam("blog_name", params.getBlogName());
            }
            if (params.getFrom() != null) {
                rest.addParam("from", params.getFrom());
            }
            if (params.getCount() != null) {
                rest.addParam("count", params.getCount());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            blogPosts = mGson.fromJson(data, BlogPosts.class);
        } catch (Exception e) {

        }
        return blogPosts;
    }

    /**
     * GET request for blog info and get object of BlogInfoData
     */
    public BlogInfoData getBlogInfo(BlogInfoParams params) {
        BlogInfoData gdata = null;
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/blog_info.json");
            // The id wins when both are set; the name is sent only when the id is null, and with
            // neither set the request carries no blog parameter.
            if (params.getId() != null) {
                rest.addParam("blog_id", params.getId());
            } else {
                if (params.getName() != null) {
                    rest.addParam("blog_name", params.getName());
                }
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, BlogInfoData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdata;
    }

    /**
     * POST request for user subscription to blog
     */
    public BlogSubscribeResult subscriberToBlog(BlogSubscribeParams params) {
        BlogSubscribeResult gdata = null;
        try {
            RestClient rest = new RestClient("https://by.tribuna.com/ajax/user/subscribe.html");
            // The sid goes out as an rm_sid Cookie header, the same cookie name AuthorizationApi
            // reads from login responses.
            rest.addHeader("Cookie", "rm_sid=" + params.getSidParam());
            rest.addParam("blog_id", params.getId());
            // json=1 is sent here and in unsubscribeToBlog, but not in checkSubscriptionToBlog.
            rest.addParam("json", Integer.toString(1));
            String data = rest.postRequest();
            gdata = mGson.fromJson(data, BlogSubscribeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdata;
    }

    /**
     * POST request for user cancel subscription to blog
     */
    public BlogSubscribeResult unsubscribeToBlog(BlogSubscribeParams params) {
        BlogSubscribeResult gdata = null;
        try {
            RestClient rest = new RestClient("https://by.tribuna.com/ajax/user/unsubscribe.html");
            rest.addHeader("Cookie", "rm_sid=" + params.getSidParam());
            rest.addParam("blog_id", params.getId());
            rest.addParam("json", Integer.toString(1));
            String data = rest.postRequest();
            gdata = mGson.fromJson(data, BlogSubscribeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdata;
    }

    /**
     * POST request for user check subscription to blog
     */
    public BlogCheckSubscriptionResult checkSubscriptionToBlog(BlogSubscribeParams params) {
        BlogCheckSubscriptionResult gdata = null;
        try {
            RestClient rest = new RestClient("https://by.tribuna.com/stat/export/iphone/blog_subscribe_info.json");
            rest.addHeader("Cookie", "rm_sid=" + params.getSidParam());
            rest.addParam("blog_id", params.getId());
            String data = rest.postRequest();
            // Logs the raw reply at error level on every call, before parsing.
            MyLogger.e("data: " + data);
            gdata = mGson.fromJson(data, BlogCheckSubscriptionResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdata;
    }

}

/*
 * Gives static access to the app's API clients, one getter per area such as news, tournaments,
 * comments or the forum. Each getter builds a new client on every call, so nothing is cached or
 * shared between callers through this class.
 */
package ru.pelrorex.api;

import ru.pelrorex.api.authorization.AuthorizationApi;
import ru.pelrorex.api.blog.BlogApi;
import ru.pelrorex.api.comments.CommentsApi;
import ru.pelrorex.api.forum.ForumApi;
import ru.pelrorex.api.material.MaterialApi;
import ru.pelrorex.api.news.NewsApi;
import ru.pelrorex.api.photo.GalleryApi;
import ru.pelrorex.api.rate.RateApi;
import ru.pelrorex.api.team.TeamAndPlayerApi;
import ru.pelrorex.api.tournament.TournamentApi;

public class Api {

    public static AuthorizationApi getAuthorizationApi() {
        return new AuthorizationApi();
    }

    public static NewsApi getNews() {
        return new NewsApi();
    }

    public static MaterialApi getMaterial() {
        return new MaterialApi();
    }

    public static GalleryApi getGallery() {
        return new GalleryApi();
    }

    public static BlogApi getBlogApi() {
        return new BlogApi();
    }

    public static TournamentApi getTournamentApi() {
        return new TournamentApi();
    }

    public static CommentsApi getCommentsApi() {
        return new CommentsApi();
    }

    public static TeamAndPlayerApi getTeamApi() {
        return new TeamAndPlayerApi();
    }

    /**
     * These two follow the same pattern, with a fresh instance on each call.
     */
    public static RateApi getRateApi() { return new RateApi(); }

    public static ForumApi getForumApi() { return new ForumApi(); }
}

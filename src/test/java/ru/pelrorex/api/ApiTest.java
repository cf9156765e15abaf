/*
 * Exercises each HTTP API wrapper against a local TestServer. A test registers a canned body for a
 * path with answer, calls the API synchronously, then checks both the parsed object and what the
 * server received: parameters, method, session cookie and request count. A fresh server is made
 * before each test and closed after it. Several tests cover guard paths: a call with no session
 * id, or with a required id missing, sends nothing, and HTTP errors or empty bodies become empty
 * lists, arrays, zero ids, false or null rather than exceptions.
 */
package ru.pelrorex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.TestServer;
import ru.pelrorex.api.ads.AdsApi;
import ru.pelrorex.api.ads.AdsIds;
import ru.pelrorex.api.blog.BlogApi;
import ru.pelrorex.api.blog.object.BlogPosts;
import ru.pelrorex.api.blog.params.BlogPostsParams;
import ru.pelrorex.api.blog.params.BlogSubscribeParams;
import ru.pelrorex.api.calendar.CalendarApi;
import ru.pelrorex.api.comments.CommentsApi;
import ru.pelrorex.api.comments.object.CommentsDataList;
import ru.pelrorex.api.comments.params.CommentsParams;
import ru.pelrorex.api.comments.params.SendCommentParams;
import ru.pelrorex.api.feed.FeedApi;
import ru.pelrorex.api.feed.Type;
import ru.pelrorex.api.feed.object.FeedData;
import ru.pelrorex.api.forum.ForumApi;
import ru.pelrorex.api.forum.object.ForumReplyParams;
import ru.pelrorex.api.material.MaterialApi;
import ru.pelrorex.api.material.pararms.MaterialParams;
import ru.pelrorex.api.news.NewsApi;
import ru.pelrorex.api.news.object.NewsDataList;
import ru.pelrorex.api.news.params.NewsParams;
import ru.pelrorex.api.photo.GalleryApi;
import ru.pelrorex.api.photo.params.PhotoGalleriesParams;
import ru.pelrorex.api.photo.params.PhotoGalleryParams;
import ru.pelrorex.api.rate.RateApi;
import ru.pelrorex.api.rate.params.RateParams;
import ru.pelrorex.api.subscriptions.SubscriptionsApi;
import ru.pelrorex.api.subscriptions.params.FavouriteTagsParams;
import ru.pelrorex.api.team.TeamAndPlayerApi;
import ru.pelrorex.api.team.object.LineupPlayerData;
import ru.pelrorex.api.team.object.PlayerInfoData;
import ru.pelrorex.api.team.params.TeamAndPlayerParams;
import ru.pelrorex.api.team.params.TeamAndPlayerStatisticsParams;
import ru.pelrorex.api.tournament.TournamentApi;
import ru.pelrorex.api.tournament.object.MatchData;
import ru.pelrorex.api.tournament.params.BaseTournamentParams;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.api.tournament.params.SendMatchChatParams;
import ru.pelrorex.common.objects.FeedParameters;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void blogPostsAndSubscription() {
        server.answer("/stat/export/iphone/blog_posts.json", "{\"blogposts\":[{\"id\":5,\"title\":\"Post\",\"blog_title\":\"Blog\",\"comment_count\":2}]}");
        BlogPostsParams params = new BlogPostsParams();
        params.setBlogName("dinamo");
        params.setCount("10");
        // The string params set on BlogPostsParams are sent under blog_name and count.
        BlogPosts posts = new BlogApi().getBlogPosts(params);
        assertEquals("Post", posts.getBlogposts()[0].getTitle());
        assertEquals("dinamo", server.params.get("blog_name"));
        assertEquals("10", server.params.get("count"));

        // Subscribing is a POST that carries the session id as the rm_sid cookie and adds json=1
        // itself; the test never sets json.
        server.answer("/ajax/user/subscribe.html", "{\"result\":true}");
        BlogSubscribeParams subscribe = new BlogSubscribeParams();
        subscribe.setSidParam("s1");
        subscribe.setId("7");
        assertTrue(new BlogApi().subscriberToBlog(subscribe).getResult());
        assertEquals("POST", server.method);
        assertEquals("rm_sid=s1", server.cookie);
        assertEquals("7", server.params.get("blog_id"));
        assertEquals("1", server.params.get("json"));
    }

    @Test
    public void httpErrorGivesEmptyResults() {
        // The status is set before the answer, so this answer and every later request in the test
        // get HTTP 500 with a body that is not JSON.
        server.status = 500;
        server.answer("/stat/export/iphone/blog_posts.json", "Internal error");
        // The failure still yields a BlogPosts object with an empty array, not null.
        assertEquals(0, new BlogApi().getBlogPosts(new BlogPostsParams()).getBlogposts().length);
        SendMatchChatParams chat = new SendMatchChatParams();
        chat.setSid("s1");
        // The chat send has a session id here, so it reaches the server; the 500 makes it return
        // false.
        assertFalse(new TournamentApi().sendChatMessage(chat));
    }

    @Test
    public void teamMatchesFromCalendar() {
        // Only command2 has a score; a missing score field leaves the value at its default.
        server.answer("/stat/export/iphone/team_full_calendar.json", "[{\"id\":1,\"status_name\":\"не начался\",\"time\":1000,"
                + "\"command1\":{\"name\":\"Динамо\",\"tag_id\":\"3260958\"},\"command2\":{\"name\":\"СКА\",\"score\":2}}]");
        BaseParams params = new BaseParams();
        params.setTag("3260958");
        params.setSeasonId("12");
        List<MatchData> matches = CalendarApi.getTeamMatches(params);
        assertEquals("Динамо", matches.get(0).getCommand1().getName());
        assertEquals(2, matches.get(0).getCommand2().getScore());
        // The status "не начался" makes hasMatchStarted false.
        assertFalse(matches.get(0).hasMatchStarted());
        assertEquals("12", server.params.get("season_id"));
        assertEquals("3260958", server.params.get("tag"));
    }

    @Test
    public void commentsAndSending() {
        server.answer("/comments.json", "{\"comments\":[{\"id\":3,\"message\":\"Шайба!\"}]}");
        CommentsParams params = new CommentsParams();
        params.setId("9");
        params.setOrder("desc");
        // The comments URL is passed in full, built from the server's base address.
        CommentsDataList list = new CommentsApi().getComments(server.base() + "/comments.json", params);
        assertEquals("Шайба!", list.getComments()[0].getMessage());
        assertEquals("9", server.params.get("id"));

        SendCommentParams send = new SendCommentParams();
        send.setMessage("Вперёд");
        send.setSourceType("android");
        // Without a session id the comment is not sent and null comes back; the request count
        // stays at 1, from the fetch above.
        assertNull(new CommentsApi().sendComment(send));
        assertEquals(1, server.requests);
        send.setSidParam("s2");
        server.answer("/import/add_comment.html", "{\"result\":true,\"comment_id\":4}");
        // With a session id the reply's comment_id is parsed into the result.
        assertEquals(4, new CommentsApi().sendComment(send).getCommentId());
        assertEquals("rm_sid=s2", server.cookie);
        assertEquals("android", server.params.get("source_type"));
    }

    @Test
    public void feedItemsByDocType() {
        // Items are typed by doc_type_id: 1 is news, 3 is a post and 6 is a video, which uses name
        // instead of title.
        server.answer("/stat/export/iphone/tag_lenta_with_filters.json", "{\"feed\":["
                + "{\"doc_type_id\":1,\"id\":1,\"title\":\"Новость\"},{\"doc_type_id\":3,\"id\":2,\"title\":\"Пост\"},"
                + "{\"doc_type_id\":6,\"id\":3,\"name\":\"Видео\"}]}");
        FeedParameters parameters = new FeedParameters();
        parameters.put("tags", "3260958");
        // Each FeedParameters entry is sent as a request parameter of the same key.
        List<FeedData> feed = FeedApi.getFeeds(parameters);
        assertEquals(Type.NEWS, feed.get(0).getType());
        assertEquals("Новость", feed.get(0).getNewsData().getTitle());
        assertEquals("Пост", feed.get(1).getPostData().getTitle());
        assertEquals("Видео", feed.get(2).getVideoData().getName());
        assertEquals("3260958", server.params.get("tags"));
    }

    @Test
    public void forumListAndReply() {
        server.answer("/stat/export/iphone/forums.json", "{\"forums\":[{\"name\":\"f1\",\"title\":\"Фан-зона\"}]}");
        BaseParams params = new BaseParams();
        params.setTeamId("44");
        assertEquals("Фан-зона", new ForumApi().getForumList(params).getForums()[0].getTitle());
        assertEquals("44", server.params.get("team_id"));

        server.answer("/api/comment/add.json", "{\"result\":true,\"id\":8}");
        ForumReplyParams reply = new ForumReplyParams();
        reply.setSid("s3");
        reply.setObjectId(12);
        reply.setContent("Привет");
        // A forum reply is sent with GET but still carries the session cookie.
        assertEquals(8, new ForumApi().reply(reply).getId());
        assertEquals("GET", server.method);
        assertEquals("rm_sid=s3", server.cookie);
        assertEquals("12", server.params.get("object_id"));
        // A parent comment id that was never set is left out of the request entirely rather than
        // sent empty.
        assertFalse(server.params.containsKey("parent_comment_id"));
    }

    @Test
    public void materialsAndNewsUseTheTeamAddresses() {
        // Materials and news are read from the iphonetags path, not the iphone one used above.
        server.answer("/stat/export/iphonetags/materials.json", "{\"materials\":[{\"id\":1,\"title\":\"Интервью\"}]}");
        MaterialParams materialParams = new MaterialParams();
        materialParams.setTags("3260958");
        assertEquals("Интервью", new MaterialApi().getList(materialParams).getMaterials()[0].getTitle());
        assertEquals("3260958", server.params.get("tags"));

        server.answer("/stat/export/iphonetags/news.json", "{\"news\":[{\"id\":2,\"title\":\"Победа\",\"is_main\":1}]}");
        NewsParams newsParams = new NewsParams();
        newsParams.setFrom("20");
        NewsDataList news = new NewsApi().getList(newsParams);
        // is_main is parsed as an int, so 1 comes back as 1.
        assertEquals(1, news.getNews()[0].getIs_main());
        assertEquals("20", server.params.get("from"));
    }

    @Test
    public void galleriesAndTheRequiredGalleryId() {
        server.answer("/stat/export/iphonetags/photogalleries.json", "{\"photogalleries\":[{\"id\":6,\"title\":\"Тренировка\"}]}");
        PhotoGalleriesParams params = new PhotoGalleriesParams();
        params.setCategoryId("209");
        assertEquals("Тренировка", new GalleryApi().getPhotoGalleries(params).getPhotogalleries()[0].getTitle());
        assertEquals("209", server.params.get("category_id"));

        // Without a gallery id no request is made and an empty gallery with id 0 is returned; the
        // count stays at 1.
        assertEquals(0, new GalleryApi().getPhotoGallery(new PhotoGalleryParams()).getId());
        assertEquals(1, server.requests);
    }

    @Test
    public void rateNeedsASession() {
        RateParams params = new RateParams();
        params.setRateType("news");
        params.setId("5");
        params.setType(1);
        // With no session id the rating is not sent at all.
        new RateApi().rateRecord(params);
        assertEquals(0, server.requests);

        // The path is "/rate/" followed by the rate type, here "news".
        server.answer("/rate/news", "{\"result\":true,\"rate_total\":3}");
        params.setSid("s4");
        assertEquals(3, new RateApi().rateRecord(params).getRateTotal());
        assertEquals("POST", server.method);
        assertEquals("rm_sid=s4", server.cookie);
        // The int type 1 is sent as the string "1".
        assertEquals("1", server.params.get("type"));
    }

    @Test
    public void favouriteTagsAndSearch() {
        server.answer("/stat/export/iphone/fav_tags.json", "{\"tags\":[{\"tag_id\":3260958,\"tag_name\":\"Динамо\"}]}");
        FavouriteTagsParams params = new FavouriteTagsParams();
        params.setLogin("fan");
        assertEquals("Динамо", SubscriptionsApi.getFavouriteTags(params).getTags()[0].getTagName());
        assertEquals("fan", server.params.get("login"));

        server.answer("/stat/export/iphone/search_teams.json", "[{\"tag_id\":1}]");
        // Search returns the raw response body as a string, unparsed, and sends its text as query.
        assertEquals("[{\"tag_id\":1}]", SubscriptionsApi.searchSubscriptions(2, "Дин"));
        assertEquals("Дин", server.params.get("query"));
    }

    @Test
    public void lineupAndStatisticsSortedByGoals() {
        server.answer("/stat/export/iphone/teamplayers.json", "[{\"name\":\"Иванов\",\"number\":17}]");
        TeamAndPlayerParams params = new TeamAndPlayerParams();
        params.setTag(3260958);
        List<LineupPlayerData> lineup = new TeamAndPlayerApi().getLineup(params);
        assertEquals(17, lineup.get(0).getNumber());
        assertEquals("3260958", server.params.get("tag"));

        server.answer("/stat/export/iphone/team_stat.json", "{\"players\":[{\"name\":\"A\",\"goals\":1},{\"name\":\"B\",\"goals\":9}]}");
        TeamAndPlayerStatisticsParams statParams = new TeamAndPlayerStatisticsParams();
        statParams.setSeasonId("3");
        List<PlayerInfoData> players = new TeamAndPlayerApi().getTeamStatisticsInfo(statParams).getPlayers();
        // Players come back sorted by goals, highest first: B with 9 ahead of A with 1.
        assertEquals("B", players.get(0).getName());
        assertEquals("3", server.params.get("season_id"));
    }

    @Test
    public void tournamentsStandingsAndChat() {
        server.answer("/stat/export/iphone/popular_tournaments.json", "[{\"id\":177,\"name\":\"КХЛ\"}]");
        CenterTournamentsParams center = new CenterTournamentsParams();
        center.setCategoryId("209");
        assertEquals("КХЛ", new TournamentApi().getPopularTournaments(center).get(0).getName());
        assertEquals("209", server.params.get("category_id"));

        server.answer("/stat/export/iphone/stat_table.json", "{\"name\":\"КХЛ 2026\"}");
        BaseTournamentParams table = new BaseTournamentParams();
        table.setId(31);
        assertEquals("КХЛ 2026", new TournamentApi().getStatTable(table).getName());
        // The int id 31 is sent as "31".
        assertEquals("31", server.params.get("id"));

        SendMatchChatParams chat = new SendMatchChatParams();
        chat.setMatchId(99);
        chat.setMessage("Гол!");
        // Without a session id the chat send returns false; with one it returns true and sends the
        // cookie and match_id.
        assertFalse(new TournamentApi().sendChatMessage(chat));
        chat.setSid("s5");
        assertTrue(new TournamentApi().sendChatMessage(chat));
        assertEquals("rm_sid=s5", server.cookie);
        assertEquals("99", server.params.get("match_id"));
    }

    @Test
    public void emptyBodyGivesEmptySeasons() {
        // No answer is registered for this path, so the body is empty; the result is an empty list
        // after one request.
        assertEquals(0, new TournamentApi().getTournamentSeasonsInfo(new BaseTournamentParams()).size());
        assertEquals(1, server.requests);
    }

    @Test
    public void adsIdsThroughTheProxy() throws Exception {
        server.answer("/stat/export/iphone/ads_ids.json", "{\"banner\":\"b1\",\"interstitial\":\"i1\"}");
        // AdsApi is built with its own OkHttpClient and Gson and reaches the test server through
        // the server's proxy mode.
        server.proxy();
        AdsIds ids = new AdsApi(new OkHttpClient(), new Gson()).getIds();
        assertEquals("i1", ids.getInterstitial());
        // AdsApi adds platform=android itself.
        assertEquals("android", server.params.get("platform"));
    }
}

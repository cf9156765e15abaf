/*
 * Checks that LoadFeedTask, run under Robolectric against a local TestServer that answers the team
 * calendar and tagged feed paths, hands its callback one list ready for display. The served feed
 * holds entries of seven document types, with the news entry sent twice and an entry with id 3
 * that matches the item passed in as already shown. The test expects a match block first, the
 * repeated news entry and the shown entry gone, and the rest in feed order. It then checks the
 * formatted titles, dates, blog rating and video links.
 */
package ru.pelrorex.common.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.TestServer;
import ru.pelrorex.api.feed.Type;
import ru.pelrorex.api.feed.object.FeedData;
import ru.pelrorex.common.objects.FeedParameters;
import ru.pelrorex.utils.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class LoadFeedTaskTest {

    /**
     * Returns the first item of the given type; a missing type fails with the type and the list
     * size instead of a later NullPointerException.
     */
    private static FeedData find(List<FeedData> items, Type type) {
        for (FeedData item : items) if (item.getType() == type) return item;
        throw new AssertionError("no " + type + " in " + items.size() + " items");
    }

    @Test
    public void turnsTheServedFeedIntoItemsForDisplay() throws Exception {
        try (TestServer server = new TestServer()) {
            // The calendar answer gives one match, which the test expects to lead the list as a
            // single MATCH item holding it.
            server.answer("/stat/export/iphone/team_calendar.json", "{\"matches\":[{\"id\":9,\"team1_name\":\"Динамо\"}]}")
                    .answer("/stat/export/iphone/tag_lenta_with_filters.json", "{\"feed\":["
                    + "{\"doc_type_id\":1,\"id\":1,\"title\":\"Победа\",\"comment_count\":5,\"posted_time\":1765000000000},"
                    + "{\"doc_type_id\":1,\"id\":1,\"title\":\"Победа\",\"comment_count\":5,\"posted_time\":1765000000000},"
                    + "{\"doc_type_id\":3,\"id\":2,\"title\":\"Пост\",\"blog_title\":\"Фан-блог\",\"rate_total\":4},"
                    + "{\"doc_type_id\":4,\"id\":3,\"title\":\"Уже показано\"},"
                    + "{\"doc_type_id\":2,\"id\":4,\"gallery_title\":\"Фото матча\",\"posted_time\":1765000000},"
                    + "{\"doc_type_id\":5,\"id\":5,\"title\":\"Галерея\",\"list\":[{\"id\":6,\"rate_total\":2}]},"
                    + "{\"doc_type_id\":6,\"id\":7,\"name\":\"Голы\",\"comments_count\":1,\"link\":\"http://video.example/player?id=7&width=10&height=20&playerId=x\"},"
                    + "{\"doc_type_id\":7,\"id\":8,\"title\":\"Видеогалерея\",\"videos\":[{\"name\":\"<b>Обзор</b>\",\"link\":\"http://video.example/v8\"}]}]}");
            // Same type and id as the feed entry with doc_type_id 4 and id 3, so the test can
            // check that this entry is left out of the result.
            FeedData shown = new FeedData();
            shown.setType(Type.ARTICLE);
            shown.setId(3);
            FeedParameters parameters = new FeedParameters();
            parameters.put("tags", "3260958");
            final List<List<FeedData>> result = new ArrayList<>();
            // The callback only adds to result, so the test must wait until result is non-empty
            // before reading it.
            new LoadFeedTask(parameters, Collections.singletonList(shown), true, "3260958", result::add).start();
            TestServer.await(() -> !result.isEmpty());

            List<FeedData> items = result.get(0);
            assertEquals(Type.MATCH, items.get(0).getType());
            assertEquals(1, items.get(0).getMatches().size());
            // 1 match item plus 8 feed entries, minus the repeated news entry and the already
            // shown one, gives 7.
            assertEquals(7, items.size());
            assertFalse(items.contains(shown));
            StringBuilder order = new StringBuilder();
            for (FeedData item : items) order.append(item.getType()).append(' ');
            // The loop appends a space after every type, hence the trailing space.
            assertEquals("MATCH NEWS BLOG PHOTO PHOTO_GALLERY VIDEO VIDEO_GALLERY ", order.toString());

            FeedData news = find(items, Type.NEWS);
            // The title joins the entry's title and its comment_count of 5 with " ● ".
            assertEquals("Победа ● 5", news.getTitle().toString());
            assertEquals(TimeUtils.getTimeFormattedFeed(1765000000000L), news.getDateFormatted());
            // The photo's posted_time, 1765000000, is the news value divided by 1000 yet must
            // format the same, so the photo's time is read as seconds and the news time as
            // milliseconds.
            assertEquals(TimeUtils.getTimeFormattedFeed(1765000000000L), find(items, Type.PHOTO).getDateFormatted());
            // The photo entry has no comment count, so 0 follows the gallery_title and its prefix.
            assertEquals("Фото: Фото матча ● 0", find(items, Type.PHOTO).getTitle().toString());
            assertEquals("Рейтинг: 4", find(items, Type.BLOG).getRatingString());

            DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            // Width is the longer screen side and height the shorter side minus 24 dp in pixels;
            // at 480 by 800 pixels and density 1.5 that gives width 800 and height 480 - 36 = 444.
            int width = Math.max(metrics.widthPixels, metrics.heightPixels);
            int height = Math.min(metrics.widthPixels, metrics.heightPixels) - Math.round(24 * metrics.density);
            // The served link's width=10, height=20 and playerId=x must be replaced by the
            // screen's width and height, with playerId dropped.
            assertEquals("http://video.example/player?id=7&width=" + width + "&height=" + height,
                    find(items, Type.VIDEO).getVideoData().getLink());
            // The video gallery's link must come through unchanged.
            assertEquals("http://video.example/v8", find(items, Type.VIDEO_GALLERY).getVideoGallery().getVideos()[0].getLink());
            // Only the start is checked, since more text follows the video name in the title.
            assertTrue(find(items, Type.VIDEO).getTitle().toString().startsWith("Видео: Голы"));
        }
    }
}

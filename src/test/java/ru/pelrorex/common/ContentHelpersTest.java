/*
 * Checks two helpers for article content. WebViewNativeAds, with ads disabled, hides the page's ad
 * block through JavaScript and removes the native-ads list from its parent.
 * CommonUtils.proxyContent rewrites article HTML: when images are shown it wraps each image in a
 * proxy link and turns video embeds into thumbnail links, otherwise it swaps in asset
 * placeholders. The ads switch is set on the shared SportsManager singleton, so it is global
 * state.
 */
package ru.pelrorex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.common.ads.NativeAdsLoader;
import ru.pelrorex.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class ContentHelpersTest {

    @Test
    public void withAdsOffThePageHidesItsAdBlock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the builder runs, so init sees ads disabled.
        SportsManager.getInstance().getDefaultPrefs().setAdsDisabled(true);
        WebView page = new WebView(activity);
        ListView ads = new ListView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(page);
        frame.addView(ads);

        new WebViewNativeAds.Builder(activity, true, NativeAdsLoader.Type.ARTICLE).setWebView(page).setListView(ads).build().init(true);

        // The hiding script targets the element id div_ads, which the fake article HTML also
        // contains, so the script has an element to act on.
        assertEquals("document.getElementById('div_ads').style.display = 'none'", shadowOf(page).getLastEvaluatedJavascript());
        // The native-ads list is detached from the frame rather than merely hidden.
        assertNull(ads.getParent());
        assertTrue(CommonUtils.getFakeArticleHTML(activity).contains("id=\"div_ads\""));
    }

    @Test
    public void proxyContentLinksImagesAndTurnsVideosIntoThumbnails() {
        String html = "<p><img src=\"http://img.example/a.jpg\"><iframe src=\"http://www.youtube.com/embed/abc123\"></iframe>"
                + "<embed src=\"http://video.example/v/9\"></p>";
        // Removes whitespace between tags so the contains checks do not depend on formatting.
        String shown = CommonUtils.proxyContent(html, true).replaceAll(">\\s+<", "><");
        // Each image is wrapped in a link using the custom proxy scheme with the URL-encoded image
        // address; src is kept and copied into data-src.
        assertTrue(shown, shown.contains("href=\"rusportskhldinamomnproxy://http%3A%2F%2Fimg.example%2Fa.jpg\">"
                + "<img src=\"http://img.example/a.jpg\" data-src=\"http://img.example/a.jpg\">"));
        // A YouTube embed with id abc123 becomes a link to the embed URL showing the
        // img.youtube.com/vi/abc123/0.jpg thumbnail with a play icon over it.
        assertTrue(shown, shown.contains("href=\"http://www.youtube.com/embed/abc123\" class=\"no_highlight\"><div class=\"video\">"
                + "<img src=\"http://img.youtube.com/vi/abc123/0.jpg\"><img src=\"file:///android_asset/ic_video.png\" class=\"play_icon\">"));
        // Other embeds become plain links to their source.
        assertTrue(shown, shown.contains("href=\"http://video.example/v/9\""));

        String hidden = CommonUtils.proxyContent(html, false);
        // With images off, src is an asset placeholder while data-src still keeps the real
        // address.
        assertTrue(hidden, hidden.contains("<img src=\"file:///android_asset/default_photo_web.png\" data-src=\"http://img.example/a.jpg\">"));
        assertTrue(hidden, hidden.contains("<img src=\"file:///android_asset/default_video.png\">"));
    }
}

/*
 * Drives the settings screens of the home activity under Robolectric: the three font pickers, the
 * feedback form and the ad-removal purchase screen. Each test gets a fresh HomeActivity and
 * TestServer, and the server is closed afterwards. A screen is opened by clicking a menu item and
 * then draining the main looper, so its views exist before they are looked up. Font checks cover
 * both the stored spinner positions and the preview that follows them. The billing test switches
 * BillingClient's static owned-items state and must always clear it again.
 */
package ru.pelrorex.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.vending.billing.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.TestServer;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.khl_dinamo_mn.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private TestServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // setup() runs create, start and resume, so the options menu and the first screen already
        // exist when a test clicks a menu item.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void open(int item) {
        // The ids passed in are string resource ids, used here as menu item ids.
        shadowOf(home).clickMenuItem(item);
        // Runs whatever the click queued on the main looper; without it findViewById would still
        // search the screen shown before the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the last font type and the size at position 5 on the open font screen. */
    private void choose() {
        ((Spinner) home.findViewById(R.id.svFontType)).setSelection(2);
        ((Spinner) home.findViewById(R.id.svFontSize)).setSelection(5);
        // Spinner selection callbacks are delivered through the main looper, so preferences and
        // preview only change after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Converts the pixel text size back to sp by dividing by scaledDensity; for example 27px at a
     * scaledDensity of 1.5 gives 18sp.
     */
    private float sp(int viewId) {
        TextView view = (TextView) home.findViewById(viewId);
        return view.getTextSize() / home.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void chosenFontsAreStoredAndPreviewed() {
        // Mode 0 is MODE_PRIVATE, the same file the font screens write to.
        SharedPreferences prefs = home.getSharedPreferences("appearance_prefs", 0);
        open(R.string.font_setting_headers);
        choose();
        // The preferences keep spinner positions, not sizes: type position 2 and size position 5
        // are stored as they are.
        assertEquals(2, prefs.getInt("font_type_headers", 0));
        assertEquals(5, prefs.getInt("font_size_headers", 0));
        // Size position 5 gives an 18sp title, and the date preview comes out 2sp smaller at 16sp.
        assertEquals(18f, sp(R.id.header_title), 0.01);
        assertEquals(16f, sp(R.id.header_date), 0.01);

        // The comments screen stores under its own "_comments" keys, so the header choice above
        // does not leak into it.
        open(R.string.font_setting_comments);
        choose();
        assertEquals(2, prefs.getInt("font_type_comments", 0));
        assertEquals(18f, sp(R.id.user_name_2_comment), 0.01);
        // The first stub commenter's name is a format string filled with the affiliate name.
        assertEquals(home.getString(R.string.comments_stub_user_name_1_comment, home.getString(R.string.affiliate_name)),
                ((TextView) home.findViewById(R.id.user_name_1_comment)).getText().toString());

        open(R.string.font_setting_articles);
        choose();
        assertEquals(5, prefs.getInt("font_size_articles", 0));
        // The article preview is HTML loaded into a WebView with a base URL; the shadow keeps the
        // data of the last such load.
        String html = shadowOf((WebView) home.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL().data;
        // Type position 2 maps to a monospace font-family and size position 5 to 18px in the
        // inline style.
        assertTrue(html, html.contains("font-family:monospace, DejaVu Sans Mono;font-size:18px"));
        assertTrue(html, html.contains(home.getString(R.string.fake_title)));
    }

    @Test
    public void feedbackSendsTheMailOrAsksForEveryField() throws Exception {
        open(R.string.menu_feedback);
        ((EditText) home.findViewById(R.id.et_input_name)).setText("Андрей");
        ((EditText) home.findViewById(R.id.et_input_message)).setText("Спасибо за приложение");
        // No email has been entered yet, so the send is refused with the alert toast asking for
        // every field.
        home.findViewById(R.id.btn_send_feedback).performClick();
        assertEquals(home.getString(R.string.send_mail_input_alert), ShadowToast.getTextOfLatestToast());

        // Registers a fake mail app that accepts ACTION_SEND with message/rfc822 so the send
        // intent can be resolved.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("message/rfc822");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, filter);
        ((EditText) home.findViewById(R.id.et_input_email)).setText("fan@example.org");
        // Marks external storage as mounted before the send; the sent intent is then expected to
        // carry an EXTRA_STREAM attachment.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home.findViewById(R.id.btn_send_feedback).performClick();
        // The mail activity is started asynchronously, so the test polls until a started activity
        // has been recorded.
        TestServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The started intent is a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject joins the email and the name with " - ".
        assertEquals("fan@example.org - Андрей", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Спасибо за приложение", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("support@sportsportal.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static InAppBillingActivity billingScreen() {
        InAppBillingActivity billing = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
        // Draining the looper lets the screen finish its startup ownership check before its status
        // label is read.
        shadowOf(Looper.getMainLooper()).idle();
        return billing;
    }

    private static String status(InAppBillingActivity billing) {
        return ((TextView) billing.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void thePurchaseStaysUnpaidUnlessTheStoreOwnsIt() {
        // Built over the home activity's default preferences, so it sees the ad state the billing
        // screen writes.
        ShowAdHolder ads = new ShowAdHolder(new DefaultPreferences(home));
        InAppBillingActivity screen = billingScreen();
        // button1 starts the purchase; the store does not own the item, so the purchase is
        // reported as unpaid and ads stay on.
        screen.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.purchase_not_paid), ShadowToast.getTextOfLatestToast());
        assertTrue(ads.isShowAds());
        assertEquals(home.getString(R.string.ads_on), status(screen));

        // The owned item is marked before a new screen is built, so that screen's startup check
        // finds it.
        BillingClient.markOwnedForTest("disable_ads");
        try {
            assertEquals(home.getString(R.string.ads_off), status(billingScreen()));
            // The holder made before the purchase now reports ads off, so it does not keep a value
            // from its construction.
            assertTrue(!ads.isShowAds());
        } finally {
            // Clears the static owned set in finally so later tests start with nothing owned even
            // if an assertion fails.
            BillingClient.clearOwnedForTest();
        }
    }
}

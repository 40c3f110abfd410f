/*
 * Tests the menu screen: the notification it posts on opening, the section each button starts, and
 * how a menu click reacts to the interstitial ad. The menu field is set up anew for every test
 * method, because JUnit creates a fresh test instance for each one.
 */
package ralrito.bilkoran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KoranActivityTest {
	KoranActivity menu = Robolectric.buildActivity(KoranActivity.class).setup().get();

	@Test
	public void openingTheMenuPostsTheNotification() {
		NotificationManager manager = (NotificationManager) menu.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up by its id, 0.
		Notification n = shadowOf(manager).getNotification(0);
		assertEquals("العلاج بالقران", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("الرقيه الشرعيه والعلاج بالقران", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("العلاج بالقران", n.tickerText.toString());
		assertEquals(R.drawable.icon, n.icon);
		// Tapping the notification reopens the app at SplashScreen, as read from the pending
		// intent's saved intent.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
	}

	@Test
	public void eachButtonOpensItsSectionAtTheFirstItem() {
		int[] buttons = {R.id.b1, R.id.b2, R.id.b3};
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(menu.findViewById(buttons[i]).performClick());
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(Content.class.getName(), started.getComponent().getClassName());
			// The buttons map in order to keys 1 to 3, each one opening at item 0.
			assertEquals(i + 1, started.getIntExtra("key", -1));
			assertEquals(0, started.getIntExtra("number", -1));
		}
		menu.onClick(menu.findViewById(R.id.ads3));
		// Each earlier start was already taken off the queue, so this null shows that the ads3
		// click started nothing.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void aMenuClickShowsTheInterstitialOnceLoaded() {
		// Past the listener that the menu attaches after a second, and the load that it starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		menu.findViewById(R.id.b2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// InterstitialAd completes a load after 2000 ms, and show() clears the loaded flag. A
		// false here therefore means the menu's listener showed the ad as soon as it loaded.
		assertFalse(menu.interstitialAds.isLoaded());
		// Without the menu's listener the same load leaves the ad loaded and unseen.
		menu.interstitialAds.setAdListener(new AdListener() {});
		menu.interstitialAds.loadAd(new AdRequest.Builder().build());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(menu.interstitialAds.isLoaded());
	}
}

/*
 * Starts ShareOnFacebook with a fixed message twice: once with a Facebook activity registered in
 * Robolectric's package manager, and once with none. Each test checks which intent it starts and
 * that it finishes itself.
 */
package ralrito.bilkoran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShareOnFacebookTest {
	/**
	 * MESSAGE ends with the promotion, so its last line is the link that the web page receives.
	 */
	static final String MESSAGE = "رقية السحر\n\nنص\n\n" + ContentTest.PROMOTION;

	static ShareOnFacebook share() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareOnFacebook.class);
		intent.putExtra("facebookMessage", MESSAGE);
		return Robolectric.buildActivity(ShareOnFacebook.class, intent).setup().get();
	}

	@Test
	public void theFacebookAppGetsTheMessage() throws Exception {
		ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity");
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(facebook);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
		// resolveActivity matches only filters that carry the default category, so without this
		// line the app would look absent.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		packages.addIntentFilterForActivity(facebook, filter);
		ShareOnFacebook activity = share();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("com.facebook.katana", sent.getPackage());
		assertEquals(MESSAGE, sent.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutTheAppTheWebSharePageOpens() {
		ShareOnFacebook activity = share();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		Uri uri = page.getData();
		// The question mark is escaped because split takes a regular expression.
		assertEquals("https://www.facebook.com/sharer/sharer.php", uri.toString().split("\\?")[0]);
		// getQueryParameter decodes the u value, so it is compared with the plain last line of the
		// message.
		assertEquals(MESSAGE.substring(MESSAGE.lastIndexOf('\n') + 1), uri.getQueryParameter("u"));
		assertTrue(activity.isFinishing());
	}
}

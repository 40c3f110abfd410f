/*
 * The splash's start of the menu is awaited in wall-clock time rather than by idling Robolectric's
 * looper. The menu it leads to is then set up from that intent, and a splash destroyed early must
 * start nothing.
 */
package ralrito.bilkoran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as its launcher does and follows it from the splash into the menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void splashOpensTheMenuAfterItsDelay() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		ShadowActivity shadow = shadowOf(splash);
		assertNull(shadow.getNextStartedActivity());
		Intent next = null;
		// Polls up to 100 times at 50 ms, about 5 s in all, and stops at the first started intent.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadow.getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(KoranActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The menu is built from the intent the splash started, and the test checks that it opens
		// with the three section labels.
		KoranActivity menu = Robolectric.buildActivity(KoranActivity.class, next).setup().get();
		assertEquals("الرقية الشرعية", ((Button) menu.findViewById(R.id.b1)).getText().toString());
		assertEquals("علاج العين والحسد", ((Button) menu.findViewById(R.id.b2)).getText().toString());
		assertEquals("رقية السحر", ((Button) menu.findViewById(R.id.b3)).getText().toString());
	}

	@Test
	public void leavingDuringTheDelayOpensNothing() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy().get();
		// Two seconds are taken to be past the splash's delay, and nothing may start once the
		// activity has been destroyed.
		Thread.sleep(2000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}

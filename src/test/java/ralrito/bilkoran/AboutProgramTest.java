/*
 * Drives the about screen as it is reached from an item. A Content screen for section 2, item 1
 * starts it, and the test then checks its text, its way back and both share buttons. Each button's
 * result is read as the next started intent, which also takes that intent off the queue, so the
 * checks must follow click order.
 */
package ralrito.bilkoran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutProgramTest {

	@Test
	public void infoScreenReturnsToItsItemAndShares() {
		Content content = ContentTest.open(2, 1);
		content.findViewById(R.id.info).performClick();
		// The about screen is built from the exact intent Content started, so it holds the key and
		// number extras that its back button has to return.
		AboutProgram about = Robolectric.buildActivity(AboutProgram.class,
				shadowOf(content).getNextStartedActivity()).setup().get();
		ArrayList<View> text = new ArrayList<View>();
		// The about string must appear in exactly one view of the whole window.
		about.getWindow().getDecorView().findViewsWithText(text, about.getString(R.string.about), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, text.size());

		about.findViewById(R.id.backward111).performClick();
		Intent back = shadowOf(about).getNextStartedActivity();
		assertEquals(Content.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("key", -1));
		assertEquals(1, back.getIntExtra("number", -1));

		about.findViewById(R.id.sharing).performClick();
		Intent send = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Unlike Content's share, the text here is the promotion alone, with no section title or
		// item before it.
		assertEquals(ContentTest.PROMOTION, send.getStringExtra(Intent.EXTRA_TEXT));

		about.findViewById(R.id.login).performClick();
		Intent facebook = shadowOf(about).getNextStartedActivity();
		assertEquals(ShareOnFacebook.class.getName(), facebook.getComponent().getClassName());
		assertEquals(ContentTest.PROMOTION, facebook.getStringExtra("facebookMessage"));
	}
}

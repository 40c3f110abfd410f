/*
 * Tests the item screen that pages through one section's texts. open() starts it with a section
 * key and a 0-based item number, and the other helpers read or click views by id. Both open() and
 * click() drain the main looper, so any work the screen posts has run before an assertion. The
 * tests check headers, counters, paging limits and the intents that sharing and navigation start.
 */
package ralrito.bilkoran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	/**
	 * Every share text ends with this promotion, and its last line is the link that
	 * ShareOnFacebook hands to the web share page.
	 */
	static final String PROMOTION = "انا استخدم برنامج  العلاج بالقران موجود الان على متجر أندرويد حملة الان مجانا\n"
			+ "https://market.android.com/details?id=ralrito.bilkoran&feature=search_result#?t=W251bGwsMSwxLDEsImtvcmFuLnRyZWF0bWVudCJd";

	static Content open(int key, int number) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Content.class);
		intent.putExtra("key", key);
		intent.putExtra("number", number);
		Content content = Robolectric.buildActivity(Content.class, intent).setup().get();
		// Without this idle, work that the screen posts to the main looper during setup would not
		// yet have reached the views.
		shadowOf(Looper.getMainLooper()).idle();
		return content;
	}

	static String text(Content content, int id) {
		return ((TextView) content.findViewById(id)).getText().toString();
	}

	static boolean shown(Content content, int id) {
		return content.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void click(Content content, int id) {
		content.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachSectionOpensAtItsFirstItem() {
		String[] titles = {"الرقية الشرعية", "علاج العين والحسد", "رقية السحر"};
		String[][] items = {MySQLiteHelper.arr1, MySQLiteHelper.arr2, MySQLiteHelper.arr3};
		for (int key = 1; key <= 3; key++) {
			// The third section is opened with key 7, not 3, so both keys are expected to show
			// arr3 under the same title.
			Content content = open(key == 3 ? 7 : key, 0);
			assertEquals(titles[key - 1], text(content, R.id.header));
			// The number view shows the section's item count and a dash, and the counter shows the
			// 1-based position after a space: a section of n items opened at index 0 reads "n -"
			// and " 1".
			assertEquals(items[key - 1].length + " -", text(content, R.id.number));
			assertEquals(" 1", text(content, R.id.counter));
			assertEquals(items[key - 1][0], text(content, R.id.txt));
			assertEquals(false, shown(content, R.id.backward1));
		}
	}

	@Test
	public void pagingStartsAtNumberAndStaysWithinTheSection() {
		String[] items = MySQLiteHelper.arr3;
		Content content = open(3, 1);
		// Number 1 is a 0-based index, so the counter reads " 2" and the text is items[1].
		assertEquals(" 2", text(content, R.id.counter));
		assertEquals(items[1], text(content, R.id.txt));
		click(content, R.id.backward1);
		assertEquals(" 1", text(content, R.id.counter));
		assertEquals(items[0], text(content, R.id.txt));
		assertEquals(false, shown(content, R.id.backward1));
		click(content, R.id.forward1);
		click(content, R.id.forward1);
		assertEquals(" 3", text(content, R.id.counter));
		assertEquals(items[2], text(content, R.id.txt));
		assertEquals(true, shown(content, R.id.backward1));
		// Index 2 is the last item of this section, so the forward button is hidden there.
		assertEquals(false, shown(content, R.id.forward1));
		click(content, R.id.forward1);
		// Clicking the hidden forward button at the end leaves CurrentIndex at 2 rather than
		// running past the array.
		assertEquals(2, content.CurrentIndex);
		// Setting the gallery's selection directly, followed by an idle, updates the counter and
		// text just as the buttons do.
		content.gallery.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(" 1", text(content, R.id.counter));
		assertEquals(items[0], text(content, R.id.txt));
	}

	@Test
	public void shareSendsTheSectionAndItemAsText() {
		Content content = open(2, 1);
		click(content, R.id.sharing);
		Intent chooser = shadowOf(content).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("علاج العين والحسد", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share text is the title, a blank line, the item at index 1, a blank line, then the
		// promotion.
		assertEquals("علاج العين والحسد\n\n" + MySQLiteHelper.arr2[1] + "\n\n" + PROMOTION,
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void facebookGetsTheSectionItemAndPromotion() {
		Content content = open(1, 2);
		click(content, R.id.login);
		Intent started = shadowOf(content).getNextStartedActivity();
		assertEquals(ShareOnFacebook.class.getName(), started.getComponent().getClassName());
		// Number 2 selects arr1[2]. The message is built like the share text but goes to
		// ShareOnFacebook as an extra.
		assertEquals("الرقية الشرعية\n\n" + MySQLiteHelper.arr1[2] + "\n\n" + PROMOTION,
				started.getStringExtra("facebookMessage"));
	}

	@Test
	public void backOpensTheMenuAndInfoTheItemOnScreen() {
		Content content = open(3, 0);
		click(content, R.id.back);
		assertEquals(KoranActivity.class.getName(),
				shadowOf(content).getNextStartedActivity().getComponent().getClassName());
		click(content, R.id.forward1);
		click(content, R.id.info);
		Intent info = shadowOf(content).getNextStartedActivity();
		assertEquals(AboutProgram.class.getName(), info.getComponent().getClassName());
		assertEquals(3, info.getIntExtra("key", -1));
		// After one forward step from item 0, the info intent carries number 1, the item on
		// screen, not the number the screen was opened with.
		assertEquals(1, info.getIntExtra("number", -1));
	}
}

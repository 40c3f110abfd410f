package ralrito.bilkoran;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Posts the "facebookMessage" extra on the user's Facebook wall through the Facebook app, or
 * through Facebook's web share page where that app is not installed.
 */
public class ShareOnFacebook extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    String message = getIntent().getStringExtra("facebookMessage");
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    intent.putExtra(Intent.EXTRA_TEXT, message);
	    intent.setPackage("com.facebook.katana");
	    if (intent.resolveActivity(getPackageManager()) == null) {
	    	// The message ends with the app's store link, which the web page shares.
	    	String link = message.substring(message.lastIndexOf('\n') + 1);
	    	intent = new Intent(Intent.ACTION_VIEW,
	    			Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link)));
	    }
	    startActivity(intent);
	    finish();
	}
}

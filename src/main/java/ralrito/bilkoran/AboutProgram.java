/*
 * Shows the about screen with a banner ad and sends its buttons to one of three places: back to
 * the content screen, a plain-text share through the system chooser, or the ShareOnFacebook
 * activity with a promotional message. The category and item position received from the content
 * screen are kept only so that the back button can reopen that screen at the same item.
 */
package ralrito.bilkoran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutProgram extends Activity implements View.OnClickListener{ 
	/**
	 * Category received as "key" and handed back unchanged when returning to the content screen.
	 */
	int select=0;
	/**
	 * Item index received as "number" and handed back unchanged together with select.
	 */
	int number=0;
	AdView adview1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.aboutprogram);
	    
	    // Converts dp to pixels: with density 2.0, the 50 x 320 dp minimums below become 100 x 640
	    // px.
	    final float DENSITY = getResources().getDisplayMetrics().density;
	    
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		
		 adview1=(AdView)findViewById(R.id.ads1);
		 adview1.setMinimumHeight((int)(50*DENSITY));
		 adview1.setMinimumWidth((int)(320*DENSITY));
	    adview1.loadAd(adRequest);
	    
	    Bundle b;
	    b = getIntent().getExtras();
	    // getInt gives 0 for a missing key, so absent extras fall back to category 0 and index 0.
	    select=b.getInt("key");
	    number=b.getInt("number");
	}
	
	@Override
	protected void onDestroy() {
		 // The banner is released before the activity is torn down by super.onDestroy().
		 if (adview1 != null) {
		      adview1.destroy();
		    }
		 super.onDestroy();
	}
	     
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backward111:
			// A fresh Content is started with the same two extras, so it reopens at the saved item
			// instead of the first.
			Intent intent1 = new Intent(this, Content.class);
			intent1.putExtra("key", select);
			intent1.putExtra("number", number);
			startActivity(intent1);
			break;
		case R.id.sharing:
			Intent intents = new Intent(Intent.ACTION_SEND);
			intents.setType("text/plain");
			intents.putExtra(Intent.EXTRA_SUBJECT, "\u00c7\u00e1\u00da\u00e1\u00c7\u00cc \u00ed\u00c7\u00e1\u00de\u00d1\u00c7\u00e4");
			// Add data to the intent, the receiving app will decide what to do with it.
			intents.putExtra(Intent.EXTRA_TEXT, "انا استخدم برنامج  العلاج بالقران موجود الان على متجر أندرويد حملة الان مجانا\n" +
					"https://market.android.com/details?id=ralrito.bilkoran&feature=search_result#?t=W251bGwsMSwxLDEsImtvcmFuLnRyZWF0bWVudCJd");
			// The chooser lets the user pick any app that accepts text/plain.
			startActivity(Intent.createChooser(intents, "Share with"));
				break;
		case R.id.login:
				Intent postOnFacebookWallIntent = new Intent(this, ShareOnFacebook.class);
				// The same promotional text as the share case, passed to ShareOnFacebook under
				// "facebookMessage".
				String message = "انا استخدم برنامج  العلاج بالقران موجود الان على متجر أندرويد حملة الان مجانا\n" +
					"https://market.android.com/details?id=ralrito.bilkoran&feature=search_result#?t=W251bGwsMSwxLDEsImtvcmFuLnRyZWF0bWVudCJd";
				postOnFacebookWallIntent.putExtra("facebookMessage", message);
		    	startActivity(postOnFacebookWallIntent); 
		    	break;
		}
	}
}

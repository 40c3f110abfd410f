/*
 * Runs the main menu. On creation it posts a notification that opens the splash screen and starts
 * loading an interstitial ad and a banner. A listener that shows the interstitial is attached one
 * second later through a main-looper handler. Buttons b1, b2 and b3 map to categories 1 to 3 and
 * open Content at index 0. Each click also starts a new interstitial load and replaces the
 * listener with one that shows the ad once it has loaded.
 */
package ralrito.bilkoran;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class KoranActivity extends Activity implements View.OnClickListener {
	AdView adview1;
	NotificationManager manager;
	NotificationCompat.Builder notification;
	Intent resultIntent;
	InterstitialAd interstitialAds;
	/**
	 * Static and bound to the main looper, so posted runnables run on the UI thread whichever
	 * instance posts them.
	 */
	private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Attaches, 1000 ms after the call, a listener whose onAdLoaded shows the interstitial; the
	 * other callbacks do nothing.
	 */
	public void showInterstitialWhenLoaded() {
		Runnable delayedTask = new Runnable() {
			
			@Override
			public void run() {
				interstitialAds.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						displayInterstitial();
						
					}
					@Override
					public void onAdFailedToLoad(int errorCode) {
					}
					@Override
					public void onAdClosed() {
					}
				});
				Log.d("PPP : ","456");
			}
		};
		mainThreadHandler.postDelayed(delayedTask, 1000);
	}
	
	/**
	 * Shows the ad only when it reports loaded; otherwise nothing happens.
	 */
	public void displayInterstitial() {
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	
	protected void startNotification() {
		notification = new NotificationCompat.Builder(this);		
		resultIntent = new Intent(this, SplashScreen.class);
		// Request code 0 and flags 0; tapping the notification starts SplashScreen.
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);
		notification.setContentIntent(pIntent);
		notification.setContentTitle("العلاج بالقران");
		notification.setContentText("الرقيه الشرعيه والعلاج بالقران");
		notification.setTicker("العلاج بالقران");
		notification.setSmallIcon(R.drawable.icon);
		notification.setContentIntent(pIntent);
	
		
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);		
		// Id 0 is reused, so each onCreate replaces the same notification rather than adding
		// another.
		manager.notify(0, notification.build());
		
		
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		startNotification();
		AdRequest request1 = new AdRequest.Builder().build();
		
		// The single interstitial is shared by onCreate and every onClick.
		interstitialAds = new InterstitialAd(KoranActivity.this);
		interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAds.loadAd(request1);
		showInterstitialWhenLoaded();
		final float DENSITY = getResources().getDisplayMetrics().density;
		AdRequest adRequest = new AdRequest.Builder().build();

		// If the ads3 view is absent, findViewById returns null and the exception is printed; the
		// activity continues without a banner.
		try {
			adview1 = (AdView) findViewById(R.id.ads3);
			adview1.setMinimumHeight((int)(50*DENSITY));
			adview1.setMinimumWidth((int)(320*DENSITY));
			adview1.loadAd(adRequest);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(this, Content.class);
		// Stays 0 for any view other than b1, b2 or b3.
		int select = 0;
		switch (v.getId()) {
		case R.id.b1:
			select = 1;
			break;
		case R.id.b2:

			select = 2;
			break;
		case R.id.b3:
			select = 3;
			break;
		}
		AdRequest request2 = new AdRequest.Builder().build();		

		interstitialAds.loadAd(request2);
		// The listener is set after loadAd and replaces any earlier listener on the same ad.
		interstitialAds.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
				
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override
			public void onAdClosed() {
			}
		});
		// Content is opened only for the three category buttons, always starting at the first
		// item.
		if (select != 0) {
			intent.putExtra("key", select);
			intent.putExtra("number", 0);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		if (adview1 != null) {
			adview1.destroy();
		}
		super.onDestroy();
	}
}

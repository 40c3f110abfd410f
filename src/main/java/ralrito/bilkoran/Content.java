/*
 * Shows the items of one category in a horizontal gallery, with the selected item's full text, a
 * one-based counter and previous/next buttons. onCreate reads the category ("key") and starting
 * index ("number") from the intent and picks arr from MySQLiteHelper. CurrentIndex is the shared
 * state: the buttons change it and move the gallery, and the gallery's selection listener writes
 * the position back and refreshes the text. Sharing, the ShareOnFacebook hand-off and the about
 * screen all read arr[CurrentIndex]. The about screen also receives the category and index, so its
 * back button can return to this item.
 */
package ralrito.bilkoran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Content extends Activity implements View.OnClickListener{
	TextView txt;
	int selection=0;
	Button backwardButton;
	Button forwardButton;
	Gallery gallery;
	/**
	 * Length of arr, used as the upper bound for the forward button.
	 */
	int ItemsInGallery=0;
	/**
	 * Position of the shown item, kept between 0 and ItemsInGallery-1 by the button handlers.
	 */
	int CurrentIndex=0;
	 String[] arr;
	TextView counter;
	/**
	 * Starting index from the intent; only positive values are copied into CurrentIndex.
	 */
	int current=0;
	AdView adview1;
	/**
	 * Category title, used as the share subject and as the first line of shared messages.
	 */
	String subject="";
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content);
        
        backwardButton=(Button)findViewById(R.id.backward1);
        forwardButton=(Button)findViewById(R.id.forward1);
        
        final float DENSITY = getResources().getDisplayMetrics().density;
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		
		 adview1=(AdView)findViewById(R.id.ads2);
		 adview1.setMinimumHeight((int)(50*DENSITY));
		 adview1.setMinimumWidth((int)(320*DENSITY));
	    adview1.loadAd(adRequest);
        
	    
	    Bundle b;
	    b = getIntent().getExtras();
	    selection=b.getInt("key");
	    current=b.getInt("number");
	    // Index 0 has nothing before it, so the backward button is changed here; a negative index
	    // leaves CurrentIndex at 0 and skips this step.
	    if(current==0){
	    	backwardButton.setVisibility(-1);
	    }
	    if (current > 0){
	    	CurrentIndex=current;
	    }
	    	
	    
        TextView header=(TextView)findViewById(R.id.header);
        TextView number=(TextView)findViewById(R.id.number);
        gallery = (Gallery) findViewById(R.id.gallery);
        txt =(TextView)findViewById(R.id.txt);
        counter=(TextView)findViewById(R.id.counter);
       
      
    
	    
		 // Categories 1 and 2 pick arr1 and arr2; any other value, including 0 or 3, picks arr3.
		 if(selection == 1){
			
				header.setText("الرقية الشرعية");
	        	arr = MySQLiteHelper.arr1;
	        	subject = "الرقية الشرعية";
	        	
	        }else if(selection == 2){
	        
	        	
				header.setText("علاج العين والحسد");
	        	arr = MySQLiteHelper.arr2;
	        	subject = "علاج العين والحسد";
	      
	        }
	        else{
	        
	        	
				header.setText("رقية السحر");
	        	arr = MySQLiteHelper.arr3;
	        	subject = "رقية السحر";
	       
	        
	        }
	    
		 // Shows the total count, e.g. 12 items give "12 -".
		 number.setText(arr.length+" -");
		// Compared against the last index, e.g. 5 items and a starting index of 4 change the
		// forward button's visibility.
		if(current==arr.length-1){
			forwardButton.setVisibility(-1);
		}
	      ArrayAdapter<String> adapter = new ArrayAdapter<String>
	      (this, android.R.layout.simple_gallery_item, arr);
	 	
	      ItemsInGallery=arr.length;
	      
		 
		 gallery.setAdapter(adapter);
		 // Counter and txt are filled only by the listener registered below, so they show their
		 // layout values until a selection event arrives.
		 gallery.setSelection(CurrentIndex);
		 gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,  final int position, long id) {
				// The gallery position, chosen by the buttons or by the user, becomes the current index
				CurrentIndex=position;
				// The counter is one-based, so index 0 shows " 1".
				counter.setText(" "+ Integer.toString(CurrentIndex+1));
				// The movement method is set on every selection so long item text can scroll
				// inside txt.
				txt.setText(arr[CurrentIndex]);
				 txt.setMovementMethod(new ScrollingMovementMethod());
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
    }
    @Override
	protected void onDestroy() {
		 if (adview1 != null) {
		      adview1.destroy();
		    }
		 super.onDestroy();
	}
   
    public void onClick(View v) {
    	switch (v.getId()) {
		case R.id.backward1:
			// Steps back only when above 0, then changes the backward button once index 0 is
			// reached; e.g. index 1 becomes 0, the forward button is set to 1 and the backward one
			// to -1.
			if(CurrentIndex>0){
				forwardButton.setVisibility(1);
				CurrentIndex--;
				// Moving the gallery fires the selection listener, which assigns the same position
				// to CurrentIndex again and updates the text.
				gallery.setSelection(CurrentIndex, true);
			}
			if(CurrentIndex<=0){
				backwardButton.setVisibility(-1);
			}
			break;
		case R.id.forward1:
			// Steps forward only below the last index, e.g. with 5 items index 3 becomes 4 and the
			// forward button is then changed.
			if(CurrentIndex<ItemsInGallery-1){
				backwardButton.setVisibility(1);
				CurrentIndex++;
				gallery.setSelection(CurrentIndex, true);
			}
			if(CurrentIndex>=ItemsInGallery-1){
				forwardButton.setVisibility(-1);
			}
			break;
		case R.id.back:
			// Opens the menu as a new activity on top; this screen is not finished.
			Intent intent = new Intent(this, KoranActivity.class);
			startActivity(intent);
			break;
		case R.id.info:
			Intent intent1 = new Intent(this, AboutProgram.class);
			intent1.putExtra("key", selection);
			// The current position goes along so the about screen's back button can return to it.
			intent1.putExtra("number", CurrentIndex);
			startActivity(intent1);
			break;
		case R.id.sharing:
			Intent intents = new Intent(Intent.ACTION_SEND);
			intents.setType("text/plain");
			intents.putExtra(Intent.EXTRA_SUBJECT, subject);
			// Add data to the intent, the receiving app will decide what to do with it.
			String mms = subject+"\n\n"+arr[CurrentIndex] + "\n\n" +
					"انا استخدم برنامج  العلاج بالقران موجود الان على متجر أندرويد حملة الان مجانا\n" +
					"https://market.android.com/details?id=ralrito.bilkoran&feature=search_result#?t=W251bGwsMSwxLDEsImtvcmFuLnRyZWF0bWVudCJd";
			// The shared text is the subject, a blank line, the current item, a blank line, then
			// the promotional text.
			intents.putExtra(Intent.EXTRA_TEXT, mms);
			startActivity(Intent.createChooser(intents, "Share with"));
				break;
		case R.id.login:
				Intent postOnFacebookWallIntent = new Intent(this, ShareOnFacebook.class);
				// Builds the same message as the share case for ShareOnFacebook.
				String message = subject+"\n\n"+arr[CurrentIndex] + "\n\n" +
									"انا استخدم برنامج  العلاج بالقران موجود الان على متجر أندرويد حملة الان مجانا\n" +
									"https://market.android.com/details?id=ralrito.bilkoran&feature=search_result#?t=W251bGwsMSwxLDEsImtvcmFuLnRyZWF0bWVudCJd";
				postOnFacebookWallIntent.putExtra("facebookMessage", message);
				startActivity(postOnFacebookWallIntent); 
				break;
		}
	}  
}

package ralrito.bilkoran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity{        
    /**
     * Delay in milliseconds, so 1500 is 1.5 s.
     */
    private long splashDelay = 1500;
    private Timer timer;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        
        
       // Runs once on the Timer's own thread. finish() comes first so the splash is not left on
       // the back stack.
       TimerTask task = new TimerTask() {       
          @Override
          public void run() {
           // When TimerTask has ended finish activity
             finish();
             //Open new activity
             Intent menuIntent = new Intent().setClass(SplashScreen.this, KoranActivity.class);
             startActivity(menuIntent);
          }
       };

       //schedule the timer, after the defined delay the task will be invoked
       timer = new Timer();
       timer.schedule(task, splashDelay);
    }

    @Override
    protected void onDestroy() {        
        // Leaving during the delay cancels the menu's opening and ends the timer's thread
        timer.cancel();
        super.onDestroy();
    }
}

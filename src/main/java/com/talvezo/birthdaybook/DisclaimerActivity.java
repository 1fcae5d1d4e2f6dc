/*
 * Shows a disclaimer once, on first launch. A "first time" flag in the "gamedata" shared
 * preferences is set to STRING_FALSE when the user presses OK, and after that the activity
 * finishes at once and opens MainActivity. Cancel closes the screen and opens a store listing
 * through a VIEW intent.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.talvezo.birthdaybook.util.AppConstants;

public class DisclaimerActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Both window settings are applied before setContentView, which a window feature request
		// requires.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);
		
		final SharedPreferences myPrefs = getSharedPreferences("gamedata", 0);
		final SharedPreferences.Editor prefsEditor = myPrefs.edit();
		String firstTime = myPrefs.getString(AppConstants.SP_FIRST_TIME, "");
	    // When the flag is already set, the activity finishes and starts MainActivity. onCreate
	    // still runs to its end and attaches the button listeners to a screen that is closing.
	    if (firstTime!= null && firstTime.equals(AppConstants.STRING_FALSE))
	    {
	    	finish();
	    	Intent i = new Intent(this,MainActivity.class);
			startActivity(i);
	    }
		
		final Button okBtn = (Button) findViewById(R.id.okBtn);
		okBtn.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					finish();
					// commit writes the flag synchronously before MainActivity starts, so the next
					// launch skips this screen.
					prefsEditor.putString(AppConstants.SP_FIRST_TIME,AppConstants.STRING_FALSE);
					prefsEditor.commit();
					Intent i = new Intent(DisclaimerActivity.this,MainActivity.class);
					startActivity(i);
				}
			});	
		final Button cancelBtn = (Button) findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				finish();

				//Go to android market page for paid app if user selects cancel
				//Amazon url
				Uri pro = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.talvezo.birthdaybookpro");
				// The flag is not written on cancel, so the disclaimer shows again on the next
				// launch.
				Intent viewIntent =new Intent("android.intent.action.VIEW",pro);
				startActivity(viewIntent);
			}
		});	
		
	}
}

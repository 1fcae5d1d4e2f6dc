/*
 * Feedback screen: a full-screen view with no title bar, showing a fixed title, subject and
 * recipient in asset fonts above an editable body. The send button hands a plain-text email to the
 * system chooser, so the user picks the mail app.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class FeedBackForApp extends Activity
{
	TextView subject, address;
	EditText emailbody;
	ImageButton send;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both window calls come before setContentView; requestWindowFeature throws if it is
		// called after content has been set.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback_talvezo);
		
		// Fonts are loaded from the app's assets by file name; createFromAsset fails if the file
		// is absent.
		Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande Bold_0.ttf");
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande_0.ttf");
		
        
		TextView title = (TextView)findViewById(R.id.sendEmailTitle);
		title.setTypeface(typeBold);
		title.setTextSize(16);
		// The colour string resource must be in a form Color.parseColor accepts, such as
		// "#RRGGBB", or it throws IllegalArgumentException.
		title.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		title.setText("Send FeedBack");
		
		subject = (TextView)findViewById(R.id.subject);
		subject.setTypeface(type);
		subject.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		subject.setText("Feedback: "+"\"Happy Birthday Book\"");
		emailbody = (EditText)findViewById(R.id.body);
		address = (TextView)findViewById(R.id.address);
		address.setTypeface(type);
		address.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		address.setText("feedback@studio.example");
		
		send = (ImageButton)findViewById(R.id.send);
		send.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v)
			{
				
				sendEmail();
				
				 
			}
			
		});
	
	}
		
	
	
	public void sendEmail()
	{

		try
		{
			// An address that is empty or only whitespace shows the toast instead of building the
			// intent.
			if(!address.getText().toString().trim().equalsIgnoreCase(""))
			{
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				// EXTRA_EMAIL takes a String array of recipients, here holding the single
				// displayed address.
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]
						           {address.getText().toString()});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject.getText().toString());
				// The body is passed as the EditText's Editable, a CharSequence, so any styling
				// spans travel with the text.
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						emailbody.getText());
				// The chooser lets the user pick which app sends the message.
				startActivity(Intent.createChooser(emailIntent, "SENT:"));
	 	    }
	 	    else
	 	    {
	 	    	Toast.makeText(getApplicationContext(),"Please enter an email address..", Toast.LENGTH_LONG).show();
	 	    	
	 	    }
	 	    
			
		}
		catch (Exception e)
		{
			// Any exception here, for example from starting the chooser, is printed and the screen
			// stays as it is.
			e.printStackTrace();
		}
		
	}

	
	
}

/*
 * Shows a share-with-friend screen inflated from email_share_friends, styles its title, subject,
 * body and address field, and wires a send button and a cancel button. Send clears the hint and
 * calls sendEmail, which passes the typed address, the subject and the body text to an ACTION_SEND
 * chooser, or shows a toast when the field is blank. Cancel just finishes the activity. sendEmail
 * reads view fields that onCreate assigns, so it depends on onCreate having run.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ShareFirendsEmail extends Activity {

	/**
	 * These views are found in onCreate and kept as fields because sendEmail reads them later,
	 * after a click.
	 */
	EditText address;
	ImageButton send;
	ImageButton cancel;
	TextView subject;
	TextView emailbody;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full-screen and no-title must be requested before the setContentView call below.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.email_share_friends);

		Typeface typeBold = Typeface.createFromAsset(getAssets(),
				"fonts/Lucida Grande Bold_0.ttf");
		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/Lucida Grande_0.ttf");

		LinearLayout topTextLayout = (LinearLayout) findViewById(R.id.emailShareLayoutTitle);
		topTextLayout.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);

		LinearLayout mainLayoutAbout = (LinearLayout) findViewById(R.id.emailShareLayout);
		mainLayoutAbout.setBackgroundColor(Color.WHITE);
		
		TextView title = (TextView) findViewById(R.id.emailShareTitle);
		title.setTypeface(typeBold);
		title.setTextSize(16);
		title.setTextColor(Color.parseColor(getResources().getString(
				R.string.fontColor)));
		title.setText("Share with friend");

		subject =  (TextView) findViewById(R.id.emailSharesubject);
		subject.setTypeface(type);
		subject.setTextColor(Color.parseColor(getResources().getString(
				R.string.fontColorlight)));
		subject.setText("Share: \"Happy Birthday Book\"");

		address = (EditText) findViewById(R.id.emailShareAddress);
		emailbody =  (TextView) findViewById(R.id.emailShareBody);
		emailbody.setTypeface(type);
		emailbody.setTextColor(Color.parseColor(getResources().getString(
				R.string.fontColorlight)));
		emailbody
				.setText("It's never been so easy and amazing to express love for my friends through personalized messages, beautiful eCards and timely reminders. Check out Happy Birthday Book, best app for birthday reminders. Download it today from http://www.amazon.com/gp/mas/dl/android?p=com.talvezo.birthdaybook");

		address.setTypeface(type);
		address.setTextColor(Color.parseColor(getResources().getString(
				R.string.fontColorlight)));
		address.setHint("Enter the email address..");

		
		send= (ImageButton) findViewById(R.id.emailShareSend);
		send.setBackgroundResource(R.drawable.body_send);
		// One params object is shared by both buttons, giving each a 10-pixel top and bottom
		// margin and centring it horizontally.
		LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		sendParams.setMargins(0, 10, 0, 10);
		sendParams.gravity = Gravity.CENTER_HORIZONTAL;
		send.setLayoutParams(sendParams);

		cancel=(ImageButton) findViewById(R.id.emailShareCancel);	
		cancel.setBackgroundResource(R.drawable.body_cancel_big);	
        cancel.setLayoutParams(sendParams);
		

		send.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				address.setHint("");
				sendEmail();
			}
		});
		
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				finish();
				
			}
		});

	}
	/**
	 * Checks the address field and launches the mail chooser. The emptiness check uses the trimmed
	 * text, so input made only of spaces shows the toast instead. Any exception is caught and its
	 * stack trace printed, so a failed launch leaves this screen open with no message.
	 */
	public void sendEmail() {
		try {
			
			String trimEmailText;
			trimEmailText = address.getText().toString().trim();
			if(trimEmailText.equalsIgnoreCase("")==false)
			{
		        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		        // The text/plain type, with EXTRA_EMAIL as a one-element array, lets the chooser
		        // list apps that accept a plain-text message addressed to a recipient.
		        emailIntent.setType("text/plain");
		        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{address.getText().toString()});
		        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject.getText().toString());
		        
		        // The body is passed as the TextView's CharSequence rather than a String, so any
		        // styling spans in it are kept.
		        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailbody.getText());
		        startActivity(Intent. createChooser(emailIntent, "SENT:"));
			}
			else
			{
			Toast.makeText(getApplicationContext(), "Please enter an email address..", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
		  e.printStackTrace();
		}
	}
}

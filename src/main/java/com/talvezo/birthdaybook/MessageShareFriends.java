/*
 * Shows a full-screen form for texting a prefilled invitation message to any number the user
 * types. Unlike the single-contact form, it reads no intent extras; the number is taken from the
 * phone-keypad field when send is clicked. The send handler logs number and message, sends one SMS
 * and closes the screen on success or failure.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.gsm.SmsManager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MessageShareFriends extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.message_layout_share);
		
		LinearLayout sendEmailLayoutTitle = (LinearLayout) findViewById(R.id.linearLayoutSmsShareTitle);
		sendEmailLayoutTitle.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
		 
        LinearLayout sendEmailLayoutDetails = (LinearLayout) findViewById(R.id.linearLayoutSmsShareDetails);
        sendEmailLayoutDetails.setBackgroundColor(android.graphics.Color.WHITE); 
        
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande Bold_0.ttf");
            
		TextView selectPic = (TextView)findViewById(R.id.smsShareTitle);
		selectPic.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		selectPic.setTextSize(16);
		selectPic.setTypeface(typeBold);   
        
		TextView textViewPhoneNo = (TextView)findViewById(R.id.textViewSharePhoneNo);
		textViewPhoneNo.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		
		TextView textViewSms = (TextView)findViewById(R.id.textViewShareSMS);
		textViewSms.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));

		ImageButton buttonSend = (ImageButton)findViewById(R.id.buttonShareSend);
		buttonSend.setBackgroundResource(R.drawable.body_lil_send_btn);
	    
		final EditText textPhoneNo = (EditText)findViewById(R.id.editTextSharePhoneNo);
		// Selects a phone keypad for the number; the value is still sent exactly as typed, with no
		// format check.
		textPhoneNo.setInputType(InputType.TYPE_CLASS_PHONE);
		final TextView textSMS = (TextView)findViewById(R.id.editTextShareSMS);
		
		// The text is read back in onClick, so this message is what gets sent unless the view's
		// text changes first.
		textSMS.setText("It's never been so easy to express love for friends." +
				"Check out Happy Birthday Book, best app for birthday reminders. Download it today from Google Play");
		
	
		buttonSend.setOnClickListener(new View.OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				
				// An empty number makes sendTextMessage throw IllegalArgumentException, which
				// shows the failure toast and closes the form.
				String phoneNo = textPhoneNo.getText().toString();
				String sms = textSMS.getText().toString();
				
				try 
				{
					SmsManager smsManager = SmsManager.getDefault();
					// Number and message are written to the debug log on every send.
					Log.d("-------------------------------------", "phone num is: " + phoneNo);
					Log.d("-------------------------------------", "Message is: " + sms);
					// Without sent or delivery intents the success toast only confirms the call
					// returned, not that the text was delivered.
					smsManager.sendTextMessage(phoneNo, null, sms, null, null);
					Toast.makeText(getApplicationContext(), "SMS Sent!",
							Toast.LENGTH_LONG).show();
					textPhoneNo.setText(null);
					textSMS.setText(null);
					MessageShareFriends.this.finish();
				} 
				catch (Exception e) 
				{
					Toast.makeText(getApplicationContext(),
							"SMS faild, please try again later!",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
					// Closing on failure as well discards whatever the user typed.
					MessageShareFriends.this.finish();
				}
						
			}
		});
	}
}

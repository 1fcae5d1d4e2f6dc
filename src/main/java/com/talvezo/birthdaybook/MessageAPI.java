/*
 * Shows a full-screen form for texting one contact whose number arrives in the launching intent's
 * extras under ADD_CONTACT_PHONE. onCreate styles the views, shows that number and wires the send
 * button. The click handler sends the typed message to the captured number, then closes the screen
 * whether sending returned or threw.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.gsm.SmsManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvezo.birthdaybook.util.AppConstants;

public class MessageAPI extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		
		Bundle myBundle = this.getIntent().getExtras();
		
		// Both window changes come before setContentView, because requestWindowFeature throws once
		// content has been set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.message_layout);
	
		LinearLayout sendEmailLayoutTitle = (LinearLayout) findViewById(R.id.linearLayoutSmsTitle);
		sendEmailLayoutTitle.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
		 
        LinearLayout sendEmailLayoutDetails = (LinearLayout) findViewById(R.id.linearLayoutSmsDetails);
        sendEmailLayoutDetails.setBackgroundColor(android.graphics.Color.WHITE); 
        
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande Bold_0.ttf");
            
		TextView selectPic = (TextView)findViewById(R.id.smsTitle);
		selectPic.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		selectPic.setTextSize(16);
		selectPic.setTypeface(typeBold);        
        
		TextView textViewPhoneNo = (TextView)findViewById(R.id.textViewPhoneNo);
		textViewPhoneNo.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
        
		TextView textViewSms = (TextView)findViewById(R.id.textViewSMS);
		textViewSms.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		
		ImageButton buttonSend = (ImageButton)findViewById(R.id.buttonSend);
		buttonSend.setBackgroundResource(R.drawable.body_lil_send_btn);

		final TextView textPhoneNo = (TextView)findViewById(R.id.editTextPhoneNo);
		final EditText textSMS = (EditText)findViewById(R.id.editTextSMS);
		
		// The extras must hold ADD_CONTACT_PHONE: with no extras or no such key, a call on null
		// throws and the screen never opens.
		textPhoneNo.setText(myBundle.getString(AppConstants.ADD_CONTACT_PHONE).toString());
		
		// The destination is fixed here, so the click handler ignores anything later shown or
		// edited in textPhoneNo.
		final String phoneNo = myBundle.getString(AppConstants.ADD_CONTACT_PHONE).toString();
		
		buttonSend.setOnClickListener(new View.OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				
				String sms = textSMS.getText().toString();
				
				try 
				{
					SmsManager smsManager = SmsManager.getDefault();
					// No sent or delivery intents are passed, so the success toast only means the
					// call returned; an empty message makes sendTextMessage throw
					// IllegalArgumentException and lands in the failure branch.
					smsManager.sendTextMessage(phoneNo, null, sms, null, null);
					Toast.makeText(getApplicationContext(), "SMS Sent!",
							Toast.LENGTH_LONG).show();
					textPhoneNo.setText(null);
					textSMS.setText(null);
					MessageAPI.this.finish();
				} 
				catch (Exception e) 
				{
					// Any exception shows this toast and still closes the screen, so the typed
					// text is lost.
					Toast.makeText(getApplicationContext(),
							"SMS faild, please try again later!",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
					MessageAPI.this.finish();
				}
						
			}
		});
	}
}

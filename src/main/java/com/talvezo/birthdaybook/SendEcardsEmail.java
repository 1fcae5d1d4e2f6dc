/*
 * Shows a form for emailing a birthday card image to a contact, with a second button that hands
 * the contact's name to FaceBookFriendsList. onCreate reads the name and email from the extras,
 * styles the views and stores the address and subject views in fields; sendEmail reads those
 * fields, so it relies on onCreate having run. Sending builds an ACTION_SEND intent with the
 * recipient, subject, a fixed body and the card file attached, opens a chooser and closes the
 * screen.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvezo.birthdaybook.util.AppConstants;

import java.io.File;

public class SendEcardsEmail extends Activity
{
	/**
	 * Set in onCreate and read by sendEmail and the click handlers.
	 */
	TextView subject;
	EditText address;
	String contactName;
	ImageButton send;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.email_layout);
		
		Bundle myBundle = this.getIntent().getExtras();
		
		
		Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande Bold_0.ttf");
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande_0.ttf"); 
		
		LinearLayout sendEmailLayoutTitle = (LinearLayout) findViewById(R.id.sendEmailLayoutTitle);
		sendEmailLayoutTitle.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
		
		contactName = myBundle.getString(AppConstants.ADD_CONTACT);
		
		TextView title = (TextView)findViewById(R.id.sendEmailTitle);
		title.setTypeface(typeBold); 
		title.setTextSize(16);
		title.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		title.setText("Send Ecards Email");
        
        LinearLayout sendEmailLayout = (LinearLayout) findViewById(R.id.sendEmailLayout);
        sendEmailLayout.setBackgroundColor(android.graphics.Color.WHITE); 
        
        TextView emailaddresstitle = (TextView) findViewById(R.id.emailaddress);
        emailaddresstitle.setTypeface(typeBold); 
        emailaddresstitle.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
        
        TextView subjectTitle = (TextView) findViewById(R.id.subjectTitle);
        subjectTitle.setTypeface(typeBold); 
        subjectTitle.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
        
        address = (EditText) findViewById(R.id.address);
        
        String email; 
        email 	= myBundle.getString(AppConstants.ADD_CONTACT_EMAIL);
        // getInt yields 0 when EMAIL_CHECK is absent, so that case fills in the address; other
        // values leave the field untouched.
        int emailCheck = myBundle.getInt(AppConstants.EMAIL_CHECK);
        if(emailCheck == 1)
        {
        	// As a hint the address is only placeholder text: the field stays empty, so send
        	// refuses until the user types one.
        	address.setHint(email);	
        }
        else if(emailCheck == 0)
        {
        	address.setText(email);	
        }
        
        subject = (TextView) findViewById(R.id.subject);
        subject.setTypeface(type);
        subject.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
        subject.setText("Wishing you a very Happy Birthday!");
        
        send = (ImageButton)findViewById(R.id.send);
        send.setBackgroundResource(R.drawable.body_via_email_button);
        // These params replace the layout's own; setMargins takes pixels, so the 10 px top gap
        // does not scale with screen density.
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
        sendParams.setMargins(0, 10, 0, 0);
        sendParams.gravity = Gravity.CENTER_HORIZONTAL;
        send.setLayoutParams(sendParams);
        
        ImageButton sendViaFB  = (ImageButton)findViewById(R.id.sendViaFaceBook);
        sendViaFB.setBackgroundResource(R.drawable.body_facebook_button);
        LinearLayout.LayoutParams sendViaFBParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
        sendViaFBParams.setMargins(0, 10, 0, 10);
        sendViaFBParams.gravity = Gravity.CENTER_HORIZONTAL;
        sendViaFB.setLayoutParams(sendViaFBParams);
        
        sendViaFB.setOnClickListener(new View.OnClickListener() 
        {
    		public void onClick(View v) 
    		{
                // A fresh bundle that shadows the one from onCreate, so only the contact name
                // travels to the friends list.
                Bundle myBundle = new Bundle();
                myBundle.putString(AppConstants.ADD_CONTACT, contactName); 
	    		Intent myIntent = new Intent(SendEcardsEmail.this,FaceBookFriendsList.class);
	    		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				myIntent.putExtras(myBundle);
	    		SendEcardsEmail.this.startActivity(myIntent);
	    		// Finishing here means Back from the friends list does not return to this form.
	    		SendEcardsEmail.this.finish();
    		}    		
        });
        
        send.setOnClickListener(new View.OnClickListener() 
    	{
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
			    
			    // The attachment is this fixed file under PICS_FOLDER; its existence is not
			    // checked before sending.
			    String PATH = AppConstants.PICS_FOLDER + File.separator + "myBirthdayCard" + ".jpg"; 
			    
			    Uri uri = Uri.parse("file://" + PATH);
		
			    // Whitespace-only input counts as empty; a non-blank address is passed untrimmed
			    // as the single recipient.
			    if(!address.getText().toString().trim().equalsIgnoreCase("")) 
			    {
			        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			        emailIntent.setType("text/plain");
			        emailIntent .putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {address.getText().toString()});
			        emailIntent .putExtra(android.content.Intent.EXTRA_SUBJECT, subject.getText().toString());
			        emailIntent .putExtra(android.content.Intent.EXTRA_TEXT,AppConstants.HAPPY_BIRTHDAY_MSG_EMAIL);
			        // The second setType replaces text/plain, so the chooser lists apps accepting
			        // a JPEG; the body still goes as EXTRA_TEXT.
			        emailIntent.setType("image/jpeg");
			        emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
	
			        startActivity(Intent.createChooser(emailIntent, "SENT:"));
			        // The form closes as soon as the chooser is shown, not after the mail is sent.
			        this.finish();
			        
			    } 
			    else 
			    {
			        // The form stays open so the user can enter an address.
			        Toast.makeText(getApplicationContext(), "Please enter an email address..", Toast.LENGTH_LONG).show();
			    }
		   } 
		   catch(Exception e)
		   {
			   // Failures are only printed; the user sees no message and the form stays open.
			   e.printStackTrace();
		   }
	}
	
}

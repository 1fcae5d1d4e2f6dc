/*
 * Builds, entirely in code, a full-screen white screen that offers to send an ecard to one
 * contact. It uses the contact name and two parallel lists, email addresses and email types, from
 * the launching intent's extras. A blue title band and a "Send Ecards" header row sit above one
 * row per address, and each row's button opens EcardsSelection with that address, the name and an
 * email check of 0. When the first address is an empty string, one clickable block replaces the
 * rows and passes a placeholder address with a check of 1. Window flags and the no-title feature
 * are set before setContentView installs the root layout.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvezo.birthdaybook.util.AppConstants;

import java.util.ArrayList;

public class SendEcardsFromReminderDlgBox extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Asks for the window to fill the screen in both directions rather than take the size its
		// theme would give it.
		getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);

		// The extras must hold the contact name and both lists, and emailAddressType is read at
		// the same index as emailAddress, so it needs at least as many entries.
		final Bundle myBundle = getIntent().getExtras();
		final String nameOfContact =myBundle.getString(AppConstants.ADD_CONTACT);

		ArrayList<String> emailAddress = myBundle
				.getStringArrayList(AppConstants.ADD_CONTACT_EMAIL);
		ArrayList<String> emailAddressType = myBundle
				.getStringArrayList(AppConstants.ADD_CONTACT_EMAIL_TYPE);

		

		// Root vertical column. Sections are appended to it in this order: title band, header row,
		// divider, address rows or fallback block, closing divider.
		LinearLayout mainLayoutEmail = new LinearLayout(this);
		mainLayoutEmail.setOrientation(LinearLayout.VERTICAL);
		mainLayoutEmail.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams mainLayoutEmailParams = new 
				LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mainLayoutEmail.setLayoutParams(mainLayoutEmailParams);
		
		LinearLayout mainLayoutEmailTitle = new LinearLayout(this);
		mainLayoutEmailTitle.setOrientation(LinearLayout.VERTICAL);
		mainLayoutEmailTitle.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
		LinearLayout.LayoutParams mainLayoutEmailTitleParams = new 
				LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mainLayoutEmailTitle.setLayoutParams(mainLayoutEmailTitleParams);
		mainLayoutEmail.addView(mainLayoutEmailTitle);

		// Both typefaces are loaded from the app's assets; the bold one is used for titles and
		// labels and the regular one for address text.
		Typeface typeBold = Typeface.createFromAsset(getAssets(),
				"fonts/Lucida Grande Bold_0.ttf");
		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/Lucida Grande_0.ttf");
		
		TextView NameText = new TextView(this);
		LinearLayout.LayoutParams nameTextParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

		NameText
				.setText("Send Ecard to " +nameOfContact);
		NameText.setTypeface(typeBold);
		NameText.setTextSize(20);
		// The fontColor string resource is parsed as a colour string, and Color.parseColor throws
		// IllegalArgumentException for text it cannot parse, such as anything other than a form
		// like "#RRGGBB".
		NameText.setTextColor(Color.parseColor(getResources().getString(
				R.string.fontColor)));

		nameTextParam.gravity = Gravity.CENTER_HORIZONTAL;

		NameText.setLayoutParams(nameTextParam);
		mainLayoutEmailTitle.addView(NameText);
		
		LinearLayout emailTextLayout= new  LinearLayout(this);
		emailTextLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams emailTextLayoutParams = new 
				LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		emailTextLayout.setLayoutParams(emailTextLayoutParams);		
		mainLayoutEmail.addView(emailTextLayout);
		
		ImageView emailPicture = new ImageView(this);
		LinearLayout.LayoutParams emailPictureParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		emailPictureParam.setMargins(10, 5, 0, 5);
		emailPicture.setLayoutParams(emailPictureParam);
		emailPicture.setBackgroundResource(R.drawable.body_inner_email_message);
		
		emailTextLayout.addView(emailPicture);
		TextView email = new TextView(this);
		
		email.setText(" Send Ecards");
		email.setTypeface(typeBold);
		email.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		email.setTextSize(16);
		LinearLayout.LayoutParams emailParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		email.setLayoutParams(emailParam);
		emailTextLayout.addView(email);

		// Two-pixel-high divider drawn under the header row.
		View ruler6 = new View(this);
		ruler6.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp6 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 2);
		ruler6.setLayoutParams(viewLp6);
		mainLayoutEmail.addView(ruler6);
			
		// An empty first entry is taken to mean there is no address. Any non-empty first entry
		// draws one row per list element, so three addresses give three rows, each with its own
		// send button.
		if(emailAddress.get(0).length()!=0)
       {
			for (int i = 0; i < emailAddress.size(); i++) {

				// Each row is a horizontal LinearLayout holding a RelativeLayout, in which the
				// type and address text stack on the left and the send button is pinned to the
				// right.
				LinearLayout emailLayout = new LinearLayout(this);
				emailLayout.setOrientation(LinearLayout.HORIZONTAL);
				RelativeLayout.LayoutParams emailLayoutParam = new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				emailLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				emailLayout.setLayoutParams(emailLayoutParam);
				mainLayoutEmail.addView(emailLayout);

				RelativeLayout imageEcardsLayout = new RelativeLayout(this);
				LinearLayout.LayoutParams imageEcardsLayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				imageEcardsLayout.setLayoutParams(imageEcardsLayoutParams);
				emailLayout.addView(imageEcardsLayout);

				LinearLayout emailDetailLayout = new LinearLayout(this);
				emailDetailLayout.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams emailDetailLayoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				emailDetailLayoutParam
						.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				emailDetailLayout.setLayoutParams(emailDetailLayoutParam);
				imageEcardsLayout.addView(emailDetailLayout);

				TextView email_Type = new TextView(this);
				email_Type.setTypeface(typeBold);
				email_Type.setTextColor(Color.parseColor(getResources()
						.getString(R.string.fontColorlight)));
				email_Type.setTextSize(14);
				// The type label and address at index i come from the parallel lists, so for i = 1
				// the second type appears above the second address.
				email_Type.setText(emailAddressType.get(i));

				LinearLayout.LayoutParams emailTypeParam = new LinearLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				emailTypeParam.setMargins(20, 5, 0, 0);
				email_Type.setLayoutParams(emailTypeParam);
				emailDetailLayout.addView(email_Type);

				TextView emailtext = new TextView(this);
				emailtext.setTypeface(type);
				emailtext.setTextColor(Color.parseColor(getResources()
						.getString(R.string.fontColorlight)));
				emailtext.setTextSize(12);
				emailtext.setText(emailAddress.get(i));

				LinearLayout.LayoutParams emailTextParam = new LinearLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				emailTextParam.setMargins(20, 0, 0, 5);
				emailtext.setLayoutParams(emailTextParam);
				emailDetailLayout.addView(emailtext);

				LinearLayout ecardsImagesLayout = new LinearLayout(this);
				RelativeLayout.LayoutParams imageMessageParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				ecardsImagesLayout.setOrientation(LinearLayout.HORIZONTAL);
				imageMessageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				imageMessageParam.setMargins(0, 0, 10, 0);
				ecardsImagesLayout.setLayoutParams(imageMessageParam);
				imageEcardsLayout.addView(ecardsImagesLayout);

				ImageView imageCall = new ImageView(this);
				imageCall.setImageResource(R.drawable.body_inner_send_now_btn);
				LinearLayout.LayoutParams imageCallParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				imageCallParam.setMargins(0, 10, 10, 0);
				imageCall.setLayoutParams(imageCallParam);
			ecardsImagesLayout.addView(imageCall);

			// A new bundle is made on each pass and captured by that row's listener, so each
			// button carries its own address rather than the last one in the loop; EMAIL_CHECK 0
			// marks a real address.
			final Bundle emailBundle =new Bundle();
			emailBundle.putString(AppConstants.ADD_CONTACT_EMAIL, emailAddress.get(i));
			emailBundle.putString(AppConstants.ADD_CONTACT, nameOfContact);
			emailBundle.putInt(AppConstants.EMAIL_CHECK, 0);
				imageCall.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent myIntent = new Intent(v.getContext(),EcardsSelection.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, if EcardsSelection is already in the task, the
					// activities above it are cleared and it is brought forward instead of a
					// second copy being stacked.
					myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myIntent.putExtras(emailBundle);
					
					startActivity(myIntent);
				}
			});

		}
        }
		else
		{
			LinearLayout emailDetailLayout = new LinearLayout(this);
			emailDetailLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams callDetailLayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			callDetailLayoutParam.setMargins(10, 5, 5, 5);
			emailDetailLayout.setLayoutParams(callDetailLayoutParam);
			mainLayoutEmail.addView(emailDetailLayout);
			
			TextView emailType = new TextView(this);
			emailType.setTypeface(typeBold);
			emailType.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
			emailType.setTextSize(14);
			emailType.setText("Click to send Ecards");
			
			
			emailDetailLayout.addView(emailType);
			
			// With no address, the whole detail block is the click target.
			final Bundle emailBundle =new Bundle();
			emailDetailLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					Intent myIntent = new Intent(v.getContext(),EcardsSelection.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The bundle is filled at click time with the placeholder address text and
					// EMAIL_CHECK 1, so the receiver can tell that no real address was given;
					// repeated clicks overwrite the same keys.
					emailBundle.putString(AppConstants.ADD_CONTACT, nameOfContact);
					emailBundle.putString(AppConstants.ADD_CONTACT_EMAIL, "No default email found!");
					emailBundle.putInt(AppConstants.EMAIL_CHECK, 1);
					myIntent.putExtras(emailBundle);
					
					startActivity(myIntent);
					
				}
			});

		}

		// Closing divider, added after both branches so it ends the list whichever branch ran.
		View ruler5 = new View(this);
		ruler5.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp5 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 2);
		ruler5.setLayoutParams(viewLp5);
		mainLayoutEmail.addView(ruler5);
		
		
		// Full-screen and no-title are requested here, still before setContentView;
		// requestWindowFeature must come before content is set, or Android throws
		// AndroidRuntimeException.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(mainLayoutEmail);

	}

}

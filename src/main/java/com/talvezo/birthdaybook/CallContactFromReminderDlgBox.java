/*
 * Builds a full-screen contact card entirely in code from the launching intent's extras: the
 * contact's name, a list of phone numbers and a parallel list of phone-number types. A title strip
 * and a "Call and Message" header come first. Then each number gets one row showing its type and
 * value, with a call button and a message button on the right; if the first number is empty, a
 * single "No number found" line appears instead. The call button opens the dialer with the number
 * filled in, and the message button starts MessageAPI with the number in the extras. No state
 * outlives onCreate beyond the click listeners.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvezo.birthdaybook.util.AppConstants;

import java.util.ArrayList;

public class CallContactFromReminderDlgBox extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Both dimensions fill the screen, so the white card covers the whole window rather than
		// floating as a small dialog.
		getWindow().setLayout(android.view.WindowManager.LayoutParams.FILL_PARENT, android.view.WindowManager.LayoutParams.FILL_PARENT);
		
		// The extras must carry all three keys. phoneNum and phoneNumType are indexed together
		// below, so the types list must be at least as long as the numbers list.
		Bundle myBundle = this.getIntent().getExtras();
		
		String nameOfContact = myBundle.getString(AppConstants.ADD_CONTACT);
		ArrayList<String> phoneNum = myBundle.getStringArrayList(AppConstants.ADD_CONTACT_PHONE);
		ArrayList<String> phoneNumType = myBundle.getStringArrayList(AppConstants.ADD_CONTACT_PHONE_TYPE);

		// Root of the view tree. Every later view hangs under it, and it is handed to
		// setContentView at the end.
		LinearLayout MainLayoutCall = new LinearLayout(CallContactFromReminderDlgBox.this);
		MainLayoutCall.setOrientation(LinearLayout.VERTICAL);
		MainLayoutCall.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams MainLayoutCallParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);	
		MainLayoutCall.setLayoutParams(MainLayoutCallParams);

		LinearLayout MainLayoutCallTitle = new LinearLayout(CallContactFromReminderDlgBox.this);
		MainLayoutCallTitle.setOrientation(LinearLayout.VERTICAL);
		MainLayoutCallTitle.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
		LinearLayout.LayoutParams MainLayoutCallTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);	
		MainLayoutCallTitle.setLayoutParams(MainLayoutCallTitleParams);
		MainLayoutCall.addView(MainLayoutCallTitle);

		// Both faces are loaded from the app's assets folder by file name, so renaming or removing
		// those font files breaks this screen.
		Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande Bold_0.ttf");
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande_0.ttf"); 	
		
		TextView NameText = new TextView(CallContactFromReminderDlgBox.this);
		LinearLayout.LayoutParams NameTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		NameText.setText("Call or Msg "+nameOfContact);
		NameText.setTypeface(typeBold);
		NameText.setTextSize(20);
		// Colours come from string resources holding colour text, parsed on each use; the string
		// must be a format Color.parseColor accepts, such as "#RRGGBB".
		NameText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		// 1 is the value of Gravity.CENTER_HORIZONTAL, so the name is centred inside the vertical
		// title strip.
		NameTextParam.gravity=1;
		NameText.setLayoutParams(NameTextParam);
		MainLayoutCallTitle.addView(NameText);
		
		
		//2nd Layout
		LinearLayout CallAndMessageTextLayout = new LinearLayout(CallContactFromReminderDlgBox.this);
		CallAndMessageTextLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams CallAndMessageTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		CallAndMessageTextLayout.setLayoutParams(CallAndMessageTextLayoutParams);
		MainLayoutCall.addView(CallAndMessageTextLayout);
		
		ImageView CallAndMessagePicture = new ImageView(CallContactFromReminderDlgBox.this);
		LinearLayout.LayoutParams CallAndMessagePictureParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		CallAndMessagePictureParam.setMargins(10, 5, 0, 5);
		CallAndMessagePicture.setLayoutParams(CallAndMessagePictureParam);
		CallAndMessagePicture.setBackgroundResource(R.drawable.body_inner_phone);
		CallAndMessageTextLayout.addView(CallAndMessagePicture);
		
		TextView CallAndMessage = new TextView(CallContactFromReminderDlgBox.this);
		CallAndMessage.setText(" Call and Message");
		CallAndMessage.setTypeface(typeBold);
		CallAndMessage.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		CallAndMessage.setTextSize(16);
		LinearLayout.LayoutParams CallAndMessageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		CallAndMessage.setLayoutParams(CallAndMessageParam);
		CallAndMessageTextLayout.addView(CallAndMessage);
		
		View ruler6 = new View(this);
		ruler6.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		// The ruler is a 2-pixel-high full-width strip that separates the header from the number
		// rows.
		RelativeLayout.LayoutParams viewLp6 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,2);
		ruler6.setLayoutParams(viewLp6);
		MainLayoutCall.addView(ruler6);
		
		// An empty string in the first slot marks a contact with no numbers, so the check looks
		// only at element 0. The list is read as holding at least one entry.
		if(phoneNum.get(0).length()!=0)
		{
			for(int i=0;i<phoneNum.size();i++)
			{
				// Each row is a RelativeLayout so the text block can sit at the left edge and the
				// button pair at the right edge of the same line.
				RelativeLayout CallAndMessageLayout = new RelativeLayout(CallContactFromReminderDlgBox.this);
				LinearLayout.LayoutParams CallAndMessageLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				CallAndMessageLayout.setLayoutParams(CallAndMessageLayoutParam);
				MainLayoutCall.addView(CallAndMessageLayout);
				
				LinearLayout CallLayout = new LinearLayout(CallContactFromReminderDlgBox.this);
				CallLayout.setOrientation(LinearLayout.HORIZONTAL);
				RelativeLayout.LayoutParams CallLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
				CallLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				CallLayout.setLayoutParams(CallLayoutParam);
				CallAndMessageLayout.addView(CallLayout);
				
				
				LinearLayout CallDetailLayout = new LinearLayout(CallContactFromReminderDlgBox.this);
				CallDetailLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams CallDetailLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				CallDetailLayout.setLayoutParams(CallDetailLayoutParam);
				CallLayout.addView(CallDetailLayout);
				
				TextView CallType = new TextView(CallContactFromReminderDlgBox.this);
				CallType.setTypeface(typeBold);
				CallType.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
				CallType.setTextSize(14);
				// The type and number at the same index i describe one phone entry, for example
				// type "Mobile" at index 0 labelling number index 0.
				CallType.setText(phoneNumType.get(i));
				LinearLayout.LayoutParams CallTypeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				CallTypeParam.setMargins(20, 5, 0, 0);
				CallType.setLayoutParams(CallTypeParam);
				CallDetailLayout.addView(CallType);
				
				TextView Call = new TextView(CallContactFromReminderDlgBox.this);
				Call.setTypeface(type);
				Call.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
				Call.setTextSize(12);
				Call.setText(phoneNum.get(i));
				LinearLayout.LayoutParams CallParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				CallParam.setMargins(20, 0, 0, 5);
				Call.setLayoutParams(CallParam);
				CallDetailLayout.addView(Call);
				

				LinearLayout CallAndMsgImagesLayout = new LinearLayout(CallContactFromReminderDlgBox.this);
				RelativeLayout.LayoutParams ImageMessageParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				CallAndMsgImagesLayout.setOrientation(LinearLayout.HORIZONTAL);
				// Aligning to the parent's right edge keeps the buttons at the far side of the row
				// whatever the length of the number text.
				ImageMessageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);;
				ImageMessageParam.setMargins(0, 0, 10, 0);
				CallAndMsgImagesLayout.setLayoutParams(ImageMessageParam);
				CallAndMessageLayout.addView(CallAndMsgImagesLayout);
				
				ImageView ImageCall = new ImageView(CallContactFromReminderDlgBox.this);
				ImageCall.setImageResource(R.drawable.body_inner_call_btn);
				LinearLayout.LayoutParams ImageCallParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				ImageCallParam.setMargins(0, 10, 10, 0);
				ImageCall.setLayoutParams(ImageCallParam);
				CallAndMsgImagesLayout.addView(ImageCall);
				
				
				ImageView ImageMessage = new ImageView(CallContactFromReminderDlgBox.this);
				ImageMessage.setImageResource(R.drawable.body_inner_sms_btn);
				// The message button reuses the call button's params, so both get the same
				// 10-pixel top and right margins and line up side by side.
				ImageMessage.setLayoutParams(ImageCallParam);
				CallAndMsgImagesLayout.addView(ImageMessage);		
				
				// A final local is needed for the anonymous listeners to capture. Each iteration
				// gets its own copy, so every row's buttons act on that row's number.
				final String number_Phone=phoneNum.get(i);
				ImageCall.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v) 
					{
						try
						{
							// ACTION_DIAL only opens the dialer with the number filled in; the
							// user still has to press call, so no call-phone permission is used
							// here.
							Intent callIntent = new Intent(Intent.ACTION_DIAL);
							callIntent.setData(Uri.parse("tel:"+number_Phone));
							startActivity(callIntent);
						}
						catch (ActivityNotFoundException activityException)
						{
							// If no app handles the dial intent, the failure is only logged and
							// the screen stays as it is.
							Log.e("Calling a Phone Number", "Call failed", activityException);
						}
					}
				});
				
				ImageMessage.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						Bundle myBundle = new Bundle();
						// The number travels under the same ADD_CONTACT_PHONE key this screen read
						// its list from, but here it is a single String rather than a list.
						myBundle.putString(AppConstants.ADD_CONTACT_PHONE, number_Phone);
						Intent i = new Intent(v.getContext(), MessageAPI.class);
						i.putExtras(myBundle);
						startActivity(i);
					}
				});					
			}
		}
		else
		{
			// Fallback when the first number is empty: one bold message replaces all rows, and no
			// call or message buttons are built.
			LinearLayout CallDetailLayout = new LinearLayout(CallContactFromReminderDlgBox.this);
			CallDetailLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams CallDetailLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			CallDetailLayoutParam.setMargins(10, 5, 5, 5);
			CallDetailLayout.setLayoutParams(CallDetailLayoutParam);
			MainLayoutCall.addView(CallDetailLayout);
			
			TextView CallType = new TextView(CallContactFromReminderDlgBox.this);
			CallType.setTypeface(typeBold);
			CallType.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
			CallType.setTextSize(14);
			CallType.setText("No number found for this contact");
			CallDetailLayout.addView(CallType);
			
		}
		
		// A closing ruler under the last row or under the fallback message, added in both
		// branches.
		View ruler5 = new View(this);
		ruler5.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp5 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,2);
		ruler5.setLayoutParams(viewLp5);
		MainLayoutCall.addView(ruler5);
		
		// Fullscreen and no-title are set just before setContentView, because a window feature
		// request has to come before content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MainLayoutCall);
		
		
	}
}

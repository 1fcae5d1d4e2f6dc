/*
 * Shows the birthday alert that the reminder alarm opens: from the extras it reads the contact's
 * name, birth date, reminder key and sound and vibration flags, posts a status-bar notification,
 * optionally vibrates and plays a tune, and fills in the date and greeting. Four buttons act on
 * it, and each first stops the tune and the vibration. Dismiss closes the screen, snooze schedules
 * ReminderAlarmService to reopen it later with the same extras, and the message and card buttons
 * open other screens with that same bundle while this one stays open. The player field links the
 * buttons to onDestroy, which releases it.
 */
package com.talvezo.birthdaybook;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ReminderAction extends FragmentActivity
{
	/**
	 * Flags of the latest launch, 1 meaning on; every onCreate overwrites them, so they describe
	 * only the most recent reminder.
	 */
	public static int sound_check;
	public static int vibrate_check;
	/** The tune of this reminder; released when the screen is destroyed. */
	private MediaPlayer player;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Window flags and the no-title request come before super.onCreate and setContentView,
		// since requestWindowFeature throws once content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dlgbox_reminder_sound);
        
		// Created on every launch, even when sound is off. The buttons call stop() either way, and
		// stop() is a valid call on a prepared player that never started. onDestroy releases it.
		player = MediaPlayer.create(this,R.raw.happybirthday);
        player.setLooping( false );
        
        if(AppConstants.ENABLE_LOG)
		{
			Log.d("Birthdays------------------------------", "---->This check of sound is :" + AppConstants.sound_check);
			Log.d("Birthdays------------------------------", "---->This check of vibrator is :" + AppConstants.vibrate_check);
		}
        
        // Extras are required; the same bundle is later forwarded unchanged by the snooze, message
        // and card buttons.
        final Bundle myBundle = getIntent().getExtras();
		
        final String nameOfContact = myBundle.getString(AppConstants.ADD_CONTACT);
		final String dateOfBirth  = myBundle.getString(AppConstants.ADD_CONTACT_EVENT);
		
		ArrayList<String> phoneNum 			= 	myBundle.getStringArrayList(AppConstants.ADD_CONTACT_PHONE);
		ArrayList<String> phoneNumType		=   myBundle.getStringArrayList(AppConstants.ADD_CONTACT_PHONE_TYPE);
		ArrayList<String> emailAddress     	= 	myBundle.getStringArrayList(AppConstants.ADD_CONTACT_EMAIL);
		ArrayList<String> emailAddressType	=   myBundle.getStringArrayList(AppConstants.ADD_CONTACT_EMAIL_TYPE);
		
		// Used as the snooze PendingIntent's request code, so each reminder gets its own alarm and
		// snoozing again replaces rather than adds one.
		final int reminderKey  = myBundle.getInt(AppConstants.COL_REMINDER_ID);
		
	    if(AppConstants.ENABLE_LOG)
		{
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + nameOfContact);
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + dateOfBirth);
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + phoneNum);
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + phoneNumType);
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + emailAddress);
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + emailAddressType);
		}
	    // getInt returns 0 for a missing key, so a reminder without these flags stays silent and
	    // still.
	    sound_check  = myBundle.getInt(AppConstants.sound_check);
	    vibrate_check = myBundle.getInt(AppConstants.vibrate_check);
	    
	    if(AppConstants.ENABLE_LOG)
		{
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + sound_check);
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + vibrate_check);
		}
	    	
		Date date = Utility.stringToDate(dateOfBirth);
		
		 
	    String ns = Context.NOTIFICATION_SERVICE;
	    NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
	    
	    int icon = R.drawable.icon;
	    CharSequence tickerText = "Birthday Reminder";
	    long when = System.currentTimeMillis();

	    Notification notification = new Notification(icon, tickerText, when);
	    // FLAG_INSISTENT repeats the notification's audio until it is canceled or the shade is
	    // opened; FLAG_AUTO_CANCEL removes it once tapped.
	    notification.flags = Notification.FLAG_INSISTENT | Notification.FLAG_AUTO_CANCEL;

	    Context context = getApplicationContext();
	    String str_month = Utility.monthint2String(date.getMonth());
	    // java.util.Date counts months from 0 and years from 1900, so a stored year of 85 shows as
	    // 1985 and getMonth() indexes the month name.
	    CharSequence contentTitle = "Date Of Birth: " + date.getDate() + " " + str_month + " "+ (date.getYear() + 1900);
	    CharSequence contentText = "Happy Birthday to " + nameOfContact + "!";
	    Intent notificationIntent = new Intent(this, MainActivity.class);
	    // Tapping the notification brings MainActivity forward, clearing any activities above an
	    // existing instance.
	    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

	    notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

	    // A fixed ID means a newer reminder replaces the previous notification instead of stacking
	    // beside it.
	    mNotificationManager.notify(AppConstants.NOTIFICATION_ID, notification);
		

		// Fetched even when vibration is off because all four buttons call cancel() on it.
		final Vibrator vibratorReminder = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		 if(vibrate_check == 1)
		{
			 int dot = 200;      // Length of a Morse Code "dot" in milliseconds
			  int dash = 500;     // Length of a Morse Code "dash" in milliseconds
			  int short_gap = 200;    // Length of Gap Between dots/dashes
			  int medium_gap = 500;   // Length of Gap Between Letters
			  int long_gap = 1000;   // Length of Gap Between Words
			  // Values alternate off and on, starting with the 0 ms delay; the whole pattern lasts
			  // 1000 + 500 + 1900 + 500 + 1000 + 1000 = 5900 ms.
			  long[] pattern = {
			    0,  // Start immediately
			    dot, short_gap, dot, short_gap, dot,    // s
			    medium_gap,
			    dash, short_gap, dash, short_gap, dash,     // o
			    medium_gap, 
			    dot, short_gap, dot, short_gap, dot,    // s
			    long_gap
			  };
			// Repeat index -1 plays the pattern once.
			vibratorReminder.vibrate(pattern, -1);
		}
		 if(sound_check == 1)
		 {
			 // With looping off, the tune plays once.
			 player.start();
		}
		
		Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande Bold_0.ttf");
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lucida Grande_0.ttf"); 
		
		ImageButton buttonDismiss = (ImageButton)findViewById(R.id.reminderOkDlg);
		buttonDismiss.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View arg0) 
			{
				player.stop();
				vibratorReminder.cancel();
				// Finishing leads to onDestroy, which releases the player.
				ReminderAction.this.finish();
			}
		});
		
		ImageButton buttonSnooze = (ImageButton)findViewById(R.id.reminderSnoozeDlg);
		buttonSnooze.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				
				player.stop();
				vibratorReminder.cancel();
				
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------", "---->Current minute is: " + myBundle.get(AppConstants.ADD_CONTACT));
					Log.d("Birthdays------------------------------", "---->Current minute is: " + myBundle.get(AppConstants.COL_REMINDER_ID));
				}
				int myMinute;

				Intent intentReminderService = new Intent(ReminderAction.this, ReminderAlarmService.class);
		    	intentReminderService.putExtras(myBundle);
			    // Same component and request code as any earlier snooze for this reminder, so
			    // FLAG_UPDATE_CURRENT reuses that PendingIntent with the new extras and the next
			    // set() replaces its alarm.
			    PendingIntent pendingReminderService  = PendingIntent.getService(ReminderAction.this, reminderKey, intentReminderService,PendingIntent.FLAG_UPDATE_CURRENT);
			    
				AlarmManager mgr=(AlarmManager)ReminderAction.this.getSystemService(Context.ALARM_SERVICE);
				
				Calendar calendar = Calendar.getInstance(); 
				// Both myMinute reads only feed the log.
				myMinute = calendar.get(Calendar.MINUTE); 
				if(AppConstants.ENABLE_LOG)
					Log.d("Birthdays------------------------------", "---->Current minute is:" + myMinute);
				
				// Snooze: fire the reminder again in 10 minutes
			    calendar.setTimeInMillis(System.currentTimeMillis());
			    // Calendar carries overflow into the hour and day: with a 10-minute SNOOZ_TIME,
			    // 23:55 becomes 00:05 the next day.
			    calendar.add(Calendar.MINUTE, AppConstants.SNOOZ_TIME);
			    
			    myMinute = calendar.get(Calendar.MINUTE);
			    if(AppConstants.ENABLE_LOG)
					Log.d("Birthdays------------------------------", "---->After adding Current minute is:" + myMinute);
				    
			    // One-shot RTC_WAKEUP alarm that wakes the device; when it fires,
			    // ReminderAlarmService reopens this screen with the same extras, so the user can
			    // snooze again.
			    mgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingReminderService); 
			    ReminderAction.this.finish();
			}
		});

		ImageButton buttonSendMsg = (ImageButton)findViewById(R.id.reminderSendMessageDlg);
		buttonSendMsg.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Records an analytics event before leaving.
				FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_BIRTHDAY_SMS);

				player.stop();
				vibratorReminder.cancel();
		        Intent myIntent = new Intent(v.getContext(),CallContactFromReminderDlgBox.class);
		        myIntent.putExtras(myBundle);
				// This screen is not finished, so it stays under the new one and its player is
				// released only when it is later destroyed.
				ReminderAction.this.startActivity(myIntent);
			}
		});
		
		
		ImageButton buttonSendEcards = (ImageButton)findViewById(R.id.reminderSendEcardsOkDlg);
		buttonSendEcards.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_BIRTHDAY_CARD);

				player.stop();
				vibratorReminder.cancel();
		        Intent myIntent = new Intent(v.getContext(),SendEcardsFromReminderDlgBox.class);
		        myIntent.putExtras(myBundle);
				// As with the message button, the full bundle goes along and this screen stays
				// open.
				ReminderAction.this.startActivity(myIntent);
			}
		});

		TextView textReminderDOB = (TextView)findViewById(R.id.reminderTextDlgBirth);
		String monthBirth = Utility.monthint2String(date.getMonth());
		// Month, day, year order here, unlike the day-month-year notification title.
		textReminderDOB.setText(AppConstants.DATE_OF_BIRTH + " " + monthBirth + " " + date.getDate() + ", " + (date.getYear() + 1900));
		textReminderDOB.setTypeface(typeBold);
		textReminderDOB.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textReminderDOB.setTextSize(16);  
		
		TextView textReminder = (TextView)findViewById(R.id.reminderTextDlg);
		textReminder.setText(AppConstants.HAPPY_BIRTHDAY_MSG + " " + nameOfContact + "!");
		textReminder.setTypeface(type);
		textReminder.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textReminder.setTextSize(16);  
		
	}

	@Override
	protected void onDestroy()
	{
		// Runs on every exit path, and player is assigned in each onCreate.
		player.release();
		super.onDestroy();
	}


}

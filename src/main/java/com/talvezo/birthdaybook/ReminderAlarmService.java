package com.talvezo.birthdaybook;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.talvezo.birthdaybook.util.AppConstants;

/**
 * Started by the reminder alarm. Its only job is to reopen ReminderAction with the alarm's extras;
 * it then stops itself.
 */
public class ReminderAlarmService extends Service
{

	
	 MediaPlayer player;
	@Override
	public void onCreate() 
	{
		
	}
	@Override
	public IBinder onBind(Intent intent) 
	{
		// Not bindable. It is only reached by starting it, for example through
		// PendingIntent.getService.
		return null;
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startid) 
	{
		// A sticky restart after the process was killed brings no intent and no reminder to show.
		if(intent == null)
		{
			stopSelf(startid);
			return;
		}
		final Bundle myBundle = intent.getExtras();
		
		super.onStart(intent, startid);
		
		final String nameOfContact = myBundle.getString(AppConstants.ADD_CONTACT);
		final String dateOfBirth  = myBundle.getString(AppConstants.ADD_CONTACT_EVENT);
		if(AppConstants.ENABLE_LOG)
		{
			Log.d("Birthdays------------------------------", "---->Execution in RAS :" + nameOfContact);
			Log.d("Birthdays------------------------------", "---->Execution in RAS :" + dateOfBirth);
		}
		int sound_check;
		int vibrate_check;
	    
	    // Only logged here. ReminderAction reads the flags again from the forwarded bundle.
	    sound_check  = myBundle.getInt(AppConstants.sound_check);
	    vibrate_check = myBundle.getInt(AppConstants.vibrate_check);
	    
	    if(AppConstants.ENABLE_LOG)
		{
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + sound_check);
			Log.d("Birthdays------------------------------", "---->Execution in RA :" + vibrate_check);
		}
		    
		Intent myIntent = new Intent(getApplicationContext(), ReminderAction.class);
		myIntent.putExtras(myBundle);
		// NEW_TASK is required to start an activity from a service context.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplication().startActivity(myIntent);
		// The one job is done, so the service does not stay running.
		stopSelf(startid);
	}
	
}

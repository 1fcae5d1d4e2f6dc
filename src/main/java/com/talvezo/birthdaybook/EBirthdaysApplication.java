package com.talvezo.birthdaybook;

import android.app.Application;

public class EBirthdaysApplication extends Application
{
	Controller myController;

	@Override
	public void onCreate() 
	{
		//Instantiate the Controller and set it as a instance variable of the EBirthdaysApplication
		super.onCreate();
		// One Controller per process, created before any activity runs.
		myController = new Controller(this);
		
	}
	
	public Controller getController()
	{
		return myController;
	}
}

/*
 * Builds a full-screen detail screen for one contact, entirely in code, under the XML root
 * mainLayout; the contact is named in the launching intent's extras. onCreate asks the
 * application's shared Controller for the contact's phones, emails, addresses and birthday events,
 * then for the stored reminder hour, minute and key, and calls setBundle with the contact name
 * just before each processRequest. From the first birthday event it works out the next occurrence
 * and the days left. It then appends sections for the birthday, a reminder row, call and SMS rows,
 * e-card rows, addresses, the zodiac sign and an OK button. The reminder dialog schedules or
 * cancels an AlarmManager alarm for ReminderAlarmService and writes the chosen time back through
 * the Controller.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.talvezo.birthdaybook.data.ContactData;
import com.talvezo.birthdaybook.data.RequestData;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RemindersAndEcards extends FragmentActivity{
	/**
	 * phoneNum and phoneNumType are parallel lists, and so are the email and address pairs: index
	 * i of a type list labels index i of its value list, and the rows below read both with the
	 * same i. onCreate replaces these initial empty lists with the ones returned in ContactData,
	 * and the same list objects are later put into the reminder service's extras.
	 */
	private ArrayList<String> phoneNum=new ArrayList<String>();
	private ArrayList<String> phoneNumType=new ArrayList<String>();
	private ArrayList<String> emailAddress=new ArrayList<String>();
	private ArrayList<String> emailType=new ArrayList<String>();;
	private ArrayList<String> address=new ArrayList<String>();
	private ArrayList<String> addressType=new ArrayList<String>();
	/**
	 * Holds the contact's event strings, of which only element 0 is read, as the birthday.
	 */
	private ArrayList<String> birthday = new ArrayList<String>();
	private String name;
	/**
	 * Holds the last PendingIntent built by either dialog handler. Both handlers use reminderKey
	 * as the request code, so they address the same alarm for this contact.
	 */
	private PendingIntent pendingIntent;
	static final int TIME_DIALOG_ID = 0;
	/**
	 * Key returned with the stored reminder. It is used as the PendingIntent request code and is
	 * also sent to the service under COL_REMINDER_ID, so two contacts get separate alarms only
	 * when their keys differ.
	 */
	private int reminderKey;
	/**
	 * Stored reminder time of day as a 24-hour hour and a minute. -1 for both means no reminder,
	 * which selects the "Click to Set Reminder" text and leaves the checkbox unchecked.
	 */
	int hours_reminder,min_reminder;
	
	int check;
	private String android_id;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The full-screen flag and the no-title feature must come before setContentView, because
		// Android rejects window feature requests once content has been added.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reminder_and_ecards);
		new Bundle();
		// The launching intent must carry extras holding the contact name under ADD_CONTACT. With
		// no extras, myBundle is null and getString throws.
		Bundle myBundle = getIntent().getExtras();
		name = myBundle.getString(AppConstants.ADD_CONTACT);
		android_id = Settings.Secure.getString(getContentResolver(),
		        Settings.Secure.ANDROID_ID); 
		
		Intent myIntent = new Intent(this, Controller.class);
		Bundle bundle = new Bundle();
		bundle.putString(AppConstants.ADD_CONTACT, name);
		myIntent.putExtras(bundle);
		// The Controller is held by the EBirthdaysApplication object, so every request in this
		// class goes through that one instance. setBundle always comes first and carries the
		// contact name the request needs.
		Controller c = ((EBirthdaysApplication) getApplication()).getController();
		c.setBundle(bundle);
		// First request: fetches the contact's phone, email, address and event lists, which are
		// copied into the fields below by reference.
		ContactData cd = c.processRequest(new RequestData(AppConstants.REQ_CONTACT_FOR_ECARDS_AND_RIMINDERS)).getContact();

		/**
		 * getting all info of contact
		 */
		phoneNum= cd.getPhone();
		phoneNumType=cd.getPhoneType();
		emailAddress=cd.getEmail();
		emailType=cd.getEmailType();
		address= cd.getAddress();
		addressType=cd.getAddressType();
		birthday=cd.getEvent();
		
		/**
		 * adding empty string if any field is empty
		 */
		if(phoneNum.size()==0){
			// Pads an empty list with one "" value and a matching "" type, so each value list has
			// an element 0. The sections below test get(0).length() against 0 to choose between
			// real rows and a "not found" message. Example: a contact with no numbers ends with
			// phoneNum equal to [""] and shows "No number found for this contact".
			phoneNum.add("");
			phoneNumType.add("");}
		if(emailAddress.size()==0){
			emailType.add("");
			emailAddress.add("");}
		if(address.size()==0){
			addressType.add("");
			address.add("");}
		// Debug logging here and throughout the class runs only when AppConstants.ENABLE_LOG is
		// true, and it never changes any state.
		if(AppConstants.ENABLE_LOG){
			Log.d("Birthdays------------------------------", "..........the name is :"+name	);
			Log.d("Birthdays------------------------------", "..........the phone numbers returned are :"+phoneNum	);
			Log.d("Birthdays------------------------------", "..........the phone numbers type returned are :"+phoneNumType	);
			Log.d("Birthdays------------------------------", "..........the email address returned are :"+emailAddress	);
			Log.d("Birthdays------------------------------", "..........the emailaddress returned are :"+emailType	);
			Log.d("Birthdays------------------------------", "..........the address returned are :"+address	);
			Log.d("Birthdays------------------------------", "..........the address type returned are :"+addressType	);
			Log.d("Birthdays------------------------------", "..........the birthday returned is :"+birthday	);
		}
		
		/**
		 * getting reminder info of contact
		 */
		Bundle bundleReminder = new Bundle();
		bundleReminder.putString(AppConstants.ADD_CONTACT, name);
		c.setBundle(bundleReminder);
		// Second request: reads the stored reminder for the same contact. The -1/-1 pair that the
		// cancel handler writes is what this screen later treats as no reminder.
		ContactData reminderData = c.processRequest(new RequestData(AppConstants.REQ_REMINDER_DATA)).getContact();
		hours_reminder=reminderData.getReminderHour();
		min_reminder=reminderData.getReminderMin();
		reminderKey=reminderData.getReminderkey();
		if(AppConstants.ENABLE_LOG)
			Log.d("Birthdays------------------------------", "--->.The key is :"+reminderKey);
		/**
		 * getting the main layout 
		 */
		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.mainLayout); 
		// subMainLayout holds the header with photo and name. It is added straight to mainLayout,
		// ahead of the scroll view, so the header stays in place while the sections below scroll.
		LinearLayout subMainLayout = new LinearLayout(this);
		subMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams subMainLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		subMainLayout.setLayoutParams(subMainLayoutParam);
		mainLayout.addView(subMainLayout);
		

		/**
		 * creating layout for contact picture and name
		 */
		LinearLayout contactLayout = new LinearLayout(this);
		contactLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams contactLayoutParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		contactLayoutParam.setMargins(20,0,0,20);
		contactLayout.setLayoutParams(contactLayoutParam);
		subMainLayout.addView(contactLayout);

		/**
		 * adding image view for contact picture
		 */
		ImageView imageContact = new ImageView(this);
		imageContact.setBackgroundResource(R.drawable.body_inner_blue_bc);
		imageContact.setImageResource(R.drawable.body_inner_portrait);
		// The ImageView is fixed at 100 by 100 raw pixels, while the bitmap is decoded at whatever
		// size Utility.getPixelValue gives for 100.
		LinearLayout.LayoutParams imageContactParam= new LinearLayout.LayoutParams(100,100);
		imageContactParam.setMargins(0,0,20,0);
		imageContact.setLayoutParams(imageContactParam);
		contactLayout.addView(imageContact);
		// The photo is looked up by contact name. When decoding yields null, the placeholder
		// portrait set above stays in place.
		Bitmap photo= Utility.decodeBitmapFromFile(name,Utility.
				getPixelValue(getBaseContext(), 100), 
				Utility.getPixelValue(getBaseContext(), 100));
		
		if(photo!=null)
			imageContact.setImageBitmap(photo);
    
		/*******displaying contact name******/
		LinearLayout contactLayoutNameText = new LinearLayout(this);
		// The white name panel fills the rest of the header row beside the photo, with a 20-pixel
		// right margin.
		contactLayoutNameText.setBackgroundColor(Color.WHITE);
		contactLayoutNameText.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams contactLayoutNameTextParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		contactLayoutNameTextParam.setMargins(0,0,20,0);
		contactLayoutNameText.setLayoutParams(contactLayoutNameTextParam);
		contactLayout.addView(contactLayoutNameText);
		
		/**
		 * creating tv for name
		 */
		TextView NameText = new TextView(this);
		LinearLayout.LayoutParams nameTextParam=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		nameTextParam.setMargins(10,0,10, 0);
		NameText.setText(name);
		/**
		 * add type face to textview here
		 */
		Typeface typeBold = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande Bold_0.ttf");
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande_0.ttf");
		NameText.setId(3);
		NameText.setTypeface(typeBold);
		NameText.setTextSize(20);
		// The fontColor and fontColorlight string resources must hold colour text that
		// Color.parseColor accepts, such as "#RRGGBB". Any other text makes parseColor throw
		// IllegalArgumentException.
		NameText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		NameText.setLayoutParams(nameTextParam);
		contactLayoutNameText.addView(NameText);

		// A ScrollView takes one direct child, subScrollViewLayout. Every later section is
		// appended to it in order: birthday, reminder, call and message, e-cards, address, zodiac,
		// and then the OK button between two rulers.
		ScrollView subMainLayoutScrollView = new ScrollView(this);
		subMainLayoutScrollView.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams subMainLayoutScrollViewParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		subMainLayoutScrollViewParam.setMargins(20, 0, 20, 0);
		subMainLayoutScrollView.setLayoutParams(subMainLayoutScrollViewParam);
		mainLayout.addView(subMainLayoutScrollView);
		
		LinearLayout subScrollViewLayout =new LinearLayout(this);
		subScrollViewLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams subScrollViewLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		subScrollViewLayout.setLayoutParams(subScrollViewLayoutParam);
		subMainLayoutScrollView.addView(subScrollViewLayout);
		
		// Only the first event is used. With an empty event list, get(0) throws, so the contact
		// must have a birthday stored. Date's getters are zero-based for the month and one-based
		// for the day, so a 15 March birthday gives month 2 and date_day 15.
		String dateOfBirth=this.birthday.get(0);
		Date date = Utility.stringToDate(dateOfBirth);
		int month= date.getMonth();
		int date_day=date.getDate();
		String birthMonthString= Utility.monthint2String(month);
		if(AppConstants.ENABLE_LOG){
			Log.d("Birthdays------------------------------", "--->.The day of birth is :"+date_day);
			Log.d("Birthdays------------------------------", "--->.The month of birth is :"+ birthMonthString);
			Log.d("Birthdays------------------------------", "--->.The year of birth is :"+ date.getYear());
		}
		

		// currentDate is rebuilt field by field from a Calendar. Calendar.MONTH is zero-based like
		// Date.getMonth, so the months stay directly comparable with the birthday's month.
		Date currentDate= new Date();
		Calendar current_Day = Calendar.getInstance();
		int months= current_Day.get(Calendar.MONTH);
		int current_Min= current_Day.get(Calendar.MINUTE);
		int current_Hour= current_Day.get(Calendar.HOUR_OF_DAY);
		int current_Date1= current_Day.get(Calendar.DAY_OF_MONTH);
		int current_Year=current_Day.get(Calendar.YEAR);
		currentDate.setDate(current_Date1);
		currentDate.setHours(current_Hour);
		currentDate.setMinutes(current_Min);
		currentDate.setMonth(months);
		// Date counts years from 1900.
		currentDate.setYear(current_Year - 1900);
		String currentMonthString = Utility.monthint2String(currentDate.getMonth());
		if(AppConstants.ENABLE_LOG){
			Log.d("Birthdays------------------------------", "--->.The cuurent day is :"+currentDate.getDate());
			Log.d("Birthdays------------------------------", "--->.The cuurent day is :"+currentDate.getDate());
			Log.d("Birthdays------------------------------", "--->.The cuurent month is :"+ currentMonthString);
			Log.d("Birthdays------------------------------", "--->.The cuurent year is :"+ currentDate.getYear());
		}
		
		/**
		 * creating a date and setting this years day from that
		 */
		Date thisYearBirthday= new Date();
		// The day is set after the month, from day 1, so it cannot roll over into another month.
		thisYearBirthday.setDate(1);
		thisYearBirthday.setMonth(date.getMonth());
		thisYearBirthday.setDate(date.getDate());
		// Finds the next occurrence. If the birth month is earlier than the current month, or it
		// is the same month and the birth day has already passed, the occurrence moves to next
		// year. Otherwise, including when the birthday is today, it stays in the current year.
		// Example: on 20 October, a 15 March birthday moves to next year; on 10 March it stays in
		// this year.
		if(currentDate.getMonth()>date.getMonth()){
			thisYearBirthday.setYear(current_Year+1-1900);
		}else if(currentDate.getMonth()==date.getMonth() && 
				currentDate.getDate()>date.getDate()){
			thisYearBirthday.setYear(current_Year+1-1900);
		}
		else
			thisYearBirthday.setYear(current_Year-1900);	
		
		String thisMonthString = Utility.monthint2String(thisYearBirthday.getMonth());
		if(AppConstants.ENABLE_LOG){
			Log.d("Birthdays------------------------------", "---->This year birth day is :"+thisYearBirthday.getDate());
			Log.d("Birthdays------------------------------", "---->This year birth month is :"+ thisMonthString);
			Log.d("Birthdays------------------------------", "---->This year is :"+ thisYearBirthday.getYear());
		}
		
		// Both differences take the next occurrence first and the current date second, and the
		// AppConstants unit chooses months or days.
		int differenceInMonths= Utility.getDateDifference(thisYearBirthday, currentDate,
				AppConstants.DATE_MONTHS);
		if(AppConstants.ENABLE_LOG)
			Log.d("Birthdays------------------------------", "---->This diff in month is :"+differenceInMonths);
		// The day count is what the screen shows as days left, and it is the offset the set
		// handler adds to today when it schedules the alarm.
		int differenceInDays = Utility.getDateDifference(thisYearBirthday, currentDate, 
				AppConstants.DATE_DAYS);
		if(AppConstants.ENABLE_LOG)
			Log.d("Birthdays------------------------------", "---->This diff in days is :"+differenceInDays);
		// The "EEEE" pattern formats the full weekday name in the default locale, for example
		// "Friday".
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
		
		Date d = new Date();
		// d starts from day 1 so that setting the month cannot roll an overlong current day into
		// the following month. It takes the year of the next occurrence, so the weekday shown is
		// that of the coming birthday, not of the birth year.
		d.setDate(1);
		d.setYear(thisYearBirthday.getYear());
		d.setMonth(month);
		d.setDate(date_day);
		String dayOfBirth= sdf.format(d);
		
		/**
		 * creating layout for birthday label
		 */
		LinearLayout birthday= new LinearLayout(this);
		birthday.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams birthdayParams= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		birthdayParams.setMargins(0,10,0,0);
		birthday.setLayoutParams(birthdayParams);
		subScrollViewLayout.addView(birthday);
		/**
		 * adding image view for birthday cake
		 */
		ImageView  birthdayCake= new ImageView(this);
		LinearLayout.LayoutParams birthdayCakeParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		birthdayCakeParam.setMargins(20, 5, 0,5);
		birthdayCake.setLayoutParams(birthdayCakeParam);
		birthdayCake.setBackgroundResource(R.drawable.body_inner_birthday);
		birthday.addView(birthdayCake);
		/**
		 * creating TV for birthday label
		 */
		TextView event= new TextView(this);
		event.setText(" Birthday");
		event.setTypeface(typeBold);
		event.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		event.setTextSize(16);
		RelativeLayout.LayoutParams eventParam= new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		event.setLayoutParams(eventParam);
		birthday.addView(event);
		/**
		 * adding ruler
		 */
		View ruler3 = new View(this);
		ruler3.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp3 = new RelativeLayout.LayoutParams
		(LinearLayout.LayoutParams.FILL_PARENT, 2);
		ruler3.setLayoutParams(viewLp3);
		subScrollViewLayout.addView(ruler3);
		
		
		// The birthday block stacks two rows: the days left and the weekday on the first, and the
		// full date, right-aligned, on the second.
		LinearLayout birthdayLayout =new LinearLayout(this);
		RelativeLayout.LayoutParams birthdayLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		birthdayLayout.setLayoutParams(birthdayLayoutParam);
		birthdayLayout.setOrientation(LinearLayout.VERTICAL);
		subScrollViewLayout.addView(birthdayLayout);
		
		RelativeLayout subBirthdayLayout1= new RelativeLayout(this);
		RelativeLayout.LayoutParams subBirthdayLayout1Param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		subBirthdayLayout1Param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		subBirthdayLayout1.setLayoutParams(subBirthdayLayout1Param);
		birthdayLayout.addView(subBirthdayLayout1);
		
		TextView timeLeftInBirthday= new TextView(this);
		// Shows differenceInDays exactly as computed above, without adjustment.
		timeLeftInBirthday.setText("Days Left In Birthday: "+differenceInDays);
		timeLeftInBirthday.setTypeface(type);
		timeLeftInBirthday.setTextSize(12);
		timeLeftInBirthday.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		RelativeLayout.LayoutParams timeLeftInBirthdayParam= new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		timeLeftInBirthdayParam.setMargins(20,0, 0, 0);
		timeLeftInBirthdayParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		timeLeftInBirthday.setLayoutParams(timeLeftInBirthdayParam);
		subBirthdayLayout1.addView(timeLeftInBirthday);
		
		TextView day= new TextView(this);
		// The weekday of the next occurrence, right-aligned opposite the day count.
		day.setText(dayOfBirth);
		day.setTypeface(type);
		day.setTextSize(12);
		day.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		RelativeLayout.LayoutParams dayParam= new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dayParam.setMargins(0,0, 20, 0);
		dayParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		day.setLayoutParams(dayParam);
		subBirthdayLayout1.addView(day);
		
		RelativeLayout subBirthdayLayout2= new RelativeLayout(this);
		RelativeLayout.LayoutParams subBirthdayLayout2Param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		subBirthdayLayout2.setLayoutParams(subBirthdayLayout2Param);
		birthdayLayout.addView(subBirthdayLayout2);
		
		
		TextView dateofBirth= new TextView(this);
		dateofBirth.setTypeface(type);
		dateofBirth.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		dateofBirth.setTextSize(12);
		// Adds 1900 back to Date's year to print the full year of the next occurrence after the
		// month text and the day.
		dateofBirth.setText(birthMonthString+" "+date_day+", "+(thisYearBirthday.getYear()+1900));
		RelativeLayout.LayoutParams dateofBirthParam= new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dateofBirthParam.setMargins(0,0, 20, 0);
		dateofBirthParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		dateofBirth.setLayoutParams(dateofBirthParam);
		subBirthdayLayout2.addView(dateofBirth);
		
		
		/**
		 * creating layout for Remind me at label
		 */
		LinearLayout remindmeAt= new LinearLayout(this);
		remindmeAt.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams remindMeAtParams= new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		remindmeAt.setLayoutParams(remindMeAtParams);
		subScrollViewLayout.addView(remindmeAt);
		
		/**
		 * creating image view for Remind me at
		 */
		ImageView reminderPicture= new ImageView(this);
		LinearLayout.LayoutParams reminderPictureParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		reminderPictureParam.setMargins(20, 5, 0,5);
		reminderPicture.setLayoutParams(reminderPictureParam);
		reminderPicture.setBackgroundResource(R.drawable.body_inner_clock);
		remindmeAt.addView(reminderPicture);
		
		/**
		 * creating TV for remindme at label
		 */
		TextView reminderText= new TextView(this);
		reminderText.setText(" Remind me at");
		reminderText.setTypeface(typeBold);
		reminderText.setTextSize(16);
		reminderText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		RelativeLayout.LayoutParams reimndMeAtParam= new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		reminderText.setLayoutParams(reimndMeAtParam);
		remindmeAt.addView(reminderText);
		
		/**
		 * adding ruler for it
		 */
		View ruler4 = new View(this);
		ruler4.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp4 = new RelativeLayout.LayoutParams
		(LinearLayout.LayoutParams.FILL_PARENT, 2);
		ruler4.setLayoutParams(viewLp4);
		subScrollViewLayout.addView(ruler4);
		
		/**
		 * creating layout for reminderSet and Textveiw
		 */
		RelativeLayout remindMeAtLayout = new RelativeLayout(this);
		LinearLayout.LayoutParams remindMeAtLayoutParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		remindMeAtLayoutParam.setMargins(0,0,10,0);
		remindMeAtLayout.setLayoutParams(remindMeAtLayoutParam);
		subScrollViewLayout.addView(remindMeAtLayout);
		
		/**
		 * creating checkbox for showing reminder was set or not
		 */
		final CheckBox reaminderChecBox = new CheckBox(this);
		RelativeLayout.LayoutParams reaminderChecBoxParam=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		reaminderChecBoxParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		reaminderChecBoxParam.setMargins(0, 10, 0, 0);
		reaminderChecBox.setButtonDrawable(R.drawable.checkbox);
		reaminderChecBox.setLayoutParams(reaminderChecBoxParam);
		remindMeAtLayout.addView(reaminderChecBox);
		// The box is not clickable, so the user cannot toggle it directly. Only the stored -1/-1
		// check below and the set and cancel handlers change its state, and that state decides
		// whether the dialog enables its cancel button.
		reaminderChecBox.setClickable(false);
		
		final TextView remindMeAtTime= new TextView(this);
		remindMeAtTime.setTypeface(type);
		remindMeAtTime.setTextSize(12);
		remindMeAtTime.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		/**
		 * check whether a reminder is stored
		 */
		if(hours_reminder==-1 && min_reminder ==-1)
			remindMeAtTime.setText("Click to Set Reminder");
		else{
			// Example: a stored 9 and 5 with 3 days left reads "Reminder Set at 9hrs : 5min in 3
			// days". The values are not zero-padded, unlike the toast in the set handler.
			remindMeAtTime.setText("Reminder Set at "+hours_reminder+"hrs : "
					+min_reminder+"min in "+differenceInDays+" days");
			/**
			 * check reminder box here
			 */
			reaminderChecBox.setChecked(true);
		}
		RelativeLayout.LayoutParams reimndMeAtTimeParam= new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		reimndMeAtTimeParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		reimndMeAtTimeParam.setMargins(20, 0, 0, 0);
		remindMeAtTime.setLayoutParams(reimndMeAtTimeParam);
		remindMeAtLayout.addView(remindMeAtTime);
		
		// Each click builds a fresh dialog from R.layout.reminder. Its views, listeners and the
		// shared button LayoutParams exist only as long as that dialog does.
		remindMeAtLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				final Dialog dialog = new Dialog(RemindersAndEcards.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.reminder); 
				LinearLayout setReminderMainLayoutTitle= (LinearLayout) dialog.findViewById(R.id.setReminderMainLayoutTitle);
				setReminderMainLayoutTitle.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
				TextView title= (TextView) dialog.findViewById(R.id.setReminderMainTitle);
				title.setTypeface(typeBold);
				title.setTextColor(Color.parseColor(v.getResources().getString(R.string.fontColor)));
			    title.setTextSize(16);
			    title.setText(AppConstants.REMINDER_DLG);
				LinearLayout setReminderMainLayoutScrollView= (LinearLayout) dialog.findViewById(R.id.setReminderMainLayoutScrollView);
				setReminderMainLayoutScrollView.setBackgroundColor(Color.WHITE);
				// The picker, the two check boxes and remindMeAtTime are final so that the button
				// listeners below can read them when clicked.
				final TimePicker time= (TimePicker) dialog.findViewById(R.id.setReminderTime);
				final CheckBox vibrate =(CheckBox)dialog.findViewById(R.id.vibrateCheck);
				final CheckBox playSound= (CheckBox) dialog.findViewById(R.id.PlaySoundCheck);
				final TextView vibrateText= (TextView) dialog.findViewById(R.id.vibrateId);
				vibrateText.setTypeface(typeBold);
				vibrateText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
				vibrateText.setTextSize(14);
				vibrateText.setText("Vibrate");
				TextView playSoundText= (TextView) dialog.findViewById(R.id.playSoundId);
				playSoundText.setTypeface(typeBold);
				playSoundText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
				playSoundText.setTextSize(14);
				playSoundText.setText("Play Sound");
				Button buttonSetReminder= (Button) dialog.findViewById(R.id.buttonSetReminder);
				buttonSetReminder.setBackgroundResource(R.drawable.main_background);
				buttonSetReminder.setTypeface(typeBold);
				buttonSetReminder.setTextColor(Color.WHITE);
				buttonSetReminder.setTextSize(14);
				buttonSetReminder.setText("Set Reminder");
				// One LayoutParams object is given to all three dialog buttons, so they share the
				// full width and the 10-pixel side and bottom margins.
				LinearLayout.LayoutParams buttonReminderParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				buttonReminderParams.setMargins(10,0,10,10);
				buttonSetReminder.setLayoutParams(buttonReminderParams);
				buttonSetReminder.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// Records the set-reminder analytics event before anything is scheduled.
						FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_SET_REMINDER);
						// The static flags on ReminderAction are reset to 0 here. The user's
						// choices travel instead as 0 or 1 in the service intent's extras, under
						// the sound_check and vibrate_check keys.
						ReminderAction.sound_check=0;
						ReminderAction.vibrate_check=0;
						int sound_check=0;
						int vibrate_check=0;
						if(playSound.isChecked())
							sound_check=1;
						if(vibrate.isChecked())
							vibrate_check=1;
						// The service intent carries what ReminderAlarmService is given about the
						// contact: name, birthday string, the three parallel list pairs and the
						// reminder key.
						Intent intentReminderService= new Intent(RemindersAndEcards.this,ReminderAlarmService.class);
						intentReminderService.setFlags(
								Intent.FLAG_ACTIVITY_CLEAR_TOP);
						Bundle reminderBundle = new Bundle();
						reminderBundle.putInt(AppConstants.sound_check, sound_check);
						reminderBundle.putInt(AppConstants.vibrate_check, vibrate_check);
						reminderBundle.putString(AppConstants.ADD_CONTACT, name);
						reminderBundle.putString(AppConstants.ADD_CONTACT_EVENT, dateOfBirth);
						reminderBundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE, 
								phoneNum);
						reminderBundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE_TYPE,
								phoneNumType);
						reminderBundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL, 
								emailAddress);
						reminderBundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL_TYPE, 
								emailType);
						reminderBundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS, 
								address);
						reminderBundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS_TYPE, 
								addressType);
						reminderBundle.putInt(AppConstants.COL_REMINDER_ID, reminderKey);
						if(AppConstants.ENABLE_LOG){
							Log.d("Birthdays------------------------------", "---->Execution in ......RAS :"+
									reminderBundle.getString(AppConstants.ADD_CONTACT));
							Log.d("Birthdays------------------------------", "---->Execution in.... RAS :"+
									dateOfBirth);
						}
						intentReminderService.putExtras(reminderBundle);
						
						if(AppConstants.ENABLE_LOG){
							Log.d("Birthdays------------------------------", "---->In RAE, This check of sound is :"+
									AppConstants.sound_check);
							Log.d("Birthdays------------------------------", "---->In RAE, This check of vibrator is :"+
									AppConstants.vibrate_check);
						}
						// Request code reminderKey with FLAG_UPDATE_CURRENT makes a second Set on
						// the same contact reuse the existing PendingIntent and replace its
						// extras. AlarmManager.set with an already scheduled PendingIntent
						// replaces the earlier alarm, so setting again moves the reminder instead
						// of adding another.
						pendingIntent = PendingIntent.getService(RemindersAndEcards.this, 
								reminderKey, intentReminderService, PendingIntent.FLAG_UPDATE_CURRENT);
						
						/**
						 * setting alarm and creating alarm manager to handle it
						 */
						AlarmManager alarmManager= (AlarmManager) getSystemService(Activity.ALARM_SERVICE);
						Date dat = new Date();
						// Focus is cleared before the picker is read, so a value still being typed
						// into its fields is committed first.
						time.clearFocus();
						// The Calendar starts at the current instant. Only the hour, minute and
						// second are overwritten, so the milliseconds keep their current value.
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(dat);
						calendar.setTimeInMillis(System.currentTimeMillis());
						if(AppConstants.ENABLE_LOG)
							Log.d("Birthdays------------------------------", "set hrs is :"+time.getCurrentHour());
						calendar.set(Calendar.HOUR_OF_DAY, time.getCurrentHour());
						if(AppConstants.ENABLE_LOG)
							Log.d("Birthdays------------------------------", "---->set hrs is :"+Calendar.HOUR_OF_DAY);
						calendar.set(Calendar.MINUTE, time.getCurrentMinute());
						calendar.set(Calendar.SECOND,0);
						if(AppConstants.ENABLE_LOG){
							Log.d("Birthdays------------------------------", "---->set min is :"+Calendar.MINUTE);	
							Log.d("Birthdays------------------------------", "set min is :"+time.getCurrentMinute());
							Log.d("Birthdays------------------------------", "set hrs is :"+time.getCurrentHour());
						}
						// The label and fields are updated at once, so the screen shows the new
						// reminder without reopening. A later dialog on this screen also sees the
						// box checked.
						remindMeAtTime.setText("Reminder Set at "+time.getCurrentHour()+
								"hrs : "+time.getCurrentMinute()+"min in "+differenceInDays+" days");
						hours_reminder =time.getCurrentHour();
						min_reminder= time.getCurrentMinute();
						/**
						 * adding reminder time and name here
						 */
						Bundle bundle = new Bundle();
						bundle.putInt(AppConstants.REMINDER_HOUR, time.getCurrentHour());
						bundle.putInt(AppConstants.REMINDER_MIN, time.getCurrentMinute());
						bundle.putString(AppConstants.ADD_CONTACT, name);
						Controller c = ((EBirthdaysApplication) getApplication()).getController();
						c.setBundle(bundle);
						c.processRequest(new RequestData(AppConstants.REQ_SET_REMINDER));
						
	
						// Adds the day count to today's date at the chosen time. Example: 3 days
						// left and 09:05 picked gives three days from today at 09:05:00. With 0
						// days and a time already past, AlarmManager delivers the alarm at once.
						// RTC_WAKEUP wakes the device when the alarm goes off.
						calendar.add(Calendar.DAY_OF_YEAR, differenceInDays);
		                alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),
		                		pendingIntent);
		                // The toast pads the hour and the minute to two digits each. For example,
		                // 9:05 becomes "0905 hrs" after the month, day and full year of the next
		                // occurrence.
		                String progressTitle = "Alarm set for "+ birthMonthString +" "+date_day+
		                		", "+(thisYearBirthday.getYear()+1900)+" ";
		                if(time.getCurrentHour()<10)
		                	progressTitle = progressTitle+"0"+time.getCurrentHour();
		                else
		                	progressTitle = progressTitle+time.getCurrentHour();
		                if(time.getCurrentMinute()<10)
		                	progressTitle = progressTitle+"0"+time.getCurrentMinute();
		                else
		                	progressTitle = progressTitle+time.getCurrentMinute();
		                progressTitle = progressTitle+" hrs";
		                Toast.makeText(RemindersAndEcards.this, progressTitle, Toast.LENGTH_LONG).show();
		                /**
		                 * updating reminder check here
		                 */
		                reaminderChecBox.setChecked(true);
						dialog.dismiss();
					}
				});
				// Removes the contact's alarm and stored time. The button is usable only when a
				// reminder is shown, as set further down.
				Button buttonCancelReminder= (Button) dialog.findViewById(R.id.buttonCancelReminderSet);
				buttonCancelReminder.setTypeface(typeBold);
				buttonCancelReminder.setTextColor(Color.WHITE);
				buttonCancelReminder.setTextSize(14);
				buttonCancelReminder.setText("Cancel the Reminder");
				buttonCancelReminder.setBackgroundResource(R.drawable.main_background);
				buttonCancelReminder.setLayoutParams(buttonReminderParams);
				buttonCancelReminder.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// The contact's reminder PendingIntent, found by its key as the Set Reminder
						// handler made it, also when this screen was opened after the reminder was set.
						pendingIntent = PendingIntent.getService(RemindersAndEcards.this,
								reminderKey, new Intent(RemindersAndEcards.this, ReminderAlarmService.class), 0);
						// PendingIntent matching ignores extras, so this bare intent for the same
						// service and request code matches the one the set handler made. If none
						// exists, getService creates one and cancel has nothing to remove.
						AlarmManager alarmManager= (AlarmManager) getSystemService(Activity.ALARM_SERVICE);
						alarmManager.cancel(pendingIntent);
						// -1 and -1 are read back as no reminder when the screen opens again.
						Bundle bundle = new Bundle();
						bundle.putInt(AppConstants.REMINDER_HOUR, -1);
						bundle.putInt(AppConstants.REMINDER_MIN, -1);
						bundle.putString(AppConstants.ADD_CONTACT, name);
						Controller c = ((EBirthdaysApplication) getApplication()).getController();
						c.setBundle(bundle);
						c.processRequest(new RequestData(AppConstants.REQ_SET_REMINDER));
						// Returns the row to the state that -1/-1 produces when the screen opens.
						remindMeAtTime.setText("Click to Set Reminder");
						reaminderChecBox.setChecked(false);
		                Toast.makeText(RemindersAndEcards.this, 
		                		"Reminder cancelled!", 
		                		Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}
				});
				// Cancel the Reminder follows the checkbox, which reflects the state loaded in
				// onCreate or the last set or cancel on this screen.
				if(reaminderChecBox.isChecked())
					buttonCancelReminder.setEnabled(true);
				else
					buttonCancelReminder.setEnabled(false);
				Button buttonCancel= (Button) dialog.findViewById(R.id.buttonCancelReminder);
				buttonCancel.setBackgroundResource(R.drawable.main_background);
				buttonCancel.setTypeface(typeBold);
				buttonCancel.setTextColor(Color.WHITE);
				buttonCancel.setTextSize(14);
				buttonCancel.setText("Cancel");
				buttonCancel.setLayoutParams(buttonReminderParams);
				// The plain Cancel button only closes the dialog; nothing is stored or scheduled.
				buttonCancel.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();		
		}
	});
		/**
		 * creating layout for call and message Text
		 */
		LinearLayout callAndMessageTextLayout= new LinearLayout(this);
		callAndMessageTextLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams callAndMessageTextLayoutParams= new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		callAndMessageTextLayout.setLayoutParams(callAndMessageTextLayoutParams);
		subScrollViewLayout.addView(callAndMessageTextLayout);
		
		/**
		 * creating image view for call and message
		 */
		ImageView callAndMessagePicture= new ImageView(this);
		LinearLayout.LayoutParams callAndMessagePictureParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		callAndMessagePictureParam.setMargins(20, 5, 0,5);
		callAndMessagePicture.setLayoutParams(callAndMessagePictureParam);
		callAndMessagePicture.setBackgroundResource(R.drawable.body_inner_phone);
		callAndMessageTextLayout.addView(callAndMessagePicture);
		
		/**
		 * creating TV for call and message label
		 */
		TextView callAndMessage= new TextView(this);
		callAndMessage.setText(" Call and Message");
		callAndMessage.setTypeface(typeBold);
		callAndMessage.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		callAndMessage.setTextSize(16);
		RelativeLayout.LayoutParams callAndMessageParam= new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		callAndMessage.setLayoutParams(callAndMessageParam);
		callAndMessageTextLayout.addView(callAndMessage);
		
		/**
		 * adding ruler here
		 */
		View ruler5 = new View(this);
		ruler5.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp5 = new RelativeLayout.LayoutParams
		(LinearLayout.LayoutParams.FILL_PARENT, 2);
		ruler5.setLayoutParams(viewLp5);
		subScrollViewLayout.addView(ruler5);
		
		/**
		 * one row with call and sms buttons per phone number
		 */
		if(phoneNum.get(0).length()!=0){
			for(int i=0; i<phoneNum.size(); i++){
				RelativeLayout callAndMessageLayout =new RelativeLayout(this);
				RelativeLayout.LayoutParams callAndMessageLayoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				callAndMessageLayout.setLayoutParams(callAndMessageLayoutParam);
				subScrollViewLayout.addView(callAndMessageLayout);
				
				LinearLayout callLayout =new LinearLayout(this);
				callLayout.setOrientation(LinearLayout.HORIZONTAL);
				RelativeLayout.LayoutParams callLayoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				callLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				callLayout.setLayoutParams(callLayoutParam);
				callAndMessageLayout.addView(callLayout);
				
				LinearLayout callDetailLayout =new LinearLayout(this);
				callDetailLayout.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams callDetailLayoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				callDetailLayout.setLayoutParams(callDetailLayoutParam);
				callLayout.addView(callDetailLayout);
				
				// The type label comes from phoneNumType at the same index as the number shown
				// beneath it.
				TextView callType= new TextView(this);
				callType.setTypeface(typeBold);
				callType.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
				callType.setTextSize(14);
				callType.setText(phoneNumType.get(i));
				LinearLayout.LayoutParams callTypeParam= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				callTypeParam.setMargins(20,5,0,0);
				callType.setLayoutParams(callTypeParam);
				callDetailLayout.addView(callType);
				
				TextView call = new TextView(this);
				call.setTypeface(type);
				call.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
				call.setTextSize(12);
				call.setText(phoneNum.get(i));
				LinearLayout.LayoutParams callParam= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				callParam.setMargins(20,0,0,5);
				call.setLayoutParams(callParam);
				callDetailLayout.addView(call);
				
				LinearLayout callAndMsgImagesLayout =new LinearLayout(this);
				RelativeLayout.LayoutParams imageMessageParam =
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
				callAndMsgImagesLayout.setOrientation(LinearLayout.HORIZONTAL);
				imageMessageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				imageMessageParam.setMargins(0, 0, 10, 0);
				callAndMsgImagesLayout.setLayoutParams(imageMessageParam);
				callAndMessageLayout.addView(callAndMsgImagesLayout);
				
				ImageView imageCall= new ImageView(this);
				imageCall.setImageResource(R.drawable.body_inner_call_btn);
				LinearLayout.LayoutParams imageCallParam= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				imageCallParam.setMargins(0,10, 10, 0);
				imageCall.setLayoutParams(imageCallParam);
				callAndMsgImagesLayout.addView(imageCall);
				
				ImageView imageMessage = new ImageView(this);
				imageMessage.setImageResource(R.drawable.body_inner_sms_btn);
				// The SMS image reuses imageCallParam, so both buttons share the same margins.
				imageMessage.setLayoutParams(imageCallParam);
				callAndMsgImagesLayout.addView(imageMessage);
				
				// The number is copied into a final local on each pass, so each row's buttons dial
				// or message that row's number rather than the last one.
				final String  number_Phone= phoneNum.get(i);
				imageCall.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {						
						try {
							 // ACTION_DIAL opens the dialer with the number filled in and does not
							 // place the call itself. When no app handles it, the exception is
							 // logged and the screen stays open.
							 Intent callIntent = new Intent(Intent.ACTION_DIAL);
							 callIntent.setData(Uri.parse("tel:"+number_Phone));
							 startActivity(callIntent);
						} catch (ActivityNotFoundException activityException) {
							     Log.e("Calling a Phone Number", "Call failed", activityException);
						}
					}
				});
				
     			imageMessage.setOnClickListener(new OnClickListener(){
     				@Override
     				public void onClick(View v) {
     					// The SMS button passes that single number under ADD_CONTACT_PHONE to
     					// MessageAPI.
     					Bundle myBundle= new Bundle();
     					myBundle.putString(AppConstants.ADD_CONTACT_PHONE, number_Phone);
     					Intent intent= new Intent(v.getContext(), MessageAPI.class);
     					intent.putExtras(myBundle);
     					startActivity(intent);
     				}

     			});
			}
		}else{
			// The fallback row has no click handler; it only tells the user that the contact has
			// no number.
			LinearLayout callDetailLayout =new LinearLayout(this);
			callDetailLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams callDetailLayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			callDetailLayoutParam.setMargins(20,5,5,5);
			callDetailLayout.setLayoutParams(callDetailLayoutParam);
			subScrollViewLayout.addView(callDetailLayout);

			TextView callType= new TextView(this);
			callType.setTypeface(typeBold);
			callType.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
			callType.setTextSize(14);
			callType.setText("No number found for this contact");
			callDetailLayout.addView(callType);
		}

		/**
		 * creating text layout for ecards
		 */
		LinearLayout eCardsLayoutText= new LinearLayout(this);
		eCardsLayoutText.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams eCardsLayoutTextParams= new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		eCardsLayoutText.setLayoutParams(eCardsLayoutTextParams);
		subScrollViewLayout.addView(eCardsLayoutText);
		
		ImageView eCardsLayoutTextPicture= new ImageView(this);
		LinearLayout.LayoutParams eCardsLayoutTextParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		eCardsLayoutTextParam.setMargins(20, 5, 0,5);
		eCardsLayoutTextPicture.setLayoutParams(eCardsLayoutTextParam);
		eCardsLayoutTextPicture.setBackgroundResource(R.drawable.body_inner_email_message);
		eCardsLayoutText.addView(eCardsLayoutTextPicture);
		
		TextView eCards = new TextView(this);
		eCards.setTypeface(typeBold);
		eCards.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		eCards.setTextSize(16);
		eCards.setText(" Ecard(s)");
		RelativeLayout.LayoutParams 	eCardsParam= new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		eCards.setLayoutParams(eCardsParam);
		eCardsLayoutText.addView(eCards);
		
		View ruler6 = new View(this);
		ruler6.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp6 = new RelativeLayout.LayoutParams
		(LinearLayout.LayoutParams.FILL_PARENT, 2);
		ruler6.setLayoutParams(viewLp6);
		subScrollViewLayout.addView(ruler6);
		
		// One e-card row per email address, each with a send button. A first email of "" selects
		// the single "Click to send Ecard" row instead.
		if(emailAddress.get(0).length()!=0){
			for(int i=0; i<emailAddress.size(); i++){
				LinearLayout emailLayout =new LinearLayout(this);
				emailLayout.setOrientation(LinearLayout.HORIZONTAL);
				RelativeLayout.LayoutParams emailLayoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				emailLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				emailLayout.setLayoutParams(emailLayoutParam);
				subScrollViewLayout.addView(emailLayout);
				
				// Each row nests the type and address on the left and the send button on the right
				// inside one RelativeLayout.
				RelativeLayout imageEcardsLayout= new RelativeLayout(this);
				LinearLayout.LayoutParams imageEcardsLayoutParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				imageEcardsLayout.setLayoutParams(imageEcardsLayoutParams);
				emailLayout.addView(imageEcardsLayout);
				
				LinearLayout emailDetailLayout =new LinearLayout(this);
				emailDetailLayout.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams emailDetailLayoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				emailDetailLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				emailDetailLayout.setLayoutParams(emailDetailLayoutParam);
				imageEcardsLayout.addView(emailDetailLayout);
				
				TextView email_Type= new TextView(this);
				email_Type.setTypeface(typeBold);
				email_Type.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
				email_Type.setTextSize(14);
				email_Type.setText(emailType.get(i));
				LinearLayout.LayoutParams emailTypeParam= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				emailTypeParam.setMargins(20,5,0,0);
				email_Type.setLayoutParams(emailTypeParam);
				emailDetailLayout.addView(email_Type);
				
				TextView email = new TextView(this);
				email.setTypeface(type);
				email.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
				email.setTextSize(12);
				email.setText(emailAddress.get(i));
				LinearLayout.LayoutParams  emailParam= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				emailParam.setMargins(20,0,0,5);
				email.setLayoutParams(emailParam);
				emailDetailLayout.addView(email);
				
				LinearLayout ecardsImagesLayout =new LinearLayout(this);
				RelativeLayout.LayoutParams imageMessageParam =
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
				ecardsImagesLayout.setOrientation(LinearLayout.HORIZONTAL);
				imageMessageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				imageMessageParam.setMargins(0, 0, 10, 0);
				ecardsImagesLayout.setLayoutParams(imageMessageParam);
				imageEcardsLayout.addView(ecardsImagesLayout);
				
				ImageView imageCall= new ImageView(this);
				imageCall.setImageResource(R.drawable.body_inner_send_now_btn);
				LinearLayout.LayoutParams imageCallParam= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				imageCallParam.setMargins(0,10, 10, 0);
				imageCall.setLayoutParams(imageCallParam);
				ecardsImagesLayout.addView(imageCall);
				
				// The bundle is built when the row is created, so each button carries its own
				// address and the name, with EMAIL_CHECK set to 0 for an address taken from the
				// contact.
				final Bundle emailBundle= new Bundle();
				emailBundle.putString(AppConstants.ADD_CONTACT_EMAIL, emailAddress.get(i));
				emailBundle.putString(AppConstants.ADD_CONTACT, name);
				emailBundle.putInt(AppConstants.EMAIL_CHECK, 0);
				
				imageCall.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_BIRTHDAY_CARD);
						Intent myIntent= new Intent(v.getContext(), EcardsSelection.class);
						// FLAG_ACTIVITY_CLEAR_TOP means that if an EcardsSelection is already in
						// the task, the activities above it are closed before it is shown.
						myIntent.setFlags(
								Intent.FLAG_ACTIVITY_CLEAR_TOP);
						myIntent.putExtras(emailBundle);
						startActivity(myIntent);
					}});	
			}
		}else{
			LinearLayout callDetailLayout =new LinearLayout(this);
			callDetailLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams callDetailLayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			callDetailLayoutParam.setMargins(20,5,5,5);
			callDetailLayout.setLayoutParams(callDetailLayoutParam);
			subScrollViewLayout.addView(callDetailLayout);

			TextView callType= new TextView(this);
			callType.setTypeface(typeBold);
			callType.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
			callType.setTextSize(14);
			callType.setText("Click to send Ecard");
			callDetailLayout.addView(callType);
			callDetailLayout.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// With no address, a placeholder text fills the email slot and EMAIL_CHECK is
					// set to 1. The contact name is still passed to EcardsSelection.
					final Bundle emailBundle= new Bundle();
					emailBundle.putString(AppConstants.ADD_CONTACT, name);
					emailBundle.putString(AppConstants.ADD_CONTACT_EMAIL, 
							"No default email found!");
			        emailBundle.putInt(AppConstants.EMAIL_CHECK, 1);
					Intent myIntent= new Intent(v.getContext(), EcardsSelection.class);
					myIntent.setFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myIntent.putExtras(emailBundle);
					startActivity(myIntent);				}
				
			});
		}
		
		/**
		 * creating text layout for addresses
		 */
		LinearLayout addressLayoutText= new LinearLayout(this);
		addressLayoutText.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams addressLayoutTextParams= new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		addressLayoutText.setLayoutParams(addressLayoutTextParams);
		subScrollViewLayout.addView(addressLayoutText);
		
		ImageView addressLayoutTextPicture= new ImageView(this);
		LinearLayout.LayoutParams addressLayoutTextPictureParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addressLayoutTextPictureParam.setMargins(20, 5, 0,5);
		addressLayoutTextPicture.setLayoutParams(addressLayoutTextPictureParam);
		addressLayoutTextPicture.setBackgroundResource(R.drawable.body_inner_address);
		addressLayoutText.addView(addressLayoutTextPicture);
		
		TextView ctact_address = new TextView(this);
		ctact_address.setText(" Address");
		ctact_address.setTypeface(typeBold);
		ctact_address.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		ctact_address.setTextSize(16);
		RelativeLayout.LayoutParams ctact_addressParam= new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ctact_address.setLayoutParams(ctact_addressParam);
		addressLayoutText.addView(ctact_address);
		
		View ruler7 = new View(this);
		ruler7.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp7 = new RelativeLayout.LayoutParams
		(LinearLayout.LayoutParams.FILL_PARENT, 2);
		ruler7.setLayoutParams(viewLp7);
		subScrollViewLayout.addView(ruler7);
		
		
		// Address rows are display-only, with a type label over the address text and no click
		// handlers. A first address of "" shows the "No address found" message instead.
		if(address.get(0).length()!=0){
			for(int i=0; i<address.size(); i++){
				LinearLayout addressLayout =new LinearLayout(this);
				addressLayout.setOrientation(LinearLayout.HORIZONTAL);
				RelativeLayout.LayoutParams addressLayoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				addressLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				addressLayout.setLayoutParams(addressLayoutParam);
				subScrollViewLayout.addView(addressLayout);
				
				LinearLayout addressDetailLayout =new LinearLayout(this);
				addressDetailLayout.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams addressDetailLayoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				addressDetailLayout.setLayoutParams(addressDetailLayoutParam);
				addressLayout.addView(addressDetailLayout);
				
				TextView address_Type= new TextView(this);
				address_Type.setTypeface(typeBold);
				address_Type.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
				address_Type.setTextSize(14);
				address_Type.setText(addressType.get(i));
				LinearLayout.LayoutParams addressTypeParam= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				addressTypeParam.setMargins(20,5,0,0);
				address_Type.setLayoutParams(addressTypeParam);
				addressDetailLayout.addView(address_Type);
				
				TextView contact_Address = new TextView(this);
				contact_Address.setTypeface(type);
				contact_Address.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
				contact_Address.setTextSize(12);
				contact_Address.setText(address.get(i));
				LinearLayout.LayoutParams contact_AddressParam= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				contact_AddressParam.setMargins(20,0,0,5);
				contact_Address.setLayoutParams(contact_AddressParam);
				addressDetailLayout.addView(contact_Address);
			}
		}else{
			LinearLayout callDetailLayout =new LinearLayout(this);
			callDetailLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams callDetailLayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			callDetailLayoutParam.setMargins(20,5,5,5);
			callDetailLayout.setLayoutParams(callDetailLayoutParam);
			subScrollViewLayout.addView(callDetailLayout);

			TextView callType= new TextView(this);
			callType.setTypeface(typeBold);
			callType.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
			callType.setTextSize(14);
			callType.setText("No address found for this contact");
			callDetailLayout.addView(callType);
		}
		
		
		/********Zodiac******/
		LinearLayout zodiacLayoutText= new LinearLayout(this);
		zodiacLayoutText.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams zodiacLayoutTextParams= new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		zodiacLayoutText.setLayoutParams(zodiacLayoutTextParams);
		subScrollViewLayout.addView(zodiacLayoutText);

		ImageView zodiacLayoutTextPicture= new ImageView(this);
		LinearLayout.LayoutParams zodiacLayoutTextPictureParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		zodiacLayoutTextPictureParam.setMargins(20, 5, 0,5);
		zodiacLayoutTextPicture.setLayoutParams(zodiacLayoutTextPictureParam);
		zodiacLayoutTextPicture.setBackgroundResource(R.drawable.body_inner_zodiac);
		zodiacLayoutText.addView(zodiacLayoutTextPicture);
		
		TextView zodiacSign = new TextView(this);
		zodiacSign.setTypeface(typeBold);
		zodiacSign.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		zodiacSign.setTextSize(16);
		zodiacSign.setText("Zodiac Sign");
		LinearLayout.LayoutParams zodiacSignParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		zodiacSignParam.setMargins(20,0,0,0);
		zodiacSign.setLayoutParams(zodiacSignParam);
		zodiacLayoutText.addView(zodiacSign);
		
		View ruler8 = new View(this);
		ruler8.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp8 = new RelativeLayout.LayoutParams
		(LinearLayout.LayoutParams.FILL_PARENT, 2);
		ruler8.setLayoutParams(viewLp8);
		subScrollViewLayout.addView(ruler8);
		
		LinearLayout zodiacLayout =new LinearLayout(this);
		zodiacLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams zodiaLayoutParams=  new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		zodiacLayout.setLayoutParams(zodiaLayoutParams);
		subScrollViewLayout.addView(zodiacLayout);
		
		// The sign is taken from the zero-based month and the day of the birthday, for example
		// month 2 and day 15 for 15 March.
		String zodiacSignofContact=Utility.getZodiacSign(month, date_day);
	
		if(AppConstants.ENABLE_LOG)
			Log.d("Birthdays------------------------------", "---->Execution in.... RAS zodiac Sign:"+zodiacSignofContact);
		TextView zodiacSignText = new TextView(this);
		zodiacSignText.setTypeface(typeBold);
		zodiacSignText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		zodiacSignText.setTextSize(14);
		zodiacSignText.setText(zodiacSignofContact);
		LinearLayout.LayoutParams zodiacSignTextParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		zodiacSignTextParam.setMargins(20,0,0,0);
		zodiacSignText.setLayoutParams(zodiacSignTextParam);
		// Added to subScrollViewLayout after zodiacLayout, so the sign's name appears below the
		// image and hint row.
		subScrollViewLayout.addView(zodiacSignText);
		
		ImageView zodiacSignImage= new ImageView(this);
		LinearLayout.LayoutParams zodiaSignImageParams= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		zodiaSignImageParams.setMargins(20,10,0,0);
		zodiacSignImage.setLayoutParams(zodiaSignImageParams);
		zodiacLayout.addView(zodiacSignImage);
		
		TextView zodiacClickText = new TextView(this);
		zodiacClickText.setTypeface(type);
		zodiacClickText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		zodiacClickText.setTextSize(12);
		zodiacClickText.setText("Click on Zodiac Sign to know more about your contact");
		LinearLayout.LayoutParams zodiacClickTextParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		zodiacClickTextParam.setMargins(20,10,10,10);
		zodiacClickText.setLayoutParams(zodiacClickTextParam);
		zodiacLayout.addView(zodiacClickText);
		// Picks a drawable for each of the twelve sign names. Any other value leaves
		// zodiacSignImage without a background, so there is nothing visible to tap.
		if(zodiacSignofContact=="CAPRICORN")
			zodiacSignImage.setBackgroundResource(R.drawable.capricon);
		else if(zodiacSignofContact=="AQUARIUS")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_aqurious);
		else if (zodiacSignofContact=="PISCES")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_pieces);
		else if(zodiacSignofContact=="ARIES")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_arries);
		else if (zodiacSignofContact=="TAURUS")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_taurus);
		else if(zodiacSignofContact=="GEMINI")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_gimini);
		else if (zodiacSignofContact=="CANCER")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_cancer);
		else if (zodiacSignofContact=="LEO")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_leo);
		else if (zodiacSignofContact=="VIRGO")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_virgo);
		else if (zodiacSignofContact=="LIBRA")
			zodiacSignImage.setBackgroundResource(R.drawable.libra);
		else if (zodiacSignofContact=="SCORPIO")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_scorpiani);
		else if (zodiacSignofContact=="SAGITTARIUS")
			zodiacSignImage.setBackgroundResource(R.drawable.body_inner_saggitarius);

		// The link is built from the sign once and captured by the click listener. ACTION_VIEW
		// lets the system choose an app to open it.
		final String url_Zodiaca= Utility.urlOfZodiacWikiPedia(zodiacSignofContact);
		zodiacSignImage.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_ZODIAC_SIGN);
				Intent browserIntent= new Intent
				(Intent.ACTION_VIEW, Uri.parse(url_Zodiaca));
				startActivity(browserIntent);
			}
		});
		
		
		/**
		 * creating ruler
		 */
		View ruler10 = new View(this);
		ruler10.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp10 = new RelativeLayout.LayoutParams
		(LinearLayout.LayoutParams.FILL_PARENT, 2);
		ruler10.setLayoutParams(viewLp10);
		subScrollViewLayout.addView(ruler10);
		
		// The OK button sits between the last two rulers at the end of the scrolling content.
		ImageButton button_Ok= new ImageButton(this);
		button_Ok.setBackgroundResource(R.drawable.body_inner_ok_btn);
		LinearLayout.LayoutParams buttonOkParam= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonOkParam.setMargins(10,10,10,10);
		button_Ok.setLayoutParams(buttonOkParam);
		subScrollViewLayout.addView(button_Ok);
		// OK only closes this activity. Nothing needs saving here, because the reminder is stored
		// as soon as it is set or cancelled.
		button_Ok.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		/**
		 * creating ruler
		 */
		View ruler9 = new View(this);
		ruler9.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp9 = new RelativeLayout.LayoutParams
		(LinearLayout.LayoutParams.FILL_PARENT, 2);
		ruler9.setLayoutParams(viewLp9);
		subScrollViewLayout.addView(ruler9);
		
	}
	/**
	 * Back closes the screen the same way the OK button does.
	 */
	@Override
    public void onBackPressed(){
		finish();
	}	
}

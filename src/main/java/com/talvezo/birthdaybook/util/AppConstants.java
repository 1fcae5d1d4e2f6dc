/*
 * Collects values shared across the app: database name, version and path, request and sort codes,
 * dialog and screen text, message bodies, key strings for stored or passed data, zodiac sign names
 * and analytics event names. There are no methods; every member is a static field. Final fields
 * with literal values are copied into the classes that use them at compile time, so changing one
 * needs those classes recompiled. Many others are plain public static fields, so any code can
 * reassign them at runtime and every reader then sees the new value, which makes fields such as
 * sortCheck, ENABLE_LOG and AD_COUNT shared mutable state.
 */
package com.talvezo.birthdaybook.util;

public class AppConstants {

	/**
	 * DATABASE_NAME also appears as literal text at the end of CURR_DATABASE_PATH, which is not
	 * built from it, so renaming the database means editing both.
	 */
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "eBirthdays.db";
	
	public static String APP_TITLE            = "Birthday Book";
	
	/**
	 * Mutable flag starting false; any code may switch it at runtime, and all readers share the
	 * one value.
	 */
	public static boolean ENABLE_LOG          = false;
	                        
	/**
	 * Spells out the package name and database file name itself with doubled slashes, so it
	 * changes only when edited by hand.
	 */
	public static final String CURR_DATABASE_PATH = "//data//com.talvezo.birthdaybook//databases//eBirthdays.db";
	
	/**
	 * Request codes run from 1 to 9 across this group and the next with no repeats, so code
	 * switching on them can tell each request apart; a new code needs a value not already used.
	 */
	public static final int REQ_ADD_CONTACT    = 1;
	public static final int REQ_CONTACT_FOR_ECARDS_AND_RIMINDERS = 2;
	public static final int REQ_CONTACTS_FOR_MAIN_ACTIVITY       = 3;
	public static final int REQ_SET_REMINDER                  = 4;
	
	public static final int REQ_REMINDER_DATA                 = 5;
	public static final int REQ_SORTED_BY_NAME_DATA           = 6;
	public static final int REQ_SORTED_BY_DOB_DATA            = 7;
	public static final int REQ_SORTED_BY_DAYS_LEFT_DATA      = 8;
	public static final int REQ_FILTER_BY_MONTH               = 9;
	
	public static final int NOTIFICATION_ID                   = 1;
		
	public static final int SNOOZ_TIME                        = 10;
	
	public static final int SORT_BY_NAME                      = 1;
	public static final int SORT_BY_DOB                       = 2;
	public static final int SORT_BY_DAYS_LEFT                 = 3;
	
	/**
	 * Non-final and starts at 0, which equals none of the SORT_BY values above until code assigns
	 * one of them.
	 */
	public static int sortCheck = 0;
			
	/** Admob IDs **/
	public static final String mAdmobBannerID  = "YOUR_ADMOB_BANNER_ID";
	public static final String mAdmobInterID   = "YOUR_ADMOB_INTERSTITIAL_ID";
	
	public static final String mInMobiID       = "";
	
	/** StartApp IDs **/
	public static final String mStartAppAppID = "";  
	public static final String mStartAppDevID = "";
	
	/** ChartBoost IDs **/
	
	public static final String mChartboostID = "YOUR_CHARTBOOST_ID";
	public static final String mChartboostSignature = "YOUR_CHARTBOOST_SIGNATURE";
	
	/** LeadBolt IDs **/
	public static final String mLeadBoltInterID = "YOUR_LEADBOLT_INTERSTITIAL_ID";
	public static final String mLeadBoltDialogID =  "YOUR_LEADBOLT_DIALOG_ID";
	
	public static final String mExchangerID = "";	
	
	/** DirectDeal ID **/
	public static final String mLeadBoltDirectDealID = "YOUR_LEADBOLT_DIRECT_DEAL_ID";

	/** PlayHaven IDs **/
	public static final String mPlayHavenToken = "";
	public static final String mPlayHavenSecret = "";
	
	/** DirectTap ID **/
	public static final String mDirectTapID = "YOUR_DIRECTTAP_ID";
	
	/** Market URIs **/
	public static final String MARKET_URI = "http://www.amazon.com/gp/mas/dl/android?p=com.talvezo.birthdaybook";
	public static final String MARKET_URI_PRO = "http://www.amazon.com/gp/mas/dl/android?p=com.talvezo.birthdaybookpro";
	
	/**
	 * Non-final, unlike the two share bodies below, so it can be changed at runtime.
	 */
	public static String HAPPY_BIRTHDAY_MSG_EMAIL = "Ecard sent using Happy Birthday Book, the fun filled birthday reminder app for Android";
	
	/**
	 * Both parts are literals, so the compiler joins them into one constant string with no runtime
	 * concatenation; the email body below is folded the same way.
	 */
	public static final String SMS_BODY_SHARE_FRIENDS = "It's never been so easy to express love for friends."
										+ "Check out Happy Birthday Book, best app for birthday reminders. Download it today from Google Play";
	
	public static final String EMAIL_BODY_SHARE_FRIENDS = "It's never been so easy and amazing to express love for my friends through personalized messages, beautiful eCards and "
			+ "timely reminders. Check out Happy Birthday Book, best app for birthday reminders. Download it today from " +
			"http://www.amazon.com/gp/mas/dl/android?p=com.talvezo.birthdaybook";
	
	/**
	 * Equal to the text String.valueOf gives for true and false, so they match boolean values
	 * turned into strings.
	 */
	public static String STRING_TRUE           = "true";
	public static String STRING_FALSE          = "false";
	
	/**
	 * Width and height are both 90, giving square grid images.
	 */
	public static int GRID_IMG_WIDTH = 90;
	public static int GRID_IMG_HEIGHT = 90;
	
	/**
	 * Ends with a space, so text appended to it stays separated from the word Contact.
	 */
	public static String ADD_CONTACT = "Add Contact ";
	public static String ABOUT = "about";
	public static String REMINDER_DLG = "Set Birthday Reminder";
	public static String DELETE_DLG = "Contact options";
	
	public static String ECARDS_TITLE         = "Set Ecard Details";
	public static String REMINDER_SHOW_DLG    = "Birthday Reminder!";
	public static String ASK_FOR_CONTACT      = "Choose your option:";
		
	public static String ADD_NEW_CONTACT      = "Add new Contact";
	public static String CHOOSE_FROM_EXISTING = "Choose from Existing";
	public static String HAPPY_BIRTHDAY_MSG   = "A very Happy Birthday to";
	public static String DATE_OF_BIRTH        = "Date Of Birth: ";
	public static String ADJUST_MESSAGE_ECARD = "Please drag your greetings to place on the card as required...";
	public static String WARNING_DLG_BOX      = "Warning";
		
	/**
	 * Lower-case words for three of the detail kinds that ContactData holds as paired lists:
	 * phone, email and address.
	 */
	public static String SPINNER_PHONE        = "phone";
	public static String SPINNER_EMAIL        = "email";
	public static String SPINNER_ADDRESS      = "address";
	
	public static final int TIME_DIALOG_ID = 0;
	
	/**
	 * Date pattern with two-digit day and month, four-digit year and 24-hour time with seconds; in
	 * this pattern syntax MM is the month and mm the minutes.
	 */
	public static final String DATE_FORMAT_NOW = "dd-MM-yyyy HH:mm:ss"; 
		
	public static String ADD_PHOTO_TITLE = "Add Photo";  
	/**
	 * Codes 1 to 4 name time units from smallest to largest: minutes, hours, days, months.
	 */
	public static final int DATE_MINUTES       = 1;
	public static final int DATE_HOURS         = 2;
	public static final int DATE_DAYS          = 3;
	public static final int DATE_MONTHS        = 4;
	
	// Month starts from 0 in java.
	// So Jan=0, Feb=1, Mar=2 and so on till Dec=11
	public static  int MONTH_INCREMENT = 1;
	/**
	 * Adding MONTH_INCREMENT to a zero-based month gives its 1-based number, so the last month,
	 * 11, plus 1 equals this value, 12; both fields are non-final.
	 */
	public static  int december = 12;
	
	public static String PICS_FOLDER = ""; 
	
	public static final String BACKUP        = "Backup";
	public static final String RESTORE       = "Restore";	
	/**
	 * The combined title is written out in full rather than joined from BACKUP and RESTORE, so
	 * editing those two leaves it unchanged.
	 */
	public static final String BACKUP_AND_RESTORE = "Backup and Restore";
	
	/**
	 * Twelve upper-case sign names in zodiac order from ARIES through PISCES; code comparing them
	 * with other text needs the same case.
	 */
	public static final String ARIES = "ARIES";
	public static final String TAURUS = "TAURUS";   
	public static final String GEMINI = "GEMINI";	
	public static final String CANCER = "CANCER";
	public static final String LEO = "LEO";
	public static final String VIRGO = "VIRGO";
	public static final String LIBRA = "LIBRA";
	public static final String SCORPIO = "SCORPIO";
	public static final String SAGITTARIUS = "SAGITTARIUS";
	public static final String CAPRICORN = "CAPRICORN";
    public static final String AQUARIUS = "AQUARIUS";
    public static final String PISCES = "PISCES";
    
    public static final String ZODIAC_CLICK_TEXT = "Click on Zodiac Sign to know more about your contact";
    
	public static String BKUP_DATABASE_PATH = "";
	
	/**
	 * As with the keys below, the string value is what gets matched, so editing the text breaks
	 * lookup of anything saved or passed under the old text.
	 */
	public static String SP_FIRST_TIME          = "first_time";
	
	/**
	 * Keys come in value and type pairs for phone, email, address and event, matching the paired
	 * lists in ContactData; the name has no type key.
	 */
	public static String ADD_CONTACT_NAME         = "addContactName";
	public static String ADD_CONTACT_PHONE        = "addContactPhone";
	public static String ADD_CONTACT_PHONE_TYPE   = "addContactPhoneType";
	public static String ADD_CONTACT_EMAIL        = "addContactEmail";
	public static String ADD_CONTACT_EMAIL_TYPE   = "addContactEmailType";
	public static String ADD_CONTACT_ADDRESS      = "addContactAdress";
	public static String ADD_CONTACT_ADDRESS_TYPE = "addContactAdressType";
	public static String ADD_CONTACT_EVENT        = "addContactEvent";
	public static String ADD_CONTACT_EVENT_TYPE   = "addContactEventType";
	
	/**
	 * Keys for the reminder's date of birth, hour and minute, then three on/off option keys for
	 * vibration, sound and email.
	 */
	public static String REMINDER_DOB             = "reminderDOB";
	public static String REMINDER_HOUR            = "rmeinderHour";
	public static String REMINDER_MIN             = "reminderMin";
	public static String VIBRATOR                 = "vibrator";
	public static String PLAY_SOUND               = "playSound";
	public static String EMAIL_CHECK              = "emailCheck";
	
	/**
	 * The leading underscore is part of this column name, so any query using it must include it.
	 */
	public static String COL_REMINDER_ID          = "_reminderID";
	
	/**
	 * Escaped quotes put the app name in double quotes inside the subject line; FEEDBACK_SUBJECT
	 * uses the same form.
	 */
	public static final String SHARE_SUBJECT      =  "Share: \"Happy Birthday Book\"";
	
	/**
	 * Lower-case field name, yet still a plain non-final key string like the others; vibrate_check
	 * follows the same pattern.
	 */
	public static String sound_check              = "soundCheck";
	
	public static String vibrate_check            = "vibratorCheck"; 
	
	public static final String PRO_VER_ONLY       = "Feature available in Pro version only";
	public static final String SHARE_WITH_FRIEND  = "Share with friend";
	public static final String TELL_A_FRIEND      = "Tell a friend";
	
	public static final String FEEDBACK_SUBJECT   = "Feedback: \"Happy Birthday Book\"";
	
	/**
	 * Identifier strings for outside services; non-final, unlike the final IDs grouped higher up,
	 * so they can be replaced at runtime.
	 */
	public static String LEADBOLT_ALERT_ID         = "YOUR_LEADBOLT_ALERT_ID";
	public static String AIRPUSH_APP_ID            = "YOUR_AIRPUSH_APP_ID";
	public static String AIRPUSH_API_KEY           = "YOUR_AIRPUSH_API_KEY";
	public static String FLURRY_APP_ID             = "YOUR_FLURRY_APP_ID";
	public static String PLACEPLAY_APP_ID          = "YOUR_PLACEPLAY_APP_ID";
	public static String ADMOB_APP_ID              = "YOUR_ADMOB_APP_ID";
	public static String CHARTBOOST_APP_ID         = "YOUR_CHARTBOOST_APP_ID";
	public static String CHARTBOOST_APP_SIG        = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	/**
	 * Non-final counter starting at 1, shared by every reader.
	 */
	public static int  AD_COUNT                    = 1;
	
	/* Flurry Events */
	
	public static String FLURRY_EVENT_ADD_CONTACT_NEW      = "add_contact_new";
	
	/**
	 * Event names are lower-case with underscores; the add-contact event has three variants told
	 * apart by suffix: new, existing and fb.
	 */
	public static String FLURRY_EVENT_ADD_CONTACT_EXISTING = "add_contact_existing";
	
	public static String FLURRY_EVENT_ADD_CONTACT_FB       = "add_contact_fb";
	
	public static String FLURRY_EVENT_UPDATE_CONTACT       = "update_contact";
	
	/**
	 * Share events split by channel, matching the separate SMS and email share bodies above.
	 */
	public static String FLURRY_EVENT_SHARE_SMS            = "share_by_sms";
	public static String FLURRY_EVENT_SHARE_EMAIL          = "share_by_email";
	
	public static String FLURRY_EVENT_HELP          = "help";
	
	public static String FLURRY_EVENT_RATE_APP            = "rate_app";
	
	public static String FLURRY_EVENT_FEEDBACK            = "feedback";
	
	public static String FLURRY_EVENT_BACKUP_RESTORE            = "backup_restore";
	
	public static String FLURRY_EVENT_SORT            = "sort";
	
	/**
	 * Reminder, card and SMS birthday actions each get their own event name, as does opening a
	 * zodiac sign.
	 */
	public static String FLURRY_EVENT_SET_REMINDER            = "set_reminder";
	
	public static String FLURRY_EVENT_BIRTHDAY_CARD            = "birthday_card";
	
	public static String FLURRY_EVENT_BIRTHDAY_SMS            = "birthday_sms";
	
	public static String FLURRY_EVENT_ZODIAC_SIGN         = "zodiac_sign";
}

/*
 * Stores a birthday book in SQLite: a contacts table keyed by an autoincrement id, and phone,
 * email, address, event and reminder tables whose rows point back to that id. Most writes and
 * reads act on a "current contact" name held in a field. setDataBaseContactName,
 * getDataBaseContactName(String) and getDataBaseContactID set that name, and the no-argument
 * phone, email, address and event methods then look up or join on it. The list methods join
 * contacts with events and build one ContactData per event row, each with a decoded photo, the
 * days left to the next birthday and the age reached at that birthday. Reminder and delete methods
 * take the name as an argument instead.
 */
package com.talvezo.birthdaybook;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.util.Log;

import com.talvezo.birthdaybook.data.ContactData;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Every table is reached by contact name. The name is turned into the contact id with a lookup, or
 * matched through a join on the shared id column.
 */
public class DataPersistence extends SQLiteOpenHelper {

	// the instance variables for Contact database name
	String TABLE_CONTACTS = "contactTable";
	/**
	 * The same column name is the primary key of the contacts table and the foreign-key column in
	 * every child table, which is why the joins below compare table.column on both sides with one
	 * constant.
	 */
	String COL_CONTACT_ID = "_ContactID";
	/**
	 * Nothing in the schema makes names unique. Only the count check in setDataBaseContactName
	 * keeps a second row with the same name from being inserted.
	 */
	String COL_NAME = "Name";
	/**
	 * Shared "current contact" name. The no-argument set and get methods read it, so one of the
	 * name-setting methods must run first in the same instance.
	 */
	private String Contact;

	// the instance variables for Phone
	String TABLE_PHONE = "phoneTable";
	/**
	 * Each phone row pairs one number with one type. setDataBaseContactPhone fills the pair from
	 * two lists at the same index.
	 */
	String COL_PHONE_ID = "_phoneID";
	String COL_PHONE_NUM = "PhoneNumber";
	String COL_PHONE_TYPE = "phoneType";

	// the instance variables for Email
	String TABLE_EMAIL = "emailTable";
	/**
	 * Email rows follow the same layout as phone rows: address, type and the owning contact id.
	 */
	String COL_EMAIL_ID = "_emailID";
	String COL_EMAIL_ADDRESS = "emailAddress";
	String COL_EMAIL_TYPE = "emailType";

	// the instance variables for Address
	String TABLE_ADDRESS = "addressTable";
	/**
	 * Address rows also hold the full address as one text value with a free-text type beside it.
	 */
	String COL_ADDRESS_ID = "_addressID";
	String COL_ADDRESS = "address";
	String COL_ADDRESS_TYPE = "addressType";

	// the instance variables for Event
	String TABLE_EVENT = "eventTable";
	/**
	 * The event date is stored as text. The list methods parse it with Utility.stringToDate, and
	 * filterByMonth reads characters 4 and 5 of it as a month number, so both depend on how the
	 * date text is laid out.
	 */
	String COL_EVENT_ID = "_EventID";
	String COL_EVENT_DATE = "eventDate";
	String COL_EVENT_NAME = "eventName";

	// the instance variables for Reminder
	String TABLE_REMINDER = "reminderTable";
	/**
	 * These strings are the SQL column names. onCreate only runs for a new database file, so a
	 * change here only reaches existing files through onUpgrade's drop and rebuild.
	 */
	String COL_REMINDER_ID = "_reminderID";
	String COL_REMINDER_HOUR = "reminderHour";
	String COL_REMINDER_MIN = "rmeinderMin";

	// creating tables for all the entities
	private String DATABASE_CREATE_CONTACT = "create table " + TABLE_CONTACTS
			+ "(" + COL_CONTACT_ID
			+ " integer primary key autoincrement, " + COL_NAME
			+ " text not null);";

	/**
	 * The child rows reference the contact id with cascading delete and update. Column order in
	 * the create statement does not matter to the inserts, which name each column through
	 * ContentValues.
	 */
	private String DATABASE_CREATE_PHONE = "create table " + TABLE_PHONE + "("
			+ COL_PHONE_TYPE + " text, " + COL_PHONE_ID
			+ " integer primary key autoincrement, " + COL_PHONE_NUM
			+ " text not null," + COL_CONTACT_ID + " integer,FOREIGN KEY ("
			+ COL_CONTACT_ID + ") REFERENCES " + TABLE_CONTACTS + " ("
			+ COL_CONTACT_ID + ") on delete cascade on update cascade );";

	/**
	 * This table's foreign key cascades on delete only, unlike the phone, event and reminder
	 * tables, which also cascade on update.
	 */
	private String DATABASE_CREATE_EMAIL = "create table " + TABLE_EMAIL + "("
			+ COL_EMAIL_TYPE + " text, " + COL_EMAIL_ID
			+ " integer primary key autoincrement, " + COL_EMAIL_ADDRESS
			+ " text not null," + COL_CONTACT_ID + " integer,FOREIGN KEY ("
			+ COL_CONTACT_ID + ") REFERENCES " + TABLE_CONTACTS + " ("
			+ COL_CONTACT_ID + ") on delete cascade   );";

	private String DATABASE_CREATE_ADDRESS = "create table " + TABLE_ADDRESS
			+ "(" + COL_ADDRESS_TYPE + " text, " + COL_ADDRESS_ID
			+ " integer primary key autoincrement, " + COL_ADDRESS
			+ " text not null," + COL_CONTACT_ID + " integer,FOREIGN KEY ("
			+ COL_CONTACT_ID + ") REFERENCES " + TABLE_CONTACTS + " ("
			+ COL_CONTACT_ID + ") on delete cascade  );";

	/**
	 * The event name column holds the type list passed to setDataBaseContactEvent, for example a
	 * label beside the date.
	 */
	private String DATABASE_CREATE_EVENT = "create table " + TABLE_EVENT + "("
			+ COL_EVENT_NAME + " text, " + COL_EVENT_ID
			+ " integer primary key autoincrement, " + COL_EVENT_DATE
			+ " text not null," + COL_CONTACT_ID + " integer,FOREIGN KEY ("
			+ COL_CONTACT_ID + ") REFERENCES " + TABLE_CONTACTS + " ("
			+ COL_CONTACT_ID + ") on delete cascade " + "on update cascade );";

	/**
	 * The reminder hour and minute are integers. setDataBaseBirthdayReminder keeps at most one row
	 * per contact by updating instead of inserting when a row already exists.
	 */
	private String DATABASE_CREATE_REMINDER = "create table "
			+ TABLE_REMINDER + "(" + COL_REMINDER_HOUR + " integer, "
			+ COL_REMINDER_ID + " integer primary key autoincrement, "
			+ COL_REMINDER_MIN + " integer," + COL_CONTACT_ID + " integer,"
			+ "FOREIGN KEY (" + COL_CONTACT_ID + ") REFERENCES " + TABLE_CONTACTS
			+ " (" + COL_CONTACT_ID + ") On delete cascade " + "on update cascade );";

	// constructor of this class
	public DataPersistence(Context context) {
		// The database file name and schema version 1. SQLiteOpenHelper calls onCreate when the
		// file is new and onUpgrade only when this number is raised.
		super(context, "eBirthdays.db", null, 1);

	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// In SQLite, foreign-key enforcement is a per-connection setting. Here it is issued on the
		// connection that creates the tables.
		db.execSQL("PRAGMA foreign_keys=ON;");
		// The contacts table is created before the child tables, whose foreign keys name it.
		db.execSQL(DATABASE_CREATE_CONTACT);
		db.execSQL(DATABASE_CREATE_PHONE);
		db.execSQL(DATABASE_CREATE_EMAIL);
		db.execSQL(DATABASE_CREATE_ADDRESS);
		db.execSQL(DATABASE_CREATE_EVENT);
		db.execSQL(DATABASE_CREATE_REMINDER);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops every table and rebuilds the empty schema through onCreate, so all
		// stored contacts, events and reminders are discarded on any version change.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHONE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMAIL);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADDRESS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_REMINDER);
		onCreate(db);

	}

	// set ContactName to Database
	public int setDataBaseContactName(String Contact) {
		// The return code is 0 when a new contact row was inserted and 1 when the name was already
		// present.
		int returnval = 0;
		// check if that contact already exist in contact table
		SQLiteDatabase db1 = this.getReadableDatabase();
		// count(*) without GROUP BY yields exactly one row, so moving to the first row and reading
		// column 0 works even when no contact matches. The name is bound as a parameter rather
		// than concatenated.
		String query1 = "select count(*) from " + TABLE_CONTACTS + " where "
				+ COL_NAME + " = ?";
		Cursor cursor = db1.rawQuery(query1, new String[] { String.valueOf(Contact) });
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		// The current contact is set in both branches. Follow-up calls such as
		// setDataBaseContactPhone therefore attach to the existing row when the name was already
		// stored.
		this.Contact = Contact;
		if (count == 0) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put(COL_NAME, Contact);
			// SQLite assigns the autoincrement id here. The child set methods later fetch it back
			// by name rather than taking it from the insert result.
			db.insert(TABLE_CONTACTS, null, cv);
			cursor.close();
		} else {
			// Logging is gated on AppConstants.ENABLE_LOG. The return value alone tells the caller
			// that nothing was inserted.
			if (AppConstants.ENABLE_LOG) Log.d("Birthdays------------------------------","Contact already exists");
			returnval = 1;
			cursor.close();
		}
		return returnval;
	}

	// set ContactPhone to Database
	public void setDataBaseContactPhone(ArrayList<String> phoneListType,
			ArrayList<String> phoneListNumbers) {
		// Inserts one phone row per list index for the current contact. A contact row with the
		// current name must already exist, because the id lookup reads column 0 without checking
		// whether the cursor moved.
		SQLiteDatabase db = this.getWritableDatabase();
		// One ContentValues object is reused for every row. Each iteration overwrites the same
		// three keys, so every insert carries only the current number, type and id.
		ContentValues cv = new ContentValues();

		// The loop is bounded by the type list, and the number list is read at the same index, so
		// it needs at least as many entries. For example, types ["home","work"] and numbers
		// ["111","222"] give two rows: home/111 and work/222.
		for (int i = 0; i < phoneListType.size(); i++) {
			cv.put(COL_PHONE_NUM, phoneListNumbers.get(i));// Tyring to insert
															// the
			// PhoneNumber
			cv.put(COL_PHONE_TYPE, phoneListType.get(i));

			// Retreiving the _ContactID of the called ContactName
			SQLiteDatabase db1 = this.getReadableDatabase();
			// The id is looked up again on every iteration from the shared Contact field. When
			// several contacts share the name, the first row the cursor returns supplies the id.
			String query = "Select " + COL_CONTACT_ID + " from "
					+ TABLE_CONTACTS + " where " + COL_NAME + " = ?";

			Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
			// On a fresh cursor, moveToNext goes to the first row, the same as moveToFirst.
			cursor.moveToNext();

			int result = cursor.getInt(0);

			cv.put(COL_CONTACT_ID, result);// Inserting the value of the
												// _ContactID TO Phone Table
			db.insert(TABLE_PHONE, null, cv);

			// The cursor is closed inside the loop, so each iteration opens and releases its own
			// cursor.
			cursor.close();
		}
	}

	// Set ContactEmail to DataBase
	public void setDataBaseContactEmail(ArrayList<String> emailListType,
			ArrayList<String> emailListAddress) {
		// Email counterpart of setDataBaseContactPhone. The type list sets the row count, the
		// address list is read at the same index, and the current contact must already exist.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();

		for (int i = 0; i < emailListType.size(); i++) {
			cv.put(COL_EMAIL_ADDRESS, emailListAddress.get(i));// Tyring to
																// insert the
																// Email Address
			cv.put(COL_EMAIL_TYPE, emailListType.get(i));

			// Retreiving the _ContactID of the called ContactName
			SQLiteDatabase db1 = this.getReadableDatabase();
			String query = "Select " + COL_CONTACT_ID + " from "
					+ TABLE_CONTACTS + " where " + COL_NAME + " = ?";

			Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
			cursor.moveToNext();

			int result = cursor.getInt(0);

			cv.put(COL_CONTACT_ID, result);// Inserting the value of the
												// _ContactID TO Email Table
			db.insert(TABLE_EMAIL, null, cv);

			cursor.close();
		}
	}

	// Set ContactAddress to DataBase
	public void setDataBaseContactAddress(ArrayList<String> addressListType,
			ArrayList<String> addressListAddress) {
		// Address counterpart of the phone insert, with the same index pairing, per-row id lookup
		// and precondition on the current contact.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();

		for (int i = 0; i < addressListType.size(); i++) {
			cv.put(COL_ADDRESS, addressListAddress.get(i));// Tyring to insert
															// the
			// Address
			cv.put(COL_ADDRESS_TYPE, addressListType.get(i));

			// Retreiving the _ContactID of the called ContactName
			SQLiteDatabase db1 = this.getReadableDatabase();
			String query = "Select " + COL_CONTACT_ID + " from "
					+ TABLE_CONTACTS + " where " + COL_NAME + " = ?";

			Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
			cursor.moveToNext();

			int result = cursor.getInt(0);

			cv.put(COL_CONTACT_ID, result);// Inserting the value of the
												// _ContactID TO Address Table
			db.insert(TABLE_ADDRESS, null, cv);

			cursor.close();
		}
	}

	// set ContactEvent to DataBase
	public void setDataBaseContactEvent(ArrayList<String> eventListType,
			ArrayList<String> eventListDate) {
		// Writes the contact's events. The type list goes to the event-name column and the date
		// list to the event-date column, and that stored date text is what the list and filter
		// methods later parse.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();

		for (int i = 0; i < eventListType.size(); i++) {
			cv.put(COL_EVENT_DATE, eventListDate.get(i));// Tyring to insert
															// the Event Date
			cv.put(COL_EVENT_NAME, eventListType.get(i));// Trying to insert
															// the Event Type

			// Retreiving the _ContactID of the called ContactName
			SQLiteDatabase db1 = this.getReadableDatabase();
			String query = "Select " + COL_CONTACT_ID + " from "
					+ TABLE_CONTACTS + " where " + COL_NAME + " = ?";

			Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
			cursor.moveToNext();

			int result = cursor.getInt(0);

			cv.put(COL_CONTACT_ID, result);// Inserting the value of the
												// _ContactID TO Event Table
			db.insert(TABLE_EVENT, null, cv);

			cursor.close();
		}
	}

	// set BirthdayRemainder to DataBase
	public void setDataBaseBirthdayReminder(int reminderHour, int reminderMin,
			String Contact) {
		// Takes the contact name explicitly and leaves the shared Contact field unchanged. A
		// contact with that name must exist, because the id is read from the cursor without a
		// check.
		SQLiteDatabase db = this.getWritableDatabase();

		// Retreiving the _ContactID of the called ContactName
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + COL_CONTACT_ID + " from " + TABLE_CONTACTS
				+ " where " + COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
		cursor.moveToNext();

		int result = cursor.getInt(0);

		// Check to see if that contact already exists in table
		SQLiteDatabase db2 = this.getReadableDatabase();
		// The id is an int taken from the database, so it is concatenated into the SQL directly
		// instead of being bound as a parameter.
		String query1 = "Select count(*) from " + TABLE_REMINDER + " where "
				+ COL_CONTACT_ID + " = " + result;
		Cursor cursor2 = db2.rawQuery(query1, null);
		cursor2.moveToNext();
		int count2 = cursor2.getInt(0);

		// Acts as an upsert. Example: the first call with (9, 30) inserts a 09:30 row, and a later
		// call with (18, 0) finds count 1 and rewrites that same row to 18:00.
		if (count2 == 0) {
			ContentValues cv = new ContentValues();
			cv.put(COL_REMINDER_HOUR, reminderHour);// Tyring to insert the
													// Reminder Hour

			cv.put(COL_REMINDER_MIN, reminderMin);// Trying to insert the Reminder
													// Minute

			cv.put(COL_CONTACT_ID, result);// Inserting the value of the
												// _ContactID TO Reminder Table
			db.insert(TABLE_REMINDER, null, cv);
		} else {
			// update table
			db.execSQL("Update " + TABLE_REMINDER + " set " + COL_REMINDER_HOUR
					+ " = " + reminderHour + " , " + COL_REMINDER_MIN + " = "
					+ reminderMin + " where " + COL_CONTACT_ID + " = " + result);
		}
		// Both cursors are closed after either branch, and the writable handle stays open.
		cursor.close();
		cursor2.close();
	}

	/**
	 * Returns the stored name matching the current contact field, so the result is the database
	 * copy of that name. A matching row must exist, because the string is read without checking
	 * the cursor move.
	 */
	public String getDataBaseContactName() {
		SQLiteDatabase db = this.getWritableDatabase();

		// Retreiving the Contact Name
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + COL_NAME + " from " + TABLE_CONTACTS
				+ " where " + COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
		cursor.moveToNext();

		String result = cursor.getString(0);
		// The handle is closed before the cursor. The single value needed has already been copied
		// into result.
		db.close();
		cursor.close();
		return result;
	}

	/**
	 * Same lookup as the no-argument version, except the argument also becomes the current contact
	 * for later no-argument calls.
	 */
	public String getDataBaseContactName(String Contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Retreiving the Contact Name
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + COL_NAME + " from " + TABLE_CONTACTS
				+ " where " + COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
		cursor.moveToNext();

		String result = cursor.getString(0);
		this.Contact = Contact;
		db.close();
		cursor.close();
		return result;
	}

	/**
	 * Returns the autoincrement id for the name and makes that name current, so it can also serve
	 * as the setup step before the no-argument getters.
	 */
	public int getDataBaseContactID(String Contact) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Retreiving the Contact ID
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + COL_CONTACT_ID + " from " + TABLE_CONTACTS
				+ " where " + COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
		cursor.moveToNext();

		int result = cursor.getInt(0);
		this.Contact = Contact;
		db.close();
		cursor.close();
		return result;
	}

	/**
	 * Inner-joins contacts with events, so a contact with two events yields two entries and a
	 * contact with no event yields none. There is no ORDER BY, so entries come in whatever order
	 * SQLite returns them.
	 */
	public ArrayList<ContactData> getAllContactsFromDataBase() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ContactData> contacts = new ArrayList<ContactData>();
		SQLiteDatabase db1 = this.getReadableDatabase();

		String query = "Select "
		+ TABLE_CONTACTS
		+ "."
		+ COL_NAME
		+ ","
		+ TABLE_EVENT
		+ "." + COL_EVENT_DATE + " from " + TABLE_CONTACTS + "," + TABLE_EVENT
		+ " where " + TABLE_CONTACTS + "." + COL_CONTACT_ID + " = "
		+ TABLE_EVENT + "." + COL_CONTACT_ID;

		Cursor cursor = db1.rawQuery(query, null);
		while (cursor.moveToNext()) {
			ContactData c = new ContactData();
			c.setName(cursor.getString(0));
			c.setDOB(cursor.getString(1));
			// The photo is loaded from a file found by the contact name, scaled to the grid image
			// size from AppConstants.
			Bitmap photo = Utility.decodeBitmapFromFile(c.getName(), AppConstants.GRID_IMG_WIDTH,
					AppConstants.GRID_IMG_HEIGHT);
			c.setImage(photo);
			//calculate days to birthday and age
			Date birthDate = Utility.stringToDate(c.getDOB().toString());
			// Date.getYear counts from 1900, for example 90 for 1990. It is subtracted later from
			// another getYear value, so the offset cancels out.
			int birthYear = birthDate.getYear();
			// currentDate is rebuilt from Calendar fields for day, hour, minute, month and year.
			// Its seconds stay as they were when new Date() ran.
			Date currentDate = new Date();
			Calendar currentCalendar = Calendar.getInstance();
			int currentYear = currentCalendar.get(Calendar.YEAR);
			// Calendar.MONTH and Date.getMonth are both 0-based, so the month comparisons below
			// are like for like. Calendar.YEAR is the full year, while Date counts from 1900. The
			// birthday's day is set after its month (from day 1), so it cannot roll over.
			int currentMonth = currentCalendar.get(Calendar.MONTH);
			int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
			int currentMinutes = currentCalendar.get(Calendar.MINUTE);
			int currentHours = currentCalendar.get(Calendar.HOUR_OF_DAY);
			currentDate.setDate(currentDay);
			currentDate.setHours(currentHours);
			currentDate.setMinutes(currentMinutes);
			currentDate.setMonth(currentMonth);
			currentDate.setYear(currentYear - 1900);
			Date thisYearBirthday = new Date();
			thisYearBirthday.setDate(1);
			thisYearBirthday.setMonth(birthDate.getMonth());
			thisYearBirthday.setDate(birthDate.getDate());
			// Picks the year of the next birthday. Example: if today is 10 October, a 5 March
			// birthday has month 2 < 9 and falls next year, while a 20 October birthday stays in
			// this year. A birthday on today's date matches neither condition, so it stays in this
			// year.
			if (currentDate.getMonth() > birthDate.getMonth()) {
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else if (currentDate.getMonth() == birthDate.getMonth() &&
					currentDate.getDate() > birthDate.getDate()){
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else {
				thisYearBirthday.setYear(currentYear - 1900);
			}
			// The gap between the next birthday and now is computed by Utility.getDateDifference
			// in the unit named by AppConstants.DATE_DAYS.
			int differenceInDays = Utility.getDateDifference(thisYearBirthday, currentDate, AppConstants.DATE_DAYS);
			// This is the age the contact turns at the next birthday. Example: born in 1990
			// (getYear 90) with the next birthday in 2025 (getYear 125) gives 35.
			int ageOfContact = thisYearBirthday.getYear() - birthYear;
			c.setNextBirthdayInDays(differenceInDays);
			c.setAge(ageOfContact);
			contacts.add(c);
		}
		// The database is closed after the cursor has been read to its end. The cursor is closed
		// just after.
		db.close();
		cursor.close();
		return contacts;
	}

	// get ContactPhone Numbers from database
	public ArrayList<String> getDataBaseContactPhone() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> phoneListNumbers = new ArrayList<String>();

		// Retreiving the Phone Numbers of the current Contact
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + TABLE_PHONE + "." + COL_PHONE_NUM + " from "
				+ TABLE_PHONE + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_PHONE
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
		while (cursor.moveToNext()) {
			// Retreiving the Contact Phone Number
			phoneListNumbers.add(cursor.getString(0));
		}
		db.close();
		cursor.close();
		return phoneListNumbers;
	}

	// get ContactPhone Type from database
	public ArrayList<String> getDataBaseContactPhoneType() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> phoneListType = new ArrayList<String>();

		// Retreiving the Phone Types of the current Contact
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + TABLE_PHONE + "." + COL_PHONE_TYPE
				+ " from " + TABLE_PHONE + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_PHONE
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });

		while (cursor.moveToNext()) {
			// Retreiving the Contact Phone Type
			phoneListType.add(cursor.getString(0));
		}
		db.close();
		cursor.close();
		return phoneListType;
	}

	// get ContactEmail from database
	public ArrayList<String> getDataBaseContactEmail() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> emailListAddress = new ArrayList<String>();

		// Retreiving the Email Addresses of the current Contact
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + TABLE_EMAIL + "." + COL_EMAIL_ADDRESS
				+ " from " + TABLE_EMAIL + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EMAIL
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });

		while (cursor.moveToNext()) {
			// Retreiving the Contact Email Address
			emailListAddress.add(cursor.getString(0));
		}
		db.close();
		cursor.close();
		return emailListAddress;
	}

	// get ContactEmail Type from database
	public ArrayList<String> getDataBaseContactEmailType() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> emailListType = new ArrayList<String>();

		// Retreiving the Email Types of the current Contact
		SQLiteDatabase db1 = this.getReadableDatabase();

		String query = "Select " + TABLE_EMAIL + "." + COL_EMAIL_TYPE
				+ " from " + TABLE_EMAIL + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EMAIL
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });

		while (cursor.moveToNext()) {
			// Retreiving the Contact Email Type
			emailListType.add(cursor.getString(0));
		}
		db.close();
		cursor.close();
		return emailListType;
	}

	// get ContactAddress from database
	public ArrayList<String> getDataBaseContactAddress() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> addressListAddress = new ArrayList<String>();

		// Retreiving the Addresses of the current Contact
		SQLiteDatabase db1 = this.getReadableDatabase();

		String query = "Select " + TABLE_ADDRESS + "." + COL_ADDRESS
				+ " from " + TABLE_ADDRESS + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_ADDRESS
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });

		while (cursor.moveToNext()) {
			// Retreiving the Contact Address
			addressListAddress.add(cursor.getString(0));
		}
		db.close();
		cursor.close();
		return addressListAddress;
	}

	// get ContactAddress Type from database
	public ArrayList<String> getDataBaseContactAddressType() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> addressListType = new ArrayList<String>();

		// Retreiving the Address Types of the current Contact
		SQLiteDatabase db1 = this.getReadableDatabase();

		String query = "Select " + TABLE_ADDRESS + "." + COL_ADDRESS_TYPE
				+ " from " + TABLE_ADDRESS + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_ADDRESS
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });

		while (cursor.moveToNext()) {
			// Retreiving the Contact Address Type
			addressListType.add(cursor.getString(0));
		}
		db.close();
		cursor.close();
		return addressListType;
	}

	// get Event Date from database
	public ArrayList<String> getDataBaseContactEvent() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> eventListDate = new ArrayList<String>();

		// Retreiving the Event Dates of the current Contact
		SQLiteDatabase db1 = this.getReadableDatabase();

		String query = "Select " + TABLE_EVENT + "." + COL_EVENT_DATE
				+ " from " + TABLE_EVENT + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EVENT
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });

		while (cursor.moveToNext()) {
			// Retreiving the Contact Event Date
			eventListDate.add(cursor.getString(0));
		}
		db.close();
		cursor.close();
		return eventListDate;
	}

	// get ContactEvent Type from database
	public ArrayList<String> getDataBaseContactEventType() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> eventListType = new ArrayList<String>();

		// Retreiving the Event Types of the current Contact
		SQLiteDatabase db1 = this.getReadableDatabase();

		String query = "Select " + TABLE_EVENT + "." + COL_EVENT_NAME
				+ " from " + TABLE_EVENT + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EVENT
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });

		while (cursor.moveToNext()) {
			// Retreiving the Contact Event Type
			eventListType.add(cursor.getString(0));
		}
		db.close();
		cursor.close();
		return eventListType;
	}

	// get the first Event Date of a contact
	public String getDataBaseAllEvents(String ContactA) {
		SQLiteDatabase db = this.getWritableDatabase();
		String eventListDate;

		// Retreiving the Event Date of the given Contact
		SQLiteDatabase db1 = this.getReadableDatabase();

		String query = "Select " + TABLE_EVENT + "." + COL_EVENT_DATE
				+ " from " + TABLE_EVENT + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EVENT
				+ "." + COL_CONTACT_ID + " and " + TABLE_CONTACTS + "."
				+ COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(ContactA) });

		cursor.moveToNext();
		// Retreiving the Contact Event Date
		eventListDate = cursor.getString(0);

		db.close();
		cursor.close();
		return eventListDate;
	}

	// get Birthday Reminder Time - Hour from database
	public int getDataBaseReminderHour(String Contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		int returnval = -1;
		int setVal;

		// Retreiving the Reminder Hour of the given Contact
		SQLiteDatabase db1 = this.getReadableDatabase();

		String query = "Select " + TABLE_REMINDER + "." + COL_REMINDER_HOUR
				+ " from " + TABLE_REMINDER + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = "
				+ TABLE_REMINDER + "." + COL_CONTACT_ID + " and "
				+ TABLE_CONTACTS + "." + COL_NAME + " = ?";

		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });

		if (cursor.moveToNext()) {
			// Retreiving the Reminder Hour
			returnval = 0;
			// The found branch returns straight from here, so the -1 default further down is
			// reached only when there is no row.
			setVal = cursor.getInt(0);
			Log.d("Birthdays------------------------------","In Data Persistence :" + cursor.getInt(0));
			cursor.close();
			db.close();
			return setVal;
		} else {
			if (AppConstants.ENABLE_LOG) Log.d("Birthdays------------------------------","ERROR.....");
			cursor.close();
		}
		return returnval;
	}

	// get Birthday Reminder Time - Minute from database
	public int getDataBaseReminderMin(String Contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		int returnval = -1;
		int setVal;

		// Retreiving the Reminder Minute of the given Contact
		SQLiteDatabase db2 = this.getReadableDatabase();

		String query = "Select " + TABLE_REMINDER + "." + COL_REMINDER_MIN
				+ " from " + TABLE_REMINDER + " ," + TABLE_CONTACTS + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = "
				+ TABLE_REMINDER + "." + COL_CONTACT_ID + " and "
				+ TABLE_CONTACTS + "." + COL_NAME + " = ?";

		Cursor cursor2 = db2.rawQuery(query, new String[] { String.valueOf(Contact) });

		if (cursor2.moveToNext()) {
			// Retreiving the Reminder Minute
			setVal = cursor2.getInt(0);
			if (AppConstants.ENABLE_LOG) Log.d("Birthdays------------------------------","In Data Persistence :" + cursor2.getInt(0));
			cursor2.close();
			db.close();
			return setVal;
		} else {
			if (AppConstants.ENABLE_LOG) Log.d("Birthdays------------------------------","ERROR.....");
			cursor2.close();
		}
		return returnval;
	}

	// delete Contact Details from Database
	public void deleteDatabase(String Contact) {
		int result;
		// create db
		SQLiteDatabase db = this.getWritableDatabase();

		// Retreiving the Contact ID of the selected Contact
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + COL_CONTACT_ID + " from " + TABLE_CONTACTS
				+ " where " + COL_NAME + " = ?";
		Cursor cursor = db1.rawQuery(query, new String[] { String.valueOf(Contact) });
		cursor.moveToNext();
		result = cursor.getInt(0);

		// delete that contact from all the tables
		db.execSQL("Delete from " + TABLE_CONTACTS + " where " + COL_NAME
				+ " = ?", new Object[] { String.valueOf(Contact) });
		db.execSQL("Delete from " + TABLE_PHONE + " where " + COL_CONTACT_ID
				+ " = " + result);
		db.execSQL("Delete from " + TABLE_EMAIL + " where " + COL_CONTACT_ID
				+ " = " + result);
		db.execSQL("Delete from " + TABLE_ADDRESS + " where " + COL_CONTACT_ID
				+ " = " + result);
		db.execSQL("Delete from " + TABLE_EVENT + " where " + COL_CONTACT_ID
				+ " = " + result);
		db.execSQL("Delete from " + TABLE_REMINDER + " where " + COL_CONTACT_ID
				+ " = " + result);

		cursor.close();
		db.close();
	}

	// sorting the contacts by DOB
	public ArrayList<ContactData> sortbyDOB() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ContactData> contacts = new ArrayList<ContactData>();

		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + TABLE_CONTACTS + "." + COL_NAME + ","
				+ TABLE_EVENT + "." + COL_EVENT_DATE + " from "
				+ TABLE_CONTACTS + "," + TABLE_EVENT + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EVENT
				+ "." + COL_CONTACT_ID + " Order By " + TABLE_EVENT + "."
				+ COL_EVENT_DATE + " COLLATE NOCASE";

		Cursor cursor = db1.rawQuery(query, null);
		while (cursor.moveToNext()) {
			ContactData c = new ContactData();
			c.setName(cursor.getString(0));
			c.setDOB(cursor.getString(1));
			Bitmap photo = Utility.decodeBitmapFromFile(c.getName(), AppConstants.GRID_IMG_WIDTH,
					AppConstants.GRID_IMG_HEIGHT);
			c.setImage(photo);
			//calculate days to birthday and age
			Date birthDate = Utility.stringToDate(c.getDOB().toString());
			int birthYear = birthDate.getYear();
			Date currentDate = new Date();
			Calendar currentCalendar = Calendar.getInstance();
			int currentYear = currentCalendar.get(Calendar.YEAR);
			int currentMonth = currentCalendar.get(Calendar.MONTH);
			int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
			int currentMinutes = currentCalendar.get(Calendar.MINUTE);
			int currentHours = currentCalendar.get(Calendar.HOUR_OF_DAY);
			currentDate.setDate(currentDay);
			currentDate.setHours(currentHours);
			currentDate.setMinutes(currentMinutes);
			currentDate.setMonth(currentMonth);
			currentDate.setYear(currentYear - 1900);
			Date thisYearBirthday = new Date();
			thisYearBirthday.setDate(1);
			thisYearBirthday.setMonth(birthDate.getMonth());
			thisYearBirthday.setDate(birthDate.getDate());
			if (currentDate.getMonth() > birthDate.getMonth()) {
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else if (currentDate.getMonth() == birthDate.getMonth() &&
					currentDate.getDate() > birthDate.getDate()){
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else {
				thisYearBirthday.setYear(currentYear - 1900);
			}
			int differenceInDays = Utility.getDateDifference(thisYearBirthday, currentDate, AppConstants.DATE_DAYS);
			int ageOfContact = thisYearBirthday.getYear() - birthYear;
			c.setNextBirthdayInDays(differenceInDays);
			c.setAge(ageOfContact);
			contacts.add(c);
		}
		db.close();
		cursor.close();

		return contacts;
	}

	// sort by Name
	public ArrayList<ContactData> sortbyName() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ContactData> contacts = new ArrayList<ContactData>();
		String query = "Select " + TABLE_CONTACTS + "." + COL_NAME + ","
				+ TABLE_EVENT + "." + COL_EVENT_DATE + " from "
				+ TABLE_CONTACTS + "," + TABLE_EVENT + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EVENT
				+ "." + COL_CONTACT_ID + " Order By " + TABLE_CONTACTS + "."
				+ COL_NAME + " COLLATE NOCASE";
		Log.d(AppConstants.APP_TITLE, "Query executed:........." + query);
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(query, null);
		while (cursor.moveToNext()) {
			ContactData c = new ContactData();
			c.setName(cursor.getString(0));
			c.setDOB(cursor.getString(1));
			Bitmap photo = Utility.decodeBitmapFromFile(c.getName(), AppConstants.GRID_IMG_WIDTH,
					AppConstants.GRID_IMG_HEIGHT);
			c.setImage(photo);
			//calculate days to birthday and age
			Date birthDate = Utility.stringToDate(c.getDOB().toString());
			int birthYear = birthDate.getYear();
			Date currentDate = new Date();
			Calendar currentCalendar = Calendar.getInstance();
			int currentYear = currentCalendar.get(Calendar.YEAR);
			int currentMonth = currentCalendar.get(Calendar.MONTH);
			int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
			int currentMinutes = currentCalendar.get(Calendar.MINUTE);
			int currentHours = currentCalendar.get(Calendar.HOUR_OF_DAY);
			currentDate.setDate(currentDay);
			currentDate.setHours(currentHours);
			currentDate.setMinutes(currentMinutes);
			currentDate.setMonth(currentMonth);
			currentDate.setYear(currentYear - 1900);
			Date thisYearBirthday = new Date();
			thisYearBirthday.setDate(1);
			thisYearBirthday.setMonth(birthDate.getMonth());
			thisYearBirthday.setDate(birthDate.getDate());
			if (currentDate.getMonth() > birthDate.getMonth()) {
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else if (currentDate.getMonth() == birthDate.getMonth() &&
					currentDate.getDate() > birthDate.getDate()){
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else {
				thisYearBirthday.setYear(currentYear - 1900);
			}
			int differenceInDays = Utility.getDateDifference(thisYearBirthday, currentDate, AppConstants.DATE_DAYS);
			int ageOfContact = thisYearBirthday.getYear() - birthYear;
			c.setNextBirthdayInDays(differenceInDays);
			c.setAge(ageOfContact);
			contacts.add(c);

		}
		db.close();
		cursor.close();

		return contacts;

	}

	// sorting by remaining days
	public ArrayList<ContactData> sortbyDaysLeft() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ContactData> contacts = new ArrayList<ContactData>();
		SQLiteDatabase db1 = this.getReadableDatabase();
		String query = "Select " + TABLE_CONTACTS + "." + COL_NAME + ","
				+ TABLE_EVENT + "." + COL_EVENT_DATE + " from "
				+ TABLE_CONTACTS + "," + TABLE_EVENT + " where "
				+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EVENT
				+ "." + COL_CONTACT_ID;

		Cursor cursor = db1.rawQuery(query, null);
		while (cursor.moveToNext()) {
			ContactData c = new ContactData();
			c.setName(cursor.getString(0));
			c.setDOB(cursor.getString(1));
			Bitmap photo = Utility.decodeBitmapFromFile(c.getName(), AppConstants.GRID_IMG_WIDTH,
					AppConstants.GRID_IMG_HEIGHT);
			c.setImage(photo);
			//calculate days to birthday and age
			Date birthDate = Utility.stringToDate(c.getDOB().toString());
			int birthYear = birthDate.getYear();
			Date currentDate = new Date();
			Calendar currentCalendar = Calendar.getInstance();
			int currentYear = currentCalendar.get(Calendar.YEAR);
			int currentMonth = currentCalendar.get(Calendar.MONTH);
			int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
			int currentMinutes = currentCalendar.get(Calendar.MINUTE);
			int currentHours = currentCalendar.get(Calendar.HOUR_OF_DAY);
			currentDate.setDate(currentDay);
			currentDate.setHours(currentHours);
			currentDate.setMinutes(currentMinutes);
			currentDate.setMonth(currentMonth);
			currentDate.setYear(currentYear - 1900);
			Date thisYearBirthday = new Date();
			thisYearBirthday.setDate(1);
			thisYearBirthday.setMonth(birthDate.getMonth());
			thisYearBirthday.setDate(birthDate.getDate());
			if (currentDate.getMonth() > birthDate.getMonth()) {
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else if (currentDate.getMonth() == birthDate.getMonth() &&
					currentDate.getDate() > birthDate.getDate()){
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else {
				thisYearBirthday.setYear(currentYear - 1900);
			}
			int differenceInDays = Utility.getDateDifference(thisYearBirthday, currentDate, AppConstants.DATE_DAYS);
			int ageOfContact = thisYearBirthday.getYear() - birthYear;
			c.setNextBirthdayInDays(differenceInDays);
			c.setAge(ageOfContact);
			contacts.add(c);
		}
		// Sorting happens after every entry has its days and age, because those are only computed
		// inside the loop.
		Collections.sort(contacts);

		db.close();
		cursor.close();

		return contacts;
	}

	/**
	 * Keeps only events whose date text, at characters 4 and 5 read as an integer, equals month.
	 * Example: for the text "15-03-1990", substr gives "03", the cast gives 3, and only month 3
	 * matches. The month is an int concatenated into the SQL, and results are ordered by name
	 * without case.
	 */
	public ArrayList<ContactData> filterByMonth(int month) {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ContactData> contacts = new ArrayList<ContactData>();
		String query = "Select " + TABLE_CONTACTS + "." + COL_NAME + ","
		+ TABLE_EVENT + "." + COL_EVENT_DATE+ " from "
		+ TABLE_CONTACTS + "," + TABLE_EVENT + " where "
		+ TABLE_CONTACTS + "." + COL_CONTACT_ID + " = " + TABLE_EVENT
		+ "." + COL_CONTACT_ID + " AND CAST(substr("+TABLE_EVENT+"."+COL_EVENT_DATE+",4,2) as integer)"
		+ " = '"+month+"'"+ " Order By " + TABLE_CONTACTS + "."
		+ COL_NAME + " COLLATE NOCASE";
		Log.d(AppConstants.APP_TITLE, "Query executed:........." + query);
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor = db1.rawQuery(query, null);
		while (cursor.moveToNext()) {
			ContactData c = new ContactData();
			c.setName(cursor.getString(0));
			c.setDOB(cursor.getString(1));
			Bitmap photo = Utility.decodeBitmapFromFile(c.getName(), AppConstants.GRID_IMG_WIDTH,
					AppConstants.GRID_IMG_HEIGHT);
			c.setImage(photo);
			//calculate days to birthday and age
			Date birthDate = Utility.stringToDate(c.getDOB().toString());
			int birthYear = birthDate.getYear();
			Date currentDate = new Date();
			Calendar currentCalendar = Calendar.getInstance();
			int currentYear = currentCalendar.get(Calendar.YEAR);
			int currentMonth = currentCalendar.get(Calendar.MONTH);
			int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
			int currentMinutes = currentCalendar.get(Calendar.MINUTE);
			int currentHours = currentCalendar.get(Calendar.HOUR_OF_DAY);
			currentDate.setDate(currentDay);
			currentDate.setHours(currentHours);
			currentDate.setMinutes(currentMinutes);
			currentDate.setMonth(currentMonth);
			currentDate.setYear(currentYear - 1900);
			Date thisYearBirthday = new Date();
			thisYearBirthday.setDate(1);
			thisYearBirthday.setMonth(birthDate.getMonth());
			thisYearBirthday.setDate(birthDate.getDate());
			if (currentDate.getMonth() > birthDate.getMonth()) {
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else if (currentDate.getMonth() == birthDate.getMonth() &&
					currentDate.getDate() > birthDate.getDate()){
				thisYearBirthday.setYear(currentYear + 1 - 1900);
			} else {
				thisYearBirthday.setYear(currentYear - 1900);
			}
			// Days and age are computed the same way as in the other list methods, so filtered
			// entries are comparable with entries from the unfiltered lists.
			int differenceInDays = Utility.getDateDifference(thisYearBirthday, currentDate, AppConstants.DATE_DAYS);
			int ageOfContact = thisYearBirthday.getYear() - birthYear;
			c.setNextBirthdayInDays(differenceInDays);
			c.setAge(ageOfContact);
			contacts.add(c);

		}
		db.close();
		cursor.close();

		return contacts;
	}

}

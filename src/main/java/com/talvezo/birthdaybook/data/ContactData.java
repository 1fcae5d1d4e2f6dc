/*
 * Holds one contact's details for the birthday book: name, date of birth kept as a string, photo,
 * age, days until the next birthday, reminder key and time, and paired type and value lists for
 * phones, emails, addresses and events. Age and days until the next birthday are not worked out
 * here; they hold whatever a caller last set. Getters hand back the stored list objects
 * themselves, so a caller that edits one changes this contact. compareTo orders contacts by days
 * until the next birthday, so sorting a list of them puts the soonest birthday first.
 */
package com.talvezo.birthdaybook.data;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class ContactData implements Comparable {
	
	/* Contact Information */
	private String name;
	private String dob;
	private Bitmap image;
	private int age;
	/**
	 * Lists start empty, so the getters return non-null lists until a setter is given null; each
	 * type list pairs with the value list below it, though nothing here checks that the two have
	 * equal length.
	 */
	private ArrayList<String> phoneListType = new ArrayList<String>();
	private ArrayList<String> phoneListNumbers = new ArrayList<String>();
	
	private ArrayList<String> emailListType = new ArrayList<String>();
	private ArrayList<String> emailListAddress = new ArrayList<String>();
	
	private ArrayList<String> addressListType = new ArrayList<String>();
	private ArrayList<String> addressListAddress = new ArrayList<String>();
	
	/* Date Information */
	private int nextBirthdayInDays;
	
	/* Event Information */
	private ArrayList<String> eventListType = new ArrayList<String>();
	private ArrayList<String> eventListDate = new ArrayList<String>();
	
	/* Reminder Information */
	private int reminderKey;
	private int hour;
	private int min;
	
	/**
	 * Leaves name, dob and image null, age, days and reminder fields at 0, and every list empty.
	 */
	public ContactData() {}
	
	public ContactData(String name, String dob) {
		this.name = name;
		this.dob = dob;
	}
	
	public void setName(String n) {
		name = n;
	}
	
	public String getName() {
		return name;
	}
	
	public void setDOB(String d) {
		dob = d;
	}
	
	public String getDOB() {
		return dob;
	}
	
	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}
	
	public int getAge() {
		return age;
	}
	
	public void setAge(int age) {
		this.age = age;
	}
	
	public int getNextBirthdayInDays() {
		return nextBirthdayInDays;
	}
	
	public void setNextBirthdayInDays(int nextBirthdayInDays) {
		this.nextBirthdayInDays = nextBirthdayInDays;
	}
	
	/**
	 * Stores the caller's lists by reference, not copies, so later changes to them show here; the
	 * email, address and event setters behave the same and also take the type list first.
	 */
	public void setPhone(ArrayList<String> phoneListType, ArrayList<String> phoneListNumbers) {
		this.phoneListNumbers = phoneListNumbers;
		this.phoneListType = phoneListType;
	}
	
	public void setEmail(ArrayList<String> emailListType, ArrayList<String> emailListAddress) {		
		this.emailListType = emailListType;
		this.emailListAddress = emailListAddress;
	}
	
	public void setAddress(ArrayList<String> addressListType, ArrayList<String> addressListAddress) {
		this.addressListType = addressListType;
		this.addressListAddress = addressListAddress;
	}
	
	public void setEvent(ArrayList<String> eventListType, ArrayList<String> eventListDate) {
		this.eventListType = eventListType;
		this.eventListDate = eventListDate;
	}
	
	/**
	 * Takes hour before minute; until this is called both read as 0.
	 */
	public void setReminderDetail(int hour, int min) {
		this.min = min;
		this.hour = hour;
	}
	
	public void setReminderKey(int key) {
		this.reminderKey = key;
	}
	
	public ArrayList<String> getPhone() {
		return phoneListNumbers;
	}
	
	public ArrayList<String> getPhoneType() {
		return phoneListType;
	}
	
	public ArrayList<String> getEmail() {
		return emailListAddress;
	}
	
	public ArrayList<String> getEmailType() {
		return emailListType;
	}
	
	public ArrayList<String> getAddress() {
		return addressListAddress;
	}
	
	public ArrayList<String> getAddressType() {
		return addressListType;
	}
	
	public ArrayList<String> getEvent() {
		return eventListDate;
	}
	
	public ArrayList<String> getEventsName() {
		return eventListType;
	}
	
	public int getReminderHour() {
		return hour;
	}
	
	public int getReminderMin() {
		return min;
	}
	
	public int getReminderkey() {
		return reminderKey;
	}
	
	
	/** This function is used to compare two contact objects
	* by the number of days left until their next birthday.
	*/

	@Override
	public int compareTo(Object another) {
		// A null argument also fails instanceof, so it throws ClassCastException rather than
		// NullPointerException.
		if ( !(another instanceof ContactData) ) {
			throw new ClassCastException("Not a valid Contact object!!");
		}
		
		ContactData tempContact = (ContactData) another;
		
		// Compares instead of subtracting, so only -1, 0 or 1 come back; for example 3 days
		// against 10 gives -1, placing the nearer birthday first in an ascending sort, and equal
		// days give 0.
		if ( getNextBirthdayInDays() > tempContact.getNextBirthdayInDays() ) {
			return 1;
		} else if ( getNextBirthdayInDays() < tempContact.getNextBirthdayInDays() ) {
			return -1;
		} else {
			return 0;
		}
	}
	
}

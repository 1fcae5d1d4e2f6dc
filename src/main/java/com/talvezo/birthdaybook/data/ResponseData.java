package com.talvezo.birthdaybook.data;

import java.util.ArrayList;

/**
 * The Controller's answer: the contact list of requests 3 and 6 to 9, and the one contact of
 * requests 2 and 5.
 */
public class ResponseData {

	ArrayList<ContactData> contacts;

	ContactData contact;

	public ArrayList<ContactData> getContacts() {
		return contacts;
	}

	public void setContacts(ArrayList<ContactData> contacts) {
		this.contacts = contacts;
	}

	public ContactData getContact() {
		return contact;
	}

	public void setContact(ContactData contact) {
		this.contact = contact;
	}
}

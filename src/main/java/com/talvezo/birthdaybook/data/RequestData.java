/*
 * Carries one request: an int id, an int payload that stays 0 when the one-argument constructor is
 * used, and a ContactData that stays null until setContact is called; the fields are
 * package-private, so same-package code can also read or set them directly.
 */
package com.talvezo.birthdaybook.data;

public class RequestData {

	int requestId;
	
	int data;
	
	ContactData contact;
	
	public RequestData(int requestId) {
		this.requestId = requestId;
	}
	
	public RequestData(int requestId, int data) {
		this.requestId = requestId;
		this.data = data;
	}
	
	public int getRequestId() {
		return requestId;
	}
	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}
	public int getData() {
		return data;
	}
	public void setData(int data) {
		this.data = data;
	}

	public ContactData getContact() {
		return contact;
	}

	public void setContact(ContactData contact) {
		this.contact = contact;
	}
	
}

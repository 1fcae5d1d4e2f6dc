package com.talvezo.birthdaybook.data;

/**
 * One Facebook friend as read from the friends list.
 */
public class FbData {

	public String id;
	public String bday;
	public String name;
	public String email;

	public FbData(String id, String bday, String name, String email) {
		this.id = id;
		this.bday = bday;
		this.name = name;
		this.email = email;
	}
}

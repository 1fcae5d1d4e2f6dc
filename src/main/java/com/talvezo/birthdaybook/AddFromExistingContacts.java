/*
 * Picks one device contact through the system picker and reads all of its data rows in one query.
 * Each row is sorted by mime type into the name, the phone, email and address lists, a birthday
 * string or a photo bitmap. The picker starts at creation, and its answer arrives in
 * onActivityResult. That method packs everything into one Bundle and hands it to
 * AddFromExistingContactUserInterface. The activity finishes after every answer, so it never stays
 * on screen between the picker and the form.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;

import com.talvezo.birthdaybook.util.AppConstants;

import java.util.ArrayList;

/**
 * Lets the user pick one of the phone's contacts, then opens the contact editor prefilled with its
 * name, numbers, emails, addresses, birthday (month/day/year) and photo.
 */
public class AddFromExistingContacts extends Activity
{
	/**
	 * Request code that ties the picker's answer in onActivityResult to the launch in onCreate.
	 */
	static final int PICK_CONTACT = 1;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(pickIntent, PICK_CONTACT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a missing answer goes straight to finish, so the user is back where
		// the picker was opened from.
		if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null)
		{
			// The picked contact Uri ends in the contact id, which parseId reads; the query below
			// matches it as a string.
			String contactId = String.valueOf(ContentUris.parseId(data.getData()));
			ArrayList<String> phoneNumber = new ArrayList<String>();
			ArrayList<String> emailAddress = new ArrayList<String>();
			ArrayList<String> addressList = new ArrayList<String>();
			Bundle bundle = new Bundle();
			// Every detail of the contact is one row of the data table, told apart by its mime type.
			Cursor cursor = getContentResolver().query(Data.CONTENT_URI,
					new String[] { Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA15 },
					Data.CONTACT_ID + " = ?", new String[] { contactId }, null);
			while (cursor.moveToNext())
			{
				String mimeType = cursor.getString(0);
				String value = cursor.getString(1);
				if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType))
				{
					// A contact with more than one name row keeps the last one read.
					bundle.putString(AppConstants.ADD_CONTACT, value);
				}
				else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType))
				{
					phoneNumber.add(value);
				}
				else if (Email.CONTENT_ITEM_TYPE.equals(mimeType))
				{
					emailAddress.add(value);
				}
				else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType))
				{
					addressList.add(value);
				}
				else if (Event.CONTENT_ITEM_TYPE.equals(mimeType) && cursor.getInt(2) == Event.TYPE_BIRTHDAY)
				{
					// The provider keeps the date as yyyy-MM-dd, or --MM-dd without a year; the
					// editor reads month/day with an optional /year.
					String[] date = value.split("-");
					// Month and day are always the last two parts. For example, "1988-09-21"
					// splits to 1988, 09, 21 and gives "9/21/1988". "--03-14" splits to "", "",
					// 03, 14 and gives "3/14", because the empty first part means there is no
					// year. parseInt drops the leading zeros.
					int last = date.length - 1;
					String monthDay = Integer.parseInt(date[last - 1]) + "/" + Integer.parseInt(date[last]);
					bundle.putString(AppConstants.ADD_CONTACT_EVENT,
							date[0].length() == 0 ? monthDay : monthDay + "/" + date[0]);
				}
				else if (Photo.CONTENT_ITEM_TYPE.equals(mimeType) && cursor.getBlob(3) != null)
				{
					// decodeByteArray yields null when the bytes are not an image, and that null
					// is then stored under "data".
					byte[] photo = cursor.getBlob(3);
					Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
					bundle.putParcelable("data", bitmap);
				}
			}
			// The cursor is closed before the lists are packed. The lists are put even when empty,
			// so the form finds all three keys after every taken pick.
			cursor.close();
			bundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE, phoneNumber);
			bundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL, emailAddress);
			bundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS, addressList);

			Intent intentUI = new Intent(AddFromExistingContacts.this, AddFromExistingContactUserInterface.class);
			intentUI.putExtras(bundle);
			startActivity(intentUI);
		}
		// Runs on every result, whether a contact was taken or not.
		finish();
	}
}

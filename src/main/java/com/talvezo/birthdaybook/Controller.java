/*
 * Serves as the single entry point that turns a numbered request into calls on DataPersistence and
 * packs the results into a ResponseData. A caller first hands over a Bundle with setBundle, then
 * calls processRequest with a RequestData whose id picks the case; most cases read their inputs
 * from that Bundle. The DataPersistence, ResponseData and ContactData instances are created once
 * in the constructor and reused for every request. Values therefore carry over from one request to
 * the next unless a case overwrites them. After an add request, checkIfContactAlreadyExists
 * reports the result code the save step returned.
 */
package com.talvezo.birthdaybook;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.talvezo.birthdaybook.data.ContactData;
import com.talvezo.birthdaybook.data.RequestData;
import com.talvezo.birthdaybook.data.ResponseData;
import com.talvezo.birthdaybook.util.AppConstants;

public class Controller 
{

	/**
	 * Created once per Controller with the Context given to the constructor, and used by every
	 * case below.
	 */
	DataPersistence dataPO;
	/**
	 * One shared response object. Each case updates only the fields it sets, so other fields keep
	 * values from earlier requests.
	 */
	ResponseData rd;
	/**
	 * Reused scratch contact. Fields a case does not set still hold whatever an earlier request
	 * left in them.
	 */
	ContactData cd;
	/**
	 * Set only by the add-contact case. It keeps its last value across requests and is read back
	 * through checkIfContactAlreadyExists.
	 */
	int check_If_Contact_Already_Exists;
	/**
	 * Input for the current request. It must be set through setBundle before any case that reads
	 * it, or those reads fail on a null reference.
	 */
	Bundle myBundle;
	

	Controller(Context C)
	{
		dataPO = new DataPersistence(C);
		rd = new ResponseData();
		cd = new ContactData();
	}
	
	public void setBundle(Bundle b)
	{
		myBundle = b;
	}
	/**
	 * Dispatches on the request id. An id that matches no case changes nothing and returns the
	 * shared rd as it stands.
	 */
	public ResponseData processRequest(RequestData rqData)
	{
		switch (rqData.getRequestId())
		{
			case AppConstants.REQ_ADD_CONTACT:
			{
				// Copies the incoming name, phones, emails, addresses and events from the Bundle
				// into cd, pairing each value list with its type list.
				cd.setName(myBundle.getString(AppConstants.ADD_CONTACT_NAME));
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getName());
				}
				cd.setPhone(myBundle.getStringArrayList(AppConstants.ADD_CONTACT_PHONE), myBundle.getStringArrayList(AppConstants.ADD_CONTACT_PHONE_TYPE)); 
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getPhone());
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getPhoneType());
				}
				cd.setEmail(myBundle.getStringArrayList(AppConstants.ADD_CONTACT_EMAIL), myBundle.getStringArrayList(AppConstants.ADD_CONTACT_EMAIL_TYPE)); 
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getEmail());
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getEmailType());
				}
				cd.setAddress(myBundle.getStringArrayList(AppConstants.ADD_CONTACT_ADDRESS), myBundle.getStringArrayList(AppConstants.ADD_CONTACT_ADDRESS_TYPE)); 
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getAddress());
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getAddressType());
				}
				cd.setEvent(myBundle.getStringArrayList(AppConstants.ADD_CONTACT_EVENT), myBundle.getStringArrayList(AppConstants.ADD_CONTACT_EVENT_TYPE)); 
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getEvent());
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getEventsName());
				}
				// The contact is saved by name first. A result of 0 means the save went ahead; any
				// other value means the contact already exists, and the detail lists are then
				// neither saved nor reloaded.
				check_If_Contact_Already_Exists = dataPO.setDataBaseContactName(cd.getName());
				if(check_If_Contact_Already_Exists == 0)
				{
					// These setters are called after setDataBaseContactName and receive no name,
					// so they rely on the contact that call just stored.
					dataPO.setDataBaseContactPhone(cd.getPhone(), cd.getPhoneType());
					dataPO.setDataBaseContactEmail(cd.getEmail(), cd.getEmailType());
					dataPO.setDataBaseContactAddress(cd.getAddress(), cd.getAddressType());
					dataPO.setDataBaseContactEvent(cd.getEvent(), cd.getEventsName());
					
					// The contact is read back from persistence into cd. rd is not given cd in
					// this case, so the returned object still holds whatever an earlier request
					// put into it.
					cd.setName(dataPO.getDataBaseContactName());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------","The name returned from database " +" is :"+cd.getName());
					}
					cd.setPhone(dataPO.getDataBaseContactPhoneType(),dataPO.getDataBaseContactPhone());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------","The phone numbers returned from database " +"are/is :"+cd.getPhone());
						Log.d("Birthdays------------------------------","The phone types returned from database " +"are/is :"+cd.getPhoneType());
					}
					cd.setEmail(dataPO.getDataBaseContactEmailType(),dataPO.getDataBaseContactEmail());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------","The email address returned from database " +"are/is :"+cd.getEmail());
						Log.d("Birthdays------------------------------","The email types returned from database " +"are/is :"+cd.getEmailType());
					}
					cd.setAddress(dataPO.getDataBaseContactAddressType(),dataPO.getDataBaseContactAddress());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------","The address returned from database " +"are/is :"+cd.getAddress());
						Log.d("Birthdays------------------------------","The address types returned from database " +"are/is :"+cd.getAddressType());
					}
					cd.setEvent(dataPO.getDataBaseContactEventType(),dataPO.getDataBaseContactEvent());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------","The event date returned from database " +"are/is :"+cd.getEvent());
						Log.d("Birthdays------------------------------","The event types returned from database " +"are/is :"+cd.getEventsName());
					}
				}
				else
				{
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------","Contact already exists:");
					}
				}
				break;
			}
			case AppConstants.REQ_CONTACT_FOR_ECARDS_AND_RIMINDERS:
			{
				// Fetches one stored contact by the name in ADD_CONTACT. The return value of
				// getDataBaseContactName is not used, and the getters that follow take no name, so
				// they must come after that call.
				cd.setName(myBundle.getString(AppConstants.ADD_CONTACT));
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The data returned from ContactData " +" is :"+cd.getName());
				}
				dataPO.getDataBaseContactName(cd.getName());
				cd.setPhone(dataPO.getDataBaseContactPhoneType(),dataPO.getDataBaseContactPhone());
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The phone numbers returned from database " +"are/is :"+cd.getPhone());
					Log.d("Birthdays------------------------------","The phone types returned from database " +"are/is :"+cd.getPhoneType());
				}
				cd.setEmail(dataPO.getDataBaseContactEmailType(),dataPO.getDataBaseContactEmail());
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The email address returned from database " +"are/is :"+cd.getEmail());
					Log.d("Birthdays------------------------------","The email types returned from database " +"are/is :"+cd.getEmailType());
				}
				cd.setAddress(dataPO.getDataBaseContactAddressType(),dataPO.getDataBaseContactAddress());
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The address returned from database " +"are/is :"+cd.getAddress());
					Log.d("Birthdays------------------------------","The address types returned from database " +"are/is :"+cd.getAddressType());
				}
				cd.setEvent(dataPO.getDataBaseContactEventType(),dataPO.getDataBaseContactEvent());
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------","The event date returned from database " +"are/is :"+cd.getEvent());
					Log.d("Birthdays------------------------------","The event types returned from database " +"are/is :"+cd.getEventsName());
				}
				// rd now points at the shared cd, so a later request that changes cd also changes
				// what this response shows.
				rd.setContact(cd);
				
				break;
			}
			case AppConstants.REQ_CONTACTS_FOR_MAIN_ACTIVITY:
			{
				rd.setContacts(dataPO.getAllContactsFromDataBase());
				break;
			}
			case AppConstants.REQ_SET_REMINDER:
			{	
				// Both hour and minute default to 0 if the Bundle lacks those keys, since
				// Bundle.getInt returns 0 for a missing key.
				cd.setReminderDetail(myBundle.getInt(AppConstants.REMINDER_HOUR), myBundle.getInt(AppConstants.REMINDER_MIN));
				cd.setName(myBundle.getString(AppConstants.ADD_CONTACT));
				dataPO.setDataBaseBirthdayReminder(cd.getReminderHour(), cd.getReminderMin(),myBundle.getString(AppConstants.ADD_CONTACT));
				break;
			}
			case AppConstants.REQ_REMINDER_DATA:
			{	
				// The hour and minute are looked up separately by the same contact name, which
				// costs two persistence calls per request.
				cd.setReminderDetail(dataPO.getDataBaseReminderHour(myBundle.getString(AppConstants.ADD_CONTACT)), dataPO.getDataBaseReminderMin(myBundle.getString(AppConstants.ADD_CONTACT)));
				// The key belongs to the same contact, the bundle's ADD_CONTACT value.
				cd.setReminderKey(dataPO.getDataBaseContactID(myBundle.getString(AppConstants.ADD_CONTACT)));
				rd.setContact(cd);
				break;
			}
			case AppConstants.REQ_SORTED_BY_NAME_DATA:
			{	
				rd.setContacts(dataPO.sortbyName());
				break;
			}
			case AppConstants.REQ_SORTED_BY_DOB_DATA:
			{	
				rd.setContacts(dataPO.sortbyDOB());
				break;
			} 
			case AppConstants.REQ_SORTED_BY_DAYS_LEFT_DATA:
			{	
				rd.setContacts(dataPO.sortbyDaysLeft());
				break;
			}
			case AppConstants.REQ_FILTER_BY_MONTH:
			{	
				// Unlike the other cases, the filter input comes from the RequestData itself
				// rather than from the Bundle.
				rd.setContacts(dataPO.filterByMonth(rqData.getData()));
				break;
			}
		}
			
		return rd;
	}
	
	/**
	 * Returns the code from the most recent add-contact request: 0 when it was saved, otherwise
	 * the duplicate code. Before any add request it returns 0, the int default.
	 */
	public int checkIfContactAlreadyExists()
	{
		return check_If_Contact_Already_Exists;
	}
}

/*
 * Adapter for the main screen's contact rows. It gets its list of ContactData from the
 * application's Controller by sending a RequestData with a request code; the constructor loads the
 * default list, and the refresh methods send a sort or month-filter request and replace
 * allContacts. getView reuses or inflates a row and fills the name, formatted birth date, age,
 * days to the next birthday and photo from the contact at that position.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvezo.birthdaybook.data.ContactData;
import com.talvezo.birthdaybook.data.RequestData;
import com.talvezo.birthdaybook.data.ResponseData;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.util.ArrayList;
import java.util.Date;

public class GridAdapterOfMainActivityContacts extends BaseAdapter
{
	// module variables
	private Activity mActivity;
	/**
	 * Taken again from the application in each refresh method before a request is sent.
	 */
	Controller mController;
	ArrayList<ContactData> allContacts;
	
	/**
	 * Loads the main-activity contact list; the sortCheck argument is not consulted here.
	 */
	public GridAdapterOfMainActivityContacts(Activity a, int sortCheck)
	{
		mActivity = a;
		mController = ((EBirthdaysApplication)mActivity.getApplication()).getController();
		// send request for the contacts and get the response
		ResponseData rd = mController.processRequest(new RequestData(AppConstants.REQ_CONTACTS_FOR_MAIN_ACTIVITY));
		allContacts = rd.getContacts();
	}
	
	/**
	 * Each sort constant maps to its own request code; any other value reloads the default
	 * main-activity list.
	 */
	public void refreshDataForSort(int sortCheck)
	{
		mController = ((EBirthdaysApplication)mActivity.getApplication()).getController();
		ResponseData rd;
		// each sort choice maps to its own request code
		if(sortCheck == AppConstants.SORT_BY_NAME)
		{
			rd = mController.processRequest(new RequestData(AppConstants.REQ_SORTED_BY_NAME_DATA));
		}
		else if(sortCheck == AppConstants.SORT_BY_DOB)
		{
			rd = mController.processRequest(new RequestData(AppConstants.REQ_SORTED_BY_DOB_DATA));
		}
		else if(sortCheck == AppConstants.SORT_BY_DAYS_LEFT)
		{
			rd = mController.processRequest(new RequestData(AppConstants.REQ_SORTED_BY_DAYS_LEFT_DATA));
		}
		else
		{
			rd = mController.processRequest(new RequestData(AppConstants.REQ_CONTACTS_FOR_MAIN_ACTIVITY));
		}
		allContacts = rd.getContacts();
	}
	
	/**
	 * The month is passed to the Controller inside the RequestData along with REQ_FILTER_BY_MONTH.
	 */
	public void refreshDataForFilter(int month)
	{
		mController = ((EBirthdaysApplication)mActivity.getApplication()).getController();
		ResponseData rd;
		rd = mController.processRequest(new RequestData(AppConstants.REQ_FILTER_BY_MONTH, month));
		allContacts = rd.getContacts();
	}
	
	public int getCount()
	{
		return allContacts.size();
	}

	public Object getItem(int position)
	{
		return allContacts.get(position);
	}

	public long getItemId(int position)
	{
		return 0;
	}

	// create a new view for each item referenced in the Adapter
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;

		// A recycled row keeps its inflated views; a new one is inflated only when none is
		// supplied.
		if(v == null)
		{
			LayoutInflater li = mActivity.getLayoutInflater();
			v = li.inflate(R.layout.main_activity_contact_list, null);
		}
		
		// Both typefaces are loaded from assets again on every getView call.
		Typeface type = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/Lucida Grande Bold_0.ttf");
    	Typeface typeDoB = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/Lucida Grande_0.ttf");
   	
		final TextView nameTV = (TextView)v.findViewById(R.id.nameOfContact);
		final TextView dobTV = (TextView)v.findViewById(R.id.DateOfEvent);
		final TextView birthdayTV = (TextView)v.findViewById(R.id.EventTypeOfContact);
		final ImageView imageView = (ImageView)v.findViewById(R.id.imageView1);
		final TextView ageTV = (TextView)v.findViewById(R.id.age);
		final TextView daysLeftTV = (TextView)v.findViewById(R.id.daysLeft);
		
		nameTV.setTypeface(type);
		nameTV.setSelected(true);
		dobTV.setTypeface(typeDoB);
		birthdayTV.setTypeface(typeDoB);
		daysLeftTV.setTypeface(typeDoB);
		
		nameTV.setText(allContacts.get(position).getName().toString());
		// The Date getters are the old ones: getYear counts from 1900 and getMonth is 0-based. For
		// a DOB of 5 March 1990, getYear gives 90, so birthYear is 1990; birthMonth is 2, and the
		// text becomes the month string for 2 followed by " 5, 1990".
		Date birthDate = Utility.stringToDate(allContacts.get(position).getDOB().toString());
		int birthYear = birthDate.getYear() + 1900;
		int birthMonth = birthDate.getMonth();
		int birthDay = birthDate.getDate();
		String birthMonthString = Utility.monthint2String(birthMonth);
		dobTV.setText(birthMonthString+" "+birthDay+", "+birthYear);
		ageTV.setText(""+(allContacts.get(position).getAge()));
		
		int ageDiff = allContacts.get(position).getNextBirthdayInDays();
		// Zero days shows "Today"; any other value, for example 12, shows "in 12 days".
		if(ageDiff == 0)
		{
			daysLeftTV.setText("Today");
		}
		else
		{
			daysLeftTV.setText("in "+ageDiff+" days");
		}
		
		Bitmap photo = allContacts.get(position).getImage();
        // With no photo the row shows the portrait placeholder, not a recycled row's image.
        if(photo != null)
        {
        	imageView.setImageBitmap(photo);
        }
        else
        {
        	imageView.setImageResource(R.drawable.body_inner_portrait);
        }

		return v;
	}

}

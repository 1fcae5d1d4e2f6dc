/*
 * Lets the user pick a Facebook friend who has a birthday and post a birthday card image to that
 * friend's feed. onCreate reads the launching extras and the device id, then queues a message
 * whose handler calls AuthFB on the main thread. AuthFB shows the authorization dialog. On
 * completion it fetches friends, keeps those with a birthday, and fills two index-aligned lists of
 * names and ids that back a ListView. Tapping a row runs postPicToWall with the matching id on a
 * worker thread and reports the outcome in a toast.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.talvezo.birthdaybook.data.FbData;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.net.ftp.FTPClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceBookFriendsList extends Activity
{
	/**
	 * Friends whose response carried a birthday, kept in response order; the two lists below are
	 * copied from it.
	 */
	ArrayList<FbData> Fdata;
	/**
	 * Names shown in the list; fbContacts_ID holds the id at the same index, so a row position
	 * gives both.
	 */
	ArrayList<String> fbContacts = new ArrayList<String>();
	ArrayList<String> fbContacts_ID = new ArrayList<String>();
	/**
	 * Settings.Secure.ANDROID_ID of this device, used as the prefix of the uploaded image's file
	 * name.
	 */
	String android_id;
	String contactName;
	Bundle myBundle = new Bundle();
    public Facebook facebook;
    FTPClient con;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friends_list_layout);
        
        myBundle = this.getIntent().getExtras();
    	// Read from the launching intent's extras under ADD_CONTACT; in this class it is only
    	// logged.
    	contactName = myBundle.getString(AppConstants.ADD_CONTACT);
    	
    	Fdata = new ArrayList<FbData>();
    	
    	if(AppConstants.ENABLE_LOG)
  			 Log.d("-------------------------------------------",""+contactName);
    	
    	
    	android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID); 
    	
    	// The message is queued rather than AuthFB being called directly, so authorization starts
    	// on a later pass of the main looper, after onCreate has returned.
    	fbHandler.sendEmptyMessage(0);
    	
	}

    /**
     * Created during instance construction on the main thread, so its messages are handled there;
     * any message, whatever its what code, starts AuthFB.
     */
    Handler fbHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
	    	AuthFB();
		}
	};
    public void AuthFB()
    {
		facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		// Only onComplete does any work; on a Facebook error, a dialog error or a cancel the
		// screen stays on the empty layout set in onCreate.
		facebook.authorize(FaceBookFriendsList.this,new String[] { "friends_birthday,publish_stream" },Facebook.FORCE_DIALOG_AUTH, new Facebook.DialogListener() {
			public void onComplete(Bundle values) {
				if(AppConstants.ENABLE_LOG)
		  			Log.d("FB"," Complete ");
				// The friends request waits on the network, so it runs on its own thread; the list
				// is set up back on the main thread.
				new Thread() {
					public void run() {
						String jsonUser;
						Bundle bundle = new Bundle();
						bundle.putString("fields", "birthday,name");
						try {
							// The "fields" parameter asks for birthday and name on each friend;
							// the reply is raw JSON text.
							jsonUser = facebook.request("me/friends",bundle);
							
							JSONObject obj = Util.parseJson(jsonUser);
							
							if(AppConstants.ENABLE_LOG)
					  			Log.d("FB"," "+obj.toString());
							
							JSONArray array = obj.optJSONArray("data");
							
							if(AppConstants.ENABLE_LOG)
					  			Log.d("FB"," "+array.length());
							
							for (int i = 0; i < array.length(); i++) {
								String id = array.getJSONObject(i).getString("id");
								String name = array.getJSONObject(i).getString("name");
								// "Null" marks a missing birthday: when the key is absent,
								// getString throws, the empty catch keeps "Null", and the friend
								// is skipped. A JSON null birthday reads as "null", which the
								// case-insensitive test below also skips.
								String bday = "Null";
								
								
								try{
									 bday = array.getJSONObject(i).getString("birthday");
								}
								catch(Exception e)
								{
									
								}
								if (!bday.equalsIgnoreCase("Null")) {
									Fdata.add(new FbData(id, bday, name, ""));
								}
							}
							
							
							if(AppConstants.ENABLE_LOG)
					  			Log.d("FB"," "+Fdata.size());
							
							// Copied in the same order, so index i in both lists refers to Fdata
							// entry i.
							for(int ii=0;ii<Fdata.size();ii++)
							{
								fbContacts_ID.add(Fdata.get(ii).id);
								fbContacts.add(Fdata.get(ii).name);
								
								Log.d("FB"," "+Fdata.get(ii).name+" "+Fdata.get(ii).bday+" "+Fdata.get(ii).id);
							}
							
							runOnUiThread(new Runnable() {
								public void run() {
									// The layout is set again on the main thread and the ListView
									// is looked up fresh before the adapter is attached.
									setContentView(R.layout.friends_list_layout);
						        	ListView lv = (ListView) findViewById(R.id.list);
						        	lv.setAdapter(new ArrayAdapter(FaceBookFriendsList.this,
						        	android.R.layout.simple_list_item_1,fbContacts));
						        	if(AppConstants.ENABLE_LOG)
						        	{
						        		Log.d("------------------FB---------------------"," "+fbContacts);
						        		
						        		Log.d("------------------FB---------------------"," "+fbContacts_ID);
						        	}
						        	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
						        	{
						        		public void onItemClick(AdapterView<?> parent, View view,final int position, long id)
						        		{	
						        			
						        			// Indeterminate dialog shown on the main thread before
						        			// the worker starts; it stays until the result
						        			// runnable cancels it.
						        			final ProgressDialog pDialog = ProgressDialog.show(FaceBookFriendsList.this, "Title", "Loading Missions ...", true);
											
						        			// The id is read on the main thread and made final so
						        			// the worker thread can pass it to postPicToWall.
						        			final String idFB = fbContacts_ID.get(position);
						        			
						        			// The upload and the post request run on their own thread, so the
						        			// dialog shows meanwhile; it is cancelled back on the main thread.
						        			new Thread() {
						        				public void run() {
						        					final boolean posted = postPicToWall(idFB);
						        					runOnUiThread(new Runnable() {
						        						public void run() {
						        							if(posted)
						        								Toast.makeText(getApplicationContext(), "Ecard posted on the wall of "+fbContacts.get(position)+" "+fbContacts_ID.get(position),Toast.LENGTH_SHORT).show();
						        							else
						        								Toast.makeText(FaceBookFriendsList.this, "Oops! Something went wrong. Unable to post to facebook", Toast.LENGTH_SHORT).show();
						        							// Cancelled after the toast in both outcomes, so a
						        							// failure does not leave the dialog open.
						        							pDialog.cancel();
						        						}
						        					});
						        				}
						        			}.start();
						        		}
						        	});
								}
							});
				        	
						} catch (MalformedURLException e) {
							// Any of these exceptions is only printed; the list is never built,
							// and the screen keeps the layout from onCreate.
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (FacebookError e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}.start();
			}

			public void onFacebookError(FacebookError error) {
			}

			public void onError(DialogError e) {
			}

			public void onCancel() {
			}
		});
		
	}
    
    
    /**
     * Uploads the saved card image under a per-device, per-time name, then posts a feed item whose
     * picture links to it. A null userID posts to the user's own feed. Returns whether the post
     * was made; a failed upload, a refused post or an exception (printed) gives false. It waits
     * on the network, so it is called off the main thread.
     */
    protected boolean postPicToWall(String userID)
	
	{
		try
		{
			// Current local time, read once so that every field of the timestamp comes from the
			// same instant.
			Calendar current_Day = Calendar.getInstance();
			int months = current_Day.get(Calendar.MONTH);
			int currentSec = current_Day.get(Calendar.SECOND);
			int currentMin = current_Day.get(Calendar.MINUTE);
			int currentHours = current_Day.get(Calendar.HOUR_OF_DAY);
			int currentDay = current_Day.get(Calendar.DAY_OF_MONTH);
			// Second, minute, hour (24-hour clock), day and 0-based month, each two digits. For
			// example 5 s, 30 min, 14 h, day 14, March (2) gives "0530141402".
			String timestamp = String.format("%02d%02d%02d%02d%02d", currentSec, currentMin, currentHours, currentDay, months);
			
			 String filename = AppConstants.PICS_FOLDER+File.separator+"myBirthdayCard"+".jpg";
			 // Name on the server: for example, ANDROID_ID "abc" with timestamp "0530141402" gives
			 // "abc_myBirthdayCard_0530141402.jpg". The local file is always the same saved card.
			 String uploadsfile = android_id+"_"+"myBirthdayCard_"+timestamp+".jpg";
			
			 // If the upload reports false, nothing is posted and the method falls through to
			 // return false.
			 boolean uploaded = Utility.uploadFileToServer(filename,uploadsfile);
			
			if (uploaded)
			{
				if(AppConstants.ENABLE_LOG)
					Log.d("FB","Caling");
	        	Bundle params = new Bundle();
				params.putString("message", "Many Many Happy Returns of the Day");
				params.putString("caption", "Happy Birthday!!!");
				// The picture URL ends with the same uploadsfile name, so the post points at the
				// image just uploaded.
				params.putString("picture", "http://studio.example/birthdaybook/"+uploadsfile);
				
				if(userID==null)
		            userID = "me";
		        
		        
		        // A refused post answers with an error object, which parseJson raises.
		        Util.parseJson(facebook.request(userID+"/feed", params, "POST"));
		        // Reached only when parseJson did not throw on the POST reply.
		        return true;
			}
			
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The caller shows the failure message on the main thread.
		return false;
	}
}

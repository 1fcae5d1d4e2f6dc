/*
 * Imports a Facebook friend who has a birthday into the app's contact editor. onCreate queues a
 * message whose handler calls AuthFB on the main thread, and AuthFB shows the authorization
 * dialog. On completion it fetches friends with birthday, name and email, keeps those with a
 * birthday, and fills four index-aligned lists, whose names back a ListView. Tapping a row fetches
 * that friend's small profile picture on a worker thread. Back on the main thread it starts
 * AddFromExistingContactUserInterface with the name, birthday and picture, and finishes this
 * screen.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.talvezo.birthdaybook.data.FbData;
import com.talvezo.birthdaybook.util.AppConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.commons.net.ftp.FTPClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportFBContacts extends Activity
{
	ArrayList<FbData> Fdata;
	ArrayList<String> fbContacts = new ArrayList<String>();
	ArrayList<String> fbContacts_ID = new ArrayList<String>();
	/**
	 * Birthday strings as returned by Facebook, index-aligned with fbContacts; the entry at the
	 * tapped position is passed to the editor.
	 */
	ArrayList<String> fbContacts_BDay = new ArrayList<String>();
	ArrayList<String> fbContacts_Email= new ArrayList<String>();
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
        
    	Fdata = new ArrayList<FbData>();
    	
    	if(AppConstants.ENABLE_LOG)
  			 Log.d("-------------------------------------------",""+contactName);
    	
    	
    	// Settings.Secure.ANDROID_ID of this device.
    	android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID); 
    	
    	// Queued rather than called directly, so authorization begins on a later pass of the main
    	// looper, after onCreate has returned.
    	fbHandler.sendEmptyMessage(0);
    	
	}

    /**
     * Built on the main thread during construction, so AuthFB runs there for any message received.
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
		// Only onComplete acts; error and cancel callbacks leave the screen on the empty layout.
		facebook.authorize(ImportFBContacts.this,new String[] { "friends_birthday,publish_stream" },Facebook.FORCE_DIALOG_AUTH, new Facebook.DialogListener() {
			public void onComplete(Bundle values) {
				if(AppConstants.ENABLE_LOG)
		  			Log.d("FB"," Complete ");
				// The friends request waits on the network, so it runs on its own thread; the list
				// is set up back on the main thread.
				new Thread() {
					public void run() {
						String jsonUser;
						Bundle bundle = new Bundle();
						// Email is requested alongside birthday and name so that each FbData can
						// carry it.
						bundle.putString("fields", "birthday,name,email");
						try {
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
								// "Null" is the missing-value marker. A friend without a
								// "birthday" key keeps it and is skipped below; a missing email
								// only leaves "Null" in that friend's email.
								String bday = "Null";
								String email = "Null";
								
								try{
									 bday = array.getJSONObject(i).getString("birthday");
								}
								catch(Exception e)
								{
									
								}
								
								try{
									email = array.getJSONObject(i).getString("email");
								}
								catch(Exception e)
								{
									
								}
								// The filter looks only at the birthday, so a friend with a
								// birthday but no email is still kept.
								if (!bday.equalsIgnoreCase("Null")) {
									Fdata.add(new FbData(id, bday, name, email));
								}
							}
							
							
							if(AppConstants.ENABLE_LOG)
								Log.d("FB"," "+Fdata.size());
							
							// All four lists are appended in the same order, so one position
							// indexes name, id, email and birthday of the same friend.
							for(int ii=0;ii<Fdata.size();ii++)
							{
								fbContacts_ID.add(Fdata.get(ii).id);
								fbContacts.add(Fdata.get(ii).name);
								fbContacts_Email.add(Fdata.get(ii).email);
								fbContacts_BDay.add(Fdata.get(ii).bday);
								
								if(AppConstants.ENABLE_LOG)
									Log.d("FB"," "+Fdata.get(ii).name+" "+Fdata.get(ii).bday+" "+Fdata.get(ii).id);
							}
							
							runOnUiThread(new Runnable() {
								public void run() {
									// The layout is set again on the main thread before the
									// ListView is found and filled.
									setContentView(R.layout.friends_list_layout);
						        	ListView lv = (ListView) findViewById(R.id.list);
						        	lv.setAdapter(new ArrayAdapter(ImportFBContacts.this,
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
						        			
						        			// Indeterminate dialog that stays up until the result
						        			// runnable cancels it after the activity switch.
						        			final ProgressDialog pDialog = ProgressDialog.show(ImportFBContacts.this, "Title", "Loading Missions ...", true);
											
						        			String idFB = fbContacts_ID.get(position);
						        			
						        			// The picture is fetched on its own thread, so the dialog shows
						        			// meanwhile. If anything throws, bitmap stays null and null is
						        			// passed under "data".
						        			final String imageURL = "http://graph.facebook.com/"+fbContacts_ID.get(position)+"/picture?type=small";
						        			new Thread() {
						        				public void run() {
						        					Bitmap bitmap = null;
						        					try {
						        					    URL url = new URL(imageURL);
						        					    // For an image URL, getContent returns an
						        					    // InputStream; decodeStream gives null if the bytes
						        					    // cannot be decoded.
						        					    bitmap = BitmapFactory.decodeStream((InputStream)url.getContent());
			
						        					    } catch(Exception e) {
						        					        Log.d("TAG", "Loading Picture FAILED");
						        					        e.printStackTrace(); 
						        					    }
						        					// Copied to a final local so the main-thread
						        					// runnable can read the result.
						        					final Bitmap picture = bitmap;
						        					runOnUiThread(new Runnable() {
						        						public void run() {
						        							ArrayList<String> phoneNumber = new ArrayList<String>();
						        							ArrayList<String> emailAddress = new ArrayList<String>();
						        							ArrayList<String> addressList = new ArrayList<String>();
						        							// Each list carries one empty string, so the editor
						        							// receives a single blank phone, email and address
						        							// entry.
						        							phoneNumber.add("");
						        							emailAddress.add("");
						        							addressList.add("");
						        							// Pass the friend's details to the contact editor
						        							Bundle bundle = new Bundle();
						        							bundle.putString(AppConstants.ADD_CONTACT, fbContacts.get(position));
						        							bundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE, phoneNumber);
						        							bundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL, emailAddress);
						        							bundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS, addressList);
						        							bundle.putString(AppConstants.ADD_CONTACT_EVENT, fbContacts_BDay.get(position));
						        							// The bitmap travels inside the extras as a
						        							// Parcelable and is null when the download failed.
						        							bundle.putParcelable("data", picture);
						        							
						        							Intent intentUI = new Intent(ImportFBContacts.this, AddFromExistingContactUserInterface.class);
						        							intentUI.putExtras(bundle);
						        							// CLEAR_TOP removes any activities above an existing
						        							// instance of the editor in the task, instead of
						        							// stacking a new one on top of them.
						        							intentUI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
						        							// Finishing first takes this screen off the back
						        							// stack, so Back from the editor does not return
						        							// here.
						        							finish();
						        							startActivity(intentUI);
						        							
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
							// Failures in the friends request or parsing are only printed; no list
							// is shown.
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
	    
  
	}

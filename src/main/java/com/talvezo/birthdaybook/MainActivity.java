/*
 * Runs the main screen of a birthday contact book: onCreate builds a full-screen grid of saved
 * contacts, backed by GridAdapterOfMainActivityContacts, and wires the buttons and dialogs around
 * it. Sorting, month filtering, restoring, deleting and onResume all update the grid the same way:
 * they ask the adapter to reload, then call notifyDataSetChanged. The static
 * AppConstants.sortCheck carries the chosen sort order between these paths. onCreate also sets the
 * static backup and picture paths under external storage. Backups go through Utility's SD card
 * export and import helpers or, on a worker thread, to a server file named after the phone's
 * primary account email.
 */
package com.talvezo.birthdaybook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;
import com.tls.dynamicads.TenlogixAds;

import java.io.File;

public class MainActivity extends FragmentActivity {

	/**
	 * Owns the grid's data. It is assigned near the end of onCreate, and the handlers above that
	 * point only use it when they fire, after onCreate has returned.
	 */
	GridAdapterOfMainActivityContacts gAdapter;
	GridView myContactsGrid;
	/**
	 * Slide-out panels. The contacts and options buttons toggle them through refreshContactsMenu
	 * and refreshOptionsMenu.
	 */
	LinearLayout contactsMenu;
	LinearLayout optionsMenu;
	/**
	 * Container that the ad library fills when onStart hands it over.
	 */
	FrameLayout admobLayout;

	public void onCreate(Bundle savedInstanceState) {

		// The window flags and requestWindowFeature come before super.onCreate and setContentView,
		// because requesting a window feature after content is set throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.grid_view_main_activity);
		admobLayout = (FrameLayout)findViewById(R.id.adslayout);
		// The ad library is configured before it is initialised. Its flags and id slots are
		// positional, so their order must follow the library's parameter list.
		TenlogixAds.enableAds(false, true, true, false, false, true, false,
				false, true, true, false, true);
		TenlogixAds.setAdIds("", "", "YOUR_AD_ID_3",
				"YOUR_AD_ID_4", "", "",
				"YOUR_AD_ID_7",
				"YOUR_AD_ID_8", "YOUR_AD_ID_9",
				"YOUR_AD_ID_10", "", "", "YOUR_AD_ID_13",
				"YOUR_AD_ID_14");
		TenlogixAds.initTenlogixAds(getApplicationContext(), "Talvezo",
				false);
		// Every backup and image path lives under one folder on external storage. The values
		// stored in AppConstants are static, so code that reads them relies on this onCreate
		// having run first.
		String filePath = Environment.getExternalStorageDirectory()
				+ "/eBirthdays";
		AppConstants.BKUP_DATABASE_PATH = filePath + "/" + "eBirthdays.db";
		File outDir = new File(filePath);
		// mkdir creates only one level, so the parent folder must exist before the images folder
		// inside it can be made.
		if(!outDir.exists())
		{
			outDir.mkdir();
		}
		File imagesDirectory = new File(filePath + "/images");
		if (!imagesDirectory.exists()) {
			imagesDirectory.mkdir();
		}
		// PICS_FOLDER is where contact photos live. The delete handler below builds each photo
		// path from it.
		AppConstants.PICS_FOLDER=filePath+"/images";
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);

		contactsMenu = (LinearLayout) findViewById(R.id.contactsMenu);
		optionsMenu = (LinearLayout) findViewById(R.id.optionsMenu);

		// Each press flips the contacts panel between shown and hidden.
		Button contactsBtn = (Button) findViewById(R.id.contactsBtn);
		contactsBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				refreshContactsMenu(contactsMenu);
			}
		});

		Button optionsBtn = (Button) findViewById(R.id.optionsBtn);
		optionsBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				refreshOptionsMenu(optionsMenu);

			}
		});

		// Opens a chooser with three ways to add a contact. Each choice dismisses the chooser,
		// logs its own analytics event and starts the matching activity.
		LinearLayout buttonNewContact = (LinearLayout) findViewById(R.id.buttonNewContact);

		buttonNewContact.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				final Dialog dialog = new Dialog(MainActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.add_contact_dlgbox);

				TextView title = (TextView) dialog
						.findViewById(R.id.titleAddContactDlg);
				// The font is loaded from assets again each time this dialog is built. The other
				// dialogs below do the same.
				Typeface typeBold = Typeface.createFromAsset(getAssets(),
						"fonts/Lucida Grande Bold_0.ttf");
				title.setTypeface(typeBold);
				title.setTextSize(16);
				title.setTextColor(Color.parseColor(getResources().getString(
						R.string.fontColor)));
				title.setText(AppConstants.ADD_CONTACT);

				ImageButton dialogButton = (ImageButton) dialog
						.findViewById(R.id.dialogButtonAddContact);
				dialogButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						FlurryAgent
								.logEvent(AppConstants.FLURRY_EVENT_ADD_CONTACT_NEW);
						Intent intent = new Intent(v.getContext(),
								AddNewContacts.class);
						startActivity(intent);
					}
				});

				ImageButton dialogButton2 = (ImageButton) dialog
						.findViewById(R.id.dialogButtonExistingContact);
				dialogButton2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						FlurryAgent
								.logEvent(AppConstants.FLURRY_EVENT_ADD_CONTACT_EXISTING);
						Intent intent = new Intent(v.getContext(),
								AddFromExistingContacts.class);
						startActivity(intent);
					}
				});
				
				ImageButton dialogFBContacts = (ImageButton) dialog
						.findViewById(R.id.dialogButtonFaceBookContact);
				dialogFBContacts.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						FlurryAgent
								.logEvent(AppConstants.FLURRY_EVENT_ADD_CONTACT_FB);
						Intent myIntent = new Intent(MainActivity.this,ImportFBContacts.class);
						startActivity(myIntent);
					}
				});
				dialog.show();
			}
		});

		// The long-press hint uses the same asset font, drawn small and white over the main
		// layout.
		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/Lucida Grande Bold_0.ttf");
		TextView textLongPpress = (TextView) findViewById(R.id.longPressTextofAndroid);
		textLongPpress.setTypeface(type);
		textLongPpress.setTextColor(Color.WHITE);
		textLongPpress.setTextSize(10);
		textLongPpress
				.setText("*Long press for contact options\n*Click on buttons to open menus");

		// Opens the sort dialog. Each sort button stores its order in the static sortCheck before
		// reloading. Later reloads then keep that order: onResume, restore, delete and choosing
		// All in the filter.
		LinearLayout buttonSorting = (LinearLayout) findViewById(R.id.buttonSorting);

		buttonSorting.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_SORT);
				final Dialog sortingDialog;
				sortingDialog = new Dialog(MainActivity.this);
				sortingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				sortingDialog.setContentView(R.layout.sorting_dlgbox);
				Typeface typeBold = Typeface.createFromAsset(getAssets(),
						"fonts/Lucida Grande Bold_0.ttf");
				TextView title = (TextView) sortingDialog
						.findViewById(R.id.sortingTitle);
				title.setTypeface(typeBold);
				title.setTextSize(16);
				title.setTextColor(Color.parseColor(getResources().getString(
						R.string.fontColor)));
				title.setText("Sorting");

				ImageButton buttonSortName, buttonSortDOB, buttonSortDaysLeft, buttonCancel;
				buttonSortName = (ImageButton) sortingDialog
						.findViewById(R.id.sortingByName);
				buttonSortDOB = (ImageButton) sortingDialog
						.findViewById(R.id.sortingByDOB);
				buttonSortDaysLeft = (ImageButton) sortingDialog
						.findViewById(R.id.sortingByDaysLeft);
				buttonCancel = (ImageButton) sortingDialog
						.findViewById(R.id.sortingCancel);
				// The dialog is dismissed first. The adapter then reloads in the new order and
				// notifies the grid so it redraws.
				buttonSortDOB.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						AppConstants.sortCheck = AppConstants.SORT_BY_DOB;
						sortingDialog.dismiss();
						gAdapter.refreshDataForSort(AppConstants.sortCheck);
						gAdapter.notifyDataSetChanged();
					}
				});

				buttonSortName.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						AppConstants.sortCheck = AppConstants.SORT_BY_NAME;
						sortingDialog.dismiss();
						gAdapter.refreshDataForSort(AppConstants.sortCheck);
						gAdapter.notifyDataSetChanged();
					}
				});

				buttonSortDaysLeft.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						AppConstants.sortCheck = AppConstants.SORT_BY_DAYS_LEFT;
						sortingDialog.dismiss();
						gAdapter.refreshDataForSort(AppConstants.sortCheck);
						gAdapter.notifyDataSetChanged();
					}
				});

				// Cancel leaves sortCheck and the grid unchanged.
				buttonCancel.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						sortingDialog.dismiss();
					}
				});

				sortingDialog.show();

			}
		});

		// Position 0 is All, and positions 1 to 12 line up with January to December. The position
		// itself is therefore passed as the month number; for example, picking March gives
		// position 3.
		final Spinner filterSpinner = (Spinner) findViewById(R.id.filterSpinner);
		String[] monthNames = new String[] { "All", "January", "February",
				"March", "April", "May", "June", "July", "August", "September",
				"October", "November", "December" };

		ArrayAdapter<String> monthsAdaptor = new ArrayAdapter<String>(this,
				R.layout.spinner_item, monthNames);
		filterSpinner.setAdapter(monthsAdaptor);

		filterSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// A month filter replaces the adapter's data. Choosing All undoes it by reloading
				// everything in the saved sort order.
				if (position > 0) {
					gAdapter.refreshDataForFilter(position);
					gAdapter.notifyDataSetChanged();
				} else {
					gAdapter.refreshDataForSort(AppConstants.sortCheck);
					gAdapter.notifyDataSetChanged();
				}
			}
			// Nothing to do: the grid keeps whatever it last showed.
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Builds a two-level dialog. This first level offers backup or restore, and each of those
		// opens a second dialog to choose SD card or online. The handlers there close both levels
		// when they finish.
		LinearLayout buttonBackup = (LinearLayout) findViewById(R.id.buttonBackup);

		buttonBackup.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_BACKUP_RESTORE);
				final Dialog backupRestoreDialog;
				backupRestoreDialog = new Dialog(MainActivity.this);
				backupRestoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				backupRestoreDialog.setContentView(R.layout.backup_and_restore);
				Typeface typeBold = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande Bold_0.ttf");
				TextView title = (TextView) backupRestoreDialog.findViewById(R.id.backupRestoreTitle);
				title.setTypeface(typeBold);
				title.setTextSize(16);
				title.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
				title.setText("Backup and Restore");

				ImageButton buttonBackup;
				ImageButton buttonRestore;
				ImageButton buttonCancel;
				buttonBackup = (ImageButton) backupRestoreDialog.findViewById(R.id.dialogButtonBackup);
				buttonRestore = (ImageButton) backupRestoreDialog.findViewById(R.id.dialogButtonRestore);
				buttonCancel = (ImageButton) backupRestoreDialog.findViewById(R.id.backupRestoreCancel);
				// Cancel closes only this first-level dialog.
				buttonCancel.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						backupRestoreDialog.dismiss();
					}
				});
				
				// Restore keeps the first-level dialog open underneath. Its outcome handlers close
				// all the layers together.
				buttonRestore.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						final Dialog sdOnlineDialog;
						sdOnlineDialog = new Dialog(MainActivity.this);
						sdOnlineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						sdOnlineDialog.setContentView(R.layout.restore);
						
						LinearLayout mainTitleLayout = (LinearLayout) sdOnlineDialog.findViewById(R.id.restoreTitledlgBox);
						mainTitleLayout.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
						LinearLayout detailLayout = (LinearLayout) sdOnlineDialog.findViewById(R.id.restoredetail);
						detailLayout.setBackgroundColor(Color.WHITE);
						
						Typeface typeBold = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande Bold_0.ttf");
						TextView title = (TextView) sdOnlineDialog.findViewById(R.id.restoreTitle);
						title.setTypeface(typeBold);
						title.setTextSize(16);
						title.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
						title.setText("Restore");

						ImageButton buttonSDCARD, buttonOnline;
						ImageButton buttonCancel;
						buttonSDCARD = (ImageButton) sdOnlineDialog.findViewById(R.id.dialogButtonSDCARDrestore);
						buttonOnline = (ImageButton) sdOnlineDialog.findViewById(R.id.dialogButtonONLINErestore);
						buttonCancel = (ImageButton) sdOnlineDialog.findViewById(R.id.restoreCancel);
						buttonOnline.setBackgroundResource(R.drawable.body_inner_diaglogue_online_btn);
						buttonCancel.setBackgroundResource(R.drawable.body_cancel_big);
						buttonSDCARD.setBackgroundResource(R.drawable.body_inner_diaglogue_sd_card_btn);
						buttonCancel.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								sdOnlineDialog.dismiss();
							}
						});
						buttonOnline.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {

								// Restoring overwrites the current database, so the user must
								// confirm before anything is downloaded.
								AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
										.setIcon(R.drawable.warning)
										.setTitle("Restore Confirmation...")
										.setMessage("Are you sure you want to restore your existing contacts to a previous backup point?")
										.setPositiveButton("Yes",
												new DialogInterface.OnClickListener() {
													// The dialog parameter is the confirmation dialog.
													// It is final so the worker's main-thread callback
													// can dismiss it later.
													public void onClick(final DialogInterface dialog,int whichButton) {
														// Null where the phone has no Google account; then
														// there is no backup of this user to restore.
														final String primaryEmail = Utility.getPhonePrimaryEmail(MainActivity.this);
														// With no email the name is still built, as the text
														// null followed by the suffix. The null check below
														// stops the download from running in that case.
														final String serverFile = primaryEmail + "_" +
																				  "eBirthdays.db";
														
														// The download runs on its own thread, so the progress
														// dialog shows meanwhile. It is dismissed back on the
														// main thread, on both the success and the failure path.
														final ProgressDialog pDialog = ProgressDialog.show(MainActivity.this, AppConstants.APP_TITLE, "Restoring online backup...", true);
														// This is the app's own database file under the data
														// directory. A complete download replaces it, which is
														// why the grid is reloaded straight after; it goes to a
														// file beside it first, so a failed one leaves it as it was.
														final File localFile = new File(Environment.getDataDirectory(),"//data//com.talvezo.birthdaybook//databases//eBirthdays.db");
														// The temporary file is the database path with a
														// suffix added, for example eBirthdays.db becomes
														// eBirthdays.db.download in the same folder.
														final File downloaded = new File(localFile.getPath() + ".download");
														new Thread() {
															public void run() {
																// Short-circuit order matters. No account skips the
																// download, and a failed download skips the rename.
																// The live file is replaced only when both the
																// download and renameTo report success.
																final boolean restored = primaryEmail != null
																		&& Utility.downloadFileFromServer(serverFile,downloaded)
																		&& downloaded.renameTo(localFile);
																// Removes a partial or unrenamed download. After a
																// successful rename the temporary name no longer
																// exists, so this delete simply returns false.
																downloaded.delete();
																// Toasts, dialogs and the adapter must be touched on
																// the main thread, hence the hop back here from the
																// worker.
																runOnUiThread(new Runnable() {
																	public void run() {
																		if(restored){
																			Toast.makeText(MainActivity.this,"HBB Contacts restored to last online backup point...", Toast.LENGTH_SHORT).show();
																			dialog.dismiss();
																			// Only a successful restore reloads the grid, in the
																			// saved sort order, so it shows the replaced
																			// database.
																			gAdapter.refreshDataForSort(AppConstants.sortCheck);
																			gAdapter.notifyDataSetChanged();
																		}
																		else{
																			Toast.makeText(MainActivity.this,"Database corrupt or missing. Could not restore contacts...", Toast.LENGTH_SHORT).show();
																			dialog.dismiss();
																		}
																		// Whatever the result, the progress dialog, the
																		// restore choice dialog and the backup/restore
																		// dialog all close.
																		pDialog.dismiss();
																		sdOnlineDialog.dismiss();
																		backupRestoreDialog.dismiss();
																	}
																});
															}
														}.start();
													}
												})
										.setNegativeButton("No",new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int whichButton) {
														dialog.cancel();
													}
												});
								AlertDialog confirmDlg = builder.create();
								confirmDlg.show();
							}
						});
						// The SD card restore runs synchronously on the main thread through
						// Utility.importDB. v is final so the toasts can take its context.
						buttonSDCARD.setOnClickListener(new OnClickListener() {
							public void onClick(final View v) {

								AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
										.setIcon(R.drawable.warning)
										.setTitle("Restore Confirmation...")
										.setMessage("Are you sure you want to restore your existing contacts to a previous backup point?")
										.setPositiveButton("Yes",
												new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int whichButton) {
														// On both outcomes all three dialogs are closed.
														// Only success reloads the grid; a false result is
														// reported as a corrupt or missing database.
														if (Utility.importDB(MainActivity.this))
														{
															Toast.makeText(v.getContext(),"Contacts restored to last backup point...", Toast.LENGTH_SHORT).show();
															dialog.dismiss();
															sdOnlineDialog.dismiss();
															backupRestoreDialog.dismiss();
															gAdapter.refreshDataForSort(AppConstants.sortCheck);
															gAdapter.notifyDataSetChanged();	
														}
														else
														{
															Toast.makeText(v.getContext(),"Database corrupt or missing. Could not restore contacts...", Toast.LENGTH_SHORT).show();
															dialog.dismiss();
															sdOnlineDialog.dismiss();
															backupRestoreDialog.dismiss();
														}
													}
												})
										.setNegativeButton("No",new DialogInterface.OnClickListener() {
													// cancel closes the confirmation and leaves the
													// restore dialogs open for another choice.
													public void onClick(DialogInterface dialog, int whichButton) {
														dialog.cancel();
													}
												});
								AlertDialog confirmDlg = builder.create();
								confirmDlg.show();
							} 
						});
						sdOnlineDialog.show();
					}
				});


				// Opens the backup choice dialog, SD card or online, in place of the first-level
				// dialog.
				buttonBackup.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						final Dialog sdOnlineDialog;
						sdOnlineDialog = new Dialog(MainActivity.this);
						sdOnlineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						sdOnlineDialog.setContentView(R.layout.backup_create);

						LinearLayout mainTitleLayout = (LinearLayout) sdOnlineDialog.findViewById(R.id.backupCreateTitledlgBox);
						mainTitleLayout.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
						LinearLayout detailLayout = (LinearLayout) sdOnlineDialog.findViewById(R.id.backupCreatedetail);
						detailLayout.setBackgroundColor(Color.WHITE);

						Typeface typeBold = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande Bold_0.ttf");
						TextView title = (TextView) sdOnlineDialog.findViewById(R.id.backupCreateTitle);
						title.setTypeface(typeBold);
						title.setTextSize(16);
						title.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
						title.setText("Backup");

						ImageButton buttonSDCARD, buttonOnline;
						ImageButton buttonCancel;
						buttonSDCARD = (ImageButton) sdOnlineDialog.findViewById(R.id.dialogButtonSDCARD);
						buttonOnline = (ImageButton) sdOnlineDialog.findViewById(R.id.dialogButtonONLINE);
						buttonCancel = (ImageButton) sdOnlineDialog.findViewById(R.id.backupCreateCancel);
						buttonOnline.setBackgroundResource(R.drawable.body_inner_diaglogue_online_btn);
						buttonCancel.setBackgroundResource(R.drawable.body_cancel_big);
						buttonSDCARD.setBackgroundResource(R.drawable.body_inner_diaglogue_sd_card_btn);
						buttonCancel.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								sdOnlineDialog.dismiss();
							}
						});
						// The online backup mirrors the online restore: an account-based server
						// name, a progress dialog, and a worker thread that reports back on the
						// main thread.
						buttonOnline.setOnClickListener(new OnClickListener() {
							public void onClick(final View v) {
								// The account-based file name here must match the one the online
								// restore builds, or restores will not find this upload. Without a
								// Google account there is no name to back up under.
								final String primaryEmail = Utility.getPhonePrimaryEmail(MainActivity.this);
								final String serverFile = primaryEmail + "_" +
										"eBirthdays.db";
								final ProgressDialog pDialog = ProgressDialog.show(MainActivity.this, AppConstants.APP_TITLE, "Creating online backup...", true);
								// The upload reads the same database file the online restore
								// overwrites. It runs on its own thread, so the progress dialog
								// shows meanwhile; the result comes back to the main thread.
								final File dbFile = new File(Environment.getDataDirectory(),"//data//com.talvezo.birthdaybook//databases//eBirthdays.db");
								new Thread() {
									public void run() {
										// No account short-circuits, so the upload is skipped and
										// reported the same way as a failed upload.
										final boolean uploaded = primaryEmail != null && Utility.uploadFileToServer(dbFile,serverFile);
										runOnUiThread(new Runnable() {
											public void run() {
												// v is the online button's view. Its context is
												// still used for the toast after the worker
												// finishes.
												if(uploaded)
													Toast.makeText(v.getContext(),"Online backup of HBB contacts created...",Toast.LENGTH_SHORT).show();
												else
													Toast.makeText(v.getContext(),"Oops! Something went wrong. Unable to create online backup...",Toast.LENGTH_SHORT).show();
												// Every outcome closes the progress dialog and both
												// choice dialogs.
												pDialog.dismiss();
												sdOnlineDialog.dismiss();
												backupRestoreDialog.dismiss();
											}
										});
									}
								}.start();
							}
						});
						// The SD card backup runs on the main thread. When exportDB returns false
						// nothing happens here and the backup dialog stays open.
						buttonSDCARD.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								if (Utility.exportDB(MainActivity.this)){
									Toast.makeText(v.getContext(),"Backup created on SD card...",Toast.LENGTH_SHORT).show();
									sdOnlineDialog.dismiss();
									backupRestoreDialog.dismiss();
								}
							}
						});
							
						// The first-level dialog is closed before the second shows. The handlers'
						// later backupRestoreDialog.dismiss calls therefore act on a dialog that
						// is already closed.
						backupRestoreDialog.dismiss();
						sdOnlineDialog.show();
					}
				});	
				backupRestoreDialog.show();
			}
		});

		// Opens the share dialog. Each choice closes it before leaving the screen.
		LinearLayout buttonShareWithFriends = (LinearLayout) findViewById(R.id.buttonShareWithFriends);
		buttonShareWithFriends.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final Dialog shareFriendsDialog;
				shareFriendsDialog = new Dialog(MainActivity.this);
				shareFriendsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				shareFriendsDialog.setContentView(R.layout.share_with_friends);
				Typeface typeBold = Typeface.createFromAsset(getAssets(),
						"fonts/Lucida Grande Bold_0.ttf");

				TextView title = (TextView) shareFriendsDialog
						.findViewById(R.id.shareFriendsTitle);
				title.setTypeface(typeBold);
				title.setTextSize(16);
				title.setTextColor(Color.parseColor(getResources().getString(
						R.string.fontColor)));
				title.setText("Share with friend");
				ImageButton buttonViaSmS, buttonViaEmail, buttonViaFB;
				ImageButton buttonCancel;
				buttonViaSmS = (ImageButton) shareFriendsDialog
						.findViewById(R.id.dialogButtonSendSMS);
				buttonViaEmail = (ImageButton) shareFriendsDialog
						.findViewById(R.id.dialogButtonSendEmail);
				buttonViaFB = (ImageButton) shareFriendsDialog
						.findViewById(R.id.dialogButtonShareToFB);
				buttonCancel = (ImageButton) shareFriendsDialog
						.findViewById(R.id.dialogButtonCancelShare);

				// The email share logs its analytics event and opens the email share screen.
				buttonViaEmail.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						shareFriendsDialog.dismiss();
						FlurryAgent
								.logEvent(AppConstants.FLURRY_EVENT_SHARE_EMAIL);
						Intent myIntent = new Intent(MainActivity.this,
								ShareFirendsEmail.class);
						// FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target
						// activity in the task and finishes the activities above it, instead of
						// stacking another copy.
						myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(myIntent);
					}
				});

				buttonViaSmS.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						shareFriendsDialog.dismiss();
						FlurryAgent
								.logEvent(AppConstants.FLURRY_EVENT_SHARE_SMS);

						// Opens the platform's messaging app through an sms: URI with no
						// recipient. The invitation text is passed in the sms_body extra.
						Intent sendIntent = new Intent("android.intent.action.VIEW");
						sendIntent.setData(Uri.parse("sms:"));
						sendIntent
								.putExtra(
										"sms_body",
										"It's never been so easy to express love for friends."
												+ "Check out Happy Birthday Book, best app for birthday reminders. Download it today from Google Play");
						startActivity(sendIntent);
					}
				});

				buttonViaFB.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

					}
				});

				buttonCancel.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						shareFriendsDialog.dismiss();
					}
				});

				shareFriendsDialog.show();
			}
		});

		// Opens an app store page in whatever app handles the web URI through ACTION_VIEW, after
		// logging the rate event.
		LinearLayout buttonRate = (LinearLayout) findViewById(R.id.buttonRate);
		buttonRate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_RATE_APP);
					Uri marketUri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.talvezo.birthdaybook");
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
					startActivity(marketIntent);
					
			}
		});

		// Opens the feedback screen with the same clear-top behaviour as the email share.
		LinearLayout buttonFeedBack = (LinearLayout) findViewById(R.id.buttonFeedBack);
		buttonFeedBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_FEEDBACK);
				Intent myIntent = new Intent(MainActivity.this,
						FeedBackForApp.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(myIntent);
			}
		});
		// Opens the help screen as a normal new activity, with no extra flags.
		LinearLayout buttonAbout = (LinearLayout) findViewById(R.id.buttonAbout);
		buttonAbout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_HELP);
				Intent myIntent = new Intent(MainActivity.this,HelpBirthdayBook.class);
				startActivity(myIntent);
			}
		});

/* Initialize data members for Grid View */
		myContactsGrid = (GridView) findViewById(R.id.myGrid);
		
		// The adapter receives the current sortCheck, so its first load already uses the saved
		// order.
		gAdapter = new GridAdapterOfMainActivityContacts(this,AppConstants.sortCheck);
		myContactsGrid.setAdapter(gAdapter);

		// Contacts are identified by the name shown in the tapped cell, not by position or id.
		// That name is handed to the next screen under the ADD_CONTACT key.
		myContactsGrid.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				// Displaying details of contact
				final TextView textView = (TextView) view.findViewById(R.id.nameOfContact);
				final String name = textView.getText().toString();

				Bundle myBundle = new Bundle();
				myBundle.putString(AppConstants.ADD_CONTACT, name);
				if (AppConstants.ENABLE_LOG == true)
					Log.d("Birthdays------------------------------","Name is : " + name);

				FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_SET_REMINDER);
				Intent intentUI = new Intent(MainActivity.this,RemindersAndEcards.class);
				intentUI.putExtras(myBundle);
				startActivity(intentUI);
			}
		});

		// A long press opens an edit and delete menu for the contact, again identified by the name
		// shown in the cell.
		myContactsGrid.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, final View view,int position, long id) {

				final TextView textView = (TextView) view.findViewById(R.id.nameOfContact);
				final String contactName = textView.getText().toString();

				final Dialog contactMenuDialog;
				contactMenuDialog = new Dialog(MainActivity.this);
				contactMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				contactMenuDialog.setContentView(R.layout.dlgbox_edit_delete_contact);

				Typeface typeBold = Typeface.createFromAsset(getAssets(),
						"fonts/Lucida Grande Bold_0.ttf");

				TextView title = (TextView) contactMenuDialog
						.findViewById(R.id.deleteContactTitle);
				title.setTypeface(typeBold);
				title.setTextSize(16);
				title.setTextColor(Color.parseColor(getResources().getString(
						R.string.fontColor)));
				title.setText(AppConstants.DELETE_DLG);

				ImageButton buttonCancel, buttonEdit, buttonDelete;

				buttonCancel = (ImageButton) contactMenuDialog
						.findViewById(R.id.dialogButtonCancel);
				buttonEdit = (ImageButton) contactMenuDialog
						.findViewById(R.id.dialogButtonEdit);
				buttonDelete = (ImageButton) contactMenuDialog
						.findViewById(R.id.dialogButtonDelete);

				buttonDelete.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Deleting cannot be undone, so a confirmation names the contact before
						// anything is removed.
						AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
								.setIcon(R.drawable.warning)
								.setTitle("Delete Confirmation...")
								.setMessage("Are you sure you want to delete "+ contactName + " from your Happy Birthday Book?")
								.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										// Deletion is by name, and the photo is found by the same
										// name plus .jpg in PICS_FOLDER; for example, Sam maps to
										// images/Sam.jpg. When there is no photo, File.delete just
										// returns false.
										DataPersistence dp = new DataPersistence(view.getContext());
										dp.deleteDatabase(contactName);
										Toast.makeText(view.getContext(),"Contact deleted", Toast.LENGTH_SHORT).show();
										
										File file  = new File(AppConstants.PICS_FOLDER + File.separator+contactName+".jpg");
										file.delete();
										// The grid reloads in the saved sort order, which also
										// drops any month filter, then both dialogs close.
										gAdapter.refreshDataForSort(AppConstants.sortCheck);
										gAdapter.notifyDataSetChanged();
										dialog.dismiss();
										contactMenuDialog.dismiss();
									}
								})
								.setNegativeButton("No",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										dialog.cancel();
									}
								});

						AlertDialog confirmDlg = builder.create();
						confirmDlg.show();
					}
				});
				buttonEdit.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						FlurryAgent.logEvent(AppConstants.FLURRY_EVENT_UPDATE_CONTACT);
						Bundle myBundle = new Bundle();
						myBundle.putString(AppConstants.ADD_CONTACT, contactName);
						Intent myIntent = new Intent(MainActivity.this,EditContact.class);
						myIntent.putExtras(myBundle);
						// The menu is dismissed before the edit screen starts. The grid picks up
						// the edit later in onResume.
						contactMenuDialog.dismiss();
						startActivity(myIntent);
					}
				});

				buttonCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						contactMenuDialog.dismiss();
					}
				});
				contactMenuDialog.show();
				// Returning true consumes the long press, so the item click handler does not also
				// open the contact's details.
				return true;
			}
		});	
	}

	/**
	 * Each onStart opens an analytics session with the app id; the end call is in onDestroy. The
	 * ad library gets the ad container together with a placement name for this screen.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		FlurryAgent.onStartSession(this, AppConstants.FLURRY_APP_ID);
		TenlogixAds.onStart(this, admobLayout, "MainMenu", null);
	}

	/**
	 * Any exception from ending the analytics session is caught and printed, so it cannot break
	 * the activity's teardown.
	 */
	public void onDestroy(){
		super.onDestroy();
		try {
			FlurryAgent.onEndSession(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Back finishes this activity directly. Nothing is saved at this point.
	 */
	public void onBackPressed()
	{
		finish();
	}

	/**
	 * Runs again after returning from the add, edit, import and detail screens, so their changes
	 * show up. Because it reloads by sort order, the grid shows every contact even if a month had
	 * been filtered before.
	 */
	public void onResume()
	{
		super.onResume();
		/* Refresh Grid data */
		gAdapter.refreshDataForSort(AppConstants.sortCheck);
		gAdapter.notifyDataSetChanged();
		// Lets the ad library resume along with the activity.
		TenlogixAds.onResume();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Toggles the contacts panel with a slide animation chosen by direction. A visible panel
	 * slides out and becomes GONE, and a hidden one slides back in.
	 */
	private void refreshContactsMenu(LinearLayout selectedLayout) {

		if (selectedLayout.getVisibility() == View.VISIBLE) {
			selectedLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.left_slide_left));
			selectedLayout.setVisibility(View.GONE);
		} else {
			selectedLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.left_slide_right));
			selectedLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same toggle for the options panel, using the right-side animations in place of the contacts
	 * panel's left-side ones.
	 */
	private void refreshOptionsMenu(LinearLayout selectedLayout) {

		if (selectedLayout.getVisibility() == View.VISIBLE) {
			selectedLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.right_slide_right));
			selectedLayout.setVisibility(View.GONE);
		} else {
			selectedLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.right_slide_left));
			selectedLayout.setVisibility(View.VISIBLE);
		}
	}
}

/*
 * Shows one stored contact as an editable form built entirely in code, and on the tick button
 * writes the edited values back through the application's shared Controller. onCreate reads the
 * contact name from the launching intent, asks the Controller for that contact and copies its
 * phone, email, address and event lists into fields. It then builds one row per entry inside a
 * scroll view. Each section's rows hang off a root layout that the add and minus buttons grow and
 * shrink. The save handler later walks those same layouts by child position, so the row shape
 * built here and the positions read there must match.
 */
package com.talvezo.birthdaybook;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talvezo.birthdaybook.data.ContactData;
import com.talvezo.birthdaybook.data.RequestData;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements OnItemSelectedListener with empty callbacks; chosen spinner values are read directly
 * from the spinners when saving. The contact's lists are kept as fields so onCreate can fill them
 * for display and the save handler can empty and refill them from the form.
 */
public class EditContact extends FragmentActivity implements OnItemSelectedListener 
{
	/**
	 * Request code for the camera intent. It has no initializer, so it starts at Java's default 0,
	 * which differs from the literal 1 used for the gallery. onActivityResult uses two separate if
	 * tests, so the camera and gallery branches stay apart only while these two codes differ.
	 */
	int CAMERA_REQUEST;
	/**
	 * Contact name read from the launching intent under AppConstants.ADD_CONTACT. It is both the
	 * lookup key handed to the Controller and the text of the name label.
	 */
	private String name;
	/**
	 * Name read back from the name label when saving. The label is a TextView the user cannot
	 * edit, so this holds the text onCreate put there from name.
	 */
	private String name_Ct;
	/**
	 * Extras of the launching intent. Inside the save handler a local myBundle shadows this field,
	 * so that handler never touches it.
	 */
	private Bundle myBundle;
	/**
	 * Kept as a field so onActivityResult can show the captured or picked bitmap in the same view
	 * the user tapped.
	 */
	private ImageView imageContact;
	/**
	 * Parallel with phoneNumType: the display loop reads index i of both lists. When saving, the
	 * roles flip: this list receives each row's spinner label and phoneNumType the typed number.
	 * The bundle keys are assigned to match, so ADD_CONTACT_PHONE still carries the numbers.
	 */
	private ArrayList<String> phoneNum = new ArrayList<String>();
	private ArrayList<String> phoneNumType = new ArrayList<String>();
	/**
	 * Parallel with emailType, paired by index. When saving, emailAddress gets each row's text and
	 * emailType its spinner label, matching the names.
	 */
	private ArrayList<String> emailAddress = new ArrayList<String>();
	private ArrayList<String> emailType = new ArrayList<String>();
	/**
	 * Parallel with addressType, paired by index in both the display loop and the save loop.
	 */
	private ArrayList<String> address = new ArrayList<String>();
	private ArrayList<String> addressType = new ArrayList<String>();
	/**
	 * In onCreate this holds the contact's event values, and only entry 0 is read, as a date
	 * string for Utility.stringToDate. When saving it is refilled with the event row's label text,
	 * while eventListDate, which is empty until then, receives the picked dates.
	 */
	private ArrayList<String> eventListType = new ArrayList<String>();
	private ArrayList<String> eventListDate = new ArrayList<String>();	
	/**
	 * Photo from the camera or gallery for this visit, or null when the user chose none. The save
	 * handler passes it as is to Utility.writeToFile.
	 */
	Bitmap contact_photo ;

	/**
	 * Does all setup in one call: fetch the contact, pad empty lists, build each section's views
	 * and wire every button. The lists must be filled before any section is built, since each
	 * display loop takes its row count from them. Every listener captures final local views, so
	 * those listeners only reach views created in this call.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		//to hide the top status bar and the title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_contact);
		
		// fetching the details of a contact as a bundle and passing them to the data model
		myBundle = this.getIntent().getExtras();
		// The launching intent must carry extras with the contact name under
		// AppConstants.ADD_CONTACT; getExtras returns null when there are none.
		name = myBundle.getString(AppConstants.ADD_CONTACT);
		Intent myIntent1 = new Intent(EditContact.this, Controller.class);
		// The name is repacked under the same key in a new bundle. The Controller receives it
		// through setBundle below.
		Bundle myBundle1 = new Bundle();
		myBundle1.putString(AppConstants.ADD_CONTACT,name);
		myIntent1.putExtras(myBundle1);

		// The Controller comes from the Application object, so it is one instance shared with
		// other screens. setBundle has to run before processRequest: the RequestData built here is
		// given only the request code, and the name reaches the Controller through the bundle.
		Controller c = ((EBirthdaysApplication)getApplication()).getController();
		c.setBundle(myBundle1);
		RequestData rd = new RequestData(AppConstants.REQ_CONTACT_FOR_ECARDS_AND_RIMINDERS);
		// The response's getContact yields the stored contact. Each list copied below pairs with
		// its type list by index, which the display loops rely on when they call get(i) on both.
		ContactData cd = c.processRequest(rd).getContact();
		phoneNum = cd.getPhone();
		phoneNumType = cd.getPhoneType();
		emailAddress = cd.getEmail();
		emailType = cd.getEmailType();
		address = cd.getAddress();
		addressType = cd.getAddressType();
		eventListType = cd.getEvent();

		//to diaplay something if these entities are empty
		if(phoneNum.size() == 0)
		{
			// Pads an empty phone list with one blank number and one blank type, so the form still
			// shows one empty row. Both lists get an entry so that index 0 exists in each when the
			// display loop reads phoneNumType.get(i).
			phoneNum.add("");
			phoneNumType.add("");
		}	

		// Same padding for email: one blank address and one blank type, so a single empty email
		// row is drawn.
		if(emailAddress.size() == 0)
		{
			emailType.add("");
			emailAddress.add("");
		}

		// Same padding for postal addresses, keeping address and addressType the same length for
		// the display loop.
		if(address.size() == 0)
		{
			addressType.add("");
			address.add("");
		}

		// Debug output only when AppConstants.ENABLE_LOG is set; nothing else depends on it.
		if(AppConstants.ENABLE_LOG)
		{
			Log.d("Birthdays------------------------------", "..........the name is :" +name);
			Log.d("Birthdays------------------------------", "..........the phone numbers returned are :" +phoneNum);
			Log.d("Birthdays------------------------------", "..........the phone numbers type returned are :" +phoneNumType);
			Log.d("Birthdays------------------------------", "..........the email address returned are :" +emailAddress);
			Log.d("Birthdays------------------------------", "..........the emailaddress returned are :" +emailType);
			Log.d("Birthdays------------------------------", "..........the address returned are :" +address);
			Log.d("Birthdays------------------------------", "..........the address type returned are :" +addressType);
			Log.d("Birthdays------------------------------", "..........the birthday returned is :" +eventListType);
		}

		//create the main layout for the edit contact screen
		LinearLayout MainLayout = (LinearLayout)findViewById(R.id.mainLayout);

		//title layout definitions
		RelativeLayout relativeLayout_SubMain = new RelativeLayout(EditContact.this);
		// Title bar. A RelativeLayout lets the buttons be placed by rule: cancel at the right
		// edge, tick to its left, and the divider under them.
		MainLayout.addView(relativeLayout_SubMain);

		TextView textViewMain = new TextView(EditContact.this);
		relativeLayout_SubMain.addView(textViewMain);
		textViewMain.setTextColor(Color.WHITE);
		textViewMain.setTextSize(20);
		textViewMain.setText("Edit contact");
		RelativeLayout.LayoutParams  textView = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textView.setMargins(10, 0, 0, 0);
		textView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		textViewMain.setLayoutParams(textView);

		ImageButton buttonCancel = new ImageButton(EditContact.this);
		relativeLayout_SubMain.addView(buttonCancel);
		// The id is needed because the tick button's LEFT_OF rule and the divider's BELOW rule
		// both refer to it. Without an id those rules have nothing to anchor to.
		buttonCancel.setId(1);
		RelativeLayout.LayoutParams button_Cancel = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		button_Cancel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		buttonCancel.setLayoutParams(button_Cancel);
		buttonCancel.setBackgroundResource(R.drawable.body_inner_cross);


		ImageButton buttonCreate = new ImageButton(EditContact.this);
		relativeLayout_SubMain.addView(buttonCreate);
		RelativeLayout.LayoutParams button_Create = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Places the tick button just left of the cancel button, using the id set on cancel above.
		button_Create.addRule(RelativeLayout.LEFT_OF,buttonCancel.getId());
		buttonCreate.setLayoutParams(button_Create);
		buttonCreate.setBackgroundResource(R.drawable.body_inner_tick);

		buttonCancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{

			}
		});


		View ruler = new View(this);
		ruler.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		// A full-width divider 2 pixels high. The same 2 pixel height is used for every section
		// divider below.
		RelativeLayout.LayoutParams viewLp = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,2);
		// BELOW the cancel button's id puts the divider under the title row rather than over it.
		viewLp.addRule(RelativeLayout.BELOW,buttonCancel.getId());
		ruler.setLayoutParams(viewLp);
		relativeLayout_SubMain.addView(ruler);

		//create the scroll layout Main
		ScrollView scrollLayout_SubMain = new ScrollView(EditContact.this);
		// White scroll area with 20 pixel margins on the left, top and right. It scrolls the whole
		// form when the rows grow taller than the screen.
		scrollLayout_SubMain.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams  scrollLayout_SubMainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT);
		scrollLayout_SubMainParam.setMargins(20, 20, 20, 0);
		scrollLayout_SubMain.setLayoutParams(scrollLayout_SubMainParam);
		MainLayout.addView(scrollLayout_SubMain);

		//Adding line child to scrolllayout
		LinearLayout LinearLayout_SubScrollLayout = new LinearLayout(EditContact.this);
		LinearLayout_SubScrollLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams LinearLayoutScrollParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT ,LayoutParams.WRAP_CONTENT);
		LinearLayout_SubScrollLayout.setLayoutParams(LinearLayoutScrollParam);
		// A ScrollView takes only one direct child, so every section goes into this vertical
		// layout in the order added: photo and name, then phone, email, address and event, each
		// followed by a divider.
		scrollLayout_SubMain.addView(LinearLayout_SubScrollLayout);

		//Adding line child to scrolllayout
		LinearLayout linearSubRel1 = new LinearLayout(EditContact.this);
		// Horizontal row holding the photo on the left and the contact name beside it.
		linearSubRel1.setId(3);
		RelativeLayout.LayoutParams  linearSubRel1Param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		linearSubRel1.setOrientation(LinearLayout.HORIZONTAL);
		linearSubRel1.setLayoutParams(linearSubRel1Param);
		LinearLayout_SubScrollLayout.addView(linearSubRel1);

		//photo button definitions
		imageContact = new ImageView(EditContact.this);
		// Placeholder portrait shown until a camera or gallery result replaces the image.
		imageContact.setImageResource(R.drawable.body_inner_portrait_edit);
		// Fixed at 116 by 98 pixels, not scaled by screen density.
		RelativeLayout.LayoutParams imageContactParam = new RelativeLayout.LayoutParams (116, 98);
		imageContactParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageContact.setLayoutParams(imageContactParam);
		linearSubRel1.addView(imageContact);

		//OnclickListener to imageContact for the dialogbox
		imageContact.setOnClickListener(new OnClickListener() 
		{
			// Builds a new Dialog on every tap from the add_image_dlgbox layout, offering camera,
			// gallery or cancel. Each choice dismisses the dialog. The camera and gallery choices
			// start their requests first, and their results come back later through
			// onActivityResult.
			public void onClick(final View v) 
			{
				final Dialog dialog = new Dialog(v.getContext());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.add_image_dlgbox);

				//***for the camera button***
				ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.dialogButtonAddContact);
				dialogButton.setBackgroundResource(R.drawable.body_inner_take_a_photo);
				LinearLayout addContDlgTitle = (LinearLayout) dialog.findViewById(R.id.addImageMainLayoutTitle);
				addContDlgTitle.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
				LinearLayout addContDlgDetail = (LinearLayout) dialog.findViewById(R.id.addImageDetailLayout);
				addContDlgDetail.setBackgroundColor(Color.WHITE);
				TextView title = (TextView)dialog.findViewById(R.id.addImageMainTitle);
				// The font is loaded from the app's assets on each tap. createFromAsset throws if
				// no asset has exactly this name.
				Typeface typeBold = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande Bold_0.ttf");
				title.setTypeface(typeBold);
				title.setTextSize(16);
				title.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
				title.setText(AppConstants.ADD_PHOTO_TITLE);

				// One LayoutParams object with 5 pixel margins is shared by all three dialog
				// buttons, so changing it changes all three.
				final LinearLayout.LayoutParams  lparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);                   
				lparams.setMargins(5, 5, 5, 5);
				dialogButton.setLayoutParams(lparams); 
				// if button is clicked, open the camera by calling startActivityForResult
				dialogButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) 
					{
						// The camera app returns a small bitmap in the result's extras under
						// "data". The camera branch of onActivityResult reads it there, matched by
						// CAMERA_REQUEST.
						Intent cameraIntent = new
								Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(cameraIntent, CAMERA_REQUEST);
						dialog.dismiss();
					}
				});

				//***for the photo gallery button***
				ImageButton dialogButton2 = (ImageButton) dialog.findViewById(R.id.dialogButtonExistingContact);
				dialogButton2.setLayoutParams(lparams);
				dialogButton2.setBackgroundResource(R.drawable.body_inner_gallery);
				dialogButton2.setOnClickListener(new OnClickListener() 
				{ 
					public void onClick(View v) 
					{

						Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
						photoPickerIntent.setType("image/*");
						startActivityForResult(photoPickerIntent, 1);  
						dialog.dismiss();
					}
				});


				//*** for the cancel button***
				ImageButton dialogButton3 = (ImageButton) dialog.findViewById(R.id.dialogButtonCancel);
				dialogButton3.setLayoutParams(lparams);
				dialogButton3.setBackgroundResource(R.drawable.body_cancel_btn);
				dialogButton3.setOnClickListener(new OnClickListener() 
				{
					public void onClick(View v) 
					{
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});


		// Shows the contact name. The save handler reads this text back and passes it to
		// deleteDatabase, writeToFile and the add-contact bundle.
		final TextView NameText = new TextView(EditContact.this);
		LinearLayout.LayoutParams  nameTextParam = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		nameTextParam.setMargins(10, 0, 10, 0);
		NameText.setText(name);
		NameText.setId(3);
		// Bold font loaded once here and reused by the section titles and the Birthday label.
		Typeface typeBold = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande Bold_0.ttf");
		NameText.setTypeface(typeBold);
		NameText.setTextSize(20);
		NameText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		NameText.setLayoutParams(nameTextParam);
		linearSubRel1. addView(NameText);

		//adding a horizontal line
		View ruler2 = new View(this);
		ruler2.setBackgroundResource(android.R.drawable.divider_horizontal_dark);
		RelativeLayout.LayoutParams viewLp2 = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,2);
		ruler2.setId(4);
		viewLp2.addRule(RelativeLayout.BELOW,linearSubRel1.getId());
		ruler2.setLayoutParams(viewLp2);
		LinearLayout_SubScrollLayout.addView(ruler2);

		// 250 pixels wide, with 10 pixel side and bottom margins. This one instance is shared by
		// the phone, email and address spinners built in onCreate, by the later add handlers and
		// by the Birthday label, so one change resizes them all.
		final LinearLayout.LayoutParams  phoneSpinnerParam = new LinearLayout.LayoutParams(250, LayoutParams.WRAP_CONTENT);
		phoneSpinnerParam.setMargins(10, 0, 10, 10);
		


		// Phone header: icon and title aligned left, with the add button aligned right in the same
		// RelativeLayout.
		final RelativeLayout PhoneLayout1 = new RelativeLayout(EditContact.this);
		RelativeLayout.LayoutParams PhoneLayout1Param = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		PhoneLayout1Param.addRule(RelativeLayout.BELOW,ruler2.getId());
		PhoneLayout1.setId(5);
		PhoneLayout1.setLayoutParams(PhoneLayout1Param);
		LinearLayout_SubScrollLayout.addView(PhoneLayout1);

		LinearLayout phoneTitle = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams phoneTitleParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		phoneTitle.setOrientation(LinearLayout.HORIZONTAL);
		phoneTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		phoneTitle.setLayoutParams(phoneTitleParam);
		PhoneLayout1. addView(phoneTitle);


		ImageView imagePhone = new ImageView(EditContact.this);
		imagePhone.setImageResource(R.drawable.body_inner_phone);
		LinearLayout.LayoutParams  imagePhoneParam = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		imagePhoneParam.setMargins(10, 5, 10, 5);
		imagePhone.setLayoutParams(imagePhoneParam);
		phoneTitle.addView(imagePhone);

		TextView textViewPhone = new TextView(EditContact.this);
		textViewPhone.setText("Phone");
		textViewPhone.setTypeface(typeBold);
		textViewPhone.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textViewPhone.setTextSize(16);
		RelativeLayout.LayoutParams  textViewPhoneParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		textViewPhone.setLayoutParams(textViewPhoneParam);
		phoneTitle.addView(textViewPhone);

		// Its RelativeLayout params (right-aligned, 5 pixels from the top, 10 pixels from the
		// right) are also given to the email and address add buttons.
		final ImageButton addBtnForPhone = new ImageButton(EditContact.this);
		addBtnForPhone.setBackgroundResource(R.drawable.body_inner_add);
		RelativeLayout.LayoutParams  dynammicButtonPhoneParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		dynammicButtonPhoneParam.setMargins(0, 5, 10, 0);
		dynammicButtonPhoneParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addBtnForPhone.setLayoutParams(dynammicButtonPhoneParam);
		PhoneLayout1.addView(addBtnForPhone);

		// Wrapper around phoneRootLayout. Only phoneRootLayout holds rows, and the save handler
		// counts its children as the phone entries.
		LinearLayout phoneMainLayout = new LinearLayout(EditContact.this);
		phoneMainLayout.setId(10);
		RelativeLayout.LayoutParams phoneMainLayoutParams = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		phoneMainLayoutParams.addRule(RelativeLayout.BELOW,PhoneLayout1.getId());
		phoneMainLayout.setLayoutParams(phoneMainLayoutParams);
		phoneMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(phoneMainLayout);

		// Root of the phone rows. Each child is one row's detail layout, added in list order; the
		// add and minus buttons append and remove them.
		final LinearLayout phoneRootLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams phoneLayoutParam2 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		phoneRootLayout.setOrientation(LinearLayout.VERTICAL);
		phoneRootLayout.setLayoutParams(phoneLayoutParam2);
		phoneMainLayout .addView(phoneRootLayout);

		// One row per stored number. Each row is a vertical detail layout: child 0 is a horizontal
		// type row (spinner at 0, minus button at 1) and child 1 is the number field. The save
		// handler casts these children by position, so any view added to a row must keep these
		// positions.
		for (int i = 0; i < phoneNum.size(); i++) 
		{
			final LinearLayout phoneTypeLayout = new LinearLayout(EditContact.this);
			RelativeLayout.LayoutParams phoneTypeLayoutParam3 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			phoneTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
			phoneTypeLayout.setLayoutParams(phoneTypeLayoutParam3);

			final    LinearLayout  phoneDetailLayout = new LinearLayout(EditContact.this);
			RelativeLayout.LayoutParams phoneLayoutParam4 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			phoneDetailLayout.setOrientation(LinearLayout.VERTICAL);
			phoneDetailLayout.setLayoutParams(phoneLayoutParam4);
			phoneRootLayout.addView(phoneDetailLayout);
			phoneDetailLayout.addView(phoneTypeLayout);


			Spinner phoneSpinner = new Spinner(EditContact.this);
			phoneSpinner.setLayoutParams(phoneSpinnerParam);
			phoneSpinner.setBackgroundResource(R.drawable.dropdown);
			phoneTypeLayout.addView(phoneSpinner);
			// Labels come from R.array.phone_list. The order of that array defines the indexes
			// that Utility.spinner_item must return for setSelection.
			ArrayAdapter<CharSequence> adapter_phone = ArrayAdapter.createFromResource(EditContact.this, R.array.phone_list, android.R.layout.simple_spinner_item);
			adapter_phone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			phoneSpinner.setAdapter(adapter_phone);
			// Maps the stored type label to an index into the phone_list adapter, so the spinner
			// opens on the contact's saved type.
			int position = Utility.spinner_item(AppConstants.SPINNER_PHONE, phoneNumType.get(i));
			if(AppConstants.ENABLE_LOG)
			{
				Log.d("---ebirthdays yooooohooooooooo---------", "the position is:"+position);
			}
			phoneSpinner.setSelection(position);
			//dynamically delete the old phone numbers
			final ImageButton delBtnForPhone = new ImageButton(EditContact.this);
			delBtnForPhone.setBackgroundResource(R.drawable.body_inner_minus);
			RelativeLayout.LayoutParams dynammicButtonPhoneDelParam = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
			dynammicButtonPhoneDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			delBtnForPhone.setLayoutParams(dynammicButtonPhoneDelParam);
			phoneTypeLayout.addView(delBtnForPhone);

			final EditText phoneText = new EditText (EditContact.this);
			phoneText.setText(phoneNum.get (i));
			LinearLayout.LayoutParams  phoneTextParam = new LinearLayout.LayoutParams(310,  LayoutParams.WRAP_CONTENT);
			phoneTextParam.setMargins(10, 0, 10, 10);
			phoneText.setBackgroundResource(R.drawable.textview_bkgrnd);
			// Phone input type, so the keyboard offers digits and dial symbols.
			phoneText.setInputType(android .text.InputType.TYPE_CLASS_PHONE);
			phoneText.setLayoutParams(phoneTextParam);
			phoneDetailLayout.addView(phoneText);
			//OnClickListener for the delbutton of edittext of phonenumbers
			delBtnForPhone.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Removing the detail layout drops the whole row (spinner, minus button and
					// field) at once. The save loop then no longer sees it. No list changes until
					// save.
					phoneRootLayout.removeView(phoneDetailLayout);
				}
			});
		}

		//OnClickListener for the addbutton of edittext of phonenumbers
		addBtnForPhone.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{

				final LinearLayout phoneTypeLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams phoneTypeLayoutParam3 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				phoneTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
				phoneTypeLayout.setLayoutParams(phoneTypeLayoutParam3);

				final    LinearLayout  phoneDetailLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams phoneLayoutParam4 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				phoneDetailLayout.setOrientation(LinearLayout.VERTICAL);
				phoneDetailLayout.setLayoutParams(phoneLayoutParam4);
				phoneRootLayout.addView(phoneDetailLayout);
				phoneDetailLayout.addView(phoneTypeLayout);

				final Spinner phoneSpinner = new Spinner(v.getContext());
				LinearLayout.LayoutParams  phoneSpinnerParam = new LinearLayout.LayoutParams(250, LayoutParams.WRAP_CONTENT);
				phoneSpinnerParam.setMargins(10, 0, 10, 10);
				phoneSpinner.setLayoutParams(phoneSpinnerParam);
				phoneSpinner.setBackgroundResource(R.drawable.dropdown);
				phoneTypeLayout.addView(phoneSpinner);
				ArrayAdapter<CharSequence>adapter_phone = ArrayAdapter.createFromResource(v.getContext(), R.array.phone_list, android.R.layout.simple_spinner_item);
				adapter_phone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				phoneSpinner.setAdapter(adapter_phone);
				phoneSpinner.setOnItemSelectedListener(new OnItemSelectedListener() 
				{   
					public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) 
					{
					}

					public void onNothingSelected(AdapterView<?> arg0) 
					{
					}  
				});

				//dynamically delete the old phone numbers
				final ImageButton delBtnForPhone = new ImageButton(v.getContext());
				delBtnForPhone.setBackgroundResource(R.drawable.body_inner_minus);
				RelativeLayout.LayoutParams dynammicButtonPhoneDelParam = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
				dynammicButtonPhoneDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				delBtnForPhone.setLayoutParams(dynammicButtonPhoneDelParam);
				phoneTypeLayout.addView(delBtnForPhone);

				final EditText phoneText = new EditText(v.getContext());
				phoneText.setInputType(android .text.InputType.TYPE_CLASS_PHONE);
				phoneText.setBackgroundResource(R.drawable.textview_bkgrnd);
				phoneText.setHint("Phone Number");
				LinearLayout.LayoutParams  phoneTextParam = new LinearLayout.LayoutParams( 310, LayoutParams.WRAP_CONTENT);
				phoneTextParam.setMargins(10, 0, 10, 10);
				phoneText.setLayoutParams(phoneTextParam);
				phoneDetailLayout.addView(phoneText);

				//OnClickListener for the Edittext of phonenumbers

				phoneText.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						phoneText.setHint("");
					}
				});


				//OnClickListener for the delbutton of edittext of phonenumbers
				delBtnForPhone.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						phoneRootLayout.removeView(phoneDetailLayout);
					}
				});                        
			}
		});

		//adding horiz line after each numbers
		View rulerz = new View(this);
		// Thin system divider placed after the phone rows, ahead of the section divider added
		// further down.
		rulerz.setBackgroundResource(android.R.drawable.divider_horizontal_dark);
		RelativeLayout.LayoutParams viewLpz = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,2);
		rulerz.setLayoutParams(viewLpz);
		LinearLayout_SubScrollLayout.addView(rulerz);

		//dynamically adding the edittext when add button is pressed
		addBtnForPhone.setOnClickListener(new View.OnClickListener() 
		{
			// Appends a blank phone row with the same child layout as the display loop, so the
			// save handler reads it the same way. The new spinner gets no explicit selection and
			// so starts on the first item of phone_list.
			public void onClick(View v) 
			{

				final LinearLayout phoneTypeLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams phoneTypeLayoutParam3 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				phoneTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
				phoneTypeLayout.setLayoutParams(phoneTypeLayoutParam3);

				final    LinearLayout  phoneDetailLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams phoneLayoutParam4 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				phoneDetailLayout.setOrientation(LinearLayout.VERTICAL);
				phoneDetailLayout.setLayoutParams(phoneLayoutParam4);
				phoneRootLayout.addView(phoneDetailLayout);
				phoneDetailLayout.addView(phoneTypeLayout);

				final Spinner phoneSpinner = new Spinner(v.getContext());
				// Uses the shared 250 pixel spinner params from onCreate, the same object as the
				// existing rows.
				phoneSpinner.setLayoutParams(phoneSpinnerParam);
				phoneSpinner.setBackgroundResource(R.drawable.dropdown);
				phoneTypeLayout.addView(phoneSpinner);
				ArrayAdapter<CharSequence>adapter_phone = ArrayAdapter.createFromResource(v.getContext(), R.array.phone_list, android.R.layout.simple_spinner_item);
				adapter_phone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				phoneSpinner.setAdapter(adapter_phone);
				phoneSpinner.setOnItemSelectedListener(new OnItemSelectedListener() 
				{
					@Override
					public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) 
					{
					}
					public void onNothingSelected(AdapterView<?> arg0) 
					{
					}
				});

				//dynamically delete the old phone numbers
				final ImageButton delBtnForPhone = new ImageButton(v.getContext());
				delBtnForPhone.setBackgroundResource(R.drawable.body_inner_minus);
				RelativeLayout.LayoutParams dynammicButtonPhoneDelParam = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
				dynammicButtonPhoneDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				delBtnForPhone.setLayoutParams(dynammicButtonPhoneDelParam);
				phoneTypeLayout.addView(delBtnForPhone);          

				final EditText phoneText = new EditText(v.getContext());
				LinearLayout.LayoutParams  phoneTextParam = new LinearLayout.LayoutParams( 310, LayoutParams.WRAP_CONTENT);
				phoneTextParam.setMargins(10, 0, 10, 10);
				phoneText.setInputType(android .text.InputType.TYPE_CLASS_PHONE);
				phoneText.setBackgroundResource(R.drawable.textview_bkgrnd);
				// The hint shows until the first tap clears it. An untouched field still yields an
				// empty string on save and is stored as an entry.
				phoneText.setHint("Phone Number");
				phoneText.setLayoutParams(phoneTextParam);
				phoneDetailLayout.addView(phoneText);

				//OnClickListener for the Edittext of phonenumbers
				phoneText.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						phoneText.setHint("");
					}
				});

				//OnClickListener for the delbutton of edittext of phonenumbers
				delBtnForPhone.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						// Same removal as for stored rows: the whole detail layout goes, and so
						// does its entry when saving.
						phoneRootLayout.removeView(phoneDetailLayout);
					}
				});                          
			}
		});

		//adding a horizontal line
		View ruler3 = new View(this);
		ruler3.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp3 = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,2);
		ruler3.setLayoutParams(viewLp3);
		LinearLayout_SubScrollLayout.addView(ruler3);

		// 310 pixels wide with 10 pixel side and bottom margins. It is shared by every email and
		// address field, both stored and added; phone fields build their own params with the same
		// values.
		final LinearLayout.LayoutParams  phoneTextParam = new LinearLayout.LayoutParams( 310, LayoutParams.WRAP_CONTENT);
		phoneTextParam.setMargins(10, 0, 10, 10);


		//**********************implement email******************

		//adding coordinator layout for email
		RelativeLayout EmailLayout1 = new RelativeLayout(EditContact.this);
		// Email section header, built like the phone header: icon and title on the left, add
		// button on the right.
		RelativeLayout.LayoutParams EmailLayout1Param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		PhoneLayout1 .setId(5);
		EmailLayout1 .setLayoutParams(EmailLayout1Param);
		LinearLayout_SubScrollLayout.addView(EmailLayout1);

		LinearLayout emailTitle = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams  emailTitleParam= new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		emailTitle.setOrientation(LinearLayout.HORIZONTAL);
		emailTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		emailTitle.setLayoutParams(emailTitleParam);
		EmailLayout1. addView(emailTitle);


		ImageView imageEmail = new ImageView(EditContact.this);
		imageEmail.setImageResource(R.drawable.body_inner_email_message);
		LinearLayout.LayoutParams  imageEmailParam = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		imageEmailParam.setMargins(10, 5, 10, 5);
		imageEmail.setLayoutParams(imageEmailParam);
		emailTitle.addView(imageEmail);

		TextView textViewEmail = new TextView(EditContact.this);
		textViewEmail.setText("Email");
		textViewEmail.setTypeface(typeBold);
		textViewEmail.setTextSize(16);
		textViewEmail.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		RelativeLayout.LayoutParams  textViewEmailParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		textViewEmailParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		emailTitle.addView(textViewEmail);

		// The email add button reuses the phone add button's params object, so it sits in the same
		// right-aligned spot.
		final ImageButton dynammicButtonEmail = new ImageButton(EditContact.this);
		dynammicButtonEmail.setBackgroundResource(R.drawable.body_inner_add);
		dynammicButtonEmail.setLayoutParams(dynammicButtonPhoneParam);
		EmailLayout1 .addView(dynammicButtonEmail);

		LinearLayout emailMainLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams emailMainLayoutParams = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		emailMainLayout.setLayoutParams(emailMainLayoutParams);
		emailMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(emailMainLayout);

		// Root of the email rows. The save handler counts its children as the email entries.
		final LinearLayout emailRootLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams emailLayoutParam2 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		emailRootLayout.setOrientation(LinearLayout.VERTICAL);
		emailRootLayout.setLayoutParams(emailLayoutParam2);
		emailMainLayout .addView(emailRootLayout);

		// One row per stored email, with the same shape as the phone rows: child 0 holds the
		// spinner and minus button, child 1 the text field. Otherwise the save loop's casts fail.
		for (int i = 0; i < emailAddress.size(); i++) 
		{
			final LinearLayout emailTypeLayout = new LinearLayout(EditContact.this);
			RelativeLayout.LayoutParams emailTypeLayoutParam3 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			emailTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
			emailTypeLayout.setLayoutParams(emailTypeLayoutParam3);

			final LinearLayout emailDetailLayout = new LinearLayout(EditContact.this);
			RelativeLayout.LayoutParams emailLayoutParam4 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			emailDetailLayout.setOrientation(LinearLayout.VERTICAL);
			emailDetailLayout.setLayoutParams(emailLayoutParam4);
			emailRootLayout.addView(emailDetailLayout);
			emailDetailLayout.addView(emailTypeLayout);

			Spinner emailSpinner= new Spinner(EditContact.this);
			emailSpinner.setLayoutParams(phoneSpinnerParam); 
			emailSpinner.setBackgroundResource(R.drawable.dropdown);
			emailTypeLayout.addView(emailSpinner); 
			ArrayAdapter<CharSequence>adapter_email = ArrayAdapter.createFromResource(EditContact.this, R.array.email_list, android.R.layout.simple_spinner_item);
			adapter_email.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			emailSpinner.setAdapter(adapter_email);
			// Maps the stored email type label to an index into the email_list adapter, which is
			// then selected.
			int position = Utility.spinner_item(AppConstants.SPINNER_EMAIL, emailType.get(i));
			if(AppConstants.ENABLE_LOG)
			{
				Log.d("---ebirthdays yoooooooooooooo---------", "the position is:"+position);
			}
			emailSpinner.setSelection(position); 

			//dynamically delete the old email address
			final ImageButton dynammicButtonemailDel = new ImageButton (EditContact.this);
			dynammicButtonemailDel.setBackgroundResource(R.drawable.body_inner_minus);
			RelativeLayout.LayoutParams  dynammicButtonemailDelParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
			dynammicButtonemailDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			dynammicButtonemailDel.setLayoutParams(dynammicButtonemailDelParam);
			emailTypeLayout.addView(dynammicButtonemailDel);

			final EditText emailText = new EditText(EditContact.this);
			RelativeLayout.LayoutParams  emailTextParam = new RelativeLayout.LayoutParams(250, LayoutParams.WRAP_CONTENT);
			emailText.setBackgroundResource(R.drawable.textview_bkgrnd);
			// Combines the text class with the email address variation, so the keyboard is suited
			// to typing addresses.
			emailText .setInputType(android .text.InputType.TYPE_CLASS_TEXT | android .text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);  
			emailTextParam.addRule(RelativeLayout.BELOW, emailSpinner.getId());
			emailText.setText(emailAddress.get(i));
			emailText.setLayoutParams(phoneTextParam);
			emailDetailLayout.addView(emailText);

			//OnClickListener for the delbutton of edittext of email
			dynammicButtonemailDel.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Drops the whole email row; the save loop then skips it because it counts
					// only the remaining children.
					emailRootLayout.removeView(emailDetailLayout);
				}
			});

		}

		//dynamically adding the new email address
		dynammicButtonEmail.setOnClickListener(new View.OnClickListener() 
		{
			// Appends a blank email row laid out like the stored ones. Its spinner keeps the first
			// item of email_list until the user picks another.
			public void onClick(View v) 
			{

				final LinearLayout emailTypeLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams emailTypeLayoutParam3 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				emailTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
				emailTypeLayout.setLayoutParams(emailTypeLayoutParam3);

				final LinearLayout emailDetailLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams emailLayoutParam4 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				emailDetailLayout.setOrientation(LinearLayout.VERTICAL);
				emailDetailLayout.setLayoutParams(emailLayoutParam4);
				emailRootLayout.addView(emailDetailLayout);
				emailDetailLayout.addView(emailTypeLayout);


				Spinner emailSpinner= new Spinner(v.getContext());
				emailSpinner.setLayoutParams(phoneSpinnerParam); 
				emailSpinner.setBackgroundResource(R.drawable.dropdown);

				emailTypeLayout.addView(emailSpinner); 
				ArrayAdapter<CharSequence>adapter_email = ArrayAdapter.createFromResource(v.getContext(), R.array.email_list, android.R.layout.simple_spinner_item);
				adapter_email.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				emailSpinner.setAdapter(adapter_email);

				//dynamically delete the old email address
				final ImageButton dynammicButtonemailDel = new ImageButton (v.getContext());
				dynammicButtonemailDel.setBackgroundResource(R.drawable.body_inner_minus);
				RelativeLayout.LayoutParams  dynammicButtonemailDelParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
				dynammicButtonemailDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				dynammicButtonemailDel.setLayoutParams(dynammicButtonemailDelParam);
				emailTypeLayout.addView(dynammicButtonemailDel);

				final EditText emailText = new EditText(v.getContext());
				RelativeLayout.LayoutParams  emailTextParam = new RelativeLayout.LayoutParams(250, LayoutParams.WRAP_CONTENT);
				emailTextParam.addRule(RelativeLayout.BELOW, emailSpinner.getId());
				emailText.setBackgroundResource(R.drawable.textview_bkgrnd);
				emailText .setInputType(android .text.InputType.TYPE_CLASS_TEXT | android .text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				emailText.setHint("Email Address");
				emailText.setLayoutParams(phoneTextParam);
				emailDetailLayout.addView(emailText);


				//OnClickListener for the Edittext of email
				emailText.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						// Clears the placeholder on the first tap; an empty field is still saved
						// as an empty entry.
						emailText.setHint("");

					}
				});

				//OnClickListener for the delbutton of edittext of email
				dynammicButtonemailDel.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						emailRootLayout.removeView(emailDetailLayout);
					}
				});   
			}
		});

		//adding a horizontal line
		View ruler4 = new View(this);
		ruler4.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp4 = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,2);
		ruler4.setLayoutParams(viewLp4);
		LinearLayout_SubScrollLayout.addView(ruler4);

		//******************Address implementation*************************
		//adding a relative layout container for address
		RelativeLayout addressLayout1 = new RelativeLayout(EditContact.this);
		RelativeLayout.LayoutParams addressLayout1Param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		// Address section header, built like the phone and email headers, with its add button
		// sharing the phone button's params.
		addressLayout1 .setId(5);
		addressLayout1 .setLayoutParams(addressLayout1Param);
		LinearLayout_SubScrollLayout.addView(addressLayout1);

		LinearLayout addressTitle = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams  addressTitleParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		addressTitle.setOrientation(LinearLayout.HORIZONTAL);
		addressTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addressTitle.setLayoutParams(addressTitleParam);
		addressLayout1. addView(addressTitle);

		ImageView imageAddress = new ImageView(EditContact.this);
		imageAddress.setImageResource(R.drawable.body_inner_address);
		LinearLayout.LayoutParams  imageAddressParam = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		imageAddressParam.setMargins(10, 5, 10, 5);
		imageAddress.setLayoutParams(imageAddressParam);
		addressTitle.addView(imageAddress);

		TextView textViewAddress = new TextView(EditContact.this);
		textViewAddress.setTypeface(typeBold);
		textViewAddress.setTextSize(16);
		textViewAddress.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textViewAddress.setText("Address");
		RelativeLayout.LayoutParams  textViewAddressParam= new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		textViewAddressParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addressTitle.addView(textViewAddress);

		final ImageButton dynammicButtonAddress = new ImageButton(EditContact.this);
		dynammicButtonAddress.setBackgroundResource(R.drawable.body_inner_add);
		dynammicButtonAddress.setLayoutParams(dynammicButtonPhoneParam);
		addressLayout1 .addView(dynammicButtonAddress);

		LinearLayout addressMainLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams addressMainLayoutParams = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addressMainLayout.setLayoutParams(addressMainLayoutParams);
		addressMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(addressMainLayout);


		// Root of the address rows; its children are what the save handler reads as addresses.
		final LinearLayout addressRootLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams addressLayoutParam2 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addressRootLayout.setOrientation(LinearLayout.VERTICAL);
		addressRootLayout.setLayoutParams(addressLayoutParam2);
		addressMainLayout .addView(addressRootLayout);

		// One row per stored address, laid out like the phone and email rows. The field sets no
		// input type, so it takes plain text.
		for (int i = 0; i < address.size(); i++) 
		{
			final    LinearLayout addressTypeLayout = new LinearLayout(EditContact.this);
			RelativeLayout.LayoutParams addressLayoutParam3 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			addressTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
			addressTypeLayout.setLayoutParams(addressLayoutParam3);

			final LinearLayout addressDetailLayout= new LinearLayout(EditContact.this);
			RelativeLayout.LayoutParams addressLayoutParam4 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			addressDetailLayout.setOrientation(LinearLayout.VERTICAL);
			addressDetailLayout.setLayoutParams(addressLayoutParam4);
			addressRootLayout.addView(addressDetailLayout);
			addressDetailLayout.addView(addressTypeLayout);

			Spinner addressSpinner = new Spinner(EditContact.this);
			addressSpinner.setLayoutParams(phoneSpinnerParam);
			addressSpinner.setBackgroundResource(R.drawable.dropdown);
			addressTypeLayout.addView(addressSpinner);
			ArrayAdapter<CharSequence>adapter_address = ArrayAdapter.createFromResource(EditContact.this, R.array.address_list, android.R.layout.simple_spinner_item);
			adapter_address.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			addressSpinner.setAdapter(adapter_address);
			// Maps the stored address type to an index into the address_list adapter for the
			// initial selection.
			int position = Utility.spinner_item(AppConstants.SPINNER_ADDRESS, addressType.get(i));
			if(AppConstants.ENABLE_LOG)
			{
				Log.d("---ebirthdays yoooooooooooooo---------", "the position is:"+position);
			}
			addressSpinner.setSelection(position);

			//dynamically delete the old address
			ImageButton dynammicButtonAddressDel = new ImageButton(EditContact. this);
			dynammicButtonAddressDel.setBackgroundResource(R.drawable.body_inner_minus);
			RelativeLayout.LayoutParams  dynammicButtonAddressDelParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
			dynammicButtonAddressDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			dynammicButtonAddressDel.setLayoutParams(dynammicButtonAddressDelParam);
			addressTypeLayout.addView(dynammicButtonAddressDel);

			final EditText addressText= new EditText(EditContact.this);
			RelativeLayout.LayoutParams  addressTextParam = new RelativeLayout.LayoutParams(250, LayoutParams.WRAP_CONTENT);
			addressTextParam.addRule(RelativeLayout.BELOW, addressSpinner.getId());
			addressText.setBackgroundResource(R.drawable.textview_bkgrnd);
			addressText.setText(address.get(i));
			addressText.setLayoutParams(phoneTextParam);
			addressDetailLayout.addView(addressText);

			//OnClickListener for the delbutton of edittext of address
			dynammicButtonAddressDel.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Removes the whole address row, so it is absent from the lists built on save.
					addressRootLayout.removeView(addressDetailLayout);
				}
			});

		}

		//dynamically adding the address
		dynammicButtonAddress.setOnClickListener(new View.OnClickListener() 
		{
			// Appends a blank address row; the spinner starts on the first address_list item and
			// the field shows an Address hint until tapped.
			public void onClick(View v) 
			{

				final    LinearLayout addressTypeLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams addressLayoutParam3 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				addressTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
				addressTypeLayout.setLayoutParams(addressLayoutParam3);

				final   LinearLayout addressDetailLayout= new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams addressLayoutParam4 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				addressDetailLayout.setOrientation(LinearLayout.VERTICAL);
				addressDetailLayout.setLayoutParams(addressLayoutParam4);
				addressRootLayout.addView(addressDetailLayout);
				addressDetailLayout.addView(addressTypeLayout);

				Spinner addressSpinner = new Spinner(v.getContext());
				addressSpinner.setLayoutParams(phoneSpinnerParam);
				addressSpinner.setBackgroundResource(R.drawable.dropdown);
				addressTypeLayout.addView(addressSpinner);
				ArrayAdapter<CharSequence>adapter_address = ArrayAdapter.createFromResource(v.getContext(), R.array.address_list, android.R.layout.simple_spinner_item);
				adapter_address.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				addressSpinner.setAdapter(adapter_address);

				//dynamically delete the old address
				ImageButton dynammicButtonAddressDel = new ImageButton(v.getContext());
				dynammicButtonAddressDel.setBackgroundResource(R.drawable.body_inner_minus);
				RelativeLayout.LayoutParams  dynammicButtonAddressDelParam = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
				dynammicButtonAddressDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				dynammicButtonAddressDel.setLayoutParams(dynammicButtonAddressDelParam);
				addressTypeLayout.addView(dynammicButtonAddressDel);

				final EditText addressText= new EditText(v.getContext());
				RelativeLayout.LayoutParams  addressTextParam = new RelativeLayout.LayoutParams(250, LayoutParams.WRAP_CONTENT);
				addressText.setBackgroundResource(R.drawable.textview_bkgrnd);
				addressTextParam.addRule(RelativeLayout.BELOW, addressSpinner.getId());
				addressText.setHint("Address");
				addressText.setLayoutParams(phoneTextParam);
				addressDetailLayout.addView(addressText);

				//OnClickListener for the Edittext of address
				addressText.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						addressText.setHint("");
					}
				});

				//OnClickListener for the delbutton of edittext of address
				dynammicButtonAddressDel.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						addressRootLayout.removeView(addressDetailLayout);
					}
				});   
			}
		});


		//adding a horizontal line
		View ruler5 = new View(this);
		ruler5.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp5 = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,2);
		ruler5.setLayoutParams(viewLp5);
		LinearLayout_SubScrollLayout.addView(ruler5);

		//************Event layout*******************
		//Adding layout for event

		RelativeLayout eventLayout1 = new RelativeLayout(EditContact.this);
		// The event section has a single fixed row and no add or minus button, so the save loop
		// always finds exactly one child under eventRootLayout.
		RelativeLayout.LayoutParams eventLayout1Param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		eventLayout1 .setId(5);
		eventLayout1 .setLayoutParams(eventLayout1Param);
		LinearLayout_SubScrollLayout.addView (eventLayout1);

		LinearLayout eventTitle = new LinearLayout (EditContact.this);
		RelativeLayout.LayoutParams  eventTitleParam= new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		eventTitle.setOrientation(LinearLayout.HORIZONTAL);
		eventTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		eventTitle.setLayoutParams(eventTitleParam);
		eventLayout1. addView(eventTitle);


		ImageView imageEvent = new ImageView(EditContact.this);
		imageEvent.setImageResource(R.drawable.body_inner_birthday);
		LinearLayout.LayoutParams  imageEventParam = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		imageEventParam.setMargins(10, 5, 10, 5);
		imageEvent.setLayoutParams(imageEventParam);
		eventTitle.addView(imageEvent);

		TextView textViewEvent = new TextView (EditContact.this);
		textViewEvent.setTypeface(typeBold);
		textViewEvent.setTextSize(16);
		textViewEvent.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textViewEvent.setText("Event");
		RelativeLayout.LayoutParams  textViewEventParam= new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		textViewEventParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		eventTitle.addView(textViewEvent);

		LinearLayout eventMainLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams eventMainLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventMainLayout.setLayoutParams(eventMainLayoutParams);
		eventMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(eventMainLayout);


		// Root for the single event row; the save handler expects its child 0 to be the detail
		// layout built below.
		final LinearLayout eventRootLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams eventLayoutParam2 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventRootLayout.setOrientation(LinearLayout.VERTICAL);
		eventRootLayout.setLayoutParams(addressLayoutParam2);
		eventRootLayout.setLayoutParams(eventLayoutParam2);
		eventMainLayout .addView(eventRootLayout);

		final    LinearLayout eventTypeLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams eventLayoutParam3 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
		eventTypeLayout.setLayoutParams(eventLayoutParam3);

		LinearLayout eventDetailLayout = new LinearLayout(EditContact.this);
		RelativeLayout.LayoutParams eventLayoutParam4 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventDetailLayout.setOrientation(LinearLayout.VERTICAL);
		eventDetailLayout.setLayoutParams(eventLayoutParam4);
		eventRootLayout.addView(eventDetailLayout);
		eventDetailLayout.addView(eventTypeLayout);

		// Fixed label rather than a spinner. Its text becomes the event type on save. It uses the
		// lighter font color and size 30, unlike the section titles.
		TextView birthday = new TextView(EditContact.this);
		birthday.setTypeface(typeBold);
		birthday.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		birthday.setTextSize(30);
		birthday.setText ("Birthday");
		birthday.setLayoutParams(phoneSpinnerParam);
		eventTypeLayout.addView(birthday);

		// Only entry 0 of the event list is shown; Utility.stringToDate turns that string into a
		// Date.
		Date dob = Utility.stringToDate(eventListType.get(0)); 
		final DatePicker eventText = new DatePicker(EditContact.this);
		LinearLayout.LayoutParams eventTextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);        
		// Date's getters: getDate is the day of the month, getMonth is 0-based and getYear counts
		// from 1900. For 15 March 1990 they give 15, 2 and 90, so year becomes 1990.
		int day = dob.getDate();
		int month = dob.getMonth();
		int year = dob.getYear() + 1900;
		if(AppConstants.ENABLE_LOG)
		{
			Log.d("---------------ebirtday-----------------", "The date of birth"+day+month+year);
		}
			
		// DatePicker also takes a 0-based month, so updateDate(1990, 2, 15) shows 15 March 1990
		// without any month adjustment.
		eventText.updateDate(year, month, day);

		eventTextParam.setMargins(10, 0, 0, 0); 
		eventText.setLayoutParams(eventTextParam); 
		// The picker goes in as child 1 of the event detail layout, beneath the label row; the
		// save loop reads it from that position.
		eventDetailLayout.addView(eventText);
		
		//adding a horizontal line
		View ruler6 = new View(this);
		ruler6.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp6 = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,2);
		ruler6.setLayoutParams(viewLp6);
		LinearLayout_SubScrollLayout.addView(ruler6);


		//implementing the onclick listener for the create button
		buttonCreate.setOnClickListener(new View.OnClickListener() 
		{
			// Save handler. In order it reads the name, calls deleteDatabase and writeToFile for
			// it, empties all eight lists, and walks the phone, email, address and event rows. It
			// then sends the lists to the Controller as an add-contact request and closes the
			// screen. The toast shows only when checkIfContactAlreadyExists returns 0; the screen
			// closes either way.
			@SuppressWarnings("unused")
			public void onClick(View v) 
			{
				name_Ct = NameText.getText().toString();
				
				DataPersistence dp = new DataPersistence(v.getContext());
				// DataPersistence gets the name read just above; this step runs before the add
				// request at the end of the handler.
				dp.deleteDatabase(name_Ct);
				
				// contact_photo is null here unless a photo was taken or picked during this visit.
				Utility.writeToFile(contact_photo, name_Ct, v.getContext());

				//Delete all records from the array before adding
				phoneNum .removeAll(phoneNum);
				// removeAll with the list itself empties it. Emptying first means each list ends
				// with exactly one entry per row still on screen.
				phoneNumType .removeAll(phoneNumType);
				emailType .removeAll(emailType);
				emailAddress .removeAll(emailAddress);
				addressType .removeAll(addressType);
				address .removeAll(address);
				eventListType .removeAll(eventListType); 
				eventListDate .removeAll(eventListDate); 

				//Checking  the child of parent layout by using Getchildcount()
				//this is for phone numbers
				int childsofPhoneRootLayout = phoneRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------", "The number of phone numbers are :"+childsofPhoneRootLayout);
				}

				// For each phone row, the spinner's selected label goes into phoneNum and the
				// typed number into phoneNumType. For example, rows with labels A and B and
				// numbers 111 and 222 give phoneNum [A, B] and phoneNumType [111, 222]. The bundle
				// below files them under the phone and phone-type keys accordingly.
				for (int i = 0; i < childsofPhoneRootLayout; i++) 
				{
					LinearLayout phoneDetailLayout = (LinearLayout)phoneRootLayout.getChildAt(i);
					
					@SuppressWarnings("unused")
					int phoneDetailLayoutCount = phoneDetailLayout.getChildCount();
					// These casts rely on the row shape built in onCreate and the add handlers:
					// the detail layout's child 0 is the type row, whose child 0 is the spinner,
					// and the detail layout's child 1 is the text field.
					LinearLayout phoneTypeLayout = (LinearLayout)phoneDetailLayout.getChildAt(0);
					
					@SuppressWarnings("unused")
					int phoneTypeLayoutCount = phoneTypeLayout.getChildCount();
					Spinner phoneSpinner = (Spinner)phoneTypeLayout.getChildAt(0);
					phoneNum.add(phoneSpinner.getSelectedItem().toString());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "//////////////////////Phone Spinner Returned Type : "+String.valueOf(phoneNum));
					}
					
					EditText phoneText = (EditText)phoneDetailLayout.getChildAt(1);
					phoneNumType.add(phoneText.getText().toString());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "Phone Text Returned Numbers : "+String.valueOf(phoneNumType));
					}
				}

				//Checking  the child of parent layout by using Getchildcount()
				//this is for Email addresses
				int childsofEmailLayout = emailRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------", "The number of email addresses are :"+childsofEmailLayout);
				}

				int childsofEmailRootLayout = emailRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------", "The number of email addresses are :"+childsofEmailRootLayout);
				}

				// Each email row adds its spinner label to emailType and its text to emailAddress,
				// keeping both lists the same length and in on-screen order.
				for (int i = 0; i < childsofEmailRootLayout; i++) 
				{
					LinearLayout emailDetailLayout = (LinearLayout)emailRootLayout.getChildAt(i);
					@SuppressWarnings("unused")
					int emailAddDetailLayoutCount = emailDetailLayout.getChildCount();

					LinearLayout emailTypeLayout = (LinearLayout)emailDetailLayout.getChildAt(0);
					@SuppressWarnings("unused")
					int emailTypeLayoutCount = emailTypeLayout.getChildCount();

					Spinner emailSpinner = (Spinner)emailTypeLayout.getChildAt(0);
					emailType.add(emailSpinner.getSelectedItem().toString());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "//////////////////////Email Spinner Returned Type : "+String.valueOf(emailType));
					}

					EditText emailText = (EditText)emailDetailLayout.getChildAt(1);
					emailAddress.add(emailText.getText().toString());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "Email Text Returned Numbers : "+String.valueOf(emailAddress));
					}
				}

				//Checking  the child of parent layout by using Getchildcount()
				//this is for Addresses
				int childsofAddressLayout = addressRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------", "The number of addresses are :"+childsofAddressLayout);
				}

				int childsOfAddressRootLayout = addressRootLayout.getChildCount();     
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------", "The number of addresses are :"+childsOfAddressRootLayout);
				}
				// Same walk for addresses: the spinner label goes to addressType and the text to
				// address, one pair per remaining row.
				for (int i = 0; i < childsOfAddressRootLayout; i++) 
				{
					LinearLayout addressDetailLayout = (LinearLayout)addressRootLayout.getChildAt(i);
					int addressDetailLayoutCount = addressDetailLayout.getChildCount();
					LinearLayout addressTypeLayout = (LinearLayout)addressDetailLayout.getChildAt(0);
					int addressTypeLayoutCount = addressTypeLayout.getChildCount();
					Spinner addressSpinner = (Spinner)addressTypeLayout.getChildAt(0);
					addressType.add(addressSpinner.getSelectedItem().toString());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "//////////////////////Address Spinner Returned Type : "+String.valueOf(addressType));
					}

					EditText addressText = (EditText)addressDetailLayout.getChildAt(1);
					address.add(addressText.getText().toString());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "Address Text Returned Numbers : "+String.valueOf(address));
					}
				}


				//Checking  the child of parent layout by using Getchildcount()
				//this is for events
				int childsofEventLayout = eventRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------", "The number of events are :"+childsofEventLayout);
				}

				int childsOfEventRootLayout = eventRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG)
				{
					Log.d("Birthdays------------------------------", "The number of events are :"+childsOfEventRootLayout);
				}

				// Only one event row exists, so this runs once. The label text goes to
				// eventListType, and the picker's date, rebuilt as a Date and formatted by
				// Utility.dateToString, goes to eventListDate.
				for (int i = 0; i < childsOfEventRootLayout; i++) 
				{
					LinearLayout eventDetailLayout = (LinearLayout)eventRootLayout.getChildAt(i);
					@SuppressWarnings("unused")
					int eventDetailLayoutCount = eventDetailLayout.getChildCount();
					LinearLayout eventTypeLayout = (LinearLayout)eventDetailLayout.getChildAt(0);
					@SuppressWarnings("unused")
					int eventTypeLayoutCount = eventTypeLayout.getChildCount();

					TextView birthday = (TextView) eventTypeLayout.getChildAt(0);
					eventListType.add(birthday.getText().toString());
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "//////////////////////Event Spinner Returned Type : "+String.valueOf(eventListType));
					}

					DatePicker eventDate = (DatePicker)eventDetailLayout.getChildAt(1);
					// Takes focus off any picker field the user is still editing before the day,
					// month and year are read.
					eventDate.clearFocus();
					int day = eventDate.getDayOfMonth();
					int month = eventDate.getMonth();
					int year = eventDate.getYear();
					String monthString = Utility.monthint2String(month);
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "The event date you entered is :"+ monthString);
					}
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "The event date you entered is :"+ day+month+year);
					}
					StringBuilder date_Temp = new StringBuilder(String.valueOf(day));
					date_Temp.append (String.valueOf(month));
					date_Temp.append (String.valueOf(year));
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "The event date you entered is :"+ date_Temp);
					}
					String date_TempString = date_Temp.toString();
					// new Date() starts from the current moment, and the built date keeps that
					// time of day; only the day, month and year are replaced.
					Date date = new Date();
					// The day goes to 1 first, so no step rolls over into another month; Date
					// counts years from 1900.
					date.setDate(1);
					// Example: run on 31 January with February picked, setting month 1 while the
					// day was still 31 would roll into early March. With the day at 1 first,
					// setMonth stays in February and setDate(day) then sets the picked day.
					date.setYear(year - 1900);
					date.setMonth(month);
					date.setDate(day);
					int dayOfBirth = date. getDate();
					int monthOfBirth = date.getMonth();
					int yearOfBirth = date.getYear();
					if(AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------", "------->The day of birth from date is :"+ dayOfBirth);
						Log.d("Birthdays------------------------------", "------->The month of birth from date is :"+ monthOfBirth);
						Log.d("Birthdays------------------------------", "------->The year of birth from date is :"+ yearOfBirth);
					}

					String dateOfBirth = Utility.dateToString(date);	
					eventListDate.add(dateOfBirth);

				}


				//sending the updated entities to the controller
				Intent myIntent = new Intent(EditContact.this, Controller.class); 
				// This bundle reaches the Controller through setBundle, so these keys carry the
				// edited contact into the REQ_ADD_CONTACT request.
				Bundle myBundle = new Bundle();
				myBundle.putString(AppConstants.ADD_CONTACT_NAME,name_Ct);
				// Keys and lists are paired opposite to the field names: phoneNumType holds the
				// typed numbers and phoneNum the spinner labels, as filled by the phone loop
				// above.
				myBundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE, phoneNumType);
				myBundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE_TYPE, phoneNum);
				myBundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL, emailAddress);
				myBundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL_TYPE, emailType);
				myBundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS, address);
				myBundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS_TYPE, addressType);
				// The event key gets the formatted dates and the event-type key gets the label
				// text, matching how the event loop filled the two lists.
				myBundle.putStringArrayList(AppConstants.ADD_CONTACT_EVENT, eventListDate);
				myBundle.putStringArrayList(AppConstants.ADD_CONTACT_EVENT_TYPE, eventListType);
				myIntent .putExtras(myBundle);

				// The same shared Controller as in onCreate; setBundle must come before
				// processRequest so the request sees this bundle.
				Controller c = ((EBirthdaysApplication)getApplication()).getController();
				c.setBundle(myBundle);
				RequestData rd = new RequestData(AppConstants.REQ_ADD_CONTACT);
				c.processRequest(rd);
				//checking if contact is there in the database already
				if(c.checkIfContactAlreadyExists() == 0 )
				{
					// Shown only when checkIfContactAlreadyExists returns 0 after the add request.
					Toast.makeText(getApplicationContext(),"Contact updated", Toast.LENGTH_SHORT).show();
				}
				// Closes the screen whatever the check returned.
				EditContact.this.finish();
			}
		});

		// Closes the screen without any of the save steps, so no list is sent and deleteDatabase
		// and writeToFile are not called.
		buttonCancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				EditContact.this.finish();
			}
		});
	}

	/**
	 * Left empty: spinner choices are read from each spinner's selected item when saving instead
	 * of being tracked as they change.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	/**
	 * Left empty for the same reason; a spinner with nothing selected is not handled here.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	//detecting the activity for the camera when a new contact photo is to be taken
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Handles both photo sources. The camera result needs request code CAMERA_REQUEST (0) and
		// RESULT_OK, and its bitmap comes from the "data" extra. The gallery result uses request
		// code 1 and is tested in a separate if.
		if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) 
		{
			// The returned bitmap replaces contact_photo and is shown at once, so the next save
			// passes it to writeToFile.
			contact_photo = (Bitmap) data.getExtras().get("data");
			imageContact.setImageBitmap(contact_photo);

		}

		if (requestCode == 1) 
		{
			if(data != null && resultCode == RESULT_OK)
			{
				Uri selectedImage = data.getData();
				// Asks the MediaStore for the file path column of the picked Uri.
				String[] filePathColumn = {MediaStore.Images.Media.DATA};

				// Get the cursor
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				// Move to first row. A provider may answer with no cursor, no row or no such
				// column; the path then stays null.
				String filePath = null;
				if(cursor != null)
				{
					try
					{
						// getColumnIndex returns -1 when the column is missing, hence the check.
						// The finally block closes the cursor whether or not a row was read.
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						if(cursor.moveToFirst() && columnIndex >= 0)
							filePath = cursor.getString(columnIndex);
					}
					finally
					{
						cursor.close();
					}
				}

				if(contact_photo != null && !contact_photo.isRecycled())
				{
					contact_photo =  null;
				}
				// Read from the Uri where no path was given, scaled down to about 100 dp.
				contact_photo = Utility.decodePickedImage(this, filePath, selectedImage,
						Utility.getPixelValue(this, 100), Utility.getPixelValue(this, 100));
				// Clearing the background resource leaves only the decoded image visible in the
				// photo view.
				imageContact.setBackgroundResource(0);
				imageContact.setImageBitmap(contact_photo);
			}
			else
			{
				// Reached on cancel or when no data came back; contact_photo keeps any earlier
				// photo.
				Log.d("Status:", "Photopicker canceled");
			}
		}

	}

	@Override
	public void onBackPressed() 
	{
		// Back closes the screen like the cancel button, without running the save steps.
		finish();
	}
}

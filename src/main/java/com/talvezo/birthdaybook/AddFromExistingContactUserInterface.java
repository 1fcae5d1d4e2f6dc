/*
 * Shows an editable form for saving a contact whose name, phone numbers, email addresses, postal
 * addresses, birthday and photo arrive in the launching intent's extras. onCreate builds every
 * view in code under a layout from XML: a header with cancel and confirm buttons, then a scrolling
 * column with the photo and name, phone, email and address sections whose rows can be added and
 * removed, and one birthday row with a date picker. Each row is a vertical container holding a
 * horizontal type row (spinner and minus button) followed by the value field, and the confirm
 * handler finds values only by these child positions, so building and reading must change
 * together. On confirm the values go as parallel type and value lists in a Bundle to the
 * application's Controller, and the photo is written through Utility only when the Controller
 * reports the contact as new. The photo can be replaced by a camera or gallery request whose
 * result arrives in onActivityResult.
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
import android.text.InputType;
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

import com.talvezo.birthdaybook.data.RequestData;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Form state is shared through fields between onCreate, the click handlers and onActivityResult:
 * the photo is seeded from the extras in onCreate, may be replaced in onActivityResult, and is
 * written out by the confirm handler.
 */
public class AddFromExistingContactUserInterface extends FragmentActivity implements  OnItemSelectedListener{
	/**
	 * Request code of the gallery pick; onActivityResult tells the gallery result apart from the
	 * camera result by this value.
	 */
	private static final int SELECT_PHOTO = 1;
	/**
	 * Kept as a field because onActivityResult must show the newly taken or picked photo in it
	 * long after onCreate has returned.
	 */
	private ImageView imageContact;
	private Bundle myBundle;
	/**
	 * Name received in the extras; it fills the name label and, since that label is not editable,
	 * it is also the name that gets saved.
	 */
	String name;
	/**
	 * Filled only when the confirm button is pressed, from the text of the name label.
	 */
	private String name_Ct;
	/**
	 * Month, day and year parts of the incoming birthday as strings; they stay null when no
	 * birthday came in, and the year also stays null when the birthday has only two parts.
	 */
	private String fbMonth = null;
	private String fbDay = null;
	private String fbYear=null;
	/**
	 * Raw birthday from the extras with its parts separated by "/", month first; null when the
	 * contact has no birthday.
	 */
	private String bDay;
	/**
	 * Photo shown and saved for the contact; starts as the bitmap from the extras, may be null,
	 * and is replaced by a camera or gallery result.
	 */
	Bitmap contact_photo;
	/**
	 * Never assigned in this class, so as an int field it holds 0; the camera intent is started
	 * with request code 0 and onActivityResult matches it against the same field.
	 */
	int CAMERA_REQUEST;
	/**
	 * Type and value lists that the confirm handler fills in pairs, so index i of a type list
	 * belongs to index i of its value list; they are fields, so each press clears them first.
	 */
	private ArrayList<String> phoneListType=new ArrayList<String>();
	private ArrayList<String> phoneListNumbers=new ArrayList<String>();
	private ArrayList<String> emailListType=new ArrayList<String>();
	private ArrayList<String> emailListAddress=new ArrayList<String>();
	private ArrayList<String> addressListType=new ArrayList<String>();
	private ArrayList<String> addressListAddress=new ArrayList<String>();
	private ArrayList<String> eventListType=new ArrayList<String>();
	private ArrayList<String> eventListDate=new ArrayList<String>();
	/**
	 * Values received from the extras; each element becomes one prefilled, editable row in its
	 * section.
	 */
	private ArrayList<String> contactPhoneNumbers=new ArrayList<String>();
	private ArrayList<String> contactEmailAddress=new ArrayList<String>();
	private ArrayList<String> contactAddress=new ArrayList<String>();
	
	 /**
	  * Builds the whole form in code and wires its handlers; nothing is read back from the views
	  * until the confirm button is pressed.
	  */
	 @Override
	 public void onCreate(final Bundle savedInstanceState) {
		// Fullscreen is set through window flags, and the title bar is dropped before
		// setContentView because Android only accepts window features that are requested before
		// content is added.
		super.onCreate(savedInstanceState);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.add_from_existing_contact);
		// The launching intent must carry extras and the three lists, since the bundle and the
		// lists are dereferenced without checks; an empty list simply yields no prefilled rows.
		myBundle=getIntent().getExtras();
		name= myBundle.getString(AppConstants.ADD_CONTACT);
		contactPhoneNumbers= myBundle.getStringArrayList(AppConstants.ADD_CONTACT_PHONE);
		contactEmailAddress= myBundle.getStringArrayList(AppConstants.ADD_CONTACT_EMAIL);
		contactAddress= myBundle.getStringArrayList(AppConstants.ADD_CONTACT_ADDRESS);
		bDay= myBundle.getString(AppConstants.ADD_CONTACT_EVENT);
		// The photo comes under the key "data"; when it is missing the portrait placeholder is
		// shown instead.
		contact_photo =(Bitmap) myBundle.getParcelable("data");
		// Unlike the logs below, this one is written whether or not logging is enabled.
		Log.d("Birthdays------------------------------","Executing in Ui and Contact bDay is:"+bDay);
		ArrayList<String> bdArray = new ArrayList<String>();
		int iterator=0;
		// Splits the birthday on "/"; for example "12/25/1990" gives the parts 12, 25 and 1990,
		// and "12/25" gives only 12 and 25.
		if(bDay!=null){
			for (String b: bDay.split("/")){
			bdArray.add(iterator, b);
			iterator=iterator+1;
		}
		// The birthday must contain at least a month and a day, otherwise reading the second part
		// throws.
		fbMonth=bdArray.get(0);
		Log.d("Birthdays------------------------------","month:"+bdArray.get(0));		
		fbDay=bdArray.get(1);
		Log.d("Birthdays------------------------------","day:"+bdArray.get(1));
		// A year part is optional; without it the picker later falls back to the current year.
		if(bdArray.size()>2){
			fbYear=bdArray.get(2);
		}
	}
		// These logs only run when the logging switch in the constants is on.
		if(AppConstants.ENABLE_LOG){
			Log.d("Birthdays------------------------------", "Executing in Ui and Contact name is:"+name);
			Log.d("Birthdays------------------------------", "Executing in Ui and Phone Numbers is/are:"+contactPhoneNumbers);
			Log.d("Birthdays------------------------------", "Executing in Ui and Email Address is/are:"+contactEmailAddress);
			Log.d("Birthdays------------------------------", "Executing in Ui and Address is/are:"+contactAddress);
				}			
	// The root container comes from the XML layout; the header row and the scroll area below are
	// both added to it in code.
	final LinearLayout MainLayout=(LinearLayout)findViewById( R.id.mainLayout);
	final RelativeLayout relativeLayout_SubMain =new RelativeLayout(this);
	MainLayout.addView(relativeLayout_SubMain);		
	
	final TextView textViewMain =new TextView(this);
	relativeLayout_SubMain.addView(textViewMain);
	textViewMain.setTextColor(Color.WHITE);
	textViewMain.setTextSize(20);
	textViewMain.setText("Create contact");
	// The title sits at the left edge of the header, with a 10 px left margin.
	RelativeLayout.LayoutParams textView =
			 new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,
			                                  LayoutParams.WRAP_CONTENT);
	textView.setMargins(10,0,0,0);
	textView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	textViewMain.setLayoutParams(textView);

	final ImageButton buttonCancel=new ImageButton(this);
	relativeLayout_SubMain.addView(buttonCancel);
	// An id is given so the confirm button and the header rule can be placed relative to the
	// cancel button through RelativeLayout rules.
	buttonCancel.setId(1);
	RelativeLayout.LayoutParams button_Cancel = new RelativeLayout.LayoutParams( 
			LayoutParams.WRAP_CONTENT,  
			LayoutParams.WRAP_CONTENT); 
	button_Cancel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	buttonCancel.setLayoutParams(button_Cancel);		
	buttonCancel.setBackgroundResource(R.drawable.body_inner_cross);

	final ImageButton buttonCreate=new ImageButton(this);
	relativeLayout_SubMain.addView(buttonCreate);
	RelativeLayout.LayoutParams button_Create = new RelativeLayout.LayoutParams( 
				LayoutParams.WRAP_CONTENT,  
				LayoutParams.WRAP_CONTENT); 
	// Puts the confirm tick directly to the left of the cancel cross, so both sit at the right
	// edge of the header.
	button_Create.addRule(RelativeLayout.LEFT_OF, buttonCancel.getId());
	buttonCreate.setLayoutParams(button_Create);
	buttonCreate.setBackgroundResource(R.drawable.body_inner_tick);

	View ruler = new View(this);  
	ruler.setBackgroundResource(R.drawable.body_inner_2_bottom_line);    
	// A 2 px tall line drawn across the full width under the header buttons.
	RelativeLayout.LayoutParams viewLp = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, 2);
			viewLp.addRule(RelativeLayout.BELOW,buttonCancel.getId());
		ruler.setLayoutParams(viewLp);
		relativeLayout_SubMain.addView(ruler);
		  
		// All form content lives in this scroll view so long contacts with many rows can still be
		// reached; it has a white background and 20 px margins at the sides and top.
		ScrollView scrollLayout_SubMain = new ScrollView(this);
		scrollLayout_SubMain.setBackgroundColor(Color.WHITE);		
		LinearLayout.LayoutParams scrollLayout_SubMainParam = new LinearLayout.LayoutParams(
				  LayoutParams.MATCH_PARENT, 
				  LayoutParams.WRAP_CONTENT);
		scrollLayout_SubMainParam.setMargins(20, 20, 20,0);
		scrollLayout_SubMain.setLayoutParams(scrollLayout_SubMainParam);
		MainLayout.addView(scrollLayout_SubMain);
		
		LinearLayout LinearLayout_SubScrollLayout =new LinearLayout(this);
		// The value 1 is LinearLayout.VERTICAL, so the sections stack top to bottom inside the
		// scroll view.
		LinearLayout_SubScrollLayout.setOrientation(1);
		RelativeLayout.LayoutParams LinearLayoutScrollParam = new RelativeLayout.LayoutParams(
				  LayoutParams.MATCH_PARENT, 
				  LayoutParams.WRAP_CONTENT);
		LinearLayout_SubScrollLayout.setLayoutParams(LinearLayoutScrollParam);
		scrollLayout_SubMain.addView(LinearLayout_SubScrollLayout);
		
		// First row of the form, holding the photo on the left and the name beside it.
		LinearLayout linearSubRel1 = new LinearLayout(this);
		linearSubRel1.setId(3);
		RelativeLayout.LayoutParams linearSubRel1Param = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		linearSubRel1.setOrientation(LinearLayout.HORIZONTAL);
		linearSubRel1.setLayoutParams(linearSubRel1Param);
		LinearLayout_SubScrollLayout.addView(linearSubRel1);
		  
		imageContact=new ImageView(this);
		// Placeholder portrait when no photo was handed in; a real bitmap replaces it otherwise.
		if(contact_photo==null){
		imageContact.setImageResource(R.drawable.body_inner_portrait_edit);
		}
		else{
		imageContact.setImageBitmap(contact_photo);
		}
		// The photo is laid out at a fixed 116 by 98 pixels.
		RelativeLayout.LayoutParams imageContactParam = new RelativeLayout.LayoutParams(116,98);
		imageContactParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageContact.setLayoutParams(imageContactParam);
		
		linearSubRel1.addView(imageContact);
		// Tapping the photo opens a dialog offering the camera, the gallery or cancel; the chosen
		// source reports back through onActivityResult.
		imageContact.setOnClickListener(new OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		// The dialog is built fresh on every tap, including loading its title font from
        		// the assets.
        		final Dialog dialog = new Dialog(v.getContext());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.add_image_dlgbox);
				ImageButton dialogButton =(ImageButton) dialog.findViewById(R.id.dialogButtonAddContact);  
				dialogButton.setBackgroundResource(R.drawable.body_inner_take_a_photo);
				LinearLayout titleLayout_modified = (LinearLayout)dialog.findViewById(R.id.addImageMainLayoutTitle);
				titleLayout_modified.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
				LinearLayout linearLayout_modified = (LinearLayout)dialog.findViewById(R.id.addImageDetailLayout);
				linearLayout_modified.setBackgroundColor(Color.WHITE);
				TextView title=(TextView) dialog.findViewById(R.id.addImageMainTitle);
			    Typeface typeBold = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande Bold_0.ttf");
			    title.setTypeface(typeBold);
			    title.setTextSize(16);
			    // The title colour is stored as a string resource and parsed into a colour value.
			    title.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
			    title.setText(AppConstants.ADD_PHOTO_TITLE);
			    LinearLayout.LayoutParams lparams = new  LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lparams.setMargins(5, 5, 5, 5);
			    dialogButton.setLayoutParams(lparams);
			    dialogButton.setOnClickListener(new OnClickListener() {
                    @Override 
		            public void onClick(View v) {
                    	// Starts the camera with the request code held in CAMERA_REQUEST; the
                    	// dialog is dismissed right after so it is gone when the result comes
                    	// back.
                    	Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    					startActivityForResult(cameraIntent, CAMERA_REQUEST);
    					dialog.dismiss();
                    }
                });
				ImageButton dialogButton2 =(ImageButton) dialog.findViewById(R.id.dialogButtonExistingContact); 
				dialogButton2.setLayoutParams(lparams);
				dialogButton2.setBackgroundResource(R.drawable.body_inner_gallery);
				dialogButton2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Asks for any image content with the gallery request code; the chosen
						// item comes back as a URI in onActivityResult.
						Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
						photoPickerIntent.setType("image/*");
						startActivityForResult(photoPickerIntent, SELECT_PHOTO); 
						dialog.dismiss();
					}
				});
				ImageButton dialogButtonCancel =(ImageButton) dialog.findViewById(R.id.dialogButtonCancel);
				dialogButtonCancel.setLayoutParams(lparams);
				dialogButtonCancel.setBackgroundResource(R.drawable.body_cancel_btn);
				dialogButtonCancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Closing the dialog leaves the current photo unchanged.
						dialog.dismiss();
					}
				});
				dialog.show();
				
        		}
				});
		  
		// The name is shown as a plain label, so it cannot be edited, and the confirm handler
		// reads it back from this view.
		TextView NameText= new TextView(this);
		LinearLayout.LayoutParams nameTextParam = new LinearLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		nameTextParam.setMargins(10,0,10, 0);
		NameText.setText(name);
		NameText.setId(3);
		  
		// The same bold typeface is reused for the name and for each section title below.
		Typeface typeBold = Typeface.createFromAsset(getAssets(),"fonts/Lucida Grande Bold_0.ttf");
		NameText.setTypeface(typeBold);
		NameText.setTextSize(20);
		NameText.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		NameText.setLayoutParams(nameTextParam);
		linearSubRel1.addView(NameText);
		  	  
		View ruler2 = new View(this);  
		// Thin platform divider separating the photo and name row from the phone section.
		ruler2.setBackgroundResource(android.R.drawable.divider_horizontal_dark);    
		RelativeLayout.LayoutParams viewLp2 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 2);
		ruler2.setId(4);
		viewLp2.addRule(RelativeLayout.BELOW,linearSubRel1.getId());
		ruler2.setLayoutParams(viewLp2);
		LinearLayout_SubScrollLayout.addView(ruler2);
		
		
		
		// One params object is shared by every spinner in the phone, email and address rows and by
		// the birthday label, giving them all a width of 250 px and the same margins; it is final
		// so the add handlers can use it.
		final LinearLayout.LayoutParams phoneSpinnerParam = new LinearLayout.LayoutParams(250, LayoutParams.WRAP_CONTENT);	
		phoneSpinnerParam.setMargins(10, 0, 10, 10);
		// Header of the phone section: icon and title on the left, the add button on the right.
		RelativeLayout PhoneLayout1= new RelativeLayout(this);
		RelativeLayout.LayoutParams PhoneLayout1Param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		PhoneLayout1Param.addRule(RelativeLayout.BELOW,ruler2.getId());
		PhoneLayout1.setId(5);
		PhoneLayout1.setLayoutParams(PhoneLayout1Param);
		LinearLayout_SubScrollLayout.addView(PhoneLayout1);
		
		LinearLayout phoneTitle =new LinearLayout(this);
		RelativeLayout.LayoutParams phoneTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		phoneTitle.setOrientation(LinearLayout.HORIZONTAL);
		phoneTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		phoneTitle.setLayoutParams(phoneTitleParam);
		PhoneLayout1.addView(phoneTitle);
		
		ImageView imagePhone = new ImageView(this);
		imagePhone.setImageResource(R.drawable.body_inner_phone);
		LinearLayout.LayoutParams imagePhoneParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		imagePhoneParam.setMargins(10, 5, 10, 5);
		imagePhone.setLayoutParams(imagePhoneParam);
		phoneTitle.addView(imagePhone);
		  	
		TextView textViewPhone =new TextView(this);
		textViewPhone.setText("Phone");
		textViewPhone.setTypeface(typeBold);
		textViewPhone.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textViewPhone.setTextSize(16);
		RelativeLayout.LayoutParams textViewPhoneParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		textViewPhone.setLayoutParams(textViewPhoneParam);
		phoneTitle.addView(textViewPhone);
		  
		// Pressing this button appends a new empty phone row; its handler is attached after the
		// prefilled rows are built.
		final ImageButton addBtnForPhone = new ImageButton(this);
		addBtnForPhone.setBackgroundResource(R.drawable.body_inner_add);
		RelativeLayout.LayoutParams dynammicButtonPhoneParam = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		dynammicButtonPhoneParam.setMargins(0, 5, 10, 0);
		dynammicButtonPhoneParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addBtnForPhone.setLayoutParams(dynammicButtonPhoneParam);
		PhoneLayout1.addView(addBtnForPhone);
		  
		// Wrapper between the scroll column and the phone root layout.
		LinearLayout phoneMainLayout =new LinearLayout(this);
		phoneMainLayout.setId(10);
		RelativeLayout.LayoutParams phoneMainLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
                LayoutParams.WRAP_CONTENT);
		phoneMainLayoutParams.addRule(RelativeLayout.BELOW, PhoneLayout1.getId());
		phoneMainLayout.setLayoutParams(phoneMainLayoutParams);
		phoneMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(phoneMainLayout);
		
		// Every direct child of this layout is one phone row; the confirm handler counts and walks
		// these children, so removing a row here removes it from what gets saved.
		final LinearLayout phoneRootLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams phoneLayoutParam2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		phoneRootLayout.setOrientation(LinearLayout.VERTICAL);	
		phoneRootLayout.setLayoutParams(phoneLayoutParam2);
		phoneMainLayout.addView(phoneRootLayout);		
	// One row per incoming number, in list order.
	for(int i=0;i<contactPhoneNumbers.size();i++)
	{
		LinearLayout phoneTypeLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams phoneTypeLayoutParam3 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		phoneTypeLayout.setOrientation(LinearLayout.HORIZONTAL);	
		phoneTypeLayout.setLayoutParams(phoneTypeLayoutParam3);
		  		
		final LinearLayout phoneDetailLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams phoneLayoutParam4 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		phoneDetailLayout.setOrientation(LinearLayout.VERTICAL);	
		phoneDetailLayout.setLayoutParams(phoneLayoutParam4);
		// The row container is added to the root before it is filled; the order in which its own
		// children are added is what the confirm handler relies on.
		phoneRootLayout.addView(phoneDetailLayout);
		
		// The type row must be child 0 of the row container and the number field child 1.
		phoneDetailLayout.addView(phoneTypeLayout);
		// The spinner must be child 0 of the type row, since the confirm handler reads the type
		// from that position.
		final Spinner phoneSpinner = new Spinner(this);
		phoneSpinner.setLayoutParams(phoneSpinnerParam);
		phoneSpinner.setBackgroundResource(R.drawable.dropdown);
		phoneTypeLayout.addView(phoneSpinner);
		
		// Choices come from the phone_list array resource; the spinner starts on its first entry,
		// because the contact's original phone types are not passed in.
		ArrayAdapter<CharSequence> adapter_phone = ArrayAdapter.createFromResource(
                this, R.array.phone_list, android.R.layout.simple_spinner_item);        
        adapter_phone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);           
        phoneSpinner.setAdapter(adapter_phone);
           
		 final ImageButton delBtnForPhone = new ImageButton(this);
		 delBtnForPhone.setBackgroundResource(R.drawable.body_inner_minus);
		 RelativeLayout.LayoutParams dynammicButtonPhoneDelParam = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		 dynammicButtonPhoneDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 delBtnForPhone.setLayoutParams(dynammicButtonPhoneDelParam);
		 // The minus button sits after the spinner in the same type row.
		 phoneTypeLayout.addView(delBtnForPhone);
          		  
		 final EditText phoneText= new EditText(this);
		 // The field is prefilled with the incoming number and stays editable.
		 phoneText.setText(contactPhoneNumbers.get(i));
		 LinearLayout.LayoutParams phoneTextParam = new LinearLayout.LayoutParams(310, 
				 LayoutParams.WRAP_CONTENT);
		phoneTextParam.setMargins(10, 0, 10, 10);
		phoneText.setBackgroundResource(R.drawable.textview_bkgrnd);
		// Phone input type brings up the phone keypad.
		phoneText.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneText.setLayoutParams(phoneTextParam);
		phoneDetailLayout.addView(phoneText);
		
		 
		
		// Removing the whole row container drops both its spinner and its field from the root
		// layout, so the confirm handler no longer sees the entry.
		delBtnForPhone.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){			
			phoneRootLayout.removeView(phoneDetailLayout);
		               }
		});
	}
		/*add_btn action*/
		addBtnForPhone.setOnClickListener(new OnClickListener() {
			@Override
	    	public void onClick(final View v) {
				final LinearLayout phoneTypeLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams phoneLayoutParam3 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
				phoneTypeLayout.setOrientation(LinearLayout.HORIZONTAL);	
				phoneTypeLayout.setLayoutParams(phoneLayoutParam3);
				
				final LinearLayout phoneDetailLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams phoneLayoutParam4 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
				phoneDetailLayout.setOrientation(LinearLayout.VERTICAL);	
				phoneDetailLayout.setLayoutParams(phoneLayoutParam4);
				phoneRootLayout.addView(phoneDetailLayout);
				
				phoneDetailLayout.addView(phoneTypeLayout);
				final Spinner phoneSpinner = new Spinner(v.getContext());
				phoneSpinner.setLayoutParams(phoneSpinnerParam);
				phoneSpinner.setBackgroundResource(R.drawable.dropdown);
				phoneTypeLayout.addView(phoneSpinner);
				ArrayAdapter<CharSequence> adapter_phone = ArrayAdapter.createFromResource(
		                v.getContext(), R.array.phone_list, android.R.layout.simple_spinner_item);
		        adapter_phone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);           
		        phoneSpinner.setAdapter(adapter_phone);
		        // The selection listener does nothing; the chosen type is only read when the form
		        // is confirmed.
		        phoneSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
		        });
		           
				 final ImageButton delBtnForPhone = new ImageButton(v.getContext());
				 delBtnForPhone.setBackgroundResource(R.drawable.body_inner_minus);
				 RelativeLayout.LayoutParams dynammicButtonPhoneDelParam = new RelativeLayout.LayoutParams(
						  LayoutParams.WRAP_CONTENT, 
						  LayoutParams.WRAP_CONTENT);
				 dynammicButtonPhoneDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				 delBtnForPhone.setLayoutParams(dynammicButtonPhoneDelParam);
				 phoneTypeLayout.addView(delBtnForPhone);
		          		  
				 final EditText phoneText= new EditText(v.getContext());
				 LinearLayout.LayoutParams phoneTextParam = new LinearLayout.LayoutParams(310, 
						 LayoutParams.WRAP_CONTENT);
				phoneTextParam.setMargins(10, 0, 10, 10);
				phoneText.setInputType(InputType.TYPE_CLASS_PHONE);
				phoneText.setBackgroundResource(R.drawable.textview_bkgrnd);
				// New rows start empty with a hint instead of a value.
				phoneText.setHint("Phone Number");
				phoneText.setLayoutParams(phoneTextParam);
				phoneDetailLayout.addView(phoneText);
				
				 
				// A tap on the field clears its hint; it is not restored if the field is left
				// empty.
				phoneText.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v){
						phoneText.setHint("");
					}
				});
				// Same removal as for prefilled rows: the whole row container leaves the root
				// layout.
				delBtnForPhone.setOnClickListener(new OnClickListener(){
					@Override
		    		public void onClick(View v){
						phoneRootLayout.removeView(phoneDetailLayout);			
		               }
				});	
	                }  
	   });
		  
		// Two lines close the phone section: a thin platform divider and then the app's own bottom
		// line.
		View rulerz = new View(this);
		rulerz.setBackgroundResource(android.R.drawable.divider_horizontal_dark);
		RelativeLayout.LayoutParams viewLpz = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		rulerz.setLayoutParams(viewLpz);
		LinearLayout_SubScrollLayout.addView(rulerz);
		
		View ruler3 = new View(this);  
		ruler3.setBackgroundResource(R.drawable.body_inner_2_bottom_line);    
		RelativeLayout.LayoutParams viewLp3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);         	       
		ruler3.setLayoutParams(viewLp3);
		LinearLayout_SubScrollLayout.addView(ruler3);
		  
		/*EMAIL Layout*/
		
		final LinearLayout.LayoutParams emailParam = new LinearLayout.LayoutParams(310, LayoutParams.WRAP_CONTENT);
		emailParam.setMargins(10, 0, 10, 10);
		// Header of the email section, built like the phone header.
		RelativeLayout EmailLayout1= new RelativeLayout(this);
		RelativeLayout.LayoutParams EmailLayout1Param = new RelativeLayout.LayoutParams(
				 LayoutParams.WRAP_CONTENT, 
				 LayoutParams.WRAP_CONTENT);
		PhoneLayout1.setId(5);
		EmailLayout1.setLayoutParams(EmailLayout1Param);
		LinearLayout_SubScrollLayout.addView(EmailLayout1);
		  
		LinearLayout emailTitle =new LinearLayout(this);
		RelativeLayout.LayoutParams emailTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		emailTitle.setOrientation(LinearLayout.HORIZONTAL);
		emailTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		emailTitle.setLayoutParams(emailTitleParam);
		EmailLayout1.addView(emailTitle);
		
		ImageView imageEmail= new ImageView(this);
		imageEmail.setImageResource(R.drawable.body_inner_email_message);
		LinearLayout.LayoutParams imageEmailParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		imageEmailParam.setMargins(10, 5, 10, 5);
		imageEmail.setLayoutParams(imageEmailParam);
		emailTitle.addView(imageEmail);
		  
		TextView textViewEmail =new TextView(this);
		textViewEmail.setText("Email");
		textViewEmail.setTypeface(typeBold);
		textViewEmail.setTextSize(16);
		textViewEmail.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		RelativeLayout.LayoutParams textViewEmailParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		textViewEmailParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The title is added to the horizontal title layout, so it sits to the right of the email
		// icon.
		emailTitle.addView(textViewEmail);
		
		
		ImageButton dynammicButtonEmail =new ImageButton(this);
		dynammicButtonEmail.setBackgroundResource(R.drawable.body_inner_add);
		// Reuses the phone add button's params, which places this add button at the right edge of
		// the header too.
		dynammicButtonEmail.setLayoutParams(dynammicButtonPhoneParam);
		EmailLayout1.addView(dynammicButtonEmail);
				
		LinearLayout emailMainLayout =new LinearLayout(this);
		RelativeLayout.LayoutParams emailMainLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
                LayoutParams.WRAP_CONTENT);
		emailMainLayout.setLayoutParams(emailMainLayoutParams);
		emailMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(emailMainLayout);
		  
		// Every direct child of this layout is one email row, read back by position on confirm.
		final LinearLayout emailRootLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams emailLayoutParam2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		emailRootLayout.setOrientation(LinearLayout.VERTICAL);	
		emailRootLayout.setLayoutParams(emailLayoutParam2);
		emailMainLayout.addView(emailRootLayout);	
	// One prefilled row per incoming address, with the same structure as the phone rows.
	for(int i=0; i<contactEmailAddress.size();i++)
	{
		LinearLayout emailTypeLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams emailLayoutParam3 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		emailTypeLayout.setOrientation(LinearLayout.HORIZONTAL);	
		emailTypeLayout.setLayoutParams(emailLayoutParam3);
		  		
	    final LinearLayout emailDetailLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams emailLayoutParam4 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		emailDetailLayout.setOrientation(LinearLayout.VERTICAL);	
		emailDetailLayout.setLayoutParams(emailLayoutParam4);
		emailRootLayout.addView(emailDetailLayout);
		  
		emailDetailLayout.addView(emailTypeLayout);
		// The email spinner takes the shared 250 px params; choices come from the email_list array
		// and start on the first entry.
		Spinner emailSpinner = new Spinner(this);
		emailSpinner.setLayoutParams(phoneSpinnerParam);
		emailSpinner.setBackgroundResource(R.drawable.dropdown);
		emailTypeLayout.addView(emailSpinner);
		
		ArrayAdapter<CharSequence> adapter_email = ArrayAdapter.createFromResource(
                this, R.array.email_list, android.R.layout.simple_spinner_item);        
        adapter_email.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);           
        emailSpinner.setAdapter(adapter_email);
           
		 final ImageButton dynammicButtonemailDel =  new ImageButton(this);
		 dynammicButtonemailDel.setBackgroundResource(R.drawable.body_inner_minus);
		 RelativeLayout.LayoutParams dynammicButtonemailDelParam = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		 dynammicButtonemailDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 dynammicButtonemailDel.setLayoutParams(dynammicButtonemailDelParam);
		 emailTypeLayout.addView(dynammicButtonemailDel);
		  
		 final EditText emailText= new EditText(this);
		 RelativeLayout.LayoutParams emailTextParam = new RelativeLayout.LayoutParams(250, 
				 LayoutParams.WRAP_CONTENT);
		 emailText.setBackgroundResource(R.drawable.textview_bkgrnd);
		 emailText.setInputType(0x00000021);
		 emailTextParam.addRule(RelativeLayout.BELOW,emailSpinner.getId());
		 // Prefills the field with the incoming email address.
		 emailText.setText(contactEmailAddress.get(i));
		 // The field is laid out by the shared emailParam.
		 emailText.setLayoutParams(emailParam);
		 emailDetailLayout.addView(emailText);
		   
		 
		  // Removes this email row so it is left out on confirm.
		  dynammicButtonemailDel.setOnClickListener(new OnClickListener(){
			    	@Override
			    	public void onClick(View v){			
					emailRootLayout.removeView(emailDetailLayout);
				    }
			  });
		  }
		
	
		// Appends an empty email row built like the prefilled ones, with a hint in place of a
		// value.
		dynammicButtonEmail.setOnClickListener(new OnClickListener() {
			@Override
	    	public void onClick(View v) {
				LinearLayout emailTypeLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams emailLayoutParam3 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
				emailTypeLayout.setOrientation(LinearLayout.HORIZONTAL);	
				emailTypeLayout.setLayoutParams(emailLayoutParam3);
				
				final LinearLayout emailDetailLayout = new LinearLayout(v.getContext());
				RelativeLayout.LayoutParams emailLayoutParam4 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
				emailDetailLayout.setOrientation(LinearLayout.VERTICAL);	
				emailDetailLayout.setLayoutParams(emailLayoutParam4);
				emailRootLayout.addView(emailDetailLayout);
				
				emailDetailLayout.addView(emailTypeLayout);
				Spinner emailSpinner = new Spinner(v.getContext());
				emailSpinner.setLayoutParams(phoneSpinnerParam);
				emailSpinner.setBackgroundResource(R.drawable.dropdown);
				emailTypeLayout.addView(emailSpinner);
				
				ArrayAdapter<CharSequence> adapter_email = ArrayAdapter.createFromResource(
		                v.getContext(), R.array.email_list, android.R.layout.simple_spinner_item);        
		        adapter_email.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);           
		        emailSpinner.setAdapter(adapter_email);
		           
				 final ImageButton dynammicButtonemailDel = new ImageButton(v.getContext());
				 dynammicButtonemailDel.setBackgroundResource(R.drawable.body_inner_minus);
				 RelativeLayout.LayoutParams dynammicButtonemailDelParam = new RelativeLayout.LayoutParams(
						  LayoutParams.WRAP_CONTENT, 
						  LayoutParams.WRAP_CONTENT);
				 dynammicButtonemailDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				 dynammicButtonemailDel.setLayoutParams(dynammicButtonemailDelParam);
				 emailTypeLayout.addView(dynammicButtonemailDel);
				  
				 final EditText emailText= new EditText(v.getContext());
				 RelativeLayout.LayoutParams emailTextParam = new RelativeLayout.LayoutParams(250, 
						 LayoutParams.WRAP_CONTENT);
				 emailText.setBackgroundResource(R.drawable.textview_bkgrnd);
				 emailTextParam.addRule(RelativeLayout.BELOW,emailSpinner.getId());
				 emailText.setHint("Email Address");
				 emailText.setInputType(0x00000021);
				 emailText.setLayoutParams(emailParam);
				 emailDetailLayout.addView(emailText);
				 // A tap clears the hint; typing works regardless.
				 emailText.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v){
							emailText.setHint("");
						}
					  });
				 // Removes this added email row from the email root layout.
				 dynammicButtonemailDel.setOnClickListener(new OnClickListener(){
					    	@Override
					    	public void onClick(View v){			
							emailRootLayout.removeView(emailDetailLayout);
						    }
					  });	
				  }
		   });
		  
		// Bottom line closing the email section.
		View ruler4 = new View(this);  
		ruler4.setBackgroundResource(R.drawable.body_inner_2_bottom_line);    
		RelativeLayout.LayoutParams viewLp4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		ruler4.setLayoutParams(viewLp4);
		LinearLayout_SubScrollLayout.addView(ruler4);
				
		/*Address layout*/
		RelativeLayout addressLayout1= new RelativeLayout(this);
		  RelativeLayout.LayoutParams addressLayout1Param = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		  addressLayout1.setId(5);
		  addressLayout1.setLayoutParams(addressLayout1Param);
		  LinearLayout_SubScrollLayout.addView(addressLayout1);
		  
		  LinearLayout addressTitle =new LinearLayout(this);
		  RelativeLayout.LayoutParams addressTitleParam = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		  addressTitle.setOrientation(LinearLayout.HORIZONTAL);
		  addressTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		  addressTitle.setLayoutParams(addressTitleParam);
		  addressLayout1.addView(addressTitle);
		  
		  ImageView imageAddress= new ImageView(this);
		  imageAddress.setImageResource(R.drawable.body_inner_address);
		  LinearLayout.LayoutParams imageAddressParam = new LinearLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		  imageAddressParam.setMargins(10, 5, 10, 5);
		  imageAddress.setLayoutParams(imageAddressParam);
		  addressTitle.addView(imageAddress);
		  
		  TextView textViewAddress =new TextView(this);
		  textViewAddress.setTypeface(typeBold);
		  textViewAddress.setTextSize(16);
		  textViewAddress.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		  textViewAddress.setText("Address");
		  RelativeLayout.LayoutParams textViewAddressParam = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		  textViewAddressParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		  addressTitle.addView(textViewAddress);
		  
		  ImageButton dynammicButtonAddress= new ImageButton(this);
		  dynammicButtonAddress.setBackgroundResource(R.drawable.body_inner_add);
		  // The address add button also reuses the phone add button's right-aligned params.
		  dynammicButtonAddress.setLayoutParams(dynammicButtonPhoneParam);
		  addressLayout1.addView(dynammicButtonAddress);
		  
		  LinearLayout addressMainLayout =new LinearLayout(this);
		  RelativeLayout.LayoutParams addressMainLayoutParams = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
                  LayoutParams.WRAP_CONTENT);
		  addressMainLayout.setLayoutParams(addressMainLayoutParams);
		  addressMainLayout.setOrientation(LinearLayout.VERTICAL);
		  LinearLayout_SubScrollLayout.addView(addressMainLayout);
		  
		  // Every direct child of this layout is one address row, read back by position on
		  // confirm.
		  final LinearLayout addressRootLayout = new LinearLayout(this);
		  RelativeLayout.LayoutParams addressLayoutParam2 = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		  addressRootLayout.setOrientation(LinearLayout.VERTICAL);	
		  addressRootLayout.setLayoutParams(addressLayoutParam2);
		  addressMainLayout.addView(addressRootLayout);	
	// One prefilled row per incoming postal address; no input type is set, so these fields take
	// plain text.
	for(int i=0;i<contactAddress.size();i++)
	{
		  LinearLayout addressTypeLayout = new LinearLayout(this);
		  RelativeLayout.LayoutParams addressLayoutParam3 = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		  addressTypeLayout.setOrientation(LinearLayout.HORIZONTAL);	
		  addressTypeLayout.setLayoutParams(addressLayoutParam3);
		  		
		  final LinearLayout addressDetailLayout = new LinearLayout(this);
		  RelativeLayout.LayoutParams addressLayoutParam4 = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		  addressDetailLayout.setOrientation(LinearLayout.VERTICAL);	
		  addressDetailLayout.setLayoutParams(addressLayoutParam4);
		  addressRootLayout.addView(addressDetailLayout);
		  addressDetailLayout.addView(addressTypeLayout);
		  
		  Spinner addressSpinner = new Spinner(this);
		  addressSpinner.setLayoutParams(phoneSpinnerParam);
		  addressSpinner.setBackgroundResource(R.drawable.dropdown);
		  addressTypeLayout.addView(addressSpinner);
		  
		  ArrayAdapter<CharSequence> adapter_address = ArrayAdapter.createFromResource(
	                this, R.array.address_list, android.R.layout.simple_spinner_item);        
	      adapter_address.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);           
	      // Choices come from the address_list array; the spinner starts on its first entry.
	      addressSpinner.setAdapter(adapter_address);
	           
		  final ImageButton dynammicButtonAddressDel = new ImageButton(this);
		  dynammicButtonAddressDel.setBackgroundResource(R.drawable.body_inner_minus);
		  RelativeLayout.LayoutParams dynammicButtonAddressDelParam = new RelativeLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		  dynammicButtonAddressDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		  dynammicButtonAddressDel.setLayoutParams(dynammicButtonAddressDelParam);
		  addressTypeLayout.addView(dynammicButtonAddressDel);
		  
		  final EditText addressText =new EditText(this);
		  RelativeLayout.LayoutParams addressTextParam = new RelativeLayout.LayoutParams(250, 
				  LayoutParams.WRAP_CONTENT);
		  addressTextParam.addRule(RelativeLayout.BELOW,addressSpinner.getId());
		  addressText.setBackgroundResource(R.drawable.textview_bkgrnd);
		  // Prefills the field with the incoming address.
		  addressText.setText(contactAddress.get(i));
		  addressText.setLayoutParams(emailParam);
		  addressDetailLayout.addView(addressText);
		  
		  // Removes this address row so it is left out on confirm.
		  dynammicButtonAddressDel.setOnClickListener(new OnClickListener(){
			    	@Override
			    	public void onClick(View v){			
						addressRootLayout.removeView(addressDetailLayout);			
		               }
		  });  
	}
		  
		  // Appends an empty address row built like the prefilled ones.
		  dynammicButtonAddress.setOnClickListener(new OnClickListener() {
		     	@Override
		     	public void onClick(View v) {
		     		LinearLayout addressTypeLayout = new LinearLayout(v.getContext());
				  RelativeLayout.LayoutParams addressLayoutParam3 = new RelativeLayout.LayoutParams(
						  LayoutParams.WRAP_CONTENT, 
						  LayoutParams.WRAP_CONTENT);
				  addressTypeLayout.setOrientation(LinearLayout.HORIZONTAL);	
				  addressTypeLayout.setLayoutParams(addressLayoutParam3);
				  		
				  final LinearLayout addressDetailLayout = new LinearLayout(v.getContext());
				  RelativeLayout.LayoutParams addressLayoutParam4 = new RelativeLayout.LayoutParams(
						  LayoutParams.WRAP_CONTENT, 
						  LayoutParams.WRAP_CONTENT);
				  addressDetailLayout.setOrientation(LinearLayout.VERTICAL);	
				  addressDetailLayout.setLayoutParams(addressLayoutParam4);
				  addressRootLayout.addView(addressDetailLayout);
				  addressDetailLayout.addView(addressTypeLayout);
				  
				  Spinner addressSpinner = new Spinner(v.getContext());
				  addressSpinner.setLayoutParams(phoneSpinnerParam);
				  addressSpinner.setBackgroundResource(R.drawable.dropdown);
				  addressTypeLayout.addView(addressSpinner);
				  
				  ArrayAdapter<CharSequence> adapter_address = ArrayAdapter.createFromResource(
			                v.getContext(), R.array.address_list, android.R.layout.simple_spinner_item);        
			            adapter_address.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);           
			           addressSpinner.setAdapter(adapter_address);
			           
				  final ImageButton dynammicButtonAddressDel = new ImageButton(v.getContext());
				  dynammicButtonAddressDel.setBackgroundResource(R.drawable.body_inner_minus);
				  RelativeLayout.LayoutParams dynammicButtonAddressDelParam = new RelativeLayout.LayoutParams(
						  LayoutParams.WRAP_CONTENT, 
						  LayoutParams.WRAP_CONTENT);
				  dynammicButtonAddressDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				  dynammicButtonAddressDel.setLayoutParams(dynammicButtonAddressDelParam);
				  addressTypeLayout.addView(dynammicButtonAddressDel);
				  
				  final EditText addressText =new EditText(v.getContext());
				  RelativeLayout.LayoutParams addressTextParam = new RelativeLayout.LayoutParams(250, 
						  LayoutParams.WRAP_CONTENT);
				  addressTextParam.addRule(RelativeLayout.BELOW,addressSpinner.getId());
				  // New address rows show a hint that clears on the first tap.
				  addressText.setHint("Address");
				  addressText.setBackgroundResource(R.drawable.textview_bkgrnd);
				  addressText.setLayoutParams(emailParam);
				  addressDetailLayout.addView(addressText);
				  addressText.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v){
							addressText.setHint("");
						}
					  });
		     		dynammicButtonAddressDel.setOnClickListener(new OnClickListener(){
					    	@Override
					    	public void onClick(View v){			
								// Removes this added address row from the address root layout.
								addressRootLayout.removeView(addressDetailLayout);			
				               }
				  });   
		  }
		  });
		  
		// Bottom line closing the address section.
		View ruler5 = new View(this);  
		ruler5.setBackgroundResource(R.drawable.body_inner_2_bottom_line);    
		RelativeLayout.LayoutParams viewLp5 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		      	       
		ruler5.setLayoutParams(viewLp5);
		LinearLayout_SubScrollLayout.addView(ruler5);

		/*EVENT Layout*/
		
		RelativeLayout eventLayout1= new RelativeLayout(this);
		RelativeLayout.LayoutParams eventLayout1Param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		eventLayout1.setId(5);
		eventLayout1.setLayoutParams(eventLayout1Param);
		LinearLayout_SubScrollLayout.addView(eventLayout1);
		  
		LinearLayout eventTitle =new LinearLayout(this);
		RelativeLayout.LayoutParams eventTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		eventTitle.setOrientation(LinearLayout.HORIZONTAL);
		eventTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		eventTitle.setLayoutParams(eventTitleParam);
		eventLayout1.addView(eventTitle);
		  
		ImageView imageEvent= new ImageView(this);
		imageEvent.setImageResource(R.drawable.body_inner_birthday);
		LinearLayout.LayoutParams imageEventParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		imageEventParam.setMargins(10, 5, 10, 5);
		imageEvent.setLayoutParams(imageEventParam);
		eventTitle.addView(imageEvent);
		  
		//Add Event
		TextView textViewEvent =new TextView(this);
		textViewEvent.setTypeface(typeBold);
		textViewEvent.setTextSize(16);
		textViewEvent.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textViewEvent.setText("Event");
		RelativeLayout.LayoutParams textViewEventParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		textViewEventParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		eventTitle.addView(textViewEvent);
		  
		LinearLayout eventMainLayout =new LinearLayout(this);
		RelativeLayout.LayoutParams eventMainLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 
                LayoutParams.WRAP_CONTENT);
		eventMainLayout.setLayoutParams(eventMainLayoutParams);
		eventMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(eventMainLayout);
		  
		// Root of the single event row; the confirm handler reads events from its children in the
		// same way as the other sections.
		LinearLayout eventRootLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams eventLayoutParam2 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
		eventRootLayout.setOrientation(LinearLayout.VERTICAL);	
		eventRootLayout.setLayoutParams(addressLayoutParam2);
		eventRootLayout.setLayoutParams(eventLayoutParam2);
		eventMainLayout.addView(eventRootLayout);	
			  
		// The event type row holds only the fixed "Birthday" label, in the position where other
		// sections keep their spinner.
		LinearLayout eventTypeLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams eventLayoutParam3 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
		eventTypeLayout.setOrientation(LinearLayout.HORIZONTAL);	
		eventTypeLayout.setLayoutParams(eventLayoutParam3);
		  		
		LinearLayout eventDetailLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams eventLayoutParam4 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
		eventDetailLayout.setOrientation(LinearLayout.VERTICAL);	
		eventDetailLayout.setLayoutParams(eventLayoutParam4);
		eventRootLayout.addView(eventDetailLayout);
		  
		eventDetailLayout.addView(eventTypeLayout);
	  
		// The label's text is read back on confirm and saved as the event type.
		TextView birthday =new TextView(this);
		birthday.setTypeface(typeBold);
		birthday.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		birthday.setTextSize(30);
		birthday.setText("Birthday");
		// The label takes the shared spinner params, so it lines up with the spinners above.
		birthday.setLayoutParams(phoneSpinnerParam);
		eventTypeLayout.addView(birthday);
		  
		// The date picker is child 1 of the event row container, where the confirm handler expects
		// it.
		DatePicker eventText= new DatePicker(this);
		LinearLayout.LayoutParams eventTextParam = new LinearLayout.LayoutParams(
				  LayoutParams.WRAP_CONTENT, 
				  LayoutParams.WRAP_CONTENT);
		eventTextParam.setMargins(10,0,0, 0);
		eventText.setLayoutParams(eventTextParam);	
		
		//Checking If bDay of contact is null.
		int monthfrmFB = 0;
		int dayfrmFB = 0;
		Calendar current_Day = Calendar.getInstance();
		int yearfrmFB = current_Day.get(Calendar.YEAR);
		//Month
		if(fbMonth!=null){
		monthfrmFB= Integer.parseInt(fbMonth);}
		//Day
		if(fbDay!=null){
		dayfrmFB = Integer.parseInt(fbDay);}
		//Year
		if(fbYear!=null){
		yearfrmFB = Integer.parseInt(fbYear);}
		// With no incoming birthday the picker keeps its own starting date. DatePicker counts
		// months from 0, so the stored month is lowered by the constant; for "12/25/1990" the call
		// is updateDate(1990, 12 minus that constant, 25).
		if(bDay!=null){
			eventText.updateDate(yearfrmFB, monthfrmFB-AppConstants.MONTH_INCREMENT, dayfrmFB);
			}
				
		eventDetailLayout.addView(eventText);
		// Bottom line closing the event section and the form.
		View ruler6 = new View(this);  
		ruler6.setBackgroundResource(R.drawable.body_inner_2_bottom_line);    
		RelativeLayout.LayoutParams viewLp6 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		      	       
		ruler6.setLayoutParams(viewLp6);
		LinearLayout_SubScrollLayout.addView(ruler6);

		  
		 // Reads every remaining row back from the view tree, packs the values into a Bundle for
		 // the Controller, saves the photo when the contact is new and closes the screen.
		 buttonCreate.setOnClickListener(new OnClickListener() {
			@Override
	    	public void onClick(View v) {
				// The label is not editable, so this is the name from the extras.
				name_Ct = NameText.getText().toString();
				//resetting all ArrayList before using
				phoneListType.removeAll(phoneListType);
				phoneListNumbers.removeAll(phoneListNumbers);
				emailListType.removeAll(emailListType);
				emailListAddress.removeAll(emailListAddress);
				addressListType.removeAll(addressListType);
				addressListAddress.removeAll(addressListAddress);
				eventListType.removeAll(eventListType);
				eventListDate.removeAll(eventListDate);
				
				//Check for the number of phone Layouts Added Dynamically
				int childsofPhoneRootLayout = phoneRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG){
				Log.d("Birthdays------------------------------", "The number of phone numbers are :"+childsofPhoneRootLayout);
				}
				// For two rows set to the first and second phone types with numbers "555" and
				// "777", the lists become those two types and ["555", "777"], paired by index.
				for (int i = 0; i <childsofPhoneRootLayout;i++){
					LinearLayout phoneDetailLayout = (LinearLayout)phoneRootLayout.getChildAt(i);
					int childphoneDetailLayout = phoneDetailLayout.getChildCount();
					
			   		// The type row is always child 0 of a row container, as both the prefilled
			   		// loop and the add handler build it.
			   		LinearLayout phoneTypeLayout =(LinearLayout)phoneDetailLayout.getChildAt(0);
			   		int childphoneTypeLayout = phoneTypeLayout.getChildCount();
					
					final Spinner phoneSpinner =(Spinner)phoneTypeLayout.getChildAt(0);					
					// The spinner always has a selection here, since it starts on the first entry
					// of its array.
					phoneListType.add(phoneSpinner.getSelectedItem().toString());
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "//////////////////////Phone Spinner Returned Type : "+String.valueOf(phoneListType));
					}
										
					// The field is child 1 of the row container; an empty field still adds an
					// empty string, so blank rows are saved as blank entries.
					final EditText phoneText =(EditText)phoneDetailLayout.getChildAt(1);
					phoneListNumbers.add(phoneText.getText().toString());
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "Phone Text Returned Numbers : "+String.valueOf(phoneListNumbers));
					}
					
				}
				//Check for the number of email Layouts Added Dynamically
				int childsofEmailLayout2 = emailRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG){
				Log.d("Birthdays------------------------------", "The number of email addresses are :"+childsofEmailLayout2);
				}
				int childsofEmailRootLayout = emailRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG){
				Log.d("Birthdays------------------------------", "The number of email addresses are :"+childsofEmailRootLayout);
				}
				for (int i = 0; i <childsofEmailRootLayout;i++){
					LinearLayout emailDetailLayout = (LinearLayout)emailRootLayout.getChildAt(i);
					int childsofEmailDetailLayout = emailDetailLayout.getChildCount();
					
			   		LinearLayout emailTypeLayout =(LinearLayout)emailDetailLayout.getChildAt(0);
			   		int childsofEmailTypeLayout = emailTypeLayout.getChildCount();
					
			   		final Spinner emailSpinner =(Spinner) emailTypeLayout.getChildAt(0);
					emailListType.add(emailSpinner.getSelectedItem().toString());
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "//////////////////////Email Spinner Returned Type : "+String.valueOf(emailListType));
					}
					
					final EditText emailText = (EditText) emailDetailLayout.getChildAt(1);
					emailListAddress.add(emailText.getText().toString());
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "Email Text Returned Numbers : "+String.valueOf(emailListAddress));
					}
				}
				//Check for the number of address Layouts Added Dynamically
				int childsofAddressLayout2 = addressRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG){
				Log.d("Birthdays------------------------------", "The number of addresses are :"+childsofAddressLayout2);
				}
				int childsOfAddressRootLayout = addressRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG){
				Log.d("Birthdays------------------------------", "The number of addresses are :"+childsOfAddressRootLayout);
				}
				
				// Address rows follow the same pattern, filling the address type and value lists
				// in pairs.
				for (int i = 0; i <childsOfAddressRootLayout;i++){
					LinearLayout addressDetailLayout = (LinearLayout)addressRootLayout.getChildAt(i);
					int childsofAddressDetailLayout = addressDetailLayout.getChildCount();
						
			   		LinearLayout addressTypeLayout =(LinearLayout)addressDetailLayout.getChildAt(0);
			   		int childsofAddressTypeLayout = addressTypeLayout.getChildCount();
					
			   		final Spinner addressSpinner = (Spinner)addressTypeLayout.getChildAt(0);
					addressListType.add(addressSpinner.getSelectedItem().toString());
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "//////////////////////Address Spinner Returned Type : "+String.valueOf(addressListType));
					}
								
					final EditText addressText = (EditText) addressDetailLayout.getChildAt(1);
					addressListAddress.add(addressText.getText().toString());
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "Address Text Returned Numbers : "+String.valueOf(addressListAddress));
					}
														
				}
				
			  //Check for the number of Event Layouts
				int childsofEventLayout2 = eventRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG){
				Log.d("Birthdays------------------------------", "The number of events are :"+childsofEventLayout2);
				}
			  
				int childsOfEventRootLayout = eventRootLayout.getChildCount();
				if(AppConstants.ENABLE_LOG){
				Log.d("Birthdays------------------------------", "The number of events are :"+childsOfEventRootLayout);
				}
				for (int i = 0; i <childsOfEventRootLayout;i++){
					LinearLayout eventDetailLayout = (LinearLayout)eventRootLayout.getChildAt(i);
					int childsofEventDetailLayout = eventDetailLayout.getChildCount();
							
			   		LinearLayout eventTypeLayout =(LinearLayout)eventDetailLayout.getChildAt(0);
			   		int childsofEventTypeLayout = eventTypeLayout.getChildCount();
					
			   		// Where the other sections keep a spinner, the event row keeps the "Birthday"
			   		// label, whose text becomes the event type.
			   		final TextView birthday = (TextView)eventTypeLayout.getChildAt(0);
					eventListType.add(birthday.getText().toString());
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "//////////////////////Event Spinner Returned Type : "+String.valueOf(eventListType));
					}
					
					final DatePicker eventDate = (DatePicker) eventDetailLayout.getChildAt(1);
					// Focus is cleared before reading so that a value still being typed into the
					// picker's fields is taken in.
					eventDate.clearFocus();
					int day= eventDate.getDayOfMonth();
					// The month read here counts from 0, as DatePicker does.
					int month= eventDate.getMonth();
					int year= eventDate.getYear();
					String monthString=Utility.monthint2String(month);
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "The event date you entered is :"+monthString);
					}
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "The event date you entered is :"+day+month+year);
					}
					// Digits are joined with no separator, so 5 January 2000 (month 0) gives
					// "502000"; this string only feeds the log and datePick.
					StringBuilder date_Temp = new StringBuilder(String.valueOf(day));
					date_Temp.append(String.valueOf(month));
					date_Temp.append(String.valueOf(year));
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "The event date you entered is :"+date_Temp);
					}
					
					String datePick = date_Temp.toString();
					Date date = new Date();// initialize with a Date instance
					// The day goes to 1 first, so no step rolls over into another month.
					date.setDate(1);
					// Date counts years from 1900.
					date.setYear(year - 1900);
					// Example: starting from today's date of 31 March, the day becomes 1 March,
					// the year is set, setMonth(0) moves to 1 January, and setDate(31) gives 31
					// January; setting February while the day was still 31 would have rolled over
					// into March.
					date.setMonth(month);
					date.setDate(day);
					  
					// These values only feed the logs; getYear counts from 1900, so 1990 shows as
					// 90.
					int dayOfBirth = date.getDate();
					int monthOfBirth = date.getMonth();
					int yearOfBirth = date.getYear();
					
					if(AppConstants.ENABLE_LOG){
					Log.d("Birthdays------------------------------", "------->The day of birth from date is :"+dayOfBirth );
					Log.d("Birthdays------------------------------", "------->The month of birth from date is :"+monthOfBirth );
					Log.d("Birthdays------------------------------", "------->The year of birth from date is :"+yearOfBirth );
					}
					
					// The formatted date is the value saved for the birthday, paired by index with
					// its type in eventListType.
					String dateOfBirth = Utility.dateToString(date);
					eventListDate.add(dateOfBirth);
				}
				//Creating new contact-----------------------------------------------------
				Intent myIntent = new Intent(AddFromExistingContactUserInterface.this, Controller.class);
				Bundle bundle = new Bundle();
				
				// The outgoing bundle reuses the incoming keys for phone, email and address values
				// and adds a type list beside each.
				bundle.putString(AppConstants.ADD_CONTACT_NAME,name_Ct);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE, phoneListNumbers);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE_TYPE, phoneListType);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL, emailListAddress);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL_TYPE, emailListType);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS, addressListAddress);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS_TYPE, addressListType);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_EVENT, eventListDate);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_EVENT_TYPE, eventListType);
				
				myIntent.putExtras(bundle);
				// The Controller instance is held by the application object, so this screen and
				// the rest of the app share it.
				Controller c = ((EBirthdaysApplication)getApplication()).getController();
				// processRequest only receives a request code, so the bundle must be handed to the
				// Controller before the request is processed.
				c.setBundle(bundle);
				c.processRequest(new RequestData(AppConstants.REQ_ADD_CONTACT));
				// A result of 0 means the Controller did not find the contact already present;
				// only then is the photo written under the contact's name.
				if(c.checkIfContactAlreadyExists()==0){
				Utility.writeToFile(
						contact_photo, name_Ct,v.getContext());
				Toast.makeText(getApplicationContext(), "Contact created", Toast.LENGTH_SHORT).show();
				}
				else{
					// For an existing contact only this toast is shown and no photo file is
					// written.
					Toast.makeText(getApplicationContext(), "Contact already exists...", Toast.LENGTH_LONG).show();					
				}
				// The screen closes after confirm whether or not the contact was new.
				finish();
			}
	   });
	  
		// Cancel closes the screen without reading the form or contacting the Controller.
		buttonCancel.setOnClickListener(new OnClickListener() {
		     	@Override
		     	public void onClick(View v) {
						finish();                 
		    	 	}
		});
}

	/**
	 * Empty callbacks required by the OnItemSelectedListener interface the activity implements;
	 * spinner types are read directly on confirm instead.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
	 /**
	  * Receives the camera and gallery results started from the photo dialog and updates both
	  * contact_photo and the shown image, so the next confirm saves the new photo.
	  */
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // CAMERA_REQUEST holds 0, so a result with request code 0 is taken as the camera
	        // result; the camera puts a small bitmap in the extras under "data".
	        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {  
	             contact_photo = (Bitmap) data.getExtras().get("data"); 
	             imageContact.setImageBitmap(contact_photo);
	        }
	        // The picked image URI is resolved to a file path through the MediaStore DATA column
	        // and decoded from that path, or from the URI where there is none. A canceled or empty result only logs and leaves the
	        // current photo as it is.
	        if (requestCode == SELECT_PHOTO) {
	        	  if(data != null && resultCode == RESULT_OK) {
	        	        Uri selectedImage =  data.getData();
	        	        // Only the DATA column, which holds the image's file path, is requested.
	        	        String[] filePathColumn = { MediaStore.Images.Media.DATA };

	        	        //Cursor
	        	        Cursor cursor = getContentResolver().query(selectedImage,
	        	                        filePathColumn, null, null, null);                             
	        	        // Only the first row is read, since the URI names a single image. A provider
	        	        // may answer with no cursor, no row or no such column; the path then stays null.
	        	        String filePath = null;
	        	        if(cursor != null) {
	        	        	try {
	        	        		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	        	        		if(cursor.moveToFirst() && columnIndex >= 0)
	        	        			filePath = cursor.getString(columnIndex);
	        	        	} finally {
	        	        		cursor.close();
	        	        	}
	        	        }

	        	        // Only the field's reference is dropped here; the old bitmap object is not
	        	        // recycled.
	        	        if(contact_photo!=null && !contact_photo.isRecycled()){
	        	             contact_photo = null;
	        	           }
	        	        // Read from the Uri where no path was given, scaled down to about 100 dp.
	        	        contact_photo = Utility.decodePickedImage(this, filePath, selectedImage,
	        	        		Utility.getPixelValue(this, 100), Utility.getPixelValue(this, 100));
	        	        // Clearing the background leaves only the new bitmap visible in the image
	        	        // view.
	        	        imageContact.setBackgroundResource(0);
	        	        imageContact.setImageBitmap(contact_photo);
	        }
	        else{
	         Log.d("Status:","Photopicker canceled");
	                }
	        }
	 }
	 /**
	  * The back key closes the screen the same way cancel does, without saving.
	  */
	 @Override
	 public void onBackPressed(){
	 finish();
	 }
}

/*
 * Builds a create-contact form, mostly in code on top of one container from a layout, then reads
 * that form back into lists for the app's Controller when the tick button is pressed. onCreate
 * lays out a header with cancel and create buttons, a portrait that opens a photo dialog, a name
 * field, and phone, email and address sections. Rows in those three sections can be added and
 * removed while the screen is open, and a single birthday row holds a date picker. The create
 * handler walks each section's row containers by child position to fill index-aligned type and
 * value lists, puts them with the name in a Bundle and hands that to the controller. Photos come
 * back through onActivityResult, from the camera or the gallery, into the contact_photo field,
 * which the create handler writes out under the contact's name.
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
import java.util.Date;

/**
 * All form input lives in the views that onCreate creates, until Create is pressed. The fields
 * below only hold what the create handler and onActivityResult extract from those views. The
 * listener methods this class implements have empty bodies.
 */
public class AddNewContacts extends FragmentActivity implements OnItemSelectedListener {
	private ImageView imageContact;
	/**
	 * Request code for the camera intent. Nothing in this class assigns it, so it keeps Java's
	 * default of 0. That keeps it apart from the code 1 used for the gallery picker, and
	 * onActivityResult tells the two sources apart by these values.
	 */
	int CAMERA_REQUEST;
	/**
	 * Bitmap of the chosen photo. onActivityResult sets it from either the camera thumbnail or the
	 * decoded gallery image, and the create handler passes it to Utility.writeToFile when the
	 * contact is new. It stays null while no photo has been picked.
	 */
	Bitmap contact_photo;
	/**
	 * Text of the name field, taken at the moment Create is pressed. It is both the bundle's name
	 * entry and the name the photo is written under, so an empty field gives the empty string in
	 * both places.
	 */
	private String name_Ct;
	/**
	 * The eight lists form four pairs, one per section. Within a pair, index i of the type list
	 * and index i of the value list come from the same on-screen row, in top-to-bottom order.
	 * Every Create press empties and refills all of them.
	 */
	private ArrayList<String> phoneListType = new ArrayList<String>();
	private ArrayList<String> phoneListNumbers = new ArrayList<String>();
	private ArrayList<String> emailListType = new ArrayList<String>();
	private ArrayList<String> emailListAddress = new ArrayList<String>();
	private ArrayList<String> addressListType = new ArrayList<String>();
	private ArrayList<String> addressListAddress = new ArrayList<String>();
	private ArrayList<String> eventListType = new ArrayList<String>();
	private ArrayList<String> eventListDate = new ArrayList<String>();

	/**
	 * Builds the whole form and wires every handler. Each section has a root layout whose children
	 * are rows, and every row has the same fixed child order. The create handler depends on that
	 * order when it reads the rows back, so the layout code and the parser at the end must change
	 * together.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The full-screen flag and the no-title feature are set before super.onCreate and
		// setContentView. A window feature has to be requested before any content is added,
		// otherwise the platform throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_new_contact);

		// This is the only view taken from the inflated layout. Everything else is created here in
		// code and added beneath it in call order: the header first, then the scroll area.
		LinearLayout MainLayout = (LinearLayout) findViewById(R.id.mainLayout);

		// The bold font is loaded once from the assets folder and reused for the Phone, Email,
		// Address and Birthday titles. The photo dialog loads its own copy.
		Typeface typeBold = Typeface.createFromAsset(getAssets(),
				"fonts/Lucida Grande Bold_0.ttf");

		// To add the Sub layout to the Main Layout
		RelativeLayout relativeLayout_SubMain = new RelativeLayout(this);
		// The header row is a RelativeLayout, so the alignment rules on its children (left, right,
		// LEFT_OF, BELOW) do position them.
		MainLayout.addView(relativeLayout_SubMain);

		TextView textViewMain = new TextView(this);
		textViewMain.setTextColor(Color.WHITE);
		textViewMain.setTextSize(20);
		relativeLayout_SubMain.addView(textViewMain);
		textViewMain.setText("Create contact");
		RelativeLayout.LayoutParams textView = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Numbers passed to LayoutParams sizes and to setMargins are raw pixels, not dp. This
		// holds for every fixed size and margin in this method, such as 116 by 98, 250, 260 and
		// 310, so the form's proportions change with screen density.
		textView.setMargins(10, 0, 0, 0);
		textView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		textViewMain.setLayoutParams(textView);

		ImageButton buttonCancel = new ImageButton(this);
		relativeLayout_SubMain.addView(buttonCancel);
		// The cancel button gets id 1 before anything refers to it. The create button is placed
		// LEFT_OF that id and the header ruler BELOW it, and both rules read getId at the moment
		// they are added. Without the id set first, both rules would refer to no view.
		buttonCancel.setId(1);
		RelativeLayout.LayoutParams button_Cancel = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		button_Cancel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		buttonCancel.setLayoutParams(button_Cancel);
		buttonCancel.setBackgroundResource(R.drawable.body_inner_cross);

		ImageButton buttonCreate = new ImageButton(this);
		relativeLayout_SubMain.addView(buttonCreate);
		RelativeLayout.LayoutParams button_Create = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The create (tick) button sits just left of the cancel (cross) button, so both end up at
		// the right edge of the header.
		button_Create.addRule(RelativeLayout.LEFT_OF, buttonCancel.getId());
		buttonCreate.setLayoutParams(button_Create);
		buttonCreate.setBackgroundResource(R.drawable.body_inner_tick);

		View ruler = new View(this);
		ruler.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 2);
		viewLp.addRule(RelativeLayout.BELOW, buttonCancel.getId());
		ruler.setLayoutParams(viewLp);

		relativeLayout_SubMain.addView(ruler);

		// To add ScrollView to the Linear Layout
		ScrollView scrollLayout_SubMain = new ScrollView(this);
		// A ScrollView takes a single direct child, so every section goes into
		// LinearLayout_SubScrollLayout below. That layout stacks its children vertically in the
		// order of the addView calls, which is what places the sections on screen.
		scrollLayout_SubMain.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams scrollLayout_SubMainParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		scrollLayout_SubMainParam.setMargins(20, 20, 20, 0);
		scrollLayout_SubMain.setLayoutParams(scrollLayout_SubMainParam);
		MainLayout.addView(scrollLayout_SubMain);

		// To complete the ScrollLayout by adding SubRelative Layout
		LinearLayout LinearLayout_SubScrollLayout = new LinearLayout(this);
		LinearLayout_SubScrollLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams LinearLayoutScrollParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout_SubScrollLayout.setLayoutParams(LinearLayoutScrollParam);
		scrollLayout_SubMain.addView(LinearLayout_SubScrollLayout);

		// Linear Layout #1

		LinearLayout linearSubRel1 = new LinearLayout(this);
		// This first row is horizontal and holds the portrait on the left and the name field
		// beside it.
		linearSubRel1.setId(3);
		RelativeLayout.LayoutParams linearSubRel1Param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		linearSubRel1.setOrientation(LinearLayout.HORIZONTAL);
		linearSubRel1.setLayoutParams(linearSubRel1Param);
		LinearLayout_SubScrollLayout.addView(linearSubRel1);

		// Image for the contact photo
		imageContact = new ImageView(this);
		// The default portrait drawable stays until onActivityResult replaces it with a picked or
		// captured bitmap.
		imageContact.setImageResource(R.drawable.body_inner_portrait_edit);
		RelativeLayout.LayoutParams imageContactParam = new RelativeLayout.LayoutParams(
				116, 98);
		imageContactParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageContact.setLayoutParams(imageContactParam);
		linearSubRel1.addView(imageContact);

		// Tapping the portrait opens a dialog with three choices. The camera and gallery choices
		// each start another activity and close the dialog straight away. Their result arrives
		// later in onActivityResult, which is the only place contact_photo is set.
		imageContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new Dialog is built on each tap from the add_image_dlgbox layout, so its
				// buttons and listeners are set up fresh every time.
				final Dialog dialog = new Dialog(v.getContext());

				// As with the activity window, the no-title feature is requested before
				// setContentView.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.add_image_dlgbox);

				LinearLayout title = (LinearLayout) dialog
						.findViewById(R.id.addImageMainLayoutTitle);
				title.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
				LinearLayout descLayout = (LinearLayout) dialog
						.findViewById(R.id.addImageDetailLayout);
				descLayout.setBackgroundColor(Color.WHITE);

				TextView text = (TextView) dialog
						.findViewById(R.id.addImageMainTitle);

				Typeface typeBold = Typeface.createFromAsset(getAssets(),
						"fonts/Lucida Grande Bold_0.ttf");
				text.setTypeface(typeBold);
				text.setTextSize(16);
				// The colour comes from a string resource parsed by Color.parseColor. That call
				// throws IllegalArgumentException if the string is not a colour such as #RRGGBB;
				// the same holds for every title below.
				text.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
				text.setText(AppConstants.ADD_PHOTO_TITLE);

				// One LayoutParams object with 5-pixel margins is shared by the three dialog
				// buttons, so any change to it affects all three.
				LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				lparams.setMargins(5, 5, 5, 5);

				// Take a new photo with the camera
				ImageButton dialogButton = (ImageButton) dialog
						.findViewById(R.id.dialogButtonAddContact);

				dialogButton
						.setBackgroundResource(R.drawable.body_inner_take_a_photo);
				dialogButton.setLayoutParams(lparams);

				dialogButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// ACTION_IMAGE_CAPTURE with no output Uri returns only a small thumbnail
						// Bitmap, in the "data" extra of the result. That extra is what
						// onActivityResult reads for this request code.
						Intent cameraIntent = new Intent(
								android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(cameraIntent, CAMERA_REQUEST);
						dialog.dismiss();
					}

				});

				ImageButton dialogButton2 = (ImageButton) dialog
						.findViewById(R.id.dialogButtonExistingContact);
				dialogButton2.setLayoutParams(lparams);

				dialogButton2.setBackgroundResource(R.drawable.body_inner_gallery);
				dialogButton2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent photoPickerIntent = new Intent(
								Intent.ACTION_GET_CONTENT);
						photoPickerIntent.setType("image/*");
						startActivityForResult(photoPickerIntent, 1);
						dialog.dismiss();
					}

				});

				ImageButton dialogButton3 = (ImageButton) dialog
						.findViewById(R.id.dialogButtonCancel);
				dialogButton3.setLayoutParams(lparams);

				dialogButton3.setBackgroundResource(R.drawable.body_cancel_btn);
				dialogButton3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Cancel only closes the dialog. No activity is started, so no result
						// comes back and contact_photo keeps its value.
						dialog.dismiss();
					}

				});

				dialog.show();
			}
		});

		// Edit Text for the Name
		final EditText nameText = new EditText(this);
		// The field is read as plain text by the create handler; nothing checks it for emptiness
		// before the bundle is sent.
		nameText.setBackgroundResource(R.drawable.textview_bkgrnd);
		RelativeLayout.LayoutParams nameTextParam = new RelativeLayout.LayoutParams(
				260, LayoutParams.WRAP_CONTENT);
		nameText.setHint("Name");
		nameText.setId(3);
		nameText.setLayoutParams(nameTextParam);
		linearSubRel1.addView(nameText);
		// Tapping clears the hint, and nothing puts it back, so the field stays blank even if the
		// user types nothing. The phone, email and address fields follow the same pattern.
		nameText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View arg0) {
				nameText.setHint("");

			}
		});

		View ruler2 = new View(this);
		ruler2.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp2 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 2);
		ruler2.setId(4);
		viewLp2.addRule(RelativeLayout.BELOW, linearSubRel1.getId());
		ruler2.setLayoutParams(viewLp2);

		LinearLayout_SubScrollLayout.addView(ruler2);

		// END OF LINEAR LAYOUT #1

		// START OF PHONE LAYOUT 1
		RelativeLayout PhoneLayout1 = new RelativeLayout(this);

		// The phone section header is a RelativeLayout with a left-aligned icon and title, plus an
		// add button aligned to the right.
		RelativeLayout.LayoutParams PhoneLayout1Param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		PhoneLayout1Param.addRule(RelativeLayout.BELOW, ruler2.getId());
		PhoneLayout1.setId(5);
		PhoneLayout1.setLayoutParams(PhoneLayout1Param);
		LinearLayout_SubScrollLayout.addView(PhoneLayout1);

		LinearLayout phoneTitle = new LinearLayout(this);
		RelativeLayout.LayoutParams phoneTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		phoneTitle.setOrientation(LinearLayout.HORIZONTAL);
		phoneTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		phoneTitle.setLayoutParams(phoneTitleParam);
		PhoneLayout1.addView(phoneTitle);

		ImageView imagePhone = new ImageView(this);
		imagePhone.setImageResource(R.drawable.body_inner_phone);
		LinearLayout.LayoutParams imagePhoneParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imagePhoneParam.setMargins(10, 5, 10, 5);
		imagePhone.setLayoutParams(imagePhoneParam);
		phoneTitle.addView(imagePhone);

		TextView textViewPhone = new TextView(this);
		textViewPhone.setText("Phone");
		textViewPhone.setTypeface(typeBold);
		textViewPhone.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textViewPhone.setTextSize(16);
		RelativeLayout.LayoutParams textViewPhoneParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textViewPhone.setLayoutParams(textViewPhoneParam);
		phoneTitle.addView(textViewPhone);

		// Adding Dynamic Buttons

		ImageButton addBtnForPhone = new ImageButton(this);
		// The add button's LayoutParams object, dynammicButtonPhoneParam, is reused for the email
		// and address add buttons. Its right alignment and its 5- and 10-pixel margins therefore
		// apply to all three.
		addBtnForPhone.setBackgroundResource(R.drawable.body_inner_add);
		RelativeLayout.LayoutParams dynammicButtonPhoneParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dynammicButtonPhoneParam.setMargins(0, 5, 10, 0);
		dynammicButtonPhoneParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addBtnForPhone.setLayoutParams(dynammicButtonPhoneParam);
		PhoneLayout1.addView(addBtnForPhone);

		LinearLayout phoneMainLayout = new LinearLayout(this);
		// phoneMainLayout only wraps phoneRootLayout. The rows themselves go one level deeper.
		phoneMainLayout.setId(10);
		RelativeLayout.LayoutParams phoneMainLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		phoneMainLayoutParams.addRule(RelativeLayout.BELOW, PhoneLayout1.getId());
		phoneMainLayout.setLayoutParams(phoneMainLayoutParams);
		phoneMainLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout_SubScrollLayout.addView(phoneMainLayout);

		// phoneRootLayout holds only row containers, one per phone entry. The create handler
		// counts its children to size the phone lists and casts each child to LinearLayout, so
		// nothing other than rows may be added here.
		final LinearLayout phoneRootLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams phoneLayoutParam2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		phoneRootLayout.setOrientation(LinearLayout.VERTICAL);
		phoneRootLayout.setLayoutParams(phoneLayoutParam2);
		phoneMainLayout.addView(phoneRootLayout);

		// Each row has a fixed shape that the create handler relies on. The detail layout's child
		// 0 is this type layout, whose child 0 is the Spinner and child 1 the minus button. The
		// detail layout's child 1 is the EditText. Reordering these addView calls breaks the casts
		// in the handler.
		final LinearLayout phoneTypeLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams phoneLayoutParam3 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		phoneTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
		phoneTypeLayout.setLayoutParams(phoneLayoutParam3);

		final LinearLayout phoneDetailLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams phoneLayoutParam4 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		phoneDetailLayout.setOrientation(LinearLayout.VERTICAL);
		phoneDetailLayout.setLayoutParams(phoneLayoutParam4);
		phoneRootLayout.addView(phoneDetailLayout);
		// The type layout is added before the text field below, so it becomes child 0 and the text
		// becomes child 1.
		phoneDetailLayout.addView(phoneTypeLayout);

		final Spinner phoneSpinner = new Spinner(this);

		// This LayoutParams object, 250 pixels wide, is shared by every spinner in all sections
		// and by the Birthday label. Margins set on it after setLayoutParams still take effect,
		// because each view keeps a reference to this same object, and any change to it shifts all
		// of those views.
		final LinearLayout.LayoutParams phoneSpinnerParam = new LinearLayout.LayoutParams(
				250, LayoutParams.WRAP_CONTENT);
		phoneSpinner.setLayoutParams(phoneSpinnerParam);
		phoneSpinnerParam.setMargins(10, 0, 10, 10);
		phoneSpinner.setBackgroundResource(R.drawable.dropdown);
		phoneTypeLayout.addView(phoneSpinner);

		// Spinner choices come from the phone_list array resource. The selected item's text is
		// what the create handler puts into phoneListType.
		ArrayAdapter<CharSequence> adapter_phone = ArrayAdapter
				.createFromResource(this, R.array.phone_list,
						android.R.layout.simple_spinner_item);
		adapter_phone
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		phoneSpinner.setAdapter(adapter_phone);

		ImageButton delBtnForPhone = new ImageButton(this);
		delBtnForPhone.setBackgroundResource(R.drawable.body_inner_minus);
		RelativeLayout.LayoutParams dynammicButtonPhoneDelParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dynammicButtonPhoneDelParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		delBtnForPhone.setLayoutParams(dynammicButtonPhoneDelParam);
		// The minus button is added after the spinner, which makes it child 1 of the type layout.
		// The parser never reads it.
		phoneTypeLayout.addView(delBtnForPhone);

		final EditText phoneText = new EditText(this);
		phoneText.setHint("Phone Number");
		// phoneTextParam, 310 pixels wide, is also used by the first email and address fields and
		// by every added email or address row. Added phone rows build their own params with the
		// same width and margins.
		final LinearLayout.LayoutParams phoneTextParam = new LinearLayout.LayoutParams(
				310, LayoutParams.WRAP_CONTENT);
		phoneTextParam.setMargins(10, 0, 10, 10);
		phoneText.setBackgroundResource(R.drawable.textview_bkgrnd);
		// TYPE_CLASS_PHONE brings up a phone keypad. It does not stop other text from being pasted
		// in, and the parser takes whatever text is present.
		phoneText.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneText.setLayoutParams(phoneTextParam);
		phoneDetailLayout.addView(phoneText);

		phoneText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				phoneText.setHint("");
			}
		});

		// Removing the row's detail layout from the root drops its spinner and its text together,
		// so the parser no longer sees that row. If every row is removed, the root is empty and
		// both phone lists come out empty.
		delBtnForPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				phoneRootLayout.removeView(phoneDetailLayout);
			}
		});

		// Each press appends a new row, built the same way as the first, at the bottom of
		// phoneRootLayout, so list order follows screen order. The locals shadow the outer ones of
		// the same name. Each listener created here captures its own row, so a minus button only
		// ever removes the row it sits in.
		addBtnForPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {

				final LinearLayout phoneTypeLayout = new LinearLayout(
						v.getContext());
				RelativeLayout.LayoutParams phoneLayoutParam3 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				phoneTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
				phoneTypeLayout.setLayoutParams(phoneLayoutParam3);

				final LinearLayout phoneDetailLayout = new LinearLayout(
						v.getContext());
				RelativeLayout.LayoutParams phoneLayoutParam4 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				phoneDetailLayout.setOrientation(LinearLayout.VERTICAL);
				phoneDetailLayout.setLayoutParams(phoneLayoutParam4);
				phoneRootLayout.addView(phoneDetailLayout);
				phoneDetailLayout.addView(phoneTypeLayout);

				final Spinner phoneSpinner = new Spinner(v.getContext());

				// Added spinners reuse the shared 250-pixel params rather than making new ones.
				phoneSpinner.setLayoutParams(phoneSpinnerParam);
				phoneSpinner.setBackgroundResource(R.drawable.dropdown);
				phoneTypeLayout.addView(phoneSpinner);
				ArrayAdapter<CharSequence> adapter_phone = ArrayAdapter
						.createFromResource(v.getContext(), R.array.phone_list,
								android.R.layout.simple_spinner_item);
				adapter_phone
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				phoneSpinner.setAdapter(adapter_phone);

				// Only added phone rows get this listener, and both of its methods are empty. A
				// selection change therefore does nothing until the create handler calls
				// getSelectedItem.
				phoneSpinner
						.setOnItemSelectedListener(new OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View arg1, int pos, long arg3) {

							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {

							}
						});

				ImageButton delBtnForPhone = new ImageButton(v.getContext());
				delBtnForPhone.setBackgroundResource(R.drawable.body_inner_minus);
				RelativeLayout.LayoutParams dynammicButtonPhoneDelParam = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				dynammicButtonPhoneDelParam
						.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				delBtnForPhone.setLayoutParams(dynammicButtonPhoneDelParam);
				phoneTypeLayout.addView(delBtnForPhone);

				final EditText phoneText = new EditText(v.getContext());

				phoneText.setInputType(InputType.TYPE_CLASS_PHONE);
				phoneText.setBackgroundResource(R.drawable.textview_bkgrnd);
				phoneText.setHint("Phone Number");

				// Added phone rows build fresh text params here, equal in size and margins to
				// phoneTextParam.
				LinearLayout.LayoutParams phoneTextParam = new LinearLayout.LayoutParams(
						310, LayoutParams.WRAP_CONTENT);
				phoneTextParam.setMargins(10, 0, 10, 10);
				phoneText.setLayoutParams(phoneTextParam);
				phoneDetailLayout.addView(phoneText);

				phoneText.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(android.view.View v) {
						phoneText.setHint("");
					}
				});

				// This listener captures the row built in this click, so it removes that row and
				// no other.
				delBtnForPhone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(android.view.View v) {
						phoneRootLayout.removeView(phoneDetailLayout);
					}
				});

			}
		});

		// END OF PHONE LAYOUT 1

		View ruler3 = new View(this);
		ruler3.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp3 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 2);
		ruler3.setLayoutParams(viewLp3);

		// Separator line between the phone and email sections.
		LinearLayout_SubScrollLayout.addView(ruler3);

		// EMAIL LAYOUT 1 START

		RelativeLayout EmailLayout1 = new RelativeLayout(this);

		// The email section repeats the phone layout: a header with a title and an add button,
		// then a root layout of rows. Each row is a type layout above a text field.
		RelativeLayout.LayoutParams EmailLayout1Param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		PhoneLayout1.setId(5);
		EmailLayout1.setLayoutParams(EmailLayout1Param);
		LinearLayout_SubScrollLayout.addView(EmailLayout1);

		LinearLayout emailTitle = new LinearLayout(this);
		RelativeLayout.LayoutParams emailTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		emailTitle.setOrientation(LinearLayout.HORIZONTAL);
		emailTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		emailTitle.setLayoutParams(emailTitleParam);
		EmailLayout1.addView(emailTitle);

		ImageView imageEmail = new ImageView(this);
		imageEmail.setImageResource(R.drawable.body_inner_email_message);
		LinearLayout.LayoutParams imageEmailParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageEmailParam.setMargins(10, 5, 10, 5);
		imageEmail.setLayoutParams(imageEmailParam);
		emailTitle.addView(imageEmail);

		TextView textViewEmail = new TextView(this);
		textViewEmail.setText("Email");
		textViewEmail.setTypeface(typeBold);
		textViewEmail.setTextSize(16);
		textViewEmail.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		RelativeLayout.LayoutParams textViewEmailParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textViewEmailParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		emailTitle.addView(textViewEmail);

		ImageButton dynammicButtonEmail = new ImageButton(this);
		dynammicButtonEmail.setBackgroundResource(R.drawable.body_inner_add);
		// The email add button takes the phone add button's params object, so it gets the same
		// right alignment and margins.
		dynammicButtonEmail.setLayoutParams(dynammicButtonPhoneParam);
		EmailLayout1.addView(dynammicButtonEmail);

		LinearLayout emailMainLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams emailMainLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		emailMainLayout.setLayoutParams(emailMainLayoutParams);
		emailMainLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout_SubScrollLayout.addView(emailMainLayout);

		// emailRootLayout holds only email rows. Its child count and child order drive the email
		// part of the create handler.
		final LinearLayout emailRootLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams emailLayoutParam2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		emailRootLayout.setOrientation(LinearLayout.VERTICAL);
		emailRootLayout.setLayoutParams(emailLayoutParam2);
		emailMainLayout.addView(emailRootLayout);

		final LinearLayout emailTypeLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams emailLayoutParam3 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		emailTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
		emailTypeLayout.setLayoutParams(emailLayoutParam3);

		final LinearLayout emailDetailLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams emailLayoutParam4 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		emailDetailLayout.setOrientation(LinearLayout.VERTICAL);
		emailDetailLayout.setLayoutParams(emailLayoutParam4);
		emailRootLayout.addView(emailDetailLayout);
		emailDetailLayout.addView(emailTypeLayout);

		final Spinner emailSpinner = new Spinner(this);

		// The email spinner also uses the shared 250-pixel params.
		emailSpinner.setLayoutParams(phoneSpinnerParam);
		emailSpinner.setBackgroundResource(R.drawable.dropdown);
		emailTypeLayout.addView(emailSpinner);
		// Email type choices come from the email_list array resource.
		ArrayAdapter<CharSequence> adapter_email = ArrayAdapter
				.createFromResource(this, R.array.email_list,
						android.R.layout.simple_spinner_item);
		adapter_email
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		emailSpinner.setAdapter(adapter_email);

		ImageButton dynammicButtonemailDel = new ImageButton(this);
		dynammicButtonemailDel.setBackgroundResource(R.drawable.body_inner_minus);
		RelativeLayout.LayoutParams dynammicButtonemailDelParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dynammicButtonemailDelParam
				.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		dynammicButtonemailDel.setLayoutParams(dynammicButtonemailDelParam);
		emailTypeLayout.addView(dynammicButtonemailDel);

		final EditText emailText = new EditText(this);

		RelativeLayout.LayoutParams emailTextParam = new RelativeLayout.LayoutParams(
				250, LayoutParams.WRAP_CONTENT);
		emailText.setBackgroundResource(R.drawable.textview_bkgrnd);
		// The text class combined with the email-address variation asks for a keyboard laid out
		// for addresses. Nothing checks the format of what is typed.
		emailText.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		emailTextParam.addRule(RelativeLayout.BELOW, emailSpinner.getId());
		emailText.setHint("Email Address");
		// The first email field takes phoneTextParam, so it is 310 pixels wide with the same
		// margins as the phone field.
		emailText.setLayoutParams(phoneTextParam);

		emailText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				emailText.setHint("");
			}
		});
		// The text is added after the type layout, so it is child 1 of the row, as the parser
		// expects.
		emailDetailLayout.addView(emailText);
		dynammicButtonemailDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				// Removing the first email row leaves any added rows in place, and the parser
				// reads whatever rows remain.
				emailRootLayout.removeView(emailDetailLayout);
			}
		});

		// Each press appends a new email row with the same shape, at the bottom of
		// emailRootLayout. The listeners created here capture that new row.
		dynammicButtonEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {

				final LinearLayout emailTypeLayout = new LinearLayout(
						v.getContext());
				RelativeLayout.LayoutParams emailLayoutParam3 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				emailTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
				emailTypeLayout.setLayoutParams(emailLayoutParam3);

				final LinearLayout emailDetailLayout = new LinearLayout(
						v.getContext());
				RelativeLayout.LayoutParams emailLayoutParam4 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				emailDetailLayout.setOrientation(LinearLayout.VERTICAL);
				emailDetailLayout.setLayoutParams(emailLayoutParam4);
				emailRootLayout.addView(emailDetailLayout);
				emailDetailLayout.addView(emailTypeLayout);

				final Spinner emailSpinner = new Spinner(v.getContext());

				emailSpinner.setLayoutParams(phoneSpinnerParam);
				emailSpinner.setBackgroundResource(R.drawable.dropdown);
				emailTypeLayout.addView(emailSpinner);
				ArrayAdapter<CharSequence> adapter_email = ArrayAdapter
						.createFromResource(v.getContext(),
								R.array.email_list,
								android.R.layout.simple_spinner_item);

				adapter_email
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				emailSpinner.setAdapter(adapter_email);

				ImageButton dynammicButtonemailDel = new ImageButton(
						v.getContext());

				dynammicButtonemailDel
						.setBackgroundResource(R.drawable.body_inner_minus);
				RelativeLayout.LayoutParams dynammicButtonemailDelParam = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				dynammicButtonemailDelParam
						.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				dynammicButtonemailDel
						.setLayoutParams(dynammicButtonemailDelParam);
				emailTypeLayout.addView(dynammicButtonemailDel);

				final EditText emailText = new EditText(v.getContext());

				RelativeLayout.LayoutParams emailTextParam = new RelativeLayout.LayoutParams(
						250, LayoutParams.WRAP_CONTENT);
				emailTextParam.addRule(RelativeLayout.BELOW,
						emailSpinner.getId());

				emailText.setBackgroundResource(R.drawable.textview_bkgrnd);
				emailText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				emailText.setHint("Email Address");
				// Added email fields share the outer phoneTextParam object rather than building
				// their own.
				emailText.setLayoutParams(phoneTextParam);
				emailDetailLayout.addView(emailText);

				emailText.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(android.view.View v) {
						emailText.setHint("");
					}
				});

				dynammicButtonemailDel
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(android.view.View v) {
								emailRootLayout.removeView(emailDetailLayout);

							}
						});
			}
		});

		/*
		 * Email Layout ends
		 */

		View ruler4 = new View(this);
		ruler4.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp4 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 2);
		ruler4.setLayoutParams(viewLp4);

		// Separator line between the email and address sections.
		LinearLayout_SubScrollLayout.addView(ruler4);

		// START OF ADDRESS LAYOUT

		RelativeLayout addressLayout1 = new RelativeLayout(this);
		// The address section repeats the same header, root and row shape as the phone and email
		// sections.
		RelativeLayout.LayoutParams addressLayout1Param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addressLayout1.setId(5);
		addressLayout1.setLayoutParams(addressLayout1Param);
		LinearLayout_SubScrollLayout.addView(addressLayout1);

		LinearLayout addressTitle = new LinearLayout(this);
		RelativeLayout.LayoutParams addressTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addressTitle.setOrientation(LinearLayout.HORIZONTAL);
		addressTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addressTitle.setLayoutParams(addressTitleParam);
		addressLayout1.addView(addressTitle);

		ImageView imageAddress = new ImageView(this);
		imageAddress.setImageResource(R.drawable.body_inner_address);
		LinearLayout.LayoutParams imageAddressParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageAddressParam.setMargins(10, 5, 10, 5);
		imageAddress.setLayoutParams(imageAddressParam);
		addressTitle.addView(imageAddress);

		TextView textViewAddress = new TextView(this);
		textViewAddress.setTypeface(typeBold);
		textViewAddress.setTextSize(16);
		textViewAddress.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textViewAddress.setText("Address");
		RelativeLayout.LayoutParams textViewAddressParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textViewAddressParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addressTitle.addView(textViewAddress);

		ImageButton dynammicButtonAddress = new ImageButton(this);
		dynammicButtonAddress.setBackgroundResource(R.drawable.body_inner_add);
		dynammicButtonAddress.setLayoutParams(dynammicButtonPhoneParam);
		// The address add button also reuses the phone add button's params object.
		addressLayout1.addView(dynammicButtonAddress);

		LinearLayout addressMainLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams addressMainLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addressMainLayout.setLayoutParams(addressMainLayoutParams);
		addressMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(addressMainLayout);

		// addressRootLayout holds only address rows. Its children are read in order by the address
		// part of the create handler.
		final LinearLayout addressRootLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams addressLayoutParam2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addressRootLayout.setOrientation(LinearLayout.VERTICAL);
		addressRootLayout.setLayoutParams(addressLayoutParam2);
		addressMainLayout.addView(addressRootLayout);

		final LinearLayout addressTypeLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams addressLayoutParam3 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addressTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
		addressTypeLayout.setLayoutParams(addressLayoutParam3);

		final LinearLayout addressDetailLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams addressLayoutParam4 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addressDetailLayout.setOrientation(LinearLayout.VERTICAL);
		addressDetailLayout.setLayoutParams(addressLayoutParam4);
		addressRootLayout.addView(addressDetailLayout);
		addressDetailLayout.addView(addressTypeLayout);

		final Spinner addressSpinner = new Spinner(this);

		addressSpinner.setLayoutParams(phoneSpinnerParam);
		addressSpinner.setBackgroundResource(R.drawable.dropdown);
		addressTypeLayout.addView(addressSpinner);
		// Address type choices come from the address_list array resource.
		ArrayAdapter<CharSequence> adapter_address = ArrayAdapter
				.createFromResource(this, R.array.address_list,
						android.R.layout.simple_spinner_item);

		adapter_address
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		addressSpinner.setAdapter(adapter_address);

		ImageButton dynammicButtonAddressDel = new ImageButton(this);

		dynammicButtonAddressDel.setBackgroundResource(R.drawable.body_inner_minus);
		RelativeLayout.LayoutParams dynammicButtonAddressDelParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dynammicButtonAddressDelParam
				.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		dynammicButtonAddressDel.setLayoutParams(dynammicButtonAddressDelParam);
		addressTypeLayout.addView(dynammicButtonAddressDel);

		final EditText addressText = new EditText(this);

		RelativeLayout.LayoutParams addressTextParam = new RelativeLayout.LayoutParams(
				250, LayoutParams.WRAP_CONTENT);
		addressTextParam.addRule(RelativeLayout.BELOW,
				addressSpinner.getId());

		addressText.setBackgroundResource(R.drawable.textview_bkgrnd);
		// No input type is set, so the address field uses the EditText default keyboard.
		addressText.setHint("Address");
		addressText.setLayoutParams(phoneTextParam);
		addressDetailLayout.addView(addressText);

		addressText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				addressText.setHint("");
			}
		});
		dynammicButtonAddressDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				// Removing the row's detail layout takes its spinner and text out of the parse
				// together.
				addressRootLayout.removeView(addressDetailLayout);
			}
		});

		// Each press appends a new address row at the bottom of addressRootLayout, with listeners
		// bound to that row.
		dynammicButtonAddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {

				final LinearLayout addressTypeLayout = new LinearLayout(
						v.getContext());
				RelativeLayout.LayoutParams addressLayoutParam3 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				addressTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
				addressTypeLayout.setLayoutParams(addressLayoutParam3);

				final LinearLayout addressDetailLayout = new LinearLayout(
						v.getContext());
				RelativeLayout.LayoutParams addressLayoutParam4 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				addressDetailLayout.setOrientation(LinearLayout.VERTICAL);
				addressDetailLayout.setLayoutParams(addressLayoutParam4);
				addressRootLayout.addView(addressDetailLayout);
				addressDetailLayout.addView(addressTypeLayout);

				final Spinner addressSpinner = new Spinner(v.getContext());

				addressSpinner.setLayoutParams(phoneSpinnerParam);
				addressSpinner.setBackgroundResource(R.drawable.dropdown);
				addressTypeLayout.addView(addressSpinner);
				ArrayAdapter<CharSequence> adapter_address = ArrayAdapter
						.createFromResource(v.getContext(),
								R.array.address_list,
								android.R.layout.simple_spinner_item);

				adapter_address
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				addressSpinner.setAdapter(adapter_address);

				ImageButton dynammicButtonAddressDel = new ImageButton(
						v.getContext());

				dynammicButtonAddressDel
						.setBackgroundResource(R.drawable.body_inner_minus);
				RelativeLayout.LayoutParams dynammicButtonAddressDelParam = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				dynammicButtonAddressDelParam
						.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				dynammicButtonAddressDel
						.setLayoutParams(dynammicButtonAddressDelParam);
				addressTypeLayout.addView(dynammicButtonAddressDel);

				final EditText addressText = new EditText(v.getContext());

				RelativeLayout.LayoutParams addressTextParam = new RelativeLayout.LayoutParams(
						250, LayoutParams.WRAP_CONTENT);
				addressTextParam.addRule(RelativeLayout.BELOW,
						addressSpinner.getId());

				addressText.setHint("Address");
				addressText.setBackgroundResource(R.drawable.textview_bkgrnd);
				// Added address fields share the outer phoneTextParam object, so they are 310
				// pixels wide.
				addressText.setLayoutParams(phoneTextParam);
				addressDetailLayout.addView(addressText);

				addressText.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(android.view.View v) {
						addressText.setHint("");
					}
				});

				dynammicButtonAddressDel
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(android.view.View v) {
								addressRootLayout.removeView(addressDetailLayout);

							}
						});
			}
		});

		/*
		 * ADDRESS LAYOUT END
		 */

		View ruler5 = new View(this);
		ruler5.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp5 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 2);
		ruler5.setLayoutParams(viewLp5);

		// Separator line between the address and event sections.
		LinearLayout_SubScrollLayout.addView(ruler5);

		// START EVENT LAYOUT

		RelativeLayout eventLayout1 = new RelativeLayout(this);
		// The event section has no add button, and its row has neither a minus button nor a
		// Spinner. eventRootLayout therefore always holds exactly one row while the screen is
		// open.
		RelativeLayout.LayoutParams eventLayout1Param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventLayout1.setId(5);
		eventLayout1.setLayoutParams(eventLayout1Param);
		LinearLayout_SubScrollLayout.addView(eventLayout1);

		LinearLayout eventTitle = new LinearLayout(this);
		RelativeLayout.LayoutParams eventTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventTitle.setOrientation(LinearLayout.HORIZONTAL);
		eventTitleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		eventTitle.setLayoutParams(eventTitleParam);
		eventLayout1.addView(eventTitle);

		ImageView imageEvent = new ImageView(this);
		imageEvent.setImageResource(R.drawable.body_inner_birthday);
		LinearLayout.LayoutParams imageEventParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageEventParam.setMargins(10, 5, 10, 5);
		imageEvent.setLayoutParams(imageEventParam);
		eventTitle.addView(imageEvent);

		TextView textViewEvent = new TextView(this);
		textViewEvent.setTypeface(typeBold);
		textViewEvent.setTextSize(16);
		textViewEvent.setTextColor(Color.parseColor(getResources().getString(R.string.fontColor)));
		textViewEvent.setText("Event");
		RelativeLayout.LayoutParams textViewEventParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textViewEventParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		eventTitle.addView(textViewEvent);

		LinearLayout eventMainLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams eventMainLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventMainLayout.setLayoutParams(eventMainLayoutParams);
		eventMainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout_SubScrollLayout.addView(eventMainLayout);

		final LinearLayout eventRootLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams eventLayoutParam2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventRootLayout.setOrientation(LinearLayout.VERTICAL);
		eventRootLayout.setLayoutParams(addressLayoutParam2);
		// The second setLayoutParams call replaces the first, so eventLayoutParam2 is the one in
		// effect.
		eventRootLayout.setLayoutParams(eventLayoutParam2);
		eventMainLayout.addView(eventRootLayout);

		final LinearLayout eventTypeLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams eventLayoutParam3 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
		eventTypeLayout.setLayoutParams(eventLayoutParam3);

		final LinearLayout eventDetailLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams eventLayoutParam4 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventDetailLayout.setOrientation(LinearLayout.VERTICAL);
		eventDetailLayout.setLayoutParams(eventLayoutParam4);
		eventRootLayout.addView(eventDetailLayout);
		eventDetailLayout.addView(eventTypeLayout);

		// A fixed Birthday label stands at child 0 of the type layout, where other sections keep a
		// Spinner. The parser reads its text, so eventListType gets "Birthday" for the single
		// event row.
		TextView birthday = new TextView(this);
		birthday.setTypeface(typeBold);
		birthday.setTextColor(Color.parseColor(getResources().getString(R.string.fontColorlight)));
		birthday.setTextSize(30);
		birthday.setText("Birthday");
		// The label shares the spinners' 250-pixel params, so it lines up with the spinners above
		// it.
		birthday.setLayoutParams(phoneSpinnerParam);
		eventTypeLayout.addView(birthday);

		// The DatePicker is child 1 of the row, where other sections keep their EditText. It opens
		// on the current date, so a contact saved without touching it gets today's date as its
		// birthday.
		DatePicker eventText = new DatePicker(this);

		LinearLayout.LayoutParams eventTextParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eventTextParam.setMargins(10, 0, 0, 0);
		eventText.setLayoutParams(eventTextParam);
		eventDetailLayout.addView(eventText);
		View ruler6 = new View(this);
		ruler6.setBackgroundResource(R.drawable.body_inner_2_bottom_line);
		RelativeLayout.LayoutParams viewLp6 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 2);
		ruler6.setLayoutParams(viewLp6);

		// The last separator closes the scroll column.
		LinearLayout_SubScrollLayout.addView(ruler6);

		// END EVENT LAYOUT
		buttonCreate.setOnClickListener(new OnClickListener() {
			// The Create handler reads the name and rebuilds all eight lists from the rows
			// currently on screen. It turns the birthday into a string, hands a Bundle to the
			// controller, shows a toast with the outcome, and finishes the activity in either
			// case.
			@Override
			public void onClick(View v) {
				name_Ct = nameText.getText().toString();

				// Calling removeAll with the list itself empties it, so each press starts from
				// empty lists instead of appending to an earlier press's values.
				phoneListType.removeAll(phoneListType);
				phoneListNumbers.removeAll(phoneListNumbers);
				
				emailListType.removeAll(emailListType);
				emailListAddress.removeAll(emailListAddress);
				
				addressListType.removeAll(addressListType);
				addressListAddress.removeAll(addressListAddress);
				
				eventListType.removeAll(eventListType);
				eventListDate.removeAll(eventListDate);

				// PHONE LAYOUT PARSER

				int childsofPhoneRootLayout = phoneRootLayout.getChildCount();
				// Log calls here and below run only while AppConstants.ENABLE_LOG is true, so they
				// never change the lists.
				if (AppConstants.ENABLE_LOG) {
					Log.d("Birthdays------------------------------","The number of phone numbers are :" + childsofPhoneRootLayout);
				}
				
				// One pass per row, in screen order, and each pass adds exactly one entry to both
				// phone lists, so the two stay the same length. Example: three rows with the
				// middle number left blank give three types and three numbers, the middle number
				// being the empty string. Blank rows are not skipped.
				for (int i = 0; i < childsofPhoneRootLayout; i++) {
					LinearLayout phoneDetailLayout = (LinearLayout) phoneRootLayout
							.getChildAt(i);
					int childsofphoneDetailLayout = phoneDetailLayout
							.getChildCount();

					LinearLayout phoneTypeLayout = (LinearLayout) phoneDetailLayout
							.getChildAt(0);
					int childsofphoneTypeLayout = phoneTypeLayout
							.getChildCount();
					// These casts follow the row shape set up in onCreate. A different child order
					// would raise ClassCastException here.
					Spinner phoneSpinner = (Spinner) phoneTypeLayout
							.getChildAt(0);
					// getSelectedItem returns the adapter entry. Its toString is the text shown in
					// the spinner, which is what gets stored.
					String spinnerPhone = phoneSpinner.getSelectedItem()
							.toString();
					phoneListType.add(spinnerPhone);
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","//////////////////////Phone Spinner Returned Type : "
							+ phoneListType);
					}
					// Child 1 of the row is the text field, added after the type layout in every
					// phone row.
					EditText phoneText = (EditText) phoneDetailLayout
							.getChildAt(1);

					String phoneNumber = phoneText.getText().toString();

					phoneListNumbers.add(phoneNumber);
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------",
							"Phone Text Returned Numbers : " + phoneListNumbers);
					}

				}

				// EMAIL LAYOUT PARSER
				
				int childsofEmailLayout2 = emailRootLayout.getChildCount();
				if (AppConstants.ENABLE_LOG) {
					Log.d("Birthdays------------------------------","The number of email addresses are :" + childsofEmailLayout2);
				}
				// The email root is read again here, and this count bounds the loop below.
				int childsofEmailRootLayout = emailRootLayout.getChildCount();
				if (AppConstants.ENABLE_LOG) {
					Log.d("Birthdays------------------------------","The number of email addresses are :" + childsofEmailRootLayout);
				}
				
				// The email loop mirrors the phone loop, adding one type and one address per row,
				// blanks included.
				for (int i = 0; i < childsofEmailRootLayout; i++) {
					LinearLayout emailDetailLayout = (LinearLayout) emailRootLayout
							.getChildAt(i);
					int childsofemailDetailLayout = emailDetailLayout
							.getChildCount();

					LinearLayout emailTypeLayout = (LinearLayout) emailDetailLayout
							.getChildAt(0);
					int childsofemailTypeLayout = emailTypeLayout
							.getChildCount();
					// The same child-order rule applies: spinner at type-layout child 0, text at
					// row child 1.
					Spinner emailSpinner = (Spinner) emailTypeLayout
							.getChildAt(0);
					String spinnerEmail = emailSpinner.getSelectedItem()
							.toString();
					emailListType.add(spinnerEmail);
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","//////////////////////Email Spinner Returned Type : "
							+ emailListType);
					}
					EditText emailText = (EditText) emailDetailLayout
							.getChildAt(1);

					String emailAddress = emailText.getText().toString();

					emailListAddress.add(emailAddress);
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","Email Text Returned Numbers : " + emailListAddress);
					}
				}

				// ADDRESS LAYOUT PARSER
				
				int childsofAddressLayout2 = addressRootLayout.getChildCount();
				if (AppConstants.ENABLE_LOG) {
					Log.d("Birthdays------------------------------","The number of addresses are :" + childsofAddressLayout2);
				}
				int childsofAddressRootLayout = addressRootLayout.getChildCount();
				if (AppConstants.ENABLE_LOG) {
					Log.d("Birthdays------------------------------","The number of addresses are :" + childsofAddressRootLayout);
				}
				
				// The address loop mirrors the phone loop, adding one type and one address text
				// per remaining row.
				for (int i = 0; i < childsofAddressRootLayout; i++) {
					LinearLayout addressDetailLayout = (LinearLayout) addressRootLayout
							.getChildAt(i);
					int childsofaddressDetailLayout = addressDetailLayout
							.getChildCount();

					LinearLayout addressTypeLayout = (LinearLayout) addressDetailLayout
							.getChildAt(0);
					int childsofaddressTypeLayout = addressTypeLayout
							.getChildCount();
					Spinner addressSpinner = (Spinner) addressTypeLayout
							.getChildAt(0);
					String spinnerAddress = addressSpinner.getSelectedItem()
							.toString();
					addressListType.add(spinnerAddress);
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","//////////////////////Address Spinner Returned Type : "
								+ addressListType);
					}
					EditText addressText = (EditText) addressDetailLayout
							.getChildAt(1);

					String address = addressText.getText().toString();

					addressListAddress.add(address);
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","Address Text Returned Numbers : "
								+ addressListAddress);
					}

				}

				// EVENT LAYOUT PARSER
				
				int childsofEventLayout2 = eventRootLayout.getChildCount();
				if (AppConstants.ENABLE_LOG) {
					Log.d("Birthdays------------------------------","The number of events are :" + childsofEventLayout2);
				}
				int childsofEventRootLayout = eventRootLayout.getChildCount();
				if (AppConstants.ENABLE_LOG) {
					Log.d("Birthdays------------------------------","The number of events are :" + childsofEventRootLayout);
				}
				
				// With exactly one event row, this loop runs once and adds one type and one date.
				for (int i = 0; i < childsofEventRootLayout; i++) {
					LinearLayout eventDetailLayout = (LinearLayout) eventRootLayout
							.getChildAt(i);
					int childsofeventDetailLayout = eventDetailLayout
							.getChildCount();

					LinearLayout eventTypeLayout = (LinearLayout) eventDetailLayout
							.getChildAt(0);
					int childsofeventTypeLayout = eventTypeLayout
							.getChildCount();
					// Reads back the fixed label text rather than a spinner choice.
					TextView birthday = (TextView) eventTypeLayout
							.getChildAt(0);
					String birthdayText = birthday.getText().toString();
					eventListType.add(birthdayText);
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","//////////////////////Event Spinner Returned Type : " + eventListType);
					}

					DatePicker eventDate = (DatePicker) eventDetailLayout
							.getChildAt(1);

					// Clearing focus first lets a value still being edited in the picker's fields
					// be taken before the day, month and year are read.
					eventDate.clearFocus();

					int day = eventDate.getDayOfMonth();
					// getMonth is zero-based, with January as 0, so March comes back as 2. The
					// value stays zero-based all the way into Date.setMonth below.
					int month = eventDate.getMonth();
					int year = eventDate.getYear();
					
					String t = Utility.monthint2String(month);
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","The event date you entered is :" + t);
					}
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","The event date you entered is :" + day + month + year);
					}
					// The three numbers are joined with no separator or padding, so 5 March 1990
					// (month 2) gives "521990". This text only goes to the log.
					StringBuilder date_Temp = new StringBuilder();
					date_Temp.append(String.valueOf(day));
					date_Temp.append(String.valueOf(month));
					date_Temp.append(String.valueOf(year));
					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","The event date you entered is :" + date_Temp);
					}
					String stringDate = date_Temp.toString();

					// Starts from the current time, so the time-of-day fields keep the press
					// moment. Only the day, month and year are overwritten: the day goes to 1
					// first, so no step rolls over into another month, and Date counts years
					// from 1900.
					Date date = new Date();
					date.setDate(1);
					date.setYear(year - 1900);
					date.setMonth(month);
					// Example: a picked date of 15 June 1985 means month 5. The calls set day 1,
					// year 85, month 5 and then day 15, so getDate, getMonth and getYear below
					// give 15, 5 and 85.
					date.setDate(day);

					int dayOfBirth = date.getDate();
					int monthOfBirth = date.getMonth();
					int yearOfBirth = date.getYear();

					if (AppConstants.ENABLE_LOG) {
						Log.d("Birthdays------------------------------","------->The day of birth from date is :" + dayOfBirth);
						Log.d("Birthdays------------------------------","------->The month of birth from date is :" + monthOfBirth);
						Log.d("Birthdays------------------------------","------->The year of birth from date is :" + yearOfBirth);
					}
					
					// Utility.dateToString turns the Date into the string stored in eventListDate.
					// That string is the only date value the bundle carries for the row.
					String dateOfBirth = Utility.dateToString(date);

					eventListDate.add(dateOfBirth);

				}

				// The intent targets Controller.class and receives the same bundle as extras.
				Intent myIntent = new Intent(AddNewContacts.this,
						Controller.class);
				Bundle bundle = new Bundle();
				// Keys come from AppConstants. Each section contributes a value list and a type
				// list whose entries pair up by index.
				bundle.putString(AppConstants.ADD_CONTACT_NAME, name_Ct);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE, phoneListNumbers);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_PHONE_TYPE, phoneListType);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL, emailListAddress);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL_TYPE, emailListType);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS, addressListAddress);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS_TYPE, addressListType);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_EVENT, eventListDate);
				bundle.putStringArrayList(AppConstants.ADD_CONTACT_EVENT_TYPE, eventListType);

				myIntent.putExtras(bundle);

				// checking if there is already a contact which holds the name
				// that the user has entered
				Controller c = ((EBirthdaysApplication) getApplication())
						.getController();
				// The bundle is handed to the controller before processRequest is called with
				// REQ_ADD_CONTACT, and checkIfContactAlreadyExists is read only after that call.
				// The code keeps this order.
				c.setBundle(bundle);
				c.processRequest(new RequestData(AppConstants.REQ_ADD_CONTACT));

				// A result of 0 takes the new-contact branch, which saves the photo under name_Ct
				// and shows a short toast. Any other value shows a long toast and saves no photo.
				if(c.checkIfContactAlreadyExists()==0){
					// contact_photo is still null here if no photo was picked.
					Utility.writeToFile(contact_photo, name_Ct, v.getContext());
					Toast.makeText(getApplicationContext(),
							"Contact created", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(),
							"Contact already exists...", Toast.LENGTH_LONG)
							.show();
				}

				// finish runs after either toast, so the user leaves this screen whether or not
				// the contact was new. Toasts raised on the application context stay on screen
				// after the activity closes.
				finish();
			}
		});

		// Cancel finishes without calling the controller, so nothing typed on the form is kept.
		buttonCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * This method is required by OnItemSelectedListener and its body is empty; spinner values are
	 * read only when Create is pressed.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	/**
	 * Also required by the interface, and also empty.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Handles both photo sources. The camera branch needs requestCode equal to CAMERA_REQUEST,
	 * which is 0, together with RESULT_OK. The gallery branch checks requestCode 1 by itself and
	 * then tests the data and the result code. Each branch sets contact_photo and shows it in
	 * imageContact.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
			// The camera result carries its thumbnail Bitmap in the "data" extra, as started by
			// the dialog's camera button.
			contact_photo = (Bitmap) data.getExtras().get("data");
			imageContact.setImageBitmap(contact_photo);
		}

		// Photo picked from the gallery
		if (requestCode == 1) {
			// -1 is the value of RESULT_OK. A cancelled pick, or one with no data Intent, falls
			// through to the log line below.
			if (data != null && resultCode == -1) {
				Uri selectedImage = data.getData();

				// The projection asks only for the DATA column, which holds a file path for images
				// kept by MediaStore.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Resolves the picked content Uri to a file path through the MediaStore DATA
				// column. Only the first row of the cursor is read. A provider may answer with
				// no cursor, no row or no such column; the path then stays null.
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				String filePath = null;
				if (cursor != null) {
					try {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						if (cursor.moveToFirst() && columnIndex >= 0)
							filePath = cursor.getString(columnIndex);
					} finally {
						// Closing in finally releases the cursor even when reading the row throws.
						cursor.close();
					}
				}

				// If a bitmap is held and has not been recycled, the field is cleared before the
				// new image is decoded.
				if (contact_photo != null) {
					if (!contact_photo.isRecycled()) {
						contact_photo = null;
					}
				}

				// Decodes the file, or the Uri where no path was given, scaled down to about the
				// 100 dp the details screen shows, into the bitmap that is later passed to
				// Utility.writeToFile.
				contact_photo = Utility.decodePickedImage(this, filePath, selectedImage,
						Utility.getPixelValue(this, 100), Utility.getPixelValue(this, 100));
				// Resource id 0 removes the background drawable, and setImageBitmap then replaces
				// the default portrait image.
				imageContact.setBackgroundResource(0);
				imageContact.setImageBitmap(contact_photo);
			} else
				Log.d("Status:", "Photopicker canceled");
		}
	}

	/**
	 * Back ends the activity the same way as the cancel button, without passing the form's
	 * contents anywhere.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
}

/*
 * Runs a birthday e-card flow in three screens that take turns in one activity by swapping the
 * content view. A slideshow lets the user cycle through fifteen card images with animated previous
 * and next buttons, and tapping the shown card saves it as a JPEG and opens a form for To, Message
 * and From text. Confirming the form, after a warning dialog if any field is empty, builds a
 * preview in which each text is frozen into a bitmap the user can drag over the card. Send
 * snapshots the composed card and starts SendEcardsEmail, passing on the contact name, email
 * address and email flag received in the starting intent. Cancel on the preview returns to the
 * form with the typed text restored from saved fields.
 */
package com.talvezo.birthdaybook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EcardsSelection extends FragmentActivity
{

	

	/**
	 * Slideshow position; forward steps only ever increase it, and every read takes it modulo
	 * IMAGE_IDS.length, so for example 16 shows card_2.
	 */
	private int currentimageindex = 0;
	Bitmap bmp1, bmp2, bmp3;
	FrameLayout myFrameLayout;
	LinearLayout linear, myLinearLayout1, myLinearLayout2, myLinearLayout3;
	ImageView slidingimage;
	ImageButton next, previous, addToCard, done;
	ImageView image1, image2, image3;
	String contactName;
	int emailCheck;
	
	String emailAddress = null;
	/**
	 * Last text read from the three fields in finalizeEcard; setEcardDetails puts it back into the
	 * rebuilt form so nothing typed is lost after cancelling the preview.
	 */
	String toString = "", fromString = "", messageString = "";
	/**
	 * Assigned only in setEcardDetails, so finalizeEcard must not run before that method has built
	 * the form.
	 */
	EditText From, To, Message;
	/**
	 * Card images in slideshow order; its length, 15, is the modulus for all index arithmetic.
	 */
	private int IMAGE_IDS[] = {
			R.drawable.card_1,
			R.drawable.card_2,
			R.drawable.card_3,
			R.drawable.card_4,
			R.drawable.card_5,
			R.drawable.card_6,
			R.drawable.card_7,
			R.drawable.card_8,
			R.drawable.card_9,
			R.drawable.card_10,
			R.drawable.card_11,
			R.drawable.card_12,
			R.drawable.card_13,
			R.drawable.card_14,
			R.drawable.card_15, };

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The title feature is requested before setContentView because the platform rejects window
		// feature requests once content has been added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.ecards_slide_show);
		Bundle myBundle = getIntent().getExtras();
		// The contact name, email flag and email address are kept only to be passed unchanged to
		// SendEcardsEmail or to a restarted copy of this activity.
		contactName = myBundle.getString(AppConstants.ADD_CONTACT);
		emailCheck = myBundle.getInt(AppConstants.EMAIL_CHECK);
		emailAddress = myBundle.getString(AppConstants.ADD_CONTACT_EMAIL)
				.toString();
		slidingimage = (ImageView) findViewById(R.id.ImageView3_Left);
		// At start the index is 0, so the slideshow opens on card_1.
		slidingimage.setImageResource(IMAGE_IDS[currentimageindex
				% IMAGE_IDS.length]);
		next = (ImageButton) findViewById(R.id.next);
		next.setBackgroundResource(R.drawable.slide_next);
		previous = (ImageButton) findViewById(R.id.previous);
		previous.setBackgroundResource(R.drawable.slide_prev);
		next.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				AnimateandSlideShowForward();
			}
		});
		previous.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				AnimateandSlideShowReverse();

			}
		});
		slidingimage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Tapping the visible card takes the bitmap behind the image view, which works
				// because the image view holds a bitmap drawable after setImageResource.
				Bitmap _bitmapScaled = ((BitmapDrawable) slidingimage
						.getDrawable()).getBitmap();

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// JPEG at quality 40 keeps the stored background small; the bytes go into memory
				// first and are written to the file in one call.
				_bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "background.jpg");

				try
				{
					// createNewFile does nothing if the file exists, and the output stream then
					// overwrites it, so each tap replaces the previous background.jpg.
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					try
					{
						fo.write(bytes.toByteArray());
					}
					finally
					{
						// Closing in finally releases the stream even when the write throws.
						fo.close();
					}

				}
				catch (FileNotFoundException e)
				{
					// File errors are only printed; control still falls through to
					// setEcardDetails, so the form opens even when the image was not saved.
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				setEcardDetails();

			}
		});

	}

	/**
	 * Advances one card and plays the left animation; with the modulo lookup, index 14 (card_15)
	 * followed by 15 wraps to card_1.
	 */
	public void AnimateandSlideShowForward()
	{

		currentimageindex++;
		// The image view is looked up again each time because setEcardDetails and finalizeEcard
		// replace the content view, though the slideshow layout is the one showing when these
		// buttons are active.
		slidingimage = (ImageView) findViewById(R.id.ImageView3_Left);
		slidingimage.setImageResource(IMAGE_IDS[currentimageindex
				% IMAGE_IDS.length]);
		Animation rotateimage = AnimationUtils.loadAnimation(this,
				R.anim.custom_anim_left);
		slidingimage.startAnimation(rotateimage);
	}

	/**
	 * Ends the activity and then kills the whole app process, not just this screen.
	 */
	public void onClick(View v)
	{
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	public void AnimateandSlideShowReverse()
	{
		// Wrapping before the decrement keeps the index non-negative: from 0 it becomes 15, then
		// 14, which shows card_15.
		if (currentimageindex == 0)
		{
			currentimageindex = IMAGE_IDS.length;
		}
		currentimageindex--;
		slidingimage = (ImageView) findViewById(R.id.ImageView3_Left);
		slidingimage.setImageResource(IMAGE_IDS[currentimageindex
				% IMAGE_IDS.length]);
		Animation rotateimage = AnimationUtils.loadAnimation(this,
				R.anim.custom_anim_right);
		slidingimage.startAnimation(rotateimage);
	}

	/**
	 * Offset between the finger and the dragged row's margins, shared by all three drag listeners;
	 * each ACTION_DOWN overwrites it, so it always belongs to the row touched most recently.
	 */
	private int _xDelta;
	private int _yDelta;

	/**
	 * Builds the preview screen: the chosen card image as the background of a frame, three
	 * draggable rows each holding a bitmap snapshot of one text field, and translucent cancel and
	 * send buttons pinned to the bottom corners.
	 */
	private void finalizeEcard()
	{
		Toast.makeText(this, AppConstants.ADJUST_MESSAGE_ECARD,
				Toast.LENGTH_LONG).show();
		LinearLayout mainLayoutOfCard = new LinearLayout(
				EcardsSelection.this);
		LinearLayout.LayoutParams mainLayoutOfCardParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mainLayoutOfCard.setLayoutParams(mainLayoutOfCardParams);
		mainLayoutOfCard.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativeEcards = new RelativeLayout(
				EcardsSelection.this);
		// Drawing caches are switched on here because send later reads myFrameLayout's cache to
		// get the composed card as a single bitmap.
		relativeEcards.setDrawingCacheEnabled(true);
		relativeEcards.buildDrawingCache(true);

		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		relativeEcards.setLayoutParams(linearParams);

		mainLayoutOfCard.addView(relativeEcards);

		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		myFrameLayout = new FrameLayout(this);
		myFrameLayout.setDrawingCacheEnabled(true);
		myFrameLayout.buildDrawingCache(true);
		// The frame reuses the drawable currently in the slideshow image view, so the card behind
		// the text is the one the user tapped.
		myFrameLayout.setBackgroundDrawable(slidingimage.getDrawable());
		myFrameLayout.setLayoutParams(frameParams);

		myLinearLayout1 = new LinearLayout(this);
		myLinearLayout1.setLayoutParams(linearParams);
		myLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
		myLinearLayout1.setBackgroundColor(Color.TRANSPARENT);
		// Hiding the cursor before building the cache keeps the caret out of the frozen text
		// image.
		To.setCursorVisible(false);
		To.buildDrawingCache();
		toString = To.getText().toString();
		// The drawing cache is copied into a new bitmap, so later changes to the field do not
		// alter the image placed on the card.
		bmp1 = Bitmap.createBitmap(To.getDrawingCache());
		image1 = new ImageView(this);
		image1.setImageBitmap(bmp1);
		image1.setLayoutParams(linearParams);
		// Lets the user drag the text image around on the card
		myLinearLayout1.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View view, MotionEvent event)
			{

				// Raw coordinates are screen-based, so they do not shift as the row itself moves,
				// which keeps the drag offset stable.
				final int X = (int) event.getRawX();
				final int Y = (int) event.getRawY();

				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN :
						FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view
								.getLayoutParams();
						// Records where inside the row the finger landed, e.g. touch at X=300 with
						// leftMargin 100 gives _xDelta 200.
						_xDelta = X - lParams.leftMargin;
						_yDelta = Y - lParams.topMargin;
						// The cast to frame layout params holds because the row is added to
						// myFrameLayout before any touch can arrive.
						view.setLayoutParams(lParams);
						view.invalidate();
						break;

					case MotionEvent.ACTION_MOVE :
						FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
								.getLayoutParams();

						// Moves the row so the finger keeps its grab point, e.g. X=350 with
						// _xDelta 200 puts leftMargin at 150.
						layoutParams.leftMargin = X - _xDelta;
						layoutParams.topMargin = Y - _yDelta;
						// Left and top gravity make the margins measure from the frame's top-left
						// corner, so the margin values map directly to the position.
						layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
						view.setLayoutParams(layoutParams);
						view.invalidate();
						break;
					default :
						break;
				}

				view.invalidate();

				// Returning true claims the whole gesture, so this listener also receives the
				// following ACTION_MOVE events.
				return true;
			}
		});

		myLinearLayout2 = new LinearLayout(this);
		myLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		myLinearLayout2.setBackgroundColor(Color.TRANSPARENT);
		myLinearLayout2.setLayoutParams(linearParams);
		Message.setCursorVisible(false);
		Message.buildDrawingCache();
		messageString = Message.getText().toString();
		bmp2 = Bitmap.createBitmap(Message.getDrawingCache());
		image2 = new ImageView(this);
		image2.setImageBitmap(bmp2);
		image2.setLayoutParams(linearParams);
		// Same drag handling as the To row, applied to the message bitmap.
		myLinearLayout2.setOnTouchListener(new OnTouchListener()
		{

			public boolean onTouch(View view, MotionEvent event)
			{
				final int X = (int) event.getRawX();
				final int Y = (int) event.getRawY();
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN :
						FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view
								.getLayoutParams();
						_xDelta = X - lParams.leftMargin;
						_yDelta = Y - lParams.topMargin;
						view.setLayoutParams(lParams);
						view.invalidate();
						break;
					case MotionEvent.ACTION_MOVE :
						FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
								.getLayoutParams();
						layoutParams.leftMargin = X - _xDelta;
						layoutParams.topMargin = Y - _yDelta;
						layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
						view.setLayoutParams(layoutParams);
						view.invalidate();
						break;
					default :
						break;
				}
				view.invalidate();
				return true;
			}
		});

		myLinearLayout3 = new LinearLayout(this);
		myLinearLayout3.setOrientation(LinearLayout.HORIZONTAL);
		myLinearLayout3.setBackgroundColor(Color.TRANSPARENT);
		myLinearLayout3.setLayoutParams(linearParams);
		From.setCursorVisible(false);
		From.buildDrawingCache();
		fromString = From.getText().toString();
		bmp3 = Bitmap.createBitmap(From.getDrawingCache());
		image3 = new ImageView(this);
		image3.setImageBitmap(bmp3);
		image3.setLayoutParams(linearParams);

		// Same drag handling again, for the From bitmap.
		myLinearLayout3.setOnTouchListener(new OnTouchListener()
		{

			public boolean onTouch(View view, MotionEvent event)
			{

				final int X = (int) event.getRawX();
				final int Y = (int) event.getRawY();
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN :

						FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view
								.getLayoutParams();
						_xDelta = X - lParams.leftMargin;
						_yDelta = Y - lParams.topMargin;
						view.setLayoutParams(lParams);
						view.invalidate();
						break;

					case MotionEvent.ACTION_MOVE :

						FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
								.getLayoutParams();
						layoutParams.leftMargin = X - _xDelta;
						layoutParams.topMargin = Y - _yDelta;
						layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
						view.setLayoutParams(layoutParams);

						view.invalidate();
						break;
					default :
						break;
				}

				view.invalidate();

				return true;
			}
		});

		myLinearLayout1.addView(image1);
		myLinearLayout2.addView(image2);
		myLinearLayout3.addView(image3);
		// All three rows start at the frame's top-left and overlap until the user drags them
		// apart.
		myFrameLayout.addView(myLinearLayout1);
		myFrameLayout.addView(myLinearLayout2);
		myFrameLayout.addView(myLinearLayout3);
		relativeEcards.addView(myFrameLayout);

		ImageButton cancel = new ImageButton(EcardsSelection.this);
		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cancelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		cancel.setLayoutParams(cancelParams);
		cancel.setBackgroundResource(R.drawable.body_lil_cancel_2_btn);
		cancel.getBackground().setAlpha(100);
		relativeEcards.addView(cancel);
		// The preview replaces the form as the content view; views added to relativeEcards after
		// this still show, because that layout is already part of the new content.
		setContentView(mainLayoutOfCard);
		ImageButton send = new ImageButton(EcardsSelection.this);
		RelativeLayout.LayoutParams bParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		send.setLayoutParams(bParams);
		send.setBackgroundResource(R.drawable.body_lil_send_btn);
		send.getBackground().setAlpha(100);
		relativeEcards.addView(send);

		send.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Snapshots the frame, which holds the card background and the three text rows in
				// their dragged positions but not the buttons, since those sit in relativeEcards.
				Bitmap b = Bitmap.createBitmap(myFrameLayout
						.getDrawingCache());
				Utility.writeToFile(b, "myBirthdayCard", v.getContext());
				Toast.makeText(getApplicationContext(), "Ecard Set",
						Toast.LENGTH_LONG).show();

				Intent intent = new Intent(EcardsSelection.this,
						SendEcardsEmail.class);
				Bundle mybundle = new Bundle();
				mybundle.putString(AppConstants.ADD_CONTACT_EMAIL,
						emailAddress);

				mybundle.putString(AppConstants.ADD_CONTACT, contactName);
				mybundle.putInt(AppConstants.EMAIL_CHECK, emailCheck);
				// CLEAR_TOP with finish removes this activity, so going back from the email screen
				// does not return to the preview.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtras(mybundle);
				startActivity(intent);
				finish();
			}
		});

		cancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Rebuilds the form; the saved strings refill the fields, so the user can edit the
				// text and preview again.
				setEcardDetails();

			}
		});

	}

	/**
	 * Shows the text form, styled with Lucida Grande fonts loaded from assets, and wires its
	 * preview and cancel buttons; called from a card tap and from the preview's cancel button.
	 */
	private void setEcardDetails()
	{
		final Typeface typeBold = Typeface.createFromAsset(getAssets(),
				"fonts/Lucida Grande Bold_0.ttf");
		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/Lucida Grande_0.ttf");

		// Replacing the content view creates new EditTexts, so the To, Message and From fields are
		// reassigned to those new views below.
		setContentView(R.layout.ecards_details_setting);

		LinearLayout layoutSend = (LinearLayout) findViewById(R.id.layoutSendCardsButton);
		layoutSend.setBackgroundColor(Color.WHITE);

		ScrollView scroll = (ScrollView) findViewById(R.id.ecardsLayoutMainDetails);
		scroll.setBackgroundColor(Color.WHITE);
		TextView titleDlg = (TextView) findViewById(R.id.titleEcards);
		titleDlg.setTypeface(typeBold);
		titleDlg.setText(AppConstants.ECARDS_TITLE);
		titleDlg.setTextColor(Color.parseColor(getResources().getString(
				R.string.fontColorlightBlue)));
		titleDlg.setTextSize(20);

		To = (EditText) findViewById(R.id.to);
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		To.setTextSize(30);
		To.setTypeface(typeBold);
		To.setHintTextColor(Color.parseColor(getResources().getString(
				R.string.fontColorlight)));
		To.setTextColor(Color.BLACK);
		To.setBackgroundColor(Color.TRANSPARENT);
		To.setLayoutParams(editParams);
		// An empty saved string shows the hint instead; otherwise the earlier text is restored.
		if (toString.length() == 0)
			To.setHint("To: ");
		else
			To.setText(toString);

		Message = (EditText) findViewById(R.id.message);
		Message.setTextSize(20);
		Message.setTypeface(type);
		Message.setTextColor(Color.BLACK);
		Message.setHintTextColor(Color.parseColor(getResources().getString(
				R.string.fontColorlight)));
		Message.setBackgroundColor(Color.TRANSPARENT);
		Message.setLayoutParams(editParams);
		if (messageString.length() == 0)
			Message.setHint("Message: ");
		else
			Message.setText(messageString);

		From = (EditText) findViewById(R.id.from);
		From.setTypeface(typeBold);
		From.setTextSize(30);
		From.setTextColor(Color.BLACK);
		From.setHintTextColor(Color.parseColor(getResources().getString(
				R.string.fontColorlight)));
		From.setBackgroundColor(Color.TRANSPARENT);
		From.setLayoutParams(editParams);
		if (fromString.length() == 0)
			From.setHint("From: ");
		else
		{
			From.setText(fromString);

		}

		// This button starts the preview, after checking which fields are empty.
		addToCard = (ImageButton) findViewById(R.id.addToCardImage);
		addToCard.setBackgroundResource(R.drawable.body_preview_btn);
		addToCard.getBackground().setAlpha(100);

		ImageButton cancelCard = (ImageButton) findViewById(R.id.cancelCardImage);
		cancelCard.setBackgroundResource(R.drawable.body_cancel);
		cancelCard.getBackground().setAlpha(100);

		cancelCard.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Restarts this activity with the same contact, email and EMAIL_CHECK, and the
				// slideshow back at card_1.
				EcardsSelection.this.finish();
				Bundle emailBundle = new Bundle();
				emailBundle.putString(AppConstants.ADD_CONTACT_EMAIL,
						emailAddress);
				emailBundle.putString(AppConstants.ADD_CONTACT, contactName);
				emailBundle.putInt(AppConstants.EMAIL_CHECK, emailCheck);
				Intent myIntent = new Intent(v.getContext(),
						EcardsSelection.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				myIntent.putExtras(emailBundle);
				startActivity(myIntent);
			}
		});

		addToCard.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				int checkTo =0, checkFrom=0, checkMessage=0;
				// Hints are cleared before the checks so an empty field renders blank, not as hint
				// text, in the bitmaps finalizeEcard takes.
				To.setHint("");
				Message.setHint("");
				From.setHint("");
				if (To.getText().length() == 0)
				{

					if (AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------",
								"Sending Card without your name!");

						
					}
					checkTo = 1;
				}
				if (Message.getText().length() == 0)
				{
					if (AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------",
								"Sending Card without Message!");
					}

					checkMessage = 1;
				}

				if (From.getText().length() == 0)
				{

					if (AppConstants.ENABLE_LOG)
					{
						Log.d("Birthdays------------------------------",
								"Sending Card without Recipitats Name!");
					}

					checkFrom = 1;
				}
				// Any empty field opens a warning dialog, and the preview is built only if the
				// user confirms with Yes.
				if (checkMessage == 1 || checkFrom == 1 || checkTo == 1)
				{
					final Dialog dialogWarning = new Dialog(v.getContext());
					dialogWarning.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialogWarning.setContentView(R.layout.warning_ecards_dlg_box);
					LinearLayout layoutBlue = (LinearLayout) dialogWarning
							.findViewById(R.id.warningTitledlgBox);
					layoutBlue
							.setBackgroundResource(R.drawable.body_inner_blue_modified_dlg);
					TextView warningTitle = (TextView) dialogWarning
							.findViewById(R.id.warningTitle);
					warningTitle.setTypeface(typeBold);
					warningTitle.setTextColor(Color.parseColor(getResources()
							.getString(R.string.fontColor)));
					warningTitle.setTextSize(16);
					warningTitle.setText(AppConstants.WARNING_DLG_BOX);
					
					TextView warningText = (TextView) dialogWarning
							.findViewById(R.id.warningText);
					warningText.setTypeface(typeBold);
					warningText.setTextColor(Color.parseColor(getResources()
							.getString(R.string.fontColorlight)));
					
					warningText.setTextSize(12);
					// Later assignments override earlier ones, so the final text names every empty
					// field; with From and Message empty, the single-field texts are replaced by
					// the pair text about your Name and Message, and the triple check replaces all
					// of them when every field is empty.
					if (checkFrom == 1)
					{
						
						warningText
								.setText("Are You sure you want to set your card without your Name");
					}
					if (checkMessage == 1)
					{
						
						warningText
								.setText("Are You sure you want to set your card without Message");
					}
					if (checkTo == 1)

					{
						

						warningText
								.setText("Are You sure you want to set your card without recipient's Name");
					}
					if(checkFrom == 1 && checkMessage == 1){
						warningText
						.setText("Are You sure you want to set your card without your Name and Message");
					}
					if(checkMessage == 1 && checkTo == 1){
						warningText
						.setText("Are You sure you want to set your card without Message and recipient's Name");
					}
					if(checkFrom == 1 && checkTo == 1){
						warningText
						.setText("Are You sure you want to set your card without yout Name and recipient's Name");
					}
					if(checkFrom == 1 && checkMessage == 1 && checkTo == 1){
						warningText
						.setText("Are You sure you want to set your card without your Name, Message and recipient's Name");
					}
					
					LinearLayout layoutWhite = (LinearLayout) dialogWarning
							.findViewById(R.id.warningDetaildlgBox);
					layoutWhite.setBackgroundColor(Color.WHITE);
					Button cancelButton = (Button) dialogWarning
							.findViewById(R.id.cancelWarningButtonlgBox);
					cancelButton.setBackgroundResource(R.drawable.main_background);
					cancelButton.setTypeface(typeBold);
					cancelButton.setTextColor(Color.WHITE);
					cancelButton.setText("Back");
					cancelButton.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{
							// Back puts the hints back, since they were cleared for the snapshot,
							// and leaves the form showing.
							To.setHint("To:");
							Message.setHint("Message:");
							From.setHint("From:");
							dialogWarning.dismiss();
						}
					});
					Button okButton = (Button) dialogWarning
							.findViewById(R.id.okWarningButtonlgBox);
					okButton.setBackgroundResource(R.drawable.main_background);
					okButton.setTypeface(typeBold);
					okButton.setTextColor(Color.WHITE);
					okButton.setText("Yes");
					okButton.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{

							// finalizeEcard runs before dismiss; it replaces the activity's
							// content view, and the dialog then closes over the new preview
							// screen.
							finalizeEcard();
							dialogWarning.dismiss();

						}
					});

					dialogWarning.show();
				}
				// With all three fields filled, the preview is built straight away without a
				// dialog.
				if (checkMessage == 0 && checkFrom == 0  && checkTo == 0){
					finalizeEcard();
				}

			}
		});
	}

	/**
	 * Back leaves the activity from whichever of the three screens is showing, not returning to an
	 * earlier screen inside it.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
	}

}

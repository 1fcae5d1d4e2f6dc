/*
 * Drives the home screen under Robolectric: each test seeds contacts through the base class
 * helpers, opens MainActivity, presses its buttons and dialog choices, and checks the grid's
 * names, started intents, toasts, files and database rows. Results are read from Robolectric
 * shadows, such as the latest dialog, the next started activity, the latest toast and the SMS
 * manager's last message. The class keeps no fields, so tests share no state here. Birthdays are
 * built relative to the current day, so the expected orders hold on whatever day the tests run.
 */
package com.talvezo.birthdaybook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.talvezo.birthdaybook.util.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestCase
{
	/**
	 * Builds a birthday whose month and day fall the given number of days after today but whose
	 * year is the one passed. Called on June 1 with 30 and 1990, it asks birthday for year 1990,
	 * month 6 (July, as Calendar's months are zero-based) and day 1.
	 */
	private static String inDays(int days, int year)
	{
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		return birthday(year, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void menuButtonsShowAndHideTheirMenus()
	{
		MainActivity home = openHome();
		View contacts = home.findViewById(R.id.contactsMenu);
		View options = home.findViewById(R.id.optionsMenu);
		// Each toggle is pressed twice: the first press must show its menu and the second must
		// hide it as GONE, not INVISIBLE.
		home.findViewById(R.id.contactsBtn).performClick();
		assertEquals(View.VISIBLE, contacts.getVisibility());
		home.findViewById(R.id.contactsBtn).performClick();
		assertEquals(View.GONE, contacts.getVisibility());
		home.findViewById(R.id.optionsBtn).performClick();
		assertEquals(View.VISIBLE, options.getVisibility());
		home.findViewById(R.id.optionsBtn).performClick();
		assertEquals(View.GONE, options.getVisibility());
	}

	@Test
	public void addContactOffersItsThreeChoices()
	{
		MainActivity home = openHome();
		home.findViewById(R.id.buttonNewContact).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's whole text must equal ADD_CONTACT, so any change in the dialog's wording
		// breaks this check.
		assertEquals(AppConstants.ADD_CONTACT, texts(dialog.getWindow().getDecorView()));
		click(dialog, R.id.dialogButtonExistingContact);
		// Only the class name of the next started intent is checked, not its extras.
		assertEquals(AddFromExistingContacts.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sortingOrdersTheGridAndHoldsOnResume()
	{
		// Days left of 2, 30 and 100 give the order Cid, Ann, Bob, which differs from the name
		// order Ann, Bob, Cid.
		String[][] contacts = { { "Cid", inDays(2, 2000) }, { "Ann", inDays(30, 1990) }, { "Bob", inDays(100, 1985) } };
		Map<String, String> byBirthText = new TreeMap<String, String>();
		for (String[] c : contacts)
		{
			saveContact(c[0], c[1], null, null, null);
			// The TreeMap orders its values by the lowercased birthday text, so date-of-birth
			// sorting is expected to follow plain string order of that text, not calendar order.
			byBirthText.put(c[1].toLowerCase(), c[0]);
		}
		// The controller is kept, not just the activity, so the lifecycle can be driven through
		// pause and resume below.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = screen.get();

		int[][] choices = { { R.id.sortingByName }, { R.id.sortingByDOB }, { R.id.sortingByDaysLeft } };
		List<List<String>> expected = Arrays.asList(Arrays.asList("Ann", "Bob", "Cid"),
				new ArrayList<String>(byBirthText.values()), Arrays.asList("Cid", "Ann", "Bob"));
		for (int i = 0; i < choices.length; i++)
		{
			// Each round opens the sorting dialog anew, picks one choice and reads the grid
			// straight after the click.
			home.findViewById(R.id.buttonSorting).performClick();
			click(ShadowDialog.getLatestDialog(), choices[i][0]);
			assertEquals(expected.get(i), names(home));
		}
		// After a full stop and restart the grid must still be in days-left order, the last choice
		// made, so the choice has to outlive the activity's pause and resume.
		screen.pause().stop().restart().start().resume();
		assertEquals(Arrays.asList("Cid", "Ann", "Bob"), names(home));
	}

	@Test
	public void monthFilterShowsThatMonthAndAllShowsEveryone()
	{
		// Month arguments are zero-based here, so Ann is in March (2) and Bob in July (6).
		saveContact("Ann", birthday(1990, 2, 20), null, null, null);
		saveContact("Bob", birthday(1985, 6, 5), null, null, null);
		MainActivity home = openHome();
		Spinner months = (Spinner) home.findViewById(R.id.filterSpinner);
		// Position 7 must show only Bob, born in July, and position 0 must show both, so position
		// 0 is the all-months entry and position n stands for zero-based month n - 1.
		months.setSelection(7);
		// Spinner selection callbacks are posted rather than run at once, so idle comes before the
		// grid is read.
		idle();
		assertEquals(Arrays.asList("Bob"), names(home));
		months.setSelection(0);
		idle();
		assertEquals(2, names(home).size());
	}

	@Test
	public void deleteRemovesTheRowsAndThePhotoOnlyAfterYes() throws Exception
	{
		saveContact("Ann", birthday(1990, 2, 20), "5550101", "ann@example.org", "1 Main St");
		saveContact("Bob", birthday(1985, 6, 5), "5550202", null, null);
		MainActivity home = openHome();
		// The photo is made by hand under PICS_FOLDER, named after the contact, so the test can
		// check that deleting the contact removes a file with that name.
		File photo = new File(AppConstants.PICS_FOLDER, "Ann.jpg");
		assertTrue(photo.createNewFile());
		GridView grid = (GridView) home.findViewById(R.id.myGrid);
		// Called before getChildAt(0) below, which needs the grid's cells; the returned list is
		// not used.
		grid(home);

		// The long-click listener is invoked directly on cell 0, which is Ann, to open her options
		// dialog.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		Dialog options = ShadowDialog.getLatestDialog();
		click(options, R.id.dialogButtonDelete);
		// Answering No must leave both contacts in the grid.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(Arrays.asList("Ann", "Bob"), names(home));

		// The same options dialog is used again; this time Yes deletes Ann.
		click(options, R.id.dialogButtonDelete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("Bob"), names(home));
		assertFalse(photo.exists());
		assertEquals("Contact deleted", ShadowToast.getTextOfLatestToast());
		// Bob's phone and birthday rows are all that stay
		String[] tables = { "contactTable", "phoneTable", "emailTable", "addressTable", "eventTable" };
		// Counts pair with the table names by index, and each table name is the assertion message,
		// so a failure names its table.
		int[] rowsLeft = { 1, 1, 0, 0, 1 };
		DataPersistence db = new DataPersistence(app);
		for (int i = 0; i < tables.length; i++)
		{
			// Each count query yields a single row; its cursor is closed before the next table is
			// counted.
			android.database.Cursor rows = db.getReadableDatabase().rawQuery("select count(*) from " + tables[i], null);
			rows.moveToFirst();
			assertEquals(tables[i], rowsLeft[i], rows.getInt(0));
			rows.close();
		}
	}

	@Test
	public void shareBySmsEmailAndTypedNumber()
	{
		MainActivity home = openHome();
		home.findViewById(R.id.buttonShareWithFriends).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.dialogButtonSendSMS);
		Intent sms = shadowOf(home).getNextStartedActivity();
		// The SMS choice must open the bare sms: URI with the share text in sms_body, so no
		// recipient is filled in.
		assertEquals("sms:", sms.getDataString());
		assertEquals(AppConstants.SMS_BODY_SHARE_FRIENDS, sms.getStringExtra("sms_body"));

		home.findViewById(R.id.buttonShareWithFriends).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.dialogButtonSendEmail);
		ShareFirendsEmail email = start(ShareFirendsEmail.class, shadowOf(home).getNextStartedActivity());
		email.findViewById(R.id.emailShareSend).performClick();
		// Sending with no address must only show a toast and start nothing.
		assertEquals("Please enter an email address..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(email).getNextStartedActivity());
		((EditText) email.findViewById(R.id.emailShareAddress)).setText("pal@example.org");
		email.findViewById(R.id.emailShareSend).performClick();
		// The started intent wraps the real send intent in EXTRA_INTENT, as a chooser does, so the
		// mail fields are read from the inner intent.
		Intent mail = shadowOf(email).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "pal@example.org" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(AppConstants.SHARE_SUBJECT, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(AppConstants.EMAIL_BODY_SHARE_FRIENDS, mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		MessageShareFriends typed = start(MessageShareFriends.class, new Intent(app, MessageShareFriends.class));
		typed.findViewById(R.id.buttonShareSend).performClick();
		// Sending with no number typed must report failure by toast.
		assertEquals("SMS faild, please try again later!", ShadowToast.getTextOfLatestToast());
		typed = start(MessageShareFriends.class, new Intent(app, MessageShareFriends.class));
		((EditText) typed.findViewById(R.id.editTextSharePhoneNo)).setText("5550303");
		typed.findViewById(R.id.buttonShareSend).performClick();
		assertEquals("SMS Sent!", ShadowToast.getTextOfLatestToast());
		// The shadow SmsManager records the last text sent, giving the number and body the screen
		// passed to it.
		assertEquals("5550303", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals(AppConstants.SMS_BODY_SHARE_FRIENDS, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void rateFeedbackAndHelp()
	{
		MainActivity home = openHome();
		home.findViewById(R.id.buttonRate).performClick();
		// Rate must open the store address held in MARKET_URI.
		assertEquals(AppConstants.MARKET_URI, shadowOf(home).getNextStartedActivity().getDataString());

		home.findViewById(R.id.buttonFeedBack).performClick();
		FeedBackForApp feedback = start(FeedBackForApp.class, shadowOf(home).getNextStartedActivity());
		((EditText) feedback.findViewById(R.id.body)).setText("Lovely app");
		feedback.findViewById(R.id.send).performClick();
		// Feedback goes to a fixed address with the typed body as its text and FEEDBACK_SUBJECT as
		// subject.
		Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "feedback@studio.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(AppConstants.FEEDBACK_SUBJECT, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Lovely app", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		home.findViewById(R.id.buttonAbout).performClick();
		HelpBirthdayBook help = start(HelpBirthdayBook.class, shadowOf(home).getNextStartedActivity());
		// The help screen's joined text must begin with its home-screen heading.
		assertTrue(texts(help.getWindow().getDecorView()).startsWith("Help | Home screen:"));
	}
}

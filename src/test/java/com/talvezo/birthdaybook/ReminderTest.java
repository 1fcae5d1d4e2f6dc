/*
 * Covers a contact's details screen and its birthday reminder under Robolectric. A contact is
 * saved, tapped on the home grid, and the details screen is started from the intent that tap
 * records. A reminder is set through the dialog's time picker and check boxes; the test then takes
 * the intent held in the scheduled alarm, starts ReminderAlarmService with it, and follows the
 * alert screen it launches through snooze, call, SMS, e-card and OK. Media players the app creates
 * are collected by a shadow listener so their state can be checked, and the AlarmManager shadow
 * shows what is scheduled or cancelled.
 */
package com.talvezo.birthdaybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talvezo.birthdaybook.data.ContactData;
import com.talvezo.birthdaybook.util.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest extends AppTestCase
{
	/**
	 * Filled by the create listener with each MediaPlayer the app builds, in creation order; JUnit
	 * makes a new test instance per test, so the list starts empty each time.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private AlarmManager alarms;

	@Before
	public void setUpMedia()
	{
		// the device's media info for the tune, and the players the app makes
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Kept so tests can read the scheduled alarms from its shadow.
		alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	}

	/** Taps the contact on the home grid and opens its details screen. */
	private RemindersAndEcards details(String name, String birthday, String email)
	{
		// Phone and address are fixed so the checks can look for them; only name, birthday and
		// email vary.
		saveContact(name, birthday, "5550707", email, "4 Pine Ave");
		MainActivity home = openHome();
		GridView grid = (GridView) home.findViewById(R.id.myGrid);
		// The cell index is the name's position in the grid's current order, so the right cell is
		// clicked whatever the sort.
		int cell = names(home).indexOf(name);
		grid.performItemClick(grid.getChildAt(cell), cell, 0);
		// Under Robolectric the click only records an intent; start builds the details screen from
		// it.
		return start(RemindersAndEcards.class, shadowOf(home).getNextStartedActivity());
	}

	/**
	 * Returns the first TextView whose text begins with either the unset or the set reminder
	 * wording, and fails the test if none does.
	 */
	private static TextView reminderRow(RemindersAndEcards screen)
	{
		for (TextView text : all(screen.getWindow().getDecorView(), TextView.class))
		{
			if (text.getText().toString().startsWith("Click to Set Reminder") || text.getText().toString().startsWith("Reminder Set at"))
			{
				return text;
			}
		}
		throw new AssertionError("no reminder row");
	}

	private static Dialog reminderDialog(RemindersAndEcards screen)
	{
		((View) reminderRow(screen).getParent()).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static void setReminder(RemindersAndEcards screen, int hour, int minute, boolean vibrate, boolean sound)
	{
		Dialog dialog = reminderDialog(screen);
		TimePicker time = (TimePicker) dialog.findViewById(R.id.setReminderTime);
		// The picker takes 24-hour values, so 18 means six in the evening.
		time.setCurrentHour(hour);
		time.setCurrentMinute(minute);
		((CheckBox) dialog.findViewById(R.id.vibrateCheck)).setChecked(vibrate);
		((CheckBox) dialog.findViewById(R.id.PlaySoundCheck)).setChecked(sound);
		// Pressing set both stores the reminder and schedules its alarm, as the next tests check.
		click(dialog, R.id.buttonSetReminder);
	}

	@Test
	public void detailsShowTheContactZodiacDialAndSms()
	{
		RemindersAndEcards screen = details("Kim Yu", birthday(1992, 2, 25), "kim@example.org");
		View root = screen.getWindow().getDecorView();
		String shown = texts(root);
		// the next March 25, its year and its weekday
		Calendar today = Calendar.getInstance();
		// GregorianCalendar months are zero-based, so 2 is March; the date moves to next year only
		// when today is past March 25, so on March 25 itself this year is expected.
		Calendar next = new java.util.GregorianCalendar(today.get(Calendar.YEAR), 2, 25);
		if (today.get(Calendar.MONTH) > 2 || (today.get(Calendar.MONTH) == 2 && today.get(Calendar.DAY_OF_MONTH) > 25))
		{
			next.add(Calendar.YEAR, 1);
		}
		// The weekday name is formatted with the default locale.
		String weekday = new java.text.SimpleDateFormat("EEEE").format(next.getTime());
		// Each part, including the weekday and full date of the next birthday, must appear
		// somewhere in the screen's joined text.
		for (String part : new String[] { "Kim Yu", "5550707", "kim@example.org", "4 Pine Ave", weekday + " | March 25, " + next.get(Calendar.YEAR) })
		{
			assertTrue(part + " in " + shown, shown.contains(part));
		}

		// A March 25 birthday must show the Aries image, whose click opens that sign's page.
		showing(root, R.drawable.body_inner_arries).get(0).performClick();
		assertEquals("http://en.wikipedia.org/wiki/Aries_(astrology)", shadowOf(screen).getNextStartedActivity().getDataString());
		showing(root, R.drawable.body_inner_call_btn).get(0).performClick();
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// Call must open the dialer with the number filled in, not place the call.
		assertEquals("tel:5550707", dial.getDataString());

		showing(root, R.drawable.body_inner_sms_btn).get(0).performClick();
		MessageAPI sms = start(MessageAPI.class, shadowOf(screen).getNextStartedActivity());
		((EditText) sms.findViewById(R.id.editTextSMS)).setText("Happy birthday!");
		// The message typed on the SMS screen goes to the contact's stored number through
		// SmsManager.
		sms.findViewById(R.id.buttonSend).performClick();
		assertEquals("SMS Sent!", ShadowToast.getTextOfLatestToast());
		assertEquals("5550707", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Happy birthday!", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void reminderFiresThroughTheServiceAndTheAlertActs()
	{
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 3);
		// A birthday three days from today keeps the expected days-left wording exact.
		RemindersAndEcards screen = details("Kim Yu", birthday(1992, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)), "kim@example.org");
		setReminder(screen, 9, 30, true, true);

		// Hours and minutes are shown unpadded: 9 and 30 give 9hrs : 30min.
		assertEquals("Reminder Set at 9hrs : 30min in 3 days", reminderRow(screen).getText().toString());
		// The stored reminder is read back through the app's Controller: the name goes in the
		// bundle under ADD_CONTACT, then a REQ_REMINDER_DATA request returns the contact.
		Controller controller = ((EBirthdaysApplication) app).getController();
		android.os.Bundle name = new android.os.Bundle();
		name.putString(AppConstants.ADD_CONTACT, "Kim Yu");
		controller.setBundle(name);
		ContactData stored = controller.processRequest(new com.talvezo.birthdaybook.data.RequestData(AppConstants.REQ_REMINDER_DATA)).getContact();
		assertEquals(9, stored.getReminderHour());
		assertEquals(30, stored.getReminderMin());

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		Calendar when = Calendar.getInstance();
		when.setTimeInMillis(alarm.triggerAtTime);
		// Day of year is compared, which still matches when the three days cross into a new year,
		// as both calendars are then in that year.
		assertEquals(day.get(Calendar.DAY_OF_YEAR), when.get(Calendar.DAY_OF_YEAR));
		assertEquals(9, when.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, when.get(Calendar.MINUTE));

		// the alarm goes off: Android starts the app's service with the alarm's intent
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		// Flags 0 and start id 1, as for a first start of the service.
		ReminderAlarmService service = Robolectric.buildService(ReminderAlarmService.class, fired).create().startCommand(0, 1).get();
		assertTrue("the service stops after its job", shadowOf(service).isStoppedBySelf());
		// a sticky restart brings no intent
		service.onStart(null, 2);
		// The intent the service started is taken from the app's shadow; the controller is kept so
		// the alert can be destroyed below.
		ActivityController<ReminderAction> firstAlert = Robolectric.buildActivity(ReminderAction.class, shadowOf(app).getNextStartedActivity()).setup();
		ReminderAction alert = firstAlert.get();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Birthday Reminder", shadowOf(notifications).getAllNotifications().get(0).tickerText.toString());
		// The notification title and the alert's birth date must both end with the birth year.
		assertTrue(shadowOf(notifications).getAllNotifications().get(0).extras.getString(android.app.Notification.EXTRA_TITLE).endsWith(" 1992"));
		assertTrue(((TextView) alert.findViewById(R.id.reminderTextDlgBirth)).getText().toString().endsWith(", 1992"));
		// With vibrate and sound checked, the first player created must be playing and the
		// vibrator running.
		assertTrue(players.get(0).isPlaying());
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertTrue(texts(alert.getWindow().getDecorView()).contains(AppConstants.HAPPY_BIRTHDAY_MSG + " Kim Yu!"));

		alert.findViewById(R.id.reminderSnoozeDlg).performClick();
		assertFalse(players.get(0).isPlaying());
		assertTrue(alert.isFinishing());
		long inTenMinutes = System.currentTimeMillis() + 10 * 60 * 1000;
		// Snooze must schedule an alarm about ten minutes out; the 5000 ms tolerance allows for
		// time passing between the click and this check.
		assertEquals(inTenMinutes, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime, 5000);
		firstAlert.destroy();
		// Destroying the alert must release its player, which the shadow reports as END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

		// A second alert is built from the first alarm's extras to try its remaining buttons.
		alert = start(ReminderAction.class, new Intent(app, ReminderAction.class).putExtras(fired.getExtras()));
		alert.findViewById(R.id.reminderSendMessageDlg).performClick();
		// Send message opens a call-or-SMS screen: call dials the stored number and SMS passes it
		// on in ADD_CONTACT_PHONE.
		CallContactFromReminderDlgBox callOrSms = start(CallContactFromReminderDlgBox.class, shadowOf(alert).getNextStartedActivity());
		showing(callOrSms.getWindow().getDecorView(), R.drawable.body_inner_call_btn).get(0).performClick();
		assertEquals("tel:5550707", shadowOf(callOrSms).getNextStartedActivity().getDataString());
		showing(callOrSms.getWindow().getDecorView(), R.drawable.body_inner_sms_btn).get(0).performClick();
		assertEquals("5550707", shadowOf(callOrSms).getNextStartedActivity().getStringExtra(AppConstants.ADD_CONTACT_PHONE));

		alert.findViewById(R.id.reminderSendEcardsOkDlg).performClick();
		// With an email known, send now goes straight to EcardsSelection with that email filled
		// in.
		SendEcardsFromReminderDlgBox ecard = start(SendEcardsFromReminderDlgBox.class, shadowOf(alert).getNextStartedActivity());
		showing(ecard.getWindow().getDecorView(), R.drawable.body_inner_send_now_btn).get(0).performClick();
		Intent cards = shadowOf(ecard).getNextStartedActivity();
		assertEquals(EcardsSelection.class.getName(), cards.getComponent().getClassName());
		assertEquals("kim@example.org", cards.getStringExtra(AppConstants.ADD_CONTACT_EMAIL));

		alert.findViewById(R.id.reminderOkDlg).performClick();
		// OK must close the alert.
		assertTrue(alert.isFinishing());

		// a contact without an email: the e-card screen's one row names the contact
		setReminder(details("Lou Ng", birthday(1992, 5, 1), null), 8, 0, false, false);
		// Other alarms may still be scheduled from the first contact, so this contact's alarm is
		// picked by the name carried in its intent.
		fired = shadowOf(alarms).getScheduledAlarms().stream().map(a -> shadowOf(a.operation).getSavedIntent())
				.filter(i -> "Lou Ng".equals(i.getStringExtra(AppConstants.ADD_CONTACT))).findFirst().get();
		Robolectric.buildService(ReminderAlarmService.class, fired).create().startCommand(0, 1);
		alert = start(ReminderAction.class, shadowOf(app).getNextStartedActivity());
		alert.findViewById(R.id.reminderSendEcardsOkDlg).performClick();
		ecard = start(SendEcardsFromReminderDlgBox.class, shadowOf(alert).getNextStartedActivity());
		// The e-card row is found by its text and its parent view clicked; the started intent must
		// carry the name and EMAIL_CHECK set to 1.
		View row = (View) all(ecard.getWindow().getDecorView(), TextView.class).stream()
				.filter(t -> t.getText().toString().equals("Click to send Ecards")).findFirst().get().getParent();
		row.performClick();
		cards = shadowOf(ecard).getNextStartedActivity();
		assertEquals("Lou Ng", cards.getStringExtra(AppConstants.ADD_CONTACT));
		assertEquals(1, cards.getIntExtra(AppConstants.EMAIL_CHECK, 0));
	}

	@Test
	public void reopenedContactShowsItsReminderAndCancelRemovesTheAlarm()
	{
		RemindersAndEcards screen = details("Kim Yu", birthday(1992, 5, 1), "kim@example.org");
		// Vibrate and sound are off; only the stored time is checked in this test.
		setReminder(screen, 18, 5, false, false);
		// Setting the reminder must schedule exactly one alarm.
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

		// Starting the screen again from the same intent must show the reminder read back from
		// storage; the days-left part is not checked, as it depends on today.
		RemindersAndEcards reopened = start(RemindersAndEcards.class, screen.getIntent());
		assertTrue(reminderRow(reopened).getText().toString().startsWith("Reminder Set at 18hrs : 5min in "));
		Dialog dialog = reminderDialog(reopened);
		// Cancel must be enabled once a reminder exists.
		assertTrue(dialog.findViewById(R.id.buttonCancelReminderSet).isEnabled());
		View panel = dialog.getWindow().getDecorView();
		// The dialog is measured within at most 720 by 1280 and laid out so views get real sizes;
		// a width above zero shows the cancel button has room to be drawn.
		panel.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
		panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
		assertTrue("Cancel the Reminder is drawn", dialog.findViewById(R.id.buttonCancelReminderSet).getWidth() > 0);
		click(dialog, R.id.buttonCancelReminderSet);
		assertEquals("Reminder cancelled!", ShadowToast.getTextOfLatestToast());
		// Cancel must remove the alarm and reset the row, and a freshly started screen must also
		// read as unset, so the removal reached storage.
		assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
		assertEquals("Click to Set Reminder", reminderRow(reopened).getText().toString());
		assertEquals("Click to Set Reminder", reminderRow(start(RemindersAndEcards.class, screen.getIntent())).getText().toString());
	}
}

/*
 * Fills in the contact forms as a user would, then checks three things: what Controller request 2
 * reads back, what the home grid shows, and where the photo file lands. Device answers come from
 * DeviceProvider, registered under the contacts or media authority, and from results handed to the
 * form as the camera or gallery would return them. The helpers find form parts by type, drawable
 * or position rather than by id. fields skips the date picker's own inputs, photo taps the first
 * plain ImageView, and save taps the tick.
 */
package com.talvezo.birthdaybook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvezo.birthdaybook.data.ContactData;
import com.talvezo.birthdaybook.util.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormsTest extends AppTestCase
{
	/**
	 * Keys and values alternate, so row("a", 1, "b", 2) maps a to 1 and b to 2. An odd count
	 * throws on the missing value.
	 */
	private static Map<String, Object> row(Object... keysAndValues)
	{
		Map<String, Object> row = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2)
		{
			row.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return row;
	}

	private static List<String> texts(List<? extends TextView> views)
	{
		List<String> texts = new ArrayList<String>();
		for (TextView view : views)
		{
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/** The form's own text fields, without the date picker's. */
	private static List<EditText> fields(View root)
	{
		List<EditText> fields = all(root, EditText.class);
		// The first DatePicker's own number inputs are EditTexts too. Removing them leaves the
		// form's fields in layout order.
		fields.removeAll(all(all(root, DatePicker.class).get(0), EditText.class));
		return fields;
	}

	private static Bitmap picture(int color)
	{
		// A 40 by 30 picture of one colour, so a test can tell photos apart by a single pixel.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** Opens the home screen's Add Contact dialog and takes the given choice. */
	private <T extends Activity> T addContact(int choice, Class<T> form)
	{
		MainActivity home = openHome();
		home.findViewById(R.id.buttonNewContact).performClick();
		click(ShadowDialog.getLatestDialog(), choice);
		// The chosen form is started from the intent the home screen queued, as Android would
		// start it.
		return start(form, shadowOf(home).getNextStartedActivity());
	}

	/** Taps the form's photo, takes the given choice and hands back the result as a device would. */
	private static void photo(Activity form, int choice, Intent result)
	{
		View root = form.getWindow().getDecorView();
		for (ImageView image : all(root, ImageView.class))
		{
			// ImageButtons are the form's buttons, so the first other ImageView is the photo. The
			// break keeps it to one tap.
			if (!(image instanceof ImageButton))
			{
				image.performClick();
				break;
			}
		}
		click(ShadowDialog.getLatestDialog(), choice);
		// The form gets the result for the intent that the choice launched.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
	}

	private static void save(Activity form)
	{
		showing(form.getWindow().getDecorView(), R.drawable.body_inner_tick).get(0).performClick();
		// Idles so that the save's toast is shown before it is read.
		idle();
	}

	@Test
	public void addNewContactWithCameraPhotoShowsOnTheGrid() throws Exception
	{
		AddNewContacts form = addContact(R.id.dialogButtonAddContact, AddNewContacts.class);
		View root = form.getWindow().getDecorView();
		// In the photo dialog this id takes a camera picture, whose result carries the bitmap
		// under "data".
		photo(form, R.id.dialogButtonAddContact, new Intent().putExtra("data", picture(0xff2e86c1)));
		// The add button gives a second phone row, so fields 1 and 2 are both phones.
		showing(root, R.drawable.body_inner_add).get(0).performClick();
		List<EditText> fields = fields(root);
		fields.get(0).setText("Gus Hale");
		fields.get(1).setText("5550101");
		fields.get(2).setText("5550102");
		fields.get(3).setText("gus@example.org");
		fields.get(4).setText("3 Elm St");
		// The second spinner is the second phone's type. Position 2 reads back as Work, while the
		// first phone stays Mobile.
		all(root, Spinner.class).get(1).setSelection(2);
		// a leap day, which the current month or year may lack
		all(root, DatePicker.class).get(0).updateDate(1992, 1, 29);
		save(form);

		assertEquals("Contact created", ShadowToast.getTextOfLatestToast());
		ContactData gus = load("Gus Hale");
		assertEquals(Arrays.asList("5550101", "5550102"), gus.getPhone());
		assertEquals(Arrays.asList("Mobile", "Work"), gus.getPhoneType());
		assertEquals(Arrays.asList("gus@example.org"), gus.getEmail());
		assertEquals(Arrays.asList("3 Elm St"), gus.getAddress());
		// Month 1 counts from 0, so the picker held February. The stored event begins with the
		// date as day-month-year.
		assertEquals("29-02-1992", gus.getEvent().get(0).substring(0, 10));

		MainActivity home = openHome();
		assertTrue(grid(home).get(0).startsWith("Gus Hale | Birthday:  | February 29, 1992"));
		View cell = ((android.widget.GridView) home.findViewById(R.id.myGrid)).getChildAt(0);
		Bitmap shown = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
		// Both ints are compared as doubles within 0x080808. OR-ing in full alpha sets the pixel's
		// alpha to match the expected colour, and the tolerance allows small shifts in the low
		// colour bytes.
		assertEquals(0xff2e86c1, shown.getPixel(5, 5) | 0xff000000, 0x080808);
		assertTrue(new File(AppConstants.PICS_FOLDER, "Gus Hale.jpg").exists());

		byte[] storedPhoto = Files.readAllBytes(new File(AppConstants.PICS_FOLDER, "Gus Hale.jpg").toPath());
		AddNewContacts again = addContact(R.id.dialogButtonAddContact, AddNewContacts.class);
		photo(again, R.id.dialogButtonAddContact, new Intent().putExtra("data", picture(0xffc0392b)));
		fields(again.getWindow().getDecorView()).get(0).setText("Gus Hale");
		save(again);
		// The same name a second time is refused, so the grid keeps one cell and the stored photo
		// keeps its earlier bytes.
		assertEquals("Contact already exists...", ShadowToast.getTextOfLatestToast());
		assertEquals(1, grid(openHome()).size());
		assertArrayEquals(storedPhoto, Files.readAllBytes(new File(AppConstants.PICS_FOLDER, "Gus Hale.jpg").toPath()));
	}

	/** Picks the phone's contact with the given id and opens the form the picker hands it to. */
	private AddFromExistingContactUserInterface pickContact(int id)
	{
		AddFromExistingContacts picker = addContact(R.id.dialogButtonExistingContact, AddFromExistingContacts.class);
		Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The answer puts the contact id at the end of the Uri.
		shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/" + id)));
		// The picker finishes itself once it has its answer.
		assertTrue(picker.isFinishing());
		return start(AddFromExistingContactUserInterface.class, shadowOf(picker).getNextStartedActivity());
	}

	@Test
	public void addFromThePhonesContactsPrefillsTheFormAndSaves() throws Exception
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture(0xffc0392b).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Contact 7 has one row of each kind, while contact 8 has only a name and a birthday
		// without a year. data2 3 on the event rows marks them as birthdays.
		DeviceProvider.rows = Arrays.asList(
				row("contact_id", 7, "mimetype", "vnd.android.cursor.item/name", "data1", "Ivy Cole"),
				row("contact_id", 7, "mimetype", "vnd.android.cursor.item/phone_v2", "data1", "5550606", "data2", 2),
				row("contact_id", 7, "mimetype", "vnd.android.cursor.item/email_v2", "data1", "ivy@example.org", "data2", 1),
				row("contact_id", 7, "mimetype", "vnd.android.cursor.item/postal-address_v2", "data1", "9 Bay Rd", "data2", 1),
				row("contact_id", 7, "mimetype", "vnd.android.cursor.item/contact_event", "data1", "1988-09-21", "data2", 3),
				row("contact_id", 7, "mimetype", "vnd.android.cursor.item/photo", "data15", png.toByteArray()),
				row("contact_id", 8, "mimetype", "vnd.android.cursor.item/name", "data1", "Jo Park"),
				row("contact_id", 8, "mimetype", "vnd.android.cursor.item/contact_event", "data1", "--03-14", "data2", 3));
		// Registered under the contacts authority, the provider answers the picker's data query
		// and keeps only the rows whose contact_id matches.
		Robolectric.setupContentProvider(DeviceProvider.class, "com.android.contacts");

		// a birthday kept without a year gives the form its month and day
		View yearless = pickContact(8).getWindow().getDecorView();
		assertTrue(texts(yearless).contains("Jo Park"));
		DatePicker date = all(yearless, DatePicker.class).get(0);
		// "--03-14" arrives as month index 2, counted from 0 as DatePicker does, and day 14.
		assertEquals(Arrays.asList(2, 14), Arrays.asList(date.getMonth(), date.getDayOfMonth()));

		AddFromExistingContactUserInterface form = pickContact(7);
		View root = form.getWindow().getDecorView();
		assertTrue(texts(root).contains("Ivy Cole"));
		// One field each for phone, email and address, in that order.
		assertEquals(Arrays.asList("5550606", "ivy@example.org", "9 Bay Rd"), texts(fields(root)));
		date = all(root, DatePicker.class).get(0);
		// "1988-09-21" becomes month index 8 and day 21 of 1988.
		assertEquals(Arrays.asList(1988, 8, 21), Arrays.asList(date.getYear(), date.getMonth(), date.getDayOfMonth()));

		// the gallery's answer: the picked image's file, as the media provider names it
		File image = new File(app.getFilesDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(image);
		picture(0xff27ae60).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The only row any media query gets, with the image's path in its DATA column.
		DeviceProvider.rows = Arrays.asList(row(MediaStore.Images.Media.DATA, image.getPath()));
		Robolectric.setupContentProvider(DeviceProvider.class, "media");
		// In the photo dialog this id picks from the gallery.
		photo(form, R.id.dialogButtonExistingContact, new Intent().setData(Uri.parse("content://media/external/images/media/3")));
		save(form);

		assertEquals("Contact created", ShadowToast.getTextOfLatestToast());
		ContactData ivy = load("Ivy Cole");
		assertEquals(Arrays.asList("5550606"), ivy.getPhone());
		assertEquals(Arrays.asList("ivy@example.org"), ivy.getEmail());
		assertEquals(Arrays.asList("9 Bay Rd"), ivy.getAddress());
		// Only the first ten characters, the date, are compared.
		assertEquals(birthday(1988, 8, 21).substring(0, 10), ivy.getEvent().get(0).substring(0, 10));
		assertTrue(new File(AppConstants.PICS_FOLDER, "Ivy Cole.jpg").length() > 0);
	}

	@Test
	public void importFacebookFriendsWithABirthday() throws Exception
	{
		ImportFBContacts friends = addContact(R.id.dialogButtonFaceBookContact, ImportFBContacts.class);
		// Friends load off the main thread, so the test waits for the list's adapter.
		await(() -> ((ListView) friends.findViewById(R.id.list)).getAdapter() != null);
		ListView list = (ListView) friends.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Dana Fox", list.getAdapter().getItem(0));
		assertEquals("Fay Lin", list.getAdapter().getItem(1));

		list.performItemClick(null, 0, 0);
		// The form is also started from background work, so the test waits for it.
		await(() -> shadowOf(friends).peekNextStartedActivity() != null);
		AddFromExistingContactUserInterface form = start(AddFromExistingContactUserInterface.class, shadowOf(friends).getNextStartedActivity());
		View root = form.getWindow().getDecorView();
		assertTrue(texts(root).contains("Dana Fox"));
		DatePicker date = all(root, DatePicker.class).get(0);
		// Month index 6 counts from 0, as birthday() does, so both describe the same day.
		assertEquals(Arrays.asList(1990, 6, 15), Arrays.asList(date.getYear(), date.getMonth(), date.getDayOfMonth()));
		save(form);

		assertEquals("Contact created", ShadowToast.getTextOfLatestToast());
		assertEquals(birthday(1990, 6, 15).substring(0, 10), load("Dana Fox").getEvent().get(0).substring(0, 10));
	}

	@Test
	public void editShowsTheStoredContactAndSavesChanges()
	{
		saveContact("Hal Park", birthday(1980, 1, 2), "5550404", "hal@example.org", "2 Oak Rd");
		MainActivity home = openHome();
		android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.myGrid);
		grid(home);
		// Long-pressing the cell opens the options dialog that offers edit.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		click(ShadowDialog.getLatestDialog(), R.id.dialogButtonEdit);
		EditContact form = start(EditContact.class, shadowOf(home).getNextStartedActivity());
		View root = form.getWindow().getDecorView();
		List<EditText> fields = fields(root);
		assertEquals(Arrays.asList("5550404", "hal@example.org", "2 Oak Rd"), texts(fields));
		List<String> types = new ArrayList<String>();
		for (Spinner spinner : all(root, Spinner.class))
		{
			types.add(spinner.getSelectedItem().toString());
		}
		// The types that saveContact stored come back as the spinners' selections, one each for
		// phone, email and address.
		assertEquals(Arrays.asList("Mobile", "Home", "Home"), types);
		DatePicker date = all(root, DatePicker.class).get(0);
		// birthday(1980, 1, 2) is February 2, shown as month index 1.
		assertEquals(Arrays.asList(1980, 1, 2), Arrays.asList(date.getYear(), date.getMonth(), date.getDayOfMonth()));

		fields.get(0).setText("5550505");
		// Month index 3 is April, as the grid line at the end expects.
		date.updateDate(1981, 3, 4);
		// a gallery whose provider names no file: the photo is read from the picked Uri
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture(0xff8e44ad).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri picked = Uri.parse("content://media/external/images/media/4");
		// No rows, so the media query finds no path for the picked Uri.
		DeviceProvider.rows = new ArrayList<Map<String, Object>>();
		Robolectric.setupContentProvider(DeviceProvider.class, "media");
		// The content resolver hands these PNG bytes to whatever opens the picked Uri.
		shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(png.toByteArray()));
		photo(form, R.id.dialogButtonExistingContact, new Intent().setData(picked));
		save(form);

		assertEquals("Contact updated", ShadowToast.getTextOfLatestToast());
		ContactData hal = load("Hal Park");
		assertEquals(Arrays.asList("5550505"), hal.getPhone());
		// The email was not touched, so it stays as saved.
		assertEquals(Arrays.asList("hal@example.org"), hal.getEmail());
		assertTrue(grid(openHome()).get(0).startsWith("Hal Park | Birthday:  | April 4, 1981"));
		// The gallery picture ends up as the contact's jpg file.
		assertTrue(new File(AppConstants.PICS_FOLDER, "Hal Park.jpg").length() > 0);
	}
}

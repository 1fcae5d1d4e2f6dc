/*
 * Checks the app's first screens: the disclaimer's OK and Cancel paths, and how the home grid
 * shows saved contacts. OK must start MainActivity and be remembered, so a second disclaimer
 * passes straight on; Cancel must open a store page and leave the first-run preference unset. The
 * grid test seeds birthdays today and ten days out, compares each cell's joined text, then checks
 * that a reused cell goes back to the portrait once the photo file is gone.
 */
package com.talvezo.birthdaybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase
{
	@Test
	public void okOnTheDisclaimerOpensHomeAndIsRemembered()
	{
		DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
		((Button) disclaimer.findViewById(R.id.okBtn)).performClick();
		Intent next = shadowOf(disclaimer).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// OK must also finish the disclaimer so it does not stay on the back stack.
		assertTrue(disclaimer.isFinishing());

		DisclaimerActivity again = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
		// A second disclaimer built after OK finishes during its own setup and forwards to home,
		// which shows the choice was stored.
		assertTrue(again.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelOnTheDisclaimerOpensTheProVersionsStorePage()
	{
		DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
		((Button) disclaimer.findViewById(R.id.cancelBtn)).performClick();
		Intent next = shadowOf(disclaimer).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		// Cancel opens the pro version's store page as a plain view intent.
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.talvezo.birthdaybookpro", next.getDataString());
		// The first_time value in the gamedata preferences must still read as the empty default
		// after Cancel.
		assertEquals("first_time stays unset", "", app.getSharedPreferences("gamedata", 0).getString("first_time", ""));
	}

	@Test
	public void homeGridShowsSavedContactsWithAgeAndDaysLeft()
	{
		Calendar today = Calendar.getInstance();
		Calendar later = Calendar.getInstance();
		later.add(Calendar.DAY_OF_MONTH, 10);
		// Ann's birthday is today and Bob's ten days out; the birth years are fixed so the ages
		// can be computed.
		saveContact("Ann Lee", birthday(1990, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)), "5550101", null, null);
		saveContact("Bob Ray", birthday(1985, later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH)), null, null, null);

		MainActivity home = openHome();
		List<String> cells = grid(home);

		int thisYear = today.get(Calendar.YEAR);
		String annDate = com.talvezo.birthdaybook.util.Utility.monthint2String(today.get(Calendar.MONTH)) + " " + today.get(Calendar.DAY_OF_MONTH) + ", 1990";
		// Ann comes first as her birthday is today; her age is this year minus 1990 and her
		// days-left part reads Today.
		assertEquals("Ann Lee | Birthday:  | " + annDate + " | Age:  | " + (thisYear - 1990) + " | Today", cells.get(0));
		// Bob's age uses the year ten days from now, so when that crosses the year end it counts
		// the age he turns then.
		int bobAge = later.get(Calendar.YEAR) - 1985;
		String bobDate = com.talvezo.birthdaybook.util.Utility.monthint2String(later.get(Calendar.MONTH)) + " " + later.get(Calendar.DAY_OF_MONTH) + ", 1985";
		assertEquals("Bob Ray | Birthday:  | " + bobDate + " | Age:  | " + bobAge + " | in 10 days", cells.get(1));
		assertEquals(2, cells.size());

		// a cell that showed a photo, bound again to a contact without one, shows the portrait
		com.talvezo.birthdaybook.util.Utility.writeToFile(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888), "Ann Lee", app);
		GridView grid = (GridView) home.findViewById(R.id.myGrid);
		for (boolean photo : new boolean[] { true, false })
		{
			// Sorting by name again rebinds the grid, so the cell that showed the photo is bound
			// once more after the file is deleted at the end of the first pass, and must then show
			// the portrait.
			home.findViewById(R.id.buttonSorting).performClick();
			click(ShadowDialog.getLatestDialog(), R.id.sortingByName);
			grid(home);
			assertEquals(photo, showing(grid.getChildAt(0), R.drawable.body_inner_portrait).isEmpty());
			new java.io.File(com.talvezo.birthdaybook.util.AppConstants.PICS_FOLDER, "Ann Lee.jpg").delete();
		}
	}
}

package com.talvezo.birthdaybook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talvezo.birthdaybook.data.ContactData;
import com.talvezo.birthdaybook.data.RequestData;
import com.talvezo.birthdaybook.util.AppConstants;
import com.talvezo.birthdaybook.util.Utility;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * The device as the app finds it: its data folder under the path the code names, the app's
 * screens started as Android starts them.
 */
public abstract class AppTestCase
{
	protected Application app;

	@Before
	public void setUpDevice() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		AppConstants.sortCheck = 0;
		// Environment.getDataDirectory() is ANDROID_DATA; on a device its data/<package> is the
		// app's own data folder.
		File appData = app.getDatabasePath(AppConstants.DATABASE_NAME).getParentFile().getParentFile();
		File link = new File(System.getenv("ANDROID_DATA"), "data/com.talvezo.birthdaybook");
		link.getParentFile().mkdirs();
		Files.deleteIfExists(link.toPath());
		Files.createSymbolicLink(link.toPath(), appData.toPath());
	}

	/** The birthday as the app's forms store it: Utility.dateToString of that day. */
	@SuppressWarnings("deprecation")
	protected static String birthday(int year, int month, int day)
	{
		return Utility.dateToString(new Date(year - 1900, month, day));
	}

	/** Saves a contact through Controller request 1, as the add forms do. */
	protected void saveContact(String name, String birthday, String phone, String email, String address)
	{
		Bundle b = new Bundle();
		b.putString(AppConstants.ADD_CONTACT_NAME, name);
		b.putStringArrayList(AppConstants.ADD_CONTACT_PHONE, list(phone));
		b.putStringArrayList(AppConstants.ADD_CONTACT_PHONE_TYPE, list(phone == null ? null : "Mobile"));
		b.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL, list(email));
		b.putStringArrayList(AppConstants.ADD_CONTACT_EMAIL_TYPE, list(email == null ? null : "Home"));
		b.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS, list(address));
		b.putStringArrayList(AppConstants.ADD_CONTACT_ADDRESS_TYPE, list(address == null ? null : "Home"));
		b.putStringArrayList(AppConstants.ADD_CONTACT_EVENT, list(birthday));
		b.putStringArrayList(AppConstants.ADD_CONTACT_EVENT_TYPE, list("Birthday"));
		Controller controller = ((EBirthdaysApplication) app).getController();
		controller.setBundle(b);
		controller.processRequest(new RequestData(AppConstants.REQ_ADD_CONTACT));
	}

	private static ArrayList<String> list(String value)
	{
		return value == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value));
	}

	/** Starts the launcher as Android does after the disclaimer was accepted once. */
	protected MainActivity openHome()
	{
		app.getSharedPreferences("gamedata", 0).edit().putString(AppConstants.SP_FIRST_TIME, "false").commit();
		Activity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
		return start(MainActivity.class, shadowOf(disclaimer).getNextStartedActivity());
	}

	/** Starts the activity that the intent names, as Android would. */
	protected <T extends Activity> T start(Class<T> activityClass, Intent intent)
	{
		T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
		idle();
		return activity;
	}

	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the app's work off the main thread finish, up to ten seconds, until done holds. */
	protected static void await(java.util.function.BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(20);
			idle();
		}
		assertTrue("waited ten seconds", done.getAsBoolean());
	}

	/** Each cell of the home grid as the texts it shows, joined by " | ". */
	protected static List<String> grid(MainActivity home)
	{
		GridView grid = (GridView) home.findViewById(R.id.myGrid);
		grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 720, 2000);
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++)
		{
			cells.add(texts(grid.getChildAt(i)));
		}
		return cells;
	}

	/** The names on the home grid, in its order. */
	protected static List<String> names(MainActivity home)
	{
		List<String> names = new ArrayList<String>();
		for (String cell : grid(home))
		{
			names.add(cell.split(" \\| ")[0]);
		}
		return names;
	}

	/** Every view of the given type under root, depth first. */
	protected static <T extends View> List<T> all(View root, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
		{
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
			{
				found.addAll(all(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	/** The views under root that show the given drawable, as background or image, depth first. */
	protected static List<View> showing(View root, int drawable)
	{
		List<View> found = new ArrayList<View>();
		for (View view : all(root, View.class))
		{
			Drawable image = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
			if ((view.getBackground() != null && shadowOf(view.getBackground()).getCreatedFromResId() == drawable)
					|| (image != null && shadowOf(image).getCreatedFromResId() == drawable))
			{
				found.add(view);
			}
		}
		return found;
	}

	protected static void click(Dialog dialog, int id)
	{
		dialog.findViewById(id).performClick();
		idle();
	}

	/** The stored contact as Controller request 2 reads it back. */
	protected ContactData load(String name)
	{
		Bundle b = new Bundle();
		b.putString(AppConstants.ADD_CONTACT, name);
		Controller controller = ((EBirthdaysApplication) app).getController();
		controller.setBundle(b);
		return controller.processRequest(new RequestData(AppConstants.REQ_CONTACT_FOR_ECARDS_AND_RIMINDERS)).getContact();
	}

	/** The texts a view shows, depth first, joined by " | ". */
	protected static String texts(View view)
	{
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out)
	{
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
		{
			out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}

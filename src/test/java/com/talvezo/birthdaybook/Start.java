/*
 * Looks up this package's launcher activity through the package manager, starts it with the base
 * class helper, then lays its window out at 720 by 1280 and draws it into an ARGB bitmap written
 * as PNG. Native graphics mode is set so the drawing produces real pixels. The launcher's class
 * name and the screen's joined text are printed beside the picture's path.
 */
package com.talvezo.birthdaybook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, from the manifest's launcher activity, and leaves a picture of
 * the screen it shows in target/start.png. Run by `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestCase
{
	@Test
	public void start() throws Exception
	{
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// The first resolved activity is taken; the intent is limited to this app's package, so
		// other launchers are not matched.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
		launch.setClassName(app, launcher.activityInfo.name);
		Activity shown = start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch);

		View screen = shown.getWindow().getDecorView();
		// EXACTLY specs make the window fill the full bitmap size rather than shrink to its
		// content.
		screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 720, 1280);
		Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File png = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(png);
		// The quality value is ignored for PNG, which is lossless.
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println(launcher.activityInfo.name + " shows: " + texts(screen));
		System.out.println("picture: " + png.getAbsolutePath());
	}
}

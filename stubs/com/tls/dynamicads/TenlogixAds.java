package com.tls.dynamicads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tenlogix ads library, which no registry serves. Ad services are not rebuilt:
 * the calls are accepted and no ad is shown.
 */
public class TenlogixAds
{
	public static void enableAds(boolean... networks)
	{
	}

	public static void setAdIds(String... ids)
	{
	}

	public static void initTenlogixAds(Context context, String publisher, boolean test)
	{
	}

	public static void onStart(Activity activity, FrameLayout adLayout, String screen, Object listener)
	{
	}

	public static void onResume()
	{
	}
}

package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK, a sign-in and graph service that is not rebuilt. authorize signs
 * in at once. "me/friends" is answered from the JSON friends file that the system property
 * facebook.friends names ({"data":[{"id","name","birthday","email"}]}), or an empty list where
 * none is named. A POST is recorded in posts, and printed, so a run shows what the app sent.
 */
public class Facebook
{
	public static final int FORCE_DIALOG_AUTH = -1;

	/** Each POST as "path key=value ...", in the order sent. */
	public static final List<String> posts = new ArrayList<String>();

	public interface DialogListener
	{
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId)
	{
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener)
	{
		listener.onComplete(new Bundle());
	}

	public String request(String graphPath, Bundle parameters) throws MalformedURLException, IOException
	{
		String friends = System.getProperty("facebook.friends");
		if (graphPath.equals("me/friends") && friends != null)
		{
			return new String(Files.readAllBytes(Paths.get(friends)), StandardCharsets.UTF_8);
		}
		return "{\"data\":[]}";
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) throws MalformedURLException, IOException
	{
		StringBuilder post = new StringBuilder(graphPath);
		for (String key : parameters.keySet())
		{
			post.append(' ').append(key).append('=').append(parameters.getString(key));
		}
		posts.add(post.toString());
		System.out.println("Facebook " + httpMethod + " " + post);
		return "{\"id\":\"" + posts.size() + "\"}";
	}
}

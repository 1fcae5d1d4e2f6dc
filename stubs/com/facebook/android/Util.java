package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Util: parses a graph answer, and raises its error object as a
 * FacebookError.
 */
public class Util
{
	public static JSONObject parseJson(String response) throws JSONException, FacebookError
	{
		JSONObject json = new JSONObject(response);
		if (json.has("error"))
		{
			throw new FacebookError(json.getJSONObject("error").optString("message"));
		}
		return json;
	}
}

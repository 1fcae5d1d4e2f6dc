package com.talvezo.birthdaybook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * A device's content provider (contacts, media) as a test fills it: each row maps the columns
 * asked for to values, by column name.
 */
public class DeviceProvider extends ContentProvider
{
	static java.util.List<java.util.Map<String, Object>> rows = new java.util.ArrayList<java.util.Map<String, Object>>();

	/** Answers the rows whose column, as a selection "column = ?" names it, holds the argument. */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		MatrixCursor cursor = new MatrixCursor(projection);
		for (java.util.Map<String, Object> row : rows)
		{
			if (selection != null && !selectionArgs[0].equals(String.valueOf(row.get(selection.split(" ")[0]))))
			{
				continue;
			}
			Object[] values = new Object[projection.length];
			for (int i = 0; i < projection.length; i++)
			{
				values[i] = row.get(projection[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}

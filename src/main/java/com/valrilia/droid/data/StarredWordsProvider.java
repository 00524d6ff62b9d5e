package com.valrilia.droid.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.valrilia.droid.dict.Dictionary;

import java.io.IOException;

/**
 * Starred translations, one row each in WordsDbHelper's words table; every change notifies
 * CONTENT_URI.
 */
public class StarredWordsProvider extends ContentProvider 
{
	public static final Uri CONTENT_URI = Uri.parse("content://com.valrilia.droid.starred/words");
	private WordsDbHelper dbHelper;

	@Override
	public boolean onCreate() 
	{
		dbHelper = new WordsDbHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) 
	{
		Cursor cursor = dbHelper.getReadableDatabase().query("words", projection, selection, selectionArgs, null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) 
	{
		long id = dbHelper.getWritableDatabase().insert("words", null, values);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return ContentUris.withAppendedId(CONTENT_URI, id);
	}

	/**
	 * Deletes the row whose _id ends the uri.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) 
	{
		int count = dbHelper.getWritableDatabase().delete("words", "_id=?", new String[] {uri.getLastPathSegment()});
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) 
	{
		return 0;
	}

	@Override
	public String getType(Uri uri) 
	{
		return null;
	}

	public static ContentValues toContentValues(String dictionaryName, Dictionary translation) 
	{
		ContentValues values = new ContentValues();
		try {
			values.put("translation", translation.serialize());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		values.put("fromText", translation.flatText());
		values.put("toTexts", translation.joinAll());
		values.put("dictionaryName", dictionaryName);
		values.put("fromLanguageId", translation.getFirst().getStart());
		return values;
	}

	public static Dictionary getTranslation(Cursor cursor) 
	{
		try {
			return Dictionary.deserialize(cursor.getBlob(cursor.getColumnIndexOrThrow("translation")));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static long getId(Cursor cursor) 
	{
		return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
	}
}

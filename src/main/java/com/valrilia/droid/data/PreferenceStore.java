/*
 * Wraps the app's default shared preferences with typed getters and setters. Each call looks the
 * preferences up again through the stored context, and each write commits synchronously.
 */
package com.valrilia.droid.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

	Context context;
	public PreferenceStore(Context ctx)
	{
		context=ctx;
		
	}
	public String getStringIfPresent(String key)
	{
		// Returns null when the key is absent; contains is checked first, so a value is read only
		// if one is stored.
		String result=null;
		if (contains(key)) result=getString(key);
		return result;
	}
	public boolean contains(String key)
	{
		return getPreferences().contains(key);
	}
	public String getString(String key)
	{
		return getPreferences().getString(key,null);
	}
	public int getInt(String key)
	{
		// Yields -1 when the key is missing, so a caller cannot tell an absent key from a stored
		// -1.
		return getPreferences().getInt(key,-1);
	}
	public boolean getBoolean(String key,boolean def)
	{
		return getPreferences().getBoolean(key, def);
	}
	public void putString(String key,String value)
	{
		SharedPreferences preferences=getPreferences();
		SharedPreferences.Editor editor=preferences.edit();
		// An existing key is removed and committed before the new value is put and committed, so
		// setting an existing key takes two commits.
		if (preferences.contains(key))
		{
			editor.remove(key);
			editor.commit();
		}
		editor.putString(key, value);
		editor.commit();
	}
	public void putInt(String key,int value)
	{
		SharedPreferences preferences=getPreferences();
		SharedPreferences.Editor editor=preferences.edit();
		if (preferences.contains(key))
		{
			editor.remove(key);
			editor.commit();
		}
		editor.putInt(key, value);
		editor.commit();
	}
	public void putBoolean(String key,boolean value)
	{
		SharedPreferences preferences=getPreferences();
		SharedPreferences.Editor editor=preferences.edit();
		if (preferences.contains(key))
		{
			editor.remove(key);
			editor.commit();
		}
		editor.putBoolean(key, value);
		editor.commit();
	}
	public SharedPreferences getPreferences()
	{
		// Fetched on every call rather than cached, so every method works on the default
		// preferences of the stored context.
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}

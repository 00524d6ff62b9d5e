/*
 * Drives the activity's shared text-to-speech engine. A language id is mapped to a Locale through
 * the activity's speech code, the engine is checked for that locale and switched to it, and the
 * text is queued behind any pending utterances. isLanguageSupported runs the same check-and-switch
 * without speaking, so calling it also changes the engine's current language.
 */
package com.valrilia.droid.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.valrilia.droid.Main_Activity;
import com.valrilia.droid.R;

import java.util.HashMap;
import java.util.Locale;

public class SpeechHelper {
	Context context;
	public SpeechHelper(Context ctx)
	{
		context=ctx;
	}
	
	@SuppressLint("NewApi")
	private void speak(String textToSpeak,Locale loc)
	{
		
		try
		{
		// Only proceed when the engine has the language, with or without country/variant
		int res=Main_Activity.tts.isLanguageAvailable(loc);
		// Any availability result other than the three available levels returns silently, with no
		// toast.
		if ((res!=TextToSpeech.LANG_AVAILABLE) && (Main_Activity.tts.isLanguageAvailable(loc)!=TextToSpeech.LANG_COUNTRY_AVAILABLE) && (Main_Activity.tts.isLanguageAvailable(loc)!=TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE)) return;
			res=Main_Activity.tts.setLanguage(loc);
		    // The user is told speech is unavailable only when setLanguage itself reports missing
		    // data or no support.
		    if ((res==TextToSpeech.LANG_MISSING_DATA) || (res==TextToSpeech.LANG_NOT_SUPPORTED))
		    {
				Toast.makeText(context, getResourceString(R.string.speechunavailable), Toast.LENGTH_LONG).show();
		            return;
		    }
		    HashMap<String, String> params = new HashMap<String, String>();
		    // The app name serves as the utterance id, so every utterance from this helper carries
		    // the same id.
		    String utteranceId = getResourceString(R.string.app_name);		    
		    params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);		    
		    // QUEUE_ADD appends to the queue instead of interrupting, and the activity's
		    // speechActive flag is raised once the request is queued.
		    Main_Activity.tts.speak(textToSpeak, TextToSpeech.QUEUE_ADD, params);
		    Main_Activity.speechActive=true;

		}
		catch(Exception e) 
		{
			;
		}
	}
	private Locale getLocale(int languageId)
	{
		// The speech code is split on the hyphen into language and country, so "en-US" gives
		// Locale("en","US").
		String[] components=Main_Activity.getSpeechCode(languageId).split("-");
		return new Locale(components[0],components[1]);
	}
	private String getResourceString(int id)
	{
		return context.getResources().getString(id);
	}
	public void speakInLanguage(int languageId,String textToSpeech)
	{
		Locale loc=getLocale(languageId);		
		if ((textToSpeech==null) || (textToSpeech==""))
		{
			return;
		}
		speak(textToSpeech,loc);
	}
	public boolean isLanguageSupported(int languageId)
	{
		boolean result=false;
		Locale loc=getLocale(languageId);
		try
		{
			int res=Main_Activity.tts.isLanguageAvailable(loc);
			// Reports true only when the locale is available and setLanguage succeeds; any
			// exception from the engine counts as unsupported.
			if ((res!=TextToSpeech.LANG_AVAILABLE) && (Main_Activity.tts.isLanguageAvailable(loc)!=TextToSpeech.LANG_COUNTRY_AVAILABLE) && (Main_Activity.tts.isLanguageAvailable(loc)!=TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE)) return false;
			res=Main_Activity.tts.setLanguage(loc);
		    if ((res==TextToSpeech.LANG_MISSING_DATA) || (res==TextToSpeech.LANG_NOT_SUPPORTED))
		            return false;
		    else 
		    	result=true;
		}
		catch (Exception e)
		{
			result=false;
		}
		return result;
	}
}

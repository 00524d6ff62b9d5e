/*
 * Creates and versions the SQLite database of starred words in a single table. Each row holds a
 * required serialized translation blob plus its source text, target texts, dictionary name and
 * source language id.
 */
package com.valrilia.droid.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class WordsDbHelper extends SQLiteOpenHelper 
{
    WordsDbHelper(Context context) 
    {
        // Schema version 2; raising it makes the framework call onUpgrade on existing installs.
        super(context, "valriLia", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) 
    {
        db.execSQL("CREATE TABLE words (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
        		+ "translation BLOB NOT NULL, fromText TEXT, toTexts TEXT,"+
        		" dictionaryName TEXT, fromLanguageId INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
        // An upgrade drops and recreates the table, so all starred words are lost on any version
        // change.
        db.execSQL("DROP TABLE IF EXISTS words");		
        db.execSQL("CREATE TABLE words (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "translation BLOB NOT NULL, fromText TEXT, toTexts TEXT,"+
        		" dictionaryName TEXT, fromLanguageId INTEGER);");        
    }
}

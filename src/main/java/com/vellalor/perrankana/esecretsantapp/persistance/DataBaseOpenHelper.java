/*
 * Creates and opens the local SQLite database that holds one row per secret santa, with a name, an
 * email and an integer avatar. Its public constants name the table and its columns so other code
 * can build queries, and columns gathers all four names in table order.
 */
package com.vellalor.perrankana.esecretsantapp.persistance;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "secretsantas";
    public static final String _ID = "_id";
    public static final String SECRETSANTA_NAME = "name";
    public static final String SECRETSANTA_EMAIL = "email";
    public static final String SECRETSANTA_AVATAR = "avatar";
    public static final String[] columns = {_ID, SECRETSANTA_NAME, SECRETSANTA_EMAIL, SECRETSANTA_AVATAR};


    /**
     * Handed to SQLiteOpenHelper; raising it makes the framework call onUpgrade when it opens a
     * database of an older version.
     */
    private static final Integer VERSION = 1;
    private static final String NAME = "essapp_db";
    /**
     * _id is AUTOINCREMENT, so ids are not reused after deletes; name and email are NOT NULL, so
     * inserts without them fail, while avatar may be null.
     */
    private static final String CREATE_CMD =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    SECRETSANTA_NAME + " TEXT NOT NULL, " +
                    SECRETSANTA_EMAIL + " TEXT NOT NULL, " +
                    SECRETSANTA_AVATAR + " INTEGER " +
                    ")";

    private final Context mContext;

    public DataBaseOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet, on the first getReadableDatabase or
        // getWritableDatabase call.
        sqLiteDatabase.execSQL(CREATE_CMD);
    }

    /**
     * Removes the whole database file through the Context, not only the table; the next open
     * recreates it through onCreate.
     */
    void deleteDatabase() {
        mContext.deleteDatabase(NAME);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}

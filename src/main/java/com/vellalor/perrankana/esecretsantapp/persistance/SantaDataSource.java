/*
 * Turns SecretSanta objects into rows of DataBaseOpenHelper's table and back. Each call asks the
 * helper for a readable or writable database. The row id travels as SecretSanta's id: insert
 * returns it, and update and delete match on it through BY_ID. close closes the helper, so whoever
 * creates this object calls close when done, as MainActivity does in onDestroy and the test's
 * stored() does after reading.
 */
package com.vellalor.perrankana.esecretsantapp.persistance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.vellalor.perrankana.esecretsantapp.model.SecretSanta;

import java.util.ArrayList;

/**
 * Reads and writes the santas of DataBaseOpenHelper's table.
 */
public class SantaDataSource {
    /**
     * Selection with a single placeholder. args supplies the santa's id as its only bound value,
     * so the id is never pasted into the SQL text.
     */
    private static final String BY_ID = DataBaseOpenHelper._ID + " = ?";

    private final DataBaseOpenHelper mHelper;

    public SantaDataSource(Context context) {
        mHelper = new DataBaseOpenHelper(context);
    }

    public ArrayList<SecretSanta> getAll() {
        ArrayList<SecretSanta> santas = new ArrayList<>();
        // Rows are ordered by _ID. The column indices 0 to 3 read below assume that
        // DataBaseOpenHelper.columns lists id, name, email and avatar in that order.
        Cursor cursor = mHelper.getReadableDatabase().query(DataBaseOpenHelper.TABLE_NAME,
                DataBaseOpenHelper.columns, null, null, null, null, DataBaseOpenHelper._ID);
        while (cursor.moveToNext()) {
            santas.add(new SecretSanta(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getInt(3)));
        }
        cursor.close();
        return santas;
    }

    /**
     * Stores a new santa and returns it with the id of its row.
     */
    public SecretSanta insert(String name, String email, int avatar) {
        // insertOrThrow throws SQLException when the insert fails, instead of returning -1, so a
        // failed insert never yields a santa with a bogus id.
        long id = mHelper.getWritableDatabase().insertOrThrow(DataBaseOpenHelper.TABLE_NAME, null,
                values(name, email, avatar));
        return new SecretSanta((int) id, name, email, avatar);
    }

    public void update(SecretSanta santa) {
        mHelper.getWritableDatabase().update(DataBaseOpenHelper.TABLE_NAME,
                values(santa.getName(), santa.getEmail(), santa.getAvatar()), BY_ID, args(santa));
    }

    public void delete(SecretSanta santa) {
        mHelper.getWritableDatabase().delete(DataBaseOpenHelper.TABLE_NAME, BY_ID, args(santa));
    }

    public void close() {
        mHelper.close();
    }

    private static ContentValues values(String name, String email, int avatar) {
        ContentValues values = new ContentValues();
        values.put(DataBaseOpenHelper.SECRETSANTA_NAME, name);
        values.put(DataBaseOpenHelper.SECRETSANTA_EMAIL, email);
        values.put(DataBaseOpenHelper.SECRETSANTA_AVATAR, avatar);
        return values;
    }

    private static String[] args(SecretSanta santa) {
        return new String[]{String.valueOf(santa.getId())};
    }
}

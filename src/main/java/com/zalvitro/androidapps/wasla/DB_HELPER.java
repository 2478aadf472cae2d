/*
 * Builds the riddle table once, in onCreate, and then reads rows back as Question objects: all of
 * them in id order, or a single one by id. Both reads use the COLUMNS select and to_question, so
 * the column order in the select must match the order of the Question constructor's arguments. Ids
 * run without gaps from 1, so the id one past the last returns null.
 */
package com.zalvitro.androidapps.wasla;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Riddle store. The first time the database is opened it is made from res/raw/questions: one
 * riddle a line, its question, answer and is_here apart by tabs, numbered from 1 in file order.
 */
public class DB_HELPER extends SQLiteOpenHelper {
    /**
     * to_question reads columns by index 0 to 3, so reordering or adding columns here changes what
     * each Question field gets.
     */
    private static final String COLUMNS = "SELECT _id, question, answer, is_here FROM questions";
    Context context;

    public DB_HELPER(Context context) {
        // Version 1 with an empty onUpgrade: raising this number calls onUpgrade, which leaves the
        // existing table and its rows as they are.
        super(context, "questions.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE questions (_id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, is_here INTEGER)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.questions), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The line's fields become the three bind values in column order, all bound as
                // strings. The INTEGER affinity of is_here stores a number. String.split drops
                // trailing empty fields, so a line ending in a tab gives only two fields.
                db.execSQL("INSERT INTO questions (question, answer, is_here) VALUES (?, ?, ?)", line.split("\t"));
            }
        } catch (IOException e) {
            // SQLiteOpenHelper runs onCreate in a transaction, so rethrowing makes the open fail
            // and rolls back the table. The next getReadableDatabase then tries the whole import
            // again.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Question> getQuestions() {
        ArrayList<Question> questions = new ArrayList<>();
        // With ids numbered from 1 in file order, list index i holds the riddle with id i + 1.
        try (Cursor cursor = getReadableDatabase().rawQuery(COLUMNS + " ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                questions.add(to_question(cursor));
            }
        }
        return questions;
    }

    // Null where there is no such riddle: Questions_activity.do_next relies on it to wrap around.
    public Question getQuestionById(Integer id) {
        // The id goes in as a text bind value. A null Integer becomes the string "null", which
        // matches no row, so the method returns null.
        try (Cursor cursor = getReadableDatabase().rawQuery(COLUMNS + " WHERE _id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst() ? to_question(cursor) : null;
        }
    }

    private Question to_question(Cursor cursor) {
        return new Question(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3));
    }
}

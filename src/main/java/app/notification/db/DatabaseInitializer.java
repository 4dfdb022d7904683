/*
 * Names the notification table and its columns, and opens the SQLite database through
 * SQLiteOpenHelper. The constructor calls getWritableDatabase at once, so the file is created and
 * onCreate runs during construction rather than on the first query. NotificationStore reads and
 * writes rows under these column constants.
 */
package app.notification.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notification database. Constructing it creates the database file and its table.
 */
public class DatabaseInitializer extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "notifications.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE = "notification";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PKG = "pkg";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_ICON = "icon";
    public static final String COLUMN_TIME = "time";

    public DatabaseInitializer(Context context) {
        // The application context is passed so that the helper holds no activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_PKG + " TEXT NOT NULL, "
                + COLUMN_TITLE + " TEXT, "
                + COLUMN_TEXT + " TEXT, "
                + COLUMN_ICON + " INTEGER, "
                + COLUMN_TIME + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table before rebuilding it, so every stored notification is
        // lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}

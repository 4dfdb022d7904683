/*
 * Saves, lists and deletes notification rows through one DatabaseInitializer per store. Each
 * public method is synchronized on the store, so calls on one instance run one at a time, while
 * separate stores each have their own helper. add maps a model onto the columns, loadAll maps each
 * row back into a new model, and remove deletes by package name.
 */
package app.notification.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wellero.ql.model.NotificationUIModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The intercepted notifications, kept in the SQLite database of {@link DatabaseInitializer}.
 */
public class NotificationStore {

    private final DatabaseInitializer helper;

    public NotificationStore(Context context) {
        this.helper = new DatabaseInitializer(context);
    }

    public synchronized void add(NotificationUIModel model) {
        ContentValues values = new ContentValues();
        values.put(DatabaseInitializer.COLUMN_PKG, model.getPkg());
        values.put(DatabaseInitializer.COLUMN_TITLE, model.getTitle());
        values.put(DatabaseInitializer.COLUMN_TEXT, model.getText());
        values.put(DatabaseInitializer.COLUMN_ICON, model.getIcon());
        values.put(DatabaseInitializer.COLUMN_TIME, model.getTime());
        // The _id column is filled by AUTOINCREMENT; the row id returned by insert is not used.
        helper.getWritableDatabase().insert(DatabaseInitializer.TABLE, null, values);
    }

    /** All stored notifications, newest first. */
    public synchronized List<NotificationUIModel> loadAll() {
        List<NotificationUIModel> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Sorted by time, newest first; for example, times 300, 100 and 200 come back as 300, 200,
        // 100.
        Cursor cursor = db.query(DatabaseInitializer.TABLE, null, null, null, null, null,
                DatabaseInitializer.COLUMN_TIME + " DESC");
        // The finally block closes the cursor even when a column lookup throws.
        try {
            while (cursor.moveToNext()) {
                NotificationUIModel model = new NotificationUIModel();
                // getColumnIndexOrThrow throws when a column is absent rather than returning -1.
                model.setPkg(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseInitializer.COLUMN_PKG)));
                model.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseInitializer.COLUMN_TITLE)));
                model.setText(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseInitializer.COLUMN_TEXT)));
                model.setIcon(cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseInitializer.COLUMN_ICON)));
                model.setTime(cursor.getLong(cursor.getColumnIndexOrThrow(DatabaseInitializer.COLUMN_TIME)));
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Removes every stored notification of the package. */
    public synchronized void remove(String pkg) {
        // Matches the exact package name through a bound argument; a package with no rows deletes
        // nothing.
        helper.getWritableDatabase().delete(DatabaseInitializer.TABLE,
                DatabaseInitializer.COLUMN_PKG + " = ?", new String[]{pkg});
    }
}

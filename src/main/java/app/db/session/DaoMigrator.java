/*
 * Rebuilds every table that the generated DAOs know and keeps the rows both schemas can hold. A
 * first pass moves each existing table aside, the tables are then created fresh, and a second pass
 * copies the shared columns back and drops the set-aside copy. columnsOf doubles as the existence
 * test, since a missing table reports no columns.
 */
package app.db.session;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Moves an older database to the current schema and keeps its rows: each table is set aside, all
 * tables are created anew, and every column that both schemas have is copied back. A column that
 * only the new schema has starts empty (0 for a NOT NULL number), and a dropped column is lost.
 */
public final class DaoMigrator {

    private static final String TEMP_PREFIX = "MIGRATE_TEMP_";

    private DaoMigrator() {
    }

    public static void migrate(SQLiteDatabase sqLiteDatabase) {
        Database db = new StandardDatabase(sqLiteDatabase);
        List<AbstractDao<?, ?>> daos = new ArrayList<>(new DaoMaster(db).newSession().getAllDaos());
        for (AbstractDao<?, ?> dao : daos) {
            String table = dao.getTablename();
            // A set-aside table left from an earlier run would make the rename below fail, so it
            // is dropped first.
            db.execSQL("DROP TABLE IF EXISTS \"" + TEMP_PREFIX + table + "\"");
            if (!columnsOf(db, table).isEmpty()) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + TEMP_PREFIX + table + "\"");
            }
        }
        // False omits IF NOT EXISTS, which works only because each existing table was renamed away
        // above.
        DaoMaster.createAllTables(db, false);
        for (AbstractDao<?, ?> dao : daos) {
            String temp = TEMP_PREFIX + dao.getTablename();
            Set<String> oldColumns = columnsOf(db, temp);
            // A table new in this schema has nothing to copy, and skipping it keeps the DROP TABLE
            // below from failing on a missing table.
            if (oldColumns.isEmpty()) {
                continue;
            }
            List<String> into = new ArrayList<>();
            List<String> values = new ArrayList<>();
            for (Property property : dao.getProperties()) {
                String column = "\"" + property.columnName + "\"";
                if (oldColumns.contains(property.columnName)) {
                    into.add(column);
                    values.add(column);
                } else if (property.type.isPrimitive()) {
                    into.add(column);
                    values.add("0");
                }
            }
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + dao.getTablename() + "\" (" + TextUtils.join(",", into)
                        + ") SELECT " + TextUtils.join(",", values) + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static Set<String> columnsOf(Database db, String table) {
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}

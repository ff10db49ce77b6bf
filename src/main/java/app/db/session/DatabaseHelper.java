/*
 * Opens the app's SQLite database through DaoMaster.DevOpenHelper and sends every schema upgrade
 * to DaoMigrator.migrate without calling the parent's onUpgrade.
 */
package app.db.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper extends DaoMaster.DevOpenHelper {

  public DatabaseHelper(Context context, String dbName) {
    super(context, dbName);
  }

  public DatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory) {
    super(context, dbName, factory);
  }

  /**
   * 升级数据库
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only the database is passed on, and oldVersion and newVersion are ignored.
    DaoMigrator.migrate(db);
  }
}

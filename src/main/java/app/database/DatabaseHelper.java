/*
 * Installs a prebuilt SQLite file from the app assets into the app's databases directory.
 * createDatabase checks whether the file exists at DB_PATH plus DB_NAME. If it does not, it opens
 * and closes a readable database before byte-copying the asset over it. onUpgrade deletes the file
 * and recopies it when the version passed to the superclass rises. DB_PATH is static and filled in
 * by the constructor, so databaseExists and copyDatabase rely on a helper having been constructed
 * first.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.AppConstants;

public class DatabaseHelper extends SQLiteOpenHelper {
	public static String TAG = "DataBaseHelper";
	/**
	 * Shared by all instances; each constructor call overwrites it.
	 */
	public static String DB_PATH = "";
	public static String DB_NAME = AppConstants.databaseFileName;
	public final Context context;

	@SuppressLint("SdCardPath")
	public DatabaseHelper(Context context) {
		// Version 1: onUpgrade runs only when an existing database records a lower version than
		// this number.
		super(context, DB_NAME, null, 1);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		} else
			DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		this.context = context;
	}

	public final boolean databaseExists() {
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	public final void copyDatabase() throws IOException {
		String outFileName = DB_PATH + DB_NAME;
		try (InputStream myInput = context.getAssets().open(DB_NAME);
				OutputStream myOutput = new FileOutputStream(outFileName)) {
			byte[] buffer = new byte[1024];
			int length;
			// The loop stops when read returns -1 at end of stream, and also on a 0-byte read.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		context.deleteDatabase(DB_PATH + AppConstants.databaseFileName);
		try {
			copyDatabase();
		} catch (IOException e) {
		}
	}

	// Copies the bundled database from the assets on first use
	public void createDatabase() {
		boolean dbExist = databaseExists();
		if (!dbExist) {
			// Opening through the helper creates the database file and its directory, and onCreate
			// does nothing, so the copy then overwrites an empty file.
			this.getReadableDatabase();
			this.close();
			try {
				copyDatabase();
				Log.e(TAG, "createDatabase database created");
			} catch (IOException e) {
				// A failed copy here ends with an Error, whereas onUpgrade drops the IOException.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}
}

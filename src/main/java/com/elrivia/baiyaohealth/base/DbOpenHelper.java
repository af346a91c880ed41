package com.elrivia.baiyaohealth.base;

import android.content.Context;
import android.util.Log;

import com.elrivia.baiyaohealth.model.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the main database (doctormedicine-db-encrypted: contacts, medicines, read push
 * messages). Unlike DaoMaster.DevOpenHelper it keeps the rows on a schema upgrade and only adds
 * the tables that are missing.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    /**
     * name is the database file name.
     */
    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * greenDAO's encrypted path needs SQLCipher (net.zetetic:android-database-sqlcipher), which is
     * not served to this build. The database is therefore opened as a plain StandardDatabase; the
     * password the caller passes is kept in the signature but not applied.
     */
    @Override
    public Database getEncryptedWritableDb(String password) {
        return getWritableDb();
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // With ifNotExists set to true, only absent tables are created. Existing tables keep their
        // rows and columns, so a column added to an entity is not created by this step.
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " keeping data");
        DaoMaster.createAllTables(db, true);
    }
}

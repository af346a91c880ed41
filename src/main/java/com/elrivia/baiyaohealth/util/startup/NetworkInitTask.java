/*
 * Opens two greenDAO databases at startup and stores their sessions on AppContext: an encrypted
 * app database as the main session, and a drug-usage database as the secondary session. The
 * drug-usage file is seeded from assets first, so on a fresh install the second helper opens the
 * bundled data and not a new empty file. If the copy fails, the error is only printed and the
 * helper opens whatever is at that path.
 */
package com.elrivia.baiyaohealth.util.startup;

import android.content.Context;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.base.DbOpenHelper;
import com.elrivia.baiyaohealth.model.DaoMaster;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.util.startup.StartupTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库初始化
 */

public class NetworkInitTask extends StartupTask {
    @Override
    public void run() {
        AppContext AppContext = com.elrivia.baiyaohealth.AppContext.getInstance();
        DbOpenHelper helper = new DbOpenHelper(AppContext, "doctormedicine-db-encrypted");
        // The encrypted writable database is opened with a literal password; DbOpenHelper handles
        // the encryption.
        Database db = helper.getEncryptedWritableDb("ysjk");
        DaoSession daoSession = new DaoMaster(db).newSession();
        AppContext.setDaoSession(daoSession);
        try {
            //判断是否存在数据库，如果没有则从assets中拷贝
            copyAssetDatabase(AppContext, "drug_usage.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取拷贝后的数据库（数据库名和上面拷贝的数据库名对应）
        DaoMaster.DevOpenHelper greenDaoOpenHelper = new DaoMaster.DevOpenHelper(AppContext, "drug_usage.db", null);
        Database writableDb = greenDaoOpenHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(writableDb);
        DaoSession drugUsageDaoSession = daoMaster.newSession();
        AppContext.setSecondaryDaoSession(drugUsageDaoSession);

    }

    /**
     * 判断是否存在数据库，如果没有则从assets中拷贝
     */
    private void copyAssetDatabase(Context mContext, String dbName) throws IOException {
        // The asset is opened even when the database already exists, and is then just closed in
        // the else branch.
        InputStream mInputStream = mContext.getAssets().open(dbName);
        //默认数据库路径
        File dbFile = mContext.getDatabasePath(dbName);

        // An existing file is never overwritten, so a newer bundled asset does not replace an
        // installed copy.
        if (!dbFile.exists()) { //判断数据库文件是否存在，若不存在则执行导入
            if (!dbFile.getParentFile().exists()) {
                dbFile.getParentFile().mkdirs();//创建父目录
            }

            OutputStream mOutputStream = new FileOutputStream(dbFile);
            byte[] buffer = new byte[1024];
            int byteCount;

            // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            while ((byteCount = mInputStream.read(buffer)) > 0) {
                mOutputStream.write(buffer, 0, byteCount);
            }

            mOutputStream.flush();
            mOutputStream.close();
            mInputStream.close();
        } else {
            mInputStream.close();
        }
    }
}

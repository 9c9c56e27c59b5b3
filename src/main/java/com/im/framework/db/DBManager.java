/*
 * Keeps a single lazily created instance, guarded by double-checked locking on a volatile field,
 * plus at most one open Room database at a time; getDatabase and closeDb synchronize on that
 * instance, so opening and closing cannot interleave.
 */
package com.im.framework.db;

import android.content.Context;

import androidx.room.Room;

import com.im.framework.db.dao.GroupDao;
import com.im.framework.db.dao.UserDao;
import com.im.framework.manager.LoginManager;

/**
 * 本地数据库管理: 每个登录用户一个数据库文件, 退出登录时 closeDb, 下次取 dao 时按当前用户重新打开
 */
public class DBManager {

    private static volatile DBManager instance;

    private final Context context;
    private IMDatabase database;

    private DBManager(Context context) {
        // Keeps the application context so the singleton holds no Activity; context arguments to
        // later getInstance calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static DBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager(context);
                }
            }
        }
        return instance;
    }

    private synchronized IMDatabase getDatabase() {
        // The file name is fixed when the database opens, e.g. user id 42 gives im_42.db, so a
        // change of user takes effect only after closeDb.
        if (database == null) {
            // 登录回调里会同步读写用户表, 所以允许主线程查询
            database = Room.databaseBuilder(context, IMDatabase.class, "im_" + LoginManager.getUserId() + ".db")
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    public UserDao getUserDao() {
        return getDatabase().userDao();
    }

    public GroupDao getGroupDao() {
        return getDatabase().groupDao();
    }

    public synchronized void closeDb() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}

package com.im.framework.db;

import androidx.room.RoomDatabase;

import com.im.framework.db.dao.GroupDao;
import com.im.framework.db.dao.UserDao;

/**
 * 本地数据库: user 表和 group 表. 实现在 IMDatabase_Impl(与 dao 的 *_Impl 一样按 Room 生成代码的写法手写,
 * 不用注解处理器生成, 因此每个 dao 只有一个实现)
 */
public abstract class IMDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract GroupDao groupDao();
}

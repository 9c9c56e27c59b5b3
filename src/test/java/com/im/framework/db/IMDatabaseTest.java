/*
 * Exercises the Room user and group caches on an in-memory database: an update on an absent row
 * reports 0 rows, and after an insert the same update reports 1 and the new values read back.
 */
package com.im.framework.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.im.framework.bean.GroupBean;
import com.im.framework.bean.UserBean;
import com.im.framework.db.dao.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The user cache: update finds no row for a new user (ImVM then inserts), later updates change it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMDatabaseTest {

    @Test
    public void cachesUsersAndGroups() {
        IMDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IMDatabase.class)
                .allowMainThreadQueries().build();
        UserDao users = db.userDao();
        assertEquals(0, users.updateNameAndPortrait("u1", "Ann", "p1"));
        UserBean u = new UserBean();
        u.setUserId("u1");
        u.setNick("Ann");
        users.insertUser(u);
        assertEquals(1, users.updateNameAndPortrait("u1", "Anna", "p2"));
        assertEquals("Anna", users.getUserByIdSync("u1").getNick());
        assertEquals("p2", users.getUserByIdSync("u1").getImg());
        // A lookup for an id that was never inserted returns null rather than throwing.
        assertNull(users.getUserByIdSync("u2"));

        GroupBean g = new GroupBean();
        g.setGroupId("g1");
        g.setGroupName("G");
        db.groupDao().insertGroup(g);
        assertEquals(1, db.groupDao().updateGroupName("g1", "G2"));
        assertEquals("G2", db.groupDao().getGroupInfoSync("g1").getGroupName());
        // Closing releases the in-memory database, and its data is lost with it.
        db.close();
    }
}

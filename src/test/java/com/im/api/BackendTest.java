package com.im.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.im.bean.ContactsBean;
import com.im.bean.SquareBean;
import com.im.framework.bean.LoginBean;
import com.im.framework.manager.LoginManager;
import com.im.jobs.JobTestBase;
import com.im.vm.AddressBookVM;
import com.im.vm.SquareVM;
import com.im.vm.UserLoginVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import livedata.LiveDataResult;

/**
 * The app's own VMs against the backend stand-in, reached through the app's settings: the test
 * environment mode (http) and the stored domain (MMKV NEW_DOMAIN) pointing at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest extends JobTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the LiveData holds a value (the VMs answer through it). */
    private static <T> T await(LiveData<T> data) {
        waitFor("an answer", () -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void loginThenFriendListAndRecommendedPosts() {
        UserLoginVM login = new UserLoginVM(app);
        login.sendLoginByPass("013800000001", "a123456", "86");
        LiveDataResult<LoginBean> result = await(login.sendLoginByPassResult);
        assertTrue(result.getmsg(), result.isSuccessed());
        assertEquals("1001", result.getData().getUserId());
        assertEquals("uid:1001", result.getData().getRongYunToken());
        LoginManager.setUserInfo(result.getData());   // what the login screen does with the answer

        AddressBookVM book = new AddressBookVM(app);
        book.loadData();
        List<ContactsBean> friends = await(book.refreshContactsList);
        assertEquals(2, friends.size());
        assertEquals("Bobby", friends.get(0).getFriendName());   // Alice's remark for Bob
        assertEquals("Carol", friends.get(1).getFriendName());
        assertEquals(Integer.valueOf(2), book.mContactsCount.getValue());

        SquareVM square = new SquareVM(app, 0);
        square.loadData();
        List<SquareBean> posts = await(square.refreshContactsList).getData();
        assertEquals(2, posts.size());   // approved posts only; Alice's own post is pending
        assertEquals("Carol", posts.get(0).getPostUserName());
        SquareBean hike = posts.get(1);
        assertEquals("Bob", hike.getPostUserName());
        assertEquals(2, hike.getTotleLike());
        assertEquals(1, hike.getLikeStatus());
        assertEquals(Integer.valueOf(0), await(square.pastPostCount).getData());
    }

    @Test
    public void wrongPasswordIsRefused() {
        UserLoginVM login = new UserLoginVM(app);
        login.sendLoginByPass("13800000001", "wrong", "86");
        LiveDataResult<LoginBean> result = await(login.sendLoginByPassResult);
        assertEquals("账号或密码错误", result.getmsg());
        assertNull(result.getData());
    }
}

package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dordabex.im.R;
import com.google.gson.JsonObject;
import com.im.MainActivity;
import com.im.activity.ResetNewPasswordActivity;
import com.im.activity.UserLoginActivity;
import com.im.framework.manager.PushMessageManager;
import com.im.framework.util.Md5Utils;

import io.rong.imkit1.feature.forward.DomainChange;
import io.rong.imlib.ImStore;
import io.rong.imlib.model.Conversation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The first start on a fresh install: a new number's code login, then its password; the set-up
 * that waits for the agreement to the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSetupJobsTest extends JobTestBase {

    private static final String NEW_PHONE = "13900000009";

    /** A new number logs in with an SMS code, is registered with an account id and sets its password; two that differ are refused. */
    @Test
    public void newNumberSetsPasswordAfterCodeLogin() throws Exception {
        UserLoginActivity login = launchToLogin();
        login.findViewById(R.id.tv_code).performClick();
        ((EditText) login.findViewById(R.id.cetInputPhone)).setText(NEW_PHONE);
        login.findViewById(R.id.getAuthCode).performClick();
        waitFor("sms code", () -> server.smsCode(NEW_PHONE) != null);
        ((EditText) login.findViewById(R.id.cetAuthCode)).setText(server.smsCode(NEW_PHONE));
        ((CheckBox) login.findViewById(R.id.rbRead)).setChecked(true);
        login.findViewById(R.id.btLogin).performClick();

        ResetNewPasswordActivity password = next(login, ResetNewPasswordActivity.class);
        assertEquals("设置新密码", ((TextView) password.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) password.findViewById(R.id.et_new_pw)).setText("b123456");
        ((EditText) password.findViewById(R.id.et_confirm_pw)).setText("b123465");
        password.findViewById(R.id.tv_confirm).performClick();
        assertEquals("两次输入密码不一致，请重新输入", latestToast());
        ((EditText) password.findViewById(R.id.et_confirm_pw)).setText("b123456");
        password.findViewById(R.id.tv_confirm).performClick();
        MainActivity main = next(password, MainActivity.class);
        assertEquals("设置成功", latestToast());
        // registered by the code login: an account id like the seeded users'
        waitFor("account id", () -> texts(meTab(main)).matches(".*账号：user\\d+.*"));

        // the number now logs in with that password, as a returning user
        JsonObject answer = call("/user/login", null, "{\"mobile\":\"" + NEW_PHONE + "\",\"password\":\""
                + Md5Utils.md5WithSalt("b123456", "PASSWORD_SALT_PLACEHOLDER") + "\"}").getAsJsonObject();
        assertFalse(answer.get("newUser").getAsBoolean());
    }

    /** A domain list pushed over IM in the first session (right after the agreement) is kept. */
    @Test
    public void domainListPushedInFirstSessionIsKept() throws Exception {
        MainActivity main = loginAsAlice();
        String list = "[{\"protocol\":\"http\",\"host\":\"127.0.0.1\",\"port\":\"" + server.getPort()
                + "\",\"weight\":10,\"openFlag\":false}]";
        ImStore.publishMessage(PushMessageManager.getInstance().getDomainUpdateRoomId(), Conversation.ConversationType.PRIVATE,
                ALICE_ID, new DomainChange(new JSONObject().put("content", list).toString().getBytes("UTF-8")));
        idleFor(100);
        assertEquals(list, main.getSharedPreferences("ty_domain_provider", Context.MODE_PRIVATE)
                .getString("last_cache_domain_list", null));
    }

}

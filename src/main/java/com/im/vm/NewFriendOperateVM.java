/*
 * Accepts an incoming friend request in two steps. The Rong SDK accepts the application first.
 * Only then is the app server told through checkFriend and a fixed greeting sent to the new friend
 * as a private text message. checkFriend also serves the other path: status 1 reports to
 * agreeResult and any other status to neglectResult.
 */
package com.im.vm;

import android.app.Application;
import android.text.TextUtils;

import com.im.api.ContactsApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import livedata.LiveDataWrap;

public class NewFriendOperateVM extends BaseViewModel {

    public LiveDataWrap<String> agreeResult = new LiveDataWrap<>();
    public LiveDataWrap<String> neglectResult = new LiveDataWrap<>();
    private final ContactsApi mContactsApi;

    public NewFriendOperateVM(Application application) {
        super(application);
        mContactsApi = new ContactsApi();
    }

    public void agreddAddFriend(final String friendId) {

        // The server call and the greeting run only after the SDK confirms acceptance. On an SDK
        // error neither happens, and agreeResult gets the error code with a default message when
        // the SDK supplies none.
        RongCoreClient.getInstance().acceptFriendApplication(friendId, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                checkFriend(friendId, 1);
                TextMessage content = TextMessage.obtain("我通过了你的好友申请，现在我们可以聊天了");
                // Sent right after checkFriend is started, without waiting for its result. The
                // callback arguments are null, so a failed send is not reported.
                RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, friendId, content, null, null, null);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                agreeResult.postError(e.code, TextUtils.isEmpty(e.getMessage()) ? "同意加好友失败" : e.getMessage());
            }
        });


    }

    /**
     * With status 1, both success and failure go to agreeResult; any other value, for example 2,
     * sends them to neglectResult. An empty server message on failure is replaced by a default
     * text.
     */
    public void checkFriend(String id, final int status) {

        mContactsApi.checkFriend(id, status, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                if (status == 1) {
                    agreeResult.postData(responseBean);
                } else {
                    neglectResult.postData(responseBean);
                }

            }

            @Override
            public void onFailed(int errCode, String message) {
                if (status == 1) {
                    agreeResult.postError(errCode, TextUtils.isEmpty(message) ? "操作失败" : message);
                } else {
                    neglectResult.postError(errCode, TextUtils.isEmpty(message) ? "操作失败" : message);
                }
            }
        });

    }
}

// Stand-in for RongCloud IMLib io.rong.imlib.RongCoreClient: core calls (search, groups, friends, online-status
// subscriptions) answered by the in-process IM service (ImStore).
package io.rong.imlib;

import io.rong.imlib.listener.OnSubscribeEventListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PagingQueryOption;
import io.rong.imlib.model.SubscribeEventRequest;
import io.rong.imlib.model.SubscribeInfoEvent;

import java.util.List;

/** IM 核心客户端。 */
public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return ImStore.get().currentUser();
    }

    /** 在会话中搜索文本，beginTime 为 0 时从最新开始，按时间倒序最多 count 条。 */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, IRongCoreCallback.ResultCallback<List<Message>> callback) {
        ImStore.get().searchMessages(type, targetId, keyword, count, beginTime, callback);
    }

    public void subscribeEvent(SubscribeEventRequest request,
                               IRongCoreCallback.SubscribeEventCallback<List<String>> callback) {
        ImStore.get().subscribe(request, callback);
    }

    public void unSubscribeEvent(SubscribeEventRequest request,
                                 IRongCoreCallback.SubscribeEventCallback<List<String>> callback) {
        ImStore.get().unsubscribe(request, callback);
    }

    public void addSubscribeEventListener(OnSubscribeEventListener listener) {
        ImStore.get().subscribeListeners.add(listener);
    }

    public void querySubscribeEvent(SubscribeEventRequest request, int pageSize, int startIndex,
                                    IRongCoreCallback.ResultCallback<List<SubscribeInfoEvent>> callback) {
        ImStore.get().querySubscriptions(request, pageSize, startIndex, callback);
    }

    /** 按用户 id 或名称（包含）查群成员，分页令牌为下一页起点。 */
    public void searchGroupMembers(String groupId, String name, PagingQueryOption option,
                                   IRongCoreCallback.PageResultCallback<GroupMemberInfo> callback) {
        ImStore.get().searchGroupMembers(groupId, name, option, callback);
    }

    public void joinGroup(String groupId, IRongCoreCallback.ResultCallback<IRongCoreEnum.CoreErrorCode> callback) {
        ImStore.get().joinGroup(groupId, callback);
    }

    public void acceptFriendApplication(String userId, IRongCoreCallback.OperationCallback callback) {
        ImStore.get().acceptFriendApplication(userId, callback);
    }
}

// Stand-in for RongCloud IMLib io.rong.imlib.IRongCoreCallback: result callbacks of RongCoreClient / ChannelClient.
package io.rong.imlib;

import io.rong.imlib.model.PagingQueryResult;

/** 核心接口回调。 */
public interface IRongCoreCallback {

    abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    /** 订阅回调：失败时带回未成功的数据（如用户 id 列表）。 */
    abstract class SubscribeEventCallback<T> {
        public abstract void onSuccess();

        public abstract void onError(int errorCode, T errorData);
    }

    abstract class PageResultCallback<T> {
        public abstract void onSuccess(PagingQueryResult<T> result);

        public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }
}

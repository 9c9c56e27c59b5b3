package io.rong.imkit1.feature.forward;

/**
 * 获取数据的回调，无法返回结果的时候，调用 error
 *
 * @param <T> 结果数据类型
 */
public interface IHistoryDataResultCallback<T> {
    /**
     * Delivers the loaded data.
     */
    void onResult(T data);

    /**
     * Called instead of onResult when no result can be produced. No cause is passed.
     */
    void onError();
}

/*
 * Callback that receives the resulting File on success, or the Exception on failure.
 */
package com.im.tydomain.provider.http;

import java.io.File;

public interface FileHttpCallback {
    void onFinish(File file);

    void onError(Exception e);
}

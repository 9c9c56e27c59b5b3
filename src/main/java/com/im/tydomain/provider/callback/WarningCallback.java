package com.im.tydomain.provider.callback;

/**
 * Told when the number of usable domains falls below Config.warningValue.
 */
public interface WarningCallback {
    void onWarning(int usableCount);
}

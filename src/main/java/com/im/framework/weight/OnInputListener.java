/*
 * Callback for text input: an optional change hook and a required finish hook.
 */
package com.im.framework.weight;

public abstract class OnInputListener {
    public void onInputChanged(String text) {
    }

    public abstract void onInputFinished(String text);
}

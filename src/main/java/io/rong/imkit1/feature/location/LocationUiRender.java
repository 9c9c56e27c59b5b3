/*
 * Abstract conversation renderer that adds one required operation, joinLocation, to the
 * IConversationUIRenderer contract.
 */
package io.rong.imkit1.feature.location;

import io.rong.imkit1.conversation.messgelist.processor.IConversationUIRenderer;

public abstract class LocationUiRender implements IConversationUIRenderer {
    private static final String TAG = "LocationUiRender";

    public abstract void joinLocation();
}

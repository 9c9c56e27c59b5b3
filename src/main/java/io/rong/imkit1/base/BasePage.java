/*
 * Contract for a page that builds its own root view from a context, an inflater, a parent
 * container and saved state.
 */
package io.rong.imkit1.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface BasePage {
    View onCreateView(
            Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}

// Stand-in for the Toaster toast framework (library not served): keeps the application that
// toasts are shown with.
package com.hjq.toast;

import android.app.Application;

public final class Toaster {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}

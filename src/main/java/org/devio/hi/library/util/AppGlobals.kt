/*
 * Stores the Application passed to init; get throws if it is called before init sets it.
 */
package org.devio.hi.library.util

import android.app.Application

object AppGlobals {

    private lateinit var application: Application
    fun init(application: Application) {
        this.application = application
    }
    fun get(): Application {
        return application
    }
}

/*
 * Keeps one application-wide Context in a lazily created single instance: init stores it,
 * getContext returns it, and getContext yields null until init has run.
 */
package com.jalsator.fitfirm;

import android.content.Context;

/**
 * Holds the application context for classes, such as Setting, that are built without one.
 */
public class Contextor {

    private static Contextor instance = null;

    private Context context;

    public static Contextor getInstance() {
        if (instance == null) {
            instance = new Contextor();
        }
        return instance;
    }

    public void init(Context context) {
        // A later call replaces the stored context.
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

package com.velrotor.reader.base;

import android.content.Context;
import android.content.res.Resources;

/**
 * The application's context and resources, set up by the Application at start.
 */
public class ContextHolder {
    public static ContextHolder instance;

    public Context context;
    public AppResources appResources;
    public Resources vlResources;

    public ContextHolder(Context context) {
        this.context = context;
        this.vlResources = context.getResources();
        this.appResources = new AppResources(vlResources);
    }

    public static ContextHolder getInstance() {
        return instance;
    }
}

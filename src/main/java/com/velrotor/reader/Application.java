/*
 * Sets up process-wide state when the app starts: the static instance, ContextHolder, the
 * authentication provider, the core component and SpidClient. getAppContext returns null and getVR
 * throws NullPointerException if called before onCreate has run.
 */
package com.velrotor.reader;

import android.content.Context;
import android.content.res.Resources;

import com.velrotor.reader.base.ContextHolder;
import com.velrotor.reader.base.di.CoreComponentWrapper;
import com.velrotor.reader.spid.SPiDAuthenticate;
import com.velrotor.reader.spid.SpidClient;

public class Application extends android.app.Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHolder.instance = new ContextHolder(this);
        // The provider must be set before the core component is built, since a new CoreComponent
        // reads this lateinit value.
        CoreComponentWrapper.INSTANCE.setAuthenticationProvider(new SPiDAuthenticate());
        CoreComponentWrapper.getCoreComponent(this);
        SpidClient.INSTANCE.initSpidClient(this);
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getVR() {
        return ContextHolder.getInstance().vlResources;
    }
}

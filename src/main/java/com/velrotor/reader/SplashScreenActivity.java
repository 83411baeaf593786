/*
 * First screen at launch: injects its fields from the app's core component, then opens the
 * login-and-buy screen unless it was started with the login-failed extra, and finishes itself in
 * both cases. Injection happens inside super.onCreate through BaseKtActivity, before the intent is
 * read.
 */
package com.velrotor.reader;

import android.content.Intent;
import android.os.Bundle;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseKtActivity;
import com.velrotor.reader.base.audio.AudioRepository;
import com.velrotor.reader.base.di.CoreComponent;
import com.velrotor.reader.base.di.CoreComponentWrapper;
import com.velrotor.reader.base.preferences.AppPrefs;
import com.velrotor.reader.spid.SpidClient;
import com.velrotor.reader.ui.LoginBuyActivity;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseKtActivity {
    @Inject
    AppPrefs appPrefs;

    @Inject
    AppResources appResources;

    @Inject
    AudioRepository audioRepository;

    @Override
    public void injectDaggerComponent() {
        CoreComponent core = CoreComponentWrapper.getCoreComponent(getApplication());
        // Every provider is a method reference to the same CoreComponent, so these fields get the
        // app-wide objects that component holds.
        SplashScreenActivity_MembersInjector.create(core::viewModelFactory, core::appResources,
                core::appPrefs, core::audioPlayerHelper, core::audioRepository, core::audioRepository,
                core::appPrefs, core::appResources).injectMembers(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseKtActivity injects the fields here, before super's own setup.
        super.onCreate(savedInstanceState);
        // A cancelled or failed sign-in comes back here: the login screen below it tells the outcome.
        if (!getIntent().getBooleanExtra(SpidClient.INSTANCE.getLOGIN_FAILED_EXTRA(), false)) {
            // A missing extra reads as false, so a normal launch opens LoginBuyActivity.
            startActivity(new Intent(this, LoginBuyActivity.class));
        }
        // finish runs in both cases, so this activity never stays on the back stack.
        finish();
    }
}

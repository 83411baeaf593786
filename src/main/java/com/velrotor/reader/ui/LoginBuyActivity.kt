/*
 * Activity that places the authentication provider's login fragment and buy fragment in two
 * containers of its layout. The manager that supplies both fragments is injected from the
 * application's core component, and onCreate reads it, so injection has to have run by then.
 */
package com.velrotor.reader.ui

import android.os.Bundle
import com.velrotor.reader.R
import com.velrotor.reader.base.BaseKtActivity
import com.velrotor.reader.base.authenticate.AuthenticateManager
import com.velrotor.reader.base.di.CoreComponentWrapper
import javax.inject.Inject

/**
 * Shows the authentication provider's login fragment above its buy fragment.
 */
class LoginBuyActivity : BaseKtActivity() {
    @Inject
    lateinit var authenticateManager: AuthenticateManager

    override fun injectDaggerComponent() {
        val core = CoreComponentWrapper.getCoreComponent(application)
        // Providers are matched by position to the injector's parameters; authenticateManager, the
        // only field declared in this class, comes last.
        LoginBuyActivity_MembersInjector.create(core::viewModelFactory, core::appResources, core::appPrefs,
            core::audioPlayerHelper, core::audioRepository, core::authenticateManager).injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_buy_activity)
        // Only on a first start: after recreation the fragment manager restores both fragments
        // itself, and adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.login_container, authenticateManager.provider.getLoginFragment())
                .add(R.id.buy_container, authenticateManager.provider.getBuyFragment())
                .commit()
        }
    }
}

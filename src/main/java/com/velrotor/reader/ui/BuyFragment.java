/*
 * Fragment whose kiosk repository and app resources come from the application's core Dagger
 * component, not from a generated component of its own.
 */
package com.velrotor.reader.ui;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment;
import com.velrotor.reader.base.di.CoreComponent;
import com.velrotor.reader.base.di.CoreComponentWrapper;
import com.velrotor.reader.base.network.repository.KioskRepository;

import javax.inject.Inject;

public class BuyFragment extends BaseFragment {
    @Inject
    KioskRepository kioskRepository;

    @Inject
    AppResources appResources;

    @Override
    public void injectDaggerComponent() {
        CoreComponent core = CoreComponentWrapper.getCoreComponent(requireActivity().getApplication());
        // Providers are matched by position to the members injector's parameters, so their order
        // must follow that list; appResources is passed in two positions.
        BuyFragment_MembersInjector.create(core::viewModelFactory, core::appResources, core::kioskRepository,
                core::appResources).injectMembers(this);
    }
}

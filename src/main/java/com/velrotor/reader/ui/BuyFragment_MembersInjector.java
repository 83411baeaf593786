/*
 * Sets the injectable fields of a BuyFragment from four providers. injectMembers fills the view
 * model factory and app resources through BaseFragment_MembersInjector. It then sets the kiosk
 * repository and an AppResources value from a second provider through this class's own static
 * setters.
 */
package com.velrotor.reader.ui;

import dagger.MembersInjector;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.network.repository.KioskRepository;

import javax.inject.Provider;

public final class BuyFragment_MembersInjector implements MembersInjector<BuyFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<KioskRepository> kioskRepositoryProvider;

  /**
   * A separate AppResources provider feeds BuyFragment's own appResources field, apart from the
   * one passed to the base-fragment setter. Whether both give the same instance depends on the
   * providers.
   */
  private final Provider<AppResources> appResourcesProvider2;

  public BuyFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider, Provider<KioskRepository> kioskRepositoryProvider,
      Provider<AppResources> appResourcesProvider2) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.kioskRepositoryProvider = kioskRepositoryProvider;
    this.appResourcesProvider2 = appResourcesProvider2;
  }

  public static MembersInjector<BuyFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider, Provider<KioskRepository> kioskRepositoryProvider,
      Provider<AppResources> appResourcesProvider2) {
    return new BuyFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, kioskRepositoryProvider, appResourcesProvider2);
  }

  /**
   * Each field gets a value obtained from its provider at this moment, base-class fields first.
   */
  public void injectMembers(BuyFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    injectKioskRepository(instance, kioskRepositoryProvider.get());
    // Runs after the base-class setter, so the value from appResourcesProvider2 is written last.
    injectAppResources(instance, appResourcesProvider2.get());
  }

  public static void injectKioskRepository(BuyFragment instance,
      KioskRepository kioskRepository) {
    instance.kioskRepository = kioskRepository;
  }

  /**
   * Assigns BuyFragment's appResources field directly with no null check. It can also be called
   * alone to set just this field.
   */
  public static void injectAppResources(BuyFragment instance, AppResources appResources) {
    instance.appResources = appResources;
  }
}

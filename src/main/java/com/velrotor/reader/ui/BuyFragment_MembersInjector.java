package com.velrotor.reader.ui;

import a7.a_2;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.network.repository.KioskRepository;

/**
 * Fills BuyFragment's fields. Base-fragment fields come first, then kioskRepository and the
 * class's own appResources.
 */
public final class BuyFragment_MembersInjector implements a_2<BuyFragment> {
  private final k7.a_2<ViewModelFactory> viewModelFactoryProvider;

  private final k7.a_2<AppResources> appResourcesProvider;

  private final k7.a_2<KioskRepository> kioskRepositoryProvider;

  /**
   * Read separately from appResourcesProvider; nothing here makes the two appResources fields hold
   * the same object.
   */
  private final k7.a_2<AppResources> appResourcesProvider2;

  public BuyFragment_MembersInjector(k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider, k7.a_2<KioskRepository> kioskRepositoryProvider,
      k7.a_2<AppResources> appResourcesProvider2) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.kioskRepositoryProvider = kioskRepositoryProvider;
    this.appResourcesProvider2 = appResourcesProvider2;
  }

  /**
   * Two parameters share the AppResources type, so swapping them still compiles. Keep the order
   * matching the constructor.
   */
  public static a_2<BuyFragment> create(k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider, k7.a_2<KioskRepository> kioskRepositoryProvider,
      k7.a_2<AppResources> appResourcesProvider2) {
    return new BuyFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, kioskRepositoryProvider, appResourcesProvider2);
  }

  public void injectMembers(BuyFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    injectKioskRepository(instance, kioskRepositoryProvider.get());
    // Runs after the base injector, so this class's appResources field is set last.
    injectAppResources(instance, appResourcesProvider2.get());
  }

  public static void injectKioskRepository(BuyFragment instance,
      KioskRepository kioskRepository) {
    instance.kioskRepository = kioskRepository;
  }

  public static void injectAppResources(BuyFragment instance, AppResources appResources) {
    instance.appResources = appResources;
  }
}

package com.velrotor.reader.ui;

import a7.a_2;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.authenticate.AuthenticateManager;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.preferences.UserPreferences;

/**
 * Fills VoucherFragment's fields. Base-fragment fields come first, then authenticateManager and
 * userPrefs.
 */
public final class VoucherFragment_MembersInjector implements a_2<VoucherFragment> {
  private final k7.a_2<ViewModelFactory> viewModelFactoryProvider;

  private final k7.a_2<AppResources> appResourcesProvider;

  private final k7.a_2<AuthenticateManager> authenticateManagerProvider;

  private final k7.a_2<UserPreferences> userPrefsProvider;

  public VoucherFragment_MembersInjector(k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider,
      k7.a_2<AuthenticateManager> authenticateManagerProvider,
      k7.a_2<UserPreferences> userPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.authenticateManagerProvider = authenticateManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Providers go to the constructor by position. The four types differ, so a misordered call will
   * not compile.
   */
  public static a_2<VoucherFragment> create(k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider,
      k7.a_2<AuthenticateManager> authenticateManagerProvider,
      k7.a_2<UserPreferences> userPrefsProvider) {
    return new VoucherFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, authenticateManagerProvider, userPrefsProvider);
  }

  /**
   * Base assignments run before this class's fields. Each provider's get() is called once per
   * injection.
   */
  public void injectMembers(VoucherFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    injectAuthenticateManager(instance, authenticateManagerProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectAuthenticateManager(VoucherFragment instance,
      AuthenticateManager authenticateManager) {
    instance.authenticateManager = authenticateManager;
  }

  /**
   * Assigns directly, so userPrefs and authenticateManager must stay non-private, with this class
   * in VoucherFragment's package.
   */
  public static void injectUserPrefs(VoucherFragment instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }
}

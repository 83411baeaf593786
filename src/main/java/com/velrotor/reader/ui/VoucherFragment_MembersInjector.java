/*
 * Fills the injectable fields of a VoucherFragment from four providers. The two base-fragment
 * fields, the view model factory and the app resources, go through BaseFragment_MembersInjector.
 * The authenticate manager and user preferences are set by this class's static setters. Each value
 * is fetched from its provider when injectMembers runs.
 */
package com.velrotor.reader.ui;

import dagger.MembersInjector;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.authenticate.AuthenticateManager;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.preferences.UserPreferences;

import javax.inject.Provider;

public final class VoucherFragment_MembersInjector implements MembersInjector<VoucherFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<AuthenticateManager> authenticateManagerProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  /**
   * Stores the providers only; values are fetched later, once per injectMembers call.
   */
  public VoucherFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider,
      Provider<AuthenticateManager> authenticateManagerProvider,
      Provider<UserPreferences> userPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.authenticateManagerProvider = authenticateManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<VoucherFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider,
      Provider<AuthenticateManager> authenticateManagerProvider,
      Provider<UserPreferences> userPrefsProvider) {
    return new VoucherFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, authenticateManagerProvider, userPrefsProvider);
  }

  /**
   * Sets the base-class fields first, then the subclass fields. Calling this again fetches new
   * values from the providers and overwrites the fields.
   */
  public void injectMembers(VoucherFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    injectAuthenticateManager(instance, authenticateManagerProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Assigns the field directly with no null check. It can also be called on its own.
   */
  public static void injectAuthenticateManager(VoucherFragment instance,
      AuthenticateManager authenticateManager) {
    instance.authenticateManager = authenticateManager;
  }

  /**
   * Writes userPrefs directly and replaces any earlier value.
   */
  public static void injectUserPrefs(VoucherFragment instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }
}

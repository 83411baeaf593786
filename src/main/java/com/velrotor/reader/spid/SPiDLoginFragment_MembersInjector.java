/*
 * Fills the injectable fields of a SPiDLoginFragment from five providers. injectMembers first sets
 * the two fields handled by BaseFragment_MembersInjector, the view model factory and the app
 * resources. It then sets the SPiD preferences, user preferences and authenticate manager through
 * this class's static setters. Each value is taken from its provider at the moment of injection.
 */
package com.velrotor.reader.spid;

import dagger.MembersInjector;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.authenticate.AuthenticateManager;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.preferences.UserPreferences;

import javax.inject.Provider;

public final class SPiDLoginFragment_MembersInjector implements MembersInjector<SPiDLoginFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<SpidPreferences> spidPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthenticateManager> authenticateManagerProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public SPiDLoginFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider,
      Provider<SpidPreferences> spidPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthenticateManager> authenticateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.spidPreferencesProvider = spidPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authenticateManagerProvider = authenticateManagerProvider;
  }

  public static MembersInjector<SPiDLoginFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider,
      Provider<SpidPreferences> spidPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthenticateManager> authenticateManagerProvider) {
    return new SPiDLoginFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, spidPreferencesProvider, userPreferencesProvider, authenticateManagerProvider);
  }

  public void injectMembers(SPiDLoginFragment instance) {
    // The base-class fields are filled before the subclass fields, following the order in which
    // the providers are held.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    // Each get call here may return a new or a shared object, depending on how that provider is
    // scoped.
    injectSpidPreferences(instance, spidPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectAuthenticateManager(instance, authenticateManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must be visible from this package.
   * These static setters can also be called alone to set a single dependency.
   */
  public static void injectSpidPreferences(SPiDLoginFragment instance,
      SpidPreferences spidPreferences) {
    instance.spidPreferences = spidPreferences;
  }

  public static void injectUserPreferences(SPiDLoginFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectAuthenticateManager(SPiDLoginFragment instance,
      AuthenticateManager authenticateManager) {
    instance.authenticateManager = authenticateManager;
  }
}

package com.velrotor.reader.login;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.authenticate.AuthenticateManager;
import com.velrotor.reader.base.preferences.UserPreferences;

import dagger.internal.d_2;

import k7.a_2;

/**
 * Builds a new StandardLoginFragmentViewModel on every get(); nothing is cached here.
 */
public final class StandardLoginFragmentViewModel_Factory implements d_2<StandardLoginFragmentViewModel> {
  private final a_2<AuthenticateManager> authenticateManagerProvider;

  private final a_2<AppResources> appResourcesProvider;

  private final a_2<UserPreferences> userPrefsProvider;

  public StandardLoginFragmentViewModel_Factory(a_2<AuthenticateManager> authenticateManagerProvider,
      a_2<AppResources> appResourcesProvider, a_2<UserPreferences> userPrefsProvider) {
    this.authenticateManagerProvider = authenticateManagerProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public StandardLoginFragmentViewModel get() {
    // Each provider is asked once per call. Whether that gives back a shared object is up to the
    // provider, not this factory.
    return newInstance(authenticateManagerProvider.get(), appResourcesProvider.get(), userPrefsProvider.get());
  }

  public static StandardLoginFragmentViewModel_Factory create(
      a_2<AuthenticateManager> authenticateManagerProvider,
      a_2<AppResources> appResourcesProvider, a_2<UserPreferences> userPrefsProvider) {
    return new StandardLoginFragmentViewModel_Factory(authenticateManagerProvider, appResourcesProvider, userPrefsProvider);
  }

  /**
   * Static, so the view model can be built from concrete dependencies without going through
   * providers.
   */
  public static StandardLoginFragmentViewModel newInstance(AuthenticateManager authenticateManager,
      AppResources appResources, UserPreferences userPrefs) {
    return new StandardLoginFragmentViewModel(authenticateManager, appResources, userPrefs);
  }
}

package com.velrotor.reader.ui;

import a7.a_2;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.authenticate.AuthenticateManager;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.preferences.UserPreferences;

/**
 * Fills SubscriptionFragment's fields. Base-fragment fields come first, then authenticateManager
 * and userPrefs.
 */
public final class SubscriptionFragment_MembersInjector implements a_2<SubscriptionFragment> {
  private final k7.a_2<ViewModelFactory> viewModelFactoryProvider;

  private final k7.a_2<AppResources> appResourcesProvider;

  private final k7.a_2<AuthenticateManager> authenticateManagerProvider;

  private final k7.a_2<UserPreferences> userPrefsProvider;

  public SubscriptionFragment_MembersInjector(k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider,
      k7.a_2<AuthenticateManager> authenticateManagerProvider,
      k7.a_2<UserPreferences> userPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.authenticateManagerProvider = authenticateManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Arguments pass to the constructor by position. Their distinct types make a reorder a compile
   * error rather than a silent swap.
   */
  public static a_2<SubscriptionFragment> create(
      k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider,
      k7.a_2<AuthenticateManager> authenticateManagerProvider,
      k7.a_2<UserPreferences> userPrefsProvider) {
    return new SubscriptionFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, authenticateManagerProvider, userPrefsProvider);
  }

  /**
   * Each provider is read once per call, in the order the fields are declared.
   */
  public void injectMembers(SubscriptionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    injectAuthenticateManager(instance, authenticateManagerProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectAuthenticateManager(SubscriptionFragment instance,
      AuthenticateManager authenticateManager) {
    instance.authenticateManager = authenticateManager;
  }

  /**
   * Direct field write, so userPrefs and authenticateManager must stay non-private and this class
   * must stay in the fragment's package.
   */
  public static void injectUserPrefs(SubscriptionFragment instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }
}

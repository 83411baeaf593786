/*
 * Fills the injectable fields of a SubscriptionFragment from four providers. injectMembers sets
 * the view model factory and app resources through BaseFragment_MembersInjector. It then sets the
 * authenticate manager and user preferences through this class's static setters, taking each value
 * from its provider at that moment.
 */
package com.velrotor.reader.ui;

import dagger.MembersInjector;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.authenticate.AuthenticateManager;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.preferences.UserPreferences;

import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<AuthenticateManager> authenticateManagerProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  /**
   * The constructor keeps the providers and resolves none of them.
   */
  public SubscriptionFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider,
      Provider<AuthenticateManager> authenticateManagerProvider,
      Provider<UserPreferences> userPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.authenticateManagerProvider = authenticateManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider,
      Provider<AuthenticateManager> authenticateManagerProvider,
      Provider<UserPreferences> userPrefsProvider) {
    return new SubscriptionFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, authenticateManagerProvider, userPrefsProvider);
  }

  /**
   * The base-class fields are filled before the subclass fields. A provider that is not scoped
   * hands out a new object on each injection.
   */
  public void injectMembers(SubscriptionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    injectAuthenticateManager(instance, authenticateManagerProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Both static setters assign the field directly and skip any null check. They can be used on
   * their own to set one dependency.
   */
  public static void injectAuthenticateManager(SubscriptionFragment instance,
      AuthenticateManager authenticateManager) {
    instance.authenticateManager = authenticateManager;
  }

  /**
   * Sets userPrefs directly, so a later call replaces an earlier value.
   */
  public static void injectUserPrefs(SubscriptionFragment instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }
}

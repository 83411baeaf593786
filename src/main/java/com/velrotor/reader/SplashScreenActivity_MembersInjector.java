/*
 * Fills the injectable fields of a SplashScreenActivity from eight providers. injectMembers first
 * sets the five fields handled by the base activity's injector: view model factory, resources,
 * preferences, player helper and repository. It then sets the activity's own repository,
 * preferences and resources fields through the static helpers here. Resources, preferences and
 * repository each come from two separate providers, one for each step.
 */
package com.velrotor.reader;

import dagger.MembersInjector;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseKtActivity_MembersInjector;
import com.velrotor.reader.base.audio.AudioPlayerHelper;
import com.velrotor.reader.base.audio.AudioRepository;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.preferences.AppPrefs;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * Second preferences provider, read only for the activity-level appPrefs assignment and not for
   * the base-class step.
   */
  private final Provider<AppPrefs> appPrefsProvider2;

  private final Provider<AppResources> appResourcesProvider2;

  private final Provider<AudioPlayerHelper> audioPlayerHelperProvider;

  private final Provider<AudioRepository> audioRepositoryProvider;

  private final Provider<AudioRepository> audioRepositoryProvider2;

  /**
   * Providers arrive in a different order than the fields are declared, and create passes them on
   * positionally. The two AudioRepository providers are adjacent and share a type, so swapping
   * them here would still compile and wire each to the other's field.
   */
  public SplashScreenActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<AppResources> appResourcesProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AudioPlayerHelper> audioPlayerHelperProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider2, Provider<AppPrefs> appPrefsProvider2,
      Provider<AppResources> appResourcesProvider2) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.audioPlayerHelperProvider = audioPlayerHelperProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.audioRepositoryProvider2 = audioRepositoryProvider2;
    this.appPrefsProvider2 = appPrefsProvider2;
    this.appResourcesProvider2 = appResourcesProvider2;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<AudioPlayerHelper> audioPlayerHelperProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider2, Provider<AppPrefs> appPrefsProvider2,
      Provider<AppResources> appResourcesProvider2) {
    return new SplashScreenActivity_MembersInjector(viewModelFactoryProvider, appResourcesProvider, appPrefsProvider, audioPlayerHelperProvider, audioRepositoryProvider, audioRepositoryProvider2, appPrefsProvider2, appResourcesProvider2);
  }

  /**
   * Public static setters let a caller inject a single field without a full injectMembers pass.
   * Each one simply assigns the given value, null included.
   */
  public static void injectAppPrefs(SplashScreenActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectAppResources(SplashScreenActivity instance, AppResources appResources) {
    instance.appResources = appResources;
  }

  public static void injectAudioRepository(SplashScreenActivity instance,
      AudioRepository audioRepository) {
    instance.audioRepository = audioRepository;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Base-class fields are set before the activity's own. Where both steps write the same field,
    // the later activity-level assignment is the one that remains.
    BaseKtActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseKtActivity_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    BaseKtActivity_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    BaseKtActivity_MembersInjector.injectAudioPlayerHelper(instance, audioPlayerHelperProvider.get());
    BaseKtActivity_MembersInjector.injectAudioRepository(instance, audioRepositoryProvider.get());
    // Each of these providers is queried separately from its base-class counterpart, so the two
    // injected objects are the same only if both providers return a shared instance.
    injectAudioRepository(instance, audioRepositoryProvider2.get());
    injectAppPrefs(instance, appPrefsProvider2.get());
    injectAppResources(instance, appResourcesProvider2.get());
  }
}

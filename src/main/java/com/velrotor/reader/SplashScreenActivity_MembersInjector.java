package com.velrotor.reader;

import a7.a_2;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseKtActivity_MembersInjector;
import com.velrotor.reader.base.audio.AudioPlayerHelper;
import com.velrotor.reader.base.audio.AudioRepository;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.preferences.AppPrefs;

/**
 * Sets SplashScreenActivity's fields in two rounds. The BaseKtActivity helpers run first, then
 * this class's own setters. Three types arrive twice each, from two separate sources: AppPrefs,
 * AppResources and AudioRepository.
 */
public final class SplashScreenActivity_MembersInjector implements a_2<SplashScreenActivity> {
  private final k7.a_2<ViewModelFactory> viewModelFactoryProvider;

  private final k7.a_2<AppResources> appResourcesProvider;

  private final k7.a_2<AppPrefs> appPrefsProvider;

  private final k7.a_2<AppPrefs> appPrefsProvider2;

  private final k7.a_2<AppResources> appResourcesProvider2;

  private final k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider;

  private final k7.a_2<AudioRepository> audioRepositoryProvider;

  private final k7.a_2<AudioRepository> audioRepositoryProvider2;

  /**
   * The second AppPrefs and AppResources sources come last here, unlike in the field list.
   * Same-typed sources can be swapped without a compile error, so callers must keep this exact
   * order.
   */
  public SplashScreenActivity_MembersInjector(
      k7.a_2<ViewModelFactory> viewModelFactoryProvider, k7.a_2<AppResources> appResourcesProvider,
      k7.a_2<AppPrefs> appPrefsProvider, k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider,
      k7.a_2<AudioRepository> audioRepositoryProvider,
      k7.a_2<AudioRepository> audioRepositoryProvider2, k7.a_2<AppPrefs> appPrefsProvider2,
      k7.a_2<AppResources> appResourcesProvider2) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.audioPlayerHelperProvider = audioPlayerHelperProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.audioRepositoryProvider2 = audioRepositoryProvider2;
    this.appPrefsProvider2 = appPrefsProvider2;
    this.appResourcesProvider2 = appResourcesProvider2;
  }

  public static a_2<SplashScreenActivity> create(
      k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider, k7.a_2<AppPrefs> appPrefsProvider,
      k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider,
      k7.a_2<AudioRepository> audioRepositoryProvider,
      k7.a_2<AudioRepository> audioRepositoryProvider2, k7.a_2<AppPrefs> appPrefsProvider2,
      k7.a_2<AppResources> appResourcesProvider2) {
    return new SplashScreenActivity_MembersInjector(viewModelFactoryProvider, appResourcesProvider, appPrefsProvider, audioPlayerHelperProvider, audioRepositoryProvider, audioRepositoryProvider2, appPrefsProvider2, appResourcesProvider2);
  }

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

  /**
   * The setters of this class run last. If they write the same fields as the base helpers, the
   * values from the second sources are what remain.
   */
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    BaseKtActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseKtActivity_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    BaseKtActivity_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    BaseKtActivity_MembersInjector.injectAudioPlayerHelper(instance, audioPlayerHelperProvider.get());
    // The first AudioRepository goes through the base helper; the second is set just below through
    // this class's own setter.
    BaseKtActivity_MembersInjector.injectAudioRepository(instance, audioRepositoryProvider.get());
    injectAudioRepository(instance, audioRepositoryProvider2.get());
    injectAppPrefs(instance, appPrefsProvider2.get());
    injectAppResources(instance, appResourcesProvider2.get());
  }
}

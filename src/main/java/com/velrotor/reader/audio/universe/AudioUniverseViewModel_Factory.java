package com.velrotor.reader.audio.universe;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.audio.AudioRepository;
import com.velrotor.reader.base.navigator.Navigator;
import com.velrotor.reader.base.preferences.AudioPreferences;

import dagger.internal.d_2;

import k7.a_2;

/**
 * Builds an AudioUniverseViewModel from four held sources: repository, preferences, resources and
 * navigator, in the view model's constructor order. Each type appears once, so a wrong order fails
 * to compile.
 */
public final class AudioUniverseViewModel_Factory implements d_2<AudioUniverseViewModel> {
  private final a_2<AudioRepository> audioRepositoryProvider;

  private final a_2<AudioPreferences> audioPreferencesProvider;

  private final a_2<AppResources> appResourcesProvider;

  private final a_2<Navigator> navigatorProvider;

  public AudioUniverseViewModel_Factory(a_2<AudioRepository> audioRepositoryProvider,
      a_2<AudioPreferences> audioPreferencesProvider, a_2<AppResources> appResourcesProvider,
      a_2<Navigator> navigatorProvider) {
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.audioPreferencesProvider = audioPreferencesProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static AudioUniverseViewModel_Factory create(
      a_2<AudioRepository> audioRepositoryProvider,
      a_2<AudioPreferences> audioPreferencesProvider, a_2<AppResources> appResourcesProvider,
      a_2<Navigator> navigatorProvider) {
    return new AudioUniverseViewModel_Factory(audioRepositoryProvider, audioPreferencesProvider, appResourcesProvider, navigatorProvider);
  }

  public static AudioUniverseViewModel newInstance(AudioRepository audioRepository,
      AudioPreferences audioPreferences, AppResources appResources, Navigator navigator) {
    return new AudioUniverseViewModel(audioRepository, audioPreferences, appResources, navigator);
  }

  /**
   * Reads all four sources on each call, in argument order, and calls new every time.
   */
  @Override
  public AudioUniverseViewModel get() {
    return newInstance(audioRepositoryProvider.get(), audioPreferencesProvider.get(), appResourcesProvider.get(), navigatorProvider.get());
  }
}

package com.velrotor.reader.audio.universe.queue;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.audio.AudioPlayerHelper;
import com.velrotor.reader.base.audio.AudioRepository;
import com.velrotor.reader.base.audio.utils.AudioPlayerManager;
import com.velrotor.reader.base.preferences.AudioPreferences;

import dagger.internal.d_2;

import k7.a_2;

/**
 * Builds an AudioQueueViewModel from five held sources, in constructor order: resources,
 * preferences, repository, player helper, player manager. Each type appears once, so a swapped
 * pair fails to compile instead of passing the wrong object.
 */
public final class AudioQueueViewModel_Factory implements d_2<AudioQueueViewModel> {
  private final a_2<AppResources> appResourcesProvider;

  private final a_2<AudioPreferences> audioPreferencesProvider;

  private final a_2<AudioRepository> audioRepositoryProvider;

  private final a_2<AudioPlayerHelper> audioPlayerHelperProvider;

  private final a_2<AudioPlayerManager> audioPlayerManagerProvider;

  public AudioQueueViewModel_Factory(a_2<AppResources> appResourcesProvider,
      a_2<AudioPreferences> audioPreferencesProvider,
      a_2<AudioRepository> audioRepositoryProvider,
      a_2<AudioPlayerHelper> audioPlayerHelperProvider,
      a_2<AudioPlayerManager> audioPlayerManagerProvider) {
    this.appResourcesProvider = appResourcesProvider;
    this.audioPreferencesProvider = audioPreferencesProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.audioPlayerHelperProvider = audioPlayerHelperProvider;
    this.audioPlayerManagerProvider = audioPlayerManagerProvider;
  }

  public static AudioQueueViewModel_Factory create(a_2<AppResources> appResourcesProvider,
      a_2<AudioPreferences> audioPreferencesProvider,
      a_2<AudioRepository> audioRepositoryProvider,
      a_2<AudioPlayerHelper> audioPlayerHelperProvider,
      a_2<AudioPlayerManager> audioPlayerManagerProvider) {
    return new AudioQueueViewModel_Factory(appResourcesProvider, audioPreferencesProvider, audioRepositoryProvider, audioPlayerHelperProvider, audioPlayerManagerProvider);
  }

  /**
   * Uses the given objects as passed. No source is read here.
   */
  public static AudioQueueViewModel newInstance(AppResources appResources,
      AudioPreferences audioPreferences, AudioRepository audioRepository,
      AudioPlayerHelper audioPlayerHelper, AudioPlayerManager audioPlayerManager) {
    return new AudioQueueViewModel(appResources, audioPreferences, audioRepository, audioPlayerHelper, audioPlayerManager);
  }

  /**
   * Reads each of the five sources once per call and always returns a new view model.
   */
  @Override
  public AudioQueueViewModel get() {
    return newInstance(appResourcesProvider.get(), audioPreferencesProvider.get(), audioRepositoryProvider.get(), audioPlayerHelperProvider.get(), audioPlayerManagerProvider.get());
  }
}

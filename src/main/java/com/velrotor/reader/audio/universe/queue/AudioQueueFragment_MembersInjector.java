package com.velrotor.reader.audio.universe.queue;

import a7.a_2;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.audio.AudioPlayerHelper;
import com.velrotor.reader.base.audio.AudioRepository;
import com.velrotor.reader.base.di.factory.ViewModelFactory;

/**
 * Sets AudioQueueFragment's fields. The view model factory and resources go through
 * BaseFragment_MembersInjector, and the audio repository and player helper through this class's
 * own setters.
 */
public final class AudioQueueFragment_MembersInjector implements a_2<AudioQueueFragment> {
  private final k7.a_2<ViewModelFactory> viewModelFactoryProvider;

  private final k7.a_2<AppResources> appResourcesProvider;

  private final k7.a_2<AudioRepository> audioRepositoryProvider;

  private final k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider;

  public AudioQueueFragment_MembersInjector(k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider,
      k7.a_2<AudioRepository> audioRepositoryProvider,
      k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.audioPlayerHelperProvider = audioPlayerHelperProvider;
  }

  public static a_2<AudioQueueFragment> create(
      k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider,
      k7.a_2<AudioRepository> audioRepositoryProvider,
      k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider) {
    return new AudioQueueFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, audioRepositoryProvider, audioPlayerHelperProvider);
  }

  /**
   * The static setters let a single field be set alone, without the other three sources.
   */
  public static void injectAudioPlayerHelper(AudioQueueFragment instance,
      AudioPlayerHelper audioPlayerHelper) {
    instance.audioPlayerHelper = audioPlayerHelper;
  }

  public static void injectAudioRepository(AudioQueueFragment instance,
      AudioRepository audioRepository) {
    instance.audioRepository = audioRepository;
  }

  /**
   * Base fragment fields are set first, then the repository, then the player helper. Each source
   * is read once per call.
   */
  @Override
  public void injectMembers(AudioQueueFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    injectAudioRepository(instance, audioRepositoryProvider.get());
    injectAudioPlayerHelper(instance, audioPlayerHelperProvider.get());
  }
}

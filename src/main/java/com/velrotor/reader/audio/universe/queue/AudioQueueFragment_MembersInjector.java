/*
 * Fills the injectable fields of an AudioQueueFragment from four providers. injectMembers hands
 * the view model factory and app resources to the base fragment injector. It then assigns the
 * fragment's own audio repository and audio player helper through the static helpers here. Each
 * provider is queried once per injectMembers call.
 */
package com.velrotor.reader.audio.universe.queue;

import dagger.MembersInjector;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseFragment_MembersInjector;
import com.velrotor.reader.base.audio.AudioPlayerHelper;
import com.velrotor.reader.base.audio.AudioRepository;
import com.velrotor.reader.base.di.factory.ViewModelFactory;

import javax.inject.Provider;

public final class AudioQueueFragment_MembersInjector implements MembersInjector<AudioQueueFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<AudioRepository> audioRepositoryProvider;

  private final Provider<AudioPlayerHelper> audioPlayerHelperProvider;

  public AudioQueueFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<AudioPlayerHelper> audioPlayerHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.audioPlayerHelperProvider = audioPlayerHelperProvider;
  }

  /**
   * Returns the interface type, so holders of the result see only injectMembers. The static inject
   * helpers stay reachable through the class name.
   */
  public static MembersInjector<AudioQueueFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppResources> appResourcesProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<AudioPlayerHelper> audioPlayerHelperProvider) {
    return new AudioQueueFragment_MembersInjector(viewModelFactoryProvider, appResourcesProvider, audioRepositoryProvider, audioPlayerHelperProvider);
  }

  /**
   * Each helper writes straight into the fragment's field, so that field must be accessible from
   * this package. The value, null included, is stored as given.
   */
  public static void injectAudioPlayerHelper(AudioQueueFragment instance,
      AudioPlayerHelper audioPlayerHelper) {
    instance.audioPlayerHelper = audioPlayerHelper;
  }

  public static void injectAudioRepository(AudioQueueFragment instance,
      AudioRepository audioRepository) {
    instance.audioRepository = audioRepository;
  }

  @Override
  public void injectMembers(AudioQueueFragment instance) {
    // Base-fragment fields are injected before the fragment's own, so the base injector's
    // assignments are complete when the audio fields are set.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    injectAudioRepository(instance, audioRepositoryProvider.get());
    injectAudioPlayerHelper(instance, audioPlayerHelperProvider.get());
  }
}

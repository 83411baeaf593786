package com.velrotor.reader.ui;

import a7.a_2;

import com.velrotor.reader.base.AppResources;
import com.velrotor.reader.base.BaseKtActivity_MembersInjector;
import com.velrotor.reader.base.audio.AudioPlayerHelper;
import com.velrotor.reader.base.audio.AudioRepository;
import com.velrotor.reader.base.authenticate.AuthenticateManager;
import com.velrotor.reader.base.di.factory.ViewModelFactory;
import com.velrotor.reader.base.preferences.AppPrefs;

/**
 * Fills LoginBuyActivity's fields. Five go through BaseKtActivity_MembersInjector, then
 * authenticateManager is set here.
 */
public final class LoginBuyActivity_MembersInjector implements a_2<LoginBuyActivity> {
  private final k7.a_2<ViewModelFactory> viewModelFactoryProvider;

  private final k7.a_2<AppResources> appResourcesProvider;

  private final k7.a_2<AppPrefs> appPrefsProvider;

  private final k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider;

  private final k7.a_2<AudioRepository> audioRepositoryProvider;

  private final k7.a_2<AuthenticateManager> authenticateManagerProvider;

  public LoginBuyActivity_MembersInjector(k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider, k7.a_2<AppPrefs> appPrefsProvider,
      k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider,
      k7.a_2<AudioRepository> audioRepositoryProvider,
      k7.a_2<AuthenticateManager> authenticateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.audioPlayerHelperProvider = audioPlayerHelperProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.authenticateManagerProvider = authenticateManagerProvider;
  }

  /**
   * Argument order must match the constructor. The six provider types differ, so a swap fails to
   * compile.
   */
  public static a_2<LoginBuyActivity> create(
      k7.a_2<ViewModelFactory> viewModelFactoryProvider,
      k7.a_2<AppResources> appResourcesProvider, k7.a_2<AppPrefs> appPrefsProvider,
      k7.a_2<AudioPlayerHelper> audioPlayerHelperProvider,
      k7.a_2<AudioRepository> audioRepositoryProvider,
      k7.a_2<AuthenticateManager> authenticateManagerProvider) {
    return new LoginBuyActivity_MembersInjector(viewModelFactoryProvider, appResourcesProvider, appPrefsProvider, audioPlayerHelperProvider, audioRepositoryProvider, authenticateManagerProvider);
  }

  /**
   * Base-activity fields are assigned before authenticateManager, in constructor order. Each
   * provider is read once per call.
   */
  public void injectMembers(LoginBuyActivity instance) {
    BaseKtActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseKtActivity_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    BaseKtActivity_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    BaseKtActivity_MembersInjector.injectAudioPlayerHelper(instance, audioPlayerHelperProvider.get());
    BaseKtActivity_MembersInjector.injectAudioRepository(instance, audioRepositoryProvider.get());
    injectAuthenticateManager(instance, authenticateManagerProvider.get());
  }

  /**
   * Writes the field directly, so authenticateManager must stay non-private and this class must
   * stay in LoginBuyActivity's package.
   */
  public static void injectAuthenticateManager(LoginBuyActivity instance,
      AuthenticateManager authenticateManager) {
    instance.authenticateManager = authenticateManager;
  }
}

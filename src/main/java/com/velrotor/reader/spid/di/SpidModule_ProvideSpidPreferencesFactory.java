/*
 * Wraps SpidModule.provideSpidPreferences as a Dagger Factory; every get call runs the module
 * method again.
 */
package com.velrotor.reader.spid.di;

import com.velrotor.reader.spid.SpidPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpidModule_ProvideSpidPreferencesFactory implements Factory<SpidPreferences> {
  private final SpidModule module;

  public SpidModule_ProvideSpidPreferencesFactory(SpidModule module) {
    this.module = module;
  }

  @Override
  public SpidPreferences get() {
    return provideSpidPreferences(module);
  }

  public static SpidModule_ProvideSpidPreferencesFactory create(SpidModule module) {
    return new SpidModule_ProvideSpidPreferencesFactory(module);
  }

  public static SpidPreferences provideSpidPreferences(SpidModule instance) {
    // Throws if the module method returns null, so a null SpidPreferences never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSpidPreferences());
  }
}

/*
 * Injects SPiDLoginFragment's fields, taking four from a CoreComponent and the SPiD preferences
 * from a SpidModule. Its builder requires the CoreComponent and creates the module itself, so each
 * built component has its own SpidModule.
 */
package com.velrotor.reader.spid.di;

import com.velrotor.reader.base.di.CoreComponent;
import com.velrotor.reader.spid.SPiDLoginFragment;
import com.velrotor.reader.spid.SPiDLoginFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The SPiD module's component: SPiDLoginFragment's fields from the CoreComponent and SpidModule.
 */
public final class DaggerSpidComponent {
  private final SpidModule spidModule;

  private final CoreComponent coreComponent;

  private DaggerSpidComponent(SpidModule spidModule, CoreComponent coreComponent) {
    this.spidModule = spidModule;
    this.coreComponent = coreComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SPiDLoginFragment fragment) {
    // All core providers are method references, so they return whatever the given CoreComponent
    // holds; userPreferences builds a new object on each call.
    SPiDLoginFragment_MembersInjector.create(coreComponent::viewModelFactory,
        coreComponent::appResources, SpidModule_ProvideSpidPreferencesFactory.create(spidModule),
        coreComponent::userPreferences, coreComponent::authenticateManager).injectMembers(fragment);
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null component is rejected at once with NullPointerException.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public DaggerSpidComponent build() {
      // Throws IllegalStateException when coreComponent was never set.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerSpidComponent(new SpidModule(), coreComponent);
    }
  }
}

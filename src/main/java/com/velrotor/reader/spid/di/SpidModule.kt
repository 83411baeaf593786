/*
 * Dagger module whose provider returns SpidPreferences.instance() for injection.
 */
package com.velrotor.reader.spid.di

import com.velrotor.reader.spid.SpidPreferences
import dagger.Module
import dagger.Provides

@Module
class SpidModule {
    @Provides
    fun provideSpidPreferences(): SpidPreferences = SpidPreferences.instance()
}

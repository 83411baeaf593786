/*
 * Supplies ForegroundBackgroundListener objects, which need no dependencies, so one shared factory
 * serves every caller while each get builds a new listener.
 */
package com.velrotor.reader;

import dagger.internal.Factory;

public final class ForegroundBackgroundListener_Factory implements Factory<ForegroundBackgroundListener> {
  @Override
  public ForegroundBackgroundListener get() {
    return newInstance();
  }

  public static ForegroundBackgroundListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForegroundBackgroundListener newInstance() {
    return new ForegroundBackgroundListener();
  }

  /**
   * The holder class delays creating the shared factory until create first runs, relying on the
   * JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final ForegroundBackgroundListener_Factory INSTANCE = new ForegroundBackgroundListener_Factory();
  }
}

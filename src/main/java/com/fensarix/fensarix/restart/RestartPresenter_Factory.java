/*
 * Factory that makes a new RestartPresenter through its no-argument constructor on every get or
 * static call.
 */
package com.fensarix.fensarix.restart;

import dagger.internal.Factory;

public final class RestartPresenter_Factory implements Factory<RestartPresenter> {
  /**
   * The factory has no state, so create always returns this one shared instance.
   */
  private static final RestartPresenter_Factory INSTANCE = new RestartPresenter_Factory();

  @Override
  public RestartPresenter get() {
    return provideInstance();
  }

  public static RestartPresenter provideInstance() {
    return new RestartPresenter();
  }

  public static RestartPresenter_Factory create() {
    return INSTANCE;
  }

  public static RestartPresenter newRestartPresenter() {
    return new RestartPresenter();
  }
}

/*
 * Supplies an AppStateRepository for injection: get() takes a Context from the context provider
 * and hands it to AppModule's provide method, rejecting a null result.
 */
package com.fensarix.fensarix.dependencyinjection;

import android.content.Context;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppStateRepositoryFactory implements Factory<AppStateRepository> {
  private final AppModule module;

  /**
   * Queried on every get(), so whether the Context is reused or built anew depends on the provider
   * passed in.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppStateRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStateRepository get() {
    return provideInstance(module, contextProvider);
  }

  public static AppStateRepository provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAppStateRepository(module, contextProvider.get());
  }

  public static AppModule_ProvideAppStateRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppStateRepositoryFactory(module, contextProvider);
  }

  /**
   * Lets a caller that already holds a Context skip the provider; if the module returns null,
   * NullPointerException is thrown with the message below.
   */
  public static AppStateRepository proxyProvideAppStateRepository(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideAppStateRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

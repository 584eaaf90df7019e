/*
 * Supplies UserRepository to the injection graph by calling AppDbModule.provideUserRepository on
 * each request. get, provideInstance and proxyProvideUserRepository form one chain, in which the
 * last step checks the module's result for null. create is the static way to build the factory for
 * a module.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the UserRepository that AppDbModule provides. This factory does not cache, so
 * each get() asks the module again; single-instance behaviour comes only from the DoubleCheck
 * wrapper in DaggerAppComponent.
 */
public final class AppDbModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * The module whose provider method every get() calls.
   */
  private final AppDbModule module;

  public AppDbModule_ProvideUserRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module);
  }

  public static UserRepository provideInstance(AppDbModule module) {
    return proxyProvideUserRepository(module);
  }

  public static AppDbModule_ProvideUserRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideUserRepositoryFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException here instead of being injected.
   */
  public static UserRepository proxyProvideUserRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

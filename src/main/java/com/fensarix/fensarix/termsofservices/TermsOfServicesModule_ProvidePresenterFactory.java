/*
 * Exposes TermsOfServicesModule.providePresenter as a Provider. Each get calls the module again,
 * so any caching has to come from the caller, as the component does with DoubleCheck.
 */
package com.fensarix.fensarix.termsofservices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfServicesModule_ProvidePresenterFactory implements Factory<TermsOfServicesPresenter> {
  private final TermsOfServicesModule module;

  public TermsOfServicesModule_ProvidePresenterFactory(TermsOfServicesModule module) {
    this.module = module;
  }

  @Override
  public TermsOfServicesPresenter get() {
    return provideInstance(module);
  }

  public static TermsOfServicesPresenter provideInstance(TermsOfServicesModule module) {
    return proxyProvidePresenter(module);
  }

  public static TermsOfServicesModule_ProvidePresenterFactory create(TermsOfServicesModule module) {
    return new TermsOfServicesModule_ProvidePresenterFactory(module);
  }

  public static TermsOfServicesPresenter proxyProvidePresenter(TermsOfServicesModule instance) {
    // If the module returns null, this throws NullPointerException with the message rather than
    // returning it.
    return Preconditions.checkNotNull(
        instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Assembles the introduction screen's objects. An AppStateRepository taken from the parent
 * AppComponent feeds the AppStateUseCase, which feeds the IntroductionPresenter, and inject places
 * that presenter into an IntroductionView. Builder collects the IntroductionModule and the
 * AppComponent, and initialize wires the providers once, in dependency order, during construction.
 */
package com.fensarix.fensarix.introduction;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIntroductionComponent implements IntroductionComponent {
  private Provider<AppStateUseCase> provideAppStateUseCaseProvider;

  private Provider<IntroductionPresenter> providePresenterProvider;

  private ExposeAppStateRepositoryProvider exposeAppStateRepositoryProvider;

  private DaggerIntroductionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be created first, because the use case factory below captures this provider when it is
    // created.
    this.exposeAppStateRepositoryProvider =
        new ExposeAppStateRepositoryProvider(builder.appComponent);

    // DoubleCheck makes the use case single per component: the first get builds it, and later
    // calls return the same object.
    this.provideAppStateUseCaseProvider =
        DoubleCheck.provider(
            IntroductionModule_ProvideAppStateUseCaseFactory.create(
                builder.introductionModule, exposeAppStateRepositoryProvider));

    // Also single per component, so every IntroductionView injected through one component shares
    // one presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            IntroductionModule_ProvidePresenterFactory.create(
                builder.introductionModule, provideAppStateUseCaseProvider));
  }

  @Override
  public void inject(IntroductionView view) {
    injectIntroductionView(view);
  }

  private IntroductionView injectIntroductionView(IntroductionView instance) {
    IntroductionView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private IntroductionModule introductionModule;

    private AppComponent appComponent;

    private Builder() {}

    public IntroductionComponent build() {
      // A missing module is replaced by a default one, but a missing AppComponent stops the build,
      // because the repository can only come from it.
      if (introductionModule == null) {
        this.introductionModule = new IntroductionModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntroductionComponent(this);
    }

    public Builder introductionModule(IntroductionModule introductionModule) {
      // Null is rejected when set rather than surfacing later in build.
      this.introductionModule = Preconditions.checkNotNull(introductionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ExposeAppStateRepositoryProvider implements Provider<AppStateRepository> {
    private final AppComponent appComponent;

    ExposeAppStateRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppStateRepository get() {
      // Asks the parent for the repository on each call, and a null answer fails with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.exposeAppStateRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the object graph that gives a MainView its MainPresenter. Repositories are pulled on
 * demand from the AppComponent through small provider adapters. The use cases and the presenter
 * are built by MainModule factories, and each is wrapped in DoubleCheck so that one instance is
 * created per component and then reused. Construction goes through Builder, which requires an
 * AppComponent and falls back to a new MainModule when none is given. No repository, use case or
 * presenter is obtained until the first inject call reads the presenter provider.
 */
package com.fensarix.fensarix.main;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.InvitationsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.MessagingUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
    /**
     * The repository adapters keep no cache of their own: each get() asks the AppComponent again,
     * so whether a repository instance is shared depends entirely on what the AppComponent
     * returns.
     */
    private AppLinksRepositoryProvider exposeAppLinksRepositoryProvider;
    private AppStateRepositoryProvider exposeAppStateRepositoryProvider;
    private EventsRepositoryProvider exposeEventsRepositoryProvider;
    private FriendsRepositoryProvider exposeFriendsRepositoryProvider;
    private GuestlistRepositoryProvider exposeGuestlistRepositoryProvider;
    private InvitationsRepositoryProvider exposeInvitationsRepositoryProvider;
    private MasterDataRepositoryProvider exposeMasterDataRepositoryProvider;
    private MessagingRepositoryProvider exposeMessagingRepositoryProvider;
    private StorageRepositoryProvider exposeStorageRepositoryProvider;
    private UserRepositoryProvider exposeUserRepositoryProvider;
    /**
     * The use-case and presenter providers are DoubleCheck-wrapped, so each yields one instance
     * for the lifetime of this component object; two components built separately hold separate
     * instances.
     */
    private Provider<AppStateUseCase> provideAppStateUseCaseProvider;
    private Provider<DeepLinkUseCase> provideDeepLinkUseCaseProvider;
    private Provider<EventsUseCase> provideEventsUseCaseProvider;
    private Provider<FriendsUseCase> provideFriendsUseCaseProvider;
    private Provider<MessagingUseCase> provideMessagingUseCaseProvider;
    private Provider<PictureUseCase> providePictureUseCaseProvider;
    private Provider<MainPresenter> providePresenterProvider;
    private Provider<UserUseCase> provideUserUseCaseProvider;

    /**
     * Private so that instances come only from Builder.build, which has already checked that an
     * AppComponent is present.
     */
    private DaggerMainComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires providers in dependency order: each factory receives provider fields assigned on
     * earlier lines, so moving a factory call above a repository provider it takes would pass null
     * into it. For example, provideFriendsUseCaseProvider needs the user, friends, master-data and
     * messaging repository providers, and all four are set before it.
     */
    private void initialize(Builder builder) {
        this.exposeMessagingRepositoryProvider = new MessagingRepositoryProvider(builder.appComponent);
        // DoubleCheck.provider keeps the first value the factory returns, so MessagingUseCase is
        // built once, on the first get, and every later get returns that same object.
        this.provideMessagingUseCaseProvider = DoubleCheck.provider(MainModule_ProvideMessagingUseCaseFactory.create(builder.mainModule, this.exposeMessagingRepositoryProvider));
        this.exposeUserRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
        this.exposeMasterDataRepositoryProvider = new MasterDataRepositoryProvider(builder.appComponent);
        this.provideUserUseCaseProvider = DoubleCheck.provider(MainModule_ProvideUserUseCaseFactory.create(builder.mainModule, this.exposeUserRepositoryProvider, this.exposeMasterDataRepositoryProvider));
        this.exposeFriendsRepositoryProvider = new FriendsRepositoryProvider(builder.appComponent);
        this.provideFriendsUseCaseProvider = DoubleCheck.provider(MainModule_ProvideFriendsUseCaseFactory.create(builder.mainModule, this.exposeUserRepositoryProvider, this.exposeFriendsRepositoryProvider, this.exposeMasterDataRepositoryProvider, this.exposeMessagingRepositoryProvider));
        this.exposeStorageRepositoryProvider = new StorageRepositoryProvider(builder.appComponent);
        this.providePictureUseCaseProvider = DoubleCheck.provider(MainModule_ProvidePictureUseCaseFactory.create(builder.mainModule, this.exposeStorageRepositoryProvider));
        // These four repository providers are set just ahead of the deep-link factory, which is
        // the first line that needs them; the app-state one is used again by the app-state use
        // case below.
        this.exposeAppStateRepositoryProvider = new AppStateRepositoryProvider(builder.appComponent);
        this.exposeInvitationsRepositoryProvider = new InvitationsRepositoryProvider(builder.appComponent);
        this.exposeGuestlistRepositoryProvider = new GuestlistRepositoryProvider(builder.appComponent);
        this.exposeAppLinksRepositoryProvider = new AppLinksRepositoryProvider(builder.appComponent);
        // The deep-link use case draws on eight repositories, the widest set here. It shares
        // provider objects with the other use cases, but since those providers do not cache, each
        // use case gets whatever instance the AppComponent returns at that moment.
        this.provideDeepLinkUseCaseProvider = DoubleCheck.provider(MainModule_ProvideDeepLinkUseCaseFactory.create(builder.mainModule, this.exposeAppStateRepositoryProvider, this.exposeUserRepositoryProvider, this.exposeInvitationsRepositoryProvider, this.exposeGuestlistRepositoryProvider, this.exposeAppLinksRepositoryProvider, this.exposeFriendsRepositoryProvider, this.exposeMasterDataRepositoryProvider, this.exposeMessagingRepositoryProvider));
        this.exposeEventsRepositoryProvider = new EventsRepositoryProvider(builder.appComponent);
        this.provideEventsUseCaseProvider = DoubleCheck.provider(MainModule_ProvideEventsUseCaseFactory.create(builder.mainModule, this.exposeEventsRepositoryProvider, this.exposeMasterDataRepositoryProvider, this.exposeFriendsRepositoryProvider));
        this.provideAppStateUseCaseProvider = DoubleCheck.provider(MainModule_ProvideAppStateUseCaseFactory.create(builder.mainModule, this.exposeAppStateRepositoryProvider));
        // The presenter factory receives the seven cached use-case providers. Because the
        // presenter provider is cached too, its first get builds the whole chain, and later gets
        // return that same presenter.
        this.providePresenterProvider = DoubleCheck.provider(MainModule_ProvidePresenterFactory.create(builder.mainModule, this.provideMessagingUseCaseProvider, this.provideUserUseCaseProvider, this.provideFriendsUseCaseProvider, this.providePictureUseCaseProvider, this.provideDeepLinkUseCaseProvider, this.provideEventsUseCaseProvider, this.provideAppStateUseCaseProvider));
    }

    /**
     * The first call creates the presenter and every use case and repository it needs; later calls
     * on the same component reuse them.
     */
    @Override
    public void inject(MainView view) {
        this.injectMainView(view);
    }

    /**
     * Sets the view's presenter through MainView_MembersInjector. Injecting several views from one
     * component therefore gives them the same MainPresenter. It returns the view it was given, and
     * inject ignores that value.
     */
    private MainView injectMainView(MainView instance) {
        MainView_MembersInjector.injectPresenter(instance, this.providePresenterProvider.get());
        return instance;
    }

    /**
     * Collects the component's two inputs. The setters reject null at once through
     * Preconditions.checkNotNull, so a missing module is expressed by not calling mainModule, not
     * by passing null.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private MainModule mainModule;

        private Builder() {
        }

        /**
         * A missing MainModule is replaced by a default one, while a missing AppComponent throws
         * IllegalStateException naming the AppComponent class, since the repositories can come
         * from nowhere else. Each call to build creates a new component with its own cached
         * instances.
         */
        public MainComponent build() {
            if (this.mainModule == null) {
                this.mainModule = new MainModule();
            }

            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerMainComponent(this);
            }
        }

        /**
         * Returns this so calls can be chained; a null argument throws NullPointerException here
         * rather than later at build.
         */
        public Builder mainModule(MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);

            return this;
        }

        /**
         * The only required setter; calling it again replaces the earlier value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }
    }

    /**
     * Adapts AppComponent.exposeEventsRepository to a Provider. get() calls through each time and
     * throws NullPointerException if the AppComponent returns null, so null never reaches a use
     * case. The other nine repository adapters below follow the same pattern with their own expose
     * method.
     */
    private static class EventsRepositoryProvider implements Provider<EventsRepository> {
        private final AppComponent appComponent;

        EventsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public EventsRepository get() {
            // Only the events use case consumes this repository.
            return Preconditions.checkNotNull(this.appComponent.exposeEventsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppLinksRepositoryProvider implements Provider<AppLinksRepository> {
        private final AppComponent appComponent;

        AppLinksRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppLinksRepository get() {
            return Preconditions.checkNotNull(this.appComponent.exposeAppLinksRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GuestlistRepositoryProvider implements Provider<GuestlistRepository> {
        private final AppComponent appComponent;

        GuestlistRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GuestlistRepository get() {
            return Preconditions.checkNotNull(this.appComponent.exposeGuestlistRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class InvitationsRepositoryProvider implements Provider<InvitationsRepository> {
        private final AppComponent appComponent;

        InvitationsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InvitationsRepository get() {
            return Preconditions.checkNotNull(this.appComponent.exposeInvitationsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppStateRepositoryProvider implements Provider<AppStateRepository> {
        private final AppComponent appComponent;

        AppStateRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppStateRepository get() {
            return Preconditions.checkNotNull(this.appComponent.exposeAppStateRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class StorageRepositoryProvider implements Provider<StorageRepository> {
        private final AppComponent appComponent;

        StorageRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public StorageRepository get() {
            return Preconditions.checkNotNull(this.appComponent.exposeStorageRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FriendsRepositoryProvider implements Provider<FriendsRepository> {
        private final AppComponent appComponent;

        FriendsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FriendsRepository get() {
            // The friends repository feeds three factories: the friends, deep-link and events use
            // cases. Each of their gets queries the AppComponent separately.
            return Preconditions.checkNotNull(this.appComponent.exposeFriendsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MasterDataRepositoryProvider implements Provider<MasterDataRepository> {
        private final AppComponent appComponent;

        MasterDataRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MasterDataRepository get() {
            // Master data is the most widely used repository here, feeding the user, friends,
            // deep-link and events use cases.
            return Preconditions.checkNotNull(this.appComponent.exposeMasterDataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserRepositoryProvider implements Provider<UserRepository> {
        private final AppComponent appComponent;

        UserRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserRepository get() {
            return Preconditions.checkNotNull(this.appComponent.exposeUserRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MessagingRepositoryProvider implements Provider<MessagingRepository> {
        private final AppComponent appComponent;

        MessagingRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MessagingRepository get() {
            // The messaging repository is taken by the messaging, friends and deep-link use case
            // factories; each get() queries the AppComponent again.
            return Preconditions.checkNotNull(this.appComponent.exposeMessagingRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

/*
 * Creates the app's shared services and fills the fields of its activities, fragments and
 * messaging service from them. AppComponent wraps the Application as a Context and chains
 * memoizing providers for SharedPreferences, BillingGateway, OkHttpClient, ApiService and Bus, so
 * each one is built on its first use and then reused. buildInjectorFactory returns an InjectorMap
 * from activity and service classes to factory objects. Each nested MembersInjector.Factory checks
 * its target is non-null and returns an injector, whose injectMembers casts the target, stores a
 * fresh lookup map in it and builds its presenter from the shared providers.
 * MainActivitySubcomponentImpl, one per MainActivity, adds twelve fragment factories to the eleven
 * app-level entries. Every provider field must be assigned before any injector runs, and fragment
 * injectors need a fragment whose getContext() is non-null.
 */
package app.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import in.bradero.istream.services.iStreamFirebaseMessagingService;
import in.bradero.istream.ui.SplashActivity;
import in.bradero.istream.ui.category.CategoryFragment;
import in.bradero.istream.ui.category.CategoryFragmentPresenter;
import in.bradero.istream.ui.category.CategoryRepository;
import in.bradero.istream.ui.details.DetailsFragment;
import in.bradero.istream.ui.details.DetailsFragmentPresenter;
import in.bradero.istream.ui.details.PaymentRepository;
import in.bradero.istream.ui.enter_mobile.EnterMobileActivity;
import in.bradero.istream.ui.enter_mobile.EnterMobilePresenter;
import in.bradero.istream.ui.enter_mobile.ServiceHolder;
import in.bradero.istream.ui.home.HomeFragment;
import in.bradero.istream.ui.home.HomeFragmentPresenter;
import in.bradero.istream.ui.home.HomeRepository;
import in.bradero.istream.ui.home_tabs.HomeTabsFragment;
import in.bradero.istream.ui.home_tabs.HomeTabsPresenter;
import in.bradero.istream.ui.home_tabs.HomeTabsRepository;
import in.bradero.istream.ui.live.LiveComponent;
import in.bradero.istream.ui.live.LiveFragment;
import in.bradero.istream.ui.live.LiveFragmentPresenter;
import in.bradero.istream.ui.live_details.LiveDetailComponent;
import in.bradero.istream.ui.live_details.LiveDetailFragment;
import in.bradero.istream.ui.live_details.LiveDetailsFragmentPresenter;
import in.bradero.istream.ui.login.LoginActivity;
import in.bradero.istream.ui.login.LoginPresenter;
import in.bradero.istream.ui.login.LoginRepository;
import in.bradero.istream.ui.main.MainActivity;
import in.bradero.istream.ui.main.MainPresenter;
import in.bradero.istream.ui.payment_history.PaymentHistoryFragment;
import in.bradero.istream.ui.payment_history.PaymentHistoryFragmentPresenter;
import in.bradero.istream.ui.payment_history.PaymentHistoryRepository;
import in.bradero.istream.ui.playback.PlaybackActivity;
import in.bradero.istream.ui.playlist.PlaylistComponent;
import in.bradero.istream.ui.playlist.PlaylistFragment;
import in.bradero.istream.ui.playlist.PlaylistFragmentPresenter;
import in.bradero.istream.ui.register.RegisterActivity;
import in.bradero.istream.ui.register.RegisterInteractor;
import in.bradero.istream.ui.register.RegisterPresenter;
import in.bradero.istream.ui.search.SearchFragment;
import in.bradero.istream.ui.search.SearchFragmentPresenter;
import in.bradero.istream.ui.search.SearchRepositoryHolder;
import in.bradero.istream.ui.select_language.SelectLanguageActivity;
import in.bradero.istream.ui.select_language.SelectLanguageActivityPresenter;
import in.bradero.istream.ui.select_language.SelectLanguageRepositoryHolder;
import in.bradero.istream.ui.settings.SettingsFragment;
import in.bradero.istream.ui.settings.SettingsFragmentPresenter;
import in.bradero.istream.ui.subscription.SubscriptionActivity;
import in.bradero.istream.ui.subscription.SubscriptionActivityPresenter;
import in.bradero.istream.ui.subscription.SubscriptionDependencies;
import in.bradero.istream.ui.telecom_mobile.TelecomMobileActivity;
import in.bradero.istream.ui.telecom_mobile.TelecomMobilePresenter;
import in.bradero.istream.ui.telecom_mobile.TelecomMobileGateways;
import in.bradero.istream.ui.tv_login.TvLoginFragment;
import in.bradero.istream.ui.tv_login.TvLoginFragmentPresenter;
import in.bradero.istream.ui.tv_login.TvLoginModule;
import in.bradero.istream.ui.verify_otp.VerifyOtpActivity;
import in.bradero.istream.ui.verify_otp.VerifyOtpActivityPresenter;
import in.bradero.istream.ui.verify_otp.VerifyOtpModule;
import in.bradero.istream.ui.watchlist.WatchListComponent;
import in.bradero.istream.ui.watchlist.WatchListFragment;
import in.bradero.istream.ui.watchlist.WatchListFragmentPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import inject.HasInjector;
import inject.InjectorMap;
import inject.MembersInjector;
import data.BillingGateway;
import data.ApiService;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import eventbus.Bus;

/**
 * Root of the graph for one Application. It owns the six provider fields and the eleven app-level
 * factory fields, and any object that only needs the app-level lookup map can be passed to its own
 * injectMembers. Every nested injector reaches services through a reference to an instance of this
 * class, so all screens built from one component share its memoized objects.
 */
public final class AppComponent implements MembersInjector
{

    /**
     * Assigns all six provider fields. The field initializers declared below run before this body,
     * so the factory-provider fields already exist and already hold this component when the
     * statements here start, while every provider field is still null.
     */
    public AppComponent(Application application)
    {
        // The Application is stored as a Factory<Context>, and every other provider is built on
        // top of it. Dagger's InstanceFactory.create rejects a null instance with a
        // NullPointerException, so the component cannot be built without an Application.
        appModule = InstanceFactory.create(application);
        // Each provider here is built from ones assigned on earlier lines. billingGatewayProvider reads
        // sharedPreferencesProvider, okHttpClientProvider wraps billingGatewayProvider, and
        // apiServiceProvider wraps okHttpClientProvider. Moving a line above the one it depends
        // on passes a still-null field into the next factory.
        sharedPreferencesProvider = DoubleCheck.provider(new AppModuleFactory(appModule, 5));
        // DoubleCheck memoizes. The first get() runs the wrapped factory under a lock, and later
        // calls return the cached object. While this field is not replaced, every injector here
        // that calls billingGatewayProvider.get() receives the same BillingGateway, including when
        // several threads ask at once.
        billingGatewayProvider = DoubleCheck.provider(new BillingGatewayFactory(appModule, sharedPreferencesProvider));
        // The OkHttpClient factory takes three inputs: one AppModuleFactory over the
        // BillingGateway provider and two over the Application factory, each with its own int
        // argument. None of the three is wrapped in DoubleCheck itself. Only the OkHttpClient they
        // produce is cached.
        okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(new AppModuleFactory(billingGatewayProvider, 1),
                new AppModuleFactory(appModule, 2), new AppModuleFactory(appModule, 3)));
        // Two AppModuleFactory layers sit between the client and the ApiService: the inner one
        // reads okHttpClientProvider, and the outer one reads the inner. Only the outer layer is
        // wrapped in DoubleCheck, so the chain runs on the first apiServiceProvider.get(), and
        // later calls return the cached ApiService without running it again.
        apiServiceProvider = DoubleCheck.provider(new AppModuleFactory(new AppModuleFactory(okHttpClientProvider, 4), 0));
        // busProvider reads none of the other providers, so it can sit anywhere in this body.
        // Because it is memoized, MainPresenter, DetailsFragment.eventBus and any other reader of
        // this field share one Bus.
        busProvider = DoubleCheck.provider(SingletonProvider.Holder.INSTANCE);
    }

    /**
     * A self reference that a field initializer sets before the constructor body runs.
     */
    public final AppComponent appComponent = this;
    /**
     * Java runs these eleven field initializers before the constructor body. Each factory provider
     * receives this while sharedPreferencesProvider through busProvider are still null, so nothing
     * in their constructors may read those providers. Each is created once per component, and
     * every map built by buildInjectorFactory reuses the same objects.
     */
    public SplashInjectorFactoryProvider splashInjectorFactory = new SplashInjectorFactoryProvider(this);
    public LoginInjectorFactoryProvider loginInjectorFactory = new LoginInjectorFactoryProvider(this);
    public RegisterInjectorFactoryProvider registerInjectorFactory = new RegisterInjectorFactoryProvider(this);
    public MainInjectorFactoryProvider mainInjectorFactory = new MainInjectorFactoryProvider(this);
    public PlaybackInjectorFactoryProvider playbackInjectorFactory = new PlaybackInjectorFactoryProvider(this);
    public SubscriptionInjectorFactoryProvider subscriptionInjectorFactory = new SubscriptionInjectorFactoryProvider(this);
    public SelectLanguageInjectorFactoryProvider selectLanguageInjectorFactory = new SelectLanguageInjectorFactoryProvider(this);
    public EnterMobileInjectorFactoryProvider enterMobileInjectorFactory = new EnterMobileInjectorFactoryProvider(this);
    public VerifyOtpInjectorFactoryProvider verifyOtpInjectorFactory = new VerifyOtpInjectorFactoryProvider(this);
    public TelecomMobileInjectorFactoryProvider telecomMobileInjectorFactory = new TelecomMobileInjectorFactoryProvider(this);
    public MessagingServiceInjectorFactoryProvider messagingServiceInjectorFactory = new MessagingServiceInjectorFactoryProvider(this);
    /**
     * The Application typed as Context. It is the root input read by the SharedPreferences,
     * BillingGateway and OkHttpClient factories.
     */
    public dagger.internal.Factory<Context> appModule;
    /**
     * The provider fields are public and non-final, and the constructor assigns each one once.
     * Replacing one later changes what later injections receive, while objects injected earlier
     * keep the instances already stored in their fields.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<BillingGateway> billingGatewayProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<ApiService> apiServiceProvider;
    public Provider<Bus> busProvider;

    /**
     * Covers objects that only need the app-level lookup map and nothing else. The cast throws
     * ClassCastException for anything that is not a HasInjector, and a null argument passes the
     * cast and then fails with NullPointerException on the field write. Each call stores a newly
     * built InjectorMap.
     */
    @Override
    public void injectMembers(Object instance)
    {
        ((HasInjector) instance).injector = buildInjectorFactory();
    }

    /**
     * Builds a new InjectorMap on every call, and nothing is cached, so two callers get distinct
     * maps that hold the same factory objects. The map has no fragment entries, so an object
     * injected with it can look up only the activities and the messaging service.
     */
    public InjectorMap<Object> buildInjectorFactory()
    {
        // The expected size of 11 matches the eleven put calls and only presizes the builder.
        // Guava's put throws NullPointerException for a null key or value, so all factory fields
        // must already be set. build() throws IllegalArgumentException if a class is put twice, so
        // each new screen needs exactly one new key.
        ImmutableMap injectorFactories = ImmutableMap.builderWithExpectedSize(11)
                .put(SplashActivity.class, splashInjectorFactory)
                .put(LoginActivity.class, loginInjectorFactory)
                .put(RegisterActivity.class, registerInjectorFactory)
                .put(MainActivity.class, mainInjectorFactory)
                .put(PlaybackActivity.class, playbackInjectorFactory)
                .put(SubscriptionActivity.class, subscriptionInjectorFactory)
                .put(SelectLanguageActivity.class, selectLanguageInjectorFactory)
                .put(EnterMobileActivity.class, enterMobileInjectorFactory)
                .put(VerifyOtpActivity.class, verifyOtpInjectorFactory)
                .put(TelecomMobileActivity.class, telecomMobileInjectorFactory)
                .put(iStreamFirebaseMessagingService.class, messagingServiceInjectorFactory)
                .build();
        // No keyed entries are registered at app level. The map is empty and present only because
        // InjectorMap takes two maps.
        ImmutableMap keyedInjectorFactories = ImmutableMap.of();
        return new InjectorMap<Object>(injectorFactories, keyedInjectorFactories);
    }

    /**
     * create only checks the target and does not keep it, so the injector it returns holds nothing
     * but the component and can be applied to any SplashActivity.
     */
    public static final class SplashActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public SplashActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object splashActivity)
        {
            Objects.requireNonNull(splashActivity);
            return new SplashActivityInjector(appComponent);
        }
    }

    /**
     * Gives SplashActivity the app-level map and the shared BillingGateway. No presenter is built
     * for this screen.
     */
    public static final class SplashActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;

        public SplashActivityInjector(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public void injectMembers(Object splashActivityInstance)
        {
            // An argument of another type fails here with ClassCastException before any field is
            // written.
            final SplashActivity splashActivity = (SplashActivity) splashActivityInstance;
            splashActivity.injector = appComponent.buildInjectorFactory();
            // The map is written before this, so if building the BillingGateway throws, the
            // activity is left with an injector map but no gateway.
            splashActivity.billingGateway = appComponent.billingGatewayProvider.get();
        }
    }

    /**
     * Unlike the Splash factory, this one casts the target in create and hands it to the injector.
     * A wrong type therefore fails in create, and the presenter built later is tied to this exact
     * activity.
     */
    public static final class LoginActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public LoginActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object loginActivity)
        {
            Objects.requireNonNull(loginActivity);
            return new LoginActivityInjector(appComponent, (LoginActivity) loginActivity);
        }
    }

    /**
     * The argument of injectMembers receives the fields, but the presenter's view is the activity
     * captured at construction. Callers must pass the same object to create and to injectMembers,
     * or the presenter will talk to a different activity from the one holding it.
     */
    public static final class LoginActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final LoginActivity loginActivity;

        public LoginActivityInjector(AppComponent appComponent, LoginActivity loginActivity)
        {
            this.appComponent = appComponent;
            this.loginActivity = loginActivity;
        }

        @Override
        public void injectMembers(Object loginActivityInstance)
        {
            final LoginActivity loginActivity = (LoginActivity) loginActivityInstance;
            loginActivity.injector = appComponent.buildInjectorFactory();
            // Checks the captured activity, not the argument. When this injector comes from
            // create, requireNonNull has already passed, so the check fails only if the public
            // constructor was given null.
            Preconditions.checkNotNull(this.loginActivity);
            // LoginRepository receives both root services. Because both providers are memoized, it
            // holds the same BillingGateway and ApiService as every other repository this
            // component builds.
            loginActivity.presenter = new LoginPresenter((LoginActivity) this.loginActivity,
                    new LoginRepository(appComponent.billingGatewayProvider.get(), appComponent.apiServiceProvider.get()));
        }
    }

    /**
     * Same pattern as the Login factory: it checks for null, casts, and captures the
     * RegisterActivity in the injector it returns.
     */
    public static final class RegisterActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public RegisterActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object registerActivity)
        {
            Objects.requireNonNull(registerActivity);
            return new RegisterActivityInjector(appComponent, (RegisterActivity) registerActivity);
        }
    }

    /**
     * Sets the app-level map on RegisterActivity and builds its presenter around the captured
     * activity. As with Login, create and injectMembers must receive the same object.
     */
    public static final class RegisterActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final RegisterActivity registerActivity;

        public RegisterActivityInjector(AppComponent appComponent, RegisterActivity registerActivity)
        {
            this.appComponent = appComponent;
            this.registerActivity = registerActivity;
        }

        @Override
        public void injectMembers(Object registerActivityInstance)
        {
            final RegisterActivity registerActivity = (RegisterActivity) registerActivityInstance;
            registerActivity.injector = appComponent.buildInjectorFactory();
            Preconditions.checkNotNull(this.registerActivity);
            // RegisterInteractor is created new for each injection. The BillingGateway and
            // ApiService inside it are the component-wide cached instances.
            registerActivity.presenter = new RegisterPresenter((RegisterActivity) this.registerActivity,
                    new RegisterInteractor(appComponent.billingGatewayProvider.get(), appComponent.apiServiceProvider.get()));
        }
    }

    /**
     * Each call creates a new subcomponent, so every MainActivity gets its own set of fragment
     * factory objects. Two MainActivity instances do not share those factories, though they do
     * share every service from the app component.
     */
    public static final class MainActivitySubcomponentFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public MainActivitySubcomponentFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object mainActivity)
        {
            Objects.requireNonNull(mainActivity);
            return new MainActivitySubcomponentImpl(appComponent, (MainActivity) mainActivity);
        }
    }

    /**
     * Per-MainActivity scope. It references the app component and the activity and owns twelve
     * fragment factory providers, but no service providers of its own. Every object its fragments
     * receive comes from the app component's memoized providers, so those are app-wide singletons
     * and not per-activity ones.
     */
    public static final class MainActivitySubcomponentImpl implements MembersInjector
    {
        /**
         * A self reference that a field initializer sets before the constructor body runs.
         */
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;
        public final AppComponent appComponent;
        public final MainActivity mainActivity;
        /**
         * These twelve fields stay null until the constructor assigns them. If any of these
         * providers called buildInjectorFactory from its own constructor, later fields would still
         * be null, and Guava's put would throw NullPointerException.
         */
        public HomeTabsInjectorFactoryProvider homeTabsInjectorFactory;
        public HomeInjectorFactoryProvider homeInjectorFactory;
        public CategoryInjectorFactoryProvider categoryInjectorFactory;
        public PlaylistInjectorFactoryProvider playlistInjectorFactory;
        public SearchInjectorFactoryProvider searchInjectorFactory;
        public DetailsInjectorFactoryProvider detailsInjectorFactory;
        public WatchListInjectorFactoryProvider watchListInjectorFactory;
        public SettingsInjectorFactoryProvider settingsInjectorFactory;
        public PaymentHistoryInjectorFactoryProvider paymentHistoryInjectorFactory;
        public TvLoginInjectorFactoryProvider tvLoginInjectorFactory;
        public LiveInjectorFactoryProvider liveInjectorFactory;
        public LiveDetailInjectorFactoryProvider liveDetailInjectorFactory;

        /**
         * Each fragment factory provider receives this subcomponent, so the fragment injectors
         * behind it can reach both this subcomponent's map and the app component's services.
         */
        public MainActivitySubcomponentImpl(AppComponent appComponent, MainActivity mainActivity)
        {
            this.appComponent = appComponent;
            this.mainActivity = mainActivity;
            homeTabsInjectorFactory = new HomeTabsInjectorFactoryProvider(this);
            homeInjectorFactory = new HomeInjectorFactoryProvider(this);
            categoryInjectorFactory = new CategoryInjectorFactoryProvider(this);
            playlistInjectorFactory = new PlaylistInjectorFactoryProvider(this);
            searchInjectorFactory = new SearchInjectorFactoryProvider(this);
            detailsInjectorFactory = new DetailsInjectorFactoryProvider(this);
            watchListInjectorFactory = new WatchListInjectorFactoryProvider(this);
            settingsInjectorFactory = new SettingsInjectorFactoryProvider(this);
            paymentHistoryInjectorFactory = new PaymentHistoryInjectorFactoryProvider(this);
            tvLoginInjectorFactory = new TvLoginInjectorFactoryProvider(this);
            liveInjectorFactory = new LiveInjectorFactoryProvider(this);
            liveDetailInjectorFactory = new LiveDetailInjectorFactoryProvider(this);
        }

        @Override
        public void injectMembers(Object mainActivityInstance)
        {
            final MainActivity mainActivity = (MainActivity) mainActivityInstance;
            // MainActivity receives the subcomponent's map and not the app component's. That is
            // the only route by which its fragments' factories are reachable.
            mainActivity.injector = buildInjectorFactory();
            // Validates the activity captured at construction, although the presenter below is
            // built without it.
            Preconditions.checkNotNull(this.mainActivity);
            appComponent.billingGatewayProvider.get();
            appComponent.apiServiceProvider.get();
            // The MainActivity presenter is built only from the Bus supplied by
            // busProvider.
            mainActivity.presenter = new MainPresenter(appComponent.busProvider.get());
        }

        /**
         * Rebuilds the map on every call: the eleven app-level entries followed by this
         * subcomponent's twelve fragment entries. The app-level values are read from the app
         * component's fields at call time, so both maps share those factory objects rather than
         * holding copies.
         */
        public InjectorMap<Object> buildInjectorFactory()
        {
            // 23 is 11 app-level plus 12 fragment entries. Keys must stay unique across both
            // groups, because a fragment class also registered at app level would make build()
            // throw IllegalArgumentException.
            ImmutableMap injectorFactories = ImmutableMap.builderWithExpectedSize(23)
                    .put(SplashActivity.class, appComponent.splashInjectorFactory)
                    .put(LoginActivity.class, appComponent.loginInjectorFactory)
                    .put(RegisterActivity.class, appComponent.registerInjectorFactory)
                    .put(MainActivity.class, appComponent.mainInjectorFactory)
                    .put(PlaybackActivity.class, appComponent.playbackInjectorFactory)
                    .put(SubscriptionActivity.class, appComponent.subscriptionInjectorFactory)
                    .put(SelectLanguageActivity.class, appComponent.selectLanguageInjectorFactory)
                    .put(EnterMobileActivity.class, appComponent.enterMobileInjectorFactory)
                    .put(VerifyOtpActivity.class, appComponent.verifyOtpInjectorFactory)
                    .put(TelecomMobileActivity.class, appComponent.telecomMobileInjectorFactory)
                    .put(iStreamFirebaseMessagingService.class, appComponent.messagingServiceInjectorFactory)
                    .put(HomeTabsFragment.class, homeTabsInjectorFactory)
                    .put(HomeFragment.class, homeInjectorFactory)
                    .put(CategoryFragment.class, categoryInjectorFactory)
                    .put(PlaylistFragment.class, playlistInjectorFactory)
                    .put(SearchFragment.class, searchInjectorFactory)
                    .put(DetailsFragment.class, detailsInjectorFactory)
                    .put(WatchListFragment.class, watchListInjectorFactory)
                    .put(SettingsFragment.class, settingsInjectorFactory)
                    .put(PaymentHistoryFragment.class, paymentHistoryInjectorFactory)
                    .put(TvLoginFragment.class, tvLoginInjectorFactory)
                    .put(LiveFragment.class, liveInjectorFactory)
                    .put(LiveDetailFragment.class, liveDetailInjectorFactory)
                    .build();
            // As at app level, the keyed map stays empty.
            ImmutableMap keyedInjectorFactories = ImmutableMap.of();
            return new InjectorMap<Object>(injectorFactories, keyedInjectorFactories);
        }
    }

    /**
     * Fragment factories hold both scopes. The app component supplies services, and the
     * subcomponent supplies the lookup map written into the fragment.
     */
    public static final class HomeTabsFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public HomeTabsFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object homeTabsFragment)
        {
            Objects.requireNonNull(homeTabsFragment);
            // The cast throws ClassCastException for a non-HomeTabsFragment, and the captured
            // fragment becomes the presenter's view.
            return new HomeTabsFragmentInjector(appComponent, mainActivitySubcomponentImpl, (HomeTabsFragment) homeTabsFragment);
        }
    }

    /**
     * Gives HomeTabsFragment the subcomponent map and a presenter backed by an ApiService
     * repository.
     */
    public static final class HomeTabsFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final HomeTabsFragment homeTabsFragment;

        public HomeTabsFragmentInjector(AppComponent appComponent,
                                        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                        HomeTabsFragment homeTabsFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.homeTabsFragment = homeTabsFragment;
        }

        @Override
        public void injectMembers(Object homeTabsFragmentInstance)
        {
            final HomeTabsFragment homeTabsFragment = (HomeTabsFragment) homeTabsFragmentInstance;
            // The fragment receives the 23-entry subcomponent map, so objects it asks to inject
            // can resolve both activity and fragment classes.
            homeTabsFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // The captured fragment must return a non-null context, which in practice means it is
            // attached when injected. Otherwise checkNotNull throws NullPointerException after the
            // injector field is already set and before any presenter exists.
            Preconditions.checkNotNull(this.homeTabsFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // HomeTabsRepository is created new for each injection around the shared ApiService.
            // Two HomeTabsFragments therefore get separate repositories backed by one ApiService.
            homeTabsFragment.presenter = new HomeTabsPresenter(this.homeTabsFragment,
                    new HomeTabsRepository(appComponent.apiServiceProvider.get()));
        }
    }

    public static final class HomeFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public HomeFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object homeFragment)
        {
            Objects.requireNonNull(homeFragment);
            // Captures the HomeFragment so that the injector can check its context and make it the
            // presenter's view.
            return new HomeFragmentInjector(appComponent, mainActivitySubcomponentImpl, (HomeFragment) homeFragment);
        }
    }

    /**
     * Gives HomeFragment the subcomponent map and a presenter backed by an ApiService
     * repository. The context check is made on the captured fragment.
     */
    public static final class HomeFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final HomeFragment homeFragment;

        public HomeFragmentInjector(AppComponent appComponent,
                                    MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                    HomeFragment homeFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.homeFragment = homeFragment;
        }

        @Override
        public void injectMembers(Object homeFragmentInstance)
        {
            final HomeFragment homeFragment = (HomeFragment) homeFragmentInstance;
            // Assigned before the context check, so a detached HomeFragment ends up with a lookup
            // map but a null presenter.
            homeFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            Preconditions.checkNotNull(this.homeFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // A new HomeRepository is made for each injection, and only the ApiService behind it
            // is shared.
            homeFragment.presenter = new HomeFragmentPresenter(this.homeFragment,
                    new HomeRepository(appComponent.apiServiceProvider.get()));
        }
    }

    public static final class CategoryFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public CategoryFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object categoryFragment)
        {
            Objects.requireNonNull(categoryFragment);
            // Passes the fragment through a cast, so a wrong type fails here rather than inside
            // injectMembers.
            return new CategoryFragmentInjector(appComponent, mainActivitySubcomponentImpl, (CategoryFragment) categoryFragment);
        }
    }

    /**
     * Gives CategoryFragment the subcomponent map and a presenter backed by an ApiService
     * repository.
     */
    public static final class CategoryFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final CategoryFragment categoryFragment;

        public CategoryFragmentInjector(AppComponent appComponent,
                                        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                        CategoryFragment categoryFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.categoryFragment = categoryFragment;
        }

        @Override
        public void injectMembers(Object categoryFragmentInstance)
        {
            final CategoryFragment categoryFragment = (CategoryFragment) categoryFragmentInstance;
            categoryFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // Same attachment rule as the other fragments: a null context aborts injection with
            // NullPointerException, leaving presenter unset.
            Preconditions.checkNotNull(this.categoryFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // CategoryRepository gets the memoized ApiService, so every category screen in the app
            // talks to the same service instance.
            categoryFragment.presenter = new CategoryFragmentPresenter(this.categoryFragment,
                    new CategoryRepository(appComponent.apiServiceProvider.get()));
        }
    }

    public static final class PlaylistFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public PlaylistFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object playlistFragment)
        {
            Objects.requireNonNull(playlistFragment);
            // Captures the PlaylistFragment for the context check and for the presenter's view.
            return new PlaylistFragmentInjector(appComponent, mainActivitySubcomponentImpl, (PlaylistFragment) playlistFragment);
        }
    }

    public static final class PlaylistFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final PlaylistFragment playlistFragment;

        public PlaylistFragmentInjector(AppComponent appComponent,
                                        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                        PlaylistFragment playlistFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.playlistFragment = playlistFragment;
        }

        @Override
        public void injectMembers(Object playlistFragmentInstance)
        {
            final PlaylistFragment playlistFragment = (PlaylistFragment) playlistFragmentInstance;
            playlistFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // Requires the captured fragment to be attached. If it is not, the
            // NullPointerException stops injection after the map is set.
            Preconditions.checkNotNull(this.playlistFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // A new PlaylistComponent is created for each injection around the shared ApiService.
            // Separate PlaylistFragments get separate components but one ApiService.
            playlistFragment.presenter = new PlaylistFragmentPresenter(this.playlistFragment,
                    new PlaylistComponent(appComponent.apiServiceProvider.get()));
        }
    }

    public static final class SearchFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public SearchFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object searchFragment)
        {
            Objects.requireNonNull(searchFragment);
            // Captures the SearchFragment, which later serves as both the context check target and
            // the presenter's view.
            return new SearchFragmentInjector(appComponent, mainActivitySubcomponentImpl, (SearchFragment) searchFragment);
        }
    }

    public static final class SearchFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final SearchFragment searchFragment;

        public SearchFragmentInjector(AppComponent appComponent,
                                      MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                      SearchFragment searchFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.searchFragment = searchFragment;
        }

        @Override
        public void injectMembers(Object searchFragmentInstance)
        {
            final SearchFragment searchFragment = (SearchFragment) searchFragmentInstance;
            searchFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // The context is checked but not kept, because this presenter does not take one.
            Preconditions.checkNotNull(this.searchFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // The presenter receives the ApiService inside SearchRepositoryHolder and the
            // BillingGateway directly. Both come from memoized providers, so they are the same
            // objects every other screen sees.
            searchFragment.presenter = new SearchFragmentPresenter(this.searchFragment,
                    new SearchRepositoryHolder(appComponent.apiServiceProvider.get()), appComponent.billingGatewayProvider.get());
        }
    }

    public static final class DetailsFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public DetailsFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object detailsFragment)
        {
            Objects.requireNonNull(detailsFragment);
            // Captures the DetailsFragment. Its context is read later by the injector and also
            // passed on to the presenter.
            return new DetailsFragmentInjector(appComponent, mainActivitySubcomponentImpl, (DetailsFragment) detailsFragment);
        }
    }

    public static final class DetailsFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final DetailsFragment detailsFragment;

        public DetailsFragmentInjector(AppComponent appComponent,
                                       MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                       DetailsFragment detailsFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.detailsFragment = detailsFragment;
        }

        @Override
        public void injectMembers(Object detailsFragmentInstance)
        {
            final DetailsFragment detailsFragment = (DetailsFragment) detailsFragmentInstance;
            detailsFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // Read once into a local from the captured fragment, not from the argument, because
            // the same value is both checked and handed to the presenter.
            Context context = this.detailsFragment.getContext();
            Preconditions.checkNotNull(context);
            appComponent.billingGatewayProvider.get();
            // The presenter takes four inputs: the context, the captured fragment as view, a
            // PaymentRepository over the shared ApiService, and the shared BillingGateway.
            detailsFragment.presenter = new DetailsFragmentPresenter(context, this.detailsFragment,
                    new PaymentRepository(appComponent.apiServiceProvider.get()), appComponent.billingGatewayProvider.get());
            // eventBus receives the Bus from busProvider. This is the same provider
            // MainActivity's presenter is built from.
            detailsFragment.eventBus = appComponent.busProvider.get();
        }
    }

    public static final class WatchListFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public WatchListFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object watchListFragment)
        {
            Objects.requireNonNull(watchListFragment);
            // Captures the WatchListFragment for the context check and as the presenter's view.
            return new WatchListFragmentInjector(appComponent, mainActivitySubcomponentImpl, (WatchListFragment) watchListFragment);
        }
    }

    public static final class WatchListFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final WatchListFragment watchListFragment;

        public WatchListFragmentInjector(AppComponent appComponent,
                                         MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                         WatchListFragment watchListFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.watchListFragment = watchListFragment;
        }

        @Override
        public void injectMembers(Object watchListFragmentInstance)
        {
            final WatchListFragment watchListFragment = (WatchListFragment) watchListFragmentInstance;
            watchListFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // Injection stops with NullPointerException here if the captured fragment is not
            // attached, so presenter stays null.
            Preconditions.checkNotNull(this.watchListFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // A new WatchListComponent is created for each injection around the shared ApiService.
            watchListFragment.presenter = new WatchListFragmentPresenter(this.watchListFragment,
                    new WatchListComponent(appComponent.apiServiceProvider.get()));
        }
    }

    public static final class SettingsFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public SettingsFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object settingsFragment)
        {
            Objects.requireNonNull(settingsFragment);
            // Captures the SettingsFragment, whose context is later read and forwarded to the
            // presenter.
            return new SettingsFragmentInjector(appComponent, mainActivitySubcomponentImpl, (SettingsFragment) settingsFragment);
        }
    }

    public static final class SettingsFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final SettingsFragment settingsFragment;

        public SettingsFragmentInjector(AppComponent appComponent,
                                        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                        SettingsFragment settingsFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.settingsFragment = settingsFragment;
        }

        @Override
        public void injectMembers(Object settingsFragmentInstance)
        {
            final SettingsFragment settingsFragment = (SettingsFragment) settingsFragmentInstance;
            settingsFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // Kept in a local because the presenter takes the context as its first argument, and
            // checked before use.
            Context context = this.settingsFragment.getContext();
            Preconditions.checkNotNull(context);
            appComponent.billingGatewayProvider.get();
            appComponent.apiServiceProvider.get();
            // The presenter receives the context, the captured fragment and the shared
            // BillingGateway. No repository is built for this screen.
            settingsFragment.presenter = new SettingsFragmentPresenter(context, this.settingsFragment,
                    appComponent.billingGatewayProvider.get());
        }
    }

    public static final class PaymentHistoryFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public PaymentHistoryFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object paymentHistoryFragment)
        {
            Objects.requireNonNull(paymentHistoryFragment);
            // The cast in create means a wrong fragment type fails before any injector exists.
            return new PaymentHistoryFragmentInjector(appComponent, mainActivitySubcomponentImpl, (PaymentHistoryFragment)
                    paymentHistoryFragment);
        }
    }

    /**
     * Gives PaymentHistoryFragment the subcomponent map and a presenter backed by an ApiService
     * repository.
     */
    public static final class PaymentHistoryFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final PaymentHistoryFragment paymentHistoryFragment;

        public PaymentHistoryFragmentInjector(AppComponent appComponent,
                                              MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                              PaymentHistoryFragment paymentHistoryFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.paymentHistoryFragment = paymentHistoryFragment;
        }

        @Override
        public void injectMembers(Object paymentHistoryFragmentInstance)
        {
            final PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment)
                    paymentHistoryFragmentInstance;
            // The fragment gets the subcomponent's 23-entry map before the attachment check runs.
            paymentHistoryFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            Preconditions.checkNotNull(this.paymentHistoryFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // PaymentHistoryRepository is rebuilt for each injection, while the ApiService inside
            // it is the component-wide cached one.
            paymentHistoryFragment.presenter = new PaymentHistoryFragmentPresenter(this.paymentHistoryFragment,
                    new PaymentHistoryRepository(appComponent.apiServiceProvider.get()));
        }
    }

    /**
     * Produces a LiveFragmentInjector that holds both scopes and the captured LiveFragment.
     */
    public static final class LiveFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public LiveFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object liveFragment)
        {
            Objects.requireNonNull(liveFragment);
            // A null target is stopped by requireNonNull above, and a wrong type by this cast.
            return new LiveFragmentInjector(appComponent, mainActivitySubcomponentImpl, (LiveFragment) liveFragment);
        }
    }

    /**
     * Produces a LiveDetailFragmentInjector that holds both scopes and the captured
     * LiveDetailFragment.
     */
    public static final class LiveDetailFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public LiveDetailFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object liveDetailFragment)
        {
            Objects.requireNonNull(liveDetailFragment);
            // The cast here fixes which LiveDetailFragment becomes the presenter's view.
            return new LiveDetailFragmentInjector(appComponent, mainActivitySubcomponentImpl, (LiveDetailFragment)
                    liveDetailFragment);
        }
    }

    /**
     * Produces a TvLoginFragmentInjector that holds both scopes and the captured TvLoginFragment.
     */
    public static final class TvLoginFragmentInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        public TvLoginFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MembersInjector create(Object tvFragment)
        {
            Objects.requireNonNull(tvFragment);
            // The captured fragment becomes the presenter's view and the target of the context
            // check.
            return new TvLoginFragmentInjector(appComponent, mainActivitySubcomponentImpl, (TvLoginFragment) tvFragment);
        }
    }

    public static final class TvLoginFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final TvLoginFragment tvLoginFragment;

        public TvLoginFragmentInjector(AppComponent appComponent,
                                       MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                       TvLoginFragment tvLoginFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.tvLoginFragment = tvLoginFragment;
        }

        @Override
        public void injectMembers(Object tvFragmentInstance)
        {
            final TvLoginFragment tvLoginFragment = (TvLoginFragment) tvFragmentInstance;
            // TvLoginFragment gets the subcomponent map, so it can look up both activity and
            // fragment factories.
            tvLoginFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // A detached fragment fails here with NullPointerException, leaving it with a map but
            // no presenter.
            Preconditions.checkNotNull(this.tvLoginFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // TvLoginModule is built fresh for each injection around the shared ApiService.
            tvLoginFragment.presenter = new TvLoginFragmentPresenter(this.tvLoginFragment,
                    new TvLoginModule(appComponent.apiServiceProvider.get()));
        }
    }

    public static final class LiveDetailFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final LiveDetailFragment liveDetailFragment;

        public LiveDetailFragmentInjector(AppComponent appComponent,
                                          MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                          LiveDetailFragment liveDetailFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.liveDetailFragment = liveDetailFragment;
        }

        @Override
        public void injectMembers(Object liveDetailFragmentInstance)
        {
            final LiveDetailFragment liveDetailFragment = (LiveDetailFragment) liveDetailFragmentInstance;
            // The map is set before the attachment check, as in every fragment injector here.
            liveDetailFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            Preconditions.checkNotNull(this.liveDetailFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // The component is built into a local before the presenter and is the presenter's only
            // dependency besides the fragment. It is new for each injection, while its ApiService
            // is shared.
            LiveDetailComponent liveDetailComponent = new LiveDetailComponent(appComponent.apiServiceProvider.get());
            appComponent.billingGatewayProvider.get();
            // The presenter is assigned last, so it is set only if every earlier step succeeded.
            liveDetailFragment.presenter = new LiveDetailsFragmentPresenter(this.liveDetailFragment, liveDetailComponent);
        }
    }

    public static final class LiveFragmentInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        public final LiveFragment liveFragment;

        public LiveFragmentInjector(AppComponent appComponent,
                                    MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                    LiveFragment liveFragment)
        {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.liveFragment = liveFragment;
        }

        @Override
        public void injectMembers(Object liveFragmentInstance)
        {
            final LiveFragment liveFragment = (LiveFragment) liveFragmentInstance;
            // LiveFragment receives the subcomponent's map first.
            liveFragment.injector = mainActivitySubcomponentImpl.buildInjectorFactory();
            // A null context from the captured fragment aborts injection with
            // NullPointerException.
            Preconditions.checkNotNull(this.liveFragment.getContext());
            appComponent.billingGatewayProvider.get();
            // LiveComponent is created for each injection around the component-wide ApiService.
            liveFragment.presenter = new LiveFragmentPresenter(this.liveFragment,
                    new LiveComponent(appComponent.apiServiceProvider.get()));
        }
    }

    /**
     * Like the Splash factory, create checks the target for null but does not capture it.
     */
    public static final class PlaybackActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public PlaybackActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object playbackActivity)
        {
            Objects.requireNonNull(playbackActivity);
            return new PlaybackActivityInjector(appComponent);
        }
    }

    /**
     * Sets only orderGateway. PlaybackActivity receives no injector map from this injector, so
     * nothing here gives it factory lookups.
     */
    public static final class PlaybackActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;

        public PlaybackActivityInjector(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public void injectMembers(Object playbackActivityInstance)
        {
            final PlaybackActivity playbackActivity = (PlaybackActivity) playbackActivityInstance;
            appComponent.busProvider.get();
            // orderGateway receives the cached ApiService, the same instance every other screen
            // uses.
            playbackActivity.orderGateway = appComponent.apiServiceProvider.get();
        }
    }

    public static final class SubscriptionActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public SubscriptionActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object subscriptionActivity)
        {
            Objects.requireNonNull(subscriptionActivity);
            // Captures the SubscriptionActivity, which is later passed to the presenter twice.
            return new SubscriptionActivityInjector(appComponent, (SubscriptionActivity) subscriptionActivity);
        }
    }

    public static final class SubscriptionActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final SubscriptionActivity subscriptionActivity;

        public SubscriptionActivityInjector(AppComponent appComponent, SubscriptionActivity subscriptionActivity)
        {
            this.appComponent = appComponent;
            this.subscriptionActivity = subscriptionActivity;
        }

        @Override
        public void injectMembers(Object subscriptionActivityInstance)
        {
            final SubscriptionActivity subscriptionActivity = (SubscriptionActivity) subscriptionActivityInstance;
            // SubscriptionActivity receives the app-level map, without fragment entries.
            subscriptionActivity.injector = appComponent.buildInjectorFactory();
            Preconditions.checkNotNull(this.subscriptionActivity);
            // The captured activity fills the presenter's first two parameters. The same memoized
            // BillingGateway reaches the presenter twice, once inside SubscriptionDependencies and
            // once as the last argument.
            subscriptionActivity.presenter = new SubscriptionActivityPresenter(this.subscriptionActivity, this.subscriptionActivity,
                    new SubscriptionDependencies(appComponent.billingGatewayProvider.get(), appComponent.apiServiceProvider.get()), appComponent.billingGatewayProvider.get());
        }
    }

    public static final class SelectLanguageActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public SelectLanguageActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object selectLanguageActivity)
        {
            Objects.requireNonNull(selectLanguageActivity);
            // The cast in create makes the captured SelectLanguageActivity the presenter's view.
            return new SelectLanguageActivityInjector(appComponent, (SelectLanguageActivity) selectLanguageActivity);
        }
    }

    public static final class SelectLanguageActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final SelectLanguageActivity selectLanguageActivity;

        public SelectLanguageActivityInjector(AppComponent appComponent, SelectLanguageActivity selectLanguageActivity)
        {
            this.appComponent = appComponent;
            this.selectLanguageActivity = selectLanguageActivity;
        }

        @Override
        public void injectMembers(Object selectLanguageActivityInstance)
        {
            final SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) selectLanguageActivityInstance;
            // Gets the 11-entry app-level map, since this activity is not inside a MainActivity
            // scope.
            selectLanguageActivity.injector = appComponent.buildInjectorFactory();
            Preconditions.checkNotNull(this.selectLanguageActivity);
            appComponent.billingGatewayProvider.get();
            // The repository holder is built into a local around the shared ApiService before the
            // presenter is created.
            SelectLanguageRepositoryHolder repositoryHolder = new SelectLanguageRepositoryHolder(appComponent.apiServiceProvider.get());
            appComponent.billingGatewayProvider.get();
            // The presenter gets the captured activity and the holder, and no BillingGateway.
            selectLanguageActivity.presenter = new SelectLanguageActivityPresenter(this.selectLanguageActivity, repositoryHolder);
        }
    }

    public static final class EnterMobileActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public EnterMobileActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object enterMobileActivity)
        {
            Objects.requireNonNull(enterMobileActivity);
            // Captures the EnterMobileActivity for the null check and the presenter's view.
            return new EnterMobileActivityInjector(appComponent, (EnterMobileActivity) enterMobileActivity);
        }
    }

    public static final class EnterMobileActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final EnterMobileActivity enterMobileActivity;

        public EnterMobileActivityInjector(AppComponent appComponent, EnterMobileActivity enterMobileActivity)
        {
            this.appComponent = appComponent;
            this.enterMobileActivity = enterMobileActivity;
        }

        @Override
        public void injectMembers(Object enterMobileActivityInstance)
        {
            final EnterMobileActivity enterMobileActivity = (EnterMobileActivity) enterMobileActivityInstance;
            // EnterMobileActivity receives the app-level map first.
            enterMobileActivity.injector = appComponent.buildInjectorFactory();
            // Fails only if this injector was constructed directly with a null activity, because
            // create already rejected null.
            Preconditions.checkNotNull(this.enterMobileActivity);
            appComponent.billingGatewayProvider.get();
            // The EnterMobile presenter's ServiceHolder is built from the ApiService alone.
            enterMobileActivity.presenter = new EnterMobilePresenter(this.enterMobileActivity, new ServiceHolder(appComponent.apiServiceProvider.get()));
        }
    }

    public static final class VerifyOtpActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public VerifyOtpActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object verifyOtpActivity)
        {
            Objects.requireNonNull(verifyOtpActivity);
            // Captures the VerifyOtpActivity, which both the module and the presenter will use.
            return new VerifyOtpActivityInjector(appComponent, (VerifyOtpActivity) verifyOtpActivity);
        }
    }

    public static final class VerifyOtpActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final VerifyOtpActivity verifyOtpActivity;

        public VerifyOtpActivityInjector(AppComponent appComponent, VerifyOtpActivity verifyOtpActivity)
        {
            this.appComponent = appComponent;
            this.verifyOtpActivity = verifyOtpActivity;
        }

        @Override
        public void injectMembers(Object verifyOtpActivityInstance)
        {
            final VerifyOtpActivity verifyOtpActivity = (VerifyOtpActivity) verifyOtpActivityInstance;
            // The app-level map is written before anything else, so a failure later still leaves
            // it set.
            verifyOtpActivity.injector = appComponent.buildInjectorFactory();
            Preconditions.checkNotNull(this.verifyOtpActivity);
            // VerifyOtpModule receives the shared BillingGateway, the shared ApiService and the
            // captured activity. The module and the presenter therefore refer to the activity
            // given to create.
            VerifyOtpModule verifyOtpModule = new VerifyOtpModule(appComponent.billingGatewayProvider.get(), appComponent.apiServiceProvider.get(), this.verifyOtpActivity);
            appComponent.billingGatewayProvider.get();
            // The presenter is built from the captured activity and the module made just above.
            verifyOtpActivity.presenter = new VerifyOtpActivityPresenter(this.verifyOtpActivity, verifyOtpModule);
            // prefs is assigned the BillingGateway that billingGatewayProvider supplies.
            verifyOtpActivity.prefs = appComponent.billingGatewayProvider.get();
        }
    }

    public static final class TelecomMobileActivityInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public TelecomMobileActivityInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object telecomMobileActivity)
        {
            Objects.requireNonNull(telecomMobileActivity);
            // Captures the TelecomMobileActivity, which becomes the presenter's view.
            return new TelecomMobileActivityInjector(appComponent, (TelecomMobileActivity) telecomMobileActivity);
        }
    }

    public static final class TelecomMobileActivityInjector implements MembersInjector
    {
        public final AppComponent appComponent;
        public final TelecomMobileActivity telecomMobileActivity;

        public TelecomMobileActivityInjector(AppComponent appComponent, TelecomMobileActivity telecomMobileActivity)
        {
            this.appComponent = appComponent;
            this.telecomMobileActivity = telecomMobileActivity;
        }

        @Override
        public void injectMembers(Object telecomMobileActivityInstance)
        {
            final TelecomMobileActivity telecomMobileActivity = (TelecomMobileActivity) telecomMobileActivityInstance;
            // TelecomMobileActivity gets the app-level map, without fragment entries.
            telecomMobileActivity.injector = appComponent.buildInjectorFactory();
            Preconditions.checkNotNull(this.telecomMobileActivity);
            // The BillingGateway is passed twice, inside TelecomMobileGateways and as the third
            // argument. Memoization makes both references the same object.
            telecomMobileActivity.presenter = new TelecomMobilePresenter(this.telecomMobileActivity,
                    new TelecomMobileGateways(appComponent.billingGatewayProvider.get(), appComponent.apiServiceProvider.get()),
                    appComponent.billingGatewayProvider.get());
        }
    }

    /**
     * create checks the service for null but does not capture it, so one injector works for any
     * instance.
     */
    public static final class FirebaseMessagingServiceInjectorFactory implements MembersInjector.Factory
    {
        public final AppComponent appComponent;

        public FirebaseMessagingServiceInjectorFactory(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public MembersInjector create(Object messagingService)
        {
            Objects.requireNonNull(messagingService);
            return new FirebaseMessagingServiceInjector(appComponent);
        }
    }

    /**
     * Fills the messaging service's two fields from the shared providers.
     */
    public static final class FirebaseMessagingServiceInjector implements MembersInjector
    {
        public final AppComponent appComponent;

        public FirebaseMessagingServiceInjector(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public void injectMembers(Object messagingService)
        {
            // A wrong type fails here with ClassCastException before either field is written.
            final iStreamFirebaseMessagingService iStreamFirebaseMessagingService = (iStreamFirebaseMessagingService)
                    messagingService;
            // No injector map is set on the service. It receives only the ApiService as api and
            // the BillingGateway as preferences.
            iStreamFirebaseMessagingService.api = appComponent.apiServiceProvider.get();
            // api is written first, so if the BillingGateway provider throws, the service keeps
            // its ApiService but has no preferences.
            iStreamFirebaseMessagingService.preferences = appComponent.billingGatewayProvider.get();
        }
    }
}

/*
 * Wires a BeekeeperApplication from two parent components. Builder collects an Application, a
 * UIComponent and a ChatComponent, and build checks that all three are present. The constructor
 * then stores the components and runs initialize to set up the Providers behind the exception
 * handler. inject fills each application field in the same order as
 * BeekeeperApplication_MembersInjector, taking values from the UIComponent, the ChatComponent, a
 * freshly built download starter and the cached exception handler.
 */
package ch.beekeeper.app.dagger;

import android.app.Application;
import android.content.Context;

import ch.beekeeper.app.BeekeeperApplication;
import ch.beekeeper.app.BeekeeperApplication_MembersInjector;
import ch.beekeeper.app.UncaughtExceptionHandler;
import ch.beekeeper.app.UncaughtExceptionHandler_Factory;
import ch.beekeeper.features.chat.dagger.components.ChatComponent;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private final UIComponent uIComponent;

  private final ChatComponent chatComponent;

  private final DaggerAppComponent appComponent = this;

  /**
   * These Providers are not final because initialize assigns them after the component fields are
   * stored; they are null until the constructor has run initialize.
   */
  private Provider<Context> contextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private DaggerAppComponent(UIComponent uIComponentParam, ChatComponent chatComponentParam,
      Application applicationParam) {
    this.uIComponent = uIComponentParam;
    this.chatComponent = chatComponentParam;

    initialize(uIComponentParam, chatComponentParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new Starter on each call around the UIComponent's work util, so every injection gets
   * its own Starter. A null work util throws a NullPointerException through
   * checkNotNullFromComponent.
   */
  private FileDownloadWorker.Starter starter() {
    return new FileDownloadWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponent.workUtil()));
  }

  private void initialize(final UIComponent uIComponentParam, ChatComponent chatComponentParam,
      final Application applicationParam) {
    // The four adapters only hold the UIComponent and ask it for a value on each get(), so nothing
    // is fetched from the UIComponent at this point.
    this.contextProvider = new UIComponentContextProvider(uIComponentParam);
    this.appPreferencesProvider = new UIComponentAppPreferencesProvider(uIComponentParam);
    this.userPreferencesProvider = new UIComponentUserPreferencesProvider(uIComponentParam);
    this.schedulerProvider = new UIComponentSchedulerProvider(uIComponentParam);
    // DoubleCheck.provider memoizes the factory. The first get() builds the handler, pulling its
    // four dependencies at that moment, and later calls return that same handler for the life of
    // this component.
    this.uncaughtExceptionHandlerProvider = DoubleCheck.provider(UncaughtExceptionHandler_Factory.create(contextProvider, appPreferencesProvider, userPreferencesProvider, schedulerProvider));
  }

  @Override
  public void inject(BeekeeperApplication beekeeperApplication) {
    injectBeekeeperApplication(beekeeperApplication);
  }

  /**
   * Apart from the starter and the handler, each value is fetched from a parent component at
   * injection time and checked with checkNotNullFromComponent, which throws a NullPointerException
   * on a null result. A throw leaves earlier fields set and later ones untouched. The instance is
   * returned, though inject ignores it.
   */
  private BeekeeperApplication injectBeekeeperApplication(
      BeekeeperApplication instance) {
    BeekeeperApplication_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperConfig()));
    BeekeeperApplication_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperCredentials()));
    BeekeeperApplication_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.userPreferences()));
    BeekeeperApplication_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.analytics()));
    BeekeeperApplication_MembersInjector.injectPendoWrapper(instance, Preconditions.checkNotNullFromComponent(uIComponent.pendoWrapper()));
    BeekeeperApplication_MembersInjector.injectAppLifecycleObserver(instance, Preconditions.checkNotNullFromComponent(uIComponent.appLifecycleObserver()));
    BeekeeperApplication_MembersInjector.injectFileDownloadWorkerStarter(instance, starter());
    BeekeeperApplication_MembersInjector.injectUncaughtExceptionHandler(instance, uncaughtExceptionHandlerProvider.get());
    BeekeeperApplication_MembersInjector.injectXmppConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(chatComponent.xmppConnectionMonitor()));
    BeekeeperApplication_MembersInjector.injectGlobalUploadObserver(instance, Preconditions.checkNotNullFromComponent(uIComponent.globalUploadObserver()));
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull and returns the same Builder for
   * chaining; calling a setter again replaces the earlier value.
   */
  private static final class Builder implements AppComponent.Builder {
    private UIComponent uIComponent;

    private ChatComponent chatComponent;

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder uiComponent(UIComponent uiComponent) {
      this.uIComponent = Preconditions.checkNotNull(uiComponent);
      return this;
    }

    @Override
    public Builder chatComponent(ChatComponent chatComponent) {
      this.chatComponent = Preconditions.checkNotNull(chatComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the class of any value never
     * set, checked in the order Application, UIComponent, ChatComponent. Each build call returns a
     * new component with its own cached handler.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(uIComponent, UIComponent.class);
      Preconditions.checkBuilderRequirement(chatComponent, ChatComponent.class);
      return new DaggerAppComponent(uIComponent, chatComponent, application);
    }
  }

  /**
   * Adapts UIComponent.context() to a Provider. The same pattern is repeated for app preferences,
   * user preferences and the scheduler provider, each re-querying the UIComponent on every get()
   * and failing with a NullPointerException on a null result.
   */
  private static final class UIComponentContextProvider implements Provider<Context> {
    private final UIComponent uIComponent;

    UIComponentContextProvider(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.context());
    }
  }

  private static final class UIComponentAppPreferencesProvider implements Provider<AppPreferences> {
    private final UIComponent uIComponent;

    UIComponentAppPreferencesProvider(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.appPreferences());
    }
  }

  private static final class UIComponentUserPreferencesProvider implements Provider<UserPreferences> {
    private final UIComponent uIComponent;

    UIComponentUserPreferencesProvider(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.userPreferences());
    }
  }

  private static final class UIComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final UIComponent uIComponent;

    UIComponentSchedulerProvider(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider());
    }
  }
}

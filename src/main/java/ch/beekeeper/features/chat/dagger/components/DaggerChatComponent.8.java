package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent;
import ch.beekeeper.features.chat.ui.chat.ChatActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationActivity;
import ch.beekeeper.features.chat.ui.sharing.SharingActivity;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import dagger.internal.Preconditions;

/**
 * Dagger component for the chat feature: it owns the chat-level bindings and reads everything else
 * from the UIComponent passed to its Builder. It is built only through Builder, which rejects a
 * missing Application or UIComponent before construction.
 */
public final class DaggerChatComponent implements ChatComponent {
  /**
   * Self-reference kept so that code reaching the component through a field uses one name, whether
   * it runs in the outer class or in a nested subcomponent.
   */
  private final DaggerChatComponent chatComponent = this;

  /**
   * Parent dependency. Every shared service the activities receive comes from here, so a provision
   * method removed from UIComponent breaks every injector below.
   */
  private final UIComponent uIComponent;

  /**
   * Subcomponent that injects the chat activities. It holds no bindings of its own and reads every
   * value from the enclosing DaggerChatComponent, so all activities share the parent's singletons.
   */
  private static final class ChatActivitySubcomponentImpl implements ChatActivitySubcomponent {
    /**
     * Back-reference to the owning component. Every inject method dereferences it, so it must be
     * set before any injection runs.
     */
    private final DaggerChatComponent chatComponent;

    /**
     * Fills the members declared on Activity first, then those on BaseActivity. Every value except
     * the view-model factory and the realm factory passes through checkNotNullFromComponent, so a
     * null from UIComponent fails here with an exception instead of leaving a null field on the
     * activity. The activity is returned as the same instance it was given.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      // The factory comes from the component's own provider, not from UIComponent, so it gets no
      // null check at this point. Each call to get() may or may not return a shared instance,
      // depending on how that provider is scoped.
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      // The realm factory is built by the chat component itself rather than read from UIComponent,
      // which is why it skips the null check that the neighbouring calls use.
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same sequence as injectChatActivity. Any new member added to Activity or BaseActivity has to
     * be injected in each of these methods, or that activity is left with an unset field.
     */
    private ChatCreationActivity injectChatCreationActivity(ChatCreationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      // Same component-local factory as in injectChatActivity, so it has no null check.
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      // Component-local realm factory, with no null check, as in injectChatActivity.
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same injection order as the other methods, so it runs Activity members before BaseActivity
     * members.
     */
    private ChatDetailsActivity injectChatDetailsActivity(ChatDetailsActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Uses the shared injection sequence. It differs from the other methods only in the parameter
     * type.
     */
    private EditGroupChatDescriptionActivity injectEditGroupChatDescriptionActivity(
        EditGroupChatDescriptionActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Uses the shared injection sequence. It differs from the other methods only in the parameter
     * type.
     */
    private GroupChatCreationActivity injectGroupChatCreationActivity(
        GroupChatCreationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Uses the shared injection sequence. It differs from the other methods only in the parameter
     * type.
     */
    private MessageInfoActivity injectMessageInfoActivity(MessageInfoActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Uses the shared injection sequence. It differs from the other methods only in the parameter
     * type.
     */
    private SendFilesConfirmationActivity injectSendFilesConfirmationActivity(
        SendFilesConfirmationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Uses the shared injection sequence. It differs from the other methods only in the parameter
     * type.
     */
    private SendPhotoConfirmationActivity injectSendPhotoConfirmationActivity(
        SendPhotoConfirmationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Uses the shared injection sequence. It differs from the other methods only in the parameter
     * type.
     */
    private SharingActivity injectSharingActivity(SharingActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }
  }

  /**
   * Collects the two required inputs. Both setters reject null as soon as they are called, and
   * build() rejects any setter that was never called. The result is that a component always has
   * both an Application and a UIComponent.
   */
  private static final class Builder implements ChatComponent.Builder {
    private Application application;

    private UIComponent uIComponent;

    @Override
    public Builder application(Application application) {
      // An explicit null fails right away in the setter, so the error points at the caller that
      // passed it rather than surfacing later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder uiComponent(UIComponent uiComponent) {
      // The stored field is uIComponent while the parameter is uiComponent. The differing case is
      // deliberate in how the names match, and the field name must stay in step with the build()
      // check.
      this.uIComponent = Preconditions.checkNotNull(uiComponent);
      return this;
    }

    @Override
    public ChatComponent build() {
      // Throws IllegalStateException, naming Application, if application(...) was never called.
      // This covers a skipped setter, which the setter's own null check cannot catch.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Throws IllegalStateException, naming UIComponent, if uiComponent(...) was never called.
      Preconditions.checkBuilderRequirement(uIComponent, UIComponent.class);
      // The constructor takes the arguments in the order uIComponent then application, which is
      // the reverse of the order of the setters and the checks above. Keep that order if the
      // constructor signature changes.
      return new DaggerChatComponent(uIComponent, application);
    }
  }
}

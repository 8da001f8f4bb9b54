/*
 * Assembles the profile screen's dependency graph. The Builder collects a MyProfileModule and
 * three parent components, and build checks that each was given. build then wraps each needed
 * parent accessor in a small Provider, and these providers feed the module's view-model factory.
 * The factory is wrapped in DoubleCheck, so the first view model made is cached and every later
 * inject on the same component receives that same instance.
 */
package ae.mitevel.dari.features.myprofile.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.profile.ProfileAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.myprofile.MyProfileFragment;
import ae.mitevel.dari.features.myprofile.MyProfileViewModel;
import ae.mitevel.dari.livechat.LiveChatManager;
import ae.mitevel.dari.livechat.di.LiveChatComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerMyProfileComponent {

  /**
   * Each call returns a fresh Builder, so separately built components never share a cached view
   * model.
   */
  public static Builder builder() {
      return new Builder();
  }
  /**
   * Each setter rejects null at once and replaces any earlier value; all four setters must be
   * called before build.
   */
  public static final class Builder {
    public MyProfileModule myProfileModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

    public LiveChatComponent liveChatComponent;

      public Builder myProfileModule(MyProfileModule myProfileModule) {
          this.myProfileModule = Preconditions.checkNotNull(myProfileModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder liveChatComponent(LiveChatComponent liveChatComponent) {
          this.liveChatComponent = Preconditions.checkNotNull(liveChatComponent);
          return this;
      }

    public final MyProfileComponent build() {
      // Any missing input makes build throw IllegalStateException naming the absent type, before
      // any provider is created.
      Preconditions.checkBuilderRequirement(myProfileModule, MyProfileModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      Preconditions.checkBuilderRequirement(liveChatComponent, LiveChatComponent.class);
      MyProfileComponentImpl impl = new MyProfileComponentImpl();
      // Four providers draw on the core component, and one each on the analytic and live chat
      // components. They reach the factory in this order: user, login, task, key-value, analytics,
      // live chat.
      MyProfileComponentImpl.UserRepoProvider userRepoProvider = new MyProfileComponentImpl.UserRepoProvider(coreComponent);
      MyProfileComponentImpl.LoginRepoProvider loginRepoProvider = new MyProfileComponentImpl.LoginRepoProvider(coreComponent);
      MyProfileComponentImpl.TaskRepoProvider taskRepoProvider = new MyProfileComponentImpl.TaskRepoProvider(coreComponent);
      MyProfileComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new MyProfileComponentImpl.KeyValueDataBaseProvider(coreComponent);
      MyProfileComponentImpl.ProfileAnalyticProvider profileAnalyticProvider = new MyProfileComponentImpl.ProfileAnalyticProvider(analyticComponent);
      MyProfileComponentImpl.LiveChatManagerProvider liveChatManagerProvider = new MyProfileComponentImpl.LiveChatManagerProvider(liveChatComponent);
      // DoubleCheck memoizes the factory's result under a lock, so concurrent first calls still
      // yield one view model per component.
      impl.provideViewModelProvider = DoubleCheck.provider(new MyProfileModule_ProvideViewModelFactory(myProfileModule,
          userRepoProvider, loginRepoProvider, taskRepoProvider, keyValueDataBaseProvider, profileAnalyticProvider,
          liveChatManagerProvider));
      return impl;
    }
  }

  public static final class MyProfileComponentImpl implements MyProfileComponent {
    public Provider keyValueDataBaseProvider;

    public Provider liveChatManagerProvider;

    public Provider loginRepoProvider;

    public Provider profileAnalyticProvider;

    public Provider provideViewModelProvider;

    public Provider taskRepoProvider;

    public Provider userRepoProvider;

    @Override
    public final void inject(MyProfileFragment myProfileFragment) {
      // Each call reads the cached provider, so several fragments injected from one component get
      // the same view model object.
      myProfileFragment.viewModel = (MyProfileViewModel) provideViewModelProvider.get();
    }

    /**
     * Each of these providers holds a parent component and calls its accessor on every get, not
     * when constructed; the parent decides whether that returns a new or shared object.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        UserRepo userRepo = coreComponent.userRepo();
        // A null from the parent component makes get throw NullPointerException instead of passing
        // null on.
        Preconditions.checkNotNullFromComponent(userRepo);
        return userRepo;
      }
    }

    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LoginRepo get() {
        LoginRepo loginRepo = coreComponent.loginRepo();
        Preconditions.checkNotNullFromComponent(loginRepo);
        return loginRepo;
      }
    }

    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final TaskRepo get() {
        TaskRepo taskRepo = coreComponent.taskRepo();
        Preconditions.checkNotNullFromComponent(taskRepo);
        return taskRepo;
      }
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        KeyValueDatabase keyValueDatabase = coreComponent.keyValueDataBase();
        Preconditions.checkNotNullFromComponent(keyValueDatabase);
        return keyValueDatabase;
      }
    }

    /**
     * This provider reads from the analytic component rather than the core one, which is why that
     * component is a required builder input.
     */
    public static final class ProfileAnalyticProvider implements Provider<ProfileAnalytics> {
      public final AnalyticComponent analyticComponent;

      public ProfileAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ProfileAnalytics get() {
        ProfileAnalytics profileAnalytics = analyticComponent.profileAnalytic();
        Preconditions.checkNotNullFromComponent(profileAnalytics);
        return profileAnalytics;
      }
    }

    public static final class LiveChatManagerProvider implements Provider<LiveChatManager> {
      public final LiveChatComponent liveChatComponent;

      public LiveChatManagerProvider(LiveChatComponent liveChatComponent) {
        this.liveChatComponent = liveChatComponent;
      }

      @Override
      public final LiveChatManager get() {
        LiveChatManager liveChatManager = liveChatComponent.liveChatManager();
        Preconditions.checkNotNullFromComponent(liveChatManager);
        return liveChatManager;
      }
    }
  }
}

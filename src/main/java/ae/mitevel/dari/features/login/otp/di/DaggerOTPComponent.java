/*
 * Wires the OTP screen's view model into an OTPFragment. The builder takes an OTPModule, a
 * CoreComponent and an AnalyticComponent. It wraps one view-model factory in a DoubleCheck and
 * feeds it four lookup providers: three repositories from the core component and login analytics
 * from the analytic component. inject then gives the fragment the memoized view model, so all
 * three setters must be called before build().
 */
package ae.mitevel.dari.features.login.otp.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.login.otp.OTPFragment;
import ae.mitevel.dari.features.login.otp.OTPViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerOTPComponent {

  // build() assigns provideViewModelProvider before returning the instance, and inject depends on
  // it, so instances should come from Builder.build().
  public static final class OTPComponentImpl implements OTPComponent {
    public Provider<LoginAnalytic> loginAnalyticProvider;

    public Provider<LoginRepo> loginRepoProvider;

    public Provider<OTPViewModel> provideViewModelProvider;

    public Provider<TaskRepo> taskRepoProvider;

    public Provider<UserRepo> userRepoProvider;

    @Override
    public void inject(OTPFragment otpFragment) {
      // Because the provider is a DoubleCheck, the first inject creates the view model and every
      // later inject on this component receives that same instance.
      otpFragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Defers the repository lookup until get() and does not cache it, so each get() asks the core
     * component again. A null result throws NullPointerException instead of being passed on.
     */
    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LoginRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.loginRepo());
      }
    }

    /**
     * Same deferred, null-checked lookup as LoginRepoProvider, but for the user repository.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    /**
     * Same deferred, null-checked lookup, but for the task repository.
     */
    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public TaskRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.taskRepo());
      }
    }

    /**
     * Same deferred, null-checked pattern, but it reads login analytics from the analytic
     * component.
     */
    public static final class LoginAnalyticProvider implements Provider<LoginAnalytic> {
      public final AnalyticComponent analyticComponent;

      public LoginAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public LoginAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.loginAnalytic());
      }
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public CoreComponent coreComponent;

    public OTPModule oTPModule;

    public Builder analyticComponent(AnalyticComponent analyticComponent) {
      // A null argument throws NullPointerException here at the setter, not later in build().
      // Calling a setter twice keeps the last value.
      this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder oTPModule(OTPModule oTPModule) {
      this.oTPModule = Preconditions.checkNotNull(oTPModule);
      return this;
    }

    public OTPComponent build() {
      // The pieces are checked in this order: module, core, analytics. The first one still unset
      // throws IllegalStateException naming its class, and nothing is built.
      Preconditions.checkBuilderRequirement(oTPModule, OTPModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      OTPComponentImpl impl = new OTPComponentImpl();
      // The arguments follow the factory's constructor order: module, login repo, user repo, task
      // repo, analytics. DoubleCheck memoizes the factory's result so the view model is created at
      // most once per component.
      impl.provideViewModelProvider = DoubleCheck.provider(new OTPModule_ProvideViewModelFactory(oTPModule, new OTPComponentImpl.LoginRepoProvider(coreComponent), new OTPComponentImpl.UserRepoProvider(coreComponent), new OTPComponentImpl.TaskRepoProvider(coreComponent), new OTPComponentImpl.LoginAnalyticProvider(analyticComponent)));
      return impl;
    }
  }
}

/*
 * Builds the dependency graph for the edit-profile screen. The Builder collects a CoreComponent
 * and an EditProfileModule. build() then wires five small providers, which fetch the UserRepo,
 * KeyValueDatabase, CompanyRepo, EmployeeRepo and DocumentsRepo from the CoreComponent, into the
 * module's view-model factory. That factory is wrapped in DoubleCheck, so each built component
 * creates the view model at most once and gives that same instance to every fragment it injects.
 * Both setters must be called before build(), or build() throws.
 */
package ae.mitevel.dari.features.myprofile.editprfile.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileFragment;
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEditProfileComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public EditProfileModule editProfileModule;

      /**
       * Null is rejected right here with a NullPointerException, so a null argument fails at this
       * call rather than later in build().
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder editProfileModule(EditProfileModule editProfileModule) {
          this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
          return this;
      }

    /**
     * Each requirement check throws IllegalStateException naming the class if its setter was never
     * called. The module is checked first, then the CoreComponent.
     */
    public final EditProfileComponent build() {
      Preconditions.checkBuilderRequirement(editProfileModule, EditProfileModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      EditProfileComponentImpl impl = new EditProfileComponentImpl();
      // The repository providers only keep the CoreComponent and ask it for a repository when
      // get() is called, not now. DoubleCheck memoizes the factory, so repository lookup and
      // view-model construction happen on the first inject, and later calls reuse that result.
      impl.provideViewModelProvider = DoubleCheck.provider(new EditProfileModule_ProvideViewModelFactory(editProfileModule, new EditProfileComponentImpl.UserRepoProvider(coreComponent), new EditProfileComponentImpl.KeyValueDataBaseProvider(coreComponent), new EditProfileComponentImpl.CompanyRepoProvider(coreComponent), new EditProfileComponentImpl.EmployeeRepoProvider(coreComponent), new EditProfileComponentImpl.DocumentsRepoProvider(coreComponent)));
      return impl;
    }
  }

  public static final class EditProfileComponentImpl implements EditProfileComponent {
    public Provider<CompanyRepo> companyRepoProvider;

    public Provider<DocumentsRepo> documentsRepoProvider;

    public Provider<EmployeeRepo> employeeRepoProvider;

    public Provider<KeyValueDatabase> keyValueDataBaseProvider;

    /**
     * This is a raw Provider, so its result is cast to EditProfileViewModel in inject().
     */
    public Provider provideViewModelProvider;

    public Provider<UserRepo> userRepoProvider;

    @Override
    public final void inject(EditProfileFragment fragment) {
      // The first call here builds the view model. Later injections from the same component
      // instance receive the identical object.
      fragment.viewModel = (EditProfileViewModel) provideViewModelProvider.get();
    }

    /**
     * Adapts the CoreComponent's userRepo() accessor to the Provider interface the view-model
     * factory expects.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        // checkNotNullFromComponent throws a NullPointerException if the CoreComponent returns
        // null, so a null repository never reaches the view model.
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final CompanyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
      }
    }

    public static final class EmployeeRepoProvider implements Provider<EmployeeRepo> {
      public final CoreComponent coreComponent;

      public EmployeeRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final EmployeeRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.employeeRepo());
      }
    }

    public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
      public final CoreComponent coreComponent;

      public DocumentsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DocumentsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.documentsRepo());
      }
    }
  }
}

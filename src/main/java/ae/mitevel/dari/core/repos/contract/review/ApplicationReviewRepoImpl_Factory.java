/*
 * Assembles ApplicationReviewRepoImpl from twelve providers: eight remote data sources, three DAOs
 * and a UserRepo. The constructor copies each provider into a matching public final field and
 * resolves nothing. Every get() call asks all twelve providers once, in declared order, and passes
 * their values by position to the repository constructor, so this factory and that constructor
 * must agree on order.
 */
package ae.mitevel.dari.core.repos.contract.review;

import ae.mitevel.dari.core.local.dao.ApplicationDao;
import ae.mitevel.dari.core.local.dao.PageKeyDao;
import ae.mitevel.dari.core.local.dao.TaskDao;
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource;
import ae.mitevel.dari.core.remote.datasource.ApplicationReviewDataSource;
import ae.mitevel.dari.core.remote.datasource.CompanyDataSource;
import ae.mitevel.dari.core.remote.datasource.DRCDataSource;
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource;
import ae.mitevel.dari.core.remote.datasource.FeedbackDataSource;
import ae.mitevel.dari.core.remote.datasource.POADataSource;
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource;
import ae.mitevel.dari.core.repos.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationReviewRepoImpl_Factory implements Factory<ApplicationReviewRepoImpl> {
  /**
   * Separate from applicationRemoteProvider below: both are remote sources, but of different
   * types, ApplicationReviewDataSource and ApplicationDataSource.
   */
  public final Provider<ApplicationReviewDataSource> remoteProvider;

  public final Provider<ApplicationDataSource> applicationRemoteProvider;

  public final Provider<DocumentsDataSource> documentRemoteProvider;

  public final Provider<PropertyDataSource> propertyDataSourceProvider;

  public final Provider<POADataSource> poaDataSourceProvider;

  public final Provider<CompanyDataSource> companyDataSourceProvider;

  public final Provider<DRCDataSource> drcDataSourceProvider;

  /**
   * The three DAO providers for applications, page keys and tasks sit together after the remote
   * sources and before feedback, matching the repository's parameter positions.
   */
  public final Provider<ApplicationDao> applicationDaoProvider;

  public final Provider<PageKeyDao> keysDaoProvider;

  public final Provider<TaskDao> taskDaoProvider;

  public final Provider<FeedbackDataSource> feedbackDataSourceProvider;

  /**
   * UserRepo is itself a repository, so each time get() runs, this factory also resolves a
   * UserRepo through that provider.
   */
  public final Provider<UserRepo> userRepoProvider;

  /**
   * No provider is checked for null; a missing one causes a NullPointerException only when get()
   * reaches it, after earlier providers have already been queried.
   */
  public ApplicationReviewRepoImpl_Factory(
      Provider<ApplicationReviewDataSource> remoteProvider,
      Provider<ApplicationDataSource> applicationRemoteProvider,
      Provider<DocumentsDataSource> documentRemoteProvider,
      Provider<PropertyDataSource> propertyDataSourceProvider,
      Provider<POADataSource> poaDataSourceProvider,
      Provider<CompanyDataSource> companyDataSourceProvider,
      Provider<DRCDataSource> drcDataSourceProvider,
      Provider<ApplicationDao> applicationDaoProvider, Provider<PageKeyDao> keysDaoProvider,
      Provider<TaskDao> taskDaoProvider, Provider<FeedbackDataSource> feedbackDataSourceProvider,
      Provider<UserRepo> userRepoProvider) {
    this.remoteProvider = remoteProvider;
    this.applicationRemoteProvider = applicationRemoteProvider;
    this.documentRemoteProvider = documentRemoteProvider;
    this.propertyDataSourceProvider = propertyDataSourceProvider;
    this.poaDataSourceProvider = poaDataSourceProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
    this.drcDataSourceProvider = drcDataSourceProvider;
    this.applicationDaoProvider = applicationDaoProvider;
    this.keysDaoProvider = keysDaoProvider;
    this.taskDaoProvider = taskDaoProvider;
    this.feedbackDataSourceProvider = feedbackDataSourceProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ApplicationReviewRepoImpl get() {
    // Each call yields a new repository; an exception from any provider aborts the call, and the
    // values already resolved go unused.
    return new ApplicationReviewRepoImpl(remoteProvider.get(), applicationRemoteProvider.get(), documentRemoteProvider.get(), propertyDataSourceProvider.get(), poaDataSourceProvider.get(), companyDataSourceProvider.get(), drcDataSourceProvider.get(), applicationDaoProvider.get(), keysDaoProvider.get(), taskDaoProvider.get(), feedbackDataSourceProvider.get(), userRepoProvider.get());
  }
}

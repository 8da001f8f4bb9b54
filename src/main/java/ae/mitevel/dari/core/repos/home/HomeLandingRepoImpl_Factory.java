/*
 * Assembles HomeLandingRepoImpl from eight providers, mixing remote sources for carousel, service
 * list, property, profession and project data with local DAOs for carousel, user and pending-task
 * records. All providers are stored at construction and resolved lazily. Each get call requests
 * every one of them and constructs a new repository, keeping no instance between calls. The order
 * get must follow is the constructor's parameter order, not the field names.
 */
package ae.mitevel.dari.core.repos.home;

import ae.mitevel.dari.core.local.dao.CarouselDao;
import ae.mitevel.dari.core.local.dao.PendingTasksDao;
import ae.mitevel.dari.core.local.dao.UserDao;
import ae.mitevel.dari.core.remote.ProjectDataSource;
import ae.mitevel.dari.core.remote.datasource.CarouselDataSource;
import ae.mitevel.dari.core.remote.datasource.ProfessionDataSource;
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource;
import ae.mitevel.dari.core.remote.datasource.ServiceListDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeLandingRepoImpl_Factory implements Factory<HomeLandingRepoImpl> {
  public final Provider<CarouselDataSource> carouselDataSourceProvider;

  public final Provider<ServiceListDataSource> serviceListDataSourceProvider;

  public final Provider<PropertyDataSource> propertyDataSourceProvider;

  public final Provider<ProfessionDataSource> professionDataSourceProvider;

  /**
   * Holds the CarouselDao binding; the injected object is chosen by this type, not by the field
   * name.
   */
  public final Provider<CarouselDao> homeLandingDaoProvider;

  public final Provider<UserDao> userDaoProvider;

  public final Provider<PendingTasksDao> pendingTasksDaoProvider;

  public final Provider<ProjectDataSource> projectDataSourceProvider;

  public HomeLandingRepoImpl_Factory(Provider<CarouselDataSource> carouselDataSourceProvider,
      Provider<ServiceListDataSource> serviceListDataSourceProvider,
      Provider<PropertyDataSource> propertyDataSourceProvider,
      Provider<ProfessionDataSource> professionDataSourceProvider,
      Provider<CarouselDao> homeLandingDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<PendingTasksDao> pendingTasksDaoProvider,
      Provider<ProjectDataSource> projectDataSourceProvider) {
    this.carouselDataSourceProvider = carouselDataSourceProvider;
    this.serviceListDataSourceProvider = serviceListDataSourceProvider;
    this.propertyDataSourceProvider = propertyDataSourceProvider;
    this.professionDataSourceProvider = professionDataSourceProvider;
    this.homeLandingDaoProvider = homeLandingDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.pendingTasksDaoProvider = pendingTasksDaoProvider;
    this.projectDataSourceProvider = projectDataSourceProvider;
  }

  @Override
  public HomeLandingRepoImpl get() {
    // The eight positional arguments follow constructor order: the four remote sources, then the
    // carousel, user and pending-task DAOs, with the project source last.
    return new HomeLandingRepoImpl(carouselDataSourceProvider.get(), serviceListDataSourceProvider.get(), propertyDataSourceProvider.get(), professionDataSourceProvider.get(), homeLandingDaoProvider.get(), userDaoProvider.get(), pendingTasksDaoProvider.get(), projectDataSourceProvider.get());
  }
}

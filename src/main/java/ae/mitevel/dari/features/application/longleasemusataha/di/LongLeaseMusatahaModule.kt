/*
 * Supplies the shared application-creation view model set up for the long-lease-to-Musataha
 * workflow and group. It builds the model from repositories and analytics passed in by Dagger,
 * plus the fragment the module holds. The provider hands these to a ViewModelProvider factory. The
 * factory reads the fragment's navigation arguments, builds a controller bound to the property id,
 * and wires in the current and previous saved-state handles.
 */
package ae.mitevel.dari.features.application.longleasemusataha.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusatahaWorkFlow
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseToMusatahaController
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseToMusatahaFragment
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseToMusatahaFragmentArgs
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class LongLeaseMusatahaModule(val fragment: LongLeaseToMusatahaFragment) {

	@Provides
	fun provideViewModel(
		applicationRepo: ApplicationRepo,
		propertyRepo: PropertyRepo,
		repo: LongLeaseToMusatahaRepo,
		lookUpsRepo: LookUpsRepo,
		app: Application,
		workflowAnalytics: WorkflowAnalytics,
		applicationsAnalytic: ApplicationsAnalytic,
	): CreateApplicationViewModel {
		val factory = object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				// The arguments delegate sits inside create, so arguments are read only when the
				// view model is first built; the fragment must have its arguments by then.
				val args by fragment.navArgs<LongLeaseToMusatahaFragmentArgs>()
				val resourcesLoader = ResourcesLoader(fragment.requireContext())
				// An applicationId of -1 means none was passed and becomes null; any other id is
				// passed through as is, e.g. 42 stays 42.
				return CreateApplicationViewModel(
					applicationWorkflow = LongLeaseToMusatahaWorkFlow,
					applicationWorkflowGroup = LongLeaseToMusatahaWorkFlow.LongLeaseToMusatahaGroup,
					applicationRepo = applicationRepo,
					applicationController = LongLeaseToMusatahaController(
						propertyId = args.propertyId,
						repo = repo,
						propertyRepo = propertyRepo,
						lookUpsRepo = lookUpsRepo,
						resourcesLoader = resourcesLoader,
					),
					nestedScreenStateHandle = fragment.currentSavedStateHandle(),
					prevSavedStateHandle = fragment.previousSavedStateHandle(),
					application = app,
					applicationId = args.applicationId.takeIf { it != -1L },
					resourcesLoader = resourcesLoader,
					workflowAnalytics = workflowAnalytics,
					applicationsAnalytic = applicationsAnalytic
				) as T
			}
		}
		// Keyed to the fragment's store: the factory runs only if no CreateApplicationViewModel is
		// stored yet, otherwise the stored instance is returned and the new dependencies go
		// unused.
		return ViewModelProvider(fragment, factory)[CreateApplicationViewModel::class.java]
	}

}

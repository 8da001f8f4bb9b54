/*
 * ViewModelProvider.Factory that builds the CreateApplicationViewModel for the add-company
 * workflow and its form group. It reads the two saved state handles and a resources loader from
 * the step fragment held by the module, and passes through the injected repository, application
 * and analytics.
 */
package ae.mitevel.dari.features.application.base.step.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddCompanyWorkflow
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreateApplicationStepViewModelFactory(
	private val applicationRepo: ApplicationRepo,
	private val module: CreateApplicationStepModule,
	private val application: Application,
	private val workflowAnalytics: WorkflowAnalytics,
	private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {
	/**
	 * The requested class is ignored and the cast is unchecked, so only requests for
	 * CreateApplicationViewModel get a matching type.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Every argument is read at creation time, so the fragment must be attached then;
		// requireContext throws otherwise.
		return CreateApplicationViewModel(
			AddCompanyWorkflow,
            AddCompanyWorkflow.AddCompanyFormGroup,
			applicationRepo,
			DefaultApplicationController,
			module.fragment.currentSavedStateHandle(),
            module.fragment.previousSavedStateHandle(),
			application,
            null,
			ResourcesLoader(module.fragment.requireContext()),
			workflowAnalytics,
			applicationsAnalytic
		) as T
	}
}

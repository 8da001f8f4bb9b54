/*
 * Runs the screen for creating a permit application. It builds its dependency graph, binds the
 * view model into the layout and sets the toolbar title from the application type's remote key.
 * The success event opens the permit success deep link, and every other event is left to the base
 * fragment.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.developerpermitsregistration.di.DaggerPermitsComponent
import ae.mitevel.dari.features.application.developerpermitsregistration.di.PermitsModule

import android.os.Bundle
import android.view.View

class PermitFragment : CreateApplicationFragment() {
    /**
     * Builds the graph from a module holding this fragment, plus the shared core and analytic
     * components, then injects into this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerPermitsComponent
            .builder()
            .permitsModule(PermitsModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only these three remote keys map to a title string; any other application type falls to
        // the else branch, which leaves the toolbar title as an empty string.
        val title = when (viewModel.applicationController.applicationType.getRemoteKey()) {
            ApplicationTypeKey.REAL_STATE_PROJECT_LAUNCH -> getString(R.string.project_launch_permit)
            ApplicationTypeKey.REAL_STATE_FOREGIN_EXCHIBITION -> getString(R.string.foreign_exhibition)
            ApplicationTypeKey.REAL_STATE_LOCAL_EXCHIBITION -> getString(R.string.local_exhibition)
            else -> ""
        }

        viewBinding.toolbar.title = title
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        if(event is CreateApplicationEvent.GoToSuccessScreen){
            // Inside run, the event's applicationType, applicationId and applicationNumber are
            // read without qualification, while the labelled this keeps navigate bound to the
            // fragment; false is passed to navigate as is.
            event.run {
                this@PermitFragment.navigate(
                    DeepLinks.Destination.PermitSuccessScreen(
                        applicationType = applicationType,
                        applicationID = applicationId,
                        applicationNumber = applicationNumber
                    ),
                    false
                )
            }
        }else{
            // Every event other than GoToSuccessScreen keeps the base fragment's handling.
            super.handleEvent(event)
        }
    }
}

/*
 * Shows one service's details. It injects its dependencies through a Dagger component and binds
 * the view model to the layout. It then fills the title, description, name and image from the
 * Service the view model holds, and wires a back button that pops the navigation stack. The view
 * model must be ready before onViewCreated reads viewModel.service.
 */
package ae.mitevel.dari.features.services.details

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.toServiceTypeDescription
import ae.mitevel.dari.commons.ui.extensions.toServiceTypeDrawable
import ae.mitevel.dari.commons.ui.extensions.toServiceTypeTitle
import ae.mitevel.dari.features.services.databinding.FragmentServicesDetailBinding
import ae.mitevel.dari.features.services.details.di.DaggerServiceDetailsComponent
import ae.mitevel.dari.features.services.details.di.ServiceDetailModule

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

class FragmentServiceDetails :
    BaseFragment<FragmentServicesDetailBinding, ServicesDetailsViewModel>(R.layout.fragment_services_detail) {

    override fun onInitDataBinding() = viewBinding.setViewModel(viewModel)

    /**
     * ServiceDetailModule keeps this fragment so that ServiceDetailModuleViewModelFactory can read
     * the fragment's navigation arguments and context.
     */
    override fun onInitDependencyInjection() {
        DaggerServiceDetailsComponent
            .builder()
            .serviceDetailModule(ServiceDetailModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // The description and title come back as string resource ids chosen by the service
            // type, so the view's context resolves them to text.
            TVDesc.text = root.context.getString(viewModel.service.toServiceTypeDescription())
            TVTitle.text = root.context.getString(viewModel.service.toServiceTypeTitle())
            TVServiceName.text = viewModel.service.serviceName
            backButton.root.setOnClickListener {
                findNavController().popBackStack()
            }
            IVImg.setImageResource(viewModel.service.toServiceTypeDrawable())

        }
    }
}

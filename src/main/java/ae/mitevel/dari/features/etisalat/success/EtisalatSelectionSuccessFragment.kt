/*
 * Shows the confirmation screen after a selection: it builds its Dagger component from the core
 * component, hands the view model to the layout's data binding, and offers two exits, one to the
 * applications list and one back.
 */
package ae.mitevel.dari.features.etisalat.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.features.etisalat.R
import ae.mitevel.dari.features.etisalat.databinding.SuccessFragmentBinding
import ae.mitevel.dari.features.etisalat.success.di.DaggerEtisalatSelectionSuccessComponent
import ae.mitevel.dari.features.etisalat.success.di.EtisalatSelectionSuccessModule
import android.os.Bundle
import android.view.View

class EtisalatSelectionSuccessFragment : BaseFragment<SuccessFragmentBinding, EtisalatSelectionSuccessViewModel>(R.layout.success_fragment) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Unlike the selection graph, this one takes only the core component as a parent, with no
        // analytic component.
        DaggerEtisalatSelectionSuccessComponent
            .builder()
            .etisalatSelectionSuccessModule(EtisalatSelectionSuccessModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.goToApplicationsButton.setOnClickListener {
            // Navigates by action id, so the destination and any back-stack options come from the
            // navigation graph.
            navigate(EtisalatSelectionSuccessFragmentDirections.actionEtisalatSelectionSuccessFragmentToApplicationsFragment())
        }
        viewBinding.toolbar.onBackBtnClick = View.OnClickListener {
            // The toolbar's back button pops the current destination instead of going to
            // applications.
            popBackStack()
        }
    }
}

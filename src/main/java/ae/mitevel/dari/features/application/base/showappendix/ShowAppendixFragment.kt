/*
 * Shows one appendix in English and Arabic, bound to ShowAppendixViewModel. Injection builds the
 * Dagger component with the fragment itself, so the view model factory can read this fragment's
 * navigation arguments. Data binding then exposes the view model to the layout. The fragment
 * observes the view model's events and pops the back stack on Dismiss.
 */
package ae.mitevel.dari.features.application.base.showappendix

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.model.isRtl
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.databinding.FragmentShowAppendixBinding
import ae.mitevel.dari.features.application.base.showappendix.di.DaggerShowAppendixComponent
import ae.mitevel.dari.features.application.base.showappendix.di.ShowAppendixModule

import android.os.Bundle
import android.view.View

class ShowAppendixFragment : BaseFragment<FragmentShowAppendixBinding, ShowAppendixViewModel>(R.layout.fragment_show_appendix) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerShowAppendixComponent.builder().showAppendixModule(ShowAppendixModule(this)).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (viewBinding) {
            // In right-to-left layouts the alignments swap, so English text stays on the left and
            // Arabic text on the right in either direction.
            if (root.isRtl) {
                appendixEn.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                appendixAr.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            } else {
                appendixEn.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                appendixAr.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            }
        }

        observe(viewModel.event, ::handleEvent)
    }

    private fun handleEvent(event: ShowAppendixEvent){
        when(event){
            // Dismiss returns to the previous destination.
            ShowAppendixEvent.Dismiss -> popBackStack()
        }
    }
}

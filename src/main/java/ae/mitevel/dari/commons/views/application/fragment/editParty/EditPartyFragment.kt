/*
 * Shows an editable form for a party: each field list the view model emits is rendered as input
 * views in a linear layout. Every text edit writes the new text into its field object and then
 * asks the view model to react. Dismiss effects pop the back stack, and the UI state turns the
 * submit button on or off. The Dagger component is built with a module wrapping this fragment.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.application.fragment.editParty.di.DaggerEditPartyComponent
import ae.mitevel.dari.commons.views.application.fragment.editParty.di.EditPartyModule
import ae.mitevel.dari.commons.views.databinding.FragmentEditPartyBinding
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditPartyFragment : BaseFragment<FragmentEditPartyBinding, EditPartyViewModel>(
    R.layout.fragment_edit_party
) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerEditPartyComponent.builder().editPartyModule(EditPartyModule(this)).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The coroutine is tied to the view lifecycle, so it stops when the view is destroyed, not
        // when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished render when a newer list arrives, and the layout
            // is emptied first so a re-emitted list does not duplicate views.
            viewModel.applicationFieldsFlow.collectLatest { fields ->
                viewBinding.fieldsLL.removeAllViews()
                // The field is updated in place before onTextChange runs, which is launched in the
                // view model's scope and so is not cancelled with the view.
                fields.toApplicationFieldsView(requireContext(), onTextChanged = { editTextField, text ->
                    (editTextField).value = text
                    viewModel.viewModelScope.launch { viewModel.onTextChange() }
                }).forEach {
                    viewBinding.fieldsLL.addView(it)
                }
            }
        }

        collectWhenStarted(viewModel.effect) {
            when (it) {
                EditPartyEffect.Dismiss -> popBackStack()
            }
        }

        // The button follows canSubmit, which EditPartyUIState defaults to false.
        collectWhenStarted(viewModel.uiState) {
            viewBinding.btnSubmit.isEnabled = it.canSubmit
        }
    }
}

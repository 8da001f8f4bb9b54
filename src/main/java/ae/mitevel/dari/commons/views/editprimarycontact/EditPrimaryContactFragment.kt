/*
 * Shows a contact's nationality, email and phone from the injected view model, and lets the user
 * edit the email and phone. onViewCreated observes four view model streams: one-off events, the
 * submit view state, the fetch state and the fetched contact. The submit state and the fetch state
 * both drive one shared overlay through showHideLoadingFieldsLoader, which dims the form and
 * blocks touches. Email and phone start disabled and are enabled only once a contact arrives. Each
 * edit is written back to the view model and followed by a verify call.
 */
package ae.mitevel.dari.commons.views.editprimarycontact

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.bindings.setText
import ae.mitevel.dari.commons.views.databinding.FragmentEditContactBinding
import ae.mitevel.dari.commons.views.editprimarycontact.di.DaggerEditContactComponent
import ae.mitevel.dari.commons.views.editprimarycontact.di.EditContactModule
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

class EditPrimaryContactFragment :
    BaseFragment<FragmentEditContactBinding, EditPrimaryContactViewModel>(R.layout.fragment_edit_contact) {

    /**
     * Exposes the view model to the layout's binding variable so layout expressions can read it.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the Dagger component from the shared core component and a module built on this
     * fragment, then injects into this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerEditContactComponent.builder().coreComponent(coreComponent)
            .editContactModule(EditContactModule(this)).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit and UpdateContactData also reach this observer but fall into the empty else
        // branch, so only Dismiss and ShowError have an effect here.
        observe(viewModel.event) {
            when (it) {
                EditContactEvent.Dismiss -> popBackStack()
                is EditContactEvent.ShowError -> showError(it.error)
                else -> {}
            }
        }
        // Each state sets both the overlay and the button: Submitting shows the overlay and
        // disables the button, CanNotSubmit hides it and disables the button, and CanSubmit hides
        // it and enables the button.
        observe(viewModel.addContactViewState) { state ->
            when (state) {
                is EditContactViewState.Submitting -> {
                    showHideLoadingFieldsLoader(isLoading = true)
                    viewBinding.BtnSubmit.isEnabled = false
                }

                is EditContactViewState.CanNotSubmit -> {
                    showHideLoadingFieldsLoader(isLoading = false)
                    viewBinding.BtnSubmit.isEnabled = false
                }

                is EditContactViewState.CanSubmit -> {
                    showHideLoadingFieldsLoader(isLoading = false)
                    viewBinding.BtnSubmit.isEnabled = true
                }
            }
        }

        // This observer and the view-state observer drive the same overlay, so a settled fetch
        // keeps it shown while the view state is Submitting.
        observe(viewModel.fetchContactDataState) {
            if (it is FetchContactDataState.FetchingContactDataState) {
                showHideLoadingFieldsLoader(isLoading = true)
            } else if (it is FetchContactDataState.FetchingContactDataStateSuccess || it is FetchContactDataState.FetchingContactDataStateFailed) {
                // On failure the error is shown and eid rebound; the overlay clears either way unless submitting.
                if (it is FetchContactDataState.FetchingContactDataStateFailed) {
                    showError(it.error)
                    viewBinding.eid.rebind()
                }
                showHideLoadingFieldsLoader(isLoading = viewModel.addContactViewState.value is EditContactViewState.Submitting)
            }else if(it is FetchContactDataState.NotFetched){
                // NotFetched is handled like a settled fetch: the overlay stays only if a submit
                // is in progress.
                showHideLoadingFieldsLoader(isLoading = viewModel.addContactViewState.value is EditContactViewState.Submitting)
            }
        }

        // Nationality is picked from the Arabic and English names through ifArabic/then, using the
        // context's isAr result.
        observe(viewModel.fetchedContactLiveData){ contact ->
            val isArabic = requireContext().isAr()
            viewBinding.nationality.text = contact.nationalityAr.ifArabic(isArabic).then(contact.nationalityEn)
            viewBinding.email.text = contact.email
            // Enabling here is what makes the fields editable, since both start disabled below.
            viewBinding.email.isEnabled = true
            viewBinding.phone.text = contact.phone
            viewBinding.phone.isEnabled = true
        }

        viewBinding.phone.apply {
            setImeAction(EditorInfo.IME_ACTION_NEXT)
            setInputType(InputFieldWithStates.InputType.Text)
            setMandatory(true)
            // The new text is stored before verify is called, so verify runs after the latest
            // phone value is set.
            onTextChange = {
                viewModel._phone.value = it
                viewModel.verify()
            }
            // Stays disabled until fetchedContactLiveData emits a contact.
            isEnabled = false
        }


        viewBinding.email.apply {
            setImeAction(EditorInfo.IME_ACTION_NEXT)
            setInputType(InputFieldWithStates.InputType.Text)
            setMandatory(true)
            // Mirrors the phone field: the value is stored in _email first, then verify is called.
            onTextChange = {
                viewModel._email.value = it
                viewModel.verify()
            }
            isEnabled = false
        }

        viewBinding.BtnSubmit.setText(getString(R.string.update))

    }

    /**
     * Sets the same three properties on both paths, so each call fully decides the overlay. True
     * dims the container to half opacity, shows loading on the submit button and makes the touch
     * interceptor visible to block input. False restores full opacity and hides both.
     */
    private fun showHideLoadingFieldsLoader(isLoading: Boolean){
        val touchLock = viewBinding.touchInterceptorView
        val submitButton = viewBinding.BtnSubmit
        val containerView = viewBinding.container
        if (isLoading) {
            containerView.alpha = 0.5f
            submitButton.isLoading = true
            touchLock.setVisible(true)
        }
        else {
            containerView.alpha = 1f
            submitButton.isLoading = false
            touchLock.setVisible(false)
        }
    }

}

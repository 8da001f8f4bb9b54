/*
 * Shows a form for adding a primary contact: an EID field with a date-of-birth picker and a fetch
 * button, plus name, phone and email fields. A Dagger component built from this fragment and the
 * core component injects it, and the view model is bound to the layout. onViewCreated observes
 * four view-model streams (events, submit state, fetch state, fetched contact) and wires field
 * callbacks that copy text into the view model and call verify(). A fetch click posts
 * FetchContactData with the EID and the date formatted by the view model's sdf. A fetched contact
 * then fills the fields. Fetching and submitting share one loading overlay, so a finished fetch
 * keeps the overlay only while a submit is still running.
 */
package ae.mitevel.dari.commons.views.addprimarycontact

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.addprimarycontact.di.AddContactModule
import ae.mitevel.dari.commons.views.addprimarycontact.di.DaggerAddContactComponent
import ae.mitevel.dari.commons.views.databinding.FragmentAddContactBinding
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.user.PrimaryContact

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

class AddPrimaryContactFragment : BaseFragment<FragmentAddContactBinding, AddPrimaryContactViewModel>(
    R.layout.fragment_add_contact
) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerAddContactComponent.builder()
            .addContactModule(AddContactModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            observe(event, ::handleEvent)
            observe(addContactViewState, ::handleSubmitStateState)
            observe(fetchContactDataState, ::handleFetchingState)
            observe(fetchedContactLiveData, ::handleFetchedContact)
        }
        viewBinding.run {

            eid.run {
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                setInputType(InputFieldWithStates.InputType.Number)
                setMandatory(true)
                setFetchButtonText(getString(R.string.fetch_data))
                // Fetching needs both the EID and the selected date of birth
                setOnFetchButtonClickListener {
                    // If the EID text is null or no date is chosen, the click does nothing and
                    // shows no message; the event is written straight into the view model's
                    // _event.
                    text?.let { eid ->
                        dateField?.selectedDate?.let { dateOfBirth ->
                            this@AddPrimaryContactFragment.viewModel._event.value = AddContactEvent.FetchContactData(eid, this@AddPrimaryContactFragment.viewModel.sdf.format(dateOfBirth) )
                        }
                    }

                }
                // EID edits only re-run verify(); unlike phone and email, the text is not copied
                // into the view model here.
                onTextChange = {
                    this@AddPrimaryContactFragment.viewModel.verify()
                }
                setDescription(getString(R.string.fetch_data_description))
                // The field is kept in dateField so the fetch click can read its selectedDate, and
                // it is passed to bindDateField.
                val dateOfBirthField = DateSelectionField("", getString(R.string.date_of_birth), true, "")
                dateField = dateOfBirthField
                bindDateField(dateOfBirthField)
            }


            name.run {
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                setInputType(InputFieldWithStates.InputType.Text)
                setMandatory(true)
                // The shown code never enables the name field; it is filled only from a fetched
                // contact.
                isEnabled = false
            }


            phone.run {
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                setInputType(InputFieldWithStates.InputType.Text)
                setMandatory(true)
                onTextChange ={
                    this@AddPrimaryContactFragment.viewModel.phone = it
                    this@AddPrimaryContactFragment.viewModel.verify()
                }

                // Phone and email start disabled; handleFetchedContact enables each one only when
                // the fetched value is blank.
                isEnabled = false
            }

            email.run {
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                setInputType(InputFieldWithStates.InputType.Text)
                setMandatory(true)
                onTextChange ={
                    this@AddPrimaryContactFragment.viewModel.email = it
                    this@AddPrimaryContactFragment.viewModel.verify()
                }

                isEnabled = false
            }

            BtnSubmit.text = getString(R.string.btn_submit)
        }
    }

    /**
     * Sets the container to half opacity, sets the submit button's loading flag and shows
     * touchInterceptorView; false reverses all three.
     */
    fun showHideLoadingFieldsLoader(shouldLoad: Boolean)= viewBinding.run {
        if (shouldLoad){
            container.alpha = 0.5f
            BtnSubmit.isLoading = true
            touchInterceptorView.setVisible(true)
        }else{
            container.alpha = 1f
            BtnSubmit.isLoading = false
            touchInterceptorView.setVisible(false)
        }
    }


    /**
     * Only Dismiss and ShowError change the UI here; FetchContactData and Submit fall through to
     * the empty branch.
     */
    private fun handleEvent(event: AddContactEvent){
        when(event){
            AddContactEvent.Dismiss -> {
                popBackStack()
            }
            is AddContactEvent.ShowError -> {
                showError(event.error)
            }
            else -> {}
        }
    }

    /**
     * Every state also sets the overlay, so leaving Submitting removes it even if the submit
     * produced no other update.
     */
    private fun  handleSubmitStateState(state :AddContactViewState){
        when(state){
            AddContactViewState.CanNotSubmit -> {
                showHideLoadingFieldsLoader(shouldLoad = false)
                viewBinding.BtnSubmit.isEnabled =false
            }
            AddContactViewState.CanSubmit -> {
                showHideLoadingFieldsLoader(shouldLoad = false)
                viewBinding.BtnSubmit.isEnabled =true
            }
            AddContactViewState.Submitting -> {
                showHideLoadingFieldsLoader(shouldLoad = true)
                viewBinding.BtnSubmit.isEnabled =false
            }
        }
    }

    private fun  handleFetchingState(state :FetchContactDataState){
        when(state){
            FetchContactDataState.FetchingContactDataState -> {
                showHideLoadingFieldsLoader(shouldLoad = true)
            }
            FetchContactDataState.FetchingContactDataStateSuccess ->{
                // After a fetch ends, the overlay stays only if a submit is in progress. For
                // example, a state of Submitting keeps it at alpha 0.5, while CanSubmit restores
                // alpha 1.
                showHideLoadingFieldsLoader(shouldLoad = viewModel.addContactViewState.value == AddContactViewState.Submitting)

            }
            FetchContactDataState.NotFetched -> {
                showHideLoadingFieldsLoader(shouldLoad = viewModel.addContactViewState.value == AddContactViewState.Submitting)
            }
            is FetchContactDataState.FetchingContactDataStateFailed -> {
                // The error is shown before the overlay is cleared, and the EID field is rebound
                // so it redraws after the failed fetch.
                showError(state.error)
                viewBinding.eid.rebind()
                showHideLoadingFieldsLoader(shouldLoad = viewModel.addContactViewState.value == AddContactViewState.Submitting)

            }
        }
    }

    private fun  handleFetchedContact(item: PrimaryContact) {
        // The EID from the result replaces whatever the user typed.
        viewBinding.eid.text = item.eid
        viewBinding.eid.rebind()

        viewBinding.run {
            // Picks nameAr or nameEn according to requireContext().isAr.
            val name = item.nameAr.ifArabic(requireContext().isAr) then item.nameEn
            name.let { this.name.text = name }

            email.text = item.email

            // A field is editable only when the fetched value is blank. For example, a fetched
            // email of "" enables the field so the user can type one, while a non-blank email
            // keeps it locked.
            email.isEnabled = item.email.isBlank()

            phone.text = item.phone
            phone.isEnabled = item.phone.isBlank()
        }
    }
}

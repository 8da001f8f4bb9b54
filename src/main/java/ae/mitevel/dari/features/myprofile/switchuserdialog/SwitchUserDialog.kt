/*
 * Shows a bottom sheet where the signed-in user picks another profile to act as, and tells its
 * host when a switch succeeds. A tap in the list adapter becomes an event on the view model's
 * _event. The view model's event mediator runs the switch request and publishes Loading, Success
 * or Error on state. This dialog observes state and either shows the error or calls
 * onUserSelected. In both cases it writes Dismiss back into _event, which its own event observer
 * turns into dismiss().
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog

import ae.mitevel.dari.commons.ui.base.BaseBottomSheetDialogFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.myprofile.R
import ae.mitevel.dari.features.myprofile.databinding.DialogSwitchUserBinding
import ae.mitevel.dari.features.myprofile.switchuserdialog.di.DaggerSwitchUserComponent
import ae.mitevel.dari.features.myprofile.switchuserdialog.di.SwitchUserModule

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class SwitchUserDialog :
    BaseBottomSheetDialogFragment<DialogSwitchUserBinding, SwitchUserViewModel>(R.layout.dialog_switch_user) {

    /**
     * Called after the view model reports a successful switch, just before the dialog closes; it
     * does nothing unless the host assigns it.
     */
    var onUserSelected: () -> Unit = {}

    /**
     * Builds the Dagger component from a module that is given this dialog and the core component,
     * then injects into this dialog.
     */
    override fun onInitDependencyInjection() {
        DaggerSwitchUserComponent.builder()
            .switchUserModule(SwitchUserModule(dialog = this))
            .coreComponent(getCoreComponent())
            .build().inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = this@SwitchUserDialog.viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Dismiss closes the dialog; any other event reaching this observer is ignored.
        observe(viewModel.event) { event ->
            when (event) {
                SwitchUserEvent.Dismiss -> dismiss()
                else -> {}
            }
        }

        observe(viewModel.state) { viewState ->
            when (viewState) {
                SwitchProfileViewState.Loading -> {}
                is SwitchProfileViewState.Error -> {
                    showError(viewState.error)
                    // Closing goes through the event stream rather than calling dismiss() here, so
                    // the Dismiss observer above is the single place that closes the sheet.
                    viewModel._event.value = SwitchUserEvent.Dismiss
                }

                SwitchProfileViewState.Success -> {
                    onUserSelected()
                    viewModel._event.value = SwitchUserEvent.Dismiss
                }
            }
        }

        viewBinding.apply {
            usersRV.apply {
                adapter = SwitchUserAdapter(
                    this@SwitchUserDialog.viewModel.allProfilesExceptSelected,
                    this@SwitchUserDialog.viewModel.userEidNumber
                ).apply {
                    // A profile whose id differs from the selected profile's id requests a switch
                    // to that id; one with the same id only closes the dialog.
                    onUserSelected = { company ->
                        val dialogViewModel = this@SwitchUserDialog.viewModel
                        if (company.id != dialogViewModel.selectedProfile.id) {
                            dialogViewModel._event.postValue(SwitchUserEvent.SwitchUser(company.id))
                        } else {
                            dialogViewModel._event.value = SwitchUserEvent.Dismiss
                        }
                    }
                }
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                addDividerDecorator(R.drawable.shape_divider_bottom_sheet)
                isNestedScrollingEnabled = false
            }

            // The header row shows the currently selected profile with the user's emirateID, apart
            // from the list of other profiles.
            val selectedProfile = this@SwitchUserDialog.viewModel.selectedProfile
            activeUserAccount.apply {
                user = selectedProfile
                emirateID = this@SwitchUserDialog.viewModel.userEidNumber
            }
        }
    }

    companion object
}

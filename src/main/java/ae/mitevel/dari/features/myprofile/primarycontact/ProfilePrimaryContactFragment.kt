/*
 * Shows the user's primary contacts in a list and lets them add, remove or select one. Adapter
 * callbacks push events into the view model's _event. The fragment observes event,
 * primaryContactListLiveData and state to navigate, show messages, rebuild the list and toggle a
 * loading overlay. The list handler turns each contact into a ContactItem ordered by selection and
 * appends an AddItem, and removal waits for a confirmation dialog.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewSpaceItemDecoration
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.AddContactNavigationDirections
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.popup.showMicroInteraction
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.features.myprofile.R
import ae.mitevel.dari.features.myprofile.databinding.FragmentProfilePrimaryContactBinding
import ae.mitevel.dari.features.myprofile.primarycontact.di.DaggerProfilePrimaryContactComponent
import ae.mitevel.dari.features.myprofile.primarycontact.di.ProfilePrimaryContactModule

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

class ProfilePrimaryContactFragment : BaseFragment<FragmentProfilePrimaryContactBinding, ProfilePrimaryContactViewModel>(R.layout.fragment_profile_primary_contact) {


    /**
     * Built when the fragment is constructed, but the lambdas reach viewModel only when clicked.
     * Each callback writes its event straight to the view model's _event instead of handling it
     * here.
     */
    private val primaryContactListAdapter = PrimaryContactListAdapter(
        onAddClickListener = { viewModel._event.value = ProfilePrimaryContactEvent.AddPrimaryContact },
        onRemoveClickListener = {
            ConfirmDialog.show(
                childFragmentManager,
                getString(R.string.confirm),
                String.format(getString(R.string.are_you_sure_you_want_to_remove_s_form_primary_contacts), it.title),
                getString(R.string.remove_contact),
                getString(R.string.cancel)
            ) {
                // Sent from the dialog's callback rather than on the initial click, so nothing is
                // removed until the dialog invokes it.
                viewModel._event.value = ProfilePrimaryContactEvent.RemovePrimaryContact(it)
            }
        },
        onSelectClickListener = { viewModel._event.value = ProfilePrimaryContactEvent.SelectPrimaryContact(it) }
    )


    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerProfilePrimaryContactComponent.builder()
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .profilePrimaryContactModule(ProfilePrimaryContactModule(this))
            .build().inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.hintView.hintField = HintField(getString(R.string.primary_contacts_hint), "", hintType = HintType.INFO)
        with(viewBinding.primaryContactsRV) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(RecyclerViewSpaceItemDecoration(0, resources.getDimensionPixelSize(R.dimen.space_16x)))
            this.adapter = primaryContactListAdapter
        }

        // Only ShowMessage, AddPrimaryContact and Dismiss are acted on here. Remove and select
        // events posted by the adapter fall to the else branch and do nothing in this fragment.
        observe(viewModel.event) { event ->
            when (event) {
                is ProfilePrimaryContactEvent.ShowMessage -> {
                    showMicroInteraction(event.type, event.message)
                }
                ProfilePrimaryContactEvent.AddPrimaryContact -> {
                    // Opens the add-contact destination with fixed arguments; nothing from the
                    // current list is passed along.
                    navigate(AddContactNavigationDirections.addContact(-1L, null, null, null))
                }
                ProfilePrimaryContactEvent.Dismiss -> {
                    popBackStack()
                }

                else -> Unit
            }
        }

        // On an empty list the empty view is shown and the RecyclerView hidden, yet a list holding
        // just AddItem is still submitted to the adapter.
        observe(viewModel.primaryContactListLiveData) { list ->
            viewBinding.emptyPrimaryContactView.isVisible = list.isEmpty()
            viewBinding.primaryContactsRV.isVisible = list.isNotEmpty()
            // Unselected contacts first, selected ones after, then the "add" entry
            primaryContactListAdapter.submitList(list.partition {
                it.isSelected
            }.let { (selected, unselected) ->
                (unselected + selected).map {
                    ContactItem(
                        it.id,
                        it.nameAr.ifArabic(requireContext().isAr).then(it.nameEn),
                        it.nameEn.ifArabic(requireContext().isAr).then(it.nameAr),
                        it.email,
                        it.phone,
                        it.isSelected
                    )
                }
            }.toMutableList<PrimaryContactItem>().apply {
                add(AddItem)
            })
        }

        observe(viewModel.state) { state ->
            when (state) {
                is ProfilePrimaryContactViewState.Error -> {
                    // Loading is cleared before the error is shown, so the overlay does not stay
                    // on after a failure.
                    showHideLoading(false)
                    showError(state.error)
                }
                ProfilePrimaryContactViewState.Loading -> showHideLoading(true)
                ProfilePrimaryContactViewState.Success -> showHideLoading(false)
            }
        }

        // Joins two strings with a space and bolds only the second.
        viewBinding.addTv2.text = SpannableBuilder(requireContext()).apply {
            appendText(R.string.the_primary_contact_person_is, null)
            space()
            appendText(R.string.the_recipent_of_the_correspondence_notices) {
                bold()
            }
        }.builder
    }

    /**
     * While loading, dims the container to half opacity and shows touchInterceptorView; false
     * restores full opacity and hides it.
     */
    private fun showHideLoading(isLoading: Boolean) = with(viewBinding) {
        if (isLoading) {
            container.alpha = 0.5f
            touchInterceptorView.setVisible(true)
        } else {
            container.alpha = 1f
            touchInterceptorView.setVisible(false)
        }

    }
}

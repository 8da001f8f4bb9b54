/*
 * Shows one employee's profession details as a vertical list of grouped fields and turns
 * view-model events into platform actions. It overrides the base fragment's hooks to inject
 * dependencies and to bind the view model into the layout. onViewCreated then sets up the list and
 * subscribes to the view model's event, state and grouped-field streams. Posting
 * LoadProfessionDetails after subscribing starts the load. Grouped fields reach the adapter
 * through handleFields, while call, email, share and dismiss events are routed by handleEvent.
 */
package ae.mitevel.dari.features.directory.professions.employee

import ae.mitevel.dari.core.local.entity.profession.ProfessionalGroupDetails
import ae.mitevel.dari.commons.navigation.makeDial
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.navigation.sendEmail
import ae.mitevel.dari.commons.navigation.shareText
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.deepLinkPushNotification.DeepLinkPushNotificationManager
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryEmployeeDetailsBinding
import ae.mitevel.dari.features.directory.professions.details.ProfessionDetailsGroupAdapter
import ae.mitevel.dari.features.directory.professions.employee.di.DaggerDirectoryEmployeeComponent
import ae.mitevel.dari.features.directory.professions.employee.di.DirectoryEmployeeModule

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class DirectoryEmployeeDetailsFragment :
        BaseFragment<FragmentDirectoryEmployeeDetailsBinding, DirectoryEmployeeDetailsViewModel>(
                R.layout.fragment_directory_employee_details
        ) {

    /**
     * Created with the fragment, so it outlives each view. onDestroyView detaches it from the
     * RecyclerView.
     */
    private val professionDetailsGroupAdapter = ProfessionDetailsGroupAdapter()

    override fun onInitDependencyInjection() {
        // Builds the screen's component from a module holding this fragment plus the shared core
        // component, then injects this fragment's dependencies.
        DaggerDirectoryEmployeeComponent.builder()
                .directoryEmployeeModule(
                        DirectoryEmployeeModule(this)
                ).coreComponent(coreComponent)
                .build().inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.RVDetails) {
            layoutManager = LinearLayoutManager(context)

            resources.getDimensionPixelSize(R.dimen.spacing_medium)
            adapter = professionDetailsGroupAdapter
        }
        with(viewModel) {
            observe(event, ::handleEvent)
            observe(state, ::handleState)
            observe(groupsAndFields, ::handleFields)
            // Posted only after all three observers are attached, so the event stream also carries
            // it to handleEvent, where it falls to the else branch.
            _event.value = DirectoryEmployeeDetailsEvent.LoadProfessionDetails
        }
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter before the view is torn down, so the adapter no longer
        // keeps the discarded RecyclerView reachable.
        viewBinding.RVDetails.adapter = null
        super.onDestroyView()
    }

    private fun handleEvent(event: DirectoryEmployeeDetailsEvent) = when (event) {
        DirectoryEmployeeDetailsEvent.Dismiss -> popBackStack()
        is DirectoryEmployeeDetailsEvent.MakeCall -> makeDial(event.phone)
        is DirectoryEmployeeDetailsEvent.SendEmail -> sendEmail(event.email)
        is DirectoryEmployeeDetailsEvent.ShareProfession -> {
            // Requests a short link for the license's deep link text, passing whether the context
            // is Arabic. The link uses the profession name as title and the email and phone, on
            // two lines, as description.
            DeepLinkPushNotificationManager.getBranchShortUrl(
                    requireContext(),
                    requireContext().isAr,
                    getString(R.string.profession_share_description),
                    getString(R.string.profession_share_deep_link_data_text, event.licenseNumber),
                    mapOf(
                            DeepLinkPushNotificationManager.ShareDeeplinkData.TITLE to event.professionName,
                            DeepLinkPushNotificationManager.ShareDeeplinkData.DESC to "${event.professionEmail}\n${event.professionPhone}"
                    )
            ) {
                // The callback may yield null, in which case nothing is shared.
                it?.let { shareText(it) }
            }
        }
        else -> Unit
    }

    private fun handleState(state: DirectoryEmployeeDetailsViewState) = Unit

    /**
     * Hands the whole new list to the adapter, which replaces what is shown.
     */
    private fun handleFields(fields: List<ProfessionalGroupDetails>) {
        professionDetailsGroupAdapter.submitList(fields)
    }
}

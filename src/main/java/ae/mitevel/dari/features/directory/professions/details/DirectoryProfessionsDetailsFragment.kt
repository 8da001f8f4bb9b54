/*
 * Shows the details of one profession record and reacts to the user's actions on it. onViewCreated
 * sets up two lists: a horizontal employee carousel and a vertical list of grouped fields. It then
 * subscribes four view-model streams to handleEvent, handleState, handleData and handleFields, and
 * finally posts a load event with the view model's professionId. Events lead to back navigation,
 * dialing, email, employee screens or a shared short link. The carousel's BrokerAdapter must be
 * attached before the profession stream is observed, because handleData casts the carousel's
 * adapter to that type.
 */
package ae.mitevel.dari.features.directory.professions.details

import ae.mitevel.dari.core.local.entity.profession.ProfessionalGroupDetails
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.makeDial
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.navigation.sendEmail
import ae.mitevel.dari.commons.navigation.shareText
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setHorizontalItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.recyclerview.StartEndExtraSpaceDecorator
import ae.mitevel.dari.commons.views.home.BrokerAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.profession.OwnerType
import ae.mitevel.dari.core.local.entity.profession.ProfessionDetails
import ae.mitevel.dari.deepLinkPushNotification.DeepLinkPushNotificationManager
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.FragmentProfessionDetailsBinding
import ae.mitevel.dari.features.directory.professions.details.di.DaggerDirectoryProfessionDetailsComponent
import ae.mitevel.dari.features.directory.professions.details.di.DirectoryProfessionDetailsModule

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

class DirectoryProfessionsDetailsFragment :
    BaseFragment<FragmentProfessionDetailsBinding, DirectoryProfessionDetailsViewModel>(R.layout.fragment_profession_details) {

    /**
     * Created with the fragment, attached to RVDetails in onViewCreated and refilled by
     * handleFields, so one instance serves the whole view lifetime.
     */
    private val professionDetailsGroupAdapter: ProfessionDetailsGroupAdapter = ProfessionDetailsGroupAdapter()

    private fun handleEvent(event: DirectoryProfessionDetailsEvent) {
        // Dismiss is compared by equality, while the other events carry data and are matched by
        // type. Any event type without a branch here, such as the load event posted at the end of
        // onViewCreated, does nothing in the fragment.
        if (event == DirectoryProfessionDetailsEvent.Dismiss) {
            popBackStack()

        } else if (event is DirectoryProfessionDetailsEvent.MakeCall) {
            makeDial(event.phone)

        } else if (event is DirectoryProfessionDetailsEvent.SendEmail) {
            sendEmail(event.email)

        } else if (event is DirectoryProfessionDetailsEvent.ViewAllEmployees) {
            // The navigation argument is an array, so the employees list is converted with
            // toTypedArray before it is passed.
            navigate(
                DirectoryProfessionsDetailsFragmentDirections.toProfessionEmployees(
                    event.employees.toTypedArray()
                )
            )

        } else if (event is DirectoryProfessionDetailsEvent.ShareProfession) {
            // Builds a short link whose path embeds the license number through a format string.
            // The link's title is the profession name, and its description is the email and phone
            // joined by a newline.
            DeepLinkPushNotificationManager.getBranchShortUrl(
                context = requireContext(),
                isArLocale = requireContext().isAr(),
                baseUrl = getString(R.string.branch_share_title),
                path = getString(R.string.profession_share_description, event.licenseNumber),
                shareData = mapOf(
                    DeepLinkPushNotificationManager.ShareDeeplinkData.TITLE to event.professionName,
                    DeepLinkPushNotificationManager.ShareDeeplinkData.DESC to "${event.professionEmail}\n${event.professionPhone}",
                )
            ) {
                // The callback may receive null, and the share sheet is opened only when a URL
                // came back.
                it?.let { shareText(it) }
            }

        }

    }

    private fun handleState(state: DirectoryProfessionDetailsViewState) {
        val loadingView = viewBinding.loadingView
        // Loading and Success are matched by equality and Failure by type. Success and Failure
        // both hide the spinner, and Failure also shows its error in a popup.
        if (state == DirectoryProfessionDetailsViewState.Loading) {
            loadingView.setVisible(true)
        } else if (state == DirectoryProfessionDetailsViewState.Success) {
            loadingView.setVisible(false)
        } else if (state is DirectoryProfessionDetailsViewState.Failure) {
            loadingView.setVisible(false)
            showError(state.error)
        }
    }

    private fun handleData(details: ProfessionDetails): FragmentProfessionDetailsBinding {
        // Set when the owner type is Company. It decides below whether the employee carousel is
        // filled or hidden.
        val individual = details.ownerType == OwnerType.Company

        val resources = viewBinding.root.resources

        // The phone and email rows each show only when their value is neither null nor empty.
        viewBinding.TVIndividualPhone.setVisible(
            !details.phoneMobile.isNullOrEmpty()
        )

        viewBinding.TVIndividualEmail.setVisible(
            !details.email.isNullOrEmpty()
        )

        // Joins the entity type label, ": " and professionType into one designation line.
        val entityType = StringBuilder(
            resources.getString(R.string.entity_type)
        )
            .append(": ")
            .append(details.professionType)

        viewBinding.TVIndividualDesignation.text = entityType.toString()

        val employeesView = viewBinding.RVEmployees
        val items = details.employees

        // The carousel gets the employees only when both conditions hold. Otherwise the list and
        // its surrounding group are hidden. The cast relies on onViewCreated having already
        // attached a BrokerAdapter.
        if (individual && items.isNotEmpty()) {
            (employeesView.adapter as BrokerAdapter).submitList(items)
        } else {
            employeesView.setVisible(false)
            viewBinding.employeeGroup.setVisible(false)
        }
        return viewBinding
    }

    private fun handleFields(data: List<ProfessionalGroupDetails>) {
        professionDetailsGroupAdapter.submitList(data)

    }

    /**
     * Builds the screen's Dagger component from a module holding this fragment, plus the shared
     * core and analytic components, then injects into this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerDirectoryProfessionDetailsComponent
            .builder()
            .directoryProfessionDetailsModule(
                DirectoryProfessionDetailsModule(
                    this
                )
            )
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    /**
     * Hands the view model to the layout so that binding expressions can read it.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val brokersRecyclerView = viewBinding.RVEmployees

        // The snap helper makes a fling stop on a single employee card, so the horizontal list
        // acts like a pager.
        val snapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(brokersRecyclerView)

        brokersRecyclerView.layoutManager = LinearLayoutManager(
            brokersRecyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        brokersRecyclerView.setHasFixedSize(true)

        // Nested scrolling is turned off so the horizontal list does not pass scroll gestures on
        // to an enclosing scroll container.
        brokersRecyclerView.isNestedScrollingEnabled = false
        // Spacing between cards uses the large and small margin dimensions. The extra decorator
        // below adds the default margin at the start and end of the row.
        brokersRecyclerView.setHorizontalItemDecorationSpacing(
            brokersRecyclerView.resources.getDimensionPixelSize(R.dimen.margin_large),
            brokersRecyclerView.resources.getDimensionPixelSize(R.dimen.margin_small)
        )
        brokersRecyclerView.addItemDecoration(
            StartEndExtraSpaceDecorator(
                brokersRecyclerView.resources.getDimensionPixelSize(
                    R.dimen.margin_default
                )
            )
        )

        // The click callback receives the tapped employee and a click type. Phone and email
        // actions run only when that field is non-null.
        brokersRecyclerView.adapter = BrokerAdapter(onClick = { item, type ->
            when (type) {
                BrokerAdapter.Companion.BrokerClickType.PHONE -> {
                    item.mobile?.let { makeDial(it) }
                }

                BrokerAdapter.Companion.BrokerClickType.EMAIL -> {
                    item.email?.let { sendEmail(it) }
                }

                BrokerAdapter.Companion.BrokerClickType.ITEM -> {
                    // Reads the profession's current value at click time, so the employee details
                    // screen receives whatever the view model holds at that moment.
                    val profession = viewModel.profession.value

                    navigate(
                        DirectoryProfessionsDetailsFragmentDirections.toProfessionEmployeeDetails(
                            item,
                            profession
                        )
                    )
                }

                BrokerAdapter.Companion.BrokerClickType.SHARE -> {
                    DeepLinkPushNotificationManager.getBranchShortUrl(
                        context = requireContext(),
                        isArLocale = requireContext().isAr(),
                        baseUrl = getString(R.string.branch_share_title),
                        path = getString(
                            R.string.profession_share_description,
                            item.licenseNumber
                        ),
                        shareData = mutableMapOf<DeepLinkPushNotificationManager.ShareDeeplinkData, String>().apply {
                            // Unlike the profession share, TITLE and DESC are added only when name
                            // and mobile are non-null, so the map may be partial or empty. DESC
                            // holds only the mobile number.
                            item.name?.let {
                                put(DeepLinkPushNotificationManager.ShareDeeplinkData.TITLE, it)
                            }
                            item.mobile?.let {
                                put(DeepLinkPushNotificationManager.ShareDeeplinkData.DESC, it)
                            }
                        }
                    ) {
                        it?.let { shareText(it) }
                    }
                }
            }
        })

        viewBinding.RVDetails.apply {
            layoutManager = LinearLayoutManager(context)
            resources.getDimensionPixelSize(R.dimen.margin_details).also {
            }
            adapter = professionDetailsGroupAdapter
        }

        // Events, loading state, profession data and grouped fields each go to their own handler.
        // They are registered after both adapters are in place.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        observe(viewModel.profession, ::handleData)
        observe(viewModel.groupsAndFields, ::handleFields)

        // Posts the load request straight into the view model's event stream, using the id the
        // view model already holds, after all observers are registered.
        viewModel._event.value = DirectoryProfessionDetailsEvent.LoadProfessionDetails(
            professionId = viewModel.professionId
        )
    }
}

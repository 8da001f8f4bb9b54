/*
 * Runs the home screen: it builds its dependency graph, sets up a RecyclerView of carousels, and
 * turns view-model outputs into view changes and navigation. onViewCreated adds click listeners
 * that push HomeListViewEvent values into the view model's _event. It then observes the state,
 * item, event and user streams and collects the notification and profile-image flows while the
 * view is started. Last, it posts LoadHome. Events come back through onViewEvent, which maps each
 * one to a destination; some are gated by navigateIfLoggedIn on viewModel.isLogin. User updates
 * rewrite the greeting and designation and pass the login flag to the adapter.
 */
package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.makeDial
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.sendEmail
import ae.mitevel.dari.commons.navigation.shareText
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewTopItemSpace
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.TaskStatus
import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.local.entity.directory.HomeDirectoryTypes
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.home.CarouselSubType
import ae.mitevel.dari.core.local.entity.home.CarouselType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.deepLinkPushNotification.DeepLinkPushNotificationManager
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.applications.container.FragmentApplicationManagerDirections
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.directory.DirectoryFlowDirections
import ae.mitevel.dari.features.forceupdate.ForceUpdateConfirmDialog
import ae.mitevel.dari.features.home.R
import ae.mitevel.dari.features.home.databinding.FragmentHomeBinding
import ae.mitevel.dari.features.home.di.DaggerHomeComponent
import ae.mitevel.dari.features.home.di.HomeModule
import ae.mitevel.dari.features.home.model.CarouselContainer
import ae.mitevel.dari.features.home.ui.adapter.HomeAdapter
import ae.mitevel.dari.features.market.MarketDataFlowDirections
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class FragmentHome : BaseFragment<FragmentHomeBinding, HomeViewModel>(R.layout.fragment_home) {

    /**
     * Filled by inject(this) in onInitDependencyInjection; because it is lateinit, reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var homeAdapter: HomeAdapter

    override fun onInitDataBinding() {
        // Hands the view model to the layout's data-binding variable so layout expressions can
        // read it.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The component combines the shared core and analytic components with a HomeModule that
        // holds this fragment, then fills this fragment's @Inject fields.
        DaggerHomeComponent.builder()
                .coreComponent(getCoreComponent())
                .analyticComponent(getAnalyticComponent())
                .homeModule(HomeModule(this))
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the intro hides it at once on the view side and also tells the view model
        // through DisableIntro.
        viewBinding.introLayout.setOnClickListener {
            it.setVisible(false)
            viewModel._event.value = HomeListViewEvent.DisableIntro
        }
        val recyclerView = viewBinding.RVHome
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        // Declares that adapter content changes do not resize the RecyclerView itself, so item
        // updates skip a full relayout of the list's bounds.
        recyclerView.setHasFixedSize(true)
        // Adds top spacing from the dp_16 dimension, converted to pixels by getDimensionPixelSize.
        recyclerView.addItemDecoration(
                RecyclerViewTopItemSpace(
                        recyclerView.resources.getDimensionPixelSize(
                                R.dimen
                                        .dp_16
                        ), true
                )
        )
        recyclerView.adapter = homeAdapter
        // With no item animator, the full-range refresh in onUserDataChange redraws rows without
        // change animations.
        recyclerView.itemAnimator = null

        viewBinding.notificationFrame.setOnClickListener {
            // Marks the animation as seen before the event is sent, so a later OnAnimation
            // emission takes the static-icon branch instead of replaying the Lottie animation.
            viewModel.appConfigRepo.setNotificationAnimated(true)
            // The event carries one pre-selected filter, task status PENDING, which onViewEvent
            // forwards to the applications TASK tab.
            viewModel._event.value = HomeListViewEvent.OpenNotifications(
                    listOf(
                            FilterPreSelection(
                                    FilterConstants.Key.TASK_STATUS,
                                    TaskStatus.PENDING.id
                            )
                    )
            )
        }

        // Each stream is routed to its handler below, so all four handlers run against this
        // fragment's view binding.
        observe(viewModel.state, ::onViewStateChange)
        observe(viewModel.homeItemsLiveData, ::onViewDataChange)
        observe(viewModel.event, ::onViewEvent)
        observe(viewModel.user, ::onUserDataChange)

        // launchWhenStarted pauses collection while the view is below STARTED. collectLatest
        // cancels an unfinished handler when a newer state arrives, but these handlers do not
        // suspend, so each one finishes.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.notificationState.collectLatest {
                when (it) {
                    NotificationState.OffAnimation -> {
                        viewBinding.notificationsLottie.setVisible(true)
                        viewBinding.notificationsLottie.setImageResource(R.drawable.alert_light)
                        viewBinding.introLayout.setVisible(false)
                    }
                    NotificationState.OnAnimation -> {
                        // First-time case: it hides the static icon, shows the intro only on a
                        // first login, then clears that flag so later emissions never show the
                        // intro again.
                        if (!viewModel.appConfigRepo.isNotificationAnimated()) {
                            viewBinding.notificationsIV.setVisible(false)
                            viewBinding.introLayout.setVisible(viewModel.appConfigRepo.isFirstTimeLoggedIn())
                            viewModel.appConfigRepo.setFirstTimeLoggedIn(false)
                            viewBinding.notificationsLottie.setImageResource(R.drawable.notification_anim)
                            viewBinding.notificationsLottie.setVisible(true)
                            viewBinding.notificationsLottie.playAnimation()
                        } else {
                            viewBinding.introLayout.setVisible(false)
                            viewBinding.notificationsLottie.setVisible(false)
                            viewBinding.notificationsIV.setVisible(true)
                            viewBinding.notificationsIV.setImageResource(R.drawable.alert_light)
                        }
                    }
                    // Hides only the intro and leaves both notification icons as they are.
                    NotificationState.HideIntroLayoutOnly -> viewBinding.introLayout.setVisible(false)
                    NotificationState.HideIcon -> {
                        viewBinding.introLayout.setVisible(false)
                        viewBinding.notificationsLottie.setVisible(false)
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.profileImgBitmap.collectLatest {
                // Null emissions are ignored, so the placeholder icon set in onUserDataChange
                // stays until a real bitmap arrives; the bitmap then gets the circular background.
                if (it != null) {
                    viewBinding.IVImg.setImageBitmap(it)
                    viewBinding.profileContainer.setBackgroundResource(R.drawable.bg_circle)
                }
            }
        }

        // Posted after every observer is registered, so the load's state, items and user data
        // reach the handlers above.
        viewModel._event.value = HomeListViewEvent.LoadHome
        viewModel.homeAnalytic.screenView()

        val geofencingListener = viewModel.geofenceInterface
        // Geofencing starts only when the view model supplies a listener; when it is null, this
        // step is skipped.
        if (geofencingListener != null) {
            geofencingListener.startGeofencing()
        }
    }

    /**
     * A null isLogin counts as logged out, so only an explicit true runs the action; otherwise the
     * user is sent to login instead.
     */
    fun navigateIfLoggedIn(function: () -> Unit) {
        if (viewModel.isLogin.value != true) {
            navigate(FragmentHomeDirections.toLogin())
        } else {
            function()
        }
    }

    /**
     * The shimmer shows only while Loading. Loaded and Error both hide it, and Error also shows an
     * error popup.
     */
    private fun onViewStateChange(state: HomeListViewState) = with(viewBinding) {
        when (state) {
            is HomeListViewState.Loading -> {
                shimmerViewContainer.setVisible(true)
            }

            is HomeListViewState.Loaded -> {
                shimmerViewContainer.setVisible(false)
            }

            is HomeListViewState.Error -> {
                shimmerViewContainer.setVisible(false)
                showError(state.error)
            }
        }
    }

    private fun onViewDataChange(list: List<CarouselContainer>) {

        // Carousels with at least one item are kept. Guest top banner, explore services and
        // project carousels are kept even when empty. For example, any other carousel with
        // itemsCount 0 is dropped before submitList.
        list.filter {
            (it.itemsCount > 0 || it.carousel.carouselSubType == CarouselSubType.GUEST_TOP_BANNER.key || it.carousel.carouselSubType == CarouselSubType.EXPLORE_SERVICES.key || it.carousel.carouselType == CarouselType.PROJECT.key)
        }.also {
            homeAdapter.submitList(it)
        }

    }

    private fun onViewEvent(it: HomeListViewEvent?) {
        when (it) {
            is HomeListViewEvent.OpenPropertyDetails -> {
                navigate(
                        DeepLinks.Destination.PropertyDetails(
                                propertyId = it.id,
                                propertyType = it.propertyType
                        ),
                        false
                )
            }
            is HomeListViewEvent.OpenServiceDetails -> {
                // Sub-service lists are only reachable for logged-in users; guests are sent to
                // login.
                navigateIfLoggedIn {
                    navigate(DeepLinks.Destination.SubServicesList(serviceType = it.service.type), false)
                }
            }
            is HomeListViewEvent.OpenExploreServices -> {
                // The popular_service_web string is used as a format pattern. Its argument is "ar"
                // when the app is in Arabic and an empty string otherwise.
                navigate(
                        DeepLinks.Destination.OpenWebView(
                                title = getString(R.string.explore_all_services),
                                url = String.format(
                                        viewModel.resourcesLoader.getString(R.string.popular_service_web)!!,
                                        if (viewModel.resourcesLoader.isAr()) "ar" else ""
                                )
                        ),
                        false
                )
            }
            is HomeListViewEvent.InitiatePropertyService -> {
                // A missing service falls back to ServiceType.UNKNOWN, while the property id is
                // still passed.
                navigateIfLoggedIn {
                    navigate(
                            DeepLinks.Destination.SubServicesList(
                                    propertyId = it.propertyId,
                                    serviceType = it.service?.type ?: ServiceType.UNKNOWN
                            ),
                            false
                    )
                }
            }
            is HomeListViewEvent.OpenProfile -> navigate(FragmentHomeDirections.toProfile())
            is HomeListViewEvent.OpenProperties -> navigate(FragmentHomeDirections.toProperties())
            is HomeListViewEvent.OpenServices -> navigateIfLoggedIn { navigate(FragmentHomeDirections.toServices()) }
            is HomeListViewEvent.OpenBrokerDetails -> {
                // An id of -1 means there is no profession to open, so the tap does nothing; any
                // other id opens ProfessionDetails.
                it.profession.id.takeIf { id -> id != -1L }?.toLong()?.let { id ->
                    navigate(DeepLinks.Destination.ProfessionDetails(professionId = id), false)
                }
            }
            is HomeListViewEvent.OpenBrokerPhone -> makeDial(it.phone)
            is HomeListViewEvent.OpenBrokerEmail -> sendEmail(it.email)
            is HomeListViewEvent.ShareBroker -> {
                // Title and description entries are added only when name and mobile are non-null,
                // so the map can be partly filled or empty.
                val stringData: HashMap<DeepLinkPushNotificationManager.ShareDeeplinkData, String> = HashMap()
                it.profession.name?.let {
                    stringData.put(
                            DeepLinkPushNotificationManager.ShareDeeplinkData.TITLE,
                            it
                    )
                }
                it.profession.mobile?.let {
                    stringData.put(
                            DeepLinkPushNotificationManager.ShareDeeplinkData.DESC,
                            it
                    )
                }
                // The short link is built asynchronously from the license-number service id. The
                // callback shares text only when a URL comes back, so a null result shares
                // nothing.
                DeepLinkPushNotificationManager.getBranchShortUrl(
                        requireContext(),
                        requireContext().isAr(),
                        getString(R.string.dari),
                        getString(R.string.dari_general_service_id, it.profession.licenseNumber),
                        stringData
                ) { url ->
                    url?.let { shareText(it) }
                }
            }
            is HomeListViewEvent.OpenProjectDetails -> {
                navigate(DeepLinks.Destination.ProjectDetails(projectId = it.project.id), false)
            }
            is HomeListViewEvent.OpenDirectoryDetails -> {
                // PROJECT maps to the projects directory, and every other HomeDirectoryTypes value
                // maps to professions, with the event's profession type pre-selected.
                navigate(
                        DirectoryFlowDirections.toDirectory(
                                destination = if (it.directory == HomeDirectoryTypes.PROJECT) DirectoryType.PROJECTS else DirectoryType.PROFESSIONS,
                                preselectedProfessionType = it.professionType,

                                )
                )
            }
            HomeListViewEvent.OpenLogin -> {
                navigate(FragmentHomeDirections.toLogin())
            }
            HomeListViewEvent.OpenTasks -> {
                navigate(
                        FragmentApplicationManagerDirections.toApplications(
                                ApplicationManagerTab.TASK
                        )
                )
            }
            is HomeListViewEvent.ShowForceUpdateDialog -> {
                // The force-update flag travels in the dialog's arguments under "is_force_update",
                // and the dialog is shown on this fragment's child fragment manager.
                ForceUpdateConfirmDialog().apply {
                    arguments = bundleOf("is_force_update" to it.isForceUpdate)
                }.showSafely(childFragmentManager)
            }
            HomeListViewEvent.OpenMarketData -> {
                navigate(MarketDataFlowDirections.toChooseArea())
            }
            is HomeListViewEvent.OpenAbuDhabiLawData -> {
                // The event's URL wins; when it is null, a language-specific default is chosen by
                // isAr.
                navigate(
                        DeepLinks.Destination.OpenWebView(
                                url = it.url ?: if (viewModel.resourcesLoader.isAr()) "https://services.portal.example/ar/law-directory-ar" else "https://services.portal.example/law-directory",
                                title = getString(R.string.ad_lawyers_and_notarizes)
                        ),
                        false
                )
            }
            is HomeListViewEvent.OpenLatestNews -> {
                navigate(
                        DeepLinks.Destination.OpenWebView(
                                url = it.url ?: if (viewModel.resourcesLoader.isAr()) "https://services.portal.example/ar/news-ar" else "https://services.portal.example/news",
                                title = getString(R.string.latest_news_and_updates)
                        ),
                        false
                )
            }
            is HomeListViewEvent.OpenOfficesData -> {
                // A URL containing "adrec-at-your-place" gets the mobile application centres
                // title. Any other URL, or a null one, gets the service centres title.
                val title = getString(
                        if (it.url?.contains(
                                        "adrec-at-your-place"
                                ) == true
                        ) R.string.mobile_application_centres else R.string.service_centres
                )
                // A null URL falls back to the portal root, which pairs with the service centres
                // title chosen above.
                navigate(
                        DeepLinks.Destination.OpenWebView(
                                url = it.url ?: "https://www.portal.example/",
                                title = title
                        ),
                        false
                )
            }
            is HomeListViewEvent.OpenNotifications -> {
                // The filter list is converted to an array for the navigation arguments and opens
                // the TASK tab with those filters applied.
                navigate(
                        FragmentApplicationManagerDirections.toApplications(
                                ApplicationManagerTab.TASK,
                                preSelectedFilters = it.filters.toTypedArray(),
                        )
                )
            }
            else -> {
            }
        }
    }

    private fun onUserDataChange(userInformation: UserInformation) {
        viewBinding.run {
            // Updates the layout's login variable so bound views can react to the login state.
            setIsLogin(userInformation.isLogin)
            // This is the same adapter instance set in onViewCreated; it is read back from the
            // RecyclerView here.
            val homeListAdapter = RVHome.adapter as HomeAdapter
            homeListAdapter.isLoggedInUser = userInformation.isLogin
            // Refreshes every row with the login flag as payload, so rows can update in place
            // instead of fully rebinding.
            homeListAdapter.notifyItemRangeChanged(
                    0,
                    homeListAdapter.itemCount,
                    userInformation.isLogin
            )
        }
        userInformation.userProfile?.let { userProfile ->
            val selectedCompany = userProfile.companies?.firstOrNull { it.selected }
            // The sub-user type is used as a resource name. A missing type is looked up as an
            // empty name, and an unresolved one becomes "".
            val subUserStringId =
                    selectedCompany?.let { viewModel.resourcesLoader.getStringByResourceNameOrNull(it.subUserType ?: "") }
                            ?: ""

            // A company account greets with the company's first word, otherwise with the user's first name
            val firstName = if (selectedCompany == null) {
                // Takes the text before the first space, so "A B" gives "A".
                userProfile.name.split(" ").getOrNull(0) ?: ""
            } else {
                (userProfile.selectedCompanyName ?: selectedCompany.companyName)?.split(" ")?.getOrNull(0)
            }
            // The hello_user prefix defaults to "" when it cannot be loaded, and the first name is
            // appended directly.
            viewBinding.TVName.text = viewModel.resourcesLoader.getStringOrDefault(
                    R.string.hello_user,
                    ""
            ) + firstName

            // Company accounts read "Company (sub-user type)". A profile without a selected
            // company shows the guest label.
            viewBinding.TVDesignation.text =
                    selectedCompany?.let { resources.getString(R.string.company) + " ($subUserStringId)" }
                            ?: resources.getString(
                                    R.string.guest
                            )

            // Clears the circular background and sets a placeholder icon. The profileImgBitmap
            // collector restores both once a bitmap arrives.
            viewBinding.profileContainer.background = null
            viewBinding.IVImg.setImageResource(if (selectedCompany != null) R.drawable.ic_company else R.drawable.ic_info_user)
        } ?: run {
            // With no profile, only the greeting changes; the designation and image keep their
            // current content.
            viewBinding.TVName.text = resources.getString(R.string.hello_guest)
        }
    }


}

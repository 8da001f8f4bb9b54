/*
 * Drives the home screen: it turns the home landing response into sorted carousels of typed items,
 * tracks the user profile, login state and pending task count, compares a stored server version
 * with the running build, and turns adapter clicks into navigation events. Commands and results
 * both go through _event: the init block posts LoadUserProfile, LoadHome arrives the same way, and
 * the mapping lambda behind event adds repository LiveData sources that write _user,
 * _homeItemsLiveData, _state, _notificationState and _profileImgBitmap. A home load stores its
 * carousel list in carouselsItems, and showAllCarousels republishes that list after the home
 * result and after each profile result, so whichever of the two arrives second still shows the
 * list. HomeItemsAdapterCallback clicks log analytics where relevant and then set _event.
 */
package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.BuildConfig
import ae.mitevel.dari.cleverTapGeofence.utils.GeofenceInterface
import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.HomeDirectory
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.home.BrokerAdapter.Companion.BrokerClickType
import ae.mitevel.dari.commons.views.home.Carousel
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.core.local.entity.AbuDhabiLawsData
import ae.mitevel.dari.core.local.entity.DariOfficesAndAtYourPlaceData
import ae.mitevel.dari.core.local.entity.MarketData
import ae.mitevel.dari.core.local.entity.directory.HomeDirectoryEntity
import ae.mitevel.dari.core.local.entity.directory.HomeDirectoryTypes
import ae.mitevel.dari.core.local.entity.home.CarouselSubType
import ae.mitevel.dari.core.local.entity.home.CarouselType
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.services.Service as ServiceEntity
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.NewsContainer
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.home.HomeLandingRepo
import ae.mitevel.dari.core.utils.cached
import ae.mitevel.dari.core.utils.getMoshiObject
import ae.mitevel.dari.core.utils.unique
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkRedirectAfterLoginInterface
import ae.mitevel.dari.features.home.R
import ae.mitevel.dari.features.home.extensions.countDownSeconds
import ae.mitevel.dari.features.home.model.CarouselContainer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Both redirectAfterLoginInterface and geofenceInterface are nullable; the redirect is only
 * reached through a safe call, so a null one just skips the redirect after login.
 */
class HomeViewModel @Inject constructor(
    private val homeLandingRepo: HomeLandingRepo,
    private val userRepo: UserRepo,
    val keyValueDatabase: KeyValueDatabase,
    val resourcesLoader: ResourcesLoader,
    val appConfigRepo: AppConfigRepo,
    val homeAnalytic: HomeAnalytic,
    private val redirectAfterLoginInterface : DeepLinkRedirectAfterLoginInterface?,
    val geofenceInterface: GeofenceInterface?,

    ) : ViewModel(), HomeItemsAdapterCallback {

    /**
     * Keys into keyValueDatabase.sharedPreferences read by checkUpdateAvailability; of these, only
     * the last-update time is ever written by this class, while the market version and force flag
     * are only read.
     */
    companion object {
        const val MY_PREF_MARKET_APP_VERSION_KEY = "market_app_version"
        const val MY_PREF_FORCE_UPDATE_KEY = "force_update"
        const val MY_PREF_LAST_UPDATE_TIME_KEY = "last_update_time"
        /**
         * 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which fits in an Int and is compared with a
         * Long elapsed time.
         */
        const val DELAY_IN_MS = 2 * 24 * 60 * 60 * 1000 //48 Hour
    }

    /**
     * Stays null until the first successful home landing result; showAllCarousels publishes it
     * only once it is non-empty.
     */
    private var carouselsItems: List<CarouselContainer>? = null

    private val _user = MutableLiveData<UserInformation>()
    val user: LiveData<UserInformation> = _user

    private val _homeItemsLiveData = MutableLiveData<List<CarouselContainer>>()
    val homeItemsLiveData: LiveData<List<CarouselContainer>> = _homeItemsLiveData

    /**
     * Written from both the home source and the profile source: Loading while either is loading,
     * Error only from a failed home load, Loaded only when showAllCarousels has a non-empty list.
     */
    private val _state = cached<HomeListViewState>()
    val state: LiveData<HomeListViewState> = _state

    /**
     * Starts hidden so no notification icon shows until a pending task count arrives for a
     * logged-in user.
     */
    private val _notificationState =
        MutableStateFlow<NotificationState>(NotificationState.HideIcon)
    val notificationState: StateFlow<NotificationState> = _notificationState

    /**
     * Holds the current pending-count collector so that the next successful profile emission can
     * cancel it before starting a new one.
     */
    private var pendingTasksJob: Job? = null

    /**
     * Its current value is read directly inside the pending-count collector, and the same LiveData
     * is zipped with the profile result.
     */
    val isLogin = userRepo.isLoginLiveData().unique()

    /**
     * Null until a profile image is decoded, and set back to null when decoding fails.
     */
    private val _profileImgBitmap = MutableStateFlow<Bitmap?>(null)
    val profileImgBitmap: StateFlow<Bitmap?> = _profileImgBitmap

    /**
     * Carries both commands into the view model (LoadHome, LoadUserProfile, DisableIntro) and
     * navigation events out to the screen.
     */
    val _event = cached<HomeListViewEvent?>()
    /**
     * The lambda receives each event and the mediator; it returns true for DisableIntro, LoadHome
     * and LoadUserProfile, and false for every other event, which it leaves untouched.
     */
    val event = _event.toSingleMediatorLiveData { event, data ->
        if (event == HomeListViewEvent.DisableIntro) {
            // DisableIntro only clears the first-time flag and adds no source.
            appConfigRepo.setFirstTimeLoggedIn(false)
            true
        } else if (event is HomeListViewEvent.LoadHome) {

            // The request language comes from resourcesLoader.isAr(), while the item texts below
            // are localised by keyValueDatabase.isEnglish().
            val homeLandingResult =
                homeLandingRepo.getHomeLanding(resourcesLoader.isAr())

            // Each LoadHome adds another source to the mediator; the observer writes only view
            // model fields and returns nothing to the mediator itself.
            data.addSource(homeLandingResult) { result ->
                if (result is Result.Success) {
                    // Every carousel in the response becomes one CarouselContainer whose items are
                    // decoded from the JSON string in subItemIDs according to the carousel type;
                    // the result is then sorted ascending by order, and since sortedBy is stable,
                    // equal orders keep the server order.
                    carouselsItems = result.data.map { carousel ->
                        val isEnglish = keyValueDatabase.isEnglish()
                        // Raw type and subtype strings are resolved here; any type not matched in
                        // the when below leaves the carousel with an empty item list.
                        val carouselType = CarouselType.getType(carousel.carouselType)
                        val carouselSubType = CarouselSubType.getType(carousel.carouselSubType)
                        val items: List<Any> = mutableListOf<Any>().apply {
                            // load items list
                            val subItemIDs = carousel.subItemIDs
                            // A carousel is still emitted with an empty list when subItemIDs is
                            // null or cannot be decoded.
                            when (carouselType) {
                                CarouselType.PROPERTIES -> {
                                    subItemIDs?.let {
                                        // A JsonDataException becomes null, so the carousel just
                                        // gets no items; a JSON null literal also yields null and
                                        // is skipped by the same safe call.
                                        try {
                                            getMoshiObject().adapter<List<PropertyEntity>>(
                                                Types.newParameterizedType(
                                                    List::class.java,
                                                    PropertyEntity::class.java
                                                )
                                            ).fromJson(it)
                                        } catch (e: JsonDataException) {
                                            null
                                        }
                                    }?.let { propertyList ->
                                        val properties =
                                            propertyList.map { it.toUIModel(isEnglish, false) }
                                        // Properties are added as UI models, unlike projects,
                                        // which are added as the decoded entities.
                                        addAll(properties)
                                    }
                                }

                                CarouselType.SERVICES -> {
                                    subItemIDs?.let {
                                        try {
                                            getMoshiObject().adapter<List<ServiceEntity>>(
                                                Types.newParameterizedType(
                                                    List::class.java,
                                                    ServiceEntity::class.java
                                                )
                                            ).fromJson(it)
                                        } catch (e: JsonDataException) {
                                            null
                                        }
                                    }?.let { serviceList ->
                                        val services = serviceList.map {
                                            // Services are mapped to UI models with the same
                                            // language flag as the carousel.
                                            it.toUIModel(isEnglish)
                                        }
                                        addAll(services)
                                    }
                                }

                                CarouselType.PROFESSION -> {
                                    subItemIDs?.let {
                                        try {
                                            getMoshiObject().adapter<List<ProfessionEntity>>(
                                                Types.newParameterizedType(
                                                    List::class.java,
                                                    ProfessionEntity::class.java
                                                )
                                            ).fromJson(it)
                                        } catch (e: JsonDataException) {
                                            null
                                        }
                                    }?.let { professionList ->
                                        val professions = professionList.map {
                                            it.toUIModel(isEnglish)
                                        }
                                        // Professions are added as UI models; viewAll later picks
                                        // broker or surveyor from the carousel text, not from
                                        // these items.
                                        addAll(professions)
                                    }
                                }

                                CarouselType.PROJECT -> {
                                    subItemIDs?.let {
                                        try {
                                            getMoshiObject().adapter<List<Project>>(
                                                Types.newParameterizedType(
                                                    List::class.java, Project::class.java
                                                )
                                            ).fromJson(it)
                                        } catch (e: JsonDataException) {
                                            null
                                        }
                                    }?.let { projectList ->
                                        val projects = projectList.map { it }
                                        // The identity map keeps each Project entity as is, so the
                                        // adapter receives entity objects for this type.
                                        addAll(projects)
                                    }
                                }

                                CarouselType.STATIC -> {
                                    // STATIC carousels are told apart only by subtype; a subtype
                                    // not handled in this chain leaves the list empty.
                                    if (carouselSubType == CarouselSubType.DIRECTORY) {
                                        subItemIDs?.let {
                                            try {
                                                getMoshiObject().adapter<List<HomeDirectoryEntity>>(
                                                    Types.newParameterizedType(
                                                        List::class.java,
                                                        HomeDirectoryEntity::class.java
                                                    )
                                                ).fromJson(it)
                                            } catch (e: JsonDataException) {
                                                null
                                            }
                                        }?.let { directoryList ->
                                            val directories = directoryList.map {
                                                // Missing localised title or description falls back
                                                // to an empty string, so HomeDirectory never gets
                                                // null text.
                                                HomeDirectory(
                                                    id = it.id,
                                                    img = it.img,
                                                    title = getTextByLocal(
                                                        it.title,
                                                        it.titleAr,
                                                        isEnglish
                                                    ) ?: "",
                                                    desc = getTextByLocal(
                                                        it.desc,
                                                        it.descAr,
                                                        isEnglish
                                                    ) ?: "",
                                                )
                                            }
                                            addAll(directories)
                                        }
                                    } else if (carouselSubType == CarouselSubType.MARKET_DATA) {
                                        subItemIDs?.let {
                                            try {
                                                getMoshiObject().adapter<List<MarketData>>(
                                                    Types.newParameterizedType(
                                                        List::class.java,
                                                        MarketData::class.java
                                                    )
                                                ).fromJson(it)
                                            } catch (e: JsonDataException) {
                                                null
                                            }
                                        }?.let { marketDataList ->

                                            val marketData = marketDataList.map {
                                                // The same date label is built for every market row
                                                // because it never uses the item. It replaces
                                                // url, while asOfDate is copied unchanged.
                                                val localDate = resourcesLoader.getString(R.string.as_of_net)!!.format(
                                                    resourcesLoader.getString(
                                                        R.string.market_data_local_date_format
                                                    ), if (isEnglish) {
                                                        "en"
                                                    } else {
                                                        "ar"
                                                    }
                                                )
                                                // Only the display label changes; type and all
                                                // weekly and yearly figures are copied unchanged.
                                                MarketData(
                                                    marketDataType = it.marketDataType,
                                                    totalVolumeWeekly = it.totalVolumeWeekly,
                                                    totalValueWeekly = it.totalValueWeekly,
                                                    totalVolumeYearly = it.totalVolumeYearly,
                                                    totalValueYearly = it.totalValueYearly,
                                                    asOfDate = it.asOfDate,
                                                    url = localDate
                                                )
                                            }
                                            // Market rows keep the server order inside the
                                            // carousel.
                                            addAll(marketData)
                                        }
                                    } else if (carouselSubType == CarouselSubType.LATEST_NEWS) {
                                        subItemIDs?.let {
                                            try {
                                                // News decodes as one container object rather than a
                                                // list; it holds both languages and only the list
                                                // for the current language is added.
                                                getMoshiObject().adapter(NewsContainer::class.java)
                                                    .fromJson(it)
                                            } catch (e: JsonDataException) {
                                                null
                                            }
                                        }?.let { itemsContainer ->
                                            if (isEnglish) {
                                                addAll(itemsContainer.englishNews)
                                            } else {
                                                addAll(itemsContainer.arabicNews)
                                            }

                                        }
                                    }
                                    else if (carouselSubType == CarouselSubType.DISCOVER_DIRECTORY) {
                                        // This subtype always gets exactly one placeholder item
                                        // with icon -1 and empty text, whatever subItemIDs
                                        // holds.
                                        add(AbuDhabiLawsData(icon = -1, title = "", url = ""))
                                    }else if (carouselSubType == CarouselSubType.ABU_DHABI_LAWS) {
                                        // This subtype ignores subItemIDs and always gets the same
                                        // four fixed entries built from resources, with missing
                                        // strings falling back to an empty string.
                                        addAll(
                                            listOf(
                                                AbuDhabiLawsData(
                                                    icon = R.drawable.abu_dhabi_laws_thumbnail,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.abu_dhabi_laws,
                                                        ""
                                                    ),
                                                    url = resourcesLoader.getStringOrDefault(
                                                        R.string.abu_dhabi_laws_sub,
                                                        ""
                                                    )
                                                ),
                                                AbuDhabiLawsData(
                                                    icon = R.drawable.abu_dhabi_regulations_thumbnail,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.abu_dhabi_regulations,
                                                        ""
                                                    ),
                                                    url = resourcesLoader.getStringOrDefault(
                                                        R.string.abu_dhabi_regulations_sub,
                                                        ""
                                                    )
                                                ),
                                                AbuDhabiLawsData(
                                                    icon = R.drawable.abu_dhabi_procedures_thumbnail,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.abu_dhabi_procedures,
                                                        ""
                                                    ),
                                                    url = resourcesLoader.getStringOrDefault(
                                                        R.string.abu_dhabi_procedures_sub,
                                                        ""
                                                    )
                                                ),
                                                AbuDhabiLawsData(
                                                    icon = R.drawable.common_all_thumbnail,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.common_law,
                                                        ""
                                                    ),
                                                    url = resourcesLoader.getStringOrDefault(
                                                        R.string.common_law_sub,
                                                        ""
                                                    )
                                                ),
                                            )
                                        )
                                    } else if (carouselSubType == CarouselSubType.DARI_OFFICES_AND_AT_YOUR_PLACE) {
                                        // Two fixed cards; the url field holds text formatted from
                                        // a resource with the date format and a language code, and
                                        // a null result becomes an empty string.
                                        addAll(
                                            listOf(
                                                DariOfficesAndAtYourPlaceData(
                                                    imageResource = R.drawable.hamburger,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string._dari_offices,
                                                        ""
                                                    ),
                                                    desc = resourcesLoader.getStringOrDefault(
                                                        R.string._dari_offices_sub,
                                                        ""
                                                    ),
                                                    url = resourcesLoader.getString(
                                                        R.string._dari_offices_date,
                                                        resourcesLoader.getStringOrDefault(
                                                            R.string.market_data_local_date_format,
                                                            ""
                                                        ),
                                                        if (isEnglish) {
                                                            "en"
                                                        } else {
                                                            "ar"
                                                        }
                                                    ) ?: "",
                                                    buttonText = resourcesLoader.getStringOrDefault(
                                                        R.string._more_info,
                                                        ""
                                                    ),
                                                ),
                                                DariOfficesAndAtYourPlaceData(
                                                    imageResource = R.drawable.ic_at_your_place,
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.at_your_place,
                                                        ""
                                                    ),
                                                    desc = resourcesLoader.getStringOrDefault(
                                                        R.string.at_your_place_sub,
                                                        ""
                                                    ),
                                                    url = resourcesLoader.getString(
                                                        R.string.at_your_place_date,
                                                        resourcesLoader.getStringOrDefault(
                                                            R.string.market_data_local_date_format,
                                                            ""
                                                        ),
                                                        if (isEnglish) {
                                                            "en"
                                                        } else {
                                                            "ar"
                                                        }
                                                    ) ?: "",
                                                    buttonText = resourcesLoader.getStringOrDefault(
                                                        R.string.at_your_place_button,
                                                        ""
                                                    ),
                                                )
                                            )
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }
                        // The Carousel is rebuilt with a localised name (empty when both names are
                        // null) while nameEn keeps the English name, which viewAll later scans for
                        // keywords; description stays null when neither language has one.
                        CarouselContainer(
                            carousel = Carousel(
                                carouselID = carousel.carouselID,
                                name = getTextByLocal(
                                    carousel.name, carousel.nameAr, isEnglish
                                ) ?: "",
                                nameEn = carousel.name,
                                carouselType = carousel.carouselType,
                                carouselSubType = carousel.carouselSubType,
                                description = getTextByLocal(
                                    carousel.description, carousel.descriptionAr, isEnglish
                                ),
                                active = carousel.active,
                                order = carousel.order,
                                pageIdentification = carousel.pageIdentification,
                                subItemIDs = carousel.subItemIDs,
                                totalCount = carousel.totalCount
                            ),
                            list = items
                        )
                    }.sortedBy { it.carousel.order }

                    // An empty carousel list neither replaces the shown items nor moves the state
                    // to Loaded.
                    showAllCarousels()
                } else if (result is Result.Error) {
                    // The whole error result is passed to the view state so the screen can read
                    // it.
                    _state.value = HomeListViewState.Error(result)
                } else if (result is Result.Loading) {
                    // Loading from the home source can replace a Loaded state already set by the
                    // profile path.
                    _state.value = HomeListViewState.Loading
                }
            }
            true
        } else if (event is HomeListViewEvent.LoadUserProfile) {
            // The profile result is zipped with the login flag, and all work is done inside the
            // zip lambda; the empty observer body at the end only keeps the source observed.
            data.addSource(
                userRepo.getUserProfile().zip(isLogin) { result, isLoggedIn ->
                    when (result) {
                        is Result.Success -> {

                            // The profile is mapped to a UI model with the language in effect when
                            // this emission arrives.
                            val user = result.data.toUIModel(
                                resourcesLoader,
                                keyValueDatabase.isEnglish()
                            )
                            // The login flag stored with the profile comes from the zipped value,
                            // not from isLogin.value.
                            _user.value = UserInformation(
                                isLoggedIn,
                                user
                            )
                            // Republishing here shows the carousels when the home result arrived
                            // before the profile.
                            showAllCarousels()

                            // Each successful profile emission replaces the collector of the
                            // pending task count in viewModelScope, so only one writes to
                            // _notificationState.
                            pendingTasksJob?.cancel()
                            // collectLatest drops handling of an older count as soon as a newer
                            // count arrives.
                            pendingTasksJob = viewModelScope.launch {
                                // Only successful counts change the icon; loading and error count
                                // results leave it as it was.
                                homeLandingRepo.getPendingTasksCount().collectLatest { result ->
                                    if (result is Result.Success) {

                                        // Login is read from isLogin.value at the moment each
                                        // count arrives, so a logout after the profile loaded
                                        // hides the icon on the next count.
                                        val notification = if (isLogin.value != true) {
                                            NotificationState.HideIcon
                                        } else if (result.data > 0) {
                                            // With a count of 3 and a logged-in user the icon gets
                                            // OnAnimation now, and this separate coroutine runs
                                            // the countdown and sets HideIntroLayoutOnly when it
                                            // ends; onCompletion also fires if the flow is
                                            // cancelled, and the empty collect only drives the
                                            // countdown.
                                            viewModelScope.launch(Dispatchers.Default) {
                                                countDownSeconds().onCompletion {
                                                    _notificationState.value  =
                                                        NotificationState.HideIntroLayoutOnly
                                                }.collect {
                                                }
                                            }
                                            NotificationState.OnAnimation
                                        } else {
                                            // A logged-in user with zero pending tasks gets
                                            // OffAnimation.
                                            NotificationState.OffAnimation
                                        }
                                        // The state is set after the countdown coroutine is
                                        // launched, so OnAnimation is written first and
                                        // HideIntroLayoutOnly later replaces it.
                                        _notificationState.value = notification
                                    }
                                }
                            }

                            // imgUrl is treated as Base64 image data and decoded off the main
                            // thread on the IO dispatcher.
                            user.imgUrl?.let { base64 ->
                                viewModelScope.launch(Dispatchers.IO) {
                                    try {
                                        // Invalid Base64 throws IllegalArgumentException, caught
                                        // below; bytes that are not an image make decodeByteArray
                                        // return null, which is emitted as is.
                                        val decodedString = Base64.decode(base64, Base64.DEFAULT)
                                        _profileImgBitmap.emit(
                                            BitmapFactory.decodeByteArray(
                                                decodedString,
                                                0,
                                                decodedString.size
                                            )
                                        )
                                    } catch (e: Exception) {
                                        // Any decoding failure clears the bitmap instead of
                                        // keeping an older one.
                                        _profileImgBitmap.emit(null)
                                    }
                                }
                            }
                        }

                        is Result.Error -> {
                            // A profile error keeps the zipped login flag but stores no profile.
                            _user.value = UserInformation(
                                isLogin = isLoggedIn,
                                null
                            )

                            // The icon is hidden whenever the profile cannot be loaded.
                            _notificationState.value = NotificationState.HideIcon

                            // Carousels are still shown after a profile error so the home list
                            // does not depend on the profile.
                            showAllCarousels()

                        }

                        is Result.Loading -> {
                            // Profile loading also sets the shared Loading state.
                            _state.value = HomeListViewState.Loading
                        }

                    }
                }
            ) {
            }
            true
        } else {
            false
        }
    }

    /**
     * Runs once per view model: the update check may post ShowForceUpdateDialog, then
     * LoadUserProfile is posted on the same _event, then the login watcher starts.
     */
    init {
        checkUpdateAvailability()

        _event.value = HomeListViewEvent.LoadUserProfile

        // distinctUntilChanged with filter passes one value for each change from logged out to
        // logged in, plus the first value if the user is already logged in, so the redirect is
        // tried once per login.
        userRepo.isLoggedInFlow().distinctUntilChanged().filter { it }.onEach {
            redirectAfterLoginInterface?.tryRedirectAfterLogin()

        }.launchIn(viewModelScope)

    }

    /**
     * Compares the running version name with the version stored under
     * MY_PREF_MARKET_APP_VERSION_KEY and, when the stored one is newer, posts
     * ShowForceUpdateDialog at most once per 48 hours unless the force flag is set.
     */
    private fun checkUpdateAvailability() {
        val sharedPreferences = keyValueDatabase.sharedPreferences
        // Nothing happens when no server version has been stored or it is blank.
        val verCheckIsOnServer = sharedPreferences.getString(MY_PREF_MARKET_APP_VERSION_KEY, null)
        val forceUpdate = sharedPreferences.getBoolean(MY_PREF_FORCE_UPDATE_KEY, false)

        // The running build's version is the only local value compared with the version stored
        // under MY_PREF_MARKET_APP_VERSION_KEY.
        val currVerName = BuildConfig.VERSION_NAME

        // Do a version compare, if current version >= version on server, then you know you're
        // running the latest (or newer) and don't need to do anything.
        // If current version is < version on server, then remind the user to update.
        // Add in reminder date and check here
        verCheckIsOnServer?.let {
            if (verCheckIsOnServer.isNotBlank()) {

                // Splitting on dots and dropping trailing empty pieces turns "1.2." into [1, 2].
                val versionCurrent = currVerName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val versionServer = verCheckIsOnServer.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                var i = 0


                // Walks up to the longer version; missing or non-numeric parts count as 0, so
                // "2.0" against "2" ends the loop with no prompt, while "1.2.3" against "1.10"
                // stops at 2 < 10 and may prompt.
                while (i < versionCurrent.size || i < versionServer.size) {
                    val partA = versionCurrent.getOrNull(i)?.toIntOrNull() ?: 0
                    val partB = versionServer.getOrNull(i)?.toIntOrNull() ?: 0

                    if (partA < partB) {
                        val now = System.currentTimeMillis()

                        // With no stored time the default of -1 makes the elapsed time now + 1,
                        // which is always beyond 48 hours, so the first outdated check prompts.
                        val lastUpdateTime = sharedPreferences.getLong(MY_PREF_LAST_UPDATE_TIME_KEY, -1)

                        val timeElapsed: Long = now - lastUpdateTime
                        // A forced update skips the 48-hour delay.
                        if (forceUpdate || timeElapsed > DELAY_IN_MS) {

                            // Under force -1 is stored, so the next check passes again; otherwise
                            // the current time is stored, and a launch 10 hours later sees
                            // 36,000,000 ms, below 172,800,000, and shows nothing.
                            val latestTime =
                                if (sharedPreferences.getBoolean(MY_PREF_FORCE_UPDATE_KEY, false)) -1L
                                else System.currentTimeMillis()

                            sharedPreferences.edit {
                                putLong(
                                    MY_PREF_LAST_UPDATE_TIME_KEY,
                                    latestTime
                                )
                            }

                            // The dialog event carries the force flag so the screen can decide
                            // whether it may be dismissed.
                            _event.value = HomeListViewEvent.ShowForceUpdateDialog(
                                isForceUpdate = keyValueDatabase.sharedPreferences.getBoolean(
                                    MY_PREF_FORCE_UPDATE_KEY,
                                    false
                                )
                            )
                        }
                        // The loop stops at the first part where the server is ahead, whether or
                        // not the delay allowed a prompt.
                        break
                    }

                    // The current build is newer at this part, so no later part matters.
                    if (partA > partB) {
                        break
                    }
                    i++
                }

            }
        }
    }

    /**
     * Publishes the stored carousels and marks the screen Loaded only when the list is non-null
     * and non-empty.
     */
    private fun showAllCarousels() {
        carouselsItems?.takeIf { it.isNotEmpty() }?.let { carousels ->
            _homeItemsLiveData.value = carousels
            _state.value = HomeListViewState.Loaded
        }
    }

    /**
     * Only raises the event; the screen handles opening login.
     */
    override fun clickToOpenLogin() {
        _event.value = HomeListViewEvent.OpenLogin
    }

    /**
     * Maps the carousel type to an analytics call and a navigation event; types not listed do
     * nothing.
     */
    override fun viewAll(carousel: Carousel) {
        val carouselType = CarouselType.getType(carousel.carouselType)
        when (carouselType) {
            CarouselType.SERVICES -> {
                homeAnalytic.clickSeeAllServices()
                _event.value = HomeListViewEvent.OpenServices
            }

            CarouselType.PROPERTIES -> {
                homeAnalytic.clickSeeAllOwnedProperties()
                _event.value = HomeListViewEvent.OpenProperties(carousel = carousel)
            }

            CarouselType.PROFESSION -> {
                val type = HomeDirectoryTypes.PROFESSION
                val profession =
                    when {
                        // Matching is case-insensitive on the English name or the localised
                        // description, and broker is checked first, so "Brokers and Surveyors"
                        // gives BROKERAGE.
                        carousel.nameEn.contains("broker", true) || carousel.description?.contains(
                            "broker",
                            true
                        ) == true -> ProfessionType.BROKERAGE

                        carousel.nameEn.contains("surveyor", true) || carousel.description?.contains(
                            "surveyor",
                            true
                        ) == true -> ProfessionType.SURVEYING

                        else -> ProfessionType.UNKNOWN
                    }
                _event.value = HomeListViewEvent.OpenDirectoryDetails(type, profession)
                // The broker test repeats for analytics, so every other carousel, including those
                // mapped to UNKNOWN, is logged as surveyors; the event is set before the analytics
                // call.
                if (carousel.nameEn.contains("broker", true) || carousel.description?.contains(
                        "broker",
                        true
                    ) == true
                ) {
                    homeAnalytic.clickSeeAllBrokers()
                } else {
                    homeAnalytic.clickSeeAllSurveyors()
                }
            }

            CarouselType.PROJECT -> {
                homeAnalytic.clickSeeAllProjects()
                val type = HomeDirectoryTypes.PROJECT
                _event.value = HomeListViewEvent.OpenDirectoryDetails(type)
            }

            CarouselType.STATIC -> {
                // The raw subtype string is compared with the LATEST_NEWS key; a null argument
                // opens the news list without a chosen item.
                if (carousel.carouselSubType == CarouselSubType.LATEST_NEWS.key) {
                    _event.value = HomeListViewEvent.OpenLatestNews(null)
                } else {
                    // Every other static carousel opens the directory screen with the PROJECT
                    // type.
                    homeAnalytic.clickSeeAllDirectories()
                    val type = HomeDirectoryTypes.PROJECT
                    _event.value = HomeListViewEvent.OpenDirectoryDetails(type)
                }
            }

            else -> {}
        }
    }



    /**
     * Brokers item adapter click to open details
     */
    override fun openBrokerDetails(broker: Profession, clickType: BrokerClickType) {
        // Phone and email events are sent only when the broker has that contact; share and item
        // clicks always send an event.
        when (clickType) {
            BrokerClickType.PHONE -> {
                broker.mobile?.let {
                    _event.value = HomeListViewEvent.OpenBrokerPhone(it)
                }
            }

            BrokerClickType.EMAIL -> {
                broker.email?.let {
                    _event.value = HomeListViewEvent.OpenBrokerEmail(it)
                }
            }

            BrokerClickType.SHARE -> {
                _event.value = HomeListViewEvent.ShareBroker(broker)
            }

            BrokerClickType.ITEM -> {
                _event.value = HomeListViewEvent.OpenBrokerDetails(broker)

            }
        }
    }

    override fun exploreServices() {
        _event.value = HomeListViewEvent.OpenExploreServices
    }

    /**
     * Analytics are logged only for a non-null service, but the event is always sent, possibly
     * with a null service.
     */
    override fun initiatePropertyService(service: Service?, propertyId: Long) {
        service?.let { selectServiceEvent(it) }

        _event.value = HomeListViewEvent.InitiatePropertyService(
            service, propertyId
        )
    }

    override fun openPropertyDetails(property: Property) {

        // Only the id and property type are passed on, not the whole property.
        _event.value = HomeListViewEvent.OpenPropertyDetails(
            property.id, property.propertyType
        )
    }

    /**
     * Maps the service type to its analytics call; any type not listed logs nothing.
     */
    private fun selectServiceEvent(service: Service) {
        when (service.type) {
            ServiceType.LEASING_SERVICES -> homeAnalytic.clickHomeServiceLease()
            ServiceType.TRANSACTIONS_SERVICES -> homeAnalytic.clickHomeServiceSale()
            ServiceType.CERTIFICATES_SERVICES -> homeAnalytic.clickHomeServiceCertificates()
            ServiceType.OWNER_SERVICES -> homeAnalytic.clickHomeServiceAuthorizations()
            ServiceType.COMPANY_SERVICES -> homeAnalytic.clickHomeServiceCompanyManagement()
            else -> Unit
        }
    }

    override fun openProjectDetails(project: Project) {
        // The whole project is passed on with the event.
        _event.value = HomeListViewEvent.OpenProjectDetails(project)
    }

    override fun openDirectoryDetails(directory: HomeDirectory) {
        // Opens a single directory by id, unlike viewAll, which opens by directory type.
        _event.value = HomeListViewEvent.OpenDirectoryDetails(directory.id)
    }

    override fun openServiceDetails(service: Service) {
        // Analytics run before the navigation event is set.
        selectServiceEvent(service)
        _event.value = HomeListViewEvent.OpenServiceDetails(service)
    }

    /**
     * Same analytics and event as viewAll for a PROJECT carousel.
     */
    override fun openProjectsScreen() {
        homeAnalytic.clickSeeAllProjects()
        val type = HomeDirectoryTypes.PROJECT
        _event.value = HomeListViewEvent.OpenDirectoryDetails(type)
    }

    override fun openLatestNews(news: String) {
        // The news string is passed through unchanged.
        _event.value = HomeListViewEvent.OpenLatestNews(news)
    }

    override fun openMarketDataReport() {
        // Logged as a see-all click before the market data event.
        homeAnalytic.clickSeeAllMarketData()
        _event.value = HomeListViewEvent.OpenMarketData
    }


    override fun openAbuDhabiLaws(data: String) {
        // The string from the adapter is passed on unchanged in the event.
        _event.value = HomeListViewEvent.OpenAbuDhabiLawData(data)
    }

    override fun openOffices(data: String) {
        // The string from the adapter is passed on unchanged in the event.
        _event.value = HomeListViewEvent.OpenOfficesData(data)
    }

}

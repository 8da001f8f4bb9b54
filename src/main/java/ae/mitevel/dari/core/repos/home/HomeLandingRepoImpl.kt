/*
 * Builds the home screen's carousel list: it asks the server for carousels, drops or adds some
 * based on login and company state, fills each with its items, and caches the result in the local
 * carousel table. getHomeLanding gives resultLiveData three steps: the cached table as the
 * observed source, the network work, and saveHomeResponseToLocal as the save step. The network
 * work calls getSubCarouselItemsAsync for each carousel. That call writes the carousel's items as
 * a JSON string into its subItemIDs field in place, so the same objects reach the cache. A
 * separate flow exposes the pending task count from its DAO.
 */
package ae.mitevel.dari.core.repos.home

import ae.mitevel.dari.core.local.dao.CarouselDao
import ae.mitevel.dari.core.local.dao.PendingTasksDao
import ae.mitevel.dari.core.local.dao.UserDao
import ae.mitevel.dari.core.local.entity.MarketData
import ae.mitevel.dari.core.local.entity.MarketDataType
import ae.mitevel.dari.core.local.entity.home.CarouselEntity
import ae.mitevel.dari.core.local.entity.home.CarouselSubType
import ae.mitevel.dari.core.local.entity.home.CarouselType
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.ProjectDataSource
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.CarouselDataSource
import ae.mitevel.dari.core.remote.datasource.ProfessionDataSource
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.remote.datasource.ServiceListDataSource
import ae.mitevel.dari.core.remote.request.HomePropertiesRequest
import ae.mitevel.dari.core.remote.response.CarouselResponse
import ae.mitevel.dari.core.remote.response.NewsContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.utils.moshiObject
import ae.mitevel.dari.core.utils.resultLiveData
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Remote data sources supply carousels and their items, while the DAOs hold the cached carousels,
 * the login state and the current user, and the pending task count.
 */
class HomeLandingRepoImpl @Inject constructor(
    private val carouselDataSource: CarouselDataSource,
    private val serviceListDataSource: ServiceListDataSource,
    private val propertyDataSource: PropertyDataSource,
    private val professionDataSource: ProfessionDataSource,
    private val homeLandingDao: CarouselDao,
    private val userDao: UserDao,
    private val pendingTasksDao: PendingTasksDao,
    private val projectDataSource: ProjectDataSource
) : HomeLandingRepo {
    /**
     * The isArabic flag is not used to pick text here; it is only passed on to
     * getSubCarouselItemsAsync.
     */
    override fun getHomeLanding(isArabic: Boolean): LiveData<Result<List<CarouselEntity>>> =
        resultLiveData(
            { homeLandingDao.getAllHomeHeadersLiveData() },
            {
                // The carousel request is asked with 1 for a logged-in user and 2 otherwise, so
                // guests and signed-in users can get different carousel sets.
                val platforms = if (userDao.isLogin()) 1 else 2
                // Error and Loading results are handed back unchanged, so nothing is saved and the
                // cache keeps its previous rows.
                when (val carouselResponse = carouselDataSource.getHomeCarousel(platforms)) {
                    is Result.Error, Result.Loading -> carouselResponse
                    is Result.Success -> {
                        val defferds = arrayListOf<Deferred<CarouselResponse>>()
                        // The properties carousel is left out once a company is selected
                        val carousels = carouselResponse.data.result?.filterNot {
                            // Only PROPERTIES carousels are tested; every other type is kept. When
                            // getUser returns null, the safe call yields null, which is not equal
                            // to null's negation, so the carousel stays.
                            if (it.carouselType == CarouselType.PROPERTIES.key)
                                userDao.getUser()?.selectedCompany != null
                            else false
                        }?.let { list ->
                            val tempList = list.toMutableList()
                            // If the server sends a null result, this whole block is skipped, no
                            // static carousels are added, and the success carries a null list that
                            // the save step ignores. A guest with three server carousels ends up
                            // with six: the three, the banner, the laws and the offices carousel.
                            if (!userDao.isLogin()) {
                                // The banner gets order 0, presumably sorting ahead of the server
                                // carousels, and it exists only for users who are not logged in.
                                tempList += CarouselResponse(
                                    carouselID = CAROUSEL_GUEST_TOP_BANNER,
                                    carouselType = CarouselType.STATIC.key,
                                    carouselSubType = CarouselSubType.GUEST_TOP_BANNER.key,
                                    active = true,
                                    order = 0,
                                    pageIdentification = -1,
                                    name = "",
                                    nameAr = null,
                                    description = null,
                                    descriptionAr = null,
                                    subItemIDs = null
                                )
                            }
                            // The two static carousels are appended for everyone, with orders 100
                            // and 101, and IDs from the companion object.
                            tempList += CarouselResponse(
                                carouselID = CAROUSEL_ABU_DHABI_LAWS,
                                carouselType = CarouselType.STATIC.key,
                                carouselSubType = CarouselSubType.ABU_DHABI_LAWS.key,
                                active = true,
                                order = 100,
                                pageIdentification = -1,
                                name = "",
                                nameAr = null,
                                description = null,
                                descriptionAr = null,
                                subItemIDs = null
                            )
                            tempList += CarouselResponse(
                                carouselID = CAROUSEL_DARI_OFFICE_AND_AT_YOUR_PLACE,
                                carouselType = CarouselType.STATIC.key,
                                carouselSubType = CarouselSubType.DARI_OFFICES_AND_AT_YOUR_PLACE.key,
                                active = true,
                                order = 101,
                                pageIdentification = -1,
                                name = "",
                                nameAr = null,
                                description = null,
                                descriptionAr = null,
                                subItemIDs = null
                            )
                            tempList
                        }

                        // Each carousel, including the static ones, gets a Deferred, and
                        // getSubCarouselItemsAsync mutates that carousel object rather than
                        // returning a copy.
                        carousels?.forEach {
                            defferds += getSubCarouselItemsAsync(it, isArabic)
                        }
                        // Waits until every carousel has been filled before building the result;
                        // the awaited values are ignored because the list already holds the
                        // mutated objects.
                        defferds.awaitAll()
                        // The filled list, including the client-added carousels, is what the save
                        // step receives and writes to the cache.
                        Result.Success(RemoteResponse(carousels))
                    }
                }
            },
            { it.result?.let { list -> saveHomeResponseToLocal(list) } })

    /**
     * Null counts from the DAO are dropped, so nothing is emitted until a count exists. Every
     * value that does arrive is wrapped as a success.
     */
    override fun getPendingTasksCount(): Flow<Result<Int>> =
        pendingTasksDao.getPendingTasksCount().filterNotNull().map { Result.success(it) }

    // Loads the sub items of a carousel and stores them as JSON in its subItemIDs
    private suspend fun getSubCarouselItemsAsync(
        carousel: CarouselResponse,
        isArabic: Boolean
    ): Deferred<CarouselResponse> = coroutineScope {
        // Each branch leaves the carousel untouched when its request fails. When serialization
        // throws JsonDataException, subItemIDs is set to null.
        async {
            val carouselID = carousel.carouselID
            when (CarouselType.getType(carousel.carouselType)) {
                CarouselType.PROPERTIES -> {
                    // The properties request always uses HomePropertiesRequest(1), whatever the
                    // carousel.
                    val response = propertyDataSource.getHomeProperties(
                        carouselID = carouselID,
                        HomePropertiesRequest(1)
                    )
                    if (response is Result.Success) {
                        // A missing result gives a totalCount of 0, and the properties are mapped
                        // to local entities before being written as a JSON list.
                        val totalCount = response.data.result?.totalCount ?: 0
                        val jsonString =
                            response.data.result?.properties?.map { it.toLocal() }?.let { items ->
                                try {
                                    val type = Types.newParameterizedType(
                                        MutableList::class.java, PropertyEntity::class.java
                                    )
                                    val adapter = moshiObject.adapter<MutableList<PropertyEntity>>(
                                        type
                                    )
                                    adapter.toJson(items.toMutableList())
                                } catch (e: JsonDataException) {
                                    null
                                }
                            }
                        carousel.subItemIDs = jsonString
                        carousel.totalCount = totalCount
                    }

                }
                CarouselType.SERVICES -> {
                    // Guests get the services carousel back without items, since the services
                    // request is made only after login.
                    if (!userDao.isLogin()) return@async carousel
                    val response = serviceListDataSource.getHomeServices(carouselID)
                    if (response is Result.Success) {
                        val jsonString =
                            response.data.result?.map { service ->
                                service.toLocal()
                            }?.flatten()?.filter { it.parentServiceId == null }?.let { items ->
                                try {
                                    val type = Types.newParameterizedType(
                                        MutableList::class.java, Service::class.java
                                    )
                                    val adapter = moshiObject.adapter<MutableList<Service>>(
                                        type
                                    )
                                    adapter.toJson(items.toMutableList())
                                } catch (e: JsonDataException) {
                                    null
                                }
                            }
                        carousel.subItemIDs = jsonString
                    }

                }
                CarouselType.PROFESSION -> {
                    // Professions follow the same pattern as properties, but no total count is
                    // stored.
                    val response = professionDataSource.getHomeProfession(carouselID)
                    if (response is Result.Success) {
                        val jsonString =
                            response.data.result?.profession?.map { p -> p.toLocal() }?.let { items ->
                                try {
                                    val type = Types.newParameterizedType(
                                        MutableList::class.java, ProfessionEntity::class.java
                                    )
                                    val adapter = moshiObject.adapter<MutableList<ProfessionEntity>>(
                                        type
                                    )
                                    adapter.toJson(items.toMutableList())
                                } catch (e: JsonDataException) {
                                    null
                                }
                            }
                        carousel.subItemIDs = jsonString
                    }
                }
                CarouselType.PROJECT -> {
                    // Projects are mapped to local Project entities and stored the same way, with
                    // no total count.
                    val response =
                        projectDataSource.getHomeProjects(carouselId = carouselID)
                    if (response is Result.Success) {
                        val jsonString =
                            response.data.result?.projects?.map {
                                it.toLocal()
                            }?.let { items ->
                                try {
                                    val type = Types.newParameterizedType(
                                        MutableList::class.java, Project::class.java
                                    )
                                    val adapter = moshiObject.adapter<MutableList<Project>>(
                                        type
                                    )
                                    adapter.toJson(items.toMutableList())
                                } catch (e: JsonDataException) {
                                    null
                                }
                            }
                        carousel.subItemIDs = jsonString
                    }
                }
                CarouselType.STATIC -> {
                    // Only LATEST_NEWS and MARKET_DATA load data. The guest banner, laws and
                    // offices subtypes fall to the empty branch and keep a null subItemIDs.
                    when (CarouselSubType.getType(carousel.carouselSubType)) {
                        CarouselSubType.LATEST_NEWS -> {
                            val response = propertyDataSource.getCarouselLatestNewsData()
                            if (response is Result.Success) {
                                val jsonString =
                                    response.data.let {
                                        try {
                                            val adapter =
                                                moshiObject.adapter(NewsContainer::class.java)
                                            // The whole news container is stored as one JSON
                                            // object, not as a list like the other branches.
                                            adapter.toJson(it)
                                        } catch (e: JsonDataException) {
                                            // This branch also prints the stack trace before
                                            // storing null.
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                                carousel.subItemIDs = jsonString
                            }
                        }
                        CarouselSubType.MARKET_DATA -> {
                            val response = propertyDataSource.getMarketData()
                            if (response is Result.Success) {
                                response.data.result.let {
                                    // Picks the first row whose term is WEEKLY and the first whose
                                    // term is MONTHLY; either can be null, and other terms are
                                    // ignored.
                                    val weeklyData = it?.firstOrNull { it.term.contentEquals("WEEKLY") }
                                    val monthlyData =
                                        it?.firstOrNull { it.term.contentEquals("MONTHLY") }

                                    // The list always holds exactly two rows, SALE then MORTGAGE,
                                    // even when neither term was found; in that case every figure
                                    // is null.
                                    val list = mutableListOf<MarketData>().apply {
                                        // Both rows carry the same asOfDate: the server's, or
                                        // now when it sends none.
                                        val asOfDate =
                                            weeklyData?.asOfDate ?: monthlyData?.asOfDate ?: Date()
                                        // The weekly row fills the weekly fields, and the monthly
                                        // row's figures go into the fields named Yearly.
                                        this += MarketData(
                                            marketDataType = MarketDataType.SALE,
                                            totalVolumeWeekly = weeklyData?.totalSaleVolume,
                                            totalValueWeekly = weeklyData?.totalSaleValue,
                                            totalVolumeYearly = monthlyData?.totalSaleVolume,
                                            totalValueYearly = monthlyData?.totalSaleValue,
                                            asOfDate = asOfDate,
                                            url = ""
                                        )
                                        this += MarketData(
                                            marketDataType = MarketDataType.MORTGAGE,
                                            totalVolumeWeekly = weeklyData?.totalMortgageVolume,
                                            totalValueWeekly = weeklyData?.totalMortgageValue,
                                            totalVolumeYearly = monthlyData?.totalMortgageVolume,
                                            totalValueYearly = monthlyData?.totalMortgageValue,
                                            asOfDate = asOfDate,
                                            url = ""
                                        )
                                    }
                                    // The two rows are written as a JSON list of MarketData, and
                                    // the list is never empty.
                                    val jsonString = try {
                                        val type = Types.newParameterizedType(
                                            MutableList::class.java, MarketData::class.java
                                        )
                                        val adapter = moshiObject.adapter<MutableList<MarketData>>(
                                            type
                                        )
                                        adapter.toJson(list)
                                    } catch (e: JsonDataException) {
                                        null
                                    }
                                    carousel.subItemIDs = jsonString
                                }

                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
            // Returns the same carousel object whether or not any items were loaded for it.
            carousel
        }
    }

    /**
     * Replaces the cache wholesale. Deleting first means carousels missing from the new response
     * do not linger. If the cache held six rows and the response has five, five remain.
     */
    private suspend fun saveHomeResponseToLocal(list: List<CarouselResponse>) {
        homeLandingDao.deleteAllHomeHeaders()
        // Each response becomes one CarouselEntity, carrying over subItemIDs as the JSON string
        // and totalCount as set by the properties branch.
        homeLandingDao.insertAll(ArrayList(list.map {
            CarouselEntity(
                it.carouselID,
                it.name,
                it.nameAr,
                it.carouselType,
                it.carouselSubType,
                it.description,
                it.descriptionAr,
                it.active,
                it.order,
                it.pageIdentification,
                it.subItemIDs,
                it.totalCount
            )
        }))
    }

    /**
     * The three static IDs are chosen here on the client; they are only meaningful if no server
     * carousel uses the same values.
     */
    companion object {
        // IDs of the static carousels added on the client
        const val CAROUSEL_ABU_DHABI_LAWS = 100L
        const val CAROUSEL_DARI_OFFICE_AND_AT_YOUR_PLACE = 101L
        /**
         * The guest banner has the highest ID but is given order 0 when added.
         */
        const val CAROUSEL_GUEST_TOP_BANNER = 102L
    }

}

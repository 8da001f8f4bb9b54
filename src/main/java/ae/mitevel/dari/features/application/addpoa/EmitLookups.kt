/*
 * Turns the POA types result into a flow of lookup results. On success it stores the types,
 * fetches classifications for each type, cities and countries, and caches every successful list in
 * the controller. It then emits the three streams joined with `and`; a result that is not a
 * success emits nothing.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.local.entity.lookup.POAClassification
import ae.mitevel.dari.core.local.entity.lookup.POAType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.utils.ignoreLoading
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal suspend fun FlowCollector<Result<*>>.emitLookups(
    controller: AddPOAController,
    result: Result<*>,
) {
    when (result) {
        is Result.Success -> {
            @Suppress("UNCHECKED_CAST")
            //poa types
            val poaTypes: List<POAType> = result.data as List<POAType>
            // The types are stored before any classification request starts.
            controller.poaTypeLookUps = poaTypes
            //fetch poa classification for each poa type
            poaTypes.map { controller.lookUpsRepo.fetchPOAClassifications(it.key) }.merge().onEach {
                if (it is Result.Success<*>)
                    // Each list is stored under the poaType of its first entry; an empty list has
                    // no type and falls to the fallback key.
                    controller.poaClassificationMap[
                            (it.data as List<POAClassification>).firstOrNull()?.poaType ?: ""
                    ] =
                        it.data
            }.ignoreLoading().combine(
                controller.lookUpsRepo.getCities().onEach { cities ->
                    if (cities is Result.Success<*>)
                        // combine emits nothing until every joined stream has produced at least
                        // one value, so the first joined result comes after cities, countries and
                        // classifications have each emitted.
                        controller.cities = cities.data as List<City>
                }.ignoreLoading()
            ) { first, second ->
                first and second
            }.combine(
                controller.lookUpsRepo.getCountries().onEach { countries ->
                    if (countries is Result.Success<*>)
                        controller.counties = countries.data as List<Country>
                }.ignoreLoading()
            ) { first, second ->
                first and second
            }
        }

        else -> emptyFlow()
    }.let {
        // The caller's collector receives every joined value until all the streams complete.
        emitAll(it)
    }
}

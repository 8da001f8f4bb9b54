/*
 * Runs the add flow for one property as a LiveData: it validates the property through the view
 * model's repository, turns a successful validation that still has errors into a failure, and then
 * adds the property with certificate details taken from the filters. Each result becomes this
 * mediator's value. Once a result is no longer loading, it is also sent to analytics and becomes a
 * select or unselect event on the shared event mediator. Nothing runs until this object is
 * observed, because the add result is only attached as one of its sources.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.remote.data
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.switchMapOnSuccess

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

class AddPropertyRequest(
    val property: PropertyEntity,
    model: PropertySelectionViewModel,
    mediator: MediatorLiveData<PropertySelectionEvent>,
) : MediatorLiveData<Result<Any?>>() {

    init {
        val ids = listOf(property.id)

        // A successful validation that still reports errors is turned into a failed result
        val validationResult = Transformations.map(
            model.pmaRepo.validateProperties(ids)
        ) { result ->
            if (result is Result.Success) {
                val hasErrors = result.data.crossErrors.isNotEmpty()
                        || result.data.propertiesErrors.isNotEmpty()
                if (hasErrors) {
                    // The full validation payload is stored under the property id, and the error
                    // result wraps that same payload.
                    model._validationErrors[property.id] = result.data
                    return@map Result.error(PropertyValidationException(result.data))
                }
            }
            result
        }

        val addResult = validationResult.switchMapOnSuccess {
            // The as? casts turn a missing filter, or one of another type, into null instead of
            // throwing.
            val type = getValue(FilterConstants.Key.CERTIFICATE_TYPE, model.filters) as? Long
            val year = getValue(FilterConstants.Key.CERTIFICATE_YEAR, model.filters) as? String
            val number = getValue(FilterConstants.Key.CERTIFICATE_NUMBER, model.filters) as? String
            // Year and number are joined with a slash, so "12" and "345" give "12/345"; without a
            // year or a number no certificate number is sent.
            val certificateNumber = if (year != null && number != null) "$year/$number" else null
            model.pmaRepo.addProperty(property, type, certificateNumber)
        }

        val observer = RequestResultObserver { result ->
            value = result as Result<Any?>
            if (result !is Result.Loading) {
                model.pmaAnalytics.propertiesAdded(
                    model.getAnalyticsCommonData(),
                    ids,
                    result is Result.Success
                )
            }
            when (result) {
                is Result.Success -> {
                    // The property joins the selection before the event is built, so
                    // SelectProperties carries every selected id, including this one.
                    model.selectedProperties.add(property)
                    model.showSelectedCountAndUpdateViewState()
                    mediator.value =
                        PropertySelectionEvent.SelectProperties(
                            model.selectedProperties.map { it.id }
                        )
                }

                is Result.Error -> {
                    // Validation details are passed only when the failure came from the validation
                    // step; any other error passes null.
                    mediator.value = PropertySelectionEvent.UnSelectProperty(
                        property.id,
                        (result.errorCause as? PropertyValidationException)?.propertiesValidation,
                        result,
                    )
                }

                else -> {}
            }
        }
        addSource(
            addResult,
            observer
        )
    }

}

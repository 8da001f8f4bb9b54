/*
 * Removes one property through the repository and mirrors each result as this LiveData's value. It
 * also updates the view model's selection and posts events to the shared mediator. The request
 * starts in init, so constructing the object triggers the removal.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.MediatorLiveData

class RemovePropertyRequest constructor(
    val property: PropertyEntity,
    model: PropertySelectionViewModel,
    mediator: MediatorLiveData<PropertySelectionEvent>,
) : MediatorLiveData<Result<out Any>>() {
    init {
        val data = model.pmaRepo.removeProperty(property.id)
        addSource(data) { result ->
            value = result
            // Analytics fire once per finished attempt, on both Success and Error; Loading is
            // skipped.
            if (result !is Result.Loading) {
                model.pmaAnalytics.propertyRemoved(model.getAnalyticsCommonData(), listOf(property.id))
            }
            when (result) {
                is Result.Success -> {
                    // A missing id gives -1, which becomes null so nothing is removed, but the
                    // count and the unselect event still run.
                    val indexOf =
                        model.selectedProperties.indexOfFirst { it.id == property.id }.takeIf { it >= 0 }

                    indexOf?.let {
                        model.selectedProperties.removeAt(it)
                    }
                    model.showSelectedCountAndUpdateViewState()
                    mediator.value = PropertySelectionEvent.UnSelectProperty(property.id, null, null)
                }

                is Result.Error -> {
                    // On failure the mediator gets the unchanged list of selected ids.
                    mediator.value = PropertySelectionEvent.SelectProperties(model.selectedProperties.map { it.id })
                }

                else -> Unit
            }
        }
    }
}

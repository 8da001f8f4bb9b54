package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsViewModel

import androidx.lifecycle.Observer

// Shared observer: id 0 forwards the value to a function, any other id hands it to the building details view model.
class DRCControllerSyntheticLambda1(val target: Any?, val classId: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // The id fixes the expected types: 0 needs a one-argument function, any other id needs the
        // building details view model and a PropertiesValidationAction, or the cast throws.
        when (classId) {
            0 -> {
                val function = target as Function1<Any?, Any?>
                function.invoke(value)
            }
            else -> PropertySelectionBuildingDetailsViewModel.handleValidationAction(
                target as PropertySelectionBuildingDetailsViewModel,
                value as PropertiesValidationAction
            )
        }
    }
}

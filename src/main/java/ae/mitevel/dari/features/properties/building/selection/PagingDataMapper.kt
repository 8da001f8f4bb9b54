/*
 * Maps each property entity in a paging page to a UI property model, using the model's language
 * setting and each entity's lease status.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import androidx.paging.PagingData
import androidx.paging.map

internal class PagingDataMapper(
    private val model: BuildingUnitSelectionViewModel,
) : (PagingData<PropertyEntity>) -> PagingData<Property> {
    override fun invoke(page: PagingData<PropertyEntity>): PagingData<Property> = with(model) {
        page.map {
            // The first flag is true when the UI is not Arabic, and a null lease status counts as
            // not leased.
            it.toUIModel(
                resourcesLoader.isAr().not(),
                it.isLeased ?: false
            )
        }
    }

}

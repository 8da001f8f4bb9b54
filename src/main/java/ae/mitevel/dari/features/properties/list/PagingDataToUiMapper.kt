/*
 * Converts each paged property entity to its list UI model, reading the language and service type
 * from the view model; PagingData.map applies this to each item as pages are collected, not all at
 * once.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import androidx.paging.PagingData
import androidx.paging.map

/**
 * Maps the repository's paged stream of [PropertyEntity] to [Property] UI models.
 */
internal class PagingDataToUiMapper(
    private val model: PropertiesListViewModel
) : (PagingData<PropertyEntity>) -> PagingData<Property> {
    override fun invoke(pagingData: PagingData<PropertyEntity>): PagingData<Property> =
        pagingData.map { entity -> entity.toPropertyUiModel(model) }
}

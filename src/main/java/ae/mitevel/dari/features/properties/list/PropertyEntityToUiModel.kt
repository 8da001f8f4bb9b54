package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.services.ServiceType

/** Maps a [PropertyEntity] to the [Property] UI model used by the property list. */
internal fun PropertyEntity.toPropertyUiModel(model: PropertiesListViewModel): Property =
    toUIModel(
        !model.resourcesLoader.isAr(),
        model.serviceType == ServiceType.LEASE_REGISTRATION && isLeased == true
    )

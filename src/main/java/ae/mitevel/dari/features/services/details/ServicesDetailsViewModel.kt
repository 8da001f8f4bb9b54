/*
 * Keeps the Service for the details screen to read. resourcesLoader is a constructor parameter
 * only, not a property.
 */
package ae.mitevel.dari.features.services.details

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader

import androidx.lifecycle.ViewModel

class ServicesDetailsViewModel(
    val service: Service,
    resourcesLoader: ResourcesLoader
) : ViewModel()

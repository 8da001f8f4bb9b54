/*
 * Dagger module carrying the DRCFragment that the view model factories use.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.di

import ae.mitevel.dari.features.application.drc.registerDisputeFlow.DRCFragment
import dagger.Module

@Module
class DRCModule(val fragment: DRCFragment)

/*
 * Dagger module carrying the AddClaimDemandFragment whose arguments and view model store the
 * factories use.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.di

import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandFragment
import dagger.Module

@Module
class AddClaimDemandModule(val fragment: AddClaimDemandFragment)

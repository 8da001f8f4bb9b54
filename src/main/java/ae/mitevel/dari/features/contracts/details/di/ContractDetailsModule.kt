/*
 * Holds the fragment whose ViewModel store, context and navigation arguments the ViewModel factory
 * reads.
 */
package ae.mitevel.dari.features.contracts.details.di

import ae.mitevel.dari.features.contracts.details.FragmentContractDetails
import dagger.Module

@Module
class ContractDetailsModule(val fragment: FragmentContractDetails)

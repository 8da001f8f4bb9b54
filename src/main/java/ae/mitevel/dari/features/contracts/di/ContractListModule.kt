/*
 * Dagger module that holds the fragment its view models are scoped to.
 */
package ae.mitevel.dari.features.contracts.di

import ae.mitevel.dari.features.contracts.FragmentContracts
import dagger.Module

@Module
class ContractListModule(@JvmField val fragment: FragmentContracts)

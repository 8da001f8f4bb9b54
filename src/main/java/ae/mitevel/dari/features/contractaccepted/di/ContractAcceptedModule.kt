/*
 * Module that holds the fragment instance so that provisions can scope objects to it.
 */
package ae.mitevel.dari.features.contractaccepted.di

import ae.mitevel.dari.features.contractaccepted.FragmentContractAccepted

import dagger.Module

@Module
class ContractAcceptedModule(
    val fragment: FragmentContractAccepted
) {
}

package ae.mitevel.dari.features.payment.status.di

import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus

import dagger.Module

/**
 * Carries the fragment so the view model factory can read its navigation arguments and context.
 */
@Module
class ContractApprovalStatusModule(val fragment: FragmentContractApprovalStatus)

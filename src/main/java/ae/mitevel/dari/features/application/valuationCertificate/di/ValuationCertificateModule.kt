/*
 * Carries the fragment into the graph for providers that need its arguments and state.
 */
package ae.mitevel.dari.features.application.valuationCertificate.di

import ae.mitevel.dari.features.application.valuationCertificate.ValuationCertificateFragment

import dagger.Module

@Module
class ValuationCertificateModule(val fragment: ValuationCertificateFragment)

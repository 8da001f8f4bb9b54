/*
 * Module that holds the fragment so this feature's provisions can reach its arguments and context.
 */
package ae.mitevel.dari.features.issuecertificate.di

import ae.mitevel.dari.features.issuecertificate.FragmentIssueCertificate

import dagger.Module

@Module
class IssueCertificateModule(val fragment: FragmentIssueCertificate) {

}

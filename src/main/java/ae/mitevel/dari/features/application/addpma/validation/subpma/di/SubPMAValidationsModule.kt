/*
 * Dagger module carrying the fragment instance; it declares no provider methods.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma.di

import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsFragment

import dagger.Module

@Module
class SubPMAValidationsModule(val fragment: SubPMAValidationsFragment) {

}

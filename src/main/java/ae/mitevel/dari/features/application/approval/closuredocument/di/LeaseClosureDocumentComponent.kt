package ae.mitevel.dari.features.application.approval.closuredocument.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.closuredocument.FragmentLeaseClosureDocument

import dagger.Component

/**
 * Lists only LeaseClosureDocumentModule, so the view model and everything it needs come through
 * that module.
 */
@FeatureScope
@Component(modules = [LeaseClosureDocumentModule::class])
interface LeaseClosureDocumentComponent {
    fun inject(fragment: FragmentLeaseClosureDocument)

}

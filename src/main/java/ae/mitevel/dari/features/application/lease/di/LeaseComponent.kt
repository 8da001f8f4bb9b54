package ae.mitevel.dari.features.application.lease.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.lease.LeaseFragment

import dagger.Component

/**
 * With no modules listed, only constructor-injected and scoped bindings are available here.
 */
@Component
@FeatureScope
internal interface LeaseComponent {
    /**
     * Fills LeaseFragment's injected fields.
     */
    fun inject(fragment: LeaseFragment)
}

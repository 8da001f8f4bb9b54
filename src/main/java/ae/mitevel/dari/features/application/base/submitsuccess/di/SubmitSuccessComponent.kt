package ae.mitevel.dari.features.application.base.submitsuccess.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment

import dagger.Component

@FeatureScope
@Component(dependencies = [])
interface SubmitSuccessComponent {
    /**
     * Fills the fragment's injected members within the feature scope.
     */
    fun inject(fragment: SubmitSuccessFragment)
}

/*
 * Dagger component for the permit success screen that injects FragmentPermitSuccess using
 * PermitSuccessModule plus bindings exposed by the core and analytics components.
 */
package ae.mitevel.dari.features.payment.permitsuccess.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.permitsuccess.FragmentPermitSuccess

import dagger.Component

@Component(
    modules = [PermitSuccessModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
@FeatureScope
interface PermitSuccessComponent  {

    fun inject(fragment: FragmentPermitSuccess)
}

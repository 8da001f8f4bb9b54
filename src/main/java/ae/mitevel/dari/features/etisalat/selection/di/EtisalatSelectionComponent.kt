package ae.mitevel.dari.features.etisalat.selection.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionFragment
import dagger.Component

@FeatureScope
@Component()
interface EtisalatSelectionComponent {
    fun inject(fragment: EtisalatSelectionFragment)
}

/*
 * Dependency-injection entry point that fills a WhoIsApplyingFragment's dependencies.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying.di

import ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingFragment

interface WhoIsApplyingComponent {
    fun inject(fragment: WhoIsApplyingFragment)
}

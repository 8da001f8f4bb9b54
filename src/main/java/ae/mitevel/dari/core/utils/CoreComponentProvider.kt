/*
 * Implementers hand out the CoreComponent instance to callers that ask for it.
 */
package ae.mitevel.dari.core.utils

import ae.mitevel.dari.core.di.CoreComponent

interface CoreComponentProvider {

    fun provideCoreComponent(): CoreComponent
}

/*
 * Merges the application fetch result with the POA types fetch result through the Result `and`
 * operator.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object InitDataRequestCombiner :
    (Result<*>, Result<*>) -> Result<*> by { applicationFetch: Result<*>, poaTypesFetch: Result<*> ->
        applicationFetch and poaTypesFetch
    }

/*
 * Returns the payload of a create-application response; a null result throws NullPointerException
 * instead of yielding null.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

class CreateApplicationResultExtractor {
    suspend operator fun invoke(applicationCreated: RemoteResponse<CreateApplicationResponse>) =
        applicationCreated.result!!
}

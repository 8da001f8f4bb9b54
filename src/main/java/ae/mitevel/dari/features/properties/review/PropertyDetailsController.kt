/*
 * Data source for the property review screen, which fetches property details and downloads
 * documents, each reporting progress and outcome as LiveData of Result.
 */
package ae.mitevel.dari.features.properties.review

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import androidx.lifecycle.LiveData
import java.io.File

interface PropertyDetailsController {

    fun getPropertyDetails(
        propertyId: Long, propertySystemType: PropertySystemType
    ): LiveData<Result<PropertyDetailsResponse>>

    /**
     * Returns an untyped pair at once, with no LiveData or Result around it.
     */
    fun getApplicationFields(): Pair<*, *>

    fun downLoadDocument(
        documentId: Long,
        outputPath: String,
        documentName: String
    ): LiveData<Result<File>>

}

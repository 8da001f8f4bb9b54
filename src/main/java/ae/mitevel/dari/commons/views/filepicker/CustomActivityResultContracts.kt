/*
 * Opens the system content picker for one file limited to the caller's MIME types, and returns the
 * picked Uri or null.
 */
package ae.mitevel.dari.commons.views.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

class CustomActivityResultContracts {
    class GetContentMultipleMIMETypes : ActivityResultContract<Array<String>, Uri?>() {
        override fun createIntent(context: Context, input: Array<String>) =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                // The base type is left broad so that EXTRA_MIME_TYPES does the narrowing.
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, input)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

            }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}

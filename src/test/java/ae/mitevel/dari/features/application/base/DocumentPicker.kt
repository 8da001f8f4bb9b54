package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.activity.AppHarness
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/**
 * The device's document picker: answers the picker the app opened (ACTION_GET_CONTENT through an
 * activity-result launcher) with a small PDF the user picks, readable through the content resolver
 * by its display name and content, as a picked document is.
 */
object DocumentPicker {

    private const val AUTHORITY = "ae.mitevel.dari.test.picked"

    /** Names a picked document (OpenableColumns.DISPLAY_NAME: the last path segment). */
    class Names : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Waits for the app to open the picker and picks the document [name] in it. */
    fun pick(activity: Activity, name: String = "document.pdf") {
        val uri = Uri.parse("content://$AUTHORITY/$name")
        Robolectric.setupContentProvider(Names::class.java, AUTHORITY)
        // Robolectric's resolver would refuse the provider's file to this app: the stream is handed over directly.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream("%PDF-1.4\n%%EOF\n".toByteArray()) }
        lateinit var picker: Intent
        AppHarness.waitUntil {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == Intent.ACTION_GET_CONTENT }?.also { picker = it.intent } != null
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }
}

/*
 * Copies a local file into the device's public Downloads collection and reports the outcome with
 * toasts. moveFileToDownloadFolder picks the route by API level: on Android 10 and up it starts
 * the copy right away in the fragment's lifecycle scope, and below that it first requests write
 * storage permission through PermissionsDispatcher. That request's rationale dialog can send the
 * user to the app's settings screen through a launcher built by registerPermissionRequest. Like
 * any registerForActivityResult call, that launcher has to be registered before the fragment is
 * started. The copy itself runs on the IO dispatcher, and the success toast is shown afterwards,
 * back on the caller's dispatcher.
 */
package ae.mitevel.dari.commons.ui.utils

import ae.mitevel.dari.R
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ae.mitevel.dari.commons.ui.extensions.showToast
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.ktx.constructPermissionsRequest

object Downloader {

    @JvmStatic
    fun moveFileToDownloadFolder(
        fragment: Fragment, launcher: ActivityResultLauncher<Intent>?, documentName: String, documentPath: String,
        documentMIMEType: String, successMessage: String?
    ) {
        // From Android 10 on, MediaStore needs no storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the
            // fragment is destroyed before the copy finishes.
            fragment.lifecycleScope.launch {
                copyToDownloadFolder(successMessage, fragment, documentName, documentMIMEType, documentPath)
            }
        } else {
            // The copy runs only in requiresPermission, once the permission is granted, while
            // denial and never-ask-again both end with the same toast.
            fragment.constructPermissionsRequest(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = {
                    val context = fragment.requireContext()
                    AlertDialog.Builder(context)
                        .setTitle(R.string.storage_permission_title)
                        .setMessage(R.string.storage_permission_message)
                        .setPositiveButton(R.string.go_to_settings) { dialog, _ ->
                            run {
                                dialog.dismiss()
                                // The "package" scheme URI names this app, so settings opens its
                                // own details page, where the user can grant storage access.
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                                intent.data = uri
                                // With a null launcher the dialog simply closes and nothing is
                                // opened.
                                launcher?.launch(intent)
                            }
                        }
                        .setNegativeButton(R.string.permission_cancel) { _, _ -> run { } }
                        .setCancelable(false)
                        .show()
                },
                onPermissionDenied = { showToast(R.string.storage_permission_denied, fragment.requireContext()) },
                onNeverAskAgain = { showToast(R.string.storage_permission_denied, fragment.requireContext()) },
                requiresPermission = {
                    fragment.lifecycleScope.launch {
                        copyToDownloadFolder(successMessage, fragment, documentName, documentMIMEType, documentPath)
                    }
                }
            ).launch()
        }
    }

    @JvmStatic
    fun registerPermissionRequest(function: (() -> Unit)?, fragment: Fragment): ActivityResultLauncher<Intent> {
        // The callback ignores the result code and data, so it runs whenever the settings screen
        // returns, whatever the user did there.
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { function?.invoke() }
    }

    private suspend fun copyToDownloadFolder(
        successMessage: String?,
        f: Fragment,
        documentName: String,
        documentMIMEType: String,
        documentPath: String,
    ) {
        // Set inside the IO block and read after it returns, so the success toast appears only
        // once the copy has completed without an IOException.
        var copied = false
        withContext(Dispatchers.IO) {
            val contentResolver = f.requireContext().contentResolver
            // On API 29 and up a new row is inserted into MediaStore Downloads, while older levels
            // build a file URI in the public Downloads directory, which is why the write
            // permission is requested on that path.
            val uri = if (Build.VERSION.SDK_INT >= 29) {
                val contentValues = ContentValues().apply {
                    put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        documentName
                    )
                    put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        documentMIMEType
                    )
                    put(
                        MediaStore.MediaColumns.SIZE,
                        File(documentPath).length()
                    )
                }
                contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            } else {
                val downloadsDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                Uri.fromFile(File(downloadsDir, documentName))
            }
            // When insert returns null, nothing is written, copied stays false and no toast of any
            // kind is shown.
            if (uri != null) {
                try {
                    val outputStream = contentResolver.openOutputStream(uri)
                    // Bytes move in 4096-byte chunks, so a 10,000-byte file takes reads of 4096,
                    // 4096 and 1808 before -1 ends the loop, and use closes both streams even when
                    // a read or write throws.
                    outputStream.use { output ->
                        val buffer = ByteArray(4096)
                        val input = BufferedInputStream(FileInputStream(documentPath))
                        input.use {
                            while (true) {
                                val byteCount = input.read(buffer)
                                if (byteCount == -1) break
                                output?.write(buffer, 0, byteCount)
                            }
                            output?.flush()
                        }
                    }
                    copied = true
                } catch (e: IOException) {
                    // Uses the nullable context, so the failure toast is skipped if the fragment
                    // has been detached by then.
                    f.context?.let {
                        showToast(R.string.download_failed,
                            it
                        )
                    }
                }
            }
        }
        if (copied) {
            // A null successMessage makes a successful copy silent.
            successMessage?.let {
                Toast.makeText(f.requireContext(), successMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Shows a dialog explaining why a permission is needed, offering either to open this app's details
 * page in system settings or to dismiss.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.features.application.base.R

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import permissions.dispatcher.PermissionRequest

internal class PermissionRationaleHandler(private val receiver: CreateApplicationStepFragment) :
    (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        AlertDialog.Builder(receiver.requireContext()).run {
            setTitle(R.string.permission_rationale_title)
            setMessage(R.string.permission_rationale_message)
            // Sends the user to the app's system settings to grant the permission
            setPositiveButton(R.string.allow) { _, _ ->
                receiver.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", receiver.requireContext().packageName, null),
                    ),
                )
            }
            // Deny only closes the dialog and starts nothing else.
            setNegativeButton(R.string.deny) { dialog, _ ->
                dialog.dismiss()
            }
            // Not cancelable, so back or an outside tap cannot close it; the user must pick one of
            // the two buttons.
            setCancelable(false)
        }.create().show()
    }
}

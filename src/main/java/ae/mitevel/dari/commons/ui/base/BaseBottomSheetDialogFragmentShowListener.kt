/*
 * Show listener that configures a bottom sheet once its dialog is on screen, when the
 * design_bottom_sheet view can be found. Id 0 calls expandFullScreen, which also stretches the
 * sheet to full height. Any other id only expands it and sets the same behavior flags.
 * BaseBottomSheetDialogFragment passes 1.
 */
package ae.mitevel.dari.commons.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.view.View

import com.google.android.material.R.id
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BaseBottomSheetDialogFragmentShowListener(private val dialog:Dialog,private val fragment: BaseBottomSheetDialogFragment<*,*>,private val classId:Int) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when(classId){
            0->{
                BaseBottomSheetDialogFragment.expandFullScreen(fragment,dialog)
            }
            else -> {
                // A missing sheet view leaves the dialog unchanged.
                dialog.findViewById<View>(id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isHideable = true
                        isDraggable = true
                    }
                }
            }
        }

    }
}

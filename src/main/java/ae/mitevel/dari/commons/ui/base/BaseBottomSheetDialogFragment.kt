/*
 * Base class for bottom sheet dialogs built on a data-binding layout. The lifecycle runs
 * dependency injection in onAttach, inflation in onCreateView and data binding in onViewCreated,
 * so subclasses can set viewModel before any binding uses it. The sheet is opened expanded, skips
 * the collapsed state, and can be hidden and dragged.
 */
package ae.mitevel.dari.commons.ui.base

import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding, M : ViewModel>(@LayoutRes val layoutId: Int) :
    BottomSheetDialogFragment() {

    lateinit var viewBinding: B
    lateinit var viewModel: M

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before onCreateView, so a subclass's injected viewModel already exists when
        // the layout is bound.
        onInitDependencyInjection()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: BottomSheetDialog(requireContext(), theme){
            /**
             * Back press dismisses the sheet directly rather than passing through the default
             * dialog handling.
             */
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false,null)
        // Bindings then follow the view's lifecycle, not the fragment's.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        dialog?.let {
            // If the dialog is already visible, the sheet is configured now. Otherwise
            // configuration waits for the show listener; id 1 picks its branch that expands
            // without resizing.
            if(it.isShowing){
                it.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isHideable = true
                        isDraggable = true
                    }
                }
            }else{
                it.setOnShowListener(BaseBottomSheetDialogFragmentShowListener(it, this,1))
            }
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitDataBinding()

        // Only SwitchUserDialog can be cancelled. Every other subclass ignores outside taps.
        dialog?.setCancelable(this is SwitchUserDialog)

    }

    fun show(
        manager: FragmentManager,
    ) = run { if (!manager.isStateSaved) show(manager, tag) }

    abstract fun onInitDependencyInjection()
    abstract fun onInitDataBinding()

    companion object {
        // Expands the sheet and stretches it to the full dialog height
        @JvmStatic
        fun expandFullScreen(fragment: BaseBottomSheetDialogFragment<*, *>, dialog: Dialog) {
            // With no sheet view there is nothing to resize or expand.
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
            val layoutParams = sheet.layoutParams
            // MATCH_PARENT makes the sheet fill the dialog's full height, not just wrap its
            // content.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = layoutParams
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = true
                isDraggable = true
            }
        }
    }

}

/*
 * Custom layout that inflates a history field layout and toggles one flag, which drives both the
 * fields container's visibility and the collapse button's rotation.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.HistoryFieldBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class HistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var isCollapsed = false

    val binding = HistoryFieldBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The flag starts false, so the first call sets it true, shows fieldsLL and turns collapseBtn
     * to 180 degrees; the next call restores both.
     */
    fun collapseExpand() {
        isCollapsed = !isCollapsed
        binding.fieldsLL.setVisible(isCollapsed)
        binding.collapseBtn.rotation = if(isCollapsed) 180f else 0f
    }
}

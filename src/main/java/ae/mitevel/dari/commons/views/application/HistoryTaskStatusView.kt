/*
 * Inflates the task status field layout into this ConstraintLayout and exposes the binding, so
 * callers fill in its views; no behavior is added here.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.databinding.TaskStatusFieldBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class HistoryTaskStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = TaskStatusFieldBinding.inflate(LayoutInflater.from(context), this)
}

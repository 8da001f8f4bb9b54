package ae.mitevel.dari.features.directory.projects.details.widget

import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.ProjectBreakdownRowBinding

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class BreakdownSection @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val binding: ProjectBreakdownRowBinding

  init {
    // Inflates into this view, so the children looked up below belong to it.
    inflate(context, R.layout.project_breakdown_row, this)
    // Required child views are checked in layout order; the first missing one fails the binding
    ViewBindings.findChildViewById<Guideline>(this, 2131362560)
      ?: throw missingView(2131362560)
    val list = ViewBindings.findChildViewById<RecyclerView>(this, 2131362563)
      ?: throw missingView(2131362563)
    ViewBindings.findChildViewById<TextView>(this, 2131362564)
      ?: throw missingView(2131362564)
    val icon = ViewBindings.findChildViewById<ImageView>(this, 2131362565)
      ?: throw missingView(2131362565)
    val label = ViewBindings.findChildViewById<TextView>(this, 2131362566)
      ?: throw missingView(2131362566)
    ViewBindings.findChildViewById<TextView>(this, 2131362568)
      ?: throw missingView(2131362568)
    ViewBindings.findChildViewById<Guideline>(this, 2131364562)
      ?: throw missingView(2131364562)
    // The binding keeps only the list, icon and label; the other checked children stay reachable
    // only through the view tree.
    binding = ProjectBreakdownRowBinding(this, list, icon, label)
  }

  private fun missingView(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

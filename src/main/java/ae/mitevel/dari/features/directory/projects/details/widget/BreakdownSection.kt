/*
 * Custom ConstraintLayout for a breakdown row. It inflates the row layout into itself and confirms
 * that seven child views exist. It keeps only the RecyclerView, type icon and type label in
 * ProjectBreakdownRowBinding. Construction throws a NullPointerException naming the first absent
 * view, so a layout edit that drops any checked ID breaks this widget as soon as it is created.
 */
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
    inflate(context, R.layout.project_breakdown_row, this)
    // Required child views are checked in layout order; the first missing one fails the binding
    ViewBindings.findChildViewById<Guideline>(this, R.id.pins_id_breakdown_row_start_guide)
      ?: throw missingView(R.id.pins_id_breakdown_row_start_guide)
    val list = ViewBindings.findChildViewById<RecyclerView>(this, R.id.breakdownRV)
      ?: throw missingView(R.id.breakdownRV)
    // Like the two guidelines and the other unkept text view, this one is checked for presence
    // only; none of these four can be reached through binding.
    ViewBindings.findChildViewById<TextView>(this, 2131362564)
      ?: throw missingView(2131362564)
    val icon = ViewBindings.findChildViewById<ImageView>(this, R.id.breakdownTypeIV)
      ?: throw missingView(R.id.breakdownTypeIV)
    val label = ViewBindings.findChildViewById<TextView>(this, R.id.breakdownTypeTV)
      ?: throw missingView(R.id.breakdownTypeTV)
    ViewBindings.findChildViewById<TextView>(this, 2131362568)
      ?: throw missingView(2131362568)
    ViewBindings.findChildViewById<Guideline>(this, R.id.pins_id_breakdown_row_end_guide)
      ?: throw missingView(R.id.pins_id_breakdown_row_end_guide)
    // binding is assigned only after every check passes, so a failed check leaves no partly filled
    // binding behind.
    binding = ProjectBreakdownRowBinding(this, list, icon, label)
  }

  /**
   * A resource ID unknown to these resources makes getResourceName throw before this exception is
   * built.
   */
  private fun missingView(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

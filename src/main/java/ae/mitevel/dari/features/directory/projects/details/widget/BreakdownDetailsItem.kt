/*
 * Custom ConstraintLayout that inflates the breakdown item layout into itself and binds it by
 * hand. It confirms four required children, throwing a NullPointerException that names the first
 * absent one. It keeps the count text, icon and usage-type text views in
 * ProjectBreakdownItemBinding, exposed through binding.
 */
package ae.mitevel.dari.features.directory.projects.details.widget

import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.ProjectBreakdownItemBinding

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

class BreakdownDetailsItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val binding: ProjectBreakdownItemBinding

  init {
    // Inflated with this as the attached parent, so the lookups below search this view's own
    // hierarchy.
    inflate(context, R.layout.project_breakdown_item, this)
    // Required child views are checked in layout order; the first missing one fails the binding
    val title = ViewBindings.findChildViewById<TextView>(this, R.id.breakdownCountTV)
      ?: throw missingView(R.id.breakdownCountTV)
    val icon = ViewBindings.findChildViewById<ImageView>(this, R.id.breakdownItemIV)
      ?: throw missingView(R.id.breakdownItemIV)
    val value = ViewBindings.findChildViewById<TextView>(this, R.id.breakdownUsageTypeTV)
      ?: throw missingView(R.id.breakdownUsageTypeTV)
    // This guideline is checked for presence only and is not kept in the binding.
    ViewBindings.findChildViewById<Guideline>(this, 2131363497)
      ?: throw missingView(2131363497)
    binding = ProjectBreakdownItemBinding(this, title, icon, value)
  }

  /**
   * The message uses the resource entry name, and getResourceName throws instead if the ID is
   * unknown to these resources.
   */
  private fun missingView(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

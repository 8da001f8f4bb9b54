/*
 * One listener class serves two kinds of holder, and holder, arg1 and arg2 are cast by the branch
 * that classId picks. With 0, arg1 is an owner field and arg2 a Context. Any other value expects a
 * property card binding and a callback that takes a Property. A classId that does not fit its
 * arguments fails with a ClassCastException when clicked.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.views.databinding.PropertyListPropertyCardBinding
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import android.content.Context
import android.view.View

// Click listener shared by PmaOwnerVH and PropertiesListAdapter.PropertyViewHolder, chosen by classId
class PmaOwnerVHClickListener(val holder: BaseViewHolder<*>, val arg1: Any?, val arg2: Any?, val classId: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    when(classId) {
      0 -> {
        val vh = holder as PmaOwnerVH
        // The state is flipped before redrawing, so the new state is the one shown.
        vh.isCollapsed = !vh.isCollapsed
        vh.showHidDetails(arg1 as PMAFirstPartyField?, vh.isCollapsed, arg2 as Context)
      }
      else -> (arg1 as PropertyListPropertyCardBinding).item?.let { (arg2 as (Property) -> Unit).invoke(it) }
    }
  }
}

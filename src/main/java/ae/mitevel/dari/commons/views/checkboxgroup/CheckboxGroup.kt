/*
 * Inflates a fixed layout, fails fast if a required child is missing, fills the header and
 * optional description from XML attributes and sets the list up as a spaced two-column grid. The
 * nested adapter binds CheckboxData items to CheckBox rows, and each row's holder writes user
 * toggles back into its bound item before passing that item to the adapter's callback.
 */
package ae.mitevel.dari.commons.views.checkboxgroup

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getStringValue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class CheckboxGroup @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

   /**
    * The change listener is attached once per holder while data is swapped on each bind, so the
    * listener acts on whichever item is currently bound and does nothing while data is still null.
    */
   class CheckboxVH(view: View, onCheckedListener: (CheckboxData) -> Unit) : RecyclerView.ViewHolder(view) {
      var data: CheckboxData? = null


      init {
         (itemView as? CheckBox)?.setOnCheckedChangeListener { _, isChecked ->
            data?.run {
               this.isChecked = isChecked
               onCheckedListener.invoke(this)
            }
         }
      }
   }

   class CheckBoxesAdapter(
      private val checkBoxes: List<CheckboxData>,
      private val onCheckedListener: (CheckboxData) -> Unit,
   ) : RecyclerView.Adapter<CheckboxVH>() {
      /**
       * attachToRoot is false because RecyclerView adds the row itself; the row's root must be a
       * CheckBox, or the holder neither binds nor reacts to toggles.
       */
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
         CheckboxVH(LayoutInflater.from(parent.run { context }).inflate(R.layout.item_checkbox, parent, false), onCheckedListener)

      override fun getItemCount(): Int = checkBoxes.size

      override fun onBindViewHolder(holder: CheckboxVH, position: Int) {
         val item = checkBoxes[position]

         (holder.itemView as? CheckBox)?.run {
            // Assigned before isChecked so that a change event fired by setting isChecked updates
            // this item rather than the item previously bound to a recycled holder.
            holder.data = item
            setText(item.title)
            isChecked = item.isChecked
         }
      }
   }

   init {
      LayoutInflater.from(context).inflate(R.layout.layout_checkbox_group, this)

      // Every child of the inflated layout is required
      fun missingView(id: Int) =
         NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

      val rvCheckboxes: RecyclerView = ViewBindings.findChildViewById(this, R.id.rvCheckboxes)
         ?: throw missingView(R.id.rvCheckboxes)
      val lblDescription: TextView = ViewBindings.findChildViewById(this, R.id.lblDescription)
         ?: throw missingView(R.id.lblDescription)
      val lblHeader: TextView = ViewBindings.findChildViewById(this, R.id.lblHeader)
         ?: throw missingView(R.id.lblHeader)
      ViewBindings.findChildViewById<View>(this, R.id.spaceTopHeaderLabel)
         ?: throw missingView(R.id.spaceTopHeaderLabel)
      ViewBindings.findChildViewById<View>(this, R.id.spaceTopDescriptionLabel)
         ?: throw missingView(R.id.spaceTopDescriptionLabel)

      // The attribute array must be recycled after the last read, which is why recycle comes only
      // after both label reads.
      val array = context.obtainStyledAttributes(attrs, R.styleable.CheckboxGroup)

      with(lblHeader) {
         text = array.getStringValue(R.styleable.CheckboxGroup_headerText, context)
      }

      with(lblDescription) {
         // True only when descriptionText is set; it drives the label's visibility and whether its
         // text is read at all.
         val hideDescriptionLabel = array.hasValue(R.styleable.CheckboxGroup_descriptionText)
         setVisible(hideDescriptionLabel)

         if (hideDescriptionLabel) {
            text = array.getStringValue(R.styleable.CheckboxGroup_descriptionText, context)
         }
      }

      array.recycle()

      with(rvCheckboxes) {
         setHasFixedSize(true)
         // Two columns, so for example five items lay out as three rows with a single item in the
         // last row.
         layoutManager = GridLayoutManager(context, 2)
         val spacing = context.resources.getDimensionPixelSize(ae.mitevel.dari.commons.ui.R.dimen.medium)
         setItemDecorationSpacing(spacing, spacing)
      }
   }

   private var onCheckboxCheckedListener: (CheckboxData) -> Unit = {}
}

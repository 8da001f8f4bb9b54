package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.OwnerViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * class is for create owner view
 */

class OwnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: OwnerViewBinding
    var isShowMore: Boolean = true


    var viewItems: List<View>? = null

    var initShowLimit: Int? = null


    /**
     *  click callbacks, called with the owner id
     */
    var onRemoveClickListener: (Long?) -> Unit = {}
    var onEditClickListener: (Long?) -> Unit = {}


    init {
        // Inflates into this layout, so the binding uses this view as its root.
        LayoutInflater.from(context).inflate(R.layout.owner_view, this, true)
        this.binding = OwnerViewBinding.bind(this)
    }
    /**
     * Method to bind owner data
     * @param[ownerOrder] is type string, for displayed owner order from 1 to many
     * @param[ownerName] is type string, for displayed owner name (user name)
     * @param[isOwner] is boolean it used for check if the owner is selected or not and base on the selected value controlled the showing of owner icon in UI
     * @param[showEditButton] showEditButton for hide/show edit icon
     * @param[shoeDeleteButton] shoeDeleteButton for hide/show delete icon
     * @param[ownerId] is type Long, which used for determine which user triggered the edit or delete event.
     * @return Nothing(Unit)
     */
    fun bind(
        ownerOrder: String,
        ownerName: String,
        isOwner: Boolean,
        showEditButton: Boolean,
        shoeDeleteButton: Boolean,
        ownerId: Long?
    ) {
        with(binding) {
            TVOwnerName.text = ownerName
            if (ownerOrder.isNotEmpty()) {
                TVOwnerOrder.text = ownerOrder
            } else {
                TVOwnerOrder.setVisible(false)
            }
            // Re-shows the label when a non-empty order follows an empty one on a reused view.
            TVOwnerOrder.setVisible(ownerOrder.isNotEmpty())
            IVOwner.setImageResource(if (isOwner) R.drawable.ic_active else R.drawable.ic_inactive)
            editBtn.setVisible(showEditButton)
            deleteBtn.setVisible(shoeDeleteButton)

            // Callbacks are read at click time, so ones assigned after bind still apply; each bind
            // replaces the listener with the latest ownerId.
            deleteBtn.setOnClickListener {
                onRemoveClickListener(ownerId)
            }

            editBtn.setOnClickListener {
                onEditClickListener(ownerId)
            }


        }
    }

    /**
     * Method to handle view more button click.
     * @param[hideMore] is type boolean to indicate for hide more view or more
     */
    fun showMoreClick(hideMore: Boolean) {
        // No-op while initShowLimit is null; a null viewItems gives an empty range.
        initShowLimit?.apply {
            // Toggles from initShowLimit to the item before the last: with 5 items and limit 2,
            // indices 2 and 3 change, index 4 does not.
            for (i in this until (viewItems?.size ?: 0) - 1) {
                viewItems?.get(i)?.setVisible(!hideMore)
            }
        }
    }

}

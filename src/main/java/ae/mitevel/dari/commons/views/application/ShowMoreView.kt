/*
 * A clickable row that toggles between a show-more and a show-less state, swapping its label and
 * flipping its arrow. It reports each new state to onShowMoreClick.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.ShowMoreViewBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class ShowMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ShowMoreViewBinding

    /**
     * The isShowMore setter reads these on each change, so replacing them affects the label from
     * the next toggle on.
     */
    var showMoreText: String
    var showLessText: String

    /**
     * The initializer writes the backing field without running the setter, so the layout's own
     * text and arrow show until the first assignment. Setting true gives showMoreText and rotation
     * 0; setting false gives showLessText and rotation 180.
     */
    var isShowMore: Boolean = true
        set(isShowMore) {
            field = isShowMore
            binding.TVShowMore.text = if (isShowMore) showMoreText else showLessText
            binding.TVShowMoreArrow.rotation = if (field) 0f else 180f
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.show_more_view, this)
        val view = this

        // Confirms both children exist, with an error naming the missing one, before the generated
        // bind call.
        val TVShowMore: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.TVShowMore)
                ?: throw missingViewError(R.id.TVShowMore)
        val TVShowMoreArrow: AppCompatImageView =
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.TVShowMoreArrow)
                ?: throw missingViewError(R.id.TVShowMoreArrow)
        binding = ae.mitevel.dari.commons.views.databinding.ShowMoreViewBinding.bind(view)
        showMoreText = context.getString(R.string.show_more)
        showLessText = context.getString(R.string.show_less)
        // Flips the state first, so the callback receives the new value: one click from the
        // initial state passes false.
        setOnClickListener {
            isShowMore = !isShowMore
            onShowMoreClick(isShowMore)
        }
    }

    private fun missingViewError(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    var onShowMoreClick: (Boolean) -> Unit = {}
}

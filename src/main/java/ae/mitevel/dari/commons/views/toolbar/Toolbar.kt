package ae.mitevel.dari.commons.views.toolbar

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.ToolbarBinding
import ae.mitevel.dari.commons.ui.extensions.getStringValue
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("CustomViewStyleable")
class Toolbar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * The initializer sets the backing field directly, so this setter never runs before binding is
	 * inflated.
	 */
	var title: String? = null
		set(value) {
			field = value
			binding.TVTitle.text = value
		}

	/**
	 * Passing this as parent attaches the inflated views as this layout's children.
	 */
	val binding
		= ToolbarBinding.inflate(LayoutInflater.from(context), this)

	var onAction1Click: OnClickListener? = null
	var onAction2Click: OnClickListener? = null
	var onBackBtnClick: OnClickListener? = null

	init {
		attrs?.let {
			context.obtainStyledAttributes(it, R.styleable.Toolbar).let { attributes ->

				// Title text, falling back to the plain string at index 37
				binding.TVTitle.text = attributes.getStringValue(28, context)
					?: attributes.getString(37)

				binding.run {
					// Index 2 drives both the back button visibility and its icon
					closeBtnGroup.setVisible(attributes.hasValue(2))
					// Each action is shown when either its drawable or its text attribute is set.
					TVAction1.setVisible(
						attributes.hasValue(12) ||
							attributes.hasValue(13)
					)
					TVAction2.setVisible(
						attributes.hasValue(22) ||
							attributes.hasValue(23)
					)

					TVAction1.text = attributes.getStringValue(13, TVAction1.context)
					attributes.getDrawable(12)?.let { drawable ->
						TVAction1.setCompoundDrawablesRelativeWithIntrinsicBounds(
							drawable,
							null,
							null,
							null
						)
					}

					TVAction2.text = attributes.getStringValue(23, TVAction2.context)
					attributes.getDrawable(22)?.let { drawable ->
						TVAction2.setCompoundDrawablesRelativeWithIntrinsicBounds(
							drawable,
							null,
							null,
							null
						)
					}

					attributes.getDrawable(2)?.let { drawable ->
						closeImg.setImageDrawable(drawable)
					}
				}

				// Recycle only after every read, because the TypedArray cannot be used afterwards.
				attributes.recycle()
			}
		}

		// The listener properties are read at click time, so they can be assigned after
		// construction.
		binding.closeBtn.setOnClickListener {
			onBackBtnClick?.onClick(it)
		}
		binding.TVAction1.setOnClickListener {
			onAction1Click?.onClick(it)
		}
		binding.TVAction2.setOnClickListener {
			onAction2Click?.onClick(it)
		}
	}

	/**
	 * A null drawable hides action 1 but leaves its previous drawable set.
	 */
	fun action1Drawable(drawable: Drawable?) {
		setAction1Visible(drawable != null)
		drawable?.let {
			binding.TVAction1.setCompoundDrawablesRelativeWithIntrinsicBounds(
				it,
				null,
				null,
				null
			)
		}
	}

	fun setAction1Visible(visible: Boolean) {
		binding.TVAction1.setVisible(visible)
	}

}

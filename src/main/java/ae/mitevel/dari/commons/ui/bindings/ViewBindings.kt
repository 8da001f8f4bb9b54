package ae.mitevel.dari.commons.ui.bindings

import ae.mitevel.dari.commons.ui.recyclerview.DividerItemDecorator
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewHorizontalAndBottomSpaceItemDecoration
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewSpaceItemDecoration

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * VISIBLE or GONE.
 */
@BindingAdapter("visible")
infix fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

// the binding adapter's static form, as Java-style callers write it
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.getVisible(): Boolean = visibility == View.VISIBLE

/**
 * GONE frees the view's layout space.
 */
@BindingAdapter("gone")
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space.
 */
@BindingAdapter("invisible")
fun View.setInvisible(gone: Boolean) {
    visibility = if (gone) View.INVISIBLE else View.VISIBLE
}

/**
 * Draws the drawable as a divider under each row, padding below the row and maxHorizontalMargin in
 * from each side.
 */
fun RecyclerView.addDividerDecorator(@DrawableRes drawable: Int, padding: Int = 0, maxHorizontalMargin: Int = 0) {
    addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(context, drawable), 1, padding, maxHorizontalMargin))
}

fun RecyclerView.setItemDecorationSpacing(itemSpacing: Int, borderSpacing: Int = itemSpacing) {
    addItemDecoration(RecyclerViewSpaceItemDecoration(itemSpacing, borderSpacing))
}

fun RecyclerView.setHorizontalItemDecorationSpacing(horizontalSpacing: Int, bottomSpacing: Int = 0) {
    addItemDecoration(RecyclerViewHorizontalAndBottomSpaceItemDecoration(horizontalSpacing, bottomSpacing))
}

/**
 * Tints the compound drawables with the text colour.
 */
fun TextView.textAndDrawableTintColor() {
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(currentTextColor))
}

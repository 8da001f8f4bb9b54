/*
 * Data-binding adapters that hand click listeners from layouts to the custom Toolbar's action-one
 * and back-button properties. A null listener is stored as given.
 */
package ae.mitevel.dari.commons.views.bindings

import ae.mitevel.dari.commons.views.toolbar.Toolbar

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("onAction1Click")
fun Toolbar.setOnAction1ClickListener(onAction1Click: View.OnClickListener?) {
    this.onAction1Click = onAction1Click
}

@BindingAdapter("onBackBtnClick")
fun Toolbar.setOnBackBtnClickListener(onBackBtnClick: View.OnClickListener?) {
    this.onBackBtnClick = onBackBtnClick
}

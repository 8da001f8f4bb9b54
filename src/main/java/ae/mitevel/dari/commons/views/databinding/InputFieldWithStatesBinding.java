/*
 * Gives typed access to the views of the input field with states layout, whose top element is a
 * merge. inflate adds the layout's views straight into a container supplied by the caller. bind
 * then looks up each required view under that container by id and fails on the first one missing.
 * The constructor only stores references, so bind is the step that makes every @NonNull field hold
 * a real view.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class InputFieldWithStatesBinding implements ViewBinding {

    /**
     * The container passed to inflate or bind; with the merge layout this is the caller's parent,
     * not a view taken from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final Group descGroup;

    @NonNull
    public final AppCompatTextView descTV;

    @NonNull
    public final EditText edit;

    @NonNull
    public final ButtonWithLoadingAnimation fetchButton;

    @NonNull
    public final View fetchDivider;

    @NonNull
    public final LinearLayout fieldsLL;

    @NonNull
    public final TextView inlineErrorTV;

    @NonNull
    public final TextView inlineSuccessTV;

    @NonNull
    public final AppCompatImageView showPasswordIV;

    @NonNull
    public final ImageView stateIconIV;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final Group unitGroup;

    @NonNull
    public final TextView unitTV;

    /**
     * Performs no checks of its own, so any caller other than bind must pass views that really
     * come from the same inflated layout.
     */
    public InputFieldWithStatesBinding(@NonNull View rootView, @NonNull MaterialCardView card,
        @NonNull Group descGroup, @NonNull AppCompatTextView descTV, @NonNull EditText edit,
        @NonNull ButtonWithLoadingAnimation fetchButton, @NonNull View fetchDivider,
        @NonNull LinearLayout fieldsLL, @NonNull TextView inlineErrorTV,
        @NonNull TextView inlineSuccessTV, @NonNull AppCompatImageView showPasswordIV,
        @NonNull ImageView stateIconIV, @NonNull TextView titleTV, @NonNull Group unitGroup,
        @NonNull TextView unitTV) {
        this.rootView = rootView;
        this.card = card;
        this.descGroup = descGroup;
        this.descTV = descTV;
        this.edit = edit;
        this.fetchButton = fetchButton;
        this.fetchDivider = fetchDivider;
        this.fieldsLL = fieldsLL;
        this.inlineErrorTV = inlineErrorTV;
        this.inlineSuccessTV = inlineSuccessTV;
        this.showPasswordIV = showPasswordIV;
        this.stateIconIV = stateIconIV;
        this.titleTV = titleTV;
        this.unitGroup = unitGroup;
        this.unitTV = unitTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the container itself, since the merge layout has no root view of its own.
        return rootView;
    }

  /**
   * The layout is a merge: its views go straight into parent, which then acts as the root.
   */
  @NonNull
  public static InputFieldWithStatesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaching here is not optional, because Android inflates a merge layout only into an
    // existing parent with attachToRoot set.
    inflater.inflate(R.layout.input_field_with_states, parent);
    // The lookups in bind run over the whole parent, including any children it held before this
    // inflation.
    return bind(parent);
  }

  @NonNull
  public static InputFieldWithStatesBinding bind(@NonNull View rootView) {
    // Each lookup has its own check, so when several views are absent the message names the first
    // one in this order; for example, lacking only descTV and unitTV gives the message for descTV.
    MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
    if (card == null) {
      throw new NullPointerException("Missing required view with ID: card");
    }
    Group descGroup = ViewBindings.findChildViewById(rootView, R.id.descGroup);
    if (descGroup == null) {
      throw new NullPointerException("Missing required view with ID: descGroup");
    }
    AppCompatTextView descTV = ViewBindings.findChildViewById(rootView, R.id.descTV);
    if (descTV == null) {
      throw new NullPointerException("Missing required view with ID: descTV");
    }
    EditText edit = ViewBindings.findChildViewById(rootView, R.id.edit);
    if (edit == null) {
      throw new NullPointerException("Missing required view with ID: edit");
    }
    ButtonWithLoadingAnimation fetchButton = ViewBindings.findChildViewById(rootView, R.id.fetchButton);
    if (fetchButton == null) {
      throw new NullPointerException("Missing required view with ID: fetchButton");
    }
    View fetchDivider = ViewBindings.findChildViewById(rootView, R.id.fetchDivider);
    if (fetchDivider == null) {
      throw new NullPointerException("Missing required view with ID: fetchDivider");
    }
    LinearLayout fieldsLL = ViewBindings.findChildViewById(rootView, R.id.fieldsLL);
    if (fieldsLL == null) {
      throw new NullPointerException("Missing required view with ID: fieldsLL");
    }
    TextView inlineErrorTV = ViewBindings.findChildViewById(rootView, R.id.inlineErrorTV);
    if (inlineErrorTV == null) {
      throw new NullPointerException("Missing required view with ID: inlineErrorTV");
    }
    TextView inlineSuccessTV = ViewBindings.findChildViewById(rootView, R.id.inlineSuccessTV);
    if (inlineSuccessTV == null) {
      throw new NullPointerException("Missing required view with ID: inlineSuccessTV");
    }
    AppCompatImageView showPasswordIV = ViewBindings.findChildViewById(rootView, R.id.showPasswordIV);
    if (showPasswordIV == null) {
      throw new NullPointerException("Missing required view with ID: showPasswordIV");
    }
    ImageView stateIconIV = ViewBindings.findChildViewById(rootView, R.id.stateIconIV);
    if (stateIconIV == null) {
      throw new NullPointerException("Missing required view with ID: stateIconIV");
    }
    TextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
    if (titleTV == null) {
      throw new NullPointerException("Missing required view with ID: titleTV");
    }
    Group unitGroup = ViewBindings.findChildViewById(rootView, R.id.unitGroup);
    if (unitGroup == null) {
      throw new NullPointerException("Missing required view with ID: unitGroup");
    }
    TextView unitTV = ViewBindings.findChildViewById(rootView, R.id.unitTV);
    if (unitTV == null) {
      throw new NullPointerException("Missing required view with ID: unitTV");
    }
    // Reached only when all fourteen lookups have found a view.
    return new InputFieldWithStatesBinding(rootView, card, descGroup, descTV, edit, fetchButton, fetchDivider, fieldsLL, inlineErrorTV, inlineSuccessTV, showPasswordIV, stateIconIV, titleTV, unitGroup, unitTV);
  }
}

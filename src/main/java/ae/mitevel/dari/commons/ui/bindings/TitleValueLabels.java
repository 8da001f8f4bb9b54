// The title setter of the company details' binding classes (profile, resubmission): it sets a
// TitleValueTextView's title from a string resource, as FragmentCheckTradeLicenseBindingImpl does inline.
package ae.mitevel.dari.commons.ui.bindings;

import ae.mitevel.dari.commons.views.application.TitleValueTextView;

public final class TitleValueLabels {

    private TitleValueLabels() {
    }

    public static void setTitle(TitleValueTextView view, int titleRes) {
        view.setTitle(view.getResources().getString(titleRes));
    }
}

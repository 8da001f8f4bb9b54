/*
 * Maps this module's data binding layouts to their generated binding classes for the androidx data
 * binding library. getLayoutId turns a layout tag into a resource id through InnerLayoutIdLookup,
 * getDataBinder turns a resource id into a case number through INTERNAL_LAYOUT_ID_LOOKUP and
 * builds the binding only if the view's tag matches that case, and convertBrIdToString names
 * binding variable ids through InnerBrLookup. The three tables are static, filled once when each
 * class is initialized, and no method here changes them. collectDependencies supplies five further
 * mappers, created anew on each call.
 */
package ae.mitevel.dari.commons.ui;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.databinding.BrokerCardBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.ContractButtonBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.DownloadViewUnitDialogBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.EtisalatDialogBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.HistoryFieldBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.ItemRadioButtonBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.PaymentCardAddBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.PropertyDetailsItemBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.PropertyListPropertyCardBuildingBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.PropertyListPropertyCardLandBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.PropertyListPropertyCardUnitBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.PropertyServiceItemBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.PropertyValidationRowItemBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.RowHomeDirectoryBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.RowHomeNewsBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.RowHomeProjectBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.RowHomeServiceGuestBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.RowHomeServiceLoggedInBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.RowSearchItemBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.SingleChoiceBottomSheetBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.SingleChoiceBottomSheetPopupWindowBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.TooltipPopupBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.TooltipPopupWindowBindingImpl;
import ae.mitevel.dari.commons.ui.databinding.WidgetApplicationOwnerSelectionItemBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree. InnerLayoutIdLookup turns a tag into a resource id,
 * INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local number from 1 to 24, and the switch in
 * getDataBinder accepts only the tag that belongs to that number. For example,
 * "layout/broker_card_0" gives R.layout.broker_card, that gives 1, and case 1 accepts
 * "layout/broker_card_0". A new layout has to be added in all three places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id, valued by case number. SparseIntArray.get returns 0 for a
     * missing key, which is why case numbers start at 1 and getDataBinder tests for a value above
     * 0. The capacity of 24 matches the number of cases, while the static block puts only 10
     * entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Layouts whose callers use the commons.views.databinding copies are left to that
        // module's mapper, so only the layouts bound through commons.ui copies are listed.
        // Each resource id maps to a case number in getDataBinder. The values 1 to 24 must stay
        // unique, or two layouts would share one case and one of them would fail its tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_field, 5);
        // item_radio_button: RadioGroupView inflates the commons.ui copy (case 6)
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_button, 6);
        // The keys are fields of the imported ae.mitevel.dari.R, not of this package's R class,
        // whose layout class declares no fields. A second put for the same resource id would
        // replace the earlier case number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_card_add, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_details_item, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_service_item, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_news, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_service_guest, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_item, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_choice_bottom_sheet, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_popup_window, 23);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: for R.layout.row_home_news, get returns 15 and case 15 runs. For
        // R.layout.broker_card, which is not put in the table, get returns the default 0, the
        // whole block is skipped and the method returns null without reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is read only for listed layouts; a null tag throws a RuntimeException here
            // before any case is chosen, even though the layout is known.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only cases 5, 6, 7, 8, 12, 15, 17, 19, 20 and 23 can be selected by the current
            // table; no resource id maps to the other case numbers. Every case either returns a
            // binding or throws, so no case falls through to the next.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the string literal, so a tag of another type, such as an
                    // Integer, is simply unequal and leads to the IllegalArgumentException instead
                    // of a ClassCastException. The match is exact, including the _0 suffix.
                    if ("layout/broker_card_0".equals(tag)) {
                        return new BrokerCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for broker_card is invalid. Received: ", tag));
                case 2:
                    if ("layout/contract_button_0".equals(tag)) {
                        return new ContractButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for contract_button is invalid. Received: ", tag));
                case 3:
                    if ("layout/download_view_unit_dialog_0".equals(tag)) {
                        return new DownloadViewUnitDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for download_view_unit_dialog is invalid. Received: ", tag));
                case 4:
                    if ("layout/etisalat_dialog_0".equals(tag)) {
                        return new EtisalatDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for etisalat_dialog is invalid. Received: ", tag));
                case 5:
                    if ("layout/history_field_0".equals(tag)) {
                        // The layout's one user, HistoryView, inflates the commons.views binding.
                        return new ae.mitevel.dari.commons.views.databinding.HistoryFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for history_field is invalid. Received: ", tag));
                case 6:
                    if ("layout/item_radio_button_0".equals(tag)) {
                        return new ItemRadioButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for item_radio_button is invalid. Received: ", tag));
                case 7:
                    if ("layout/payment_card_add_0".equals(tag)) {
                        return new PaymentCardAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for payment_card_add is invalid. Received: ", tag));
                case 8:
                    if ("layout/property_details_item_0".equals(tag)) {
                        return new PropertyDetailsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for property_details_item is invalid. Received: ", tag));
                case 9:
                    if ("layout/property_list_property_card_building_0".equals(tag)) {
                        return new PropertyListPropertyCardBuildingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for property_list_property_card_building is invalid. Received: ", tag));
                case 10:
                    if ("layout/property_list_property_card_land_0".equals(tag)) {
                        return new PropertyListPropertyCardLandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for property_list_property_card_land is invalid. Received: ", tag));
                case 11:
                    if ("layout/property_list_property_card_unit_0".equals(tag)) {
                        return new PropertyListPropertyCardUnitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for property_list_property_card_unit is invalid. Received: ", tag));
                case 12:
                    if ("layout/property_service_item_0".equals(tag)) {
                        return new PropertyServiceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for property_service_item is invalid. Received: ", tag));
                case 13:
                    if ("layout/property_validation_row_item_0".equals(tag)) {
                        return new PropertyValidationRowItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for property_validation_row_item is invalid. Received: ", tag));
                case 14:
                    if ("layout/row_home_directory_0".equals(tag)) {
                        return new RowHomeDirectoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for row_home_directory is invalid. Received: ", tag));
                case 15:
                    if ("layout/row_home_news_0".equals(tag)) {
                        return new RowHomeNewsBindingImpl(component, view);
                    }
                    // Example: a view tagged layout/row_home_news_0 gets a RowHomeNewsBindingImpl,
                    // while a view tagged layout/row_home_news_1 throws with the message The tag
                    // for row_home_news is invalid. Received: layout/row_home_news_1.
                    throw new IllegalArgumentException(invalidTagMessage("The tag for row_home_news is invalid. Received: ", tag));
                case 16:
                    if ("layout/row_home_project_0".equals(tag)) {
                        return new RowHomeProjectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for row_home_project is invalid. Received: ", tag));
                case 17:
                    if ("layout/row_home_service_guest_0".equals(tag)) {
                        return new RowHomeServiceGuestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for row_home_service_guest is invalid. Received: ", tag));
                case 18:
                    if ("layout/row_home_service_logged_in_0".equals(tag)) {
                        return new RowHomeServiceLoggedInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for row_home_service_logged_in is invalid. Received: ", tag));
                case 19:
                    if ("layout/row_search_item_0".equals(tag)) {
                        return new RowSearchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for row_search_item is invalid. Received: ", tag));
                case 20:
                    if ("layout/single_choice_bottom_sheet_0".equals(tag)) {
                        return new SingleChoiceBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for single_choice_bottom_sheet is invalid. Received: ", tag));
                case 21:
                    if ("layout/single_choice_bottom_sheet_popup_window_0".equals(tag)) {
                        return new SingleChoiceBottomSheetPopupWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for single_choice_bottom_sheet_popup_window is invalid. Received: ", tag));
                case 22:
                    if ("layout/tooltip_popup_0".equals(tag)) {
                        return new TooltipPopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for tooltip_popup is invalid. Received: ", tag));
                case 23:
                    if ("layout/tooltip_popup_window_0".equals(tag)) {
                        return new TooltipPopupWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for tooltip_popup_window is invalid. Received: ", tag));
                case 24:
                    if ("layout/widget_application_owner_selection_item_0".equals(tag)) {
                        return new WidgetApplicationOwnerSelectionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(invalidTagMessage("The tag for widget_application_owner_selection_item is invalid. Received: ", tag));
            }
        }
        // Reached when the table has no entry for layoutId; it would also be reached for a
        // positive case number without a matching case, since the switch has no default branch.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Tested before views[0] is read, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a listed layout only the first view's tag is checked, and only for null.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path of this overload that does not throw returns null, so no binding is built
        // from a view array here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag yields null from the map and thus 0. The map holds all 24 tags, so for
        // example layout/tooltip_popup_0 returns R.layout.tooltip_popup, yet getDataBinder returns
        // null for that id because INTERNAL_LAYOUT_ID_LOOKUP has no entry for it.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id without an entry: 2 gives property, 3 gives
        // propertySystemType, and 4 or any negative id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list and new mapper instances are built on every call, so each caller gets its own
        // list; the capacity 5 matches the five entries added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
        // The navigation mapper's own collectDependencies lists the core and baseAdapters mappers
        // again, so those two types are reachable both directly from here and through it.
        result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.localization.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // Appends the received tag to the error message.
    private static String invalidTagMessage(String message, Object tag) {
        // Concatenation calls toString on the tag, so a non-String tag shows its own text; tag is
        // not null here because getDataBinder throws earlier for a null tag.
        return message + tag;
    }

    /**
     * Holds the binding variable names that convertBrIdToString returns, indexed by id; the keys
     * run densely from 0 to 3, matching the capacity of 4.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(4);

        static {
            // Id 0 is named _all, the same single entry the navigation mapper holds.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "property");
            sKeys.put(3, "propertySystemType");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Keyed by the exact tag string, valued by resource id from ae.mitevel.dari.R. It holds
         * all 24 layouts, more than the 10 resource ids that INTERNAL_LAYOUT_ID_LOOKUP maps to a
         * case.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(24);

        static {
            // Each tag has the form layout/<name>_0 and must be spelled exactly as in the matching
            // case of getDataBinder, since both sides compare whole strings; Integer.valueOf boxes
            // the id for the map.
            sKeys.put("layout/broker_card_0", Integer.valueOf(R.layout.broker_card));
            sKeys.put("layout/contract_button_0", Integer.valueOf(R.layout.contract_button));
            sKeys.put("layout/download_view_unit_dialog_0", Integer.valueOf(R.layout.download_view_unit_dialog));
            sKeys.put("layout/etisalat_dialog_0", Integer.valueOf(R.layout.etisalat_dialog));
            sKeys.put("layout/history_field_0", Integer.valueOf(R.layout.history_field));
            sKeys.put("layout/item_radio_button_0", Integer.valueOf(R.layout.item_radio_button));
            sKeys.put("layout/payment_card_add_0", Integer.valueOf(R.layout.payment_card_add));
            sKeys.put("layout/property_details_item_0", Integer.valueOf(R.layout.property_details_item));
            sKeys.put("layout/property_list_property_card_building_0", Integer.valueOf(R.layout.property_list_property_card_building));
            sKeys.put("layout/property_list_property_card_land_0", Integer.valueOf(R.layout.property_list_property_card_land));
            sKeys.put("layout/property_list_property_card_unit_0", Integer.valueOf(R.layout.property_list_property_card_unit));
            sKeys.put("layout/property_service_item_0", Integer.valueOf(R.layout.property_service_item));
            sKeys.put("layout/property_validation_row_item_0", Integer.valueOf(R.layout.property_validation_row_item));
            sKeys.put("layout/row_home_directory_0", Integer.valueOf(R.layout.row_home_directory));
            sKeys.put("layout/row_home_news_0", Integer.valueOf(R.layout.row_home_news));
            sKeys.put("layout/row_home_project_0", Integer.valueOf(R.layout.row_home_project));
            sKeys.put("layout/row_home_service_guest_0", Integer.valueOf(R.layout.row_home_service_guest));
            sKeys.put("layout/row_home_service_logged_in_0", Integer.valueOf(R.layout.row_home_service_logged_in));
            sKeys.put("layout/row_search_item_0", Integer.valueOf(R.layout.row_search_item));
            sKeys.put("layout/single_choice_bottom_sheet_0", Integer.valueOf(R.layout.single_choice_bottom_sheet));
            sKeys.put("layout/single_choice_bottom_sheet_popup_window_0", Integer.valueOf(R.layout.single_choice_bottom_sheet_popup_window));
            sKeys.put("layout/tooltip_popup_0", Integer.valueOf(R.layout.tooltip_popup));
            sKeys.put("layout/tooltip_popup_window_0", Integer.valueOf(R.layout.tooltip_popup_window));
            sKeys.put("layout/widget_application_owner_selection_item_0", Integer.valueOf(R.layout.widget_application_owner_selection_item));
        }
    }
}

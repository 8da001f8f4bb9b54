/*
 * Reports the employee-details screen view by building a property map from an EmployeeItem and
 * passing it to the inherited pushScreen. The four injected dependencies are only forwarded to
 * AnalyticsParent.
 */
package ae.mitevel.dari.commons.analytic.manager.employee

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.core.remote.response.employee.EmployeeItem
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class EmployeeAnalyticsImp @Inject constructor(
    cleverTap: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(cleverTap, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    EmployeeAnalytics {

    override fun employeeDetailsScreenView(item: EmployeeItem) {
        pushScreen(
            "screen_empolyee_details_view",
            hashMapOf<String, Any?>().apply {
                // Each field is added only when non-null, so an absent field is left out as a key
                // rather than stored as null. If every field is null, the map is empty, not null.
                item.userId?.let { put("empId", it) }
                // Only the English name is sent, under the key name.
                item.nameEn?.let { put("name", it) }
                item.email?.let { put("email", it) }
                item.phoneNumber?.let { put("mobile", it) }
            }
        )
    }
}

package ae.mitevel.dari.commons.analytic.utils

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.utils.matches
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.smartlook.android.core.api.extension.setSensitive

/** Analytics **/
fun Fragment.getAnalyticComponent(): AnalyticComponent {
    return requireActivity().application.let { application ->
        application as AnalyticComponentProvider
    }.provideAnalyticComponent()
}

/** Smartlook **/
fun TextView.setSensitive(text:String?) {
    setSensitive(view = this, sensitive = text.isNullOrBlank().not().let { notBlank ->
        if (notBlank) {
            text!!
            val application = text.matches("^(\\d{15})|(\\d{3}-\\d{4}-\\d{7}-\\d{1})$")
            val dashboard = text.matches("^(TN-[\\d-]*)|(CN-[\\d-]*)|(B.L. [\\d]{1,3}\\/[\\d]{1,2})|(?:[0-9]{1,3}\\.){3}[0-9]{1,3}$$")
            val nationality = text.matches("^[a-zA-Z]{1,3}\\d{5,7}$")
            application || dashboard || nationality
        }else false
    })
}

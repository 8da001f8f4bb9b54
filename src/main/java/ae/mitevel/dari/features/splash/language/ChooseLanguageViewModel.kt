/*
 * View model for the language choice. On creation it reads the stored lang_selected flag and, if
 * the flag is set, emits the onboarding event at once. chooseLanguage saves the language, sets the
 * flag, and emits either a restart event or an onboarding event for the fragment to act on.
 */
package ae.mitevel.dari.features.splash.language

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChooseLanguageViewModel(
    val keyValueDatabase: KeyValueDatabase,
    val resourcesLoader: ResourcesLoader
) : ViewModel() {

    private val _event = MutableLiveData<ChooseLanguageEvent>()
    val event: MutableLiveData<ChooseLanguageEvent> = _event

    init {
        if(keyValueDatabase.sharedPreferences.getBoolean("lang_selected", false)) {
            _event.value = ChooseLanguageEvent.OpenOnBoardingScreen
        }
    }

    fun chooseLanguage(lang:String){
        val isArabic = resourcesLoader.isAr
        keyValueDatabase.appLanguage = lang
        val editor = keyValueDatabase.sharedPreferences.edit()
        editor.putBoolean("lang_selected", true)
        editor.apply()
        // A restart is needed only when the chosen language differs from the current one
        if((isArabic && lang == "en") || (!isArabic && lang == "ar")) {
            // Example: with the current UI in Arabic, lang "en" restarts. Lang "ar", or any code
            // other than en or ar, goes straight to onboarding.
            _event.value = ChooseLanguageEvent.ChooseLanguageAndRestart(lang)
        }else {
            _event.value = ChooseLanguageEvent.OpenOnBoardingScreen
        }
    }

}

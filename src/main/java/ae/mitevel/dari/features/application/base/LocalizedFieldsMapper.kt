/*
 * Localizes a list of application fields through the view model's resources loader and rebuilds
 * each field with copyField. Each text is looked up with its own value as the key and is also
 * passed as the fallback. Option fields also localize each option's value by that option's key.
 * Upload fields take their title from a lookup of the field key.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OptionsField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import androidx.arch.core.util.Function

/**
 * Mapper that localizes field data for the current locale.
 */
internal class LocalizedFieldsMapper(private val model: CreateApplicationViewModel) : Function<List<ApplicationField>, List<ApplicationField>> {
    /**
     * Returns one rebuilt field per input field, in the same order; an empty list gives an empty
     * list.
     */
    override fun apply(list: List<ApplicationField>): List<ApplicationField>? {
        return list.map { field ->
            with(model.resourcesLoader) {
                // All four texts are resolved up front, even though option fields go on to use
                // only title and hint.
                val title = this.getStringOrDefault(field.title, field.title)
                val description = this.getStringOrDefault(field.description, field.description)
                val hint = this.getStringOrDefault(field.hint, field.hint)
                val errorMsg = this.getStringOrDefault(field.errorMsg, field.errorMsg)
                when (field) {
                    is OptionsField -> {
                        // Each option label is looked up by the option key, with the option's
                        // current value passed as the fallback; every other option property is
                        // copied unchanged.
                        val options = field.options.map { option ->
                            Option(
                                key = option.key,
                                value = this.getStringOrDefault(option.key, option.value),
                                icon = option.icon,
                                infoText = option.infoText,
                                isSelected = option.isSelected,
                                isEnabled = option.isEnabled,
                                selectedId = option.selectedId,
                                warningText = option.warningText
                            )
                        };
                        // This copyField overload takes the options list in place of description
                        // and error message, so those two texts are not passed for option fields.
                        field.copyField(title, hint, options)
                    }

                    is DocumentUploadField, is UploadedDocumentField -> {
                        // Upload fields look up their title by the field key, with the already
                        // localized title passed as the fallback.
                        field.copyField(
                            this.getStringOrDefault(field.key, title), description, hint, errorMsg
                        )
                    }

                    else -> {
                        // Every other field type gets its four localized texts through the generic
                        // copyField overload.
                        field.copyField(title, description, hint, errorMsg)
                    }
                }
            }
        }
    }
}

/*
 * Turns a transaction into labelled display rows for the details screen. Each row is a
 * SuccessMultipleStyledTextField holding a gray label that ends in a newline and a value styled
 * after it, tagged with a field id and the group name mainGroup. Labels and values come from
 * ResourcesLoader, and most lookups fall back to empty text when a string is missing. The rows are
 * collected in one list and placed in the returned map.
 */
package ae.mitevel.dari.features.transactions.details.mapper

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.transaction.Transaction
import ae.mitevel.dari.core.local.entity.transaction.TransactionApplicationType
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.features.transactions.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the rows in a fixed order: category, application number, application type, amount, date,
 * payment method, name. The map key matches the group name passed to every row, so a caller can
 * look rows up by group.
 */
fun Transaction.toUI(resourcesLoader: ResourcesLoader): Pair<List<Any>, Map<String?, List<SuccessMultipleStyledTextField?>>> {
    val map = mutableMapOf<String?, List<SuccessMultipleStyledTextField>>()
    val list = mutableListOf<Any>()

    val mainGroup: MutableList<SuccessMultipleStyledTextField> = mutableListOf()
    // The category value is looked up by using applicationType as a resource name.
    mainGroup.add(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    "${
                        resourcesLoader.getStringOrDefault(
                            R.string.category,
                            ""
                        )
                    }" + "\n",
                    R.color.text_gray,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
                StyledTextField(
                    "${resourcesLoader.getStringByResourceNameOrNull(applicationType)}",
                    R.color.main_text,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
            ), "categoryField","mainGroup"
        )
    )

    // Shows applicationId as stored, with no formatting.
    mainGroup.add(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    "${resourcesLoader.getStringOrDefault(R.string.applicationNumber, "")}" + "\n",
                    R.color.text_gray,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
                StyledTextField(
                    this.applicationId,
                    R.color.main_text,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                )
            ), "appIDField","mainGroup"
        )
    )

    // The raw applicationType string is passed as its own default, so an unknown type is shown as
    // given.
    mainGroup.add(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    "${
                        resourcesLoader.getStringOrDefault(
                            R.string.application_type,
                            ""
                        )
                    }" + "\n",
                    R.color.text_gray,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
                StyledTextField(
                    "${resourcesLoader.getStringOrDefault(applicationType, applicationType)}",
                    R.color.main_text,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                )
            ), "appTypeField","mainGroup"
        )
    )

    // Picks the amount's prefix text and color from the transaction type: a wallet top-up gets the
    // wallet_top_up text in green, and every other type gets the total_amount text in red.
    val descriptionColor: Pair<String, Int> = when (TransactionApplicationType.getTransactionType(applicationType)) {
        TransactionApplicationType.WALLET_TOPUP -> {
            Pair(
                resourcesLoader.getStringOrDefault(
                    R.string.wallet_top_up,
                    ""
                ), R.color.color_green
            )
        }
        else -> {
            Pair(resourcesLoader.getStringOrDefault(R.string.total_amount, ""),  R.color.red)
        }
    }

    // The value fills currency_with_format with the prefix, the AED text and the absolute amount,
    // so direction shows only through the prefix and color. For example, a totalAmount of -150.0
    // on a type other than top-up is formatted from 150.0 in red. A null result from getString
    // becomes empty text.
    mainGroup.add(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    "${
                        resourcesLoader.getStringOrDefault(
                            R.string.amount,
                            ""
                        )
                    }" + "\n",
                    R.color.text_gray,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
                StyledTextField(
                    resourcesLoader.getString(
                        R.string.currency_with_format,
                        descriptionColor.first,
                        resourcesLoader.getStringOrDefault(R.string.aed, ""),
                        kotlin.math.abs(totalAmount).formatCurrency()
                    ) ?: "",
                    descriptionColor.second,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                )
            ), "amountField","mainGroup"
        )
    )

    // Twelve-hour time with an AM/PM marker, then day, short month name and year; Locale.US keeps
    // English month names and markers whatever the device locale is.
    val formatter = SimpleDateFormat("hh:mm a, dd MMM yyyy", Locale.US)

    // A null trxCompletionDate leaves the value empty rather than skipping the row.
    mainGroup.add(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    "${resourcesLoader.getStringOrDefault(R.string.date, "")}" + "\n",
                    R.color.text_gray,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
                StyledTextField(
                    "${trxCompletionDate?.let { formatter.format(it) } ?: ""}",
                    R.color.main_text,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                )
            ), "dateField","mainGroup"
        )
    )

    // paymentMode is mapped through PaymentMethod; wallet and card get their own text, and any
    // other result shows the additional_amount_subtitle text.
    mainGroup.add(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    "${
                        resourcesLoader.getStringOrDefault(
                            R.string.payment_method,
                            ""
                        )
                    }" + "\n",
                    R.color.text_gray,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
                StyledTextField(
                    when (PaymentMethod.getPaymentMethod(paymentMode)) {
                        PaymentMethod.WALLET -> resourcesLoader.getStringOrDefault(
                            R.string.text_payment_wallet,
                            ""
                        )
                        PaymentMethod.CARD -> resourcesLoader.getStringOrDefault(
                            R.string.text_payment_card,
                            ""
                        )
                        else -> resourcesLoader.getStringOrDefault(
                            R.string.additional_amount_subtitle,
                            ""
                        )
                    },
                    R.color.main_text,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
            ), "paymentMethodField","mainGroup"
        )
    )

    // The value puts the English name and the Arabic name on separate lines.
    mainGroup.add(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    "${resourcesLoader.getStringOrDefault(R.string.name, "")}" + "\n",
                    R.color.text_gray,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
                StyledTextField(
                    "$paidForNameEn" + "\n" + paidForNameAr,
                    R.color.main_text,
                    R.dimen.small_font,
                    TextStyle.REGULAR,
                ),
            ), "nameField","mainGroup"
        )
    )
    // Every row goes under the one key mainGroup, while the list in the returned pair stays empty.
    map.put("mainGroup", mainGroup)
    return Pair(list, map)
}

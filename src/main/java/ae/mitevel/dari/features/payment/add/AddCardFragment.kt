/*
 * Lets the user enter a card number, expiry date and CVV, checks each field when its input
 * finishes, and enables the add button only while all three pass. Typing a number detects its card
 * type and stores it in the view model's card type data. The observer of that data then sets the
 * number mask and the CVV length and hint, and the CVV checks compare against that same stored
 * type. The screen pops itself off the back stack on a Dismiss event or when the view state
 * becomes AddSuccess.
 */
package ae.mitevel.dari.features.payment.add

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.CardType
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.add.di.AddCardModule
import ae.mitevel.dari.features.payment.add.di.DaggerAddCardComponent
import ae.mitevel.dari.features.payment.databinding.FragmentAddCardBinding

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

class AddCardFragment :
    BaseFragment<FragmentAddCardBinding, AddCardViewModel>(R.layout.fragment_add_card) {

    override fun onInitDependencyInjection() {
        DaggerAddCardComponent.builder().run {
            // Both the module and the core component must be set before build(). Inside run, a bare
            // coreComponent is the builder's own (still null) field, so the fragment's is named.
            this.addCardModule(AddCardModule(this@AddCardFragment))
            this.coreComponent(this@AddCardFragment.coreComponent)
            build().inject(this@AddCardFragment)
        }
    }

    /**
     * Gives the layout's binding expressions access to the view model.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.event) { event ->
            when (event) {
                // Only Dismiss is handled here; an AddCard event falls through to the empty branch
                // and is ignored.
                AddCardEvent.Dismiss -> popBackStack()
                else -> {}
            }
        }

        // The last mask in the type's list sets both the number mask and its length limit; with an
        // empty list the mask is null and the limit falls back to Int.MAX_VALUE.
        observe(viewModel.cardType) { cardType ->
            viewBinding.cardNumberField.mask = cardType.mask.lastOrNull()
            viewBinding.cardNumberField.setMaxCharLength(cardType.mask.lastOrNull()?.length ?: Int.MAX_VALUE)
            viewBinding.cvvField.setMaxCharLength(cardType.cvvLength)
            // The hint counts up to the CVV length, so a length of 3 shows 123 and a length of 4
            // shows 1234.
            viewBinding.cvvField.setHint(IntRange(1, cardType.cvvLength).joinToString("") { "$it" })
        }

        // Only a successful add closes the screen; failure and loading leave it unchanged.
        observe(viewModel.state) { state ->
            when (state) {
                AddCardViewState.AddFailure -> Unit
                AddCardViewState.AddSuccess -> popBackStack()
                AddCardViewState.Loading -> Unit
            }
        }

        viewBinding.run {
            // No mask or length limit is set for the number here; both come from the card type
            // observer.
            cardNumberField.apply {
                title = getString(R.string.label_card_number)
                setMandatory(true)
                setInputType(InputFieldWithStates.InputType.Number)
                setHint(getString(R.string.hint_card_number))
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                // A valid number clears the error text, while an invalid one shows the error state
                // and its message.
                onFinishInput = {
                    val isValid = this@AddCardFragment.viewModel.isCardNumberValid(text)
                    state = if (isValid) InputFieldWithStates.State.ValidIdle
                    else InputFieldWithStates.State.ErrorIdle
                    error = if (isValid) null
                    else getString(R.string.error_invalid_card_number)
                }
                // Dashes are stripped before detecting the card type. The type is set only when
                // it changes, so the cardType observer does not rerun on every keystroke.
                onTextChange = {
                    val number = it.replace("-", "")
                    val cardType = CardType.getCardTypeByNumber(number)
                    val cardTypeData = this@AddCardFragment.viewModel._cardType
                    if (cardType != cardTypeData.value)
                        cardTypeData.value = cardType
                    this@AddCardFragment.updateCTA()
                }
            }
            expiryField.apply {
                title = getString(R.string.label_expiry_date)
                setMandatory(true)
                setInputType(InputFieldWithStates.InputType.Number)
                setHint(getString(R.string.hint_expiry_date))
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                mask = "##/##"
                // The limit is the mask's length, which is five characters.
                setMaxCharLength(mask?.length)
                // Expiry is checked through a function called on the view model class itself, so
                // no view model instance is used.
                onFinishInput = {
                    val isValid = AddCardViewModel.isExpiryDateValid(text)
                    state = if (isValid) InputFieldWithStates.State.ValidIdle
                    else InputFieldWithStates.State.ErrorIdle
                    error = if (isValid) null
                    else getString(R.string.error_invalid_expiry_date)
                }
                // Like the other two fields, every text change here re-runs the combined button
                // check.
                onTextChange = {
                    this@AddCardFragment.updateCTA()
                }
            }
            // The card type observer can replace the hint set here, and it is the only place the
            // CVV length limit is set.
            cvvField.apply {
                title = getString(R.string.cvv)
                setMandatory(true)
                setInputType(InputFieldWithStates.InputType.Number)
                setHint(getString(R.string.example_cvv))
                setImeAction(EditorInfo.IME_ACTION_DONE)
                // Valid only when a card type is known and the CVV length matches it exactly: with
                // a length of 3, 1234 fails, and with no type any CVV fails.
                onFinishInput = {
                    val cvv = text
                    val cardType = this@AddCardFragment.viewModel._cardType.value
                    val isValid = cardType != null && cvv != null && cvv.length == cardType.cvvLength
                    state = if (isValid) InputFieldWithStates.State.ValidIdle
                    else InputFieldWithStates.State.ErrorIdle
                    error = if (isValid) null
                    else getString(R.string.error_invalid_cvv)
                }
                onTextChange = {
                    this@AddCardFragment.updateCTA()
                }
            }
        }
    }

    // Enables the add button only when card number, expiry date and CVV are all valid
    private fun updateCTA() {
        val number = viewBinding.cardNumberField.text
        val expiry = viewBinding.expiryField.text
        val cvvField = viewBinding.cvvField
        val cvv = cvvField.text
        val cardType = viewModel._cardType.value
        // The CVV part uses the same stored card type as the CVV field, so without a detected type
        // the button stays disabled whatever is typed.
        val isValid =
            viewModel.isCardNumberValid(number) &&
                    AddCardViewModel.isExpiryDateValid(expiry) &&
                    cardType != null &&
                    cvv != null &&
                    cvv.length == cardType.cvvLength
        viewBinding.BtnAddCard.isEnabled = isValid
    }
}

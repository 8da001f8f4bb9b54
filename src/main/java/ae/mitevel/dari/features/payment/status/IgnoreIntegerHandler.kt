package ae.mitevel.dari.features.payment.status

@Suppress("LambdaBodyLayout")
object IgnoreIntegerHandler : (Int?) -> Unit {
    override fun invoke(input: Int?) {
        // The value is not used.
    }
}

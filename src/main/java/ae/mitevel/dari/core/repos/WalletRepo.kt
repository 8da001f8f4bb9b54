package ae.mitevel.dari.core.repos



interface WalletRepo {
    fun getUserWallet(): Any?
    /**
     * The two URLs are passed unchanged to the remote top-up call.
     */
    fun topUpWallet(
        amount: Float,
        successRedirectionUrl: String,
        failureRedirectionUrl: String
    ): Any?
}

/*
 * An identity mapping that returns the contract length text unchanged.
 */
package ae.mitevel.dari.features.application.lease

object ReadableContractLengthIdentity : (String) -> String {
    override fun invoke(p1: String): String {
        return p1
    }
}

/*
 * Navigation holder for this fragment, with no actions defined.
 */
package ae.mitevel.dari.features.market

class FragmentMarketDataDirections private constructor() {
    companion object {
    }
}

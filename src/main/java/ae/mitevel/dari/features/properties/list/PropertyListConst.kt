/*
 * Nests two empty classes, Result and Args, which hold no members.
 */
package ae.mitevel.dari.features.properties.list

class PropertyListConst {

    class Result
    class Args
}

/*
 * Declares an empty AddLawFirm class whose nested Key class holds no state.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog

class AddLawFirm {

    class Key

}

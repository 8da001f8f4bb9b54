package ae.mitevel.dari.features.payment;

/**
 * Wrapper class for accessing resource identifiers.
 * <p>
 * To access identifiers in code, prepend the name of the class containing them.
 * For example, access the 'btn_main' resource with 'R.id.btn_main'.
 * </p>
 */
public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}


    }

    public static final class id {
        private id() {}


    }

    public static final class layout {
        private layout() {}

        public static final int dialog_cancel_application = 0x7f0d0077;
        public static final int dialog_card_selection = 0x7f0d0079;
        public static final int dialog_cvv = 0x7f0d007b;
        public static final int dialog_remove_card = 0x7f0d0081;
        public static final int fragment_ad_pay = 0x7f0d00a2;
        public static final int fragment_add_card = 0x7f0d00a5;
        public static final int fragment_contract_approval_status = 0x7f0d00c0;
        public static final int fragment_exhiption_success = 0x7f0d00d8;
        public static final int fragment_owner_payment = 0x7f0d00eb;
    }

    public static final class navigation {
        private navigation() {}



    }

    public static final class string {
        private string() {}


    }

}

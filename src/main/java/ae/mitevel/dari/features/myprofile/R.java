package ae.mitevel.dari.features.myprofile;

public final class R {

    public static final class navigation {
    }
    public static final class id {
    }
    public static final class layout {

        public static final int dialog_switch_user = 0x7f0d0084;
        public static final int fragment_company_details = 0x7f0d00bc;
        public static final int fragment_edit_profile = 0x7f0d00cf;
        public static final int fragment_my_profile = 0x7f0d00e5;
        public static final int fragment_profile_primary_contact = 0x7f0d00f2;
        public static final int row_app_version = 0x7f0d022a;
        public static final int row_document_item = 0x7f0d022e;
        public static final int row_profile_item = 0x7f0d023b;
        public static final int row_switch_user = 0x7f0d0243;
        public static final int widget_profile_header = 0x7f0d029b;
    }
}

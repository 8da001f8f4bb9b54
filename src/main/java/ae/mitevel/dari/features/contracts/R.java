package ae.mitevel.dari.features.contracts;

public final class R {

    public static final class id {
    }

    public static final class layout {
        public static final int contract_lease_sub_view = 2131558488;
        public static final int contract_mortgage_sub_view = 2131558489;
        public static final int contract_musataha_sub_view = 2131558490;
        public static final int contract_off_plan_sub_view = 2131558491;
        public static final int contract_pma_sub_view = 2131558492;
        public static final int contract_poa_sub_view = 2131558493;
        public static final int contract_row = 2131558494;
        public static final int empty_contracts_search = 2131558540;
        public static final int fragment_contract_details = 2131558593;
        public static final int fragment_contracts = 2131558595;
    }

    public static final class navigation {
    }
}

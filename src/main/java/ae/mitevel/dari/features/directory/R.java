package ae.mitevel.dari.features.directory;

public final class R {
    public static final class id {
    }

    public static final class layout {
        public static final int adapter_profession_item = 0x7f0d0025;

        public static final int adapter_project_item = 0x7f0d0026;

        public static final int fragment_directory = 0x7f0d00c6;

        public static final int fragment_directory_employee_details = 0x7f0d00c7;

        public static final int fragment_directory_profession_employees = 0x7f0d00c8;

        public static final int fragment_directory_professions = 0x7f0d00c9;

        public static final int fragment_directory_project_details = 0x7f0d00ca;

        public static final int fragment_directory_projects = 0x7f0d00cb;

        public static final int fragment_profession_details = 0x7f0d00f1;

        public static final int fragment_project_progress_reports = 0x7f0d00f3;

        public static final int fragment_service_charges_history = 0x7f0d0107;
    }

    public static final class navigation {
    }
}

package ae.mitevel.dari.features.employee.details;

public final class R {
  public static final class id {
  }

  public static final class layout {
    public static final int fragment_employee_details = 2131558612;
  }

  public static final class navigation {
  }
}

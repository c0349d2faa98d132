package app.forms;

/**
 * One row of the drafts, submitted and approval lists (filled by FormRepository.getFormRecords and
 * the list fragments).
 */
public class FormItem {
    public String formType;
    public String formName;
    public String farmerName;
    public String farmerCode;
    public String plotName;
    public String userRole;
    public String comment;
    public String captureDate;
    public int status;
    public int referenceId;
    public String firstName;
    public String phone;
    public String isdCode;
    public boolean selected;
}

package app.forms;

public interface FormActionListener {
    //Handles button clicks of the approve/reject dialog and the confirm dialog.
    void onAction(int buttonId,String input);

    /**
     * ApprovalDialog passes forms_lbl_Reject here; ConfirmDialog passes 0.
     */
    void onNegativeClick(int buttonId);
}

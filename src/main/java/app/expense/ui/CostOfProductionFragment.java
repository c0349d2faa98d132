/*
 * Records one cost-of-production expense against a crop row identified by the "elnoTor_id"
 * argument. onActivityCreated finds the views in rootView, starts a background load of active
 * top-level expense types for groupSpinner, and reads the currency unit that the hint helpers
 * format into their text. The labour, machine and material buttons each open a modal dialog whose
 * spinner is filled by its own load task and whose listeners receive this fragment. The labours,
 * machines and materials lists are what SaveExpenseTask later links to the new expense. Saving
 * checks the date, then the total, and only then runs SaveExpenseTask; onCreateView must run
 * before onActivityCreated, since every view lookup goes through rootView.
 */
package app.expense.ui;

import app.analytics.AnalyticsLogger;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ExpenseLabour;
import com.lanterel.smartfarm.core.entity.models.ExpenseMachine;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LabourMaster;
import com.lanterel.smartfarm.core.entity.models.MachineMaster;
import com.lanterel.smartfarm.core.entity.models.MaterialMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.common.ui.ActivityCallback;
import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.farmer.adapter.ExpenseTypeAdapter;
import app.farmer.adapter.LabourTypeAdapter;
import app.farmer.adapter.MachineTypeAdapter;
import app.farmer.adapter.MaterialTypeAdapter;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.ArrayList;
import java.util.List;

public class CostOfProductionFragment extends Fragment implements View.OnClickListener, ActivityCallback {

    /**
     * Simple class name, for use as a tag.
     */
    public static final String TAG = CostOfProductionFragment.class.getSimpleName();
    /**
     * Host activity, cast to BaseActivity in onActivityCreated; the tasks use it for progress,
     * toasts, the current user and the location, so it must be set before any task runs.
     */
    public BaseActivity activity;
    public Spinner groupSpinner;
    public AdvancedTextView expenseDateView;
    public LinearLayout spinnersLayout;
    public NumericEditText totalCostEdit;
    public AdvancedTextView saveButton;
    /**
     * Currency unit read from the activity helper in onActivityCreated; when it is null the hint
     * helpers fall back to their unitless strings.
     */
    public String unit;
    /**
     * Local _id of the FarmerCrops row, read from the "elnoTor_id" argument; without arguments it
     * stays 0 and the save task's crop lookup uses 0.
     */
    public int elnoTorId;
    /**
     * Selected expense type; SaveExpenseTask takes its getExpenceTypeId(), so if it is still null
     * at save time the task throws inside its try and reports failure.
     */
    public ExpenseTypeMaster expenseType;

    /**
     * Holds only the top-level load started in onActivityCreated, so that cancelLoadTask can stop
     * it in onStop or before a restart.
     */
    public ExpenseTypeLoadTask loadTask;


    public TableRow masterRow;
    public ImageView labourButton;
    public ImageView machineButton;
    public ImageView materialButton;
    public ImageView menuButton;
    /**
     * Static, so the count is shared by every instance of the fragment and keeps growing across
     * them; each sub-level spinner row increments it once to derive its view ids.
     */
    public static int idCounter = 0;
    /**
     * Despite their names, these three params are used for the sub-level row built in
     * ExpenseTypeLoadTask: colon, label and spinner respectively.
     */
    public LinearLayout.LayoutParams labourParams;
    public LinearLayout.LayoutParams machineParams;
    public LinearLayout.LayoutParams materialParams;

    /**
     * Child rows gathered while the dialogs are used; SaveExpenseTask marks each one active and
     * sets its expense id before saving it.
     */
    public List<ExpenseLabour> labours = new ArrayList<>();
    public List<ExpenseMachine> machines = new ArrayList<>();
    public List<ExpenseMaterial> materials = new ArrayList<>();
    public LabourMaster labourMaster = new LabourMaster();
    public MachineMaster machineMaster = new MachineMaster();
    public MaterialMaster materialMaster = new MaterialMaster();
    public Double zeroAmount=0.00;
    /**
     * Inflated layout kept from onCreateView for the lookups in onActivityCreated.
     */
    public View rootView;

    /**
     * Sets the per-unit cost hint and label, used by the material dialog. With a unit,
     * String.format puts it into the with-unit strings; with a null unit the plain strings are
     * used. Either view may be null and is then left untouched.
     */
    public final void setCostHints(NumericEditText editText, AdvancedTextView advancedTextView) {
        if (unit != null) {
            if (editText != null) {
                editText.setHint(String.format(getString(R.string.enter_cost_with_unit), unit));

            }
            if(advancedTextView != null){
                advancedTextView.setText(String.format(getString(R.string.cost_with_unit_col), unit));
            }
        } else {
            if (editText != null) {
                editText.setHint(getString(R.string.enter_cost_with_out_unit));
            }
            if(advancedTextView != null){
                advancedTextView.setText(getString(R.string.event_cost));
            }

        }
    }


    /**
     * Same pattern as setCostHints but with the per-hour strings; the labour and machine dialogs
     * use it for their rate field and its label.
     */
    public final void setCostPerHourHints(NumericEditText editText, AdvancedTextView advancedTextView) {
        if (unit != null) {
            if (editText != null) {
                editText.setHint(String.format(getString(R.string.ent_cost_per_hr_with_unit), unit));
            }
            if(advancedTextView != null){
                advancedTextView.setText(String.format(getString(R.string.cph_col_with_unit), unit));
            }
        } else {
            if (editText != null) {
                editText.setHint(getString(R.string.ent_cost_per_hr_with_out_unit));
            }
            if(advancedTextView != null){
                advancedTextView.setText(getString(R.string.cph_col_with_out_unit));
            }
        }
    }
    /**
     * Same pattern for total-cost text; onActivityCreated passes a null label so only the main
     * field's hint is set, while each dialog sets both its total field and its label.
     */
    public final void setTotalCostHints(NumericEditText editText, AdvancedTextView advancedTextView){
        if (unit != null) {
            if (editText != null) {
                editText.setHint(String.format(getString(R.string.total_cost_with_unit), unit));
            }
            if(advancedTextView != null){
                advancedTextView.setText(String.format(getString(R.string.total_cost_with_unit_col), unit));
            }
        } else {
            if (editText != null) {
                editText.setHint(getString(R.string.total_cost));
            }
            if(advancedTextView != null){
                advancedTextView.setText(getString(R.string.total_cost_col));
            }
        }
    }
    /**
     * cancel(true) asks AsyncTask to interrupt the background thread and makes it call onCancelled
     * instead of onPostExecute; dropping the reference lets the next start create a fresh task,
     * since an AsyncTask can be executed only once. A task that is already cancelled stays
     * referenced.
     */
    public final void cancelLoadTask() {
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


    /**
     * Runs after onCreateView, so rootView is ready; it wires the views, starts the top-level type
     * load and then sets the unit and the main total hint.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a BaseActivity, otherwise this cast throws.
        activity = (BaseActivity) getActivity();
        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_costOfProductionHistory), activity);
        Bundle bundle = getArguments();
        // Without arguments, elnoTorId keeps its current value, which is 0 on a new fragment.
        if(bundle!= null){
            elnoTorId = bundle.getInt("elnoTor_id");
        }
        groupSpinner = (Spinner) rootView.findViewById(R.id.group1);
        menuButton = rootView.findViewById(R.id.menu);
        masterRow = rootView.findViewById(R.id.masterrw);
        expenseDateView = rootView.findViewById(R.id.expensedate);
        spinnersLayout = (LinearLayout) rootView.findViewById(R.id.spinnerslayout);
        saveButton = rootView.findViewById(R.id.save);
        totalCostEdit = (NumericEditText) rootView.findViewById(R.id.totalcost);
        labourButton = rootView.findViewById(R.id.labourbutton);
        machineButton = rootView.findViewById(R.id.machinebutton);
        materialButton= rootView.findViewById(R.id.materialbutton);

        // Cancelling first keeps at most one stored top-level load in flight if this runs again;
        // parent id 0 with topLevel true makes the result fill groupSpinner instead of adding a
        // sub-level row.
        cancelLoadTask();
        loadTask = new ExpenseTypeLoadTask(0, true);
        loadTask.execute();
        groupSpinner.setOnItemSelectedListener(new ExpenseTypeSelectedListener(this));
        menuButton.setOnClickListener(this);
        labourButton.setOnClickListener(this);
        machineButton.setOnClickListener(this);
        materialButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        expenseDateView.setOnClickListener(this);
        FarmerRepositoryImpl farmerRepository = new FarmerRepositoryImpl(activity);
        // Read after the load has started; the load's result handling does not use unit, only the
        // hint helpers do, and the first of those runs on the next line.
        this.unit = activity.getHelper().getCurrencyUnit();
        setTotalCostHints(totalCostEdit,null);

    }

    /**
     * Dispatches on the clicked view's id. The three dialog branches share one shape: build the
     * dialog, look up its views, set hints, start the spinner load, attach listeners, then show
     * it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu:
                // Hiding the master row switches the icon to ic_up and showing it switches to
                // ic_down; the save button is made focusable only on the showing path.
                if(masterRow.getVisibility() == View.VISIBLE) {
                    menuButton.setImageResource(R.drawable.ic_up);
                    masterRow.setVisibility(View.GONE);
                } else {
                    menuButton.setImageResource(R.drawable.ic_down);
                    masterRow.setVisibility(View.VISIBLE);
                    saveButton.setFocusable(true);
                }
                break;

            case R.id.labourbutton:
                try{
                    final Dialog labourDialog=new Dialog(getActivity());
                    labourDialog.setContentView(R.layout.labourlayout);
                    // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, keeping the
                    // input fields in view.
                    labourDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    labourDialog.setTitle(R.string.labour);
                    ImageView additionalBtn = (ImageView)labourDialog.findViewById(R.id.menu);
                    RelativeLayout additionalLauout = labourDialog.findViewById(R.id.additional);
                    additionalBtn.setOnClickListener(new ToggleVisibilityInverseListener(this,additionalLauout,additionalBtn));
                    // Not cancelable, so back presses and outside taps do not dismiss the dialog.
                    labourDialog.setCancelable(false);
                    NumericEditText costPerHour=(NumericEditText)labourDialog.findViewById(R.id.costperhour);
                    NumericEditText totalCostLabour=(NumericEditText)labourDialog.findViewById(R.id.totalcost);
                    setTotalCostHints(totalCostLabour,(AdvancedTextView) labourDialog.findViewById(R.id.totalcostTV));
                    AdvancedEditText numberOfLabours=(AdvancedEditText)labourDialog.findViewById(R.id.nooflabr);
                    AdvancedEditText numberOfHoursPerDay=(AdvancedEditText)labourDialog.findViewById(R.id.hoursperday);
                    AdvancedTextView totalCostTextLabour=(AdvancedTextView)labourDialog.findViewById(R.id.costperhourTV);
                    // The view passed here is the same costperhour field held in costPerHour; its
                    // label is the costperhourTV view even though the variable is named for total
                    // cost.
                    setCostPerHourHints((NumericEditText) labourDialog.findViewById(R.id.costperhour),totalCostTextLabour);
                    AdvancedTextView cancelButtonDialog=(AdvancedTextView)labourDialog.findViewById(R.id.close);
                    Spinner primaryLabourSpinner=(Spinner)labourDialog.findViewById(R.id.labourspinner);

                    // Hours, labour count and cost per hour each get a watcher holding the total
                    // field and the other two inputs, so an edit to any of the three reaches a
                    // watcher that has all three values at hand.
                    numberOfHoursPerDay.addTextChangedListener(new CountFactorTotalWatcher(this,totalCostLabour,numberOfLabours,costPerHour));
                    numberOfLabours.addTextChangedListener(new CountQuantityTotalWatcher(this,totalCostLabour,costPerHour,numberOfHoursPerDay));
                    costPerHour.addTextChangedListener(new CountThreeFieldTotalWatcher(this, totalCostLabour,costPerHour,numberOfLabours,numberOfHoursPerDay));
                    // The selection listener is given the cost-per-hour field, the only dialog
                    // input it receives.
                    primaryLabourSpinner.setOnItemSelectedListener(new LabourSelectedListener(this,costPerHour));

                    AdvancedTextView saveLabour=(AdvancedTextView)labourDialog.findViewById(R.id.save);


                    // The save listener receives the dialog, its own button and all four inputs of
                    // the dialog.
                    saveLabour.setOnClickListener(new LabourSaveListener(this,saveLabour,labourDialog,costPerHour,numberOfHoursPerDay,numberOfLabours,totalCostLabour));

                    // The labour query runs in the background and fills the spinner when it
                    // finishes. The close button is wired and the dialog shown meanwhile.
                    new LabourLoadTask(primaryLabourSpinner).execute();
                    // The adapter is set in LabourLoadTask.onPostExecute, which runs on this main
                    // thread only after this click handler returns, so all wiring here is in place
                    // before the spinner gets its items.
                    cancelButtonDialog.setOnClickListener(new DialogDismissListener(this,labourDialog));

                    // Showing a dialog while the activity is finishing can fail, so in that case
                    // the dialog is built but not shown.
                    if(!getActivity().isFinishing()) {
                        labourDialog.show();

                    }


                }catch(Exception ex){

                }
                break;
            // Mirrors the labour branch, with machine count and hours working in place of labour
            // count and hours per day; the toggle uses ToggleLayoutListener and the spinner is
            // loaded by MachineLoadTask.
            case R.id.machinebutton:
                try{
                    final Dialog machinesDialog=new Dialog(getActivity());
                    machinesDialog.setContentView(R.layout.machinelayout);
                    machinesDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    machinesDialog.setTitle(getString(R.string.machine));
                    machinesDialog.setCancelable(false);
                    ImageView additionalBtnMachine = (ImageView)machinesDialog.findViewById(R.id.menu);
                    RelativeLayout additionalLayoutMachines = machinesDialog.findViewById(R.id.additional);
                    additionalBtnMachine.setOnClickListener(new ToggleLayoutListener(this,additionalLayoutMachines,additionalBtnMachine));

                    Spinner machineTypes=(Spinner)machinesDialog.findViewById(R.id.machinespinner);
                    NumericEditText costPerUnitMachine=(NumericEditText)machinesDialog.findViewById(R.id.costperhour);
                    AdvancedTextView costPerUnitMachineTV=(AdvancedTextView)machinesDialog.findViewById(R.id.costperhourTV);
                    // Loads the machine types in the background, as in the labour branch. The
                    // spinner is filled when the query returns.
                    new MachineLoadTask(machineTypes).execute();
                    // Starting the load before the listeners below does not affect ordering:
                    // onPostExecute runs on the main thread after this handler has finished, so
                    // the selection listener is already attached when the spinner receives its
                    // items.
                    AdvancedTextView saveMachine=(AdvancedTextView)machinesDialog.findViewById(R.id.save);
                    AdvancedEditText numberOfMachines=(AdvancedEditText)machinesDialog.findViewById(R.id.noofMach);
                    AdvancedEditText numberOfHoursWorking=(AdvancedEditText)machinesDialog.findViewById(R.id.hoursperday);
                    NumericEditText totalCostMachines=(NumericEditText)machinesDialog.findViewById(R.id.totalcost);
                    setTotalCostHints(totalCostMachines,(AdvancedTextView) machinesDialog.findViewById(R.id.totalcostTV));
                    setCostPerHourHints(costPerUnitMachine,costPerUnitMachineTV);
                    machineTypes.setOnItemSelectedListener(new MachineSelectionListener(this,costPerUnitMachine));
                    // Same three-watcher arrangement as the labour dialog: hours, machine count
                    // and cost per unit each get a watcher with the total field and the other two
                    // inputs.
                    numberOfHoursWorking.addTextChangedListener(new EditableFactorTotalWatcher(this,totalCostMachines,numberOfMachines,costPerUnitMachine));
                    numberOfMachines.addTextChangedListener(new QuantityRateTotalWatcher(this,totalCostMachines,costPerUnitMachine,numberOfHoursWorking));
                    costPerUnitMachine.addTextChangedListener(new ThreeFieldTotalWatcher(this,totalCostMachines,costPerUnitMachine,numberOfMachines,numberOfHoursWorking));
                    AdvancedTextView cancelButtonMachineDialog=(AdvancedTextView)machinesDialog.findViewById(R.id.close);

                    saveMachine.setOnClickListener(new SaveMachineExpenseListener(this,saveMachine,machinesDialog,costPerUnitMachine,numberOfHoursWorking,numberOfMachines,totalCostMachines));

                    cancelButtonMachineDialog.setOnClickListener(new DismissDialogListener(this,machinesDialog));

                    if(!getActivity().isFinishing()) {
                        machinesDialog.show();

                    }


                }catch(Exception e){

                }
                break;
            // Uses two inputs, quantity and cost per unit, so each gets one watcher with the total
            // and the other input; the rate hint comes from setCostHints rather than the per-hour
            // helper.
            case R.id.materialbutton:
                try{
                    final Dialog materialDialog=new Dialog(getActivity());
                    materialDialog.setContentView(R.layout.materiallayout);
                    materialDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    materialDialog.setTitle(getString(R.string.material));
                    materialDialog.setCancelable(false);
                    ImageView additionalBtnMaterial = (ImageView)materialDialog.findViewById(R.id.menu);
                    RelativeLayout additionalLayoutMaterial = materialDialog.findViewById(R.id.additional);
                    additionalBtnMaterial.setOnClickListener(new ToggleVisibilityListener(this,additionalLayoutMaterial,additionalBtnMaterial));

                    Spinner materialTypes=(Spinner)materialDialog.findViewById(R.id.materialspinner);
                    NumericEditText totalCostMaterial=(NumericEditText)materialDialog.findViewById(R.id.totalcost);
                    setTotalCostHints(totalCostMaterial,(AdvancedTextView)materialDialog.findViewById(R.id.totalcostTV));
                    NumericEditText materialQuantity =(NumericEditText)materialDialog.findViewById(R.id.quanity);
                    NumericEditText costPerUnitMaterial =(NumericEditText)materialDialog.findViewById(R.id.costperhour);
                    AdvancedTextView costPerUnitMaterialTV=(AdvancedTextView)materialDialog.findViewById(R.id.costperhourTV);
                    setCostHints(costPerUnitMaterial,costPerUnitMaterialTV);
                    // Loads the material types in the background, as in the other dialog branches.
                    new MaterialLoadTask(materialTypes).execute();
                    // This listener gets both the cost and the quantity fields, where the labour
                    // and machine listeners get only the rate field.
                    materialTypes.setOnItemSelectedListener(new MaterialSelectedListener(this,costPerUnitMaterial,materialQuantity));
                    materialQuantity.addTextChangedListener(new UnitPriceTotalWatcher(this,totalCostMaterial,materialQuantity, costPerUnitMaterial));
                    costPerUnitMaterial.addTextChangedListener(new UnitPriceTotalWatcherAlt(this,totalCostMaterial,costPerUnitMaterial,materialQuantity));
                    AdvancedTextView saveMaterial=(AdvancedTextView)materialDialog.findViewById(R.id.save);

                    saveMaterial.setOnClickListener(new SaveMaterialExpenseListener(this,saveMaterial,materialDialog,costPerUnitMaterial,materialQuantity,totalCostMaterial));

                    AdvancedTextView cancelButtonMaterialDialog=(AdvancedTextView)materialDialog.findViewById(R.id.close);
                    cancelButtonMaterialDialog.setOnClickListener(new CancelDialogListener(this,materialDialog));

                    if(!getActivity().isFinishing()) {
                        materialDialog.show();

                    }


                }catch(Exception ex){
                }
                break;
            case R.id.expensedate:
                // The save branch later reads the expense date from this view's text.
                DatePickers.bindDatePickerToView(activity, expenseDateView, null);
                break;
            case R.id.save:
                // Checks run in order and the first failure stops the save: a missing date, then a
                // date the server-time comparison rejects, then a null or zero total.
                boolean valid = true;
                // The date counts as missing while the view still shows the expense_date
                // placeholder text or is empty.
                if (expenseDateView.getText().equals(getString(R.string.expense_date)) || expenseDateView.getText().toString().isEmpty()) {
                    valid = false;
                    totalCostEdit.clearFocus();
                    activity.showToast(R.string.expensesdatevalidation);
                } else{
                    // The text becomes start-of-day millis in the app's zone and is compared with
                    // server time; statuses 0 and 1 go on to the cost check, any other status
                    // shows the future-date notification.
                    long millis = DateUtils.startOfDayAppZoneMillis(getActivity(),expenseDateView.getText().toString());
                    int dateStatus=DateUtils.compareWithServerNow(activity.getApp(),millis);
                    if(dateStatus==0||dateStatus==1){
                        // A total read as null or as 0.0 is rejected, with a toast and focus moved
                        // to the field; a total of 250.0 passes to the save.
                        if (totalCostEdit.getDouble() == null || totalCostEdit.getDouble() == 0.0) {
                            valid = false;
                            activity.showToast(R.string.costvalidationcop);
                            totalCostEdit.requestFocus();
                        }
                    }else{
                        valid=false;
                        activity.showFutureDateEntryNotification();
                    }
                }
                if (valid) {
                    // Disabling save stops a second tap from starting another task while this one
                    // runs; SaveExpenseTask.onPostExecute enables it again.
                    saveButton.setEnabled(false);
                    SaveExpenseTask saveTask = new SaveExpenseTask();
                    saveTask.execute();
                } else{
                    // After a failed check the button stays enabled so the user can retry.
                    saveButton.setEnabled(true);
                }

                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.costofproduction, container, false);
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the stored top-level type load when the fragment stops.
        cancelLoadTask();
    }

    /**
     * Loads active expense types under one parent id. With topLevel true the list becomes
     * groupSpinner's adapter; otherwise each run appends a new label, colon and spinner row to
     * spinnersLayout, so every sub-level load adds another row.
     */
    public class ExpenseTypeLoadTask extends AsyncTask<Integer, Void, List<ExpenseTypeMaster>> {
        /**
         * Explicit reference to the enclosing fragment, kept as a field.
         */
        public final CostOfProductionFragment fragment = CostOfProductionFragment.this;

        public int expenseParentTypeId;
        public boolean topLevel;

        public ExpenseTypeLoadTask(int expenseParentTypeId, boolean topLevel) {
            this.expenseParentTypeId = expenseParentTypeId;
            this.topLevel = topLevel;
        }



        /**
         * The params are ignored; the parent id comes from the constructor. If the lookup throws
         * IllegalAccessException, null is returned and onPostExecute treats it as an empty result.
         */
        @Override
        public List<ExpenseTypeMaster> doInBackground(Integer... params) {
            List<ExpenseTypeMaster> areas = null;

            try {
                LocalDataRepository localDataSource = new LocalDataRepository<>(getActivity());

                SelectQuery select = new SelectQuery();
                select.addTable(ExpenseTypeMaster.class);
                // The builder gets two equality conditions, parent id and active flag, so the
                // result holds the active children of expenseParentTypeId.
                QueryBuilder where = new QueryBuilder(select);
                where.equalTo("ExpenseParentTypeId", expenseParentTypeId);
                where.equalTo("Active", true);
                where.and(where, where);


                areas = localDataSource.findAll(ExpenseTypeMaster.class, where);
            } catch (IllegalAccessException e) {

            }

            return areas;
        }

        @Override
        public void onPostExecute(List<ExpenseTypeMaster> expenseTypeMaster) {
            // A null or empty list adds nothing and only closes the activity's progress dialog.
            if (expenseTypeMaster != null && !expenseTypeMaster.isEmpty()) {
                if (topLevel) {
                    ExpenseTypeAdapter expenseTypeAdapter = new ExpenseTypeAdapter(getActivity(), expenseTypeMaster);
                    groupSpinner.setAdapter(expenseTypeAdapter);


                } else{
                    // The sub row's views are built in code, so their ids and layout params are
                    // set by hand below.
                    Spinner expenseSubTypeMaster = new Spinner(getActivity());
                    AdvancedTextView subgroup= new AdvancedTextView(getActivity());
                    AdvancedTextView colon=new AdvancedTextView(getActivity());

                  subgroup.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    colon.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

                    // Ids come from the shared counter: on the first sub row idCounter goes from 0
                    // to 1, so the label and colon get 1 + 100 = 101 and the spinner gets 1; the
                    // next row gives 102, 102 and 2.
                    subgroup.setId(Math.abs(++idCounter+100));
                    subgroup.setText(R.string.selectsubgroup);
                    subgroup.setPadding(15,5,5,0);
                    colon.setId(Math.abs(idCounter+100));
                    colon.setText(R.string.colon);
                    colon.setPadding(10,5,5,0);
                    expenseSubTypeMaster.setId(Math.abs(idCounter));
                    // Layout styling is applied again on every sub row, with the same values each
                    // time.
                    spinnersLayout.setBackgroundResource(R.color.white);
                    spinnersLayout.setGravity(Gravity.CENTER_VERTICAL);
                    spinnersLayout.setPadding(0,0,10,5);
                    // Widths are 0 with weights, so free width is split by weight: label 4, colon
                    // 1 and spinner 4 of 9 shares, which on 900 px of free width gives 400, 100
                    // and 400 px.
                    labourParams =
                            new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                            );
                    machineParams =
                            new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    4.0f
                            );
                    materialParams =
                            new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    4.0f
                            );
                    subgroup.setLayoutParams(machineParams);
                    colon.setLayoutParams(labourParams);
                    expenseSubTypeMaster.setLayoutParams(materialParams);
                    spinnersLayout.addView(subgroup);
                    spinnersLayout.addView(colon);
                    spinnersLayout.addView(expenseSubTypeMaster);
                    ExpenseTypeAdapter expenseTypeAdapter = new ExpenseTypeAdapter(getActivity(), expenseTypeMaster);
                    expenseSubTypeMaster.setAdapter(expenseTypeAdapter);
                    // The new spinner's listener receives this task and the spinner itself.
                    expenseSubTypeMaster.setOnItemSelectedListener(new ExpenseTypeSelectionListener(this,expenseSubTypeMaster));
                }
            }else{
                activity.closeProgress();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Only the top-level load shows progress; sub-level loads run without it.
            if (topLevel) {
                activity.showProgress(getString(R.string.please_wait));
            }
        }
    }

    /**
     * Writes one expense with its transaction, analytics event and child rows on a background
     * thread; the Boolean result selects the toast shown afterwards.
     */
    public class SaveExpenseTask extends AsyncTask<String, String, Boolean> {

        @Override
        public Boolean doInBackground(String... params) {
            // Starts true; any exception anywhere in the try turns it false, so a missing crop,
            // farmer or expense type ends in the failure toast.
            boolean expensesSaved = true;

            try {

                // Declared with the raw LocalDataRepository type, so the crop lookup's result
                // needs the cast to FarmerCrops.
                LocalDataRepository localDataSource = new ContentTransactionStore<>(activity);
                ContentTransactionStore<ElnoTorExpense> elnoTorExpenseStore = new ContentTransactionStore<>(activity);
                ContentTransactionStore<ExpenseLabour> expenseLabourStore = new ContentTransactionStore<>(activity);
                ContentTransactionStore<ExpenseMachine> expenseMachineStore = new ContentTransactionStore<>(activity);
                ContentTransactionStore<ExpenseMaterial> expenseMaterialStore = new ContentTransactionStore<>(activity);

                // If no crop has this _id and the call returns null, the first getter call on it
                // throws and the task reports failure.
                FarmerCrops farmerCrops=(FarmerCrops) localDataSource.findFirstBy(FarmerCrops.class,"_id",elnoTorId);


                //Expense
                ElnoTorExpense elnoTorExpense = new ElnoTorExpense();
                // A new UUID becomes the client id, and synced starts false.
                elnoTorExpense.setClientId(AppUtils.generateUuid());
                elnoTorExpense.setSynced(false);
                // expenseType must be chosen by now, or this call throws.
                elnoTorExpense.setExpenseTypeId(expenseType.getExpenceTypeId());
                // Both pairs of crop ids and farmer ids are copied from the crop row, so the
                // expense carries the same values the crop has.
                elnoTorExpense.setElnoTorId(farmerCrops.getElnoTorId());
                elnoTorExpense.setElnoTor_id(farmerCrops.get_id());
                elnoTorExpense.setFarmer_id(farmerCrops.getFarmer_id());
                elnoTorExpense.setFarmerId(farmerCrops.getFarmerId());
                // Converts the displayed date text, already checked in onClick, into the stored
                // format.
                elnoTorExpense.setExpenseDate(DateUtils.formatDateString(activity,expenseDateView.getText().toString()));
                // The amount is the main total field's value, which onClick required to be
                // non-null and non-zero.
                elnoTorExpense.setAmount(totalCostEdit.getDouble());
                elnoTorExpense.setActive(true);
                // Created and last-modified fields get the same current user and current date at
                // creation.
                elnoTorExpense.setCreatedDate(DateUtils.formatCurrentDate(activity));
                elnoTorExpense.setCreatedBy(activity.getCurrentUser().getUserId());
                elnoTorExpense.setLastModifiedBy(activity.getCurrentUser().getUserId());
                elnoTorExpense.setLastModifiedDate(DateUtils.formatCurrentDate(activity));

                // Saved before get_id() is read below, so the transaction and every child row use
                // the id as it stands after this save.
                elnoTorExpenseStore.save(elnoTorExpense);


                ContentTransactionStore<Farmers> farmerStore = new ContentTransactionStore<>(activity);


                // The farmer is looked up by the crop's Farmer_id and goes only into the
                // transaction.
                Farmers farmers = (Farmers) farmerStore.findFirstBy(Farmers.class, "_id", farmerCrops.getFarmer_id());

                // The transaction names the entity type "ElnoTorExpense" and references the
                // expense's local id, together with the crop, the farmer and the current location.
                TransactionBuilder builder = new TransactionBuilder(activity);
                builder.elnoTor = farmerCrops;
                builder.farmer = farmers;
                builder.transactionName = getString(R.string.cop_tran);
                builder.entityType = "ElnoTorExpense";
                builder.referenceId = elnoTorExpense.get_id();
                builder.location = activity.getCurrentLocation();
                // Called after every builder field is assigned, so the transaction is built from
                // the complete set.
                builder.buildTransaction();


                // Event data: category, label and action name the screen, feature and click; the
                // custom pair carries the crop's ElnoTorId as text, so 42 is sent as "42".
                Bundle bundle = new Bundle();
                bundle.putString("category", getString(R.string.module_costOfProduction));
                bundle.putString("label", getString(R.string.feature_save));
                bundle.putString("action", getString(R.string.action_click));
                bundle.putString("customType", "elnoTorId");
                bundle.putString("customValue", String.valueOf(farmerCrops.getElnoTorId()));
                AnalyticsLogger.logEvent(activity.getApp(), bundle);

                //Labour
                if (labours != null) {
                    // Each labour row is marked active and pointed at the new expense before
                    // saving; machines and materials below follow the same steps, and an empty
                    // list saves nothing.
                    for (ExpenseLabour expenseLabour : labours) {
                        expenseLabour.setActive(true);
                        expenseLabour.setExpence_id(elnoTorExpense.get_id());
                        expenseLabourStore.save(expenseLabour);
                    }
                }

                //Machine
                if (machines != null) {
                    for (ExpenseMachine expenseMachine : machines) {
                        expenseMachine.setExpence_id(elnoTorExpense.get_id());
                        expenseMachine.setActive(true);
                        expenseMachineStore.save(expenseMachine);
                    }
                }

                //Material
                if (materials != null) {
                    for (ExpenseMaterial expenseMaterial : materials) {
                        expenseMaterial.setActive(true);
                        expenseMaterial.setExpence_id(elnoTorExpense.get_id());
                        expenseMaterialStore.save(expenseMaterial);
                    }
                }

            } catch (Exception e) {
                expensesSaved = false;
            }

            return expensesSaved;
        }

        @Override
        public void onPostExecute(Boolean expensesSaved) {
            // After the result toast the form is reset whatever the result: save re-enabled, total
            // cleared, groupSpinner back to position 0, keyboard hidden and the activity told its
            // content changed.
            super.onPostExecute(expensesSaved);

            if (expensesSaved) {
                activity.showToast(R.string.datasaved);
            } else{
                activity.showToast(R.string.notabletosavecop);
            }
            // Closes the progress opened in onPreExecute.
            activity.closeProgress();
            saveButton.setEnabled(true);
            totalCostEdit.setText("");
            groupSpinner.setSelection(0);
            activity.hideSoftKeyboard();
            activity.onContentUpdate();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Progress stays up until onPostExecute closes it.
            activity.showProgress(getString(R.string.please_wait));
        }
    }


    /**
     * Loads the labour types for one dialog's spinner; it is not stored in a field, so onStop does
     * not cancel it.
     */
    public class LabourLoadTask extends AsyncTask<String, Void, List<LabourMaster>> {

        public Spinner labourSpinner;

        public LabourLoadTask(Spinner labourSpinner) {
            this.labourSpinner=labourSpinner;
        }

        @Override
        public List<LabourMaster> doInBackground(String... params) {
            List<LabourMaster> labourTypes = null;

            try {
                LocalDataRepository localDataSource = new LocalDataRepository<>(getActivity());

                SelectQuery select = new SelectQuery();
                select.addTable(LabourMaster.class);
                // Active is compared with 1 here, where the other loads pass true.
                QueryBuilder where = new QueryBuilder(select);
                where.equalTo("Active", 1);



                labourTypes = localDataSource.findAll(LabourMaster.class, where);
            } catch (IllegalAccessException e) {

            }

            return labourTypes;
        }

        @Override
        public void onPostExecute(List<LabourMaster> labourMaster) {
            super.onPostExecute(labourMaster);
            // Progress is closed first, whatever the result; a null or empty list leaves the
            // spinner without an adapter and shows the no-labour-type toast.
            activity.closeProgress();
            if (labourMaster != null && !labourMaster.isEmpty()) {
                LabourTypeAdapter labourTypeAdapter = new LabourTypeAdapter(getActivity(), labourMaster);
                labourSpinner.setAdapter(labourTypeAdapter);
            }else{
                activity.showToast(R.string.nolabourtype);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress(getString(R.string.please_wait));
        }
    }


    /**
     * Same flow as LabourLoadTask for machine types; here any Exception, not only
     * IllegalAccessException, yields null and so the no-machine-type toast.
     */
    public class MachineLoadTask extends AsyncTask<String, Void, List<MachineMaster>> {

        public Spinner machineSpinner;

        public MachineLoadTask(Spinner machineSpinner) {
            this.machineSpinner=machineSpinner;
        }

        @Override
        public List<MachineMaster> doInBackground(String... params) {
            List<MachineMaster> machineList = null;

            try {
                LocalDataRepository localDataSource = new LocalDataRepository<>(getActivity());

                SelectQuery select = new SelectQuery();
                select.addTable(MachineMaster.class);
                QueryBuilder where = new QueryBuilder(select);
                where.equalTo("Active", true);
                machineList = localDataSource.findAll(MachineMaster.class, where);
            } catch (Exception e) {

            }

            return machineList;
        }

        @Override
        public void onPostExecute(List<MachineMaster> machineMasters) {
            super.onPostExecute(machineMasters);
            activity.closeProgress();
            if (machineMasters != null && !machineMasters.isEmpty()) {
                MachineTypeAdapter machineTypeAdapter = new MachineTypeAdapter(getActivity(), machineMasters);
                machineSpinner.setAdapter(machineTypeAdapter);
            }else{
                activity.showToast(R.string.nomachinetype);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress(getString(R.string.please_wait));
        }
    }

    /**
     * Same flow for material types, with the same catch-all handling as MachineLoadTask and the
     * no-material-type toast on a null or empty result.
     */
    public class MaterialLoadTask extends AsyncTask<String, Void, List<MaterialMaster>> {

        public Spinner materialSpinner;

        public MaterialLoadTask(Spinner materialSpinner) {
            this.materialSpinner=materialSpinner;
        }

        @Override
        public List<MaterialMaster> doInBackground(String... params) {
            List<MaterialMaster> materialList = null;


            try {
                LocalDataRepository localDataSource = new LocalDataRepository<>(getActivity());

                SelectQuery select = new SelectQuery();
                select.addTable(MaterialMaster.class);
                QueryBuilder where = new QueryBuilder(select);

                where.equalTo("Active", true);
                materialList = localDataSource.findAll(MaterialMaster.class, where);
            } catch (Exception e) {

            }

            return materialList;
        }

        @Override
        public void onPostExecute(List<MaterialMaster> materialMasters) {
            super.onPostExecute(materialMasters);
            activity.closeProgress();
            if (materialMasters != null && !materialMasters.isEmpty()) {
                MaterialTypeAdapter materialTypeAdapter = new MaterialTypeAdapter(getActivity(), materialMasters);
                materialSpinner.setAdapter(materialTypeAdapter);
            }else{
                activity.showToast(R.string.nomaterialtype);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress(getString(R.string.please_wait));
        }
    }
    /**
     * ActivityCallback hook; it hides the keyboard of the activity passed in, which shadows the
     * activity field.
     */
    @Override
    public void onActivity(BaseActivity activity) {
        activity.hideSoftKeyboard();
    }

}

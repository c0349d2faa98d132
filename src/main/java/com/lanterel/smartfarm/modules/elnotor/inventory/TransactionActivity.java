/*
 * Screen for issuing inventory items to one farmer or taking them back. onCreate needs network
 * access: it reads the farmer by the "farmer_Id" extra and starts a BackgroundTask keyed
 * "PullRemoteUserInventory", and that key is then handled in onPreExecute, doInBackground and
 * onPostExecute. After the pull succeeds, onPostExecute loads local inventory, fills the farmer
 * header and wires the item spinner and save button. The public fields are shared state:
 * applyInventoryItem stores the chosen item and its available and allocated quantities,
 * validateInput stores quantity and type, and SaveUserInventoryTask then uses buildUserInventory,
 * saves through FarmerRepositoryImpl and calls logTransaction.
 */
package com.lanterel.smartfarm.modules.elnotor.inventory;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserInventoryDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.IssuedInventoryVW;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UserInventory;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.analytics.AnalyticsLogger;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.network.ApiClient;
import app.repository.FarmerRepositoryImpl;
import app.repository.InventoryLoader;
import app.repository.InventorySource;
import app.sync.MasterDataSyncer;
import app.task.BackgroundTask;
import app.elnotor.inventory.ui.InventoryItemSelectedListener;
import app.elnotor.inventory.ui.TransactionSyncClickListener;
import app.elnotor.inventory.ui.UserInventoryAdapter;
import app.alertimage.TransactionBuilder;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class TransactionActivity extends BaseActivity {

	public static final String TAG = TransactionActivity.class.getSimpleName();
	/**
	 * Row id from the "farmer_Id" intent extra, which is 0 when the extra is absent. It is used
	 * with getFarmerByRowId, not as the farmer's own id.
	 */
	public int farmerId;
	/**
	 * Null when no row matches, in which case the four header strings below stay null.
	 */
	public Farmers farmer;

	public String farmerName;
	public String farmerCode;
	public String fatherName;
	public String farmerAddress;

	public RadioGroup transactionTypeGroup;
	public RadioButton selectedTransactionRadio;
	/**
	 * Only ever assigned an InventoryLoader, and the static helpers cast it back to that type.
	 */
	public InventorySource dataSource;
	public NumericEditText quantityInput;
	public int itemId;
	public String itemName;
	/**
	 * Stock on hand for the selected item, which caps an issue in validateInput.
	 */
	public double availableQuantity;
	/**
	 * Quantity already issued to this farmer for the selected item, or 0 when none. It caps a
	 * return.
	 */
	public double allocatedQuantity;
	public int inventoryId;
	public String transactionTypeLabel;
	/**
	 * 1 means issue and 2 means return. Any radio label other than the issue string counts as a
	 * return.
	 */
	public int transactionType;
	public double enteredQuantity;
	public AdvancedTextView availableQtyView;
	public AdvancedTextView allocatedQtyView;
	public AdvancedTextView allocatedQtyLabelView;
	public AdvancedTextView saveButton;
	/**
	 * Stays null if loading threw SQLException, and checkInventoryAvailable treats that as zero
	 * rows.
	 */
	public List<UserInventoryDTO> inventoryList;
	public ApiClient connectionHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_inv);
		setToolbar(R.string.issueitems_title);
		connectionHelper = new ApiClient(this);
		AnalyticsLogger.logScreenView(getApp(), getString(R.string.module_transactions), this);

		// The first step pulls inventory from the server, so without a connection the screen
		// closes at once.
		if (connectionHelper.isNetworkAvailable()) {
			farmerId = getIntent().getIntExtra("farmer_Id", 0);
			farmer = getHelper().getFarmerByRowId(farmerId);

			if (farmer != null) {
				farmerName = farmer.getFirstName().trim();
				farmerCode = farmer.getFarmerCode();
				fatherName = farmer.getFatherName();
				farmerAddress = farmer.getAddress1();
			}

			new BackgroundTask("PullRemoteUserInventory", this).execute(new Void[0]);
		} else {
			showToast(R.string.internetNotWorking);
			finish();
		}
	}

	@Override
	public Object doInBackground(String request) {
		// Returns a Boolean: false only when the inventory pull throws, and true for any request
		// key not handled here.
		boolean isSuccess = true;
		switch (request) {
			case "PullRemoteUserInventory":
				try {
					MasterDataSyncer syncer = new MasterDataSyncer(this);
					syncer.pullUserInventory();
				} catch (Exception e) {
					isSuccess = false;
				}
				break;
		}
		return isSuccess;
	}

	@Override
	public void onPostExecute(String request, Object response) {
		super.onPostExecute(request, response);
		closeProgress();
		// A null response does nothing beyond closing the progress dialog.
		if (response != null) {
			Boolean isSuccess = (Boolean) response;
			switch (request) {
				case "PullRemoteUserInventory":
					if (isSuccess) {
						try {
							DatabaseHelper helper = getHelper();
							getCurrentUser();

							InventoryLoader inventoryLoader = new InventoryLoader(this, helper);
							dataSource = inventoryLoader;
							inventoryList = inventoryLoader.loadInventory();
						} catch (SQLException e) {
							checkInventoryAvailable();
						}
						// For a null or empty list this toasts and calls finish, but the rest of
						// this block still runs and wires the views.
						checkInventoryAvailable();
						availableQtyView = findViewById(R.id.availableqty);
						allocatedQtyView = findViewById(R.id.allocatedqty);
						allocatedQtyLabelView = findViewById(R.id.allocatedqtytv);
						saveButton = findViewById(R.id.save);

						TextView namelable = findViewById(R.id.farmer_name);
						TextView idnolabel = findViewById(R.id.farmercode);
						TextView fathernamelabel = findViewById(R.id.fathername);
						TextView farmgeographylabel = findViewById(R.id.farmergeo);

						namelable.setText(initCap(farmerName));
						idnolabel.setText(farmerCode);
						fathernamelabel.setText(fatherName);
						farmgeographylabel.setText(farmerAddress);

						List<UserInventoryDTO> userInventories = inventoryList;
						Spinner invSpinner = findViewById(R.id.itemtype);
						if (invSpinner != null) {
							UserInventoryAdapter adapter = new UserInventoryAdapter(this, userInventories);
							invSpinner.setAdapter(adapter);
							invSpinner.setOnItemSelectedListener(new InventoryItemSelectedListener(this));
						}
						// Saving starts from this listener, after the spinner has been given the
						// loaded list.
						saveButton.setOnClickListener(new TransactionSyncClickListener(this));
					} else {
						// After a failed pull the network is checked again to choose the message:
						// offline or inventory not found. Either way the screen closes.
						ApiClient apiClient = new ApiClient(this);
						if (!apiClient.isNetworkAvailable()) {
							showToast(R.string.internetNotWorking);
						} else {
							showToast(R.string.userinventorynotfound);
						}
						finish();
					}
			}
		}
	}

	@Override
	public void onPreExecute(String request) {
		super.onPreExecute(request);
		switch (request) {
			case "PullRemoteUserInventory":
				// This progress dialog is closed at the start of onPostExecute.
				showProgress(getString(R.string.please_wait));
				break;
		}
	}

	public class SaveUserInventoryTask extends AsyncTask<Void, Void, Boolean> {

		public SaveUserInventoryTask(TransactionSyncClickListener listener) {
		}

		@Override
		public void onPreExecute() {
			showProgress(getString(R.string.savingdata));
		}

		@Override
		public Boolean doInBackground(Void... params) {
			UserInventoryDTO inventoryDTO;
			boolean result = false;
			try {
				UserInventory userInventory = buildUserInventory(TransactionActivity.this);
				inventoryDTO = IUserInventoryDTOToModel.instance.mapToDTO(userInventory);
				// A save is attempted only for a farmer with a non-zero id while online. Otherwise
				// the result stays false and the internet-error toast appears.
				if ((farmer.getFarmerId() != 0) && connectionHelper.isNetworkAvailable()) {
					Bundle bundle = new Bundle();
					bundle.putString("category", getString(R.string.module_transactions));
					bundle.putString("label", getString(R.string.feature_save));
					bundle.putString("action", getString(R.string.action_click));
					bundle.putString("customType", "farmerId");
					bundle.putString("customValue", String.valueOf(farmer.getFarmerId()));
					AnalyticsLogger.logEvent(getApp(), bundle);

					String message = getString(R.string.transaction_saveUserInventory);
					FarmerRepositoryImpl farmerRepositoryImpl = new FarmerRepositoryImpl(TransactionActivity.this);
					inventoryDTO = farmerRepositoryImpl.saveUserInventory(inventoryDTO, message, 0);
					// Success needs a returned DTO with a positive transaction id. For example, id
					// 57 gives true, while a null DTO or an id of 0 gives false.
					if ((inventoryDTO != null) && (inventoryDTO.getTransactionId() != null) && (inventoryDTO.getTransactionId() > 0)) {
						result = true;
						// The transaction log entry is written only after the server has confirmed
						// the save.
						logTransaction(TransactionActivity.this);
					}
				}
			} catch (Exception ex) {
				// A failed save leaves the result false.
				Log.e(TAG, "Saving user inventory failed", ex);
			}
			return result;
		}

		@Override
		public void onPostExecute(Boolean saveStatus) {
			closeProgress();
			if (saveStatus != null) {
				if (saveStatus) {
					showToast(R.string.datasaved);
					// RESULT_OK tells the calling screen that a transaction was saved before this
					// one closes.
					setResult(RESULT_OK);
					finish();
				} else {
					showToast(R.string.addTag_toast_internetError);
				}
			}
		}
	}

	/**
	 * A null list counts as zero rows, so it also shows the no-inventory toast and finishes.
	 */
	public final void checkInventoryAvailable() {
		int totalRows = 0;
		if (inventoryList != null) {
			totalRows = inventoryList.size();
		}
		if (totalRows <= 0) {
			showToast(R.string.thereisnoinventory);
			finish();
		}
	}

	/**
	 * Reads the quantity field and the checked radio button each time it is called, and stores
	 * them on the activity for buildUserInventory. For example, with available 10, an issue of 12
	 * shows the not-enough toast and returns false, and with allocated 3, a return of 5 shows
	 * farmerName, the message and itemName joined together.
	 */
	public static boolean validateInput(TransactionActivity activity) {
		activity.quantityInput = activity.findViewById(R.id.itemquantity);

		activity.transactionTypeGroup = activity.findViewById(R.id.trantype);
		activity.selectedTransactionRadio = activity.findViewById(activity.transactionTypeGroup.getCheckedRadioButtonId());
		activity.transactionTypeLabel = activity.selectedTransactionRadio.getText().toString();

		// A blank field (null) or a zero quantity is rejected before any type check.
		if ((activity.quantityInput.getDouble() == null) || (activity.quantityInput.getDouble() == 0)) {
			activity.showToast(R.string.quantitycannotbeblank);
		}
		else {
			activity.enteredQuantity = activity.quantityInput.getDouble();
			if (activity.transactionTypeLabel.equals(activity.getString(R.string.issue))) {
				activity.transactionType = 1;
			} else {
				activity.transactionType = 2;
			}

			if ((activity.transactionType == 1)
					&& (activity.enteredQuantity > activity.availableQuantity)) {
				activity.showToast(R.string.enoughquantity);
			} else if ((activity.transactionType == 2)
					&& (activity.enteredQuantity > activity.allocatedQuantity)) {
				activity.showToast(activity.farmerName + activity.getString(R.string.was_not_allocated_enough) + activity.itemName);
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the fields set by applyInventoryItem and validateInput, so it must run after both. The
	 * transaction log entry is written by logTransaction once the save succeeds.
	 */
	public static UserInventory buildUserInventory(TransactionActivity activity) throws SQLException, IOException {
		int supplierFarmerId = activity.farmer.getFarmerId();
		InventoryLoader inventoryLoader = (InventoryLoader) activity.dataSource;
		// The supplier row is looked up by the farmer's id; when none exists, the supplier id is
		// left unset.
		Suppliers supplier = (Suppliers) new ContentTransactionStore<>(inventoryLoader.context)
				.findFirstBy(Suppliers.class, "FarmerId", Integer.valueOf(supplierFarmerId));

		UserInventory userInventory = new UserInventory();
		// Each build gets a fresh UUID as its client id.
		userInventory.setClientId(AppUtils.generateUuid());

		Company company = Company.getCompanyDetails(activity);
		userInventory.setCompanyId(company.getCompanyId());

		userInventory.setItemId(activity.itemId);
		userInventory.setItemName(activity.itemName);
		userInventory.setQuantity(activity.enteredQuantity);

		userInventory.setInventoryId(activity.inventoryId);

		if (supplier != null) {
			userInventory.setSupplierId(supplier.getSupplierId());
		}
		if (activity.farmer != null) {
			userInventory.setFarmerId(activity.farmer.getFarmerId());
		}
		// The supplier name field is filled with the farmer's name.
		userInventory.setSupplierName(activity.farmerName);
		userInventory.setTransactionType(activity.transactionType);
		// Both type fields receive the same 1 or 2 code.
		userInventory.setTransactionTypeId(activity.transactionType);

		userInventory.setUserId(activity.getCurrentUser().getUserId());
		return userInventory;
	}

	private static void logTransaction(TransactionActivity activity) throws SQLException, IOException {
		int transactionName = R.string.inventory_issue_tran;
		// The label is matched ignoring case here, and any other label is logged as a return.
		if (!activity.transactionTypeLabel.equalsIgnoreCase(activity.getString(R.string.issue))) {
			transactionName = R.string.inventory_return_tran;
		}
		// log transaction details.
		TransactionBuilder transaction = new TransactionBuilder(activity);
		transaction.farmer = activity.farmer;
		transaction.transactionName = activity.getString(transactionName);
		transaction.entityType = "UserInventory";
		// The log entry is tied to the "UserInventory" entity type with reference id 0 and the
		// current location.
		transaction.referenceId = 0;
		transaction.location = activity.getCurrentLocation();
		transaction.buildTransaction();
	}

	/**
	 * Copies the chosen inventory row into the activity fields and shows its available quantity,
	 * then looks up how much of that item this farmer already holds.
	 */
	public static void applyInventoryItem(TransactionActivity activity, UserInventoryDTO inventoryDTO) {
		activity.itemId = inventoryDTO.getItemId();
		activity.itemName = inventoryDTO.getItemName();
		activity.availableQuantity = inventoryDTO.getQuantity();
		activity.availableQtyView.setText(NumberFormatUtils.formatDouble(activity.availableQuantity, activity.getLocale()));
		activity.inventoryId = inventoryDTO.getInventoryId();
		try {
			IssuedInventoryVW issuedInventoryVW = ((InventoryLoader) activity.dataSource)
					.getIssuedInventory(activity.farmer.getFarmerId(), activity.itemId);
			if (issuedInventoryVW != null) {
				activity.allocatedQuantity = issuedInventoryVW.getQuantity();
				activity.allocatedQtyView.setVisibility(View.VISIBLE);
				activity.allocatedQtyLabelView.setVisibility(View.VISIBLE);
				activity.allocatedQtyView.setText(NumberFormatUtils.formatDouble(activity.allocatedQuantity, activity.getLocale()));
			} else {
				// With no issued row, allocatedQuantity becomes 0 and its views are hidden, so any
				// return fails validation (for example, returning 1 gives 1 > 0, which is
				// rejected).
				activity.allocatedQuantity = 0.0;
				activity.allocatedQtyView.setVisibility(View.GONE);
				activity.allocatedQtyLabelView.setVisibility(View.GONE);
			}
		} catch (SQLException sqlException) {
		}
	}
}

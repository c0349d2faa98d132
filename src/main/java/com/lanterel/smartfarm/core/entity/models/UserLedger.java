/*
 * Holds one ledger record, stored in a table named "UserLedger" and carried as JSON by LoganSquare
 * through the UserLedger mapper. The TC_ constants supply the column names used by the Column
 * annotations, while JSON keys follow the Java field names, so the column "CreditAmount" appears
 * as "creditAmount" in JSON. Most numeric fields are wrappers so that an absent value stays null
 * in both forms; userId and the two amounts are primitives defaulting to zero, and synced defaults
 * to true. Inherited fields and behavior come from TransactionEntity.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * The table name is passed explicitly to the schema annotation instead of being taken from the
 * class name.
 */
@app.db.schema.EntityName(
  name = "UserLedger"
)
@JsonObject(
  fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class UserLedger extends TransactionEntity {

  /**
   * Each constant is reused in a Column annotation below, so changing a value changes the column
   * that field is stored in.
   */
  public final static String TC_FCH_TRANSACTION_NUMBER = "FchTransactionNumber";
  public final static String TC_CLIENT_ID = "ClientId";
  /**
   * "Supplier_Id" and "SupplierId" are two distinct column names mapped to two distinct fields,
   * supplier_id and supplierId.
   */
  public final static String TC_SUPPLIER_LOCAL_ID = "Supplier_Id";
  public final static String TC_SUPPLIER_ID = "SupplierId";
  public final static String TC_INVENTORY_LEDGER_HEAD_ID = "LedgerHeadId";
  public final static String TC_USER_ID = "UserId";
  public final static String TC_USER_LEDGER_SERVER_ID = "UserLedgerId";
  public final static String TC_IS_SYNCED = "Synced";
  public final static String TC_MONEY_TYPE_ID = "MoneyTypeId";
  public final static String TC_COMMENT = "Comment";
  public final static String TC_INVENTORY_CREDIT_AMOUNT = "CreditAmount";
  public final static String TC_INVENTORY_DEBIT_AMOUNT = "DebitAmount";
  public final static String TC_DISBURSEMENT_DETAILS_ID = "DisbursementDetailsId";
  public final static String TC_INVENTORY_LOCATION_ID = "InventoryLocationId";
  public final static String TC_ITEM_ID = "ItemId";
  public final static String TC_QUANTITY = "Quantity";

  /* Fields */
	@Column(name = TC_FCH_TRANSACTION_NUMBER, dataType = "text")
	public String fchTransactionNumber;

	/**
	 * clientId is the only column in this class flagged unique.
	 */
	@Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
	public String clientId;

	@Column(name = TC_SUPPLIER_LOCAL_ID, dataType = "integer")
	public Integer supplier_id;

	@Column(name =  TC_SUPPLIER_ID, dataType = "integer")
	public Integer supplierId;

	@Column(name =  TC_INVENTORY_LEDGER_HEAD_ID, dataType = "integer")
	public Integer ledgerHeadId;

	/**
	 * userId is the only primitive int here, so it reads 0 when never set and is always written to
	 * JSON.
	 */
	@Column(name =  TC_USER_ID, dataType = "integer")
	public int userId;

	@Column(name =  TC_USER_LEDGER_SERVER_ID, dataType = "integer")
	public Integer userLedgerId;

	/**
	 * synced starts as true, so new records, and JSON without a "synced" key, count as synced; the
	 * column declares an integer data type for this boolean.
	 */
	@Column(name =  TC_IS_SYNCED, dataType = "integer")
	public boolean synced = true;

	@Column(name =  TC_MONEY_TYPE_ID, dataType = "integer")
	public Integer moneyTypeId;

	@Column(name =  TC_COMMENT, dataType = "text")
	public String comment;

	/**
	 * creditAmount and debitAmount are primitive doubles, so both default to 0.0 and always appear
	 * in JSON.
	 */
	@Column(name =  TC_INVENTORY_CREDIT_AMOUNT, dataType = "double PRECISION")
	public double creditAmount;

	@Column(name =  TC_INVENTORY_DEBIT_AMOUNT, dataType = "double PRECISION")
	public double debitAmount;

	@Column(name =  TC_DISBURSEMENT_DETAILS_ID, dataType = "integer")
	public Integer disbursementDetailsId;

	@Column(name =  TC_INVENTORY_LOCATION_ID, dataType = "integer")
	public Integer inventoryLocationId;

	@Column(name =  TC_ITEM_ID, dataType = "integer")
	public Integer itemId;

	/**
	 * quantity is a Double here, unlike UserInventory's primitive quantity, so it can be null and
	 * is then left out of JSON.
	 */
	@Column(name =  TC_QUANTITY, dataType = "double PRECISION")
	public Double quantity;

  public String getClientId() {
    return clientId;
  }

  public String getComment() {
    return comment;
  }

  public double getCreditAmount() {
    return creditAmount;
  }

  public double getDebitAmount() {
    return debitAmount;
  }

  public Integer getDisbursementDetailsId() {
    return disbursementDetailsId;
  }

  public String getFchTransactionNumber() {
    return fchTransactionNumber;
  }

  public Integer getInventoryLocationId() {
    return inventoryLocationId;
  }

  public Integer getItemId() {
    return itemId;
  }

  public Integer getLedgerHeadId() {
    return ledgerHeadId;
  }

  public Integer getMoneyTypeId() {
    return moneyTypeId;
  }

  public Double getQuantity() {
    return quantity;
  }

  public Integer getSupplierId() {
    return supplierId;
  }

  /**
   * The underscore spelling is what the mapper calls when it writes the "supplier_id" key, kept
   * separate from getSupplierId.
   */
  public Integer getSupplier_id() {
    return supplier_id;
  }

  public int getUserId() {
    return userId;
  }

  public Integer getUserLedgerId() {
    return userLedgerId;
  }

  /**
   * Overrides the TransactionEntity accessor so that it reads this class's synced field, which the
   * mapper writes under the "synced" key.
   */
  @Override
  public boolean isSynced() {
    return synced;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setCreditAmount(double creditAmount) {
    this.creditAmount = creditAmount;
  }

  public void setDebitAmount(double debitAmount) {
    this.debitAmount = debitAmount;
  }

  public void setDisbursementDetailsId(Integer disbursementDetailsId) {
    this.disbursementDetailsId = disbursementDetailsId;
  }

  public void setFchTransactionNumber(String fchTransactionNumber) {
    this.fchTransactionNumber = fchTransactionNumber;
  }

  public void setInventoryLocationId(Integer inventoryLocationId) {
    this.inventoryLocationId = inventoryLocationId;
  }

  public void setItemId(Integer itemId) {
    this.itemId = itemId;
  }

  public void setLedgerHeadId(Integer ledgerHeadId) {
    this.ledgerHeadId = ledgerHeadId;
  }

  public void setMoneyTypeId(Integer moneyTypeId) {
    this.moneyTypeId = moneyTypeId;
  }

  /**
   * Accepts null, which the mapper passes when the JSON value is null.
   */
  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public void setSupplierId(Integer supplierId) {
    this.supplierId = supplierId;
  }

  public void setSupplier_id(Integer supplier_id) {
    this.supplier_id = supplier_id;
  }

  @Override
  public void setSynced(boolean synced) {
    this.synced = synced;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  /**
   * Can be set to null, and the mapper then leaves userLedgerId out of the JSON it writes.
   */
  public void setUserLedgerId(Integer userLedgerId) {
    this.userLedgerId = userLedgerId;
  }
}

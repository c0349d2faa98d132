/*
 * Holds one inventory record, which is mapped both to a database table named "UserInventory" and
 * to JSON through LoganSquare. Each public field carries a Column annotation whose name comes from
 * one of the TC_ constants, so code that builds queries from those constants reaches the same
 * columns the annotations declare. JSON keys instead follow the Java field names, so the column
 * "FarmerId" travels as "farmerId". The UserInventory JSON mapper reads and writes these fields
 * through the accessors, and fields not declared here are handled through TransactionEntity.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * The table name is given explicitly here instead of being taken from the class name.
 */
@app.db.schema.EntityName(
  name = "UserInventory"
)
@JsonObject(
  fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class UserInventory extends TransactionEntity {

  /* Table Columns */
  public final static String TC_FARMER_SERVER_ID = "FarmerId";
  /**
   * Each of these constants is reused in a Column annotation below, so changing a value changes
   * the column that field is stored in.
   */
  public final static String TC_INVENTORY_SERVER_ID = "InventoryId";
  public final static String TC_SUPPLIER_SERVER_ID = "SupplierId";
  public final static String TC_USER_SERVER_ID = "UserId";
  public final static String TC_COMPANY_ID = "CompanyId";
  public final static String TC_TRANSACTION_ID = "TransactionId";
  public final static String TC_ITEM_NAME = "ItemName";
  public final static String TC_ITEM_ID = "ItemId";
  public final static String TC_TRANSACTION_DATE = "TransactionDate";
  public final static String TC_TRANSACTION_TYPE = "TransactionType";
  public final static String TC_TRANSACTION_TYPE_ID = "TransactionTypeId";
  public final static String TC_IS_SYNCED = "Synced";
  public final static String TC_SUPPLIER_NAME = "SupplierName";
  public final static String TC_QUANTITY = "Quantity";
  public final static String TC_COMMENTS = "Comments";
  public final static String TC_CLIENT_ID = "ClientId";
  public final static String TC_ITEM_NAME_TRANSLATED = "ItemNameTrn";

  /* Fields */
  @Column(name = TC_FARMER_SERVER_ID, dataType = "integer")
	public Integer farmerId;

	/**
	 * inventoryId is an Integer, so an absent id stays null rather than becoming 0, and the mapper
	 * then omits it from JSON.
	 */
	@Column(name = TC_INVENTORY_SERVER_ID, dataType = "integer")
	public Integer inventoryId;

	@Column(name = TC_SUPPLIER_SERVER_ID, dataType = "integer")
	public Integer supplierId;

	/**
	 * userId is a primitive int, so it defaults to 0 and is always present in JSON output.
	 */
	@Column(name = TC_USER_SERVER_ID, dataType = "integer")
	public int userId;

	@Column(name = TC_COMPANY_ID, dataType = "integer")
	public int companyId;

	@Column(name = TC_TRANSACTION_ID, dataType = "integer")
	public Integer transactionId;

	@Column(name = TC_ITEM_NAME, dataType = "text")
	public String itemName;

  /**
   * itemId is a primitive int here, so an item id missing from the JSON reads back as 0, not null.
   */
  @Column(name = TC_ITEM_ID, dataType = "integer")
	public int itemId;

  @Column(name = TC_TRANSACTION_DATE, dataType = "text")
	public String transactionDate;

  @Column(name = TC_TRANSACTION_TYPE, dataType = "integer")
	public Integer transactionType;

  @Column(name = TC_TRANSACTION_TYPE_ID, dataType = "integer")
	public int transactionTypeId;

  /**
   * synced starts as true, so a newly built object, or one parsed from JSON without a "synced"
   * key, counts as synced; the column stores this boolean under an integer data type.
   */
  @Column(name = TC_IS_SYNCED, dataType = "integer")
	public boolean synced = true;

  @Column(name = TC_SUPPLIER_NAME, dataType = "text")
	public String supplierName;

  /**
   * quantity is a primitive double and defaults to 0.0 when the JSON leaves it out.
   */
  @Column(name = TC_QUANTITY, dataType = "double PRECISION")
	public double quantity;

  @Column(name = TC_COMMENTS, dataType = "text")
	public String comments;

  /**
   * clientId is the only column in this class flagged unique, and a null clientId is left out of
   * JSON output.
   */
  @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
	public String clientId;

  @Column(name = TC_ITEM_NAME_TRANSLATED, dataType = "text")
	public String itemNameTrn;

  public String getClientId() {
    return clientId;
  }

  public String getComments() {
    return comments;
  }

  public int getCompanyId() {
    return companyId;
  }

  /**
   * Returns null when no farmer id was set, and the mapper checks for that before writing the key.
   */
  public Integer getFarmerId() {
    return farmerId;
  }

  public Integer getInventoryId() {
    return inventoryId;
  }

  public int getItemId() {
    return itemId;
  }

  public String getItemName() {
    return itemName;
  }

  public String getItemNameTrn() {
    return itemNameTrn;
  }

  public double getQuantity() {
    return quantity;
  }

  public Integer getSupplierId() {
    return supplierId;
  }

  public String getSupplierName() {
    return supplierName;
  }

  public String getTransactionDate() {
    return transactionDate;
  }

  public Integer getTransactionId() {
    return transactionId;
  }

  public Integer getTransactionType() {
    return transactionType;
  }

  public int getTransactionTypeId() {
    return transactionTypeId;
  }

  public int getUserId() {
    return userId;
  }

  /**
   * Overrides the TransactionEntity accessor so that it reads this class's own synced field, the
   * one mapped to the Synced column.
   */
  @Override
  public boolean isSynced() {
    return synced;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public void setCompanyId(int companyId) {
    this.companyId = companyId;
  }

  public void setFarmerId(Integer farmerId) {
    this.farmerId = farmerId;
  }

  public void setInventoryId(Integer inventoryId) {
    this.inventoryId = inventoryId;
  }

  public void setItemId(int itemId) {
    this.itemId = itemId;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public void setItemNameTrn(String itemNameTrn) {
    this.itemNameTrn = itemNameTrn;
  }

  /**
   * Stores the value without a range check, so negative quantities are accepted as given.
   */
  public void setQuantity(double quantity) {
    this.quantity = quantity;
  }

  public void setSupplierId(Integer supplierId) {
    this.supplierId = supplierId;
  }

  public void setSupplierName(String supplierName) {
    this.supplierName = supplierName;
  }

  /**
   * Writes the same field that isSynced reads, and the JSON mapper calls it for the "synced" key.
   */
  @Override
  public void setSynced(boolean synced) {
    this.synced = synced;
  }

  public void setTransactionDate(String transactionDate) {
    this.transactionDate = transactionDate;
  }

  public void setTransactionId(Integer transactionId) {
    this.transactionId = transactionId;
  }

  public void setTransactionType(Integer transactionType) {
    this.transactionType = transactionType;
  }

  public void setTransactionTypeId(int transactionTypeId) {
    this.transactionTypeId = transactionTypeId;
  }

  /**
   * Any int is accepted, including 0, which is indistinguishable from an unset userId.
   */
  public void setUserId(int userId) {
    this.userId = userId;
  }
}

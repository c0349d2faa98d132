/*
 * Abstract base for persisted, JSON-mapped records. It carries the audit columns (creator,
 * modifier, dates, active flag) that subclasses inherit, named by the TC_ constants. It also
 * builds a parameterised INSERT for the subclass's table and binds one row of ContentValues to it,
 * with TableUtil supplying the table name and each column's declared data type.
 * getBulkInsertString and bindValuesInBulkInsert must walk the same column keys, because
 * placeholders are filled by position in key order.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.ContentValues;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.IModelMapHelper;
import com.lanterel.smartfarm.core.utils.TableUtil;

import app.db.schema.Column;
import app.db.schema.EntityName;

import java.io.Serializable;
import java.util.Set;

import net.sqlcipher.database.SQLiteStatement;

@EntityName
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public abstract class BaseEntity implements IModelMapHelper, Serializable {
	public final static String TC_LAST_MODIFIED_BY = "LastModifiedBy";
	public final static String TC_LAST_MODIFIED_DATE = "LastModifiedDate";
	public final static String TC_CREATED_BY = "CreatedBy";
	public final static String TC_IS_ACTIVE = "Active";
	public final static String TC_CREATED_DATE = "CreatedDate";

	@Column(name = TC_CREATED_BY, dataType = "integer")
	@JsonField
	public Integer createdBy;

	@Column(name = TC_LAST_MODIFIED_BY, dataType = "integer")
	@JsonField
	public Integer lastModifiedBy;

	/**
	 * Defaults to true, so a new entity is active unless set otherwise; it is kept in an integer
	 * column.
	 */
	@Column(name = TC_IS_ACTIVE, dataType = "integer")
	@JsonField
	public boolean active = true;

	@Column(name = TC_CREATED_DATE, dataType = "text")
	@JsonField
	public String createdDate;

	@Column(name = TC_LAST_MODIFIED_DATE, dataType = "text")
	@JsonField
	public String lastModifiedDate;



	public Integer getCreatedBy() {
		return createdBy;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public Integer getLastModifiedBy() {
		return lastModifiedBy;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}


	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Takes a primitive, so this setter can't clear the field; null only reaches it by direct
	 * assignment.
	 */
	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setLastModifiedBy(int lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	// Binds each value by its column's declared data type; columns of unknown type are skipped.
	public void bindValuesInBulkInsert(@EntityName BaseEntity model, SQLiteStatement statement,
			ContentValues tableObject) {
		Set<String> columnSet = tableObject.keySet();
		// SQLite bind positions start at 1. index advances only when a value is bound, and it must
		// line up with the placeholder order that getBulkInsertString produced from the same keys.
		int index = 1;
		for (String key : columnSet) {

			String colVal = tableObject.getAsString(key);

			String fieldType = TableUtil.getDataType(model, key);
			if (fieldType != null) {

				switch (fieldType) {
					case "text":

						// A null text value is stored as an empty string rather than SQL NULL,
						// unlike the integer case below.
						statement.bindString(index++, colVal != null ? colVal : "");
						break;
					case "integer":
						Integer intVal = tableObject.getAsInteger(key);
						if (intVal != null) {
							statement.bindLong(index++, intVal);
						} else {
							statement.bindNull(index++);
						}
						break;
					case "long":
						statement.bindLong(index++, tableObject.getAsLong(key));
						break;
					case "double PRECISION":
						statement.bindDouble(index++, tableObject.getAsDouble(key));
						break;
					case "blob":
						statement.bindBlob(index++, tableObject.getAsByteArray(key));
						break;
				}
			}
		}
	}

	public String getBulkInsertString(ContentValues[] values) {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO ");
		sb.append("[");
		sb.append(TableUtil.getTableName(this));
		sb.append("]");
        sb.append(" ( ");
		// Only the first row's keys define the column list, so each row bound later should carry
		// the same keys. An empty array fails here, and a row with no keys makes the comma
		// trimming below throw.
		ContentValues value = values[0];
		Set<String> columnNames = value.keySet();
        StringBuilder sb1 = new StringBuilder();
        sb1.append(" ) VALUES (");
		for (String colName : columnNames) {
			sb1.append("?");
			sb1.append(", ");
			sb.append("'" + colName + "'");
			sb.append(", ");
		}
		// Drops the trailing separator from both builders. For example, keys A and B on table T
		// give INSERT INTO [T] ( 'A', 'B' ) VALUES (?, ?).
		sb = new StringBuilder(sb.substring(0, sb.lastIndexOf(",")));
		sb1 = new StringBuilder(sb1.substring(0, sb1.lastIndexOf(",")));
        sb.append(sb1);
		sb.append(")");
		return sb.toString();
	}

}

/*
 * Abstract base that adds an integer `_id` primary-key column on top of BaseEntity and declares
 * ISync, leaving the sync methods to its subclasses.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.ISync;

import app.db.schema.EntityName;
import app.db.schema.Column;

@EntityName
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public abstract class TransactionEntity extends BaseEntity implements ISync {
   /**
    * The column name comes from TC_ID, declared further down; Java allows this because it is a
    * compile-time constant.
    */
   @JsonField
   @Column(name = TC_ID, dataType = "integer", rowId = true, primaryKey = true)
   public int _id;

   public int get_id() {
      return _id;
   }

   public static final String TC_ID = "_id";

   public void set_id(int id) {
      this._id = id;
   }

}

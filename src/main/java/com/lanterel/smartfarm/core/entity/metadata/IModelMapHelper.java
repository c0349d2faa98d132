/*
 * Gives implementers a default isHavingChildTable that hands the object to ModelMapDefaults.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import model.mapping.ModelMapDefaults;

public interface IModelMapHelper {

	public default Boolean isHavingChildTable() {
		return ModelMapDefaults.isHavingChildTable(this);
	}
}

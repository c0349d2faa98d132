package com.lanterel.smartfarm.core.entity.metadata;

public interface IModelMapHelper {

	/**
	 * Returns a boxed Boolean, so an implementation may give null. Callers should check for it
	 * before unboxing.
	 */
	public Boolean isHavingChildTable();
}

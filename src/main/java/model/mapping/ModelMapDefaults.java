/*
 * Reports that no model has a child table, returning Boolean.FALSE for any helper, null included.
 */
package model.mapping;

import com.lanterel.smartfarm.core.entity.metadata.IModelMapHelper;

public final class ModelMapDefaults {
    public static Boolean isHavingChildTable(IModelMapHelper iModelMapHelper) {
        return Boolean.FALSE;
    }
}

/*
 * Holds one static map from query name to SQL text, filled by QueryHelper.registerQueryFields.
 */
package app.data.query;

import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import java.util.HashMap;

public class QueryCache extends BaseEntity {

    public static HashMap<String, String> queries = new HashMap<>();
}

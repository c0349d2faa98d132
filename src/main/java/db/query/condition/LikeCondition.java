/*
 * Fixes the operator to LIKE, so a String value is double-quoted, e.g. [n] LIKE "a%".
 */
package db.query.condition;

public class LikeCondition extends Condition {
    public LikeCondition(String column, Object value) {
        super(column, value, "LIKE");
    }
}

/*
 * Fixes the operator to !=, so value 5 on column n renders as [n] != 5.
 */
package db.query.condition;

public class NotEqualCondition extends Condition {
    public NotEqualCondition(String column, Object value) {
        super(column, value, "!=");
    }
}

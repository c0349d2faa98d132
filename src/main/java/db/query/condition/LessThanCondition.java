/*
 * Fixes the operator to <, so value 5 on column n renders as [n] < 5.
 */
package db.query.condition;

public class LessThanCondition extends Condition {
    public LessThanCondition(String column, Object value) {
        super(column, value, "<");
    }
}

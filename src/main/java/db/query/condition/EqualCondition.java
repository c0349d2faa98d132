/*
 * Fixes the operator to =, so value 5 on column n renders as [n] = 5.
 */
package db.query.condition;

public class EqualCondition extends Condition {
    public EqualCondition(String column, Object value) {
        super(column, value, "=");
    }
}

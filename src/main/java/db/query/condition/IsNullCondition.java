/*
 * Uses IS with a trailing space and a null value, which renders as [c] IS  null.
 */
package db.query.condition;

public class IsNullCondition extends Condition {
    public IsNullCondition(String column) {
        super(column, null, "IS ");
    }
}

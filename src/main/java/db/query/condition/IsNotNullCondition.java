/*
 * Uses IS NOT with a null value, which Condition renders as [c] IS NOT null.
 */
package db.query.condition;

public class IsNotNullCondition extends Condition {
    public IsNotNullCondition(String column) {
        super(column, null, "IS NOT");
    }
}

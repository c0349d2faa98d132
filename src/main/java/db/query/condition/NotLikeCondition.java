/*
 * NOT LIKE still takes Condition's LIKE branch, so a String value is double-quoted.
 */
package db.query.condition;

public class NotLikeCondition extends Condition {
    public NotLikeCondition(String column, Object value) {
        super(column, value, "NOT LIKE");
    }
}

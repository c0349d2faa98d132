package db.query.condition;

/**
 * Renders "[column] = value", quoting and escaping string values.
 */
public class EqualCondition extends Condition {
    public EqualCondition(String column, Object obj) {
        super(column, obj, "=");
    }
}

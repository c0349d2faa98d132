package db.query.condition;

/**
 * String values are wrapped in double quotes, with inner double quotes doubled.
 */
public class LikeCondition extends Condition {
    public LikeCondition(String string, Object obj) {
        super(string, obj, "LIKE");
    }
}

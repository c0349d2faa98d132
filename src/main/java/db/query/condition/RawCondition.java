package db.query.condition;

/**
 * Expression text passes through only trimmed, and toString never reads the null operator.
 */
public class RawCondition extends Condition {
    public RawCondition(String expression) {
        super(expression, null, null);
        // drop the brackets the base constructor put around the raw expression
        this.column = this.column.substring(1, this.column.length() - 1);
    }

    @Override
    public String toString() {
        return this.column;
    }
}

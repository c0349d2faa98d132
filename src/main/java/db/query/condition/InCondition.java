/*
 * Stores the values already joined by commas and overrides rendering to wrap them in parentheses
 * without quotes, e.g. [id] IN (1,2); isIn false gives NOT IN.
 */
package db.query.condition;

import android.text.TextUtils;

public class InCondition extends Condition {
    public InCondition(String column, Iterable values, boolean isIn) {
        super(column, TextUtils.join(",", values), isIn ? "IN" : "NOT IN");
    }

    @Override
    public String toString() {
        return this.column + " " + this.operator + " (" + this.value + ")";
    }
}

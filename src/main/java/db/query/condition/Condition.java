/*
 * Base type for one WHERE term: a bracketed column, an operator and a value, written as text by
 * toString when QueryBuilder pops it. Most subclasses only fix the operator. The rendering picks
 * quoting by operator and value type: String values go in quotes with embedded quotes doubled, and
 * booleans are written as 1 or 0.
 */
package db.query.condition;

import app.farmer.form.FormTextUtils;

public abstract class Condition {
    public String column;
    public Object value;
    public String operator;

    public Condition(String column, Object value, String operator) {
        // Trims and brackets the column name, so column must not be null.
        this.column = FormTextUtils.startBuilder("[").append(column.trim()).append("]").toString();
        this.value = value;
        this.operator = operator;
    }

    @Override
    public String toString() {
        // Any operator containing LIKE, NOT LIKE included, puts a String value in double quotes;
        // pattern a% on column name gives [name] LIKE "a%" with a trailing space.
        if (this.operator.contains("LIKE")) {
            if (this.value instanceof String) {
                // double quotes inside the value are escaped so they cannot close the literal
                return FormTextUtils.startBuilder(this.column).append(" ").append(this.operator).append(" \"").append(((String) this.value).replace("\"", "\"\"")).append("\" ").toString();
            }
            // Non-string LIKE values such as numbers are written bare after the operator.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.column);
            stringBuilder.append(" ");
            stringBuilder.append(this.operator);
            stringBuilder.append(" ");
            Object obj = this.value;
            if (obj instanceof Boolean) {
                obj = Integer.valueOf(((Boolean) obj) ? 1 : 0);
            }
            stringBuilder.append(obj);
            return stringBuilder.toString();
        } else if (this.value instanceof String) {
            // single quotes inside the value are escaped so they cannot close the literal
            return FormTextUtils.startBuilder(this.column).append(" ").append(this.operator).append(" '").append(((String) this.value).replace("'", "''")).append("' ").toString();
        } else {
            // A String value with a non-LIKE operator is single-quoted with doubled inner quotes,
            // so a'b on column name gives [name] = 'a''b' followed by a space.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.column);
            stringBuilder.append(" ");
            stringBuilder.append(this.operator);
            stringBuilder.append(" ");
            Object obj = this.value;
            // Booleans become 1 or 0, so true against column done gives [done] = 1.
            if (obj instanceof Boolean) {
                obj = Integer.valueOf(((Boolean) obj) ? 1 : 0);
            }
            // StringBuilder appends a null value as the text null, which is how IsNullCondition
            // yields [c] IS  null.
            stringBuilder.append(obj);
            return stringBuilder.toString();
        }
    }
}

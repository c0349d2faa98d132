/*
 * Turns a SelectQuery plus a stack of conditions into one SELECT string. Each comparison method
 * pushes one Condition onto a fixed stack of ten and returns the builder for chaining. and() and
 * or() instead pop the top condition from each operand builder and push the joined group back as a
 * single raw condition. toSql() then pops every pending condition, joins them with AND, and places
 * the result between the FROM and GROUP BY parts taken from the SelectQuery. A condition is turned
 * into text only when it is popped, so changes made to a pushed Condition before then still show.
 */
package db.query;

import app.farmer.form.FormTextUtils;

import db.query.condition.Condition;
import db.query.condition.EqualCondition;
import db.query.condition.GreaterThanCondition;
import db.query.condition.InCondition;
import db.query.condition.IsNotNullCondition;
import db.query.condition.IsNullCondition;
import db.query.condition.LessOrEqualCondition;
import db.query.condition.LessThanCondition;
import db.query.condition.LikeCondition;
import db.query.condition.NotEqualCondition;
import db.query.condition.RawCondition;

public class QueryBuilder {
    /**
     * Capacity of the condition stack; the eleventh push with no pop in between throws
     * IllegalAccessException.
     */
    private static final int MAX_STACK = 10;
    /**
     * Number of live entries in stack and index of the next free slot; pops only lower it and
     * leave the old references in the array.
     */
    public int stackSize = 0;
    public SelectQuery select;
    /**
     * WHERE text built by toSql; it keeps its value afterwards, so a second toSql call reuses it
     * while the emptied stack adds nothing.
     */
    public String sql = "";
    public Condition[] stack = new Condition[MAX_STACK];

    public QueryBuilder(SelectQuery select) {
        this.select = select;
    }

    /**
     * Each operand builder gives up only its top condition, so earlier conditions pushed on it
     * stay behind and are ignored here. With qb1 holding [a] = 1 and qb2 holding [b] = 2, the
     * pushed group text is ([a] = 1 AND  AND [b] = 2), which toSql later collapses to ([a] = 1 AND
     * [b] = 2).
     */
    public QueryBuilder and(QueryBuilder qb1, QueryBuilder qb2, QueryBuilder... queryBuilderArr) throws IllegalAccessException {
        String sql = appendOperand(appendOperand("(", " AND ", qb1), " AND ", qb2);
        for (QueryBuilder qb : queryBuilderArr) {
            sql = appendOperand(sql, " AND ", qb);
        }
        push(new RawCondition(FormTextUtils.concatTwoStrings(sql, ")")));
        return this;
    }

    /**
     * Same steps as and() with OR as the joiner; because the group is pushed as one condition,
     * toSql still joins it to its neighbours with AND.
     */
    public QueryBuilder or(QueryBuilder qb1, QueryBuilder qb2, QueryBuilder... queryBuilderArr) throws IllegalAccessException {
        String sql = appendOperand(appendOperand("(", " OR ", qb1), " OR ", qb2);
        for (QueryBuilder qb : queryBuilderArr) {
            sql = appendOperand(sql, " OR ", qb);
        }
        push(new RawCondition(FormTextUtils.concatTwoStrings(sql, ")")));
        return this;
    }

    public QueryBuilder lessOrEqual(String column, Object value) throws IllegalAccessException {
        push(new LessOrEqualCondition(column, value));
        return this;
    }

    public QueryBuilder greaterThan(String column, Object value) throws IllegalAccessException {
        push(new GreaterThanCondition(column, value));
        return this;
    }

    public QueryBuilder lessThan(String column, Object value) throws IllegalAccessException {
        push(new LessThanCondition(column, value));
        return this;
    }

    public QueryBuilder notEqual(String column, Object value) throws IllegalAccessException {
        push(new NotEqualCondition(column, value));
        return this;
    }

    public QueryBuilder like(String column, Object value) throws IllegalAccessException {
        push(new LikeCondition(column, value));
        return this;
    }

    /**
     * Consumes the stack last-pushed first, so eq("a", 1).eq("b", 2) yields WHERE [b] = 2 AND [a]
     * = 1.
     */
    public String toSql() throws IllegalAccessException {
        Condition peek;
        while (this.stackSize > 0) {
            if (this.stackSize == 0) {
                peek = null;
            } else {
                this.stackSize--;
                peek = this.stack[this.stackSize];
            }
            if (peek != null) {
                this.sql = this.sql.isEmpty() ? peek.toString() : this.sql + " AND " + peek.toString();
            }
        }
        // collapse the doubled operators left behind by nested and()/or() groups
        String str = "AND  AND";
        // The patterns hold no regex metacharacters, so replaceAll acts as a plain text
        // replacement over the whole WHERE text, group contents included.
        this.sql = this.sql.replaceAll(str, "AND");
        str = "OR  OR";
        this.sql = this.sql.replaceAll(str, "OR");
        SelectQuery selectQuery = this.select;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT ");
        // An empty column list selects every column with *.
        if (selectQuery.columns.isEmpty()) {
            stringBuilder.append("*");
        } else {
            selectQuery.appendList(stringBuilder, selectQuery.columns, "", ", ");
        }
        selectQuery.appendList(stringBuilder, selectQuery.tables, " FROM ", ", ");
        // With no conditions the WHERE keyword is left out entirely.
        if (!this.sql.isEmpty()) {
            stringBuilder.append(" WHERE ");
            stringBuilder.append(this.sql);
        }
        selectQuery.appendList(stringBuilder, selectQuery.groups, " GROUP BY ", ", ");
        // HAVING terms are joined with a lowercase and, unlike the comma-separated lists around
        // them.
        selectQuery.appendList(stringBuilder, selectQuery.havings, " HAVING ", " and ");
        selectQuery.appendList(stringBuilder, selectQuery.orders, " ORDER BY ", ", ");
        // OFFSET is written only when a limit is set; an offset alone produces nothing.
        if (selectQuery.limit != null) {
            stringBuilder.append(" LIMIT ");
            stringBuilder.append(selectQuery.limit);
            if (selectQuery.offset != null) {
                stringBuilder.append(" OFFSET ");
                stringBuilder.append(selectQuery.offset);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Items are joined as they print, without quotes, so values 1 and 2 for column id give [id] IN
     * (1,2).
     */
    public QueryBuilder in(String column, Iterable values) throws IllegalAccessException {
        push(new InCondition(column, values, true));
        return this;
    }

    public QueryBuilder equalTo(String column, Object value) throws IllegalAccessException {
        push(new EqualCondition(column, value));
        return this;
    }

    public QueryBuilder eq(String column, Object value) throws IllegalAccessException {
        return equalTo(column, value);
    }

    public QueryBuilder isNotNull(String column) throws IllegalAccessException {
        push(new IsNotNullCondition(column));
        return this;
    }

    public QueryBuilder isNull(String column) throws IllegalAccessException {
        push(new IsNullCondition(column));
        return this;
    }

    /**
     * Stores at stackSize, then advances it; the full check comes first, so a failed push leaves
     * the stack and the count unchanged.
     */
    public final void push(Condition condition) throws IllegalAccessException {
        if (this.stackSize == MAX_STACK) {
            throw new IllegalAccessException("Stack overflow exception");
        }
        int i = this.stackSize;
        this.stackSize = i + 1;
        this.stack[i] = condition;
    }

    /**
     * Pops one condition from the operand builder, changing that builder; an operand builder with
     * no conditions leaves str unchanged. A str of length one, the bare opening bracket, gets the
     * condition and then the operator; any longer str gets the operator and then the condition,
     * which is why two operators meet between the first and second operands.
     */
    public final String appendOperand(String str, String operand, QueryBuilder queryBuilder) throws IllegalAccessException {
        Condition peek;
        int i = queryBuilder.stackSize;
        if (i == 0) {
            peek = null;
        } else {
            queryBuilder.stackSize = i - 1;
            peek = queryBuilder.stack[queryBuilder.stackSize];
        }
        if (peek != null) {
            if (str.length() > 1) {
                str = FormTextUtils.newBuilderTwo(str, operand).append(peek.toString()).toString();
            } else {
                str = FormTextUtils.startBuilder(str).append(peek.toString()).append(operand).toString();
            }
        }
        return str;
    }
}

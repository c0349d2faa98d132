/*
 * Holds the clause pieces of one SELECT statement as string lists plus an optional limit and
 * offset, which QueryBuilder.toSql reads and writes out in clause order. The adder methods append
 * ready-made text and return the query for chaining; entries are not quoted or checked here.
 */
package db.query;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.core.utils.TableUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectQuery {
    public List<String> columns = new ArrayList<>();
    public List<String> tables = new ArrayList<>();
    public List<String> orders = new ArrayList<>();
    public List<String> groups = new ArrayList<>();
    public List<String> havings = new ArrayList<>();
    public Integer limit, offset;

    public SelectQuery() {
    }

    public SelectQuery(Class tableClass) {
        addTable(tableClass);
    }

    public SelectQuery(Class tableClass, int limit) {
        this(tableClass);
        setLimit(limit);
    }

    /**
     * Writes prelude before the first item and separator between items, so an empty list adds
     * nothing, not even the prelude; tables [a] and [b] with prelude FROM give FROM [a], [b].
     */
    public final void appendList(StringBuilder builder, List<String> list, String prelude, String separator) {
        boolean firstLine = true;
        for(String line : list) {
            if (firstLine) {
                builder.append(prelude);
            } else {
                builder.append(separator);
            }
            builder.append(line);
            firstLine = false;
        }
    }
    public SelectQuery addOrderNoCase(String column, boolean ascending) {
        // Column name with ascending false becomes name COLLATE NOCASE  DESC, with two spaces
        // before the direction.
        this.orders.add(FormTextUtils.newBuilderTwo(column, " COLLATE NOCASE ").append(ascending ? " ASC" : " DESC").toString());
        return this;
    }

    public SelectQuery addTable(Class tableClass) {
        // TableUtil maps the class to its table name, which is wrapped in square brackets.
        this.tables.add(FormTextUtils.startBuilder("[").append(TableUtil.getTableName(tableClass)).append("]").toString());
        return this;
    }

    public SelectQuery addOrder(String column, boolean ascending) {
        this.orders.add(FormTextUtils.startBuilder(column).append(ascending ? " ASC" : " DESC").toString());
        return this;
    }

    /**
     * Boxing the limit makes it non-null, so toSql emits LIMIT; nothing here clears it again.
     */
    public SelectQuery setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}

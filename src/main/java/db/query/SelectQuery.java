package db.query;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.core.utils.TableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable parts of a SELECT that QueryBuilder.toSql renders. offset is written only when limit is
 * also set.
 */
public class SelectQuery {
    public List<String> columns = new ArrayList<>();
    public List<String> tables = new ArrayList<>();
    public List<String> orders = new ArrayList<>();
    public List<String> groups = new ArrayList<>();
    public List<String> havings = new ArrayList<>();
    public Integer limit, offset;

    public SelectQuery() {
    }

    public SelectQuery(Class xClass) {
        addTable(xClass);
    }

    public SelectQuery(Class xClass, int num) {
        this(xClass);
        setLimit(num);
    }

    /**
     * The prelude is written once, before the first item, and the separator goes between items. An
     * empty list writes nothing, so its whole clause disappears.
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
    public SelectQuery addOrderNoCase(String xString, boolean z) {
        this.orders.add(FormTextUtils.newBuilderTwo(xString, " COLLATE NOCASE ").append(z ? " ASC" : " DESC").toString());
        return this;
    }

    /**
     * Square brackets quote the table name as an identifier.
     */
    public SelectQuery addTable(Class xClass) {
        this.tables.add(FormTextUtils.startBuilder("[").append(TableUtil.getTableName(xClass)).append("]").toString());
        return this;
    }

    public SelectQuery addOrder(String xString, boolean z) {
        this.orders.add(FormTextUtils.startBuilder(xString).append(z ? " ASC" : " DESC").toString());
        return this;
    }

    public SelectQuery setLimit(int num) {
        this.limit = num;
        return this;
    }
}

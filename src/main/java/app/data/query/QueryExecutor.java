package app.data.query;

import android.content.Context;

import com.lanterel.smartfarm.core.entity.models.ExtendedQuery;

import java.util.List;

public interface QueryExecutor<M extends QueryCache> {

    /**
     * Runs the named query with the given arguments and maps the rows to E
     *
     * @param context current application context
     * @param sqlQueryName query name
     * @param valueOptions argument options
     * @param classT classname to type cast
     * @return entity collection of type E
     */
    <E> List<E> runQuery(Context context, String sqlQueryName, String[] valueOptions, Class<E> classT);

    /**
     * Registers the query fields declared in the implementing class in QueryCache
     *
     * @throws RuntimeException if a query name is declared twice
     */
    void registerQueryFields() throws RuntimeException;

    ExtendedQuery findQuery(Context context, String sqlQueryName);

    /**
     * Replaces the placeholders marked with ? in the query with the given values in order
     *
     * @param query query to bind
     * @param valueOptions argument options values
     * @return query with binded values
     */
    String bindArguments(String query, String[] valueOptions);
}

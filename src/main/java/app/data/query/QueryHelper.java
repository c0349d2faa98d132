/*
 * Static helpers behind QueryExecutor. Registration reflects over an executor's declared String
 * fields and stores each one's SQL in QueryCache. At run time a named query is looked up first as
 * an active ExtendedQuery row in the local database, then in the cache. Its ? placeholders are
 * replaced by plain text substitution, and the cursor rows are mapped to the requested class. A
 * cache-only query must be registered before runQuery asks for it by name.
 */
package app.data.query;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanterel.smartfarm.core.entity.models.ExtendedQuery;

import app.database.LocalDataRepository;
import app.db.schema.FieldName;
import app.farmer.form.FormTextUtils;

import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class QueryHelper {

    /**
     * Quotes and comma-joins the items, e.g. [a, b] gives "a","b". An empty list gives just two
     * quote characters.
     */
    public static String joinQuoted(List<String> items) {
        return FormTextUtils.concatThreeStrings("\"", TextUtils.join("\",\"", items), "\"");
    }

    /**
     * Registers the String fields declared by the executor in QueryCache,
     * keyed by their FieldName annotation or else by the field name.
     *
     * @throws RuntimeException if a query name is declared twice
     */
    public static void registerQueryFields(QueryExecutor executor) throws RuntimeException {
        // getDeclaredFields sees only the executor's own class, not its superclasses. Every field
        // takes part in the duplicate-name check, but only fields holding a String are cached.
        Field[] fields = executor.getClass().getDeclaredFields();
        List<String> fieldNames = new ArrayList<>();

        for (Field field : fields) {
            if (field != null) {

                field.setAccessible(true);
                Annotation annotation = field.getAnnotation(FieldName.class);

                String name;
                if (annotation != null) {
                    name = ((FieldName) annotation).name();
                    // An annotation with an empty name falls back to the Java field name.
                    if (name == null || name.isEmpty()) {
                        name = field.getName();
                    }
                } else {
                    name = field.getName();
                }

                String query = null;
                try {
                    // A null or non-String value, or an IllegalAccessException, leaves query null,
                    // so the name is reserved but nothing is cached.
                    Object obj = field.get(executor);
                    if (obj instanceof String) {
                        query = (String) field.get(executor);
                    }
                } catch (IllegalAccessException e) {
                }

                // Duplicates are detected only within this executor. A name already in QueryCache
                // from another executor is replaced by put.
                if (fieldNames.contains(name)) {
                    throw new RuntimeException(FormTextUtils.concatTwoStrings("Duplicate Query Name ", name));
                }

                fieldNames.add(name);

                if (query != null) {
                    QueryCache.queries.put(name, query);
                }
            }
        }
    }

    /**
     * Method to run rawquery and get Items casted to given type
     *
     * @param context       Context
     * @param sqlQueryName  Query name provided with QueryField declaration
     * @param argValues     Query argument options
     * @param classToCreate Class type to save result
     * @return items cast to the given type
     */
    public static List<?> runQuery(QueryExecutor executor, Context context, String sqlQueryName, String[] argValues, Class<?> classToCreate) {

        // A null context or target class returns null, not an empty list.
        if (context != null && classToCreate != null) {
            LocalDataRepository localDataRepository = new LocalDataRepository<>(context);

            String query;

            ExtendedQuery extendedQuery = executor.findQuery(context, sqlQueryName);

            // A database ExtendedQuery that is valid overrides the cached SQL of the same name. An
            // exception thrown by executor.bindArguments is not caught here, because the call sits
            // outside the try block.
            query = executor.bindArguments(extendedQuery != null && extendedQuery.isValid()
                    ? extendedQuery.getQuery() : QueryCache.queries.get(sqlQueryName), argValues);

            List<?> lst = new ArrayList<>();
            try {

                // Arguments are already inlined in the SQL text, so no selection arguments are
                // passed.
                Cursor cursor = localDataRepository.database.rawQuery(query, null);

                // Any failure in the query or in row mapping is swallowed, and the empty list is
                // returned.
                lst = localDataRepository.cursorToList(classToCreate, cursor, false);
            } catch (Exception e) {
            }

            return lst;
        }

        return null;
    }

    public static ExtendedQuery findQuery(QueryExecutor executor, Context context, String sqlQueryName) {
        LocalDataRepository localDataRepository1 = new LocalDataRepository<>(context);

        SelectQuery query1 = FormTextUtils.createItem(ExtendedQuery.class);
        QueryBuilder builder = new QueryBuilder(query1);

        try {
            // Both conditions, queryName and Active = 1, are combined with and; the first matching
            // row is returned.
            builder.equalTo("queryName", sqlQueryName);
            builder.equalTo("Active", 1);
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {
        }

        return (ExtendedQuery) localDataRepository1.findFirst(ExtendedQuery.class, builder);
    }

    public static String bindArguments(QueryExecutor executor, String query, String[] arguments) {

        // With null arguments the query is returned unchanged, even if it still contains ?.
        if (arguments == null) return query;

        // The trailing space is needed because split drops trailing empty strings. "a = ?" alone
        // splits into ["a = "], length 1; with the space it gives ["a = ", " "], length 2, which
        // matches one argument.
        query = query + " ";
        String[] placeholders = query.split("\\?");

        if (placeholders.length != (arguments.length + 1))
            throw new RuntimeException("Arguments and placeholder count not matching ");

        StringBuilder generatedquery = new StringBuilder();
        // Segments and arguments are interleaved. "x = ? AND y = ?" with {"1","2"} becomes "x = 1
        // AND y = 2 ". Values are inserted as given, so string values must carry their own SQL
        // quotes.
        for (int i = 0; i < placeholders.length; i++) {
            generatedquery.append(placeholders[i]);
            if (i < arguments.length) {
                generatedquery.append(arguments[i]);
            }
        }
        return generatedquery.toString();
    }
}

package app.db.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes some fixed information about an annotated class effectively
 * as a database table.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.PARAMETER })
public @interface Table {
	public String resolutionStrategy() default " IGNORE ";
	// Both members have defaults, so @Table may be used with no arguments.
	public String columnsNames() default "";
}

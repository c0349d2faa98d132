package app.db.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds information on an annotated field's raw structure and properties
 * in a database. 
 *
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Column {
	
    // name and dataType have no default, so every use must set both; every flag defaults to false.
    public String name();
    public boolean primaryKey() default false;
    public boolean unique() default false;
    public String dataType();
    public boolean rowId() default false;
    public boolean autoIncrement() default false;
}

package app.db.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An Annotation to hold the name of an entity. It can be used on a class
 * or on a method parameter.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.PARAMETER })
public @interface EntityName {
    // Optional, and readable at runtime both on a type and on a parameter.
    public String name() default "";
}

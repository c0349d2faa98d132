/*
 * Checks by reflection that each FieldFlag-marked field of the wrapped object holds a value.
 * validate rejects a null object first, then throws IllegalArgumentException at the first marked
 * field that is null.
 */
package com.lanterel.smartfarm.core.entity.validator;

import app.db.schema.FieldFlag;

import java.lang.reflect.Field;

/**
 * This class is responsible for validating entity
 */

public class EntityValidator {

    public Object model;

    public EntityValidator(Object model) {
        this.model = model;
    }

    private void validateRequiredField(Field field) {

        if (field.isAnnotationPresent(FieldFlag.class)) {
            Object value = null;

            field.setAccessible(true);
            try {
                // If the read throws, value stays null, so the field is reported as required.
                value = field.get(model);
            } catch (IllegalAccessException e) {
                String exp = e + "";
            }

            if (value == null)
                throw new IllegalArgumentException(field + " is required");

        }
    }

    public void validate() throws IllegalArgumentException {

        if (model == null)
            throw new IllegalArgumentException("Entity cannot be null");

        // Only fields declared on the runtime class itself are checked; inherited fields are
        // skipped.
        Field[] allFields = model.getClass().getDeclaredFields();

        for (Field field : allFields) {
            validateRequiredField(field);
        }
    }
}

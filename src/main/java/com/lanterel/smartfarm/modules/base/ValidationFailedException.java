package com.lanterel.smartfarm.modules.base;

/**
 * Unchecked, so it can be thrown from doInBackground, which declares no checked exceptions.
 */
public class ValidationFailedException extends RuntimeException{
    public ValidationFailedException(String message) {
        super(message);
    }
}

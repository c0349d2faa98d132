package com.lanterel.smartfarm.modules.base;

/**
 * Unchecked. onSaveClick throws it on the caller's thread, before the save task starts.
 */
public class ValidationFailedException extends RuntimeException{
    public ValidationFailedException(String message) {
        super(message);
    }
}

/*
 * A checked exception that carries a message and the underlying cause, so callers must handle a
 * database failure.
 */
package com.fennodex.po.exception;

/**
 * Thrown when the settings database cannot be read; the message is the cause's.
 */
public class MactiveDbException extends Exception {
	public MactiveDbException(String message, Throwable cause) {
		super(message, cause);
	}
}

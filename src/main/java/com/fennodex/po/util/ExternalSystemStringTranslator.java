/*
 * Keeps only the external system id it was constructed with.
 */
package com.fennodex.po.util;

/**
 * Translator for the external system that the ExternalSystem setting names by its id.
 */
public class ExternalSystemStringTranslator {
	private final int _systemID;

	public ExternalSystemStringTranslator(int systemID) {
		_systemID = systemID;
	}
}

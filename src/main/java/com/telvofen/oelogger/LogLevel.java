/*
 * Numbers log severities; a message is written when its number is at most the configured level's.
 */
package com.telvofen.oelogger;

/**
 * 
 * Enum mapping for log levels
 *
 */
public enum LogLevel {
	None(0),
	Performance(1),
	Error(2), 
	Warning(3),
	Info(4); 
	
	public final int value;
	
	private LogLevel(int aValue) {
	    value = aValue;
	  }
	
	int getLevel() {
		return this.value;
	}
}

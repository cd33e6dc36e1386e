// Part of the in-memory stand-in for the remote Firebase database: one stored child.
package com.google.firebase.database;

public class DataSnapshot {
	
	private final Object _value;
	
	DataSnapshot(Object _value) {
		this._value = _value;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> _type) {
		return (T) _value;
	}
}

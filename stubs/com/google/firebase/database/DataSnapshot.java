// Part of the in-memory stand-in for the remote Firebase database: one stored child.
package com.google.firebase.database;

public class DataSnapshot {
	
	private final String _key;
	private final Object _value;
	
	DataSnapshot(String _key, Object _value) {
		this._key = _key;
		this._value = _value;
	}
	
	public String getKey() {
		return _key;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> _type) {
		return (T) _value;
	}
}

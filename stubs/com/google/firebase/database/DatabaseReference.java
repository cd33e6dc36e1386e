// Part of the in-memory stand-in for the remote Firebase database (see FirebaseDatabase). A
// reference is one path; its children are stored in the order they were written.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DatabaseReference {
	
	private final FirebaseDatabase _database;
	private final String _path;
	private final LinkedHashMap<String, Object> _children = new LinkedHashMap<>();
	private final ArrayList<ChildEventListener> _listeners = new ArrayList<>();
	
	DatabaseReference(FirebaseDatabase _database, String _path) {
		this._database = _database;
		this._path = _path;
	}
	
	public DatabaseReference child(String _key) {
		return _database.getReference(_path + "/" + _key);
	}
	
	/**
	 * Stores the value under this path and tells each listener of the parent path that a child
	 * was added. A null value removes the child, as in the real database.
	 */
	public void setValue(Object _value) {
		final int _slash = _path.lastIndexOf('/');
		final DatabaseReference _parent = _database.getReference(_path.substring(0, Math.max(_slash, 0)));
		final String _key = _path.substring(_slash + 1);
		if (_value == null) {
			_parent._children.remove(_key);
			return;
		}
		_parent._children.put(_key, _value);
		for (ChildEventListener _listener : new ArrayList<>(_parent._listeners)) {
			_listener.onChildAdded(new DataSnapshot(_value), null);
		}
	}
	
	public ChildEventListener addChildEventListener(ChildEventListener _listener) {
		_listeners.add(_listener);
		for (Object _value : new ArrayList<>(_children.values())) {
			_listener.onChildAdded(new DataSnapshot(_value), null);
		}
		return _listener;
	}
	
	public void removeEventListener(ChildEventListener _listener) {
		_listeners.remove(_listener);
	}
}

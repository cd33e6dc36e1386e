// Stand-in for the remote Firebase database: one in-memory tree for the whole process. Whoever
// owns the database writes to it with DatabaseReference.setValue.
package com.google.firebase.database;

import java.util.HashMap;

public class FirebaseDatabase {
	
	private static final FirebaseDatabase _instance = new FirebaseDatabase();
	private final HashMap<String, DatabaseReference> _references = new HashMap<>();
	
	public static FirebaseDatabase getInstance() {
		return _instance;
	}
	
	public synchronized DatabaseReference getReference(String _path) {
		DatabaseReference _reference = _references.get(_path);
		if (_reference == null) {
			_reference = new DatabaseReference(this, _path);
			_references.put(_path, _reference);
		}
		return _reference;
	}
}

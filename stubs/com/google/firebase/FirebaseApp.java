// Stand-in for Firebase's app object: the remote database it would connect to is replaced by the
// in-memory FirebaseDatabase beside it, so there is nothing to set up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	private static final FirebaseApp _app = new FirebaseApp();
	
	public static FirebaseApp initializeApp(Context _context) {
		return _app;
	}
}

// Part of the in-memory stand-in for the remote Firebase database: a failed read. The in-memory
// tree never fails, so it makes none.
package com.google.firebase.database;

public class DatabaseError {
}

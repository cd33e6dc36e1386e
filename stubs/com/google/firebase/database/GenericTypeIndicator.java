// Part of the in-memory stand-in for the remote Firebase database: names the type a value is read
// as, through an anonymous subclass.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}

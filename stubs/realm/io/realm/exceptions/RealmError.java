/*
 * Stand-in for io.realm.exceptions.RealmError (realm-android-library 10.x).
 */
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}

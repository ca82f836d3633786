/*
 * Stand-in for io.realm.RealmSchema (realm-android-library 10.x). Only the members the app calls:
 * the look-up of a model class by its Realm class name (the simple class name).
 */
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        ModelInfo info = ModelInfo.bySimpleName(className);
        return info == null ? null : new RealmObjectSchema(info);
    }
}

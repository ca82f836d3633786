/*
 * Stand-in for io.realm.RealmObjectSchema (realm-android-library 10.x). Only the members the app calls.
 */
package io.realm;

public class RealmObjectSchema {

    private final ModelInfo info;

    RealmObjectSchema(ModelInfo info) {
        this.info = info;
    }

    public String getPrimaryKey() {
        String name = info.primaryKeyName();
        if (name == null) throw new IllegalStateException(info.type.getSimpleName() + " doesn't have a primary key.");
        return name;
    }
}

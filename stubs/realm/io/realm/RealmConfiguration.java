/*
 * Stand-in for io.realm.RealmConfiguration (realm-android-library 10.x). Only the members the app
 * calls. The stand-in keeps every Realm in memory; the configuration only names the store (the
 * directory and file name, or the name of an in-memory Realm).
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String path;
    final boolean inMemory;

    private RealmConfiguration(String path, boolean inMemory) {
        this.path = path;
        this.inMemory = inMemory;
    }

    public static class Builder {
        private String name = "default.realm";
        private File directory;
        private boolean inMemory;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder directory(File directory) {
            if (directory == null) throw new IllegalArgumentException("Non-null 'dir' required.");
            if (directory.isFile()) throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            this.directory = directory;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) throw new IllegalArgumentException("A non-null key must be provided");
            if (key.length != 64) throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            return this;
        }

        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        /** Which classes belong to the Realm is not checked by the stand-in. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        /** The stand-in keeps no schema on disk, so there is never a migration. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            if (inMemory) return new RealmConfiguration("memory:" + name, true);
            String dir = directory == null ? "" : directory.getAbsolutePath();
            return new RealmConfiguration(new File(dir, name).getPath(), false);
        }
    }
}

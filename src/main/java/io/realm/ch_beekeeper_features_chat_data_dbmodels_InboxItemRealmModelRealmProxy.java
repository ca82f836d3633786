/*
 * Maps InboxItemRealmModel onto a Realm table. A managed instance is a proxy whose getters and
 * setters read and write one row through column keys cached in a ColumnInfo, while static methods
 * move data between plain objects, JSON and the table. The table has twelve persisted columns with
 * the string serializedChatId as primary key, and every copy, insert and JSON import looks that
 * key up before choosing to create or overwrite a row. A proxy can only be built while the
 * thread-local BaseRealm.objectContext holds its Realm, row and column info, so callers set that
 * context right before construction and clear it after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor goes through proxyState's Row, so an instance works only while its Realm is open
 * on the calling thread and its row still exists. The interface it implements gives the static
 * helpers one type through which they read and write fields on both managed proxies and plain
 * InboxItemRealmModel objects.
 */
public class ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy extends InboxItemRealmModel
    implements RealmObjectProxy, ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface {

    /**
     * Holds the column key of each of the twelve persisted fields, looked up once per schema so
     * that accessors and static helpers never search columns by name. A copy made through
     * copy(boolean) carries the same keys.
     */
    static final class InboxItemRealmModelColumnInfo extends ColumnInfo {
        /**
         * Each field is an opaque key returned by addColumnDetails and passed unchanged to Row and
         * Table calls; no key is ever computed from another here.
         */
        long updatedColKey;
        long messageBodyColKey;
        long messageSenderUserIdColKey;
        long messageStanzaIdColKey;
        long messageIsDeletedColKey;
        long unreadMessageCountColKey;
        long isArchivedColKey;
        long mutedUntilColKey;
        long serializedChatIdColKey;
        long messageAttachmentUsageTypeStringColKey;
        long serializedEventMessageColKey;
        long cacheTimestampColKey;

        /**
         * Resolves every key from the live schema's InboxItemRealmModel entry; the class name
         * string must match the one given to the schema builder in createExpectedObjectSchemaInfo
         * for the lookup to reach this table.
         */
        InboxItemRealmModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed to the base class matches the number of addColumnDetails calls below,
            // so adding a persisted field means raising both.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InboxItemRealmModel");
            // Both name arguments are equal because each Java field is stored under its own name;
            // the returned key is kept for the accessors.
            this.updatedColKey = addColumnDetails("updated", "updated", objectSchemaInfo);
            this.messageBodyColKey = addColumnDetails("messageBody", "messageBody", objectSchemaInfo);
            this.messageSenderUserIdColKey = addColumnDetails("messageSenderUserId", "messageSenderUserId", objectSchemaInfo);
            this.messageStanzaIdColKey = addColumnDetails("messageStanzaId", "messageStanzaId", objectSchemaInfo);
            this.messageIsDeletedColKey = addColumnDetails("messageIsDeleted", "messageIsDeleted", objectSchemaInfo);
            this.unreadMessageCountColKey = addColumnDetails("unreadMessageCount", "unreadMessageCount", objectSchemaInfo);
            this.isArchivedColKey = addColumnDetails("isArchived", "isArchived", objectSchemaInfo);
            this.mutedUntilColKey = addColumnDetails("mutedUntil", "mutedUntil", objectSchemaInfo);
            this.serializedChatIdColKey = addColumnDetails("serializedChatId", "serializedChatId", objectSchemaInfo);
            this.messageAttachmentUsageTypeStringColKey = addColumnDetails("messageAttachmentUsageTypeString", "messageAttachmentUsageTypeString", objectSchemaInfo);
            this.serializedEventMessageColKey = addColumnDetails("serializedEventMessage", "serializedEventMessage", objectSchemaInfo);
            this.cacheTimestampColKey = addColumnDetails("cacheTimestamp", "cacheTimestamp", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, taking the base-class state from super(src,
         * mutable) and then the twelve keys through copy(src, this).
         */
        InboxItemRealmModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InboxItemRealmModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InboxItemRealmModelColumnInfo src = (InboxItemRealmModelColumnInfo) rawSrc;
            final InboxItemRealmModelColumnInfo dst = (InboxItemRealmModelColumnInfo) rawDst;
            dst.updatedColKey = src.updatedColKey;
            dst.messageBodyColKey = src.messageBodyColKey;
            dst.messageSenderUserIdColKey = src.messageSenderUserIdColKey;
            dst.messageStanzaIdColKey = src.messageStanzaIdColKey;
            dst.messageIsDeletedColKey = src.messageIsDeletedColKey;
            dst.unreadMessageCountColKey = src.unreadMessageCountColKey;
            dst.isArchivedColKey = src.isArchivedColKey;
            dst.mutedUntilColKey = src.mutedUntilColKey;
            dst.serializedChatIdColKey = src.serializedChatIdColKey;
            dst.messageAttachmentUsageTypeStringColKey = src.messageAttachmentUsageTypeStringColKey;
            dst.serializedEventMessageColKey = src.serializedEventMessageColKey;
            dst.cacheTimestampColKey = src.cacheTimestampColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then shared; createExpectedObjectSchemaInfo uses only
     * constants, so every call would describe the same layout anyway.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext; every accessor reads its column
     * keys from here.
     */
    private InboxItemRealmModelColumnInfo columnInfo;
    /**
     * Holds the Realm, Row and construction flags of this instance; it is null until
     * realm$injectObjectContext runs, and that method leaves it alone afterwards.
     */
    private ProxyState<InboxItemRealmModel> proxyState;

    /**
     * The body assumes proxyState already exists, so realm$injectObjectContext must have run
     * before this line while the caller's thread-local context was set; marking construction
     * finished switches every setter from the under-construction branch to the checked Row branch.
     */
    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeated calls harmless, so only the first call, made while the
        // context is set, takes effect.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread; newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject set it immediately before construction and clear it
        // immediately after, so it only describes this row during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InboxItemRealmModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InboxItemRealmModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$updated() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedColKey);
    }

    /**
     * Rejects null because the column is required, in the construction branch and the normal
     * branch alike, with the same IllegalArgumentException.
     */
    public void realmSet$updated(java.util.Date value) {
        // While the proxy is still being built, writes go straight to the table by object key
        // instead of through the row accessors, and only when the context allowed default values;
        // otherwise the value is dropped and the row stays untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated' to null.");
            }
            // The trailing true is the isDefault flag of the Table setter, marking this as a
            // default-value write rather than an ordinary update.
            row.getTable().setDate(columnInfo.updatedColKey, row.getObjectKey(), value, true);
            return;
        }

        // From here the object is fully built, so the Realm is validated and the write goes
        // through the row, which needs an open write transaction on the owning thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updated' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedColKey, value);
    }

    /**
     * Nullable column, so the stored string is returned as is, null included.
     */
    public String realmGet$messageBody() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageBodyColKey);
    }

    /**
     * The nullable string setters share one shape: a null value is stored as an explicit null
     * through setNull and any other value through setString, with the same split in the
     * construction branch.
     */
    public void realmSet$messageBody(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null set during construction also takes the default-value path, so a nullable
                // field can be defaulted to null.
                row.getTable().setNull(columnInfo.messageBodyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageBodyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageBodyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageBodyColKey, value);
    }

    /**
     * Same nullable string read as realmGet$messageBody, against this field's own column key.
     */
    public String realmGet$messageSenderUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageSenderUserIdColKey);
    }

    /**
     * Same null-to-setNull rule as realmSet$messageBody; no length or format check is made on the
     * string.
     */
    public void realmSet$messageSenderUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageSenderUserIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageSenderUserIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageSenderUserIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageSenderUserIdColKey, value);
    }

    /**
     * Same nullable string read as realmGet$messageBody, against this field's own column key.
     */
    public String realmGet$messageStanzaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageStanzaIdColKey);
    }

    /**
     * Same null-to-setNull rule as realmSet$messageBody.
     */
    public void realmSet$messageStanzaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageStanzaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageStanzaIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageStanzaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageStanzaIdColKey, value);
    }

    /**
     * The column is required, so there is no null case; the boolean from the row is returned
     * directly.
     */
    public boolean realmGet$messageIsDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.messageIsDeletedColKey);
    }

    /**
     * A primitive cannot be null, so the setter has no null branch; otherwise it follows the same
     * construction and normal split as the other setters.
     */
    public void realmSet$messageIsDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.messageIsDeletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.messageIsDeletedColKey, value);
    }

    /**
     * The row stores a 64-bit integer and the cast narrows it, so a stored value outside int range
     * would wrap: 4294967301 (2^32 + 5) reads back as 5.
     */
    public int realmGet$unreadMessageCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadMessageCountColKey);
    }

    /**
     * The int widens to long without loss, so every value written here reads back unchanged
     * through realmGet$unreadMessageCount.
     */
    public void realmSet$unreadMessageCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unreadMessageCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unreadMessageCountColKey, value);
    }

    /**
     * Required boolean read the same way as messageIsDeleted.
     */
    public boolean realmGet$isArchived() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isArchivedColKey);
    }

    /**
     * Same primitive setter shape as realmSet$messageIsDeleted, for its own column.
     */
    public void realmSet$isArchived(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isArchivedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isArchivedColKey, value);
    }

    /**
     * mutedUntil is nullable, so isNull is checked first and a stored null comes back as a Java
     * null instead of going through getDate.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$mutedUntil() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mutedUntilColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mutedUntilColKey);
    }

    /**
     * Unlike realmSet$updated, null is accepted here and stored through setNull, matching the
     * nullable flag this column has in the schema.
     */
    public void realmSet$mutedUntil(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mutedUntilColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.mutedUntilColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mutedUntilColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.mutedUntilColKey, value);
    }

    public String realmGet$serializedChatId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serializedChatIdColKey);
    }

    /**
     * Any call on a finished proxy throws, even when the value equals the current key, so the key
     * of a row never changes through this setter.
     */
    public void realmSet$serializedChatId(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is only written when the row is created.
            return;
        }

        // The validity check comes first, so on a closed Realm or the wrong thread the caller sees
        // that error instead of the RealmException.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'serializedChatId' cannot be changed after object was created.");
    }

    /**
     * Same nullable string read as realmGet$messageBody, against this field's own column key.
     */
    public String realmGet$messageAttachmentUsageTypeString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageAttachmentUsageTypeStringColKey);
    }

    /**
     * Same null-to-setNull rule as realmSet$messageBody.
     */
    public void realmSet$messageAttachmentUsageTypeString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageAttachmentUsageTypeStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageAttachmentUsageTypeStringColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageAttachmentUsageTypeStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageAttachmentUsageTypeStringColKey, value);
    }

    /**
     * Same nullable string read as realmGet$messageBody, against this field's own column key.
     */
    public String realmGet$serializedEventMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serializedEventMessageColKey);
    }

    /**
     * Same null-to-setNull rule as realmSet$messageBody.
     */
    public void realmSet$serializedEventMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serializedEventMessageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serializedEventMessageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serializedEventMessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serializedEventMessageColKey, value);
    }

    /**
     * Required 64-bit column, read with no narrowing, unlike unreadMessageCount.
     */
    public long realmGet$cacheTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cacheTimestampColKey);
    }

    /**
     * Same primitive setter shape as the other required columns; the long is stored unchanged.
     */
    public void realmSet$cacheTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cacheTimestampColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cacheTimestampColKey, value);
    }

    /**
     * Describes the expected table layout, with one entry per persisted field in the same order in
     * which the ColumnInfo constructor reads keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts are 12 persisted and 0 computed properties, and the false is the embedded
        // flag, so items are stored as top-level objects in their own table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InboxItemRealmModel", false, 12, 0);
        // The three flags after the type are primary key, indexed and required; updated,
        // messageIsDeleted, unreadMessageCount, isArchived and cacheTimestamp are the five
        // required columns.
        builder.addPersistedProperty("", "updated", RealmFieldType.DATE, false, false, true);
        // Required false makes the column nullable; apart from the key, these are the six columns
        // whose setters store null through setNull.
        builder.addPersistedProperty("", "messageBody", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "messageSenderUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "messageStanzaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "messageIsDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "unreadMessageCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isArchived", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "mutedUntil", RealmFieldType.DATE, false, false, false);
        // The only primary key; it is nullable and not flagged as indexed, which is why every key
        // lookup below has a findFirstNull branch for a null key.
        builder.addPersistedProperty("", "serializedChatId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "messageAttachmentUsageTypeString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "serializedEventMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cacheTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so callers get the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the keys afresh from the schema it is given.
     */
    public static InboxItemRealmModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InboxItemRealmModelColumnInfo(schemaInfo);
    }

    /**
     * The table's internal class name, the same string used by the schema builder and the
     * ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "InboxItemRealmModel";
    }

    /**
     * Exposes the same class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InboxItemRealmModel";
    }

    /**
     * Imports one JSON object. With update true it first looks for a row with the same
     * serializedChatId and reuses it; otherwise it creates a new row keyed by that value, then
     * copies every field present in the JSON. Absent keys leave a field as it is, and present
     * nulls clear nullable fields but throw for required ones. Errors from org.json, such as a
     * wrong value type, propagate as JSONException.
     */
    @SuppressWarnings("cast")
    public static InboxItemRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                    boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy obj = null;
        // With update false no lookup happens, so an existing key goes straight to
        // createObjectInternal.
        if (update) {
            Table table = realm.getTable(InboxItemRealmModel.class);
            InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
            long pkColumnKey = columnInfo.serializedChatIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so an object without
            // serializedChatId searches here for a row with a null key, and it only reaches the
            // missing-key error below if no such row exists.
            if (json.isNull("serializedChatId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("serializedChatId"));
            }
            // A match is wrapped in a proxy through the thread-local context with
            // acceptDefaultValue false, so nothing set during construction reaches the reused row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally clears the context even if the proxy constructor throws, so the next
                // proxy built on this thread does not pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InboxItemRealmModel.class), false, Collections.<String> emptyList());
                    obj = new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Through has(), an explicit null key is accepted and creates a row with a null key,
            // while a missing key is an error.
            if (json.has("serializedChatId")) {
                if (json.isNull("serializedChatId")) {
                    // The true argument lets default values set during construction be written,
                    // unlike the reuse path above.
                    obj = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy) realm.createObjectInternal(InboxItemRealmModel.class, null, true, excludeFields);
                } else {
                    obj = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy) realm.createObjectInternal(InboxItemRealmModel.class, json.getString("serializedChatId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serializedChatId'.");
            }
        }
        // All further writes go through the proxy's setters, so each value is checked there; for
        // example, a null for updated throws in realmSet$updated.
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface objProxy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) obj;
        // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number taken as
        // milliseconds since the epoch, so "updated": 1500 becomes new Date(1500). A null reaches
        // realmSet$updated and throws, since the column is required.
        if (json.has("updated")) {
            if (json.isNull("updated")) {
                objProxy.realmSet$updated(null);
            } else {
                Object timestamp = json.get("updated");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updated(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updated(new java.util.Date(json.getLong("updated")));
                }
            }
        }
        // For nullable strings a JSON null clears the column, and any other value is read with
        // getString, which in org.json also turns a number such as 42 into the text "42".
        if (json.has("messageBody")) {
            if (json.isNull("messageBody")) {
                objProxy.realmSet$messageBody(null);
            } else {
                objProxy.realmSet$messageBody((String) json.getString("messageBody"));
            }
        }
        if (json.has("messageSenderUserId")) {
            if (json.isNull("messageSenderUserId")) {
                objProxy.realmSet$messageSenderUserId(null);
            } else {
                objProxy.realmSet$messageSenderUserId((String) json.getString("messageSenderUserId"));
            }
        }
        if (json.has("messageStanzaId")) {
            if (json.isNull("messageStanzaId")) {
                objProxy.realmSet$messageStanzaId(null);
            } else {
                objProxy.realmSet$messageStanzaId((String) json.getString("messageStanzaId"));
            }
        }
        // A required boolean has no null meaning, so a JSON null throws here before the setter
        // runs; fields already copied above keep their new values.
        if (json.has("messageIsDeleted")) {
            if (json.isNull("messageIsDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'messageIsDeleted' to null.");
            } else {
                objProxy.realmSet$messageIsDeleted((boolean) json.getBoolean("messageIsDeleted"));
            }
        }
        // getInt coerces the JSON value to an int, so 3.9 in the JSON is stored as 3.
        if (json.has("unreadMessageCount")) {
            if (json.isNull("unreadMessageCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unreadMessageCount' to null.");
            } else {
                objProxy.realmSet$unreadMessageCount((int) json.getInt("unreadMessageCount"));
            }
        }
        if (json.has("isArchived")) {
            if (json.isNull("isArchived")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isArchived' to null.");
            } else {
                objProxy.realmSet$isArchived((boolean) json.getBoolean("isArchived"));
            }
        }
        // Parsed like updated, except that a null is stored as null because this column is
        // nullable.
        if (json.has("mutedUntil")) {
            if (json.isNull("mutedUntil")) {
                objProxy.realmSet$mutedUntil(null);
            } else {
                Object timestamp = json.get("mutedUntil");
                if (timestamp instanceof String) {
                    objProxy.realmSet$mutedUntil(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$mutedUntil(new java.util.Date(json.getLong("mutedUntil")));
                }
            }
        }
        if (json.has("messageAttachmentUsageTypeString")) {
            if (json.isNull("messageAttachmentUsageTypeString")) {
                objProxy.realmSet$messageAttachmentUsageTypeString(null);
            } else {
                objProxy.realmSet$messageAttachmentUsageTypeString((String) json.getString("messageAttachmentUsageTypeString"));
            }
        }
        if (json.has("serializedEventMessage")) {
            if (json.isNull("serializedEventMessage")) {
                objProxy.realmSet$serializedEventMessage(null);
            } else {
                objProxy.realmSet$serializedEventMessage((String) json.getString("serializedEventMessage"));
            }
        }
        // getLong matches the 64-bit column; a JSON null throws, as for the other required
        // columns.
        if (json.has("cacheTimestamp")) {
            if (json.isNull("cacheTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
            } else {
                objProxy.realmSet$cacheTimestamp((long) json.getLong("cacheTimestamp"));
            }
        }
        // The result is the managed proxy, whether the row was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new plain InboxItemRealmModel and then hands it
     * to copyToRealmOrUpdate, so an item whose key already exists overwrites that row. Unlike
     * createOrUpdateUsingJsonObject, nothing touches the Realm until the whole object has been
     * read.
     */
    @SuppressWarnings("cast")
    public static InboxItemRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever the key name appears, even with a null value, so only a missing name
        // triggers the error after the loop.
        boolean jsonHasPrimaryKey = false;
        // The object is not a proxy, so the setter calls below act on this plain object and not on
        // a row.
        InboxItemRealmModel obj = new InboxItemRealmModel();
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface objProxy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) obj;
        // beginObject and endObject bracket the loop, so the reader must be positioned at the
        // start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A NUMBER token is read as milliseconds and any other non-null token as a date
            // string; a JSON null is consumed with skipValue before the setter is called.
            if (name.equals("updated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updated(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are skipped and leave the field as the constructor set it:
                    // -1 and -250 change nothing, while 0 becomes new Date(0).
                    if (timestamp > -1) {
                        objProxy.realmSet$updated(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$updated(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("messageBody")) {
                // A present string is read with nextString; a null token must still be consumed
                // with skipValue so that the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageBody((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageBody(null);
                }
            } else if (name.equals("messageSenderUserId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageSenderUserId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageSenderUserId(null);
                }
            } else if (name.equals("messageStanzaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageStanzaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageStanzaId(null);
                }
            } else if (name.equals("messageIsDeleted")) {
                // For a required primitive a JSON null is an error; the token is skipped first and
                // the IllegalArgumentException then ends the import with nothing written to the
                // Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'messageIsDeleted' to null.");
                } else {
                    objProxy.realmSet$messageIsDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("unreadMessageCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unreadMessageCount' to null.");
                } else {
                    // nextInt fails for a number that cannot be read as an int, rather than
                    // narrowing it.
                    objProxy.realmSet$unreadMessageCount((int) reader.nextInt());
                }
            } else if (name.equals("isArchived")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isArchived' to null.");
                } else {
                    objProxy.realmSet$isArchived((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mutedUntil")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mutedUntil(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same negative-number rule as updated: a value of -1 leaves mutedUntil as
                    // constructed.
                    if (timestamp > -1) {
                        objProxy.realmSet$mutedUntil(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$mutedUntil(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("serializedChatId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain object here, so the key is set like any other field and the
                    // proxy rule that refuses key changes does not apply.
                    objProxy.realmSet$serializedChatId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedChatId(null);
                }
                // Marked after reading, so a string key and a null key both count as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("messageAttachmentUsageTypeString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageAttachmentUsageTypeString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageAttachmentUsageTypeString(null);
                }
            } else if (name.equals("serializedEventMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serializedEventMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serializedEventMessage(null);
                }
            } else if (name.equals("cacheTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cacheTimestamp' to null.");
                } else {
                    objProxy.realmSet$cacheTimestamp((long) reader.nextLong());
                }
            } else {
                // Unknown names are skipped whole, nested values included, so extra JSON fields
                // are ignored.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace before the key check, so the reader has finished
        // this object even when the error is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serializedChatId'.");
        }
        // copyToRealmOrUpdate decides between overwriting the row with this key and creating a new
        // one, and returns the managed object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is filled for this row, the constructor
     * picks it up through realm$injectObjectContext, and the context is cleared before the proxy
     * is returned.
     */
    static ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Build the proxy from the context set up for this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InboxItemRealmModel.class), false, Collections.<String> emptyList());
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy obj = new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy();
        // Clearing right after construction keeps the next proxy created on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any InboxItemRealmModel into one managed by realm. Managed, unfrozen objects of the
     * same Realm file are returned as they are. Otherwise, with update true, a row holding the
     * same serializedChatId is reused and overwritten through update, and in every other case copy
     * creates a new row. The cache maps source objects to results, so one source is converted only
     * once per operation.
     */
    public static InboxItemRealmModel copyOrUpdate(Realm realm, InboxItemRealmModelColumnInfo columnInfo, InboxItemRealmModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks, so even a frozen object of this very Realm is copied
        // as data instead of being returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads, so an object from another thread's Realm
                // is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same thread and the same file mean the object already lives here; objects
                // from another Realm file fall through and are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source seen earlier in this operation returns its earlier result, so all references to
        // it end up on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InboxItemRealmModel) cachedRealmObject;
        }

        InboxItemRealmModel result = null;
        // canUpdate starts as the caller's choice and is turned off below when no row holds the
        // key, so the final branch chooses copy for a new key even in update mode.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InboxItemRealmModel.class);
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
            // A null key looks for the row whose key is null.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(columnInfo.serializedChatIdColKey);
            } else {
                rowIndex = table.findFirstString(columnInfo.serializedChatIdColKey, (String) primaryKeyValue);
            }
            // The found row is wrapped and cached before update runs, so cache hits during the
            // update see the managed result.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    result = new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) result);
                } finally {
                    objectContext.clear();
                }
            } else {
                // Example: update true with serializedChatId "a" and no row "a" gives canUpdate
                // false, and copy creates the row.
                canUpdate = false;
            }
        }

        // update overwrites the found row, while copy inserts a new one; both return a managed
        // object.
        if (canUpdate) {
            return update(realm, columnInfo, result, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from all twelve field values of newObject, the key included, and returns a
     * proxy for it.
     */
    public static InboxItemRealmModel copy(Realm realm, InboxItemRealmModelColumnInfo columnInfo, InboxItemRealmModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        @SuppressWarnings("unchecked")
        RealmObjectProxy cachedProxy = cache.get(newObject);
        // Checked again because copy is public and can be reached without going through
        // copyOrUpdate.
        if (cachedProxy != null) {
            return (InboxItemRealmModel) cachedProxy;
        }

        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(InboxItemRealmModel.class);
        // The builder gathers every column value first and creates the row in a single call at the
        // end, using the given import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are read through the proxy interface, so newObject may be a plain object or a
        // managed proxy of another Realm.
        builder.addDate(columnInfo.updatedColKey, realmObjectSource.realmGet$updated());
        builder.addString(columnInfo.messageBodyColKey, realmObjectSource.realmGet$messageBody());
        builder.addString(columnInfo.messageSenderUserIdColKey, realmObjectSource.realmGet$messageSenderUserId());
        builder.addString(columnInfo.messageStanzaIdColKey, realmObjectSource.realmGet$messageStanzaId());
        builder.addBoolean(columnInfo.messageIsDeletedColKey, realmObjectSource.realmGet$messageIsDeleted());
        builder.addInteger(columnInfo.unreadMessageCountColKey, realmObjectSource.realmGet$unreadMessageCount());
        builder.addBoolean(columnInfo.isArchivedColKey, realmObjectSource.realmGet$isArchived());
        builder.addDate(columnInfo.mutedUntilColKey, realmObjectSource.realmGet$mutedUntil());
        // The primary key is added like any other column; in update mode, copyOrUpdate sends only
        // keys it did not find to this method.
        builder.addString(columnInfo.serializedChatIdColKey, realmObjectSource.realmGet$serializedChatId());
        builder.addString(columnInfo.messageAttachmentUsageTypeStringColKey, realmObjectSource.realmGet$messageAttachmentUsageTypeString());
        builder.addString(columnInfo.serializedEventMessageColKey, realmObjectSource.realmGet$serializedEventMessage());
        builder.addInteger(columnInfo.cacheTimestampColKey, realmObjectSource.realmGet$cacheTimestamp());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // The proxy for the new row is made through newProxyInstance, which sets and clears the
        // thread-local context.
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached by the source object, so a second reference to it in the same operation maps to
        // this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table through static native calls, without building a
     * proxy, and returns the row's object key. Unlike insertOrUpdate, an existing row with the
     * same key is an error, and nullable fields that are null are simply not written.
     */
    public static long insert(Realm realm, InboxItemRealmModel object, Map<RealmModel,Long> cache) {
        // A managed, unfrozen object of the same Realm file is already stored, so its object key
        // is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InboxItemRealmModel.class);
        // The table's native pointer is read once and used by every static Table call below.
        long tableNativePtr = table.getNativePtr();
        InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
        long pkColumnKey = columnInfo.serializedChatIdColKey;
        long rowIndex = Table.NO_MATCH;
        // The key is read through the proxy interface, which works for plain and managed sources
        // alike.
        Object primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A missing key creates a row holding just that key; OsObject.createRowWithPrimaryKey
        // returns the new row's key, which the field writes below use.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key, a null key included, is passed to
            // Table.throwDuplicatePrimaryKeyException instead of being reused.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the cache maps the source object to its row.
        cache.put(object, rowIndex);

        // A null value is skipped because the row was just created, so the column keeps whatever
        // the fresh row holds; the trailing false marks these as ordinary, not default, writes.
        java.util.Date realmGet$updated = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$updated();
        if (realmGet$updated != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedColKey, rowIndex, realmGet$updated.getTime(), false);
        }
        String realmGet$messageBody = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageBody();
        if (realmGet$messageBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageBodyColKey, rowIndex, realmGet$messageBody, false);
        }
        String realmGet$messageSenderUserId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageSenderUserId();
        if (realmGet$messageSenderUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageSenderUserIdColKey, rowIndex, realmGet$messageSenderUserId, false);
        }
        String realmGet$messageStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageStanzaId();
        if (realmGet$messageStanzaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageStanzaIdColKey, rowIndex, realmGet$messageStanzaId, false);
        }
        // Primitive fields are always written, since they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.messageIsDeletedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageIsDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessageCountColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMessageCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isArchivedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$isArchived(), false);
        // Dates are stored as getTime(), in milliseconds since the epoch: a Date at 2500 ms is
        // written as 2500.
        java.util.Date realmGet$mutedUntil = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$mutedUntil();
        if (realmGet$mutedUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, realmGet$mutedUntil.getTime(), false);
        }
        String realmGet$messageAttachmentUsageTypeString = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageAttachmentUsageTypeString();
        if (realmGet$messageAttachmentUsageTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageAttachmentUsageTypeStringColKey, rowIndex, realmGet$messageAttachmentUsageTypeString, false);
        }
        String realmGet$serializedEventMessage = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedEventMessage();
        if (realmGet$serializedEventMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, realmGet$serializedEventMessage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        // The return value is the row key, the same value that was cached for object.
        return rowIndex;
    }

    /**
     * Batch form of insert, with one table pointer and one column info shared by all objects;
     * nothing is returned, and results are reported only through cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InboxItemRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
        long pkColumnKey = columnInfo.serializedChatIdColKey;
        InboxItemRealmModel object = null;
        while (objects.hasNext()) {
            object = (InboxItemRealmModel) objects.next();
            // Objects already in cache, from earlier in this batch or put there by the caller, are
            // skipped, so a repeated object is inserted once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // Managed objects of this Realm are recorded with their own row key and left
                    // unchanged.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each object follows the single-object insert: look up the key, refuse
                // a duplicate, create the row, write the fields.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Two different objects in one batch with the same key also end here, because
                    // the first of them has already created its row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, as in the single-object insert.
                cache.put(object, rowIndex);
                java.util.Date realmGet$updated = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$updated();
                if (realmGet$updated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedColKey, rowIndex, realmGet$updated.getTime(), false);
                }
                String realmGet$messageBody = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageBody();
                if (realmGet$messageBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageBodyColKey, rowIndex, realmGet$messageBody, false);
                }
                String realmGet$messageSenderUserId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageSenderUserId();
                if (realmGet$messageSenderUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageSenderUserIdColKey, rowIndex, realmGet$messageSenderUserId, false);
                }
                String realmGet$messageStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageStanzaId();
                if (realmGet$messageStanzaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageStanzaIdColKey, rowIndex, realmGet$messageStanzaId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.messageIsDeletedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageIsDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessageCountColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMessageCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isArchivedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$isArchived(), false);
                java.util.Date realmGet$mutedUntil = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$mutedUntil();
                if (realmGet$mutedUntil != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, realmGet$mutedUntil.getTime(), false);
                }
                String realmGet$messageAttachmentUsageTypeString = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageAttachmentUsageTypeString();
                if (realmGet$messageAttachmentUsageTypeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageAttachmentUsageTypeStringColKey, rowIndex, realmGet$messageAttachmentUsageTypeString, false);
                }
                String realmGet$serializedEventMessage = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedEventMessage();
                if (realmGet$serializedEventMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, realmGet$serializedEventMessage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same serializedChatId is reused and overwritten,
     * and fields that are null in the source are written as null so that old values do not
     * survive. Returns the row key.
     */
    public static long insertOrUpdate(Realm realm, InboxItemRealmModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InboxItemRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
        long pkColumnKey = columnInfo.serializedChatIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A found row is reused as is; only a missing key creates a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the field writes, as in insert.
        cache.put(object, rowIndex);
        // Each nullable or object field gets either its value or an explicit setNull, so a reused
        // row ends up matching the source in every column.
        java.util.Date realmGet$updated = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$updated();
        if (realmGet$updated != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedColKey, rowIndex, realmGet$updated.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedColKey, rowIndex, false);
        }
        // Example: a reused row whose messageBody held "hi" gets null here when the source's
        // messageBody is null.
        String realmGet$messageBody = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageBody();
        if (realmGet$messageBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageBodyColKey, rowIndex, realmGet$messageBody, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageBodyColKey, rowIndex, false);
        }
        String realmGet$messageSenderUserId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageSenderUserId();
        if (realmGet$messageSenderUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageSenderUserIdColKey, rowIndex, realmGet$messageSenderUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageSenderUserIdColKey, rowIndex, false);
        }
        String realmGet$messageStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageStanzaId();
        if (realmGet$messageStanzaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageStanzaIdColKey, rowIndex, realmGet$messageStanzaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageStanzaIdColKey, rowIndex, false);
        }
        // Primitives overwrite the old values unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.messageIsDeletedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageIsDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessageCountColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMessageCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isArchivedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$isArchived(), false);
        java.util.Date realmGet$mutedUntil = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$mutedUntil();
        if (realmGet$mutedUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, realmGet$mutedUntil.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, false);
        }
        String realmGet$messageAttachmentUsageTypeString = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageAttachmentUsageTypeString();
        if (realmGet$messageAttachmentUsageTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageAttachmentUsageTypeStringColKey, rowIndex, realmGet$messageAttachmentUsageTypeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageAttachmentUsageTypeStringColKey, rowIndex, false);
        }
        String realmGet$serializedEventMessage = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedEventMessage();
        if (realmGet$serializedEventMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, realmGet$serializedEventMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; like the batch insert, it skips objects already in cache and
     * records managed objects of this Realm with their own keys.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InboxItemRealmModel.class);
        long tableNativePtr = table.getNativePtr();
        InboxItemRealmModelColumnInfo columnInfo = (InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class);
        long pkColumnKey = columnInfo.serializedChatIdColKey;
        InboxItemRealmModel object = null;
        while (objects.hasNext()) {
            object = (InboxItemRealmModel) objects.next();
            // The cache check also makes an object that appears twice in the iterator write only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedChatId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // When two objects in the batch carry the same key, the second finds the row the
                // first created and overwrites it, so the last one wins.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Each field is written or nulled exactly as in the single-object insertOrUpdate.
                java.util.Date realmGet$updated = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$updated();
                if (realmGet$updated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedColKey, rowIndex, realmGet$updated.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedColKey, rowIndex, false);
                }
                String realmGet$messageBody = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageBody();
                if (realmGet$messageBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageBodyColKey, rowIndex, realmGet$messageBody, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageBodyColKey, rowIndex, false);
                }
                String realmGet$messageSenderUserId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageSenderUserId();
                if (realmGet$messageSenderUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageSenderUserIdColKey, rowIndex, realmGet$messageSenderUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageSenderUserIdColKey, rowIndex, false);
                }
                String realmGet$messageStanzaId = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageStanzaId();
                if (realmGet$messageStanzaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageStanzaIdColKey, rowIndex, realmGet$messageStanzaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageStanzaIdColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.messageIsDeletedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageIsDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadMessageCountColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$unreadMessageCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isArchivedColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$isArchived(), false);
                java.util.Date realmGet$mutedUntil = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$mutedUntil();
                if (realmGet$mutedUntil != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, realmGet$mutedUntil.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mutedUntilColKey, rowIndex, false);
                }
                String realmGet$messageAttachmentUsageTypeString = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$messageAttachmentUsageTypeString();
                if (realmGet$messageAttachmentUsageTypeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageAttachmentUsageTypeStringColKey, rowIndex, realmGet$messageAttachmentUsageTypeString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageAttachmentUsageTypeStringColKey, rowIndex, false);
                }
                String realmGet$serializedEventMessage = ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$serializedEventMessage();
                if (realmGet$serializedEventMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, realmGet$serializedEventMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serializedEventMessageColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cacheTimestampColKey, rowIndex, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) object).realmGet$cacheTimestamp(), false);
            }
        }
    }

    /**
     * Builds a plain InboxItemRealmModel holding the current values of a managed one. The depth
     * arguments and cache let a caller that copies a graph stop at maxDepth and share the copy of
     * an object reached more than once; this model has no link fields, so only the top-level check
     * and the cache matter here.
     */
    public static InboxItemRealmModel createDetachedCopy(InboxItemRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or one beyond the depth limit gives null: currentDepth 2 with maxDepth 1
        // returns null, while 1 with 1 goes on.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry holds the copy and the smallest depth at which the source was reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InboxItemRealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InboxItemRealmModel();
            // The new copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached with minDepth 2 is returned unchanged when the source is
                // reached again at depth 2 or 3.
                return (InboxItemRealmModel)cachedObject.object;
            }
            // If it is reached at depth 0 instead, the same copy object is kept, 0 is recorded as
            // minDepth, and its fields are filled again below.
            unmanagedObject = (InboxItemRealmModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface unmanagedCopy = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) unmanagedObject;
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface realmSource = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) realmObject;

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every field is copied, the key included; values are read from the row at the time of
        // this call, so later changes to the managed object do not reach the copy.
        unmanagedCopy.realmSet$updated(realmSource.realmGet$updated());
        unmanagedCopy.realmSet$messageBody(realmSource.realmGet$messageBody());
        unmanagedCopy.realmSet$messageSenderUserId(realmSource.realmGet$messageSenderUserId());
        unmanagedCopy.realmSet$messageStanzaId(realmSource.realmGet$messageStanzaId());
        unmanagedCopy.realmSet$messageIsDeleted(realmSource.realmGet$messageIsDeleted());
        unmanagedCopy.realmSet$unreadMessageCount(realmSource.realmGet$unreadMessageCount());
        unmanagedCopy.realmSet$isArchived(realmSource.realmGet$isArchived());
        unmanagedCopy.realmSet$mutedUntil(realmSource.realmGet$mutedUntil());
        unmanagedCopy.realmSet$serializedChatId(realmSource.realmGet$serializedChatId());
        unmanagedCopy.realmSet$messageAttachmentUsageTypeString(realmSource.realmGet$messageAttachmentUsageTypeString());
        unmanagedCopy.realmSet$serializedEventMessage(realmSource.realmGet$serializedEventMessage());
        unmanagedCopy.realmSet$cacheTimestamp(realmSource.realmGet$cacheTimestamp());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject and returns
     * realmObject. copyOrUpdate calls it only after finding a row with the same serializedChatId,
     * so rewriting the key keeps the same value.
     */
    static InboxItemRealmModel update(Realm realm, InboxItemRealmModelColumnInfo columnInfo, InboxItemRealmModel realmObject, InboxItemRealmModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface realmObjectTarget = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) realmObject;
        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface realmObjectSource = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject;
        Table table = realm.getTable(InboxItemRealmModel.class);
        // The builder is filled the same way as in copy, but its values are applied to an existing
        // row instead of creating one.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addDate(columnInfo.updatedColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$updated());
        builder.addString(columnInfo.messageBodyColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$messageBody());
        builder.addString(columnInfo.messageSenderUserIdColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$messageSenderUserId());
        builder.addString(columnInfo.messageStanzaIdColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$messageStanzaId());
        builder.addBoolean(columnInfo.messageIsDeletedColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$messageIsDeleted());
        builder.addInteger(columnInfo.unreadMessageCountColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$unreadMessageCount());
        builder.addBoolean(columnInfo.isArchivedColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$isArchived());
        builder.addDate(columnInfo.mutedUntilColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$mutedUntil());
        // The key goes in too; it equals the target row's key because the row was found by this
        // value.
        builder.addString(columnInfo.serializedChatIdColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$serializedChatId());
        builder.addString(columnInfo.messageAttachmentUsageTypeStringColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$messageAttachmentUsageTypeString());
        builder.addString(columnInfo.serializedEventMessageColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$serializedEventMessage());
        builder.addInteger(columnInfo.cacheTimestampColKey, ((ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface) newObject).realmGet$cacheTimestamp());
        // Applies all collected values to the existing top-level object in one call, using the
        // flags passed in.
        builder.updateExistingTopLevelObject();
        // The target proxy is returned, and it already shows the new values because it points at
        // the same row.
        return realmObject;
    }

    /**
     * Renders every field in declaration order as InboxItemRealmModel =
     * proxy[{updated:...},{messageBody:...},...], writing null for a null string or date.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm gives "Invalid object" instead of reaching the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InboxItemRealmModel = proxy[");
        stringBuilder.append("{updated:");
        // updated is required, so it is appended without a null check.
        stringBuilder.append(realmGet$updated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageBody:");
        // Each nullable getter is called twice, once for the test and once for the value, so the
        // row is read twice for that field.
        stringBuilder.append(realmGet$messageBody() != null ? realmGet$messageBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageSenderUserId:");
        stringBuilder.append(realmGet$messageSenderUserId() != null ? realmGet$messageSenderUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageStanzaId:");
        stringBuilder.append(realmGet$messageStanzaId() != null ? realmGet$messageStanzaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageIsDeleted:");
        stringBuilder.append(realmGet$messageIsDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unreadMessageCount:");
        stringBuilder.append(realmGet$unreadMessageCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isArchived:");
        stringBuilder.append(realmGet$isArchived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mutedUntil:");
        stringBuilder.append(realmGet$mutedUntil() != null ? realmGet$mutedUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serializedChatId:");
        stringBuilder.append(realmGet$serializedChatId() != null ? realmGet$serializedChatId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageAttachmentUsageTypeString:");
        stringBuilder.append(realmGet$messageAttachmentUsageTypeString() != null ? realmGet$messageAttachmentUsageTypeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serializedEventMessage:");
        stringBuilder.append(realmGet$serializedEventMessage() != null ? realmGet$serializedEventMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheTimestamp:");
        stringBuilder.append(realmGet$cacheTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this object's Realm and Row, for example to compare Realm
     * paths in copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the object lives, not what it holds: the Realm file path, table name and object
     * key, combined with the usual 17 and 31 factors. Two proxies of the same row therefore share
     * a hash, and the hash stays the same when a field changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XORing its two halves: key 5 gives 5, and key
        // 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they sit on the same row of the same table in the same Realm
     * file, with the same frozen state and the same version; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a plain InboxItemRealmModel with identical
        // field values never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy aInboxItemRealmModel = (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aInboxItemRealmModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths compare null-safely: two null paths match, while a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realms at different versions are unequal even for the same row, so equality
        // can change after a refresh while hashCode stays the same.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInboxItemRealmModel.proxyState.getRow$realm().getTable().getName();
        // Table names compare with the same null-safe rule as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the object keys must match.
        if (proxyState.getRow$realm().getObjectKey() != aInboxItemRealmModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

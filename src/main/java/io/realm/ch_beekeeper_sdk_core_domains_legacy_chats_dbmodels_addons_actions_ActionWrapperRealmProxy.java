/*
 * Stores the ActionWrapper model in a Realm table that has one nullable string column and two
 * links to single objects, one to ArchiveConversationAction and one to SendMessageAction. Each
 * proxy instance is a live view of one row: realm$injectObjectContext binds it to a Realm, a row
 * and column keys taken from the thread's object context, and every getter and setter then reads
 * or writes that row directly. Static helpers move data in and out of a Realm through JSON,
 * copy/copyOrUpdate, insert/insertOrUpdate and createDetachedCopy. Each of these hands linked
 * objects to the linked type's proxy and shares one identity cache with it, so an object reached
 * twice is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that Realm can hand out instances whose accessors go to the database
 * instead of plain fields; it also implements the accessor interface that the static helpers cast
 * unmanaged and managed objects to alike.
 */
public class ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy extends ActionWrapper
    implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface {

    /**
     * Holds the column keys of the three persisted fields, resolved at runtime from the Realm
     * schema, so the accessors never look up columns by name. The 3 passed to super must match the
     * number of addColumnDetails calls and the fields copied in copy().
     */
    static final class ActionWrapperColumnInfo extends ColumnInfo {
        long actionTypeColKey;
        long archiveConversationActionColKey;
        long sendMessageActionColKey;

        /**
         * Resolves each key from the "ActionWrapper" object schema; the Java field name and the
         * internal column name are the same string for every column here.
         */
        ActionWrapperColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActionWrapper");
            this.actionTypeColKey = this.addColumnDetails("actionType", "actionType", objectSchemaInfo);
            this.archiveConversationActionColKey = this.addColumnDetails("archiveConversationAction", "archiveConversationAction", objectSchemaInfo);
            this.sendMessageActionColKey = this.addColumnDetails("sendMessageAction", "sendMessageAction", objectSchemaInfo);
        }

        /**
         * Makes a copy of another column info; copy(src, this) carries over the three keys after
         * the base class has taken the shared details.
         */
        ActionWrapperColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ActionWrapperColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ActionWrapperColumnInfo src = (ActionWrapperColumnInfo) rawSrc;
            final ActionWrapperColumnInfo dst = (ActionWrapperColumnInfo) rawDst;
            dst.actionTypeColKey = src.actionTypeColKey;
            dst.archiveConversationActionColKey = src.archiveConversationActionColKey;
            dst.sendMessageActionColKey = src.sendMessageActionColKey;
        }
    }

    /**
     * Built once when the class loads and reused by getExpectedObjectSchemaInfo, so schema checks
     * do not rebuild it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy used
     * before injection fails with NullPointerException.
     */
    private ActionWrapperColumnInfo columnInfo;
    /**
     * Shared by all accessors: it carries the Realm, the row, whether default values are accepted,
     * which fields are excluded and whether construction is still under way.
     */
    private ProxyState<ActionWrapper> proxyState;

    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy() {
        // proxyState is dereferenced here, so realm$injectObjectContext must already have assigned
        // it before this body runs; marking construction finished switches the setters from the
        // default-value path to the normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once per instance, even if it is called
        // again.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills in just before calling the
        // constructor; without that setup the context would not describe this row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ActionWrapperColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ActionWrapper>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$actionType() {
        // Checks the Realm before touching the row, so reads on a closed or unusable Realm fail
        // here and do not go on to the native row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionTypeColKey);
    }

    @Override
    public void realmSet$actionType(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, as in newProxyInstance, assignments
            // made while constructing are dropped so that a plain model default cannot overwrite
            // the stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, unlike the plain row
                // setters used after construction.
                row.getTable().setNull(columnInfo.actionTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        // The validity check is done only on the post-construction path; during construction the
        // Realm is the one that is creating this row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actionTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public ArchiveConversationAction realmGet$archiveConversationAction() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is returned as null without building a proxy; otherwise the stored object
        // key is turned into a managed ArchiveConversationAction through the Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.archiveConversationActionColKey)) {
            return null;
        }
        // The false and empty list mean the returned proxy accepts no default values and excludes
        // no fields, so resolving a link never writes to the linked row.
        return (ArchiveConversationAction) proxyState.getRealm$realm().get(ArchiveConversationAction.class, proxyState.getRow$realm().getLink(columnInfo.archiveConversationActionColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$archiveConversationAction(ArchiveConversationAction value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field in the exclude list is filled by the caller later, for example from JSON in
            // createOrUpdateUsingJsonObject, so no default link is made for it here.
            if (!proxyState.getExcludeFields$realm().contains("archiveConversationAction")) {
                ArchiveConversationAction __archiveConversationAction = value;
                // An unmanaged default value is first copied into the Realm with
                // copyToRealmOrUpdate so that the link can point at a real row; managed values are
                // linked as they are.
                if (value != null && !RealmObject.isManaged(value)) {
                    __archiveConversationAction = realm.copyToRealmOrUpdate(value);
                }
                final Row row = proxyState.getRow$realm();
                if (__archiveConversationAction == null) {
                    row.nullifyLink(columnInfo.archiveConversationActionColKey);
                } else {
                    proxyState.checkValidObject(__archiveConversationAction);
                    row.getTable().setLink(columnInfo.archiveConversationActionColKey, row.getObjectKey(), (((RealmObjectProxy)__archiveConversationAction).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // After construction no copying takes place, so the value must already be a managed
        // object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.archiveConversationActionColKey);
            return;
        }
        // checkValidObject rejects a value that is not a valid managed object of this Realm before
        // its object key is used for the link.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.archiveConversationActionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public SendMessageAction realmGet$sendMessageAction() {
        proxyState.getRealm$realm().checkIfValid();
        // Same resolution as the archive link: a null link gives null, otherwise the key becomes a
        // managed SendMessageAction proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.sendMessageActionColKey)) {
            return null;
        }
        return (SendMessageAction) proxyState.getRealm$realm().get(SendMessageAction.class, proxyState.getRow$realm().getLink(columnInfo.sendMessageActionColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sendMessageAction(SendMessageAction value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("sendMessageAction")) {
                SendMessageAction __sendMessageAction = value;
                // Unlike the archive link, an unmanaged default value here goes through
                // copyToRealm rather than copyToRealmOrUpdate.
                if (value != null && !RealmObject.isManaged(value)) {
                    __sendMessageAction = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (__sendMessageAction == null) {
                    row.nullifyLink(columnInfo.sendMessageActionColKey);
                } else {
                    proxyState.checkValidObject(__sendMessageAction);
                    row.getTable().setLink(columnInfo.sendMessageActionColKey, row.getObjectKey(), (((RealmObjectProxy)__sendMessageAction).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sendMessageActionColKey);
            return;
        }
        // Only a valid managed object of this Realm may be linked; its row's object key is what is
        // stored.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.sendMessageActionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a class named "ActionWrapper" that is not embedded, with 3 persisted properties
        // and 0 computed ones; these counts must follow the properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ActionWrapper", false, 3, 0);
        // The three false flags leave actionType nullable, with no primary key and no index, which
        // is why the insert helpers never look up an existing row.
        builder.addPersistedProperty("", "actionType", RealmFieldType.STRING, false, false, false);
        // Link properties name their target by its internal class name, so
        // "ArchiveConversationAction" must match that class's schema name.
        builder.addPersistedLinkProperty("", "archiveConversationAction", RealmFieldType.OBJECT, "ArchiveConversationAction");
        builder.addPersistedLinkProperty("", "sendMessageAction", RealmFieldType.OBJECT, "SendMessageAction");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema to resolve column keys; the accessors then use the returned info
     * through realm$injectObjectContext.
     */
    public static ActionWrapperColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ActionWrapperColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must stay equal to the name used in the schema builder and in ActionWrapperColumnInfo,
        // since all three refer to the same table.
        return "ActionWrapper";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the internal table name as a compile-time constant for code that needs it
         * without going through the proxy.
         */
        public static final String INTERNAL_CLASS_NAME = "ActionWrapper";
    }

    /**
     * Always creates a new ActionWrapper row; update is passed on only to the nested link imports.
     * A key missing from the JSON leaves that column at its construction value, while an explicit
     * JSON null clears it. For example {"actionType":"a","sendMessageAction":{}} sets actionType
     * to "a", excludes and imports sendMessageAction, and leaves archiveConversationAction as
     * construction set it.
     */
    @SuppressWarnings("cast")
    public static ActionWrapper createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Links present in the JSON are excluded so that createObjectInternal does not copy model
        // default objects for them, which would be replaced at once.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("archiveConversationAction")) {
            excludeFields.add("archiveConversationAction");
        }
        if (json.has("sendMessageAction")) {
            excludeFields.add("sendMessageAction");
        }
        // The true flag lets default values apply during construction, except for the excluded
        // links.
        ActionWrapper obj = realm.createObjectInternal(ActionWrapper.class, true, excludeFields);

        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) obj;
        if (json.has("actionType")) {
            if (json.isNull("actionType")) {
                objProxy.realmSet$actionType(null);
            } else {
                objProxy.realmSet$actionType((String) json.getString("actionType"));
            }
        }
        if (json.has("archiveConversationAction")) {
            if (json.isNull("archiveConversationAction")) {
                objProxy.realmSet$archiveConversationAction(null);
            } else {
                // The nested JSON object is imported by the linked type's proxy first; the managed
                // result is then linked through the normal setter.
                ArchiveConversationAction archiveConversationActionObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("archiveConversationAction"), update);
                objProxy.realmSet$archiveConversationAction(archiveConversationActionObj);
            }
        }
        if (json.has("sendMessageAction")) {
            if (json.isNull("sendMessageAction")) {
                objProxy.realmSet$sendMessageAction(null);
            } else {
                SendMessageAction sendMessageActionObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sendMessageAction"), update);
                objProxy.realmSet$sendMessageAction(sendMessageActionObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ActionWrapper createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ActionWrapper obj = new ActionWrapper();
        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("actionType")) {
                // A JSON null must still be consumed with skipValue, or the reader would stay on
                // the value and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actionType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actionType(null);
                }
            } else if (name.equals("archiveConversationAction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$archiveConversationAction(null);
                } else {
                    // The nested proxy reads the linked object from the current reader position,
                    // so the stream moves past the whole sub-object before the loop goes on.
                    ArchiveConversationAction archiveConversationActionObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$archiveConversationAction(archiveConversationActionObj);
                }
            } else if (name.equals("sendMessageAction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sendMessageAction(null);
                } else {
                    SendMessageAction sendMessageActionObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sendMessageAction(sendMessageActionObj);
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects and arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned; obj itself stays unmanaged and is not bound to the Realm.
        return realm.copyToRealm(obj);
    }

    static ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Fills the thread's object context that the constructor reads through
        // realm$injectObjectContext; the column info comes from the Realm schema, not from the
        // static expected schema.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ActionWrapper.class), false, Collections.<String> emptyList());
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy obj = new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy();
        // Clearing right after construction keeps a later proxy on this thread from picking up
        // this Realm and row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is already managed by a Realm with the same path, and throws
     * when it belongs to a Realm on another thread. Frozen objects and objects from other Realm
     * files are copied, and an object already copied during this operation is returned from the
     * cache.
     */
    public static ActionWrapper copyOrUpdate(Realm realm, ActionWrapperColumnInfo columnInfo,
        ActionWrapper object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // A proxy with no Realm yet, as during its own construction, is handled as unmanaged
            // and copied.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ActionWrapper) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes actionType through the builder, creates the row and only then fills the links, so
     * that a link leading back to newObject finds its copy in the cache. A null source link sets
     * the copy's link to null, a cached target is reused, and any other target is copied
     * recursively through its own proxy's copyOrUpdate.
     */
    public static ActionWrapper copy(Realm realm, ActionWrapperColumnInfo columnInfo,
        ActionWrapper newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // A second cache check lets copy be called directly and still return one managed copy for
        // each source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ActionWrapper) cachedRealmObject;
        }

        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) newObject;
        Table table = realm.getTable(ActionWrapper.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.actionTypeColKey, realmObjectSource.realmGet$actionType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built with acceptDefaultValue false, so the default-value setter path is
        // skipped and the link setters below take the post-construction path.
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        ArchiveConversationAction archiveConversationActionObj = realmObjectSource.realmGet$archiveConversationAction();
        if (archiveConversationActionObj == null) {
            realmObjectCopy.realmSet$archiveConversationAction(null);
        } else {
            // The cache maps source objects to their managed copies, so a target reached earlier
            // in the same operation is linked rather than copied again.
            ArchiveConversationAction cachedarchiveConversationAction = (ArchiveConversationAction) cache.get(archiveConversationActionObj);
            if (cachedarchiveConversationAction != null) {
                realmObjectCopy.realmSet$archiveConversationAction(cachedarchiveConversationAction);
            } else {
                realmObjectCopy.realmSet$archiveConversationAction(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.ArchiveConversationActionColumnInfo) realm.getSchema().getColumnInfo(ArchiveConversationAction.class), archiveConversationActionObj, update, cache, flags));
            }
        }

        SendMessageAction sendMessageActionObj = realmObjectSource.realmGet$sendMessageAction();
        if (sendMessageActionObj == null) {
            realmObjectCopy.realmSet$sendMessageAction(null);
        } else {
            SendMessageAction cachedsendMessageAction = (SendMessageAction) cache.get(sendMessageActionObj);
            if (cachedsendMessageAction != null) {
                realmObjectCopy.realmSet$sendMessageAction(cachedsendMessageAction);
            } else {
                realmObjectCopy.realmSet$sendMessageAction(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.SendMessageActionColumnInfo) realm.getSchema().getColumnInfo(SendMessageAction.class), sendMessageActionObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes straight to the native table without proxies and returns the object key. An object
     * managed in the same Realm file returns its existing key and nothing is written. Null values
     * are not written, so the new row keeps its initial values for them.
     */
    public static long insert(Realm realm, ActionWrapper object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ActionWrapper.class);
        long tableNativePtr = table.getNativePtr();
        ActionWrapperColumnInfo columnInfo = (ActionWrapperColumnInfo) realm.getSchema().getColumnInfo(ActionWrapper.class);
        long objKey = OsObject.createRow(table);
        // Caching the key before following links lets a cycle that comes back to this object reuse
        // the key rather than insert the object again.
        cache.put(object, objKey);
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) object;
        String realmGet$actionType = objProxy.realmGet$actionType();
        if (realmGet$actionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTypeColKey, objKey, realmGet$actionType, false);
        }

        ArchiveConversationAction archiveConversationActionObj = objProxy.realmGet$archiveConversationAction();
        if (archiveConversationActionObj != null) {
            // A linked object already inserted in this operation is linked by its cached key;
            // otherwise it is inserted recursively and that key is used.
            Long cachearchiveConversationAction = cache.get(archiveConversationActionObj);
            if (cachearchiveConversationAction == null) {
                cachearchiveConversationAction = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, archiveConversationActionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.archiveConversationActionColKey, objKey, cachearchiveConversationAction, false);
        }

        SendMessageAction sendMessageActionObj = objProxy.realmGet$sendMessageAction();
        if (sendMessageActionObj != null) {
            Long cachesendMessageAction = cache.get(sendMessageActionObj);
            if (cachesendMessageAction == null) {
                cachesendMessageAction = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insert(realm, sendMessageActionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sendMessageActionColKey, objKey, cachesendMessageAction, false);
        }
        return objKey;
    }

    /**
     * Looks up the table, native pointer and column info once for the whole batch and then handles
     * each object like the single insert. Objects already in the cache are skipped, so duplicates
     * in the iterator produce one row, and objects managed in the same Realm only record their
     * existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ActionWrapper.class);
        long tableNativePtr = table.getNativePtr();
        ActionWrapperColumnInfo columnInfo = (ActionWrapperColumnInfo) realm.getSchema().getColumnInfo(ActionWrapper.class);
        ActionWrapper object = null;
        while (objects.hasNext()) {
            // Every element must be an ActionWrapper, or the cast throws ClassCastException
            // partway through the batch, after earlier rows have been written.
            object = (ActionWrapper) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) object;
            String realmGet$actionType = objProxy.realmGet$actionType();
            if (realmGet$actionType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionTypeColKey, objKey, realmGet$actionType, false);
            }

            ArchiveConversationAction archiveConversationActionObj = objProxy.realmGet$archiveConversationAction();
            if (archiveConversationActionObj != null) {
                Long cacheArchiveConversationAction = cache.get(archiveConversationActionObj);
                if (cacheArchiveConversationAction == null) {
                    cacheArchiveConversationAction = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, archiveConversationActionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.archiveConversationActionColKey, objKey, cacheArchiveConversationAction, false);
            }

            SendMessageAction sendMessageActionObj = objProxy.realmGet$sendMessageAction();
            if (sendMessageActionObj != null) {
                Long cacheSendMessageAction = cache.get(sendMessageActionObj);
                if (cacheSendMessageAction == null) {
                    cacheSendMessageAction = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insert(realm, sendMessageActionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sendMessageActionColKey, objKey, cacheSendMessageAction, false);
            }
        }
    }

    /**
     * Unlike insert, this writes nulls explicitly and clears null links rather than leaving them.
     * It still creates a new row for every unmanaged object, since no existing row is looked up.
     * Linked objects go through their own proxy's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ActionWrapper object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ActionWrapper.class);
        long tableNativePtr = table.getNativePtr();
        ActionWrapperColumnInfo columnInfo = (ActionWrapperColumnInfo) realm.getSchema().getColumnInfo(ActionWrapper.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) object;
        String realmGet$actionType = objProxy.realmGet$actionType();
        if (realmGet$actionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTypeColKey, objKey, realmGet$actionType, false);
        } else {
            // Setting null explicitly means an unset actionType always ends as null on the new
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.actionTypeColKey, objKey, false);
        }

        ArchiveConversationAction archiveConversationActionObj = objProxy.realmGet$archiveConversationAction();
        if (archiveConversationActionObj != null) {
            Long cacheArchiveConversationAction = cache.get(archiveConversationActionObj);
            if (cacheArchiveConversationAction == null) {
                cacheArchiveConversationAction = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insertOrUpdate(realm, archiveConversationActionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.archiveConversationActionColKey, objKey, cacheArchiveConversationAction, false);
        } else {
            // Null links are cleared explicitly, in the same way actionType is set to null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.archiveConversationActionColKey, objKey);
        }

        SendMessageAction sendMessageActionObj = objProxy.realmGet$sendMessageAction();
        if (sendMessageActionObj != null) {
            Long cacheSendMessageAction = cache.get(sendMessageActionObj);
            if (cacheSendMessageAction == null) {
                cacheSendMessageAction = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insertOrUpdate(realm, sendMessageActionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sendMessageActionColKey, objKey, cacheSendMessageAction, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sendMessageActionColKey, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are skipped and objects managed in the same Realm only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ActionWrapper.class);
        long tableNativePtr = table.getNativePtr();
        ActionWrapperColumnInfo columnInfo = (ActionWrapperColumnInfo) realm.getSchema().getColumnInfo(ActionWrapper.class);
        ActionWrapper object = null;
        while (objects.hasNext()) {
            object = (ActionWrapper) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) object;
            String realmGet$actionType = objProxy.realmGet$actionType();
            if (realmGet$actionType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionTypeColKey, objKey, realmGet$actionType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actionTypeColKey, objKey, false);
            }

            ArchiveConversationAction archiveConversationActionObj = objProxy.realmGet$archiveConversationAction();
            if (archiveConversationActionObj != null) {
                Long cacheArchiveConversationAction = cache.get(archiveConversationActionObj);
                if (cacheArchiveConversationAction == null) {
                    cacheArchiveConversationAction = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insertOrUpdate(realm, archiveConversationActionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.archiveConversationActionColKey, objKey, cacheArchiveConversationAction, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.archiveConversationActionColKey, objKey);
            }

            SendMessageAction sendMessageActionObj = objProxy.realmGet$sendMessageAction();
            if (sendMessageActionObj != null) {
                Long cacheSendMessageAction = cache.get(sendMessageActionObj);
                if (cacheSendMessageAction == null) {
                    cacheSendMessageAction = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insertOrUpdate(realm, sendMessageActionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sendMessageActionColKey, objKey, cacheSendMessageAction, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sendMessageActionColKey, objKey);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth, where the top object is at currentDepth. With
     * currentDepth 0 and maxDepth 1, the wrapper and its two linked actions are copied, while
     * anything the actions link to (depth 2) becomes null. Null input, or any depth past maxDepth,
     * returns null.
     */
    public static ActionWrapper createDetachedCopy(ActionWrapper realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ActionWrapper unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ActionWrapper();
            // The depth stored with the copy records how deep this object was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already holds at least as many
                // levels, so it is reused as it is.
                return (ActionWrapper) cachedObject.object;
            }
            // When the object is now reached at a shallower depth, the same unmanaged instance is
            // filled again so that its links reach the deeper levels; a copy made at depth 2 with
            // maxDepth 2 lacks its links, but met again at depth 1 it gets them.
            unmanagedObject = (ActionWrapper) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of actionType
        unmanagedCopy.realmSet$actionType(realmSource.realmGet$actionType());

        // Deep copy of archiveConversationAction
        unmanagedCopy.realmSet$archiveConversationAction(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.createDetachedCopy(realmSource.realmGet$archiveConversationAction(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sendMessageAction
        unmanagedCopy.realmSet$sendMessageAction(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.createDetachedCopy(realmSource.realmGet$sendMessageAction(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm gives "Invalid object", so toString never reads a
        // dead row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ActionWrapper = proxy[");
        stringBuilder.append("{actionType:");
        stringBuilder.append(realmGet$actionType() != null ? realmGet$actionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archiveConversationAction:");
        // Links show only the target type's name, not its contents, so printing never recurses
        // into linked objects.
        stringBuilder.append(realmGet$archiveConversationAction() != null ? "ArchiveConversationAction" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendMessageAction:");
        stringBuilder.append(realmGet$sendMessageAction() != null ? "SendMessageAction" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and object key, the same identity that equals
        // compares, so equal proxies have equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves; for a key of 5 the
        // high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they are the same class, in Realm files with the same
        // path, in the same frozen state and at the same version, and point at the same table and
        // object key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy aActionWrapper = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aActionWrapper.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row are not equal, even when their data matches.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version must match too, so frozen snapshots of one row taken at different versions
        // compare as different.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aActionWrapper.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Object keys are compared last, after the checks that make the same key refer to the same
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aActionWrapper.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

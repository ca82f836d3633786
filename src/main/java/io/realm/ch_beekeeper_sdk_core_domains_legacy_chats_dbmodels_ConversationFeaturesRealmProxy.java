/*
 * Stores a ConversationFeatures object as a Realm table row whose five columns are all
 * single-object links: four point at ConversationFeature rows and one at a
 * TypingNotificationsFeature row. A proxy instance is bound to one row through ProxyState and the
 * column keys in ColumnInfo. realm$injectObjectContext fills both from a thread-local context,
 * which newProxyInstance sets just before construction and clears right after. The getters and
 * setters then read and write links through the cached column keys. Static helpers build the
 * expected schema, import from a JSONObject or a JsonReader, copy object graphs into the Realm,
 * bulk-insert through native table calls and make depth-limited detached copies, handing nested
 * links to the linked type's proxy and sharing an identity cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature;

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
 * The public model type is ConversationFeatures, and this subclass replaces its plain fields with
 * reads and writes against the bound row. Code that receives a managed ConversationFeatures can
 * cast it to RealmObjectProxy or to the proxy interface, which the static helpers below rely on.
 */
public class ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy extends ConversationFeatures
    implements
        RealmObjectProxy,
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface {

    /**
     * Holds the column keys for the five link columns, resolved from the schema of the opened file
     * rather than fixed at build time. The 5 passed to super is the column count and has to track
     * the number of addColumnDetails calls.
     */
    static final class ConversationFeaturesColumnInfo extends ColumnInfo {
        /**
         * Each key field is written once in the schema constructor or copied from another
         * instance, and is then read by every getter, setter and native link call in this class.
         */
        long messageReceiptsFeatureColKey;
        long typingNotificationsFeatureColKey;
        long inlineTranslationsColKey;
        long createTaskFeatureColKey;
        long deleteMessageFeatureColKey;

        /**
         * Looks up each property of the "ConversationFeatures" object schema and records its key.
         * Each call passes the same string as both the Java field name and the internal column
         * name, so the stored columns carry the field names unchanged.
         */
        ConversationFeaturesColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ConversationFeatures");
            this.messageReceiptsFeatureColKey = addColumnDetails("messageReceiptsFeature", "messageReceiptsFeature", objectSchemaInfo);
            this.typingNotificationsFeatureColKey = addColumnDetails("typingNotificationsFeature", "typingNotificationsFeature", objectSchemaInfo);
            this.inlineTranslationsColKey = addColumnDetails("inlineTranslations", "inlineTranslations", objectSchemaInfo);
            this.createTaskFeatureColKey = addColumnDetails("createTaskFeature", "createTaskFeature", objectSchemaInfo);
            this.deleteMessageFeatureColKey = addColumnDetails("deleteMessageFeature", "deleteMessageFeature", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column-key set with the requested mutability. copy(src,
         * this) then transfers the five keys, so the new instance resolves the same columns as
         * src.
         */
        ConversationFeaturesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base ColumnInfo make a mutable or immutable snapshot of this key set without
         * knowing the concrete subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ConversationFeaturesColumnInfo(this, mutable);
        }

        /**
         * The casts throw ClassCastException if either argument belongs to another model's
         * ColumnInfo. Any column added to the class must also be copied here, or snapshots would
         * carry a zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConversationFeaturesColumnInfo src = (ConversationFeaturesColumnInfo) rawSrc;
            final ConversationFeaturesColumnInfo dst = (ConversationFeaturesColumnInfo) rawDst;
            dst.messageReceiptsFeatureColKey = src.messageReceiptsFeatureColKey;
            dst.typingNotificationsFeatureColKey = src.typingNotificationsFeatureColKey;
            dst.inlineTranslationsColKey = src.inlineTranslationsColKey;
            dst.createTaskFeatureColKey = src.createTaskFeatureColKey;
            dst.deleteMessageFeatureColKey = src.deleteMessageFeatureColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded, so every getExpectedObjectSchemaInfo call returns the
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy that has not been bound fails with NullPointerException on first use.
     */
    private ConversationFeaturesColumnInfo columnInfo;
    private ProxyState<ConversationFeatures> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have bound it
     * from the context that newProxyInstance prepares. Marking construction finished moves every
     * realmSet$ method from its default-value branch to the branch that writes links directly.
     */
    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return makes binding happen once: a second call keeps the first Realm and row. The
     * values come from the thread-local BaseRealm.objectContext, so binding only picks up the
     * intended row while that context has been set on the calling thread.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConversationFeaturesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ConversationFeatures>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks first that the Realm is still usable from this thread. A null link yields null.
     * Otherwise the stored object key is resolved through Realm.get into a managed
     * ConversationFeature, with no default values applied and no excluded fields. Each call builds
     * a fresh proxy for the linked row instead of returning a cached one.
     */
    @SuppressWarnings("cast")
    public ConversationFeature realmGet$messageReceiptsFeature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.messageReceiptsFeatureColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ConversationFeature.class, proxyState.getRow$realm().getLink(columnInfo.messageReceiptsFeatureColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. While the proxy is still being constructed, the value is treated as a field
     * default and may be dropped or copied into the Realm first. After construction, the value
     * must already be a managed object, and the link is written straight to the row. Either path
     * needs an open write transaction for the row write.
     */
    public void realmSet$messageReceiptsFeature(ConversationFeature value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // This branch runs only before the constructor calls setConstructionFinished, so field
        // assignments made during construction arrive here.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists the keys present in its input as excluded. The
            // default is skipped for those keys because the JSON value is written right after
            // creation.
            if (proxyState.getExcludeFields$realm().contains("messageReceiptsFeature")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged default is first copied into
            // the Realm. The local variable then holds the managed copy whose row key is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.messageReceiptsFeatureColKey);
                return;
            }
            // Checks that the value can be linked from this proxy's Realm before its row key is
            // read. The cast on the next line needs a proxy, so an unmanaged value can't get past
            // this point.
            proxyState.checkValidObject(value);
            // Writes the link through the table instead of the row. The trailing true flags it as
            // a default-value write, which separates it from the ordinary setLink in the branch
            // below.
            row.getTable().setLink(columnInfo.messageReceiptsFeatureColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // After construction there is no copyToRealm step. An unmanaged ConversationFeature is not
        // copied here, so callers must pass a managed object, or null to clear the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.messageReceiptsFeatureColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.messageReceiptsFeatureColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lookup as the other getters, but the link targets the TypingNotificationsFeature table,
     * so the resolved proxy is of that type. A null link returns null without touching the target
     * table.
     */
    @SuppressWarnings("cast")
    public TypingNotificationsFeature realmGet$typingNotificationsFeature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.typingNotificationsFeatureColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TypingNotificationsFeature.class, proxyState.getRow$realm().getLink(columnInfo.typingNotificationsFeatureColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors the other link setters for the TypingNotificationsFeature column. During
     * construction an unmanaged value is copied into the Realm unless defaults are refused or the
     * field is excluded. Afterwards only a managed value or null is accepted.
     */
    public void realmSet$typingNotificationsFeature(TypingNotificationsFeature value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded name must match the key string that createOrUpdateUsingJsonObject adds,
            // or a JSON-supplied value would first be overwritten by the default.
            if (proxyState.getExcludeFields$realm().contains("typingNotificationsFeature")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.typingNotificationsFeatureColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.typingNotificationsFeatureColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.typingNotificationsFeatureColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.typingNotificationsFeatureColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Although the column is named inlineTranslations, it links to a ConversationFeature row like
     * three of the other columns. The same target row may be linked from several columns of one
     * object.
     */
    @SuppressWarnings("cast")
    public ConversationFeature realmGet$inlineTranslations() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.inlineTranslationsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ConversationFeature.class, proxyState.getRow$realm().getLink(columnInfo.inlineTranslationsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path setter as for the other ConversationFeature links. Passing null clears only
     * this column's link and leaves the target row in place.
     */
    public void realmSet$inlineTranslations(ConversationFeature value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipping here keeps the default out of the row when the JSON import will set this
            // key itself.
            if (proxyState.getExcludeFields$realm().contains("inlineTranslations")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.inlineTranslationsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.inlineTranslationsColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.inlineTranslationsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.inlineTranslationsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the createTaskFeature link and returns null when no row is linked.
     */
    @SuppressWarnings("cast")
    public ConversationFeature realmGet$createTaskFeature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.createTaskFeatureColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ConversationFeature.class, proxyState.getRow$realm().getLink(columnInfo.createTaskFeatureColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path setter for the createTaskFeature link. Outside construction, a value from
     * another Realm or an unmanaged object fails the validity check or the cast, and no link is
     * written.
     */
    public void realmSet$createTaskFeature(ConversationFeature value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("createTaskFeature")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.createTaskFeatureColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.createTaskFeatureColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.createTaskFeatureColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.createTaskFeatureColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the deleteMessageFeature link. Like the other getters, it throws before reading if the
     * Realm has been closed.
     */
    @SuppressWarnings("cast")
    public ConversationFeature realmGet$deleteMessageFeature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.deleteMessageFeatureColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ConversationFeature.class, proxyState.getRow$realm().getLink(columnInfo.deleteMessageFeatureColKey), false, Collections.<String>emptyList());
    }

    /**
     * Last of the five link setters, with the same rules: defaults during construction, direct
     * managed links afterwards, and null clears the link.
     */
    public void realmSet$deleteMessageFeature(ConversationFeature value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deleteMessageFeature")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deleteMessageFeatureColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.deleteMessageFeatureColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.deleteMessageFeatureColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.deleteMessageFeatureColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the table that the file's schema is checked against. The builder is given capacity
     * for five persisted and zero computed properties; the false argument marks the class as not
     * embedded. The five properties are links to the named target classes, and their order and
     * names must agree with ConversationFeaturesColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ConversationFeatures", false, 5, 0);
        builder.addPersistedLinkProperty("", "messageReceiptsFeature", RealmFieldType.OBJECT, "ConversationFeature");
        builder.addPersistedLinkProperty("", "typingNotificationsFeature", RealmFieldType.OBJECT, "TypingNotificationsFeature");
        builder.addPersistedLinkProperty("", "inlineTranslations", RealmFieldType.OBJECT, "ConversationFeature");
        builder.addPersistedLinkProperty("", "createTaskFeature", RealmFieldType.OBJECT, "ConversationFeature");
        builder.addPersistedLinkProperty("", "deleteMessageFeature", RealmFieldType.OBJECT, "ConversationFeature");
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class was loaded, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema. The schema must contain a "ConversationFeatures"
     * object schema, or the lookup in the constructor fails.
     */
    public static ConversationFeaturesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConversationFeaturesColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name used both in the schema builder and in the column-key
     * lookup.
     */
    public static String getSimpleClassName() {
        return "ConversationFeatures";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ConversationFeatures";
    }

    /**
     * Creates one new managed row and fills only the keys present in the JSON. A JSON null clears
     * that link, an object recurses into the linked type's JSON importer with the same update
     * flag, and absent keys keep whatever defaults creation applied. For example,
     * {"typingNotificationsFeature":null,"createTaskFeature":{}} excludes those two keys, clears
     * the first link, creates a nested row for the second and leaves the other three at their
     * defaults. A non-object, non-null value makes getJSONObject throw JSONException.
     */
    @SuppressWarnings("cast")
    public static ConversationFeatures createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for one entry per column. At most five names are added, one for each key found.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("messageReceiptsFeature")) {
            excludeFields.add("messageReceiptsFeature");
        }
        if (json.has("typingNotificationsFeature")) {
            excludeFields.add("typingNotificationsFeature");
        }
        if (json.has("inlineTranslations")) {
            excludeFields.add("inlineTranslations");
        }
        if (json.has("createTaskFeature")) {
            excludeFields.add("createTaskFeature");
        }
        if (json.has("deleteMessageFeature")) {
            excludeFields.add("deleteMessageFeature");
        }
        // Creates the row with default values accepted, except for the excluded keys, whose values
        // are assigned from the JSON below. This needs an active write transaction on the Realm.
        ConversationFeatures obj = realm.createObjectInternal(ConversationFeatures.class, true, excludeFields);

        // The created object is a managed proxy, so the cast to the proxy interface succeeds and
        // its setters write to the new row.
        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) obj;
        if (json.has("messageReceiptsFeature")) {
            if (json.isNull("messageReceiptsFeature")) {
                objProxy.realmSet$messageReceiptsFeature(null);
            } else {
                // The nested object is created or updated first, and the managed result is then
                // linked. It arrives already managed, so the setter's post-construction path
                // accepts it.
                ConversationFeature messageReceiptsFeatureObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("messageReceiptsFeature"), update);
                objProxy.realmSet$messageReceiptsFeature(messageReceiptsFeatureObj);
            }
        }
        if (json.has("typingNotificationsFeature")) {
            if (json.isNull("typingNotificationsFeature")) {
                objProxy.realmSet$typingNotificationsFeature(null);
            } else {
                TypingNotificationsFeature typingNotificationsFeatureObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("typingNotificationsFeature"), update);
                objProxy.realmSet$typingNotificationsFeature(typingNotificationsFeatureObj);
            }
        }
        if (json.has("inlineTranslations")) {
            if (json.isNull("inlineTranslations")) {
                objProxy.realmSet$inlineTranslations(null);
            } else {
                ConversationFeature inlineTranslationsObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("inlineTranslations"), update);
                objProxy.realmSet$inlineTranslations(inlineTranslationsObj);
            }
        }
        if (json.has("createTaskFeature")) {
            if (json.isNull("createTaskFeature")) {
                objProxy.realmSet$createTaskFeature(null);
            } else {
                ConversationFeature createTaskFeatureObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("createTaskFeature"), update);
                objProxy.realmSet$createTaskFeature(createTaskFeatureObj);
            }
        }
        if (json.has("deleteMessageFeature")) {
            if (json.isNull("deleteMessageFeature")) {
                objProxy.realmSet$deleteMessageFeature(null);
            } else {
                ConversationFeature deleteMessageFeatureObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deleteMessageFeature"), update);
                objProxy.realmSet$deleteMessageFeature(deleteMessageFeatureObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ConversationFeatures, then persists
     * it with a single copyToRealm at the end. Keys can arrive in any order. A repeated key
     * overwrites the earlier link value, and keys other than the five columns are skipped. It
     * needs an open write transaction for the final copy.
     */
    @SuppressWarnings("cast")
    public static ConversationFeatures createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain unmanaged instance: its setters just store fields, so nested results can be
        // assigned in any order before the whole graph is copied.
        final ConversationFeatures obj = new ConversationFeatures();
        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("messageReceiptsFeature")) {
                // A null value must still be consumed with skipValue, otherwise the next nextName
                // call would find a value token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messageReceiptsFeature(null);
                } else {
                    // The nested reader call consumes the whole nested object, leaving the stream
                    // at the next key of this object.
                    ConversationFeature messageReceiptsFeatureObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$messageReceiptsFeature(messageReceiptsFeatureObj);
                }
            } else if (name.equals("typingNotificationsFeature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$typingNotificationsFeature(null);
                } else {
                    TypingNotificationsFeature typingNotificationsFeatureObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$typingNotificationsFeature(typingNotificationsFeatureObj);
                }
            } else if (name.equals("inlineTranslations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$inlineTranslations(null);
                } else {
                    ConversationFeature inlineTranslationsObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$inlineTranslations(inlineTranslationsObj);
                }
            } else if (name.equals("createTaskFeature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createTaskFeature(null);
                } else {
                    ConversationFeature createTaskFeatureObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$createTaskFeature(createTaskFeatureObj);
                }
            } else if (name.equals("deleteMessageFeature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleteMessageFeature(null);
                } else {
                    ConversationFeature deleteMessageFeatureObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$deleteMessageFeature(deleteMessageFeatureObj);
                }
            } else {
                // Keys not in the model are consumed and ignored, so extra JSON keys don't break
                // the import.
                reader.skipValue();
            }
        }
        // endObject requires that every key has been consumed, which the loop guarantees by
        // handling or skipping each value.
        reader.endObject();
        // Copies the unmanaged object and its nested links into the Realm and returns the managed
        // copy, not the object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context to the given row with defaults refused and no excluded fields,
     * constructs the proxy so realm$injectObjectContext binds it, then clears the context. The
     * clearing stops a later construction on this thread from binding to the same row. Refusing
     * defaults keeps construction from overwriting values already stored in the row.
     */
    static ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ConversationFeatures.class), false, Collections.<String> emptyList());
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy obj = new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy from a Realm on another thread is rejected with IllegalArgumentException. One
     * already stored in the same file, matched by path, is returned unchanged without copying.
     * Frozen proxies skip both checks and are copied like unmanaged objects. An object already
     * copied earlier in the same operation returns that copy from the cache. The update flag is
     * only forwarded to copy here.
     */
    public static ConversationFeatures copyOrUpdate(Realm realm, ConversationFeaturesColumnInfo columnInfo, ConversationFeatures object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = ((RealmObjectProxy)object);
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The identity cache maps each source object to its managed copy for the duration of one
        // copy operation, so an object reached through two links becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ConversationFeatures) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new empty row, wraps it in a proxy and registers it in the cache before reading
     * any links. Each link is then rebuilt: null stays null, a source already in the cache reuses
     * its copy, and anything else is copied through the linked type's copyOrUpdate with the same
     * cache and flags. The proxy returned is the managed copy.
     */
    public static ConversationFeatures copy(Realm realm, ConversationFeaturesColumnInfo columnInfo, ConversationFeatures newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ConversationFeatures) cachedRealmObject;
        }

        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface realmObjectSource = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) newObject;

        Table table = realm.getTable(ConversationFeatures.class);
        // The import flags are handed to the builder and forwarded to nested copies unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        @SuppressWarnings("UnusedDeclaration")
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the links are copied matters for cycles: if a nested object links back to
        // newObject, the nested copy finds this proxy instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        // The source is read through the proxy interface, which works for both unmanaged objects
        // and frozen proxies.
        ConversationFeature messageReceiptsFeatureObj = realmObjectSource.realmGet$messageReceiptsFeature();
        if (messageReceiptsFeatureObj == null) {
            realmObjectCopy.realmSet$messageReceiptsFeature(null);
        } else {
            // Checks the cache first, so a ConversationFeature shared by several columns is copied
            // once and all columns link to the same row.
            ConversationFeature cachemessageReceiptsFeature = (ConversationFeature) cache.get(messageReceiptsFeatureObj);
            if (cachemessageReceiptsFeature != null) {
                realmObjectCopy.realmSet$messageReceiptsFeature(cachemessageReceiptsFeature);
            } else {
                realmObjectCopy.realmSet$messageReceiptsFeature(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.ConversationFeatureColumnInfo) realm.getSchema().getColumnInfo(ConversationFeature.class), messageReceiptsFeatureObj, update, cache, flags));
            }
        }

        // The TypingNotificationsFeature link is copied through that type's proxy and column info,
        // since it lives in a different table from the other four links.
        TypingNotificationsFeature typingNotificationsFeatureObj = realmObjectSource.realmGet$typingNotificationsFeature();
        if (typingNotificationsFeatureObj == null) {
            realmObjectCopy.realmSet$typingNotificationsFeature(null);
        } else {
            TypingNotificationsFeature cachetypingNotificationsFeature = (TypingNotificationsFeature) cache.get(typingNotificationsFeatureObj);
            if (cachetypingNotificationsFeature != null) {
                realmObjectCopy.realmSet$typingNotificationsFeature(cachetypingNotificationsFeature);
            } else {
                realmObjectCopy.realmSet$typingNotificationsFeature(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.TypingNotificationsFeatureColumnInfo) realm.getSchema().getColumnInfo(TypingNotificationsFeature.class), typingNotificationsFeatureObj, update, cache, flags));
            }
        }

        // Repeats the null, cache and copy steps for the inlineTranslations link.
        ConversationFeature inlineTranslationsObj = realmObjectSource.realmGet$inlineTranslations();
        if (inlineTranslationsObj == null) {
            realmObjectCopy.realmSet$inlineTranslations(null);
        } else {
            ConversationFeature cacheinlineTranslations = (ConversationFeature) cache.get(inlineTranslationsObj);
            if (cacheinlineTranslations != null) {
                realmObjectCopy.realmSet$inlineTranslations(cacheinlineTranslations);
            } else {
                realmObjectCopy.realmSet$inlineTranslations(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.ConversationFeatureColumnInfo) realm.getSchema().getColumnInfo(ConversationFeature.class), inlineTranslationsObj, update, cache, flags));
            }
        }

        // Repeats the null, cache and copy steps for the createTaskFeature link.
        ConversationFeature createTaskFeatureObj = realmObjectSource.realmGet$createTaskFeature();
        if (createTaskFeatureObj == null) {
            realmObjectCopy.realmSet$createTaskFeature(null);
        } else {
            ConversationFeature cachecreateTaskFeature = (ConversationFeature) cache.get(createTaskFeatureObj);
            if (cachecreateTaskFeature != null) {
                realmObjectCopy.realmSet$createTaskFeature(cachecreateTaskFeature);
            } else {
                realmObjectCopy.realmSet$createTaskFeature(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.ConversationFeatureColumnInfo) realm.getSchema().getColumnInfo(ConversationFeature.class), createTaskFeatureObj, update, cache, flags));
            }
        }

        // Repeats the null, cache and copy steps for the deleteMessageFeature link.
        ConversationFeature deleteMessageFeatureObj = realmObjectSource.realmGet$deleteMessageFeature();
        if (deleteMessageFeatureObj == null) {
            realmObjectCopy.realmSet$deleteMessageFeature(null);
        } else {
            ConversationFeature cachedeleteMessageFeature = (ConversationFeature) cache.get(deleteMessageFeatureObj);
            if (cachedeleteMessageFeature != null) {
                realmObjectCopy.realmSet$deleteMessageFeature(cachedeleteMessageFeature);
            } else {
                realmObjectCopy.realmSet$deleteMessageFeature(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.ConversationFeatureColumnInfo) realm.getSchema().getColumnInfo(ConversationFeature.class), deleteMessageFeatureObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts without creating proxy objects and returns the new row's object key. An object
     * already stored in this file, matched by path and not frozen, returns its existing key and
     * writes nothing. Otherwise a fresh row is created and cached before links are written, so
     * cycles end at the cached key. Null links are left as the new row has them. Non-null links
     * reuse a cached key or insert the linked object recursively.
     */
    public static long insert(Realm realm, ConversationFeatures object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConversationFeatures.class);
        // The native table pointer is fetched once and reused for every link write in this call.
        long tableNativePtr = table.getNativePtr();
        ConversationFeaturesColumnInfo columnInfo = (ConversationFeaturesColumnInfo) realm.getSchema().getColumnInfo(ConversationFeatures.class);
        long objKey = OsObject.createRow(table);
        // Caching the key before walking links lets a linked object that points back at this one
        // find its key instead of inserting it again.
        cache.put(object, objKey);

        ConversationFeature messageReceiptsFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$messageReceiptsFeature();
        if (messageReceiptsFeatureObj != null) {
            Long cachemessageReceiptsFeature = cache.get(messageReceiptsFeatureObj);
            if (cachemessageReceiptsFeature == null) {
                cachemessageReceiptsFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, messageReceiptsFeatureObj, cache);
            }
            // The final false means the link is written as an ordinary value, not as a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.messageReceiptsFeatureColKey, objKey, cachemessageReceiptsFeature, false);
        }

        TypingNotificationsFeature typingNotificationsFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$typingNotificationsFeature();
        if (typingNotificationsFeatureObj != null) {
            Long cachetypingNotificationsFeature = cache.get(typingNotificationsFeatureObj);
            if (cachetypingNotificationsFeature == null) {
                // The TypingNotificationsFeature link is inserted through its own type's proxy,
                // which writes into that type's table.
                cachetypingNotificationsFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insert(realm, typingNotificationsFeatureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typingNotificationsFeatureColKey, objKey, cachetypingNotificationsFeature, false);
        }

        ConversationFeature inlineTranslationsObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$inlineTranslations();
        if (inlineTranslationsObj != null) {
            Long cacheinlineTranslations = cache.get(inlineTranslationsObj);
            if (cacheinlineTranslations == null) {
                // Inserts the inlineTranslations target only when the cache has no key for it yet.
                cacheinlineTranslations = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, inlineTranslationsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.inlineTranslationsColKey, objKey, cacheinlineTranslations, false);
        }

        ConversationFeature createTaskFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$createTaskFeature();
        if (createTaskFeatureObj != null) {
            Long cachecreateTaskFeature = cache.get(createTaskFeatureObj);
            if (cachecreateTaskFeature == null) {
                // Inserts the createTaskFeature target only when the cache has no key for it yet.
                cachecreateTaskFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, createTaskFeatureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.createTaskFeatureColKey, objKey, cachecreateTaskFeature, false);
        }

        ConversationFeature deleteMessageFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$deleteMessageFeature();
        if (deleteMessageFeatureObj != null) {
            Long cachedeleteMessageFeature = cache.get(deleteMessageFeatureObj);
            if (cachedeleteMessageFeature == null) {
                // Inserts the deleteMessageFeature target only when the cache has no key for it
                // yet.
                cachedeleteMessageFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, deleteMessageFeatureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deleteMessageFeatureColKey, objKey, cachedeleteMessageFeature, false);
        }

        return objKey;
    }

    /**
     * Bulk form of insert that writes many objects using one table pointer and one column-info
     * lookup. Objects already in the cache, such as duplicates in the iterator or objects inserted
     * earlier as nested links, are skipped. Managed objects from this file are recorded with their
     * existing key and not rewritten. Every other object gets a new row and its links, as in the
     * single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ConversationFeatures.class);
        long tableNativePtr = table.getNativePtr();
        ConversationFeaturesColumnInfo columnInfo = (ConversationFeaturesColumnInfo) realm.getSchema().getColumnInfo(ConversationFeatures.class);
        ConversationFeatures object = null;
        while (objects.hasNext()) {
            object = (ConversationFeatures) objects.next();
            // Makes a repeated object in the iterator, or one already reached through a link,
            // produce no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing key so later links to this object in the same batch
                    // point at its current row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The row is created and cached before its links are resolved, for the same cycle
            // reason as in the single insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            ConversationFeature messageReceiptsFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$messageReceiptsFeature();
            if (messageReceiptsFeatureObj != null) {
                Long cachemessageReceiptsFeature = cache.get(messageReceiptsFeatureObj);
                if (cachemessageReceiptsFeature == null) {
                    cachemessageReceiptsFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, messageReceiptsFeatureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.messageReceiptsFeatureColKey, objKey, cachemessageReceiptsFeature, false);
            }

            TypingNotificationsFeature typingNotificationsFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$typingNotificationsFeature();
            if (typingNotificationsFeatureObj != null) {
                Long cachetypingNotificationsFeature = cache.get(typingNotificationsFeatureObj);
                if (cachetypingNotificationsFeature == null) {
                    cachetypingNotificationsFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insert(realm, typingNotificationsFeatureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.typingNotificationsFeatureColKey, objKey, cachetypingNotificationsFeature, false);
            }

            ConversationFeature inlineTranslationsObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$inlineTranslations();
            if (inlineTranslationsObj != null) {
                Long cacheinlineTranslations = cache.get(inlineTranslationsObj);
                if (cacheinlineTranslations == null) {
                    cacheinlineTranslations = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, inlineTranslationsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.inlineTranslationsColKey, objKey, cacheinlineTranslations, false);
            }

            ConversationFeature createTaskFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$createTaskFeature();
            if (createTaskFeatureObj != null) {
                Long cachecreateTaskFeature = cache.get(createTaskFeatureObj);
                if (cachecreateTaskFeature == null) {
                    cachecreateTaskFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, createTaskFeatureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.createTaskFeatureColKey, objKey, cachecreateTaskFeature, false);
            }

            ConversationFeature deleteMessageFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$deleteMessageFeature();
            if (deleteMessageFeatureObj != null) {
                Long cachedeleteMessageFeature = cache.get(deleteMessageFeatureObj);
                if (cachedeleteMessageFeature == null) {
                    cachedeleteMessageFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, deleteMessageFeatureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deleteMessageFeatureColKey, objKey, cachedeleteMessageFeature, false);
            }

        }
    }

    /**
     * Same flow as insert, with two differences: linked objects go through their type's
     * insertOrUpdate, and a null link is written explicitly with nativeNullifyLink. Objects
     * already stored in this file return their existing key untouched, and any other object gets a
     * new row from createRow.
     */
    public static long insertOrUpdate(Realm realm, ConversationFeatures object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConversationFeatures.class);
        long tableNativePtr = table.getNativePtr();
        ConversationFeaturesColumnInfo columnInfo = (ConversationFeaturesColumnInfo) realm.getSchema().getColumnInfo(ConversationFeatures.class);
        // A new row is created for every object that reaches this point. No existing row is looked
        // up here.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        ConversationFeature messageReceiptsFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$messageReceiptsFeature();
        if (messageReceiptsFeatureObj != null) {
            Long cachemessageReceiptsFeature = cache.get(messageReceiptsFeatureObj);
            if (cachemessageReceiptsFeature == null) {
                cachemessageReceiptsFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, messageReceiptsFeatureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.messageReceiptsFeatureColKey, objKey, cachemessageReceiptsFeature, false);
        } else {
            // Writes the empty link explicitly instead of relying on the row's initial state.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.messageReceiptsFeatureColKey, objKey);
        }

        TypingNotificationsFeature typingNotificationsFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$typingNotificationsFeature();
        if (typingNotificationsFeatureObj != null) {
            Long cachetypingNotificationsFeature = cache.get(typingNotificationsFeatureObj);
            if (cachetypingNotificationsFeature == null) {
                // Nested objects are passed to their own insertOrUpdate with the shared cache, so
                // they follow their type's rules.
                cachetypingNotificationsFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insertOrUpdate(realm, typingNotificationsFeatureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typingNotificationsFeatureColKey, objKey, cachetypingNotificationsFeature, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.typingNotificationsFeatureColKey, objKey);
        }

        ConversationFeature inlineTranslationsObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$inlineTranslations();
        if (inlineTranslationsObj != null) {
            Long cacheinlineTranslations = cache.get(inlineTranslationsObj);
            if (cacheinlineTranslations == null) {
                cacheinlineTranslations = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, inlineTranslationsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.inlineTranslationsColKey, objKey, cacheinlineTranslations, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.inlineTranslationsColKey, objKey);
        }

        ConversationFeature createTaskFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$createTaskFeature();
        if (createTaskFeatureObj != null) {
            Long cachecreateTaskFeature = cache.get(createTaskFeatureObj);
            if (cachecreateTaskFeature == null) {
                cachecreateTaskFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, createTaskFeatureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.createTaskFeatureColKey, objKey, cachecreateTaskFeature, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.createTaskFeatureColKey, objKey);
        }

        ConversationFeature deleteMessageFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$deleteMessageFeature();
        if (deleteMessageFeatureObj != null) {
            Long cachedeleteMessageFeature = cache.get(deleteMessageFeatureObj);
            if (cachedeleteMessageFeature == null) {
                cachedeleteMessageFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, deleteMessageFeatureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deleteMessageFeatureColKey, objKey, cachedeleteMessageFeature, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deleteMessageFeatureColKey, objKey);
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert: cached objects are
     * skipped and same-file managed objects keep their keys. Every other object gets a new row
     * whose five links are set or explicitly nulled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ConversationFeatures.class);
        long tableNativePtr = table.getNativePtr();
        ConversationFeaturesColumnInfo columnInfo = (ConversationFeaturesColumnInfo) realm.getSchema().getColumnInfo(ConversationFeatures.class);
        ConversationFeatures object = null;
        while (objects.hasNext()) {
            object = (ConversationFeatures) objects.next();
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
            // Each object that is not skipped gets its own new row, cached before its links are
            // written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            ConversationFeature messageReceiptsFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$messageReceiptsFeature();
            if (messageReceiptsFeatureObj != null) {
                Long cachemessageReceiptsFeature = cache.get(messageReceiptsFeatureObj);
                if (cachemessageReceiptsFeature == null) {
                    cachemessageReceiptsFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, messageReceiptsFeatureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.messageReceiptsFeatureColKey, objKey, cachemessageReceiptsFeature, false);
            } else {
                // A null source link is stored as an explicit empty link on the new row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.messageReceiptsFeatureColKey, objKey);
            }

            TypingNotificationsFeature typingNotificationsFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$typingNotificationsFeature();
            if (typingNotificationsFeatureObj != null) {
                Long cachetypingNotificationsFeature = cache.get(typingNotificationsFeatureObj);
                if (cachetypingNotificationsFeature == null) {
                    cachetypingNotificationsFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insertOrUpdate(realm, typingNotificationsFeatureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.typingNotificationsFeatureColKey, objKey, cachetypingNotificationsFeature, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.typingNotificationsFeatureColKey, objKey);
            }

            ConversationFeature inlineTranslationsObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$inlineTranslations();
            if (inlineTranslationsObj != null) {
                Long cacheinlineTranslations = cache.get(inlineTranslationsObj);
                if (cacheinlineTranslations == null) {
                    cacheinlineTranslations = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, inlineTranslationsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.inlineTranslationsColKey, objKey, cacheinlineTranslations, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.inlineTranslationsColKey, objKey);
            }

            ConversationFeature createTaskFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$createTaskFeature();
            if (createTaskFeatureObj != null) {
                Long cachecreateTaskFeature = cache.get(createTaskFeatureObj);
                if (cachecreateTaskFeature == null) {
                    cachecreateTaskFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, createTaskFeatureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.createTaskFeatureColKey, objKey, cachecreateTaskFeature, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.createTaskFeatureColKey, objKey);
            }

            ConversationFeature deleteMessageFeatureObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) object).realmGet$deleteMessageFeature();
            if (deleteMessageFeatureObj != null) {
                Long cachedeleteMessageFeature = cache.get(deleteMessageFeatureObj);
                if (cachedeleteMessageFeature == null) {
                    cachedeleteMessageFeature = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, deleteMessageFeatureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deleteMessageFeatureColKey, objKey, cachedeleteMessageFeature, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deleteMessageFeatureColKey, objKey);
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth. Past
     * that depth, or for a null input, null is returned, so links beyond the limit come out empty.
     * The cache stores, for each source object, its copy and the smallest depth at which it was
     * filled. An object met again at that depth or deeper reuses the copy. An object met at a
     * shallower depth is refilled so more of its graph fits under the limit.
     */
    public static ConversationFeatures createDetachedCopy(ConversationFeatures realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ConversationFeatures unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ConversationFeatures();
            // New copies are cached before their links are followed, so a cycle back to this
            // object returns the copy being built.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before: the existing copy already
                // holds at least as much of the graph.
                return (ConversationFeatures)cachedObject.object;
            }
            // Reached at a shallower depth than before. For example, with maxDepth 3, an object
            // first reached at depth 3 got null links because depth 4 is past the limit. Reached
            // again at depth 1, it is refilled here with links copied at depth 2.
            unmanagedObject = (ConversationFeatures)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of messageReceiptsFeature
        unmanagedCopy.realmSet$messageReceiptsFeature(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createDetachedCopy(realmSource.realmGet$messageReceiptsFeature(), currentDepth + 1, maxDepth, cache));

        // Deep copy of typingNotificationsFeature
        unmanagedCopy.realmSet$typingNotificationsFeature(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.createDetachedCopy(realmSource.realmGet$typingNotificationsFeature(), currentDepth + 1, maxDepth, cache));

        // Deep copy of inlineTranslations
        unmanagedCopy.realmSet$inlineTranslations(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createDetachedCopy(realmSource.realmGet$inlineTranslations(), currentDepth + 1, maxDepth, cache));

        // Deep copy of createTaskFeature
        unmanagedCopy.realmSet$createTaskFeature(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createDetachedCopy(realmSource.realmGet$createTaskFeature(), currentDepth + 1, maxDepth, cache));

        // Deep copy of deleteMessageFeature
        unmanagedCopy.realmSet$deleteMessageFeature(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createDetachedCopy(realmSource.realmGet$deleteMessageFeature(), currentDepth + 1, maxDepth, cache));

        // Nested copies use currentDepth + 1, so the root's links are copied when maxDepth is at
        // least 1.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed-over row instead of letting the getters
     * throw. Each link prints only its target type name or null, never the target's contents, so
     * printing can't recurse through the graph. A row with only the typing link set prints
     * ConversationFeatures =
     * proxy[{messageReceiptsFeature:null},{typingNotificationsFeature:TypingNotificationsFeature},...]
     * through all five columns.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ConversationFeatures = proxy[");
        stringBuilder.append("{messageReceiptsFeature:");
        stringBuilder.append(realmGet$messageReceiptsFeature() != null ? "ConversationFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typingNotificationsFeature:");
        stringBuilder.append(realmGet$typingNotificationsFeature() != null ? "TypingNotificationsFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inlineTranslations:");
        stringBuilder.append(realmGet$inlineTranslations() != null ? "ConversationFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTaskFeature:");
        stringBuilder.append(realmGet$createTaskFeature() != null ? "ConversationFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteMessageFeature:");
        stringBuilder.append(realmGet$deleteMessageFeature() != null ? "ConversationFeature" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so the static helpers can read the Realm and row of any proxy passed to
     * them.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: Realm file path, table name and object key,
     * combined with the usual 17 and 31 multipliers. The 64-bit key is folded to 32 bits by
     * XOR-ing its halves. For example, key 5 contributes 5, and key 2^32+1 gives (2^32+1) ^ 1 =
     * 2^32, which casts to 0. Changing a link does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Compares row identity, not link contents. Equal objects need the same proxy class, the same
     * Realm path, the same frozen state, the same Realm version, the same table and the same
     * object key. An unmanaged ConversationFeatures is never equal to a proxy, because the class
     * check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy aConversationFeatures = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aConversationFeatures.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The ternary treats two null paths as equal and a single null as unequal, without calling
        // equals on null.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // Both realms must share frozen state and version
        if(thisRealm.isFrozen() !=  otherRealm.isFrozen()) return false;
        // A live proxy and a frozen snapshot of the same row are unequal, and so are two frozen
        // snapshots taken at different versions.
        if(!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aConversationFeatures.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, state, version and table, so the object key alone decides whether both
        // proxies refer to one row.
        if (proxyState.getRow$realm().getObjectKey() != aConversationFeatures.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

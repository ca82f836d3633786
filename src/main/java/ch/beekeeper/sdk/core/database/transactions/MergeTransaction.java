package ch.beekeeper.sdk.core.database.transactions;

import android.util.Log;

import ch.beekeeper.sdk.core.database.RealmUtils;
import ch.beekeeper.sdk.core.logging.Logging;
import ch.beekeeper.sdk.core.utils.Clock;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/**
 * A {@link Realm.Transaction} that inserts or updates the given object into the local database.
 *
 * If an object with a same PK exists in the database, it is updated, depending on the values of {@code fieldNames}.
 * The object is <strong>merged</strong>: attributes will only be updated if their field name is present in {@code fieldNames},
 * otherwise it will preserve the already existing value in the local database.
 *
 * @param <T> {@link RealmObject} to insert/update
 */
@Deprecated
@SuppressWarnings({"rawtypes", "ConstantConditions"})
public class MergeTransaction<T extends RealmObject> implements Realm.Transaction {

    // --- Fields --------------------------------------------------------------------------------
    private final Collection<T> realmObjects;
    private final Collection<String> fieldNames;

    // Tried in this order; the first accessor found wins, so a field with both a getX and an isX
    // getter reads through getX.
    private final static String[] GETTER_PREFIXES = {"get", "has", "is"};

    public MergeTransaction(T realmObject, Collection<String> fieldNames) {
        this(Collections.singleton(realmObject), fieldNames);
    }

    public MergeTransaction(Collection<T> realmObjects, Collection<String> fieldNames) {
        this.realmObjects = realmObjects;
        this.fieldNames = fieldNames;
    }

    @Override
    public void execute(Realm realm) {
        // Each object is merged on its own; a failure is logged and the rest of the batch still
        // runs, so one bad object never aborts the transaction.
        for (T realmObject : realmObjects) {
            try {
                createOrMerge(realm, realmObject);
            } catch (Exception e) {
                Log.e("MergeTransaction", "Transaction failed", e);
                Logging.INSTANCE.exception(e, false);
            }
        }
    }

    private void createOrMerge(Realm realm, T realmObject) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException, java.lang.InstantiationException {
        // The schema is looked up by simple class name, so the object's runtime class must match a
        // class in the Realm schema.
        String primaryKey = realm.getSchema().get(realmObject.getClass().getSimpleName()).getPrimaryKey();
        String getterName = getMethodName(primaryKey, "get");
        Method getter = realmObject.getClass().getMethod(getterName);

        RealmObject existingRealmObject;
        // Only String, long and int primary keys are handled; any other key type reaches the int
        // cast and throws, which the caller logs.
        if (getter.getReturnType().equals(String.class)) {
            String id = (String) getter.invoke(realmObject);
            existingRealmObject = realm.where(realmObject.getClass()).equalTo(primaryKey, id).findFirst();
        } else if (getter.getReturnType().equals(long.class) || getter.getReturnType().equals(Long.class)) {
            long idLong = (long) getter.invoke(realmObject);
            existingRealmObject = realm.where(realmObject.getClass()).equalTo(primaryKey, idLong).findFirst();
        } else {
            int idInt = (int) getter.invoke(realmObject);
            existingRealmObject = realm.where(realmObject.getClass()).equalTo(primaryKey, idInt).findFirst();
        }

        RealmObject realmObjectToUpdate;

        if (existingRealmObject == null) {
            realmObjectToUpdate = (RealmObject) realmObject.getClass().newInstance();
        } else {
            // A detached copy is merged, so the stored object is only changed by the final
            // copyToRealmOrUpdate.
            realmObjectToUpdate = realm.copyFromRealm(existingRealmObject);
        }

        // The primary key is always copied, even when absent from fieldNames, so the merged object
        // keeps its identity.
        mergeObjects(realmObjectToUpdate, realmObject, primaryKey);

        // The timestamp and transform run after merging so they see the final field values.
        RealmUtils.INSTANCE.updateTimestamp(realmObjectToUpdate, Clock.DefaultClock.INSTANCE);
        RealmUtils.INSTANCE.transform(realmObjectToUpdate);

        // Attempt to insert or update the full object
        realm.copyToRealmOrUpdate(realmObjectToUpdate);
    }

    private void mergeObjects(RealmObject target, RealmObject source, String primaryKey) throws InvocationTargetException, IllegalAccessException {
        for (Field targetField : target.getClass().getDeclaredFields()) {
            try {
                String serializedName = getSerializedFieldName(targetField);
                // Matching uses the serialized (JSON) name, so fieldNames must hold the
                // @SerializedName values, not the Java field names.
                if (fieldNames.contains(serializedName) || primaryKey.equals(serializedName)) {
                    Method sourceGetter = getGetter(source.getClass(), targetField.getName());
                    Method targetSetter = getSetter(target.getClass(), targetField.getName(), sourceGetter.getReturnType());
                    targetSetter.invoke(target, sourceGetter.invoke(source));
                }
            } catch (NoSuchMethodException e) {
                // Fields without matching accessors are skipped.
            }
        }
    }

    private String getSerializedFieldName(Field field) {
        if (field.isAnnotationPresent(SerializedName.class)) {
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            return annotation.value();
        } else {
            return field.getName();
        }
    }

    private Method getGetter(Class clazz, String fieldName) throws NoSuchMethodException {
        for (String getterPrefix : GETTER_PREFIXES) {
            try {
                return clazz.getMethod(getMethodName(fieldName, getterPrefix), (Class[]) null);
            } catch (NoSuchMethodException e) {
                // Do nothing and continue the loop
            }
        }
        // A boolean field named like "isActive" may have its getter named exactly "isActive", so
        // the bare field name is tried last.
        if (fieldName.startsWith("is")) {
            return clazz.getMethod(fieldName, (Class[]) null);
        }

        throw new NoSuchMethodException();
    }

    private Method getSetter(Class clazz, String fieldName, Class<?> parameterType) throws NoSuchMethodException {
        // Follow Java standard (JavaBeans) when removing "is" in method names
        if (fieldName.startsWith("is")){
            // For "isActive" this looks for "setActive", not "setIsActive".
            fieldName = fieldName.substring(2);
        }
        String setterName = getMethodName(fieldName, "set");
        return clazz.getMethod(setterName, parameterType);
    }

    private String getMethodName(String getterName, String getterPrefix) {
        // For example ("name", "get") gives "getName"; an empty name throws
        // StringIndexOutOfBoundsException.
        return getterPrefix + getterName.substring(0, 1).toUpperCase(Locale.US) + getterName.substring(1);
    }

}

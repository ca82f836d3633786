/*
 * Part of the stand-in for io.realm (realm-android-library 10.x), which cannot run on a desktop JVM.
 * No counterpart in Realm's API: the stand-in's description of one model class, read by reflection
 * from its fields (@PrimaryKey, @Ignore, @RealmClass(embedded = true), RealmList element types).
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {

    /** How a persisted field is kept in a stored row. */
    enum Kind { VALUE, LINK, EMBEDDED, LINK_LIST, EMBEDDED_LIST, VALUE_LIST }

    private static final Map<Class<?>, ModelInfo> INFOS = new ConcurrentHashMap<>();

    final Class<?> type;
    final boolean embedded;
    final Field[] fields;
    final Kind[] kinds;
    /** For links and lists of links: the linked model class. */
    final Class<?>[] targets;
    final int primaryKey;
    private final Map<String, Integer> indexByName = new HashMap<>();
    private final Constructor<?> constructor;

    static ModelInfo of(Class<?> type) {
        ModelInfo info = INFOS.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            INFOS.put(type, info);
        }
        return info;
    }

    /** The model classes seen so far, for the schema's look-up by class name. */
    static ModelInfo bySimpleName(String name) {
        for (ModelInfo info : INFOS.values()) {
            if (info.type.getSimpleName().equals(name)) return info;
        }
        return null;
    }

    static boolean isModel(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    private ModelInfo(Class<?> type) {
        this.type = type;
        RealmClass realmClass = type.getAnnotation(RealmClass.class);
        this.embedded = realmClass != null && realmClass.embedded();

        List<Field> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                f.setAccessible(true);
                found.add(f);
            }
        }
        fields = found.toArray(new Field[0]);
        kinds = new Kind[fields.length];
        targets = new Class<?>[fields.length];
        int pk = -1;
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            indexByName.put(f.getName(), i);
            if (f.isAnnotationPresent(PrimaryKey.class)) pk = i;
            Class<?> t = f.getType();
            if (isModel(t)) {
                targets[i] = t;
                kinds[i] = isEmbedded(t) ? Kind.EMBEDDED : Kind.LINK;
            } else if (RealmList.class.isAssignableFrom(t)) {
                Class<?> element = elementType(f.getGenericType());
                if (element != null && isModel(element)) {
                    targets[i] = element;
                    kinds[i] = isEmbedded(element) ? Kind.EMBEDDED_LIST : Kind.LINK_LIST;
                } else {
                    kinds[i] = Kind.VALUE_LIST;
                }
            } else {
                kinds[i] = Kind.VALUE;
            }
        }
        primaryKey = pk;
        Constructor<?> ctor = null;
        try {
            ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
            // Realm needs a no-argument constructor; without one instances are allocated bare.
        }
        constructor = ctor;
    }

    private static boolean isEmbedded(Class<?> type) {
        RealmClass realmClass = type.getAnnotation(RealmClass.class);
        return realmClass != null && realmClass.embedded();
    }

    private static Class<?> elementType(Type generic) {
        if (generic instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (arg instanceof Class) return (Class<?>) arg;
            if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
        }
        return null;
    }

    int indexOf(String name) {
        Integer i = indexByName.get(name);
        if (i == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
        }
        return i;
    }

    String primaryKeyName() {
        return primaryKey < 0 ? null : fields[primaryKey].getName();
    }

    Object newInstance() {
        try {
            // Realm's annotation processor rejects a model class that has no public no-argument
            // constructor. This stub instead takes a no-argument constructor of any visibility.
            // Without one, it allocates the instance through sun.misc.Unsafe, so no constructor
            // runs and field initializers are skipped.
            if (constructor != null) return constructor.newInstance();
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
        } catch (Exception e) {
            throw new io.realm.exceptions.RealmException("Could not create an instance of " + type.getName(), e);
        }
    }

    Object get(Object object, int i) {
        try {
            return fields[i].get(object);
        } catch (IllegalAccessException e) {
            throw new io.realm.exceptions.RealmException("Could not read " + fields[i], e);
        }
    }

    void set(Object object, int i, Object value) {
        try {
            Field f = fields[i];
            if (value == null && f.getType().isPrimitive()) return;
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new io.realm.exceptions.RealmException("Could not write " + fields[i], e);
        }
    }
}

// Stand-in for Realm, whose native library can't run on the JVM: each table is a
// list of objects, kept in memory per store file and written to that file on every commit, so
// the data outlives the app's process as the real store does.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static final Map<File, LinkedHashMap<String, ArrayList<Object>>> stores = new HashMap<>();
    static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final LinkedHashMap<String, ArrayList<Object>> tables;

    Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (stores) {
            tables = stores.computeIfAbsent(configuration.file, Realm::load);
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    /**
     * An empty body here, while the real Realm takes its write lock on begin and throws
     * IllegalStateException for changes such as copyToRealm or delete made outside a transaction,
     * which this stub accepts.
     */
    public void beginTransaction() {
    }

    /** Writes the store to its file. */
    public void commitTransaction() {
        try (OutputStream out = new FileOutputStream(configuration.file)) {
            out.write(serialize(tables));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops the changes since the last commit by reading the store file again. */
    public void cancelTransaction() {
        synchronized (stores) {
            LinkedHashMap<String, ArrayList<Object>> saved = load(configuration.file);
            tables.clear();
            tables.putAll(saved);
        }
    }

    /** The instance holds nothing of its own to release; the tables stay shared per file. */
    public void close() {
    }

    public void copyToRealm(List objects) {
        for (Object object : objects) {
            table(object.getClass()).add(copy(object));
        }
    }

    /** Replaces the object with the same primary key. */
    public void copyToRealmOrUpdate(Object object) {
        List<Object> table = table(object.getClass());
        Field key = primaryKey(object.getClass());
        // With no primary-key field this stub just appends the copy, whereas the real Realm throws
        // IllegalArgumentException for a class without a primary key.
        Object id = key == null ? null : value(object, key.getName());
        for (int i = 0; id != null && i < table.size(); i++) {
            if (id.equals(value(table.get(i), key.getName()))) {
                table.set(i, copy(object));
                return;
            }
        }
        table.add(copy(object));
    }

    public void delete(Class type) {
        table(type).clear();
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    public <E> RealmResults<E> allObjects(Class<E> type) {
        return where(type).findAll();
    }

    List<Object> table(Class type) {
        return tables.computeIfAbsent(type.getName(), name -> new ArrayList<>());
    }

    static Object value(Object object, String name) {
        for (Class type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // looked up in the superclass next
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }

    static Field primaryKey(Class type) {
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object copy(Object object) {
        return deserialize(serialize((Serializable) object));
    }

    static byte[] serialize(Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static Object deserialize(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws ClassNotFoundException {
                return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
            }
        }) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static LinkedHashMap<String, ArrayList<Object>> load(File file) {
        if (!file.exists()) {
            return new LinkedHashMap<>();
        }
        try (InputStream in = new FileInputStream(file)) {
            return (LinkedHashMap<String, ArrayList<Object>>) deserialize(in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

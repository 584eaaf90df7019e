// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of a location's data
// (or of a query's selected children, in query order) as a listener received it.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
            }
        }
        return children;
    }

    /** The data as String, Boolean, Long, Double, Map or List (maps with keys 0..n), or null. */
    public Object getValue() {
        return ClassMapper.toPlain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) ClassMapper.fromTree(value, valueType);
    }

    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        Type superclass = typeIndicator.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)
                || ((ParameterizedType) superclass).getRawType() != GenericTypeIndicator.class) {
            throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + typeIndicator.getClass());
        }
        return (T) ClassMapper.fromTree(value, ((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}

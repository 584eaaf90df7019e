// Part of the Firebase Realtime Database stand-in: converts between the tree (sorted maps of
// String, Boolean, Long, Double) and the app's values and classes.
// Reading a class: its no-arg constructor, then each key goes to the member named by @PropertyName,
// else the setter with that bean name (get/set/is stripped, leading capitals lowercased), else the
// field of that name, else the same two ignoring case. Setters and fields may be private, fields
// final (Kotlin vals); unknown keys are skipped and missing keys keep the defaults.
// Writing a class: its public getters and fields, minus @Exclude, under @PropertyName, else the
// name of the field the getter belongs to (so Kotlin's "var Name" stays "Name"), else the bean name.
package com.google.firebase.database;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class ClassMapper {

    private static final Map<Class<?>, Bean> beans = new ConcurrentHashMap<>();

    private ClassMapper() {
    }

    /** A value to tree form: null for nothing, ServerValue.TIMESTAMP as the current time. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // Firebase's mapper rejects Characters; here one is written as a one-letter String.
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Number) {
            if (!(value instanceof Double || value instanceof Float || value instanceof BigDecimal)) {
                return ((Number) value).longValue();
            }
            double number = ((Number) value).doubleValue();
            if (Double.isNaN(number) || Double.isInfinite(number)) throw new DatabaseException("Invalid number: " + number);
            return number == Math.rint(number) && Math.abs(number) < 1e15 ? (Object) (long) number : (Object) number;
        }
        Map<String, Object> node = new TreeMap<>(LocalStore.KEY_ORDER);
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // TIMESTAMP becomes this device's clock at once, where Firebase fills in the server's
            // time when the write reaches the server.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            // Any key type is turned into its String form here; Firebase's mapper rejects maps
            // whose keys are not Strings.
            for (Map.Entry<?, ?> entry : map.entrySet()) put(node, String.valueOf(entry.getKey()), toTree(entry.getValue()));
        } else if (value instanceof Collection || value instanceof Object[]) {
            int index = 0;
            for (Object item : value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value)) {
                put(node, String.valueOf(index++), toTree(item));
            }
        } else {
            Bean bean = bean(value.getClass());
            for (Map.Entry<String, AccessibleObject> getter : bean.getters.entrySet()) {
                put(node, getter.getKey(), toTree(bean.get(value, getter.getValue())));
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        if (value != null) node.put(key, value);
    }

    /** Tree form to plain Java: Map, List (for keys 0..n), String, Boolean, Long or Double. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        if (isArrayLike(map)) {
            List<Object> list = new ArrayList<>();
            for (Object item : asList(map, List.class)) list.add(toPlain(item));
            return list;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) result.put(entry.getKey(), toPlain(entry.getValue()));
        return result;
    }

    private static boolean isArrayLike(Map<String, Object> map) {
        int max = -1;
        for (String key : map.keySet()) {
            Integer index = LocalStore.asInt(key);
            if (index == null || index < 0) return false;
            max = Math.max(max, index);
        }
        return max < 2 * map.size();
    }

    private static List<Object> asList(Object node, Type type) {
        if (!(node instanceof Map)) throw cannotConvert(node, type);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            Integer index = LocalStore.asInt(entry.getKey());
            if (index == null || index < 0) throw cannotConvert(node, type);
            while (list.size() < index) list.add(null);
            list.add(entry.getValue());
        }
        return list;
    }

    /** Tree form to the given type; null stays null. */
    static Object fromTree(Object node, Type type) {
        if (node == null) return null;
        if (type instanceof WildcardType) return fromTree(node, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) return fromTree(node, ((TypeVariable<?>) type).getBounds()[0]);
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type[] arguments = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : new Type[]{Object.class, Object.class};
        if (Map.class.isAssignableFrom(raw)) {
            if (!(node instanceof Map)) throw cannotConvert(node, type);
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                // The declared key type is ignored, so keys stay Strings; Firebase's mapper
                // rejects a Map type whose keys are not String.
                result.put(entry.getKey(), fromTree(entry.getValue(), arguments[arguments.length - 1]));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(raw) || raw == Iterable.class) {
            List<Object> result = new ArrayList<>();
            for (Object item : asList(node, type)) result.add(fromTree(item, arguments[0]));
            return result;
        }
        Class<?> target = boxed(raw);
        if (target == Object.class) return toPlain(node);
        if (target.isInstance(node) && (target == String.class || target == Boolean.class)) return node;
        if (node instanceof Number && Number.class.isAssignableFrom(target)) return number((Number) node, target);
        // An unknown name throws IllegalArgumentException from Enum.valueOf here, where Firebase's
        // mapper reports a DatabaseException.
        if (node instanceof String && target.isEnum()) return Enum.valueOf((Class<Enum>) target, (String) node);
        if (node instanceof Map && !target.isEnum() && !Number.class.isAssignableFrom(target)
                && target != String.class && target != Boolean.class) {
            return bean(target).fromTree((Map<String, Object>) node);
        }
        throw cannotConvert(node, type);
    }

    private static Object number(Number number, Class<?> target) {
        if (target == Integer.class) return number.intValue();
        if (target == Long.class) return number.longValue();
        if (target == Double.class) return number.doubleValue();
        if (target == Float.class) return number.floatValue();
        if (target == Short.class) return number.shortValue();
        if (target == Byte.class) return number.byteValue();
        if (target.isInstance(number)) return number;
        throw cannotConvert(number, target);
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return type;
    }

    private static DatabaseException cannotConvert(Object node, Type type) {
        return new DatabaseException("Failed to convert a value of type " + node.getClass().getName() + " to " + type);
    }

    private static Bean bean(Class<?> type) {
        return beans.computeIfAbsent(type, Bean::new);
    }

    private static String beanName(String methodName) {
        char[] name = methodName.substring(methodName.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < name.length && Character.isUpperCase(name[i]); i++) name[i] = Character.toLowerCase(name[i]);
        return new String(name);
    }

    /** The members of one class that the mapping uses. */
    private static final class Bean {
        final Class<?> type;
        final List<Method> setters = new ArrayList<>();
        final List<Field> fields = new ArrayList<>();
        final Map<String, AccessibleObject> getters = new LinkedHashMap<>();

        Bean(Class<?> type) {
            this.type = type;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (!Modifier.isStatic(method.getModifiers()) && !method.isBridge() && !method.isSynthetic()
                            && method.getName().startsWith("set") && method.getName().length() > 3
                            && method.getParameterTypes().length == 1 && !method.isAnnotationPresent(Exclude.class)) {
                        setters.add(method);
                    }
                }
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && !field.isAnnotationPresent(Exclude.class)) {
                        fields.add(field);
                    }
                }
            }
            for (Method method : type.getMethods()) {
                String name = method.getName();
                boolean isGetter = name.startsWith("get") && name.length() > 3 && !name.equals("getClass")
                        || name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class);
                if (isGetter && !Modifier.isStatic(method.getModifiers()) && !method.isBridge() && !method.isSynthetic()
                        && method.getParameterTypes().length == 0 && method.getReturnType() != void.class
                        && !method.isAnnotationPresent(Exclude.class)) {
                    String key = keyOf(method);
                    if (key != null) getters.put(key, method);
                }
            }
            for (Field field : type.getFields()) {
                if (fields.contains(field)) getters.put(annotatedName(field, field.getName()), field);
            }
        }

        /** The key a getter writes, or null when the field it belongs to is excluded. */
        private String keyOf(Method getter) {
            String beanName = beanName(getter.getName());
            Field own = null;
            for (Class<?> c = type; c != null && c != Object.class && own == null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.getName().equalsIgnoreCase(beanName)) own = field;
                }
            }
            if (own != null && own.isAnnotationPresent(Exclude.class)) return null;
            PropertyName annotation = getter.getAnnotation(PropertyName.class);
            if (annotation != null) return annotation.value();
            return own == null ? beanName : annotatedName(own, own.getName());
        }

        private static String annotatedName(AccessibleObject member, String name) {
            PropertyName annotation = member.getAnnotation(PropertyName.class);
            return annotation != null ? annotation.value() : name;
        }

        Object get(Object target, AccessibleObject getter) {
            try {
                getter.setAccessible(true);
                return getter instanceof Method ? ((Method) getter).invoke(target) : ((Field) getter).get(target);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Cannot read " + getter + " of " + type.getName(), e);
            }
        }

        Object fromTree(Map<String, Object> node) {
            Object target;
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                target = constructor.newInstance();
            } catch (NoSuchMethodException e) {
                throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Cannot create " + type.getName(), e);
            }
            for (Map.Entry<String, Object> entry : node.entrySet()) {
                AccessibleObject member = find(entry.getKey());
                // Unknown keys are skipped silently; Firebase's mapper logs a warning for each key
                // that has no setter or field.
                if (member == null) continue;
                Type memberType = member instanceof Method
                        ? ((Method) member).getGenericParameterTypes()[0] : ((Field) member).getGenericType();
                Object value = ClassMapper.fromTree(entry.getValue(), memberType);
                if (value == null && memberType instanceof Class && ((Class<?>) memberType).isPrimitive()) continue;
                try {
                    member.setAccessible(true);
                    if (member instanceof Method) ((Method) member).invoke(target, value);
                    else ((Field) member).set(target, value);
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Cannot set " + entry.getKey() + " of " + type.getName(), e);
                }
            }
            return target;
        }

        /** The setter or field a key goes to, or null for an unknown key. */
        private AccessibleObject find(String key) {
            for (Method setter : setters) if (key.equals(annotatedName(setter, null))) return setter;
            for (Field field : fields) if (key.equals(annotatedName(field, null))) return field;
            for (int pass = 0; pass < 2; pass++) {
                boolean ignoreCase = pass == 1;
                for (Method setter : setters) {
                    String name = beanName(setter.getName());
                    if (!setter.isAnnotationPresent(PropertyName.class) && (ignoreCase ? name.equalsIgnoreCase(key) : name.equals(key))) {
                        return setter;
                    }
                }
                for (Field field : fields) {
                    if (!field.isAnnotationPresent(PropertyName.class)
                            && (ignoreCase ? field.getName().equalsIgnoreCase(key) : field.getName().equals(key))) {
                        return field;
                    }
                }
            }
            return null;
        }
    }
}

// Part of the Firebase Realtime Database stand-in: the in-memory tree, queries and listeners.
// The tree is copy-on-write (a write copies the maps along its path), so snapshots keep the
// immutable nodes they were made from. Events are computed under the lock and delivered after
// it is released, on the app's main thread as the real database does (on the calling thread where
// there is no main looper).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class LocalStore {

    /** Keys that look like 32-bit integers come first, in numeric order, then the others. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    /** ".info": connected while online (FirebaseDatabase.goOffline/goOnline). */
    private static volatile Map<String, Object> info = Collections.singletonMap("connected", Boolean.TRUE);

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    /** Listeners added while offline: with no server, nothing answers them until back online. */
    private final List<Registration> waiting = new ArrayList<>();
    private volatile Map<String, Object> root;

    LocalStore(Map<String, Object> root) {
        this.root = root;
        // Here ".info/connected" is true from the start; in the real database it reads false until
        // the client has connected to the server.
        info = Collections.singletonMap("connected", Boolean.TRUE);
    }

    static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    static List<String> concat(List<String> path, String relative) {
        List<String> result = new ArrayList<>(path);
        result.addAll(split(relative));
        return result;
    }

    /** The node at path in the given tree: a sorted map, a leaf, or null. ".info/connected" is true. */
    static Object valueAt(Object node, List<String> path) {
        if (!path.isEmpty() && path.get(0).equals(".info")) {
            node = info;
            path = path.subList(1, path.size());
        }
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    Object valueAt(List<String> path) {
        return valueAt(root, path);
    }

    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : null;
        String key = path.get(index);
        Object child = map == null ? null : map.get(key);
        Object newChild = setAt(child, path, index + 1, value);
        if (newChild == child) return node;
        Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (map != null) copy.putAll(map);
        if (newChild == null) copy.remove(key); else copy.put(key, newChild);
        return copy.isEmpty() ? null : copy;
    }

    /**
     * Applies the updates (absolute paths to tree-form values, null deletes) as one change, delivers
     * the listeners' events, then the backend rules, then calls done.
     */
    void write(Map<List<String>, Object> updates, Runnable done) {
        List<Runnable> events = new ArrayList<>();
        Map<String, Object> before, after;
        boolean changed;
        synchronized (lock) {
            before = root;
            Object tree = before;
            for (Map.Entry<List<String>, Object> update : updates.entrySet()) {
                tree = setAt(tree, update.getKey(), 0, update.getValue());
            }
            root = tree == null ? new TreeMap<>(KEY_ORDER) : (Map<String, Object>) tree;
            after = root;
            changed = !before.equals(after);
            if (changed) {
                for (Registration registration : registrations) registration.collect(after, events);
            }
        }
        deliver(events);
        if (changed) BackendRules.apply(this, before, after, updates.keySet());
        if (done != null) deliver(Collections.singletonList(done));
    }

    private static void deliver(List<Runnable> events) {
        if (events.isEmpty()) return;
        Looper main = Looper.getMainLooper();
        Runnable all = () -> {
            for (Runnable event : events) event.run();
        };
        if (main == null) all.run(); else new Handler(main).post(all);
    }

    void addListener(Query query, Object listener, boolean childEvents) {
        Registration registration = new Registration(query, listener, childEvents);
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            if (!Boolean.TRUE.equals(info.get("connected")) && !query.path.isEmpty() && !query.path.get(0).equals(".info")) {
                waiting.add(registration);
                return;
            }
            registrations.add(registration);
            registration.collect(root, events);
        }
        deliver(events);
    }

    void setOnline(boolean online) {
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            info = Collections.singletonMap("connected", online);
            for (Registration registration : registrations) registration.collect(root, events);
            if (online) {
                for (Registration registration : waiting) {
                    registrations.add(registration);
                    registration.collect(root, events);
                }
                waiting.clear();
            }
        }
        deliver(events);
    }

    void removeListener(Query query, Object listener, boolean childEvents) {
        synchronized (lock) {
            waiting.removeIf(registration -> registration.listener == listener);
            for (Registration registration : new ArrayList<>(registrations)) {
                if (registration.listener == listener && registration.childEvents == childEvents
                        && registration.query.path.equals(query.path)) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
        }
    }

    /** The children a query selects, in its order; a plain reference gives all children by key. */
    static List<Map.Entry<String, Object>> select(Query query, Object tree) {
        Object node = valueAt(tree, query.path);
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        if (!(node instanceof Map)) return children;
        children.addAll(((Map<String, Object>) node).entrySet());
        if (query.orderBy == null && !query.hasStart && !query.hasEqual && query.limit <= 0) return children;
        List<String> orderPath = query.orderBy == null ? null : split(query.orderBy);
        if (orderPath != null) {
            children.sort((a, b) -> {
                int order = compareValues(valueAt(a.getValue(), orderPath), valueAt(b.getValue(), orderPath));
                return order != 0 ? order : KEY_ORDER.compare(a.getKey(), b.getKey());
            });
        }
        List<Map.Entry<String, Object>> selected = new ArrayList<>();
        for (Map.Entry<String, Object> child : children) {
            Object value = orderPath == null ? child.getKey() : valueAt(child.getValue(), orderPath);
            if (query.hasStart && compareValues(value, query.start) < 0) continue;
            if (query.hasEqual && compareValues(value, query.equal) != 0) continue;
            if (query.limit > 0 && selected.size() == query.limit) break;
            selected.add(child);
        }
        return selected;
    }

    /** What a value listener on the query sees: the node, or the selected children in order. */
    static Object view(Query query, Object tree) {
        if (query.orderBy == null && !query.hasStart && !query.hasEqual && query.limit <= 0) {
            return valueAt(tree, query.path);
        }
        Map<String, Object> view = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : select(query, tree)) view.put(child.getKey(), child.getValue());
        return view.isEmpty() ? null : view;
    }

    /** Database order of values: null < false < true < numbers < strings < objects. */
    static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return (Boolean) value ? 2 : 1;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    /** One listener on one query, with what it was last shown. */
    private static final class Registration {
        final Query query;
        final Object listener;
        final boolean childEvents;
        volatile boolean active = true;
        boolean started;
        Object lastView;
        List<Map.Entry<String, Object>> lastChildren = new ArrayList<>();

        Registration(Query query, Object listener, boolean childEvents) {
            this.query = query;
            this.listener = listener;
            this.childEvents = childEvents;
        }

        void collect(Object tree, List<Runnable> events) {
            if (!childEvents) {
                Object view = view(query, tree);
                if (started && Objects.equals(view, lastView)) return;
                started = true;
                lastView = view;
                DataSnapshot snapshot = new DataSnapshot(query.getRef(), view);
                events.add(() -> {
                    if (active) ((ValueEventListener) listener).onDataChange(snapshot);
                });
            } else {
                List<Map.Entry<String, Object>> children = select(query, tree);
                diff(lastChildren, children, events);
                lastChildren = children;
            }
        }

        private void diff(List<Map.Entry<String, Object>> before, List<Map.Entry<String, Object>> after,
                          List<Runnable> events) {
            ChildEventListener childListener = (ChildEventListener) listener;
            Map<String, Object> old = new LinkedHashMap<>();
            for (Map.Entry<String, Object> child : before) old.put(child.getKey(), child.getValue());
            Map<String, Object> now = new LinkedHashMap<>();
            for (Map.Entry<String, Object> child : after) now.put(child.getKey(), child.getValue());
            for (Map.Entry<String, Object> child : before) {
                if (!now.containsKey(child.getKey())) {
                    DataSnapshot snapshot = snapshot(child);
                    events.add(() -> {
                        if (active) childListener.onChildRemoved(snapshot);
                    });
                }
            }
            List<String> oldCommon = new ArrayList<>(), newCommon = new ArrayList<>();
            for (String key : old.keySet()) if (now.containsKey(key)) oldCommon.add(key);
            for (String key : now.keySet()) if (old.containsKey(key)) newCommon.add(key);
            String previous = null;
            for (Map.Entry<String, Object> child : after) {
                String key = child.getKey(), previousKey = previous;
                previous = key;
                DataSnapshot snapshot = snapshot(child);
                if (!old.containsKey(key)) {
                    events.add(() -> {
                        if (active) childListener.onChildAdded(snapshot, previousKey);
                    });
                    continue;
                }
                boolean changed = !Objects.equals(old.get(key), child.getValue());
                int index = newCommon.indexOf(key);
                boolean moved = changed && query.orderBy != null && !Objects.equals(
                        index == 0 ? null : newCommon.get(index - 1),
                        oldCommon.indexOf(key) == 0 ? null : oldCommon.get(oldCommon.indexOf(key) - 1));
                if (moved) events.add(() -> {
                    if (active) childListener.onChildMoved(snapshot, previousKey);
                });
                if (changed) events.add(() -> {
                    if (active) childListener.onChildChanged(snapshot, previousKey);
                });
            }
        }

        private DataSnapshot snapshot(Map.Entry<String, Object> child) {
            return new DataSnapshot(query.getRef().child(child.getKey()), child.getValue());
        }
    }
}

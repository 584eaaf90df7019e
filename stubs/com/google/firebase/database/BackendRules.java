// Part of the Firebase Realtime Database stand-in: the effects of the real backend's server
// functions, which the app relies on but never performs itself. Each rule runs after a write at
// the path it watches, as a write of its own (so one rule's write can trigger another).
package com.google.firebase.database;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendRules {

    private static final long DECLINED = 1, REVOKED = 2, PENDING = 4, ACCEPTED = 8, BY_NIGHT_HERO = 256, BY_SYSTEM = 512;

    private BackendRules() {
    }

    static void apply(LocalStore store, Map<String, Object> before, Map<String, Object> after, Collection<List<String>> written) {
        for (List<String> path : written) {
            if (path.size() < 2) continue;
            Object value = LocalStore.valueAt(after, path);
            switch (path.get(0)) {
                case "UserState":
                    // UserState/<region>/<event>/<uid> is mirrored to Event/<region>/<event>/UserStates/<uid>.
                    if (path.size() == 4) set(store, value, "Event", path.get(1), path.get(2), "UserStates", path.get(3));
                    break;
                case "MessageQueue":
                    // A reply AcceptedAt on a message acts on it (friend request or night hero invitation);
                    // an answered message (AcceptedAt or DeclinedAt) then leaves the inbox.
                    if (path.size() == 4 && (path.get(3).equals("AcceptedAt") || path.get(3).equals("DeclinedAt"))
                            && value != null && LocalStore.valueAt(before, path) == null) {
                        if (path.get(3).equals("AcceptedAt")) {
                            accepted(store, path.get(1), path.get(2), get(store, "MessageQueue", path.get(1), path.get(2)));
                        }
                        set(store, null, "MessageQueue", path.get(1), path.get(2));
                    }
                    break;
                case "NightHero":
                    // A night hero at NightHero/<cluster>/Users/<uid> is listed in User/<uid>/NightHeroAt/<cluster> = cluster name.
                    if (path.size() == 4 && path.get(2).equals("Users") && get(store, "User", path.get(3)) != null) {
                        Object name = get(store, "EventCluster", path.get(1), "Name");
                        set(store, value == null ? null : name instanceof String ? name : path.get(1),
                                "User", path.get(3), "NightHeroAt", path.get(1));
                    }
                    break;
                case "Invitation":
                    if (path.size() >= 4) invitation(store, before, path);
                    break;
                case "Friendship":
                    // User/<uid>/Stats/FriendsCount follows the number of entries in Friendship/<uid>.
                    if (get(store, "User", path.get(1)) != null) {
                        Object friends = get(store, "Friendship", path.get(1));
                        set(store, friends instanceof Map ? (long) ((Map<?, ?>) friends).size() : 0L,
                                "User", path.get(1), "Stats", "FriendsCount");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static void accepted(LocalStore store, String uid, String messageId, Object message) {
        if (!(message instanceof Map)) return;
        Map<?, ?> fields = (Map<?, ?>) message;
        Object type = fields.get("MessageType"), state = fields.get("FriendshipState"), from = fields.get("InvitedBy");
        Object cluster = fields.get("EventClusterId");
        if (number(type) == 0 && number(state) == 0 && from instanceof String) {
            // An accepted friend request: Friendship both ways, and a "friendship accepted" message to the requester.
            Map<String, Object> updates = new LinkedHashMap<>();
            updates.put("Friendship/" + uid + "/" + from, map("Name", name(store, (String) from)));
            updates.put("Friendship/" + from + "/" + uid, map("Name", name(store, uid)));
            updates.put("MessageQueue/" + from + "/" + new DatabaseReference(store, LocalStore.split("")).push().getKey(),
                    map("MessageType", 0, "FriendshipState", 1, "CreatedAt", ServerValue.TIMESTAMP,
                            "InvitedBy", uid, "InvitedByName", name(store, uid)));
            write(store, updates);
        } else if (number(type) == 1 && cluster instanceof String && get(store, "NightHero", (String) cluster, "Users", uid) == null) {
            // An accepted night hero invitation makes the user a night hero of the cluster.
            Map<String, Object> user = asMap(get(store, "User", uid));
            set(store, map("CreatedAt", ServerValue.TIMESTAMP, "FirstName", user.get("FirstName"), "LastName", user.get("LastName"),
                    "InvitedBy", from, "InviteID", messageId), "NightHero", (String) cluster, "Users", uid);
        }
    }

    private static void invitation(LocalStore store, Map<String, Object> before, List<String> path) {
        String region = path.get(1), event = path.get(2), id = path.get(3);
        Map<String, Object> invitation = asMap(get(store, "Invitation", region, event, id));
        if (invitation.isEmpty()) return;
        if (Boolean.TRUE.equals(invitation.get("Shared"))) {
            // A redeemed shared invitation becomes a guest list invitation of the redeeming user.
            Object uid = invitation.get("RedeemedBy");
            if (path.size() == 5 && path.get(4).equals("RedeemedBy") && uid instanceof String
                    && get(store, "User", (String) uid) != null && get(store, "Invitation", region, event, (String) uid) == null) {
                Map<String, Object> user = asMap(get(store, "User", (String) uid));
                set(store, map("CreatedAt", ServerValue.TIMESTAMP, "CreatedBy", invitation.get("CreatedBy"),
                        "EventClusterID", invitation.get("EventClusterID"), "FirstName", user.get("FirstName"),
                        "LastName", user.get("LastName"), "ByFirstName", invitation.get("ByFirstName"),
                        "ByLastName", invitation.get("ByLastName"), "Shared", false), "Invitation", region, event, (String) uid);
            }
            return;
        }
        if (get(store, "User", id) == null) return;
        // A user's guest list invitation sets the invitation bits of the user's state for the event.
        long old = Math.max(0, number(get(store, "UserState", region, event, id)));
        long bit = invitation.get("Revoked") != null ? REVOKED : invitation.get("Declined") != null ? DECLINED
                : invitation.get("Accepted") != null ? ACCEPTED : PENDING;
        long state = old & ~(DECLINED | REVOKED | PENDING | ACCEPTED | BY_NIGHT_HERO | BY_SYSTEM) | bit | BY_NIGHT_HERO;
        if (state != old) set(store, state, "UserState", region, event, id);
        // A new guest list invitation sends the invited user a guest list message.
        if (LocalStore.valueAt(before, path.subList(0, 4)) == null) {
            Object inviter = invitation.get("CreatedBy"), eventName = get(store, "Event", region, event, "Name");
            set(store, map("MessageType", 2, "CreatedAt", ServerValue.TIMESTAMP, "InvitedBy", inviter,
                    "InvitedByName", inviter instanceof String ? name(store, (String) inviter) : "", "Region", region,
                    "EventID", event, "EventName", eventName instanceof String ? eventName : ""),
                    "MessageQueue", id, new DatabaseReference(store, LocalStore.split("")).push().getKey());
        }
    }

    /** "First\u00A0Last" from User/<uid>, as the app joins names. */
    private static String name(LocalStore store, String uid) {
        Map<String, Object> user = asMap(get(store, "User", uid));
        Object first = user.get("FirstName"), last = user.get("LastName");
        return (first instanceof String ? first : "") + "\u00A0" + (last instanceof String ? last : "");
    }

    private static Object get(LocalStore store, String... path) {
        return store.valueAt(Arrays.asList(path));
    }

    private static void set(LocalStore store, Object value, String... path) {
        Map<String, Object> updates = new LinkedHashMap<>();
        updates.put(String.join("/", path), value);
        write(store, updates);
    }

    private static void write(LocalStore store, Map<String, Object> updates) {
        Map<List<String>, Object> tree = new LinkedHashMap<>();
        for (Map.Entry<String, Object> update : updates.entrySet()) {
            tree.put(LocalStore.split(update.getKey()), ClassMapper.toTree(update.getValue()));
        }
        if (!updates.isEmpty()) store.write(tree, null);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> asMap(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new HashMap<>();
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }
}

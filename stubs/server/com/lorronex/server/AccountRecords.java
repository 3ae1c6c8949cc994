package com.lorronex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Read-only copies of the account records the backend replacement keeps (not part of the app): what
 * tests look at after the app's account calls.
 */
public final class AccountRecords {

    private AccountRecords() {
    }

    /** The user record of a mobile number or user name (a copy, with its "_" fields); null when none. */
    public static JsonObject user(Store store, String account) {
        synchronized (store) {
            JsonObject u = store.userByAccount(account);
            return u == null ? null : u.deepCopy();
        }
    }

    /** The uuid of the user a token was issued to; null for an unknown token. */
    public static String userOfToken(Store store, String token) {
        synchronized (store) {
            return store.tokens.get(token);
        }
    }

    /** The SMS code last sent to a mobile number and not used yet; null when none. */
    public static String smsCode(Store store, String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    public static int points(Store store, String uuid) {
        synchronized (store) {
            return store.points.getOrDefault(uuid, 0);
        }
    }

    /** The media accounts the user follows. */
    public static Set<String> followedMedia(Store store, String uuid) {
        synchronized (store) {
            return new LinkedHashSet<>(store.mediaFollows.getOrDefault(uuid, new LinkedHashMap<>()).keySet());
        }
    }

    public static List<JsonObject> feedback(Store store) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            store.feedback.forEach(f -> out.add(f.deepCopy()));
            return out;
        }
    }
}

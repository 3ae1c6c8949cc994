/*
 * Provides stateless checks: whether the active network uses Wi‑Fi, whether a string is strictly
 * valid JSON according to Gson, and whether it parses as an org.json array.
 */
package com.lorronex.news.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.StringReader;

public class NetUtil {

    public NetUtil() {
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities are null when there is no active network, and that case gives false.
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return networkCapabilities!=null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }


    public static boolean isJsonValid(String json) {
        // Parsing into Object checks syntax only. Null or empty input counts as valid.
        if (json == null || json.trim().isEmpty()) {
            return true;
        }
        Gson gson = new Gson();
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            // Strict mode rejects lenient forms such as unquoted names, single-quoted strings and
            // comments; those errors arrive as IOException and give false.
            reader.setLenient(false);
            gson.getAdapter(Object.class).read(reader);
            // Reads one value, then requires that nothing else follows. For example, "{}" gives
            // true, while "{} x" gives false.
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (JsonSyntaxException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Gives true only if org.json parses the whole text as an array. For example, "[1,2]" gives
     * true and "{}" gives false.
     */
    public static boolean isJSONArray(String json) {
        try {
            new JSONArray(json);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}

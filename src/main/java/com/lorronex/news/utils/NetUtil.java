package com.lorronex.news.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;

public class NetUtil {

    public NetUtil() {
    }

    public static boolean isWifi(Context context) {
        // getActiveNetwork returns null when nothing is connected, which gives false here. This
        // needs the network state permission.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return networkCapabilities!=null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }


    public static boolean isJsonValid(String json) {
        Gson gson = new Gson();
        try {
            // Parsing into Object checks syntax only. Gson returns null rather than throwing for
            // null or empty input, so both count as valid.
            gson.fromJson(json, Object.class);
            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isJSONArray(String json) {
        try {
            // Only a top-level array passes; a JSON object gives false.
            new JSONArray(json);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}

package com.lorronex.news.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the HTML of article pages.
 */
public class H5Utils {

    private static final Pattern IMG_SRC = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']",
            Pattern.CASE_INSENSITIVE);

    private H5Utils() {
    }

    /**
     * The src of every img tag in the HTML, in page order, so that an image's index on the page
     * (the "pos" the page hands to openImage) is its index here. Null or empty HTML gives an empty
     * array.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(html)) {
            Matcher m = IMG_SRC.matcher(html);
            while (m.find()) {
                urls.add(m.group(1));
            }
        }
        return urls.toArray(new String[0]);
    }
}

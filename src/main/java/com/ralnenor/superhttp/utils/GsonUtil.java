package com.ralnenor.superhttp.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for building request bodies and parsing answers.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson gson() {
        return GSON;
    }
}

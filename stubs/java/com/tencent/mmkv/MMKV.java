// Stand-in for Tencent's MMKV (its native library cannot load on a desktop JVM). Only
// initialize(Context) is used: it creates <files dir>/mmkv and returns that path; no store is
// opened.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

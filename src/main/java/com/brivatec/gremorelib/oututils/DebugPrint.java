package com.brivatec.gremorelib.oututils;

import android.util.Log;

public class DebugPrint {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

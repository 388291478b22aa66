// Stand-in for UMConfigure of the analytics common SDK (com.umeng.umsdk:common, served as an AAR,
// but its OAID lookup needs the device vendors' ID services): only getOaid.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    /**
     * This host has no device advertising id (OAID): the listener is answered at once, on the
     * calling thread, with null.
     */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        // The context is ignored here, whereas the SDK's getOaid needs it for its lookup.
        if (listener != null) {
            listener.onGetOaid(null);
        }
    }
}

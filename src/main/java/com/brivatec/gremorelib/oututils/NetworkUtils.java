/*
 * Reports whether the current default network carries VPN transport, asking ConnectivityManager
 * first for the active network and then for that network's capabilities.
 */
package com.brivatec.gremorelib.oututils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtils {

    /**
     * True when the active network runs over a VPN.
     */
    public static boolean isVpnNet() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        // Each missing step reads as not VPN: no service, no active network or no capabilities.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}

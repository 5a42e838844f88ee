package com.evvolin.networkcheck;

/**
 * Connectivity monitoring contract used with {@link EvvolinNetworkManager#monitor}.
 */
public interface Monitor {

    interface ConnectivityListener {

        /**
         * @param connectionType ConnectivityManager network type (TYPE_WIFI, TYPE_MOBILE, ...), or
         *                       -1 when there is no active network.
         * @param isConnected    whether the active network is connected.
         * @param isFast         whether the connection is Wi-Fi or a mobile network above 2G.
         */
        void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast);
    }
}

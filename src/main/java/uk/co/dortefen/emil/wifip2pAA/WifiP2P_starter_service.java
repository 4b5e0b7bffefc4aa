/*
 * Started service that drops the current Wifi connection, then starts Wifi P2P peer discovery on a
 * channel tied to the main looper.
 */
package uk.co.dortefen.emil.wifip2pAA;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.IBinder;

public class WifiP2P_starter_service extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).disconnect();
        WifiP2pManager manager = (WifiP2pManager) getSystemService(WIFI_P2P_SERVICE);
        // No listener is passed, so discovery success or failure goes unreported.
        manager.discoverPeers(manager.initialize(this, getMainLooper(), null), null);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the phone's Wifi radio: records that Wifi was disconnected and peers were sought.
package uk.co.dortefen.emil.wifip2pAA;

import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@Implements(WifiManager.class)
public class ShadowWifiRadio extends ShadowWifiManager {
    public static boolean disconnected, discovering;

    @Implementation
    protected boolean disconnect() {
        return disconnected = true;
    }

    @Implements(WifiP2pManager.class)
    public static class P2p extends ShadowWifiP2pManager {
        @Implementation
        protected void discoverPeers(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
            // The listener is ignored, unlike Android, which reports success or failure to it.
            discovering = c != null;
        }
    }
}

/*
 * Starts WifiP2P_starter_service when a Bluetooth link connects to the device saved under
 * "bluetooth_mac" while "autostart" is on, or whenever the action
 * "uk.co.emil.startWifiP2PDiscovery" arrives, which ignores both preferences.
 */
package uk.co.dortefen.emil.wifip2pAA;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {

    public BluetoothBroadcastReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {


            Log.d("WIFIP2P-RECEIVER", intent.getAction());
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // With no saved MAC the "-1" default matches no Bluetooth address, so only the custom
            // action can then start the service.
            String savedMac = PreferenceManager.getDefaultSharedPreferences(context).getString("bluetooth_mac", "-1");

// The action check runs first, so device is dereferenced only for ACL-connected broadcasts.
if(
(intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)&&
                savedMac.equalsIgnoreCase(device.getAddress())&&
                PreferenceManager.getDefaultSharedPreferences(context).getBoolean("autostart", false))
    ||
        (intent.getAction().equalsIgnoreCase("uk.co.emil.startWifiP2PDiscovery"))
    )
{

    Intent i = new Intent(context, WifiP2P_starter_service.class);
    context.startService(i);
} 
    }


}

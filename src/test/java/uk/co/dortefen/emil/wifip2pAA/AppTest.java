/*
 * Robolectric tests check the settings screen layout and its footer buttons, check that Bluetooth
 * broadcasts start the service only under matching saved settings, and check that the service
 * drives the shadowed Wifi radio. Each test gets a fresh activity, and the helpers report whether
 * the next started service is WifiP2P_starter_service.
 */
package uk.co.dortefen.emil.wifip2pAA;

import static android.bluetooth.BluetoothDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.preference.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWifiRadio.class, ShadowWifiRadio.P2p.class})
public class AppTest {
    static final String CAR = "AA:BB:CC:DD:EE:FF";
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    boolean serviceStarted() {
        // filterEquals ignores extras and returns false when no service was started.
        return new Intent(activity, WifiP2P_starter_service.class)
                .filterEquals(shadowOf(activity).getNextStartedService());
    }

    boolean click(int fromEnd) {
        var footers = activity.getListView().getAdapter();
        // Counts back from the last list item, so 1 hits the last footer and 2 the one before it.
        footers.getView(footers.getCount() - fromEnd, null, null).performClick();
        assertTrue(activity.isFinishing());
        return serviceStarted();
    }

    boolean broadcast(String action, String savedAddress, boolean autostart) {
        ((EditTextPreference) activity.findPreference("bluetooth_mac")).setText(savedAddress);
        ((CheckBoxPreference) activity.findPreference("autostart")).setChecked(autostart);
        activity.sendBroadcast(new Intent(action)
                .putExtra(EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(CAR)));
        // Idling the main looper runs the queued receiver before the check.
        shadowOf(activity.getMainLooper()).idle();
        return serviceStarted();
    }

    @Test
    public void settingsScreenShowsSettingsThenHelpAndButtons() {
        assertEquals(2, activity.getPreferenceScreen().getPreferenceCount());
        assertEquals(3, activity.getListView().getFooterViewsCount());
    }

    @Test
    public void startButtonStartsServiceAndCloses() {
        assertTrue(click(2));
    }

    @Test
    public void exitButtonClosesAndStartsNothing() {
        assertFalse(click(1));
    }

    @Test
    public void carConnectingStartsServiceWithAutostart() {
        // A lowercase saved address still matches, while autostart off or another address starts
        // nothing.
        assertTrue(broadcast(ACTION_ACL_CONNECTED, CAR.toLowerCase(), true));
        assertFalse(broadcast(ACTION_ACL_CONNECTED, CAR, false));
        assertFalse(broadcast(ACTION_ACL_CONNECTED, "11:22:33:44:55:66", true));
    }

    @Test
    public void discoveryActionAlwaysStartsService() {
        assertTrue(broadcast("uk.co.emil.startWifiP2PDiscovery", "-1", false));
    }

    @Test
    public void serviceDisconnectsWifiAndDiscoversPeers() {
        Robolectric.buildService(WifiP2P_starter_service.class).create().startCommand(0, 1);
        assertTrue(ShadowWifiRadio.disconnected && ShadowWifiRadio.discovering);
    }
}

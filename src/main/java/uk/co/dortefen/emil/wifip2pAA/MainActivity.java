/*
 * Shows the app's settings screen built from R.xml.preferences and appends an explanatory text and
 * two buttons below the preference list. The start button launches WifiP2P_starter_service and
 * closes the screen, while the exit button only closes it, since preference widgets persist their
 * values to shared preferences as they change.
 */
package uk.co.dortefen.emil.wifip2pAA;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class MainActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the Preferences from the XML file
        addPreferencesFromResource(R.xml.preferences);

        // Footer views go on the activity's own list, so they scroll after the preference rows.
        ListView v = this.getListView();

        Button startbtn = new Button(this);
        startbtn.setText("Start Wifi P2P Service");
        startbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), uk.co.dortefen.emil.wifip2pAA.WifiP2P_starter_service.class);
                MainActivity.this.startService(i);
                // Finishing leaves the started service running on its own, as it was started
                // rather than bound to this activity.
                MainActivity.this.finish();
            }
        });

        Button exitbtn = new Button(this);
        exitbtn.setText("Save & Exit");
        exitbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.finish();
            }
        });
        TextView mytext = new TextView(this);
        mytext.setText("This application is mainly designed for connecting Android Auto over Wifi-P2P, bu it can be also used for other scenarios when you need to automate Wifi-P2P discovery \n\n" +
                "The service can be started automatically with the following action intent: uk.co.emil.startWifiP2PDiscovery\n\n" +
                "Please note not all devices support Wifi-Direct and even devices which do support Wifi Direct may act different." +
                "The servcie will DISCONNECT any connected Wifi, in many cases Wifi-Direct will not work when Wifi is still connected.");
        mytext.setPadding(10, 5, 10, 5);
        // Footers appear in the order added: text, then start, then exit.
        v.addFooterView(mytext);
        v.addFooterView(startbtn);
        v.addFooterView(exitbtn);
    }

}

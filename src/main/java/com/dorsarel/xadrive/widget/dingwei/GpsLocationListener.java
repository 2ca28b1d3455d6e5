/*
 * Callback through which GpsLocationManagerHelper hands each GPS fix onward.
 */
package com.dorsarel.xadrive.widget.dingwei;

import android.location.Location;

public interface GpsLocationListener {

    void onGpsLocationChanged(Location location);

}

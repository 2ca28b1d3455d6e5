/*
 * Replaces Geocoder under Robolectric so that reverse geocoding works without a device service.
 * isPresent always reports a geocoder. getFromLocation returns an Address, with province, city,
 * district and street set, for each PLACES entry within 50 km of the given point, and it ignores
 * maxResults. The two places lie far more than 50 km apart, so any fix gets one address or an
 * empty list.
 */
package com.dorsarel.xadrive.lists;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The device's geocoder for the tests: names the place (Beijing, Xi'an) within 50 km of a fix. */
@Implements(Geocoder.class)
public class PlaceGeocoder {

    private static final Object[][] PLACES = {
            {39.9087, 116.3975, "北京市", "北京市", "东城区", "东长安街"},
            {34.2240, 108.9480, "陕西省", "西安市", "雁塔区", "小寨东路"},
    };

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            float[] metres = new float[1];
            Location.distanceBetween(latitude, longitude, (double) p[0], (double) p[1], metres);
            // Example: 34.2240, 108.9480 is 0 m from the second entry and yields its 雁塔区 address.
            if (metres[0] < 50000) {
                Address a = new Address(Locale.CHINA);
                a.setAdminArea((String) p[2]);
                a.setLocality((String) p[3]);
                a.setSubLocality((String) p[4]);
                a.setFeatureName((String) p[5]);
                found.add(a);
            }
        }
        return found;
    }
}

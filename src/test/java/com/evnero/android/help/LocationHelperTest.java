/*
 * Drives LocationHelper through Robolectric's shadow LocationManager. The test grants location
 * permissions, starts the helper and feeds simulated GPS fixes until the listener fires. It then
 * checks the delivered coordinates, and that stopping clears the client and every system listener.
 */
package com.evnero.android.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void gpsFixReachesTheListenerUntilStopped() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // A one-slot array lets the anonymous listener store the fix, because captured locals must
        // be effectively final; it also ends the loop below.
        final AMapLocation[] received = new AMapLocation[1];
        LocationHelper helper = new LocationHelper();
        helper.setOnLocationChangedListener(new LocationHelper.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                received[0] = aMapLocation;
            }
        });

        helper.startLocation(app);
        // Straight after starting, before any fix is simulated, the helper must report that it has
        // no location yet.
        assertFalse(helper.hasGetLocation());
        // Runs up to 20 rounds, stopping once a fix reaches the listener. Each round advances the
        // main looper's fake clock by 1100 ms, injects a fix and idles, so a late update request
        // still sees a fix.
        for (int i = 0; i < 20 && received[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            locationManager.simulateLocation(gpsFix(48.8566, 2.3522));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200); // AMap asks for updates from its own thread
        }

        assertNotNull(received[0]);
        // The delivered coordinates must match the simulated fix to within 1e-6 degrees.
        assertEquals(48.8566, received[0].getLatitude(), 1e-6);
        assertEquals(2.3522, received[0].getLongitude(), 1e-6);
        assertTrue(helper.hasGetLocation());

        helper.stopLocation();
        // stopLocation must null the package-visible mLocationClient and leave no update listener
        // on the location manager.
        assertNull(helper.mLocationClient);
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
    }

    /**
     * Builds a GPS-provider Location with wall time, elapsed realtime, accuracy, altitude and a
     * satellite count in its extras, so it carries every field of a full hardware fix.
     */
    private static Location gpsFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(4.5);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        location.setExtras(extras);
        return location;
    }
}

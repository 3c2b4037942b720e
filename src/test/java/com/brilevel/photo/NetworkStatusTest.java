/*
 * Feeds the shadow ConnectivityManager a chosen active network and asks networkstatus.isOnline
 * about it. A network is expected to count as online only when it is Wi-Fi or mobile and its state
 * is connected or connecting.
 */
package com.brilevel.photo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import com.brilevel.photo.adnetwork.networkstatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {
	Application app = RuntimeEnvironment.getApplication();
	ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));

	boolean onlineWith(DetailedState state, int type) {
		// The coarse State is set to match the detailed one, DISCONNECTED or otherwise CONNECTED,
		// so both fields agree as they do on a device.
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, type, 0, true, state == DetailedState.DISCONNECTED
				? NetworkInfo.State.DISCONNECTED : NetworkInfo.State.CONNECTED));
		return networkstatus.getInstance(app).isOnline(app);
	}

	@Test
	public void connectedWifiIsOnline() {
		assertTrue(onlineWith(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI));
	}

	@Test
	public void onlineOnlyForAConnectedOrConnectingWifiOrMobileNetwork() {
		assertTrue(onlineWith(DetailedState.CONNECTING, ConnectivityManager.TYPE_MOBILE));
		assertFalse(onlineWith(DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI));
		// Ethernet is connected but is expected to be offline, because only Wi-Fi and mobile
		// count.
		assertFalse(onlineWith(DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET));
		// With no active network at all, the result must be false.
		connectivity.setActiveNetworkInfo(null);
		assertFalse(networkstatus.getInstance(app).isOnline(app));
	}
}

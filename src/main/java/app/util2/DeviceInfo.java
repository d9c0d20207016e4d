/*
 * Provides a device identifier and a few build properties. getDeviceId checks a static field
 * first, then shared preferences. Only when both are empty does it derive a new value and write it
 * to both, so later calls return the same string. The other three getters read fixed
 * android.os.Build fields.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;


public class DeviceInfo {
	private static String deviceIdKey = "DEVICE_ID_KEY";
	/**
	 * Empty means not loaded yet; once set, getDeviceId returns it without reading preferences.
	 */
	private static String cachedDeviceId = "";

	public static String getDeviceId(Context context) {
		if (!TextUtils.isEmpty(cachedDeviceId)) {
			return cachedDeviceId;
		}

		String deviceId = app.util.SharedPrefUtils.get(context, deviceIdKey, "");
		if (!TextUtils.isEmpty(deviceId)) {
			cachedDeviceId = deviceId;
		} else {
			String androidId = "";
			try {
				androidId = android.provider.Settings.System.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
			} catch (Exception e1) {
				e1.printStackTrace();
				UUID.randomUUID().toString();
				androidId = "";
			}
			// "9774d56d682e549c" is a known shared ANDROID_ID value, so it is not used
			if (!TextUtils.isEmpty(androidId) && !TextUtils.equals("9774d56d682e549c", androidId)) {
				// The same ANDROID_ID always yields the same value: its 32-bit hashCode,
				// sign-extended, fills the high 64 bits, and the same hash shifted left 32 fills
				// the low 64 bits.
				deviceId = new UUID(androidId.hashCode(), ((long) androidId.hashCode() << 32)).toString();
			} else {
				deviceId = UUID.randomUUID().toString();
			}

			// Dropping the four dashes leaves 32 hex characters, which is the form cached, stored
			// and returned.
			deviceId = deviceId.replace("-", "");

			cachedDeviceId = deviceId;
			app.util.SharedPrefUtils.put(context, deviceIdKey, deviceId);
		}
		return cachedDeviceId;
	}



	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public static String getBrand() {
		return android.os.Build.BRAND;
	}

	public static String getModel() {
		return android.os.Build.MODEL;
	}

}

/*
 * Key-value helpers backed by one MMKV store under a fixed ID, reached through MmkvManager. String
 * reads fall back to the SharedPrefUtils file and move any value found there into MMKV.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * 基于MMKV的键值存储，读取字符串时兼容从SharedPreferences迁移
 */
public class MmkvUtils {

	private static String PREF_NAME = "app_settings";


	public static void putString(String key, String value) {
		getMmkv().putString(key, value);
	}


	private static MMKV getMmkv() {
		return MmkvManager.getInstance(PREF_NAME).getMmkv();
	}

	public static String getString(Context context,String key) {
		String value = getMmkv().getString(key, "");
		if(TextUtils.isEmpty(value)){ //MMKV中没有时，检查SharedPreferences中是否存有旧值
			value = SharedPrefUtils.get(context, key, "");
			if (!TextUtils.isEmpty(value)) { //将SharedPreferences中的内容迁移到MMKV
				getMmkv().putString(key, value);
				// The old entry is overwritten with an empty string rather than removed. Later
				// reads find it empty and return the MMKV copy instead.
				SharedPrefUtils.put(context, key, "");
			}
		}
		return value;
	}

	public static void putInt(String key, int value) {
		getMmkv().putInt(key, value);
	}

	public static int getInt(String key) {
		// A missing key reads as 0.
		return getMmkv().getInt(key, 0);
	}

	public static void putLong(String key, long value) {
		getMmkv().putLong(key, value);
	}

}

/*
 * Saves and loads LoginManager.phoneNumber under a key made of the manager's runtime class name
 * and a fixed suffix, tagged as a String. A subclass would therefore use a different key.
 */
package com.ixvovo.magicyo.module.login;

import com.jaltato.preference.PreferenceRegistry;
import com.jaltato.preference.PreferenceStorage;

public class LoginPreferenceStore {

	private PreferenceStorage preferences = PreferenceRegistry.getStorage();

	public void savePhoneNumber(LoginManager loginManager) {
		preferences.put(loginManager.getClass().getName() + "_mLatestLoginPhoneNum",
				"String", loginManager.phoneNumber);
	}

	public void restorePhoneNumber(LoginManager loginManager) {
		loginManager.phoneNumber = (String) preferences.get(loginManager.getClass().getName() + "_mLatestLoginPhoneNum",
				"String");
	}
}

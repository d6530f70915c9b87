/*
 * Enables a view only when the phone is non-empty and the password has at least 6 characters. The
 * four-argument form also requires accepted. Null and empty both count as length 0, so a
 * 5-character password keeps it disabled.
 */
package com.ixvovo.magicyo.module.login;

import android.text.TextUtils;
import android.view.View;

public class LoginButtonHelper {
    public static void setLoginButtonEnabled(View view, String mobilePhoneNum, String password) {
        view.setEnabled(
                (TextUtils.isEmpty(mobilePhoneNum) ? 0 : mobilePhoneNum.length()) > 0 &&
                        (TextUtils.isEmpty(password) ? 0 : password.length()) >= 6
        );
    }

    public static void setLoginButtonEnabled(View view, String mobilePhoneNum, String password, boolean accepted) {
        view.setEnabled(
                accepted &&
                        (TextUtils.isEmpty(mobilePhoneNum) ? 0 : mobilePhoneNum.length()) > 0 &&
                        (TextUtils.isEmpty(password) ? 0 : password.length()) >= 6
        );
    }
}

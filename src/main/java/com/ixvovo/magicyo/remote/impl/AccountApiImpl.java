/*
 * Sends three account requests through HttpTask: a registration post, a verification-code request
 * and a login post. Each method fills a map of form fields, creates an HttpTask that names the
 * server action, and executes it. Registration and login attach a ResultCallback that, on success,
 * stores the returned user in UserSession and records the telephone code in CountrySettings. Both
 * of those also add the JPush registration ID when one exists, and both send the password through
 * UserApiImpl.encryptPassword.
 */
package com.ixvovo.magicyo.remote.impl;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.http.okhttp.HttpTask;
import com.lib.util.StringUtil;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.BaseModel;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.remote.AlarmApi;

import java.net.URLEncoder;
import java.util.HashMap;

public class AccountApiImpl implements AlarmApi {

    @Override
    public void addAlarm(String password, int countryId, String phoneNo, String code, String newPwd, String smsCode, String language, int commonUseType, String filePath, HttpTask.TaskListener pTaskListener) {

        // Parameters map to keys by position, not by name: password goes out as code, phoneNo as
        // telCode and code as phone. nullToEmpty turns an absent value into an empty field, so
        // these keys are never dropped.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", StringUtil.nullToEmpty(password));
        params.put("countriesId", countryId + "");
        params.put("telCode", StringUtil.nullToEmpty(phoneNo));
        params.put("phone", StringUtil.nullToEmpty(code));
        // encryptPassword returns "" for a null or empty newPwd, so userPwd is present even
        // without a password.
        params.put("userPwd", UserApiImpl.encryptPassword(newPwd));
        // Optional fields are added only when non-empty, so the server sees them as missing rather
        // than blank. smsCode is sent as uId and language as userNick.
        if (!TextUtils.isEmpty(smsCode)) {
            params.put("uId", StringUtil.nullToEmpty(smsCode));
        }
        if (!TextUtils.isEmpty(language)) {
            params.put("userNick", language);
        }
        if (!TextUtils.isEmpty(filePath)) {
            params.put("userIconPath", filePath);
        }
        // Zero or a negative commonUseType leaves appType out; for example, 2 is sent as "2".
        if (commonUseType > 0) {
            params.put("appType", String.valueOf(commonUseType));
        }
        // The registration ID is empty until the push service has registered, and phoneToken is
        // then left out.
        String registrationId = JPushInterface.getRegistrationID(MApplication.getContext());
        if (!TextUtils.isEmpty(registrationId)) {
            params.put("phoneToken", registrationId);
        }
        HttpTask.create("userRegister", params, User.Response.class, null, null, pTaskListener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                // The cast holds because User.Response.class is the response type given to create.
                // phoneNo is saved as the last telephone code because it was the value sent as
                // telCode.
                User.Response response = (User.Response) data;
                UserSession.getInstance().saveUser(response.getData());
                CountrySettings.getInstance().setLastTelCode(phoneNo);
            }
        }).post().execute();
    }


    @Override
    public void queryAlarms(String telCode, String telNumber, int countriyId, HttpTask.TaskListener listener) {

        HashMap<String, String> params = new HashMap<>();
        // URLEncoder.encode throws on a null telCode. The catch only logs the exception, so the
        // request still goes out, without a telCode key.
        try {
            params.put("telCode", "" + URLEncoder.encode(telCode, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String concatenation turns a null telNumber into the text "null". countriyId is sent
        // under the key type.
        params.put("phone", "" + telNumber);
        params.put("type", "" + countriyId);
        // setNeedLogin(false) lets this run before anyone is signed in. No HTTP method is chosen
        // here, so it is left to HttpTask.
        HttpTask.create("pushVerification", params, BaseModel.class, null, listener, null)
                .setNeedLogin(false)
                .execute();
    }

    @Override
    public void handleAlarm(String telCode, String vCode, String newPhone, String newPwd, String newUserNick, HttpTask.TaskListener listener) {

        // Keys again follow position: vCode goes out as phone, and newPhone is encrypted and sent
        // as userPwd.
        HashMap<String, String> paramsAlarm = new HashMap<>();
        paramsAlarm.put("telCode", StringUtil.nullToEmpty(telCode));
        paramsAlarm.put("phone", StringUtil.nullToEmpty(vCode));
        paramsAlarm.put("userPwd", UserApiImpl.encryptPassword(newPhone));
        String registrationId = JPushInterface.getRegistrationID(MApplication.getContext());
        if (!TextUtils.isEmpty(registrationId)) {
            paramsAlarm.put("phoneToken", registrationId);
        }
        // newPwd is sent as loginId only when it is non-empty.
        if (!TextUtils.isEmpty(newPwd)) {
            paramsAlarm.put("loginId", StringUtil.nullToEmpty(newPwd));
        }
        HttpTask.create("userLogin", paramsAlarm, User.Response.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                // On success the user is saved together with newUserNick, the emp flag from the
                // response is stored, and telCode becomes the last telephone code.
                User.Response response = (User.Response) data;
                UserSession.getInstance().saveUser(response.getData(), newUserNick);
                CountrySettings.getInstance().setEmp(response.getData().getIsEmp());
                CountrySettings.getInstance().setLastTelCode(telCode);
            }
        })
                .setNeedLogin(false)
                .post()
                .execute();
    }


}

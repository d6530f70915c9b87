/*
 * Sends user, third-party binding, feedback, password and vehicle requests, all with one HttpTask
 * pattern. Each method builds parameters, names a server action and picks the HTTP method. Where
 * needed it adds a ResultCallback whose success path saves the user, updates settings, posts
 * EventBus events or shows a toast. Passwords pass through the static encryptPassword, which
 * AccountApiImpl also calls. Some methods chain: queryDeviceByPage calls removeDeviceByCode after
 * a vehicle is added, while removeDevices delegates to bindDevice and registerDeviceWithInfo
 * delegates to registerDeviceWithType.
 */
package com.ixvovo.magicyo.remote.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.http.okhttp.HttpTask;
import com.lib.util.ResourceUtil;
import com.lib.util.StringUtil;
import com.jaltato.encryption.ByteEncoder;
import com.jaltato.encryption.ByteEncryptor;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.AppEventBroadcaster;
import com.ixvovo.magicyo.manager.CurrentVehicle;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.manager.NickStore;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.BaseModel;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.model.UserSecurityInfo;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.dynamic.holder.TipHolder;
import com.ixvovo.magicyo.remote.DeviceApi;

import java.util.HashMap;

public class UserApiImpl implements DeviceApi {

    /**
     * A null or empty input yields "" instead of an encrypted value. Otherwise the password bytes
     * go through ByteEncryptor.encrypt and then ByteEncoder.encode. That string's bytes go through
     * the same two steps a second time. Each pass feeds the next, so reordering the calls changes
     * what the server receives.
     */
    public static String encryptPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        String newPwd = ByteEncoder.encode(ByteEncryptor.encrypt(ByteEncoder.encode(ByteEncryptor.encrypt(password.getBytes()), false).getBytes()), false);
        return newPwd;
    }


    @Override
    public void fetchDevice(long groupId, final HttpTask.TaskListener tl) {

        // The id travels in a JSON body serialised from this map, not as form parameters, which is
        // why create receives null params.
        HashMap<String, Long> params = new HashMap<>();
        params.put("id", groupId);

        HttpTask.create("readDynamicInfo", null, BaseModel.class, null, null, tl, new HttpTask.ResultCallback() {
            @Override
            public void onFailure(HttpTask task, int errorCode, String message) {
                // Failure posts -1 to the TipHolder receiver and success posts groupId, so the
                // value tells the two outcomes apart.
                super.onFailure(task, errorCode, message);
                EventBus.getInstance().post("readDynamicInfo", TipHolder.class.getName(), -1L);
            }

            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                super.onSuccess(task, data, message);
                EventBus.getInstance().post("readDynamicInfo", TipHolder.class.getName(), groupId);
            }
        }).setJsonBody(new Gson().toJson(params)).post().execute();

    }

    @Override
    public void fetchDevices(HttpTask.TaskListener tl) {
        // Fetches user info and, on success, copies the map type from the response into
        // CountrySettings. No HTTP method is chosen explicitly.
        HttpTask.create("getUserInfo", null, UserInfo.Response.class, null, tl, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                super.onSuccess(task, data, message);
                UserInfo.Response response = (UserInfo.Response) data;
                CountrySettings.getInstance().setMapShowType(response.getData().getMapType());
            }
        }).execute();
    }

    @Override
    public void bindDevice(Object object,HttpTask.TaskListener listener) {
        // Loads the vehicle list as Car.ResponseList with a GET. object is passed to create as
        // given, and removeDevices calls this method with null.
        HttpTask.create("getVehicleList", null, Car.ResponseList.class,object, null, listener,null)
                .get()
                .execute();
    }


    @Override
    public void queryDevices(String uid, int type, HttpTask.TaskListener tl) {

        // Unbinds the third-party account given by uid and type. type is also passed as create's
        // fourth argument, and success shows a toast.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", StringUtil.nullToEmpty(uid));
        params.put("appType", "" + type);

        HttpTask.create("unbindThirdparty", params, BaseModel.class, type, null, tl, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.unbind_success));
            }
        }).post().execute();
    }


    @Override
    public void updateDevice(String uid, int type, Object object, HttpTask.TaskListener tl) {
        HashMap<String, String>  params = new HashMap<>();
        params.put("uid", StringUtil.nullToEmpty(uid));
        params.put("appType", "" + type);

        // Third-party login that needs no existing session. On success the returned user is saved
        // in UserSession, and type is also set as the task tag.
        HttpTask.create("thirdPartyLogin", params, User.Response.class, object, null, tl, new HttpTask.ResultCallback() {

            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                User.Response response = (User.Response)data;
                UserSession.getInstance().saveUser(response.getData());
            }
        }).setTag(type)
          .setNeedLogin(false)
          .post()
          .execute();
    }

    @Override
    public void queryDeviceByPage(String nickName, int userId, String phoneToken, int zoneName,  HttpTask.TaskListener tl) {

        // The map holds mixed value types so Gson can serialise the nested Car.Device. devicesList
        // is added only when userId is positive and phoneToken is non-empty; for example, userId 0
        // sends only vehicleNick and vehicleClass. userId becomes the device type and phoneToken
        // the device code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vehicleNick", StringUtil.nullToEmpty(nickName));
        params.put("vehicleClass", zoneName);
        if (userId > 0 && !TextUtils.isEmpty(phoneToken)) {
            Car.Device device = new Car.Device();
            device.setDevType(userId);
            device.setDeviceCode(phoneToken);
            params.put("devicesList", device);
        }
        HttpTask.create("userAddCar", null, Car.Response.class,phoneToken, null, tl, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                super.onSuccess(task, data, message);
                // After the car is added, listeners are told to refresh. The new vehicle's code
                // then goes to removeDeviceByCode, which posts setIndex and, on its own success,
                // makes that code current in CurrentVehicle.
                AppEventBroadcaster.getInstance().notifyRefresh();
                Car.Response response = (Car.Response) data;
                UserApiImpl.this.removeDeviceByCode(response.getData().getVehicleCode(), null);
            }
        }).setJsonBody(new Gson().toJson(params)).post().execute();
    }

    @Override
    public void bindThirdParty(String uid, int type, String userNick, HttpTask.TaskListener tl) {

        HashMap<String, String>  params = new HashMap<>();
        // A null or empty uid or userNick is sent as an empty string, so all three keys are always
        // present.
        params.put("uid", TextUtils.isEmpty(uid) ? "" : uid);
        params.put("appType", "" + type);
        params.put("userNick", TextUtils.isEmpty(userNick) ? "" : userNick);

        HttpTask.create("bindThirdparty", params, BaseModel.class, null, null, tl, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.bind_success));
            }
        }).post().execute();
    }

    /**
     * 反馈信息
     */
    @Override
    public void fetchDeviceByCode(String message, HttpTask.TaskListener listener) {
        // Sends the message text as msg and shows the feedback toast on success.
        HashMap<String, String>  params = new HashMap<>();
        params.put("msg", StringUtil.nullToEmpty(message));

        HttpTask.create("sendMsg", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.feedback_success));
            }
        }).post().execute();
    }

    /**
     * 修改密码
     */
    @Override
    public void fetchDeviceByName(String phoneNo, String code, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // Both values are encrypted before sending: phoneNo goes out as password and code as
        // newPassword, with a PUT.
        params.put("password", UserApiImpl.encryptPassword(phoneNo));
        params.put("newPassword", UserApiImpl.encryptPassword(code));

        HttpTask.create("modifyImportantInfo", params, BaseModel.class, null, null, listener, null).put().execute();
    }


    /**
     * 密码找回
     */
    @Override
    public void registerDevice(String newPwd, String code, String smsCode, String uid, HttpTask.TaskListener listener) {
        // Sent without a login: newPwd is encrypted as password, code goes as telCode, smsCode as
        // phone and uid as code.
        HashMap<String, String> params = new HashMap<>();
        params.put("password", UserApiImpl.encryptPassword(newPwd));
        params.put("telCode", StringUtil.nullToEmpty(code));
        params.put("phone", StringUtil.nullToEmpty(smsCode));
        params.put("code", StringUtil.nullToEmpty(uid));

        HttpTask.create("resetPwd", params, BaseModel.class, null, null, listener,null)
                .post()
                .setNeedLogin(false)
                .execute();
    }


    @Override
    public void registerDeviceWithType(String userNick, String email, String userIconPath, String currentVehicleCode,String mappingType, int type, HttpTask.TaskListener listener) {
        // Only non-empty fields are sent, so a call updates just what it supplies. userIconPath
        // goes out under phoneToken, and mappingType under userIconPath.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(userNick)) {
            params.put("userNick", StringUtil.nullToEmpty(userNick));
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", StringUtil.nullToEmpty(email));
        }
        if (!TextUtils.isEmpty(userIconPath)) {
            params.put("phoneToken", StringUtil.nullToEmpty(userIconPath));
        }
        if (!TextUtils.isEmpty(currentVehicleCode)) {
            params.put("currentVehicleCode", StringUtil.nullToEmpty(currentVehicleCode));
        }
        if (!TextUtils.isEmpty(mappingType)) {
            params.put("userIconPath", StringUtil.nullToEmpty(mappingType));
        }
        // mapType is sent only for 1 or 2. Any other value, such as the -1 from
        // registerDeviceWithInfo, leaves it out.
        if (type == 1 || type == 2) {
            params.put("mapType", String.valueOf(type));
        }
        HttpTask.create("userInfoUpdate", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                // A non-empty nick is stored in NickStore and broadcast first. An event with an
                // empty payload follows on every success.
                if (!TextUtils.isEmpty(userNick)) {
                    NickStore.getInstance().saveNick(userNick);
                    EventBus.getInstance().post("userInfoUpdate", "", userNick);
                }
                EventBus.getInstance().post("userInfoUpdate", "", "");
            }
        })
                .setTag(type)
                .put()
                .execute();
    }

    @Override
    public void registerDeviceWithInfo(String nickName, String password, String mappingType, String userIconPath, String email, HttpTask.TaskListener pHandler) {
        // Arguments pass by position: password fills the email slot, mappingType the userIconPath
        // slot, userIconPath the currentVehicleCode slot and email the mappingType slot. Type -1
        // keeps mapType out.
        registerDeviceWithType(nickName, password, mappingType, userIconPath, email, -1, pHandler);
    }


    @Override
    public void removeDevice(long id, HttpTask.TaskListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // GET on feedback with the id as a string. Both outcomes show a toast, and this onFailure
        // does not call super, unlike the one in fetchDevice.
        params.put("id", id + "");
        HttpTask.create("feedback", params, BaseModel.class, null, null, listener, new HttpTask.ResultCallback() {
            @Override
            public void onFailure(HttpTask task, int errorCode, String message) {
                ToastUtil.showToast(ResourceUtil.getString2(R.string.feedback_failed));
            }
            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.feedback_success));
            }
        }).get().execute();
    }

    /**
     * 列表数据
     */
    @Override
    public void removeDevices(HttpTask.TaskListener pListener) {

        // Issues the same getVehicleList request as bindDevice, with a null object.
        bindDevice(null,pListener);
    }

    @Override
    public void removeDeviceByCode(String code, HttpTask.TaskListener pListener) {
        HashMap<String, String> params = new HashMap<>();
        // A null or empty code is sent as "". CurrentVehicle receives the code only after the
        // server reports success.
        params.put("vehicleCode", !TextUtils.isEmpty(code) ? code : "");
        HttpTask.create("setIndex", params, BaseModel.class, null, null, pListener, new HttpTask.ResultCallback() {

            @Override
            public void onSuccess(HttpTask task, Object data, String message) {
                CurrentVehicle.getInstance().setVehicleCode(code);
            }
        }).post().execute();
    }

    @Override
    public void getSecurityInfo(HttpTask.TaskListener listener) {
        // GET of the security info, parsed as UserSecurityInfo.Response and handed to the listener
        // with no callback of its own.
        HttpTask.create("getSecrityInfo", null, UserSecurityInfo.Response.class, null, null, listener, null).get().execute();
    }



}

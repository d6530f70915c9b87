/*
 * Issues login, register, verification-code and third-party binding requests through the two APIs
 * from ApiRegistry, passing itself as the callback for each. Results come back through
 * handleFailure and handleSuccess, which let the base class act first and then stop if the task
 * was cancelled. Method names that match no branch, and views of types not listed, cause no UI
 * change. Failures show an error text chosen from the response code; successes hide progress,
 * close the screen or forward to a screen callback.
 */
package com.ixvovo.magicyo.module.login.presenter;

import android.view.View;

import com.http.okhttp.HttpTask;
import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseHttpCallback;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.databinding.ActivityInputVerifycodeBinding;
import com.ixvovo.magicyo.databinding.ActivityLoginBinding;
import com.ixvovo.magicyo.databinding.ActivityRegistBinding;
import com.ixvovo.magicyo.databinding.ActivityResetPasswordBinding;
import com.ixvovo.magicyo.module.login.activity.InputVerifyCodeActivity;
import com.ixvovo.magicyo.module.login.activity.LoginActivity;
import com.ixvovo.magicyo.module.login.activity.RegistActivity;
import com.ixvovo.magicyo.module.login.activity.ResetPasswordActivity;
import com.ixvovo.magicyo.remote.AlarmApi;
import com.ixvovo.magicyo.remote.DeviceApi;

/**
 * Sends the account requests and turns their results into UI updates. Each result is routed by the
 * task's method name, and whatever getView() returns is matched by type to decide
 * which screen to update.
 */
public class AccountPresenter extends BaseHttpCallback {
    /**
     * Used for the register, login and third-party binding requests.
     */
    private AlarmApi userApi;
    /**
     * Used only by sendVerifyCode.
     */
    private DeviceApi smsApi;


    /**
     * The handlers below obtain the current screen through the base class's getView().
     */
    public AccountPresenter(Object object) {
        super(object);
        userApi = ApiRegistry.getInstance().getAlarmApi();
        smsApi = ApiRegistry.getInstance().getDeviceApi();
    }


    @Override
    public void handleFailure(HttpTask task, int code, String msg) {
        // Base handling runs first, even for tasks that turn out to be cancelled.
        super.handleFailure(task, code, msg);
        if (task.isCanceled()) {
            return;
        }
        String errorTip = msg;
        // Code Integer.MAX_VALUE shows the net_error string and -1 the system error tip; any other
        // code shows the server message as given, e.g. code 500 with msg "busy" shows "busy".
        if (code == Integer.MAX_VALUE) {
            errorTip = ResourceUtil.getString2(R.string.net_error);
        } else if (code == -1) {
            errorTip = ResourceUtil.getString2(R.string.system_error_tip);
        }
        String method = task.getMethodName();

        // A view implementing VerifyCodeCallback is told of the failure first, whatever its
        // activity type, and then the activity-specific error tip is shown.
        if (method.equals("pushVerification")) {
            Object v = getView();
            if (v != null) {
                if (v instanceof VerifyCodeCallback) {
                    ((VerifyCodeCallback) v).onVerifyCodeFailed();
                }
                if (v instanceof RegistActivity) {
                    RegistActivity rgActivity = (RegistActivity) v;
                    // Because of short-circuiting, loadCountry() is only called for code 202; if
                    // it returns true the screen looks up the country via findCountry() instead of
                    // showing the tip, otherwise the tip is shown.
                    if ((code == 202 || code == 202) && rgActivity.loadCountry()) {
                        rgActivity.findCountry();
                    } else {
                        // 显示错误提示
                        ((ActivityRegistBinding) rgActivity.getBinding()).errorTip.setVisibility(View.VISIBLE);
                        ((ActivityRegistBinding) rgActivity.getBinding()).errorTip.setText(errorTip);
                    }
                } else if (v instanceof InputVerifyCodeActivity) {
                    InputVerifyCodeActivity ivActivity = (InputVerifyCodeActivity) v;
                    ((ActivityInputVerifycodeBinding) ivActivity.getBinding()).txtErrorTip.setVisibility(View.VISIBLE);
                    ((ActivityInputVerifycodeBinding) ivActivity.getBinding()).txtErrorTip.setText(errorTip);
                } else if (v instanceof ResetPasswordActivity) {
                    ResetPasswordActivity rpActivity = (ResetPasswordActivity) v;
                    // 显示错误提示
                    ((ActivityResetPasswordBinding) rpActivity.getBinding()).errorTip.setVisibility(View.VISIBLE);
                    ((ActivityResetPasswordBinding) rpActivity.getBinding()).errorTip.setText(errorTip);
                }
            }
        } else if (method.equals("userLogin")) {
            Object v = getView();
            // 登录
            if (v != null) {
                // On the login screen the progress layout is hidden as well as showing the tip; on
                // RegistActivity only the tip is shown.
                if (v instanceof LoginActivity) {
                    // 显示错误提示
                    LoginActivity loginActivity = (LoginActivity) v;
                    ((ActivityLoginBinding) loginActivity.getBinding()).txtErrorTip.setVisibility(View.VISIBLE);
                    ((ActivityLoginBinding) loginActivity.getBinding()).txtErrorTip.setText(errorTip);
                    // 隐藏进度条
                    ((ActivityLoginBinding) loginActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                } else if (v instanceof RegistActivity) {
                    // 全局错误提示
                    RegistActivity rgActivity = (RegistActivity) v;
                    ((ActivityRegistBinding) rgActivity.getBinding()).errorTip.setVisibility(View.VISIBLE);
                    ((ActivityRegistBinding) rgActivity.getBinding()).errorTip.setText(errorTip);
                }

            }
        } else if (method.equals("userRegister")) {
            // 注册
            Object v = getView();
            if (v != null) {
                if (v instanceof RegistActivity) {
                    RegistActivity rgActivity = (RegistActivity) v;
                    // 全局错误提示
                    ((ActivityRegistBinding) rgActivity.getBinding()).errorTip.setVisibility(View.VISIBLE);
                    ((ActivityRegistBinding) rgActivity.getBinding()).errorTip.setText(errorTip);
                } else if (v instanceof InputVerifyCodeActivity) {
                    InputVerifyCodeActivity ivActivity = (InputVerifyCodeActivity) v;
                    // 全局错误提示
                    ((ActivityInputVerifycodeBinding) ivActivity.getBinding()).txtErrorTip.setVisibility(View.VISIBLE);
                    ((ActivityInputVerifycodeBinding) ivActivity.getBinding()).txtErrorTip.setText(errorTip);
                }
            }
        } else if (method.equals("bindThirdparty")) {
            // 绑定第三方账号
            Object v = getView();
            if (v != null) {
                if (v instanceof RegistActivity) {
                    // 全局错误提示
                    RegistActivity rgActivity = (RegistActivity) v;
                    ((ActivityRegistBinding) rgActivity.getBinding()).errorTip.setVisibility(View.VISIBLE);
                    ((ActivityRegistBinding) rgActivity.getBinding()).errorTip.setText(errorTip);
                }
            }
        }
    }

    @Override
    public void handleSuccess(HttpTask task, Object object) {
        super.handleSuccess(task, object);
        // Cancelled tasks still reach the base class but cause no UI change here.
        if (task.isCanceled()) {
            return;
        }
        String method = task.getMethodName();
        if (method.equals("pushVerification")) {
            // 发送验证码
            Object v = getView();
            if (v != null && v instanceof VerifyCodeCallback) {
                ((VerifyCodeCallback) v).onVerifyCodeSent();
            }
        } else if (method.equals("userRegister")) {
            // A successful registration closes the current screen through finishView().
            finishView();
        } else if (method.equals("userLogin")) {
            Object v = getView();
            // Login success only hides the progress layout here.
            if (v != null && v instanceof LoginActivity) {
                ((ActivityLoginBinding) ((LoginActivity) v).getBinding()).progressLayout.setVisibility(View.GONE);
            }
        } else if (method.equals("bindThirdparty")) {
            // 绑定第三方账号
            Object v = getView();
            // A successful third-party binding hands control to RegistActivity.onLoginSuccess().
            if (v != null && v instanceof RegistActivity) {
                ((RegistActivity) v).onLoginSuccess();
            }
        }
    }

    /**
     * Sends the verification-code request through smsApi's bindThirdParty with this presenter as
     * callback; arguments pass through unchanged.
     */
    public void sendVerifyCode(String email, int cid, String sign) {
        smsApi.bindThirdParty(email, cid, sign, this);
    }

    /**
     * All arguments pass through unchanged to addAlarm, with this presenter receiving the result.
     */
    public void register(String name, int user_id, String phone_num, String success, String company_name, String email, String password, int cid, String sign) {
        userApi.addAlarm(name, user_id, phone_num, success, company_name, email, password, cid, sign, this);
    }

    /**
     * The login request goes through queryAlarms; the outcome reaches handleSuccess or
     * handleFailure.
     */
    public void login(String phone_num, String password, int cid) {
        userApi.queryAlarms(phone_num, password, cid, this);
    }

    /**
     * Arguments pass through unchanged to handleAlarm, with this presenter as callback.
     */
    public void bindThirdparty(String thirdpartySession, String thirdpartyType, String thirdpartyToken, String createTime, String sign) {

        userApi.handleAlarm(thirdpartySession, thirdpartyType, thirdpartyToken, createTime, sign, this);
    }


    /**
     * Implemented by screens that react to the verification-code request; onVerifyCodeFailed runs
     * before any activity-specific error tip is set.
     */
    public interface VerifyCodeCallback {

        void onVerifyCodeSent();

        void onVerifyCodeFailed();
    }
}

/*
 * Holds the signed-in user's code, a cached token and its validity time, the currently selected
 * vehicle code and an employee flag, all through plain getters and setters. Response wraps one
 * User.
 */
package com.ixvovo.magicyo.model;

/**
 * 用户相关信息类
 */
public class User extends BaseModel {

    private String userCode;
    private String token;  //  缓存
    private long tokenValidityTime; // 缓存

    private String currentVehicleCode; //当前车辆编码
    private int isEmp;  //是否员工

    /**
     * Sets only the identity and token fields; currentVehicleCode stays null and isEmp stays 0
     * until they are set.
     */
    public User(String userCode, String token, long tokenValidityTime) {
        this.userCode = userCode;
        this.token = token;
        this.tokenValidityTime = tokenValidityTime;
    }

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public User() {
    }

    public String getCurrentVehicleCode() {
        return currentVehicleCode;
    }

    /**
     * The employee flag is stored as an int rather than a boolean.
     */
    public int getIsEmp() {
        return isEmp;
    }

    public String getToken() {
        return token;
    }

    public long getTokenValidityTime() {
        return tokenValidityTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCurrentVehicleCode(String currentVehicleCode) {
        this.currentVehicleCode = currentVehicleCode;
    }

    public void setIsEmp(int isEmp) {
        this.isEmp = isEmp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenValidityTime(long tokenValidityTime) {
        this.tokenValidityTime = tokenValidityTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public static class Response extends ResponseT<User> {

    }
}

/*
 * Carries the account's contact details and its linked third-party accounts, and picks single
 * linked accounts out of that list by numeric app type. Each of the three lookup methods scans
 * thirdPartys from the start and returns the first non-null entry whose appType matches. It
 * returns null when the list is absent or has no match. The string fields start as empty strings
 * rather than null. Only setEmail and ThirdPartys.setUserNick raise property-change notifications.
 */
package com.ixvovo.magicyo.model;

import java.util.List;

public class UserSecurityInfo extends BaseModel {
    private                  String        email      = "";
    private                  String        phone      = "";
    private                  List<ThirdPartys> thirdPartys;
    private                  String        telCode    = "";

    public String getEmail() {
        return email;
    }

    /**
     * Matches appType 1. For a list [null, {appType 2}, {appType 1}], the null is skipped, the
     * second entry fails the test, and the third is returned.
     */
    public ThirdPartys getFbParts() {
        // A null list is treated as size zero, so the loop is skipped and null is returned.
        int size = thirdPartys == null ? 0 : thirdPartys.size();
        ThirdPartys tp;
        for (int i = 0; i < size; i++) {
            tp = thirdPartys.get(i);
            if (tp != null && tp.getAppType() == 1) {
                return tp;
            }
        }
        return null;
    }

    public String getPhone() {
        return phone;
    }

    public String getTelCode() {
        return telCode;
    }

    public List<ThirdPartys> getThirdPartys() {
        return thirdPartys;
    }

    /**
     * Same scan as getFbParts, matching appType 2; with the example list it returns the second
     * entry.
     */
    public ThirdPartys getTwParts() {
        int size = thirdPartys == null ? 0 : thirdPartys.size();
        ThirdPartys tp;
        for (int i = 0; i < size; i++) {
            tp = thirdPartys.get(i);
            if (tp != null && tp.getAppType() == 2) {
                return tp;
            }
        }
        return null;
    }

    /**
     * Same scan, matching appType 3; with the example list no entry matches and the result is
     * null.
     */
    public ThirdPartys getWeixinParts() {
        int size = thirdPartys == null ? 0 : thirdPartys.size();
        ThirdPartys tp;
        for (int i = 0; i < size; i++) {
            tp = thirdPartys.get(i);
            if (tp != null && tp.getAppType() == 3) {
                return tp;
            }
        }
        return null;
    }

    public void setEmail(String email) {
        this.email = email;
        // The notification is raised only here; phone and telCode changes are not announced.
        notifyPropertyChanged(32);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public void setThirdPartys(List<ThirdPartys> thirdPartys) {
        this.thirdPartys = thirdPartys;
    }

    public static class Response extends ResponseT<UserSecurityInfo> {}

    /**
     * One linked account; appType is the value the lookup methods match on.
     */
    public static class ThirdPartys extends BaseModel {
        private int    appType;
        private String uid;
        private String userNick;

        public int getAppType() {
            return appType;
        }

        public String getUid() {
            return uid;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
            // Uses the same fixed id as UserInfo.setUserNick.
            notifyPropertyChanged(117);
        }
    }
}

/*
 * Pairs a country with its phone prefix. Both values are fixed at construction because no setters
 * exist. ResponseList carries a list of such pairs.
 */
package com.ixvovo.magicyo.model;

import java.util.List;

/**
 * 国家码-手机号model
 */
@Deprecated
public class PhoneArea extends BaseModel {

    private String country;
    private String prenumber;

    public PhoneArea(String country, String prenumber) {
        this.country = country;
        this.prenumber = prenumber;
    }

    public String getCountry() {
        return country;
    }

    public String getPrenumber() {
        return prenumber;
    }

    public static class ResponseList extends BaseModel {

        private List<PhoneArea> phoneAreas;

        public List<PhoneArea> getPhoneAreas() {
            return phoneAreas;
        }

        public void setPhoneAreas(List<PhoneArea> phoneAreas) {
            this.phoneAreas = phoneAreas;
        }

        /**
         * Returns 0 for a null or empty list, and the list size otherwise.
         */
        public int size() {
            return phoneAreas == null || phoneAreas.isEmpty() ? 0 : phoneAreas.size();
        }
    }
}

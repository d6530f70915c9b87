/*
 * Represents one country entry with its dial code, phone pattern and display data, and looks
 * countries up in the list cached by CountrySettings. checkGetCountry creates a CommonHttpCallback
 * when that cache is null or empty. getCountry(id) scans the cache, and the nested Response scans
 * a freshly returned list by id or by name. isValidPhoneNum1 tests a number against the phoneJs
 * pattern.
 */
package com.ixvovo.magicyo.model;

import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.http.CommonHttpCallback;

import java.util.List;
import java.util.regex.Pattern;

public class Country extends BaseModel {

    private int countriesId;
    private String countriesName;
    private String countiresLetter;
    private String countriesAbbreviation;
    private String telCode;
    private String phoneJs;
    private String phoneTemplate;
    private String countriesImgPath;

    /**
     * Acts only when the list held by CountrySettings is null or empty, and does nothing
     * otherwise.
     */
    public static void checkGetCountry() {
        List<Country> countryList = CountrySettings.getInstance().getCountryList();
        if (countryList == null || countryList.isEmpty()) {
            new CommonHttpCallback(null).release();
        }
    }

    /**
     * Linear scan of the cached list. Returns null when the cache is empty or no entry has this
     * id; the long id is compared against the int field after widening.
     */
    public static Country getCountry(long id) {
        List<Country> countryList = CountrySettings.getInstance().getCountryList();
        if (countryList == null || countryList.isEmpty()) {
            return null;
        }

        for (Country country : countryList) {
            if (country.getCountriesId() == id) {
                return country;
            }
        }

        return null;
    }

    public String getCountiresLetter() {
        return countiresLetter;
    }

    public void setCountiresLetter(String countiresLetter) {
        this.countiresLetter = countiresLetter;
    }

    public String getCountriesAbbreviation() {
        return countriesAbbreviation;
    }

    public void setCountriesAbbreviation(String countriesAbbreviation) {
        this.countriesAbbreviation = countriesAbbreviation;
    }

    public int getCountriesId() {
        return countriesId;
    }

    public void setCountriesId(int countriesId) {
        this.countriesId = countriesId;
    }

    public String getCountriesImgPath() {
        return countriesImgPath;
    }

    public void setCountriesImgPath(String countriesImgPath) {
        this.countriesImgPath = countriesImgPath;
    }

    public String getCountriesName() {
        return countriesName;
    }

    public void setCountriesName(String countriesName) {
        this.countriesName = countriesName;
    }

    public String getPhoneJs() {
        return phoneJs;
    }

    public void setPhoneJs(String phoneJs) {
        this.phoneJs = phoneJs;
    }

    public String getPhoneTemplate() {
        return phoneTemplate;
    }

    public void setPhoneTemplate(String phoneTemplate) {
        this.phoneTemplate = phoneTemplate;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public boolean isValidPhoneNum(String cellPhone) {
        return true;
    }

    /**
     * Compiles phoneJs as a regex and requires the whole number to match. A null or malformed
     * pattern, or a null number, lands in the catch and returns false.
     */
    public boolean isValidPhoneNum1(String cellPhone) {
        boolean isValidPhoneNum = false;
        try {
            isValidPhoneNum = Pattern.compile(phoneJs)
                    .matcher(cellPhone).matches();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isValidPhoneNum;
    }

    public static class Response extends ResponseTs<Country> {
        /**
         * Returns the first entry whose id matches, or null when none does or the payload is
         * empty.
         */
        public Country getCountry(int phoneRegionType) {
            if (size() > 0) {
                for (Country country : data) {
                    if (phoneRegionType == country.getCountriesId()) {
                        return country;
                    }
                }
            }
            return null;
        }

        /**
         * Matches on the exact name. When nothing matches but data is non-empty, it falls back to
         * the first entry, so only an empty payload yields null. defaultCountry must be non-null
         * whenever data is non-empty.
         */
        public Country getCountry(String defaultCountry) {
            if (size() > 0) {
                for (Country country : data) {
                    if (defaultCountry.equals(country.getCountriesName())) {
                        return country;
                    }
                }
                return data.get(0);
            }
            return null;
        }

    }
}

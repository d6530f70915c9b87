/*
 * Keeps country-related preferences in a single instance, with each field backed by
 * CountrySettingsStore. Every setter assigns its field and has the store save that field at once.
 * Every getter first has the store reload the field and then returns it, so reads show what is
 * stored, not what memory last held. The country list is stored as one JSON string written and
 * parsed with Gson.
 */
package com.ixvovo.magicyo.module.common.settings;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltato.log.Logger;
import com.jaltato.preference.PreferenceRegistry;
import com.ixvovo.magicyo.model.Country;

import java.util.List;

public class CountrySettings {

    /**
     * These fields are package-private because CountrySettingsStore reads and assigns them
     * directly.
     */
    private CountrySettingsStore store;
    String countryJson;
    int mapShowType;

    int lastSelectCountryId;
    int unitType;
    int carState;
    String urlInfos;
    boolean guided;
    int emp;


    String lastTelCode;

    private static CountrySettings instance;

    private CountrySettings() {
        this.store = PreferenceRegistry.getCountrySettingsStore();
    }

    /**
     * Double-checked locking means callers that find the instance already set skip the lock.
     */
    public static CountrySettings getInstance() {
        if (instance == null) {
            synchronized (CountrySettings.class) {
                if (instance == null) {
                    instance = new CountrySettings();
                }
            }
        }
        return instance;
    }

    public void setMapShowType(int mapShowType) {
        this.mapShowType = mapShowType;
        this.store.saveMapShowType(this);
    }

    public void setCountryJson(String countryJson) {
        this.countryJson = countryJson;
        this.store.saveCountryList(this);
    }

    /**
     * If serialization throws, the error is logged and the stored JSON is left unchanged.
     */
    public void setCountryList(List<Country> countryList){
        try {
            Gson gson = new Gson();
            setCountryJson(gson.toJson(countryList));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logException(e);
        }
    }

    public void setGuided(boolean guided) {
        this.guided = guided;
        this.store.saveGuided(this);
    }

    public String getCountryJson(){
        this.store.restoreCountryList(this);
        return countryJson;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        this.store.saveUnitType(this);
    }

    public int getMapShowType() {
        this.store.restoreMapShowType(this);
        return mapShowType;
    }

    public void setUrlInfos(String urlInfos) {
        this.urlInfos = urlInfos;
        this.store.saveUrlInfos(this);
    }

    public String getUrlInfos() {
        this.store.restoreUrlInfos(this);
        return urlInfos;
    }

    public void setLastTelCode(String lastTelCode) {
        this.lastTelCode = lastTelCode;
        this.store.saveLastTelCode(this);
    }

    public void setCarState(int carState) {
        this.carState = carState;
        this.store.saveCarState(this);
    }

    public int getUnitType() {
        this.store.restoreUnitType(this);
        return unitType;
    }


    public void setEmp(int emp) {
        this.emp = emp;
        this.store.saveEmp(this);
    }

    /**
     * Returns null when the stored JSON is null or empty.
     */
    public List<Country> getCountryList() {
        final String countryJson = getCountryJson();
        if (!TextUtils.isEmpty(countryJson)){
            try {
                Gson gson = new Gson();
                return gson.fromJson(countryJson, new TypeToken<List<Country>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logException(e);
                // JSON that fails to parse is replaced with an empty string, so later calls return
                // null at once instead of parsing it again.
                setCountryJson("");
            }
        }
        return null;
    }

    public void setLastSelectCountryId(int lastSelectCountryId) {
        this.lastSelectCountryId = lastSelectCountryId;
        this.store.saveLastSelectCountryId(this);
    }

    public int getCarState() {
        this.store.restoreCarState(this);
        return carState;
    }

    public boolean isGuided() {
        this.store.restoreGuided(this);
        return guided;
    }

    public int getLastSelectCountryId() {
        this.store.restoreLastSelectCountryId(this);
        return lastSelectCountryId;
    }

    public String getLastTelCode() {
        this.store.restoreLastTelCode(this);
        return lastTelCode;
    }
}

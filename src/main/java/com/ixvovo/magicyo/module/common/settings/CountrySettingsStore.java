/*
 * Reads and writes CountrySettings fields through PreferenceStorage. Each key is the settings
 * object's class name plus a suffix, and each call also passes the simple name of the value's
 * type: String, Integer or Boolean. Save methods take a field from the settings object and put it;
 * restore methods get the value and assign it back to that field. A save and its restore must use
 * the same key and type name, or the restore reads a different entry.
 */
package com.ixvovo.magicyo.module.common.settings;

import com.jaltato.preference.PreferenceStorage;
import com.jaltato.preference.PreferenceRegistry;

public class CountrySettingsStore {

    private PreferenceStorage prefs = PreferenceRegistry.getStorage();


    public void saveCountryList(CountrySettings settings) {
        // For example, this key is
        // com.ixvovo.magicyo.module.common.settings.CountrySettings_mCountryList, stored with type
        // name "String".
        this.prefs.put(settings.getClass().getName() + "_mCountryList", String.class.getSimpleName(), settings.countryJson);
    }

    public void saveMapShowType(CountrySettings settings) {
        this.prefs.put(settings.getClass().getName() + "_mMapShowType", Integer.class.getSimpleName(), settings.mapShowType);
    }

    public void saveUnitType(CountrySettings settings) {
        this.prefs.put(settings.getClass().getName() + "_mUnitType", Integer.class.getSimpleName(), settings.unitType);
    }

    public void saveCarState(CountrySettings settings) {
        this.prefs.put(settings.getClass().getName() + "_mCarState", Integer.class.getSimpleName(), settings.carState);
    }

    public void saveUrlInfos(CountrySettings settings) {
        this.prefs.put(settings.getClass().getName() + "_mUrlInfos", String.class.getSimpleName(), settings.urlInfos);
    }

    public void saveGuided(CountrySettings settings) {
        // The suffix here is "_mGuided2", not the field name; restoreGuided uses the same suffix,
        // and changing only one of them would make restore read a different entry.
        this.prefs.put(settings.getClass().getName() + "_mGuided2", Boolean.class.getSimpleName(), settings.guided);
    }

    public void saveEmp(CountrySettings settings) {
        this.prefs.put(settings.getClass().getName() + "_mEmp", Integer.class.getSimpleName(), settings.emp);
    }

    public void saveLastSelectCountryId(CountrySettings settings) {
        this.prefs.put(settings.getClass().getName() + "_mLastSelectCountryId", Integer.class.getSimpleName(), settings.lastSelectCountryId);
    }

    public void saveLastTelCode(CountrySettings settings) {
        // This suffix has no "m", unlike most keys, and restoreLastTelCode matches it.
        this.prefs.put(settings.getClass().getName() + "_lastTelCode", String.class.getSimpleName(), settings.lastTelCode);
    }

    public void restoreCountryList(CountrySettings settings) {
        // The stored value is cast back to String and assigned directly, so whatever get returns
        // replaces the field.
        settings.countryJson = (String) this.prefs.get(settings.getClass().getName() + "_mCountryList", String.class.getSimpleName());
    }

    public void restoreMapShowType(CountrySettings settings) {
        // For Integer and Boolean fields, the result is cast to the wrapper type and unboxed into
        // the primitive field.
        settings.mapShowType = (Integer) this.prefs.get(settings.getClass().getName() + "_mMapShowType", Integer.class.getSimpleName());
    }

    public void restoreUnitType(CountrySettings settings) {
        settings.unitType = (Integer) this.prefs.get(settings.getClass().getName() + "_mUnitType", Integer.class.getSimpleName());
    }

    public void restoreCarState(CountrySettings settings) {
        settings.carState = (Integer) this.prefs.get(settings.getClass().getName() + "_mCarState", Integer.class.getSimpleName());
    }

    public void restoreGuided(CountrySettings settings) {
        settings.guided = (Boolean) this.prefs.get(settings.getClass().getName() + "_mGuided2", Boolean.class.getSimpleName());
    }

    public void restoreLastSelectCountryId(CountrySettings settings) {
        settings.lastSelectCountryId = (Integer) this.prefs.get(settings.getClass().getName() + "_mLastSelectCountryId", Integer.class.getSimpleName());
    }

    public void restoreUrlInfos(CountrySettings settings) {
        settings.urlInfos = (String) this.prefs.get(settings.getClass().getName() + "_mUrlInfos", String.class.getSimpleName());
    }

    public void restoreLastTelCode(CountrySettings settings) {
        settings.lastTelCode = (String) this.prefs.get(settings.getClass().getName() + "_lastTelCode", String.class.getSimpleName());
    }


}

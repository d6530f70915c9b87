/*
 * Holds one per-vehicle setting record: a name, type id, event type, on/off state and a string
 * value that may hold a number. getTypeValue and getTypeValueFloat read that value differently,
 * and setOnState is the only setter that raises a change notification. Param1 carries just a type
 * id and an optional value, Type1 adds nothing to the base class, and ResponseList fixes the list
 * response type to this model.
 */
package com.ixvovo.magicyo.model;

import com.jaltato.log.Logger;

public class CarDynamicSet extends BaseModel {
    private String dynamicName;
    private int eventType;
    private boolean onState;
    private int typeId;
    private String typeValue;
    private String userCode;
    private String vehicleCode;

    public String getDynamicName() {
        return dynamicName;
    }

    public int getEventType() {
        return eventType;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeValue() {
        // Replaces a null value with an empty string and stores it, so the first call changes the
        // object and getTypeValueFloat then sees "" rather than null.
        if (null == typeValue) {
            typeValue = "";
        }
        return typeValue;
    }

    /**
     * Parses the raw field rather than getTypeValue, so any parse failure is logged and yields
     * 0.0: null and "abc" both give 0.0, while "12.5" gives 12.5.
     */
    public float getTypeValueFloat() {
        float threshold = 0.0F;
        try {
            threshold = Float.parseFloat(typeValue);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e);
        }
        return threshold;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public boolean isOnState() {
        return onState;
    }

    public void setDynamicName(String dynamicName) {
        this.dynamicName = dynamicName;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setOnState(boolean onState) {
        this.onState = onState;
        notifyPropertyChanged(76);
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public static class Param1 extends BaseModel {
        private int typeId;
        private String typeValue;

        /**
         * Leaves typeValue null; the two-argument constructor sets both fields.
         */
        public Param1(int typeId) {
            this.typeId = typeId;
        }

        public Param1(int typeId, String typeValue) {
            this.typeId = typeId;
            this.typeValue = typeValue;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeValue() {
            return typeValue;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeValue(String typeValue) {
            this.typeValue = typeValue;
        }
    }

    public static class Type1 extends CarDynamicSet {
    }

    public static class ResponseList extends ResponseTs<CarDynamicSet> {
    }
}

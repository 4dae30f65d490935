/*
 * Holds one calculation-method record as ten strings set by the constructor, with no setters and
 * no parsing.
 */
package com.pelsavik.app.Class;

public class CalculationMethodClass {
    private String id;
    private String type;
    private String code;
    private String name;
    private String subuhAngle;
    /**
     * Nothing here records whether the value is an angle or a number of minutes; the caller must
     * work that out.
     */
    private String maghribAngleOrMins;
    private String isyakAngleOrMins;
    private String midnightMode;
    /**
     * The coordinates are kept as text, and nothing checks their range.
     */
    private String latitude;
    private String longitude;

    /**
     * All ten parameters are Strings, so transposing two of them, such as latitude and longitude,
     * compiles without error.
     */
    public CalculationMethodClass(String id, String type, String code, String name, String subuhAngle, String maghribAngleOrMins, String isyakAngleOrMins, String midnightMode, String latitude, String longitude){
        this.id = id;
        this.type = type;
        this.code = code;
        this.name = name;
        this.subuhAngle = subuhAngle;
        this.maghribAngleOrMins = maghribAngleOrMins;
        this.isyakAngleOrMins = isyakAngleOrMins;
        this.midnightMode = midnightMode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getIsyakAngleOrMins() {
        return isyakAngleOrMins;
    }

    public String getMaghribAngleOrMins() {
        return maghribAngleOrMins;
    }

    public String getMidnightMode() {
        return midnightMode;
    }

    public String getSubuhAngle() {
        return subuhAngle;
    }
}

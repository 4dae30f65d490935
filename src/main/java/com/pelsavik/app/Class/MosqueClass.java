package com.pelsavik.app.Class;

/**
 * A mosque near the user: name, address (vicinity), distance in km as text, and its coordinates.
 */
public class MosqueClass {
    private String name, vicinity, distance, lat, lng;

    public MosqueClass(String name, String vicinity, String distance, String lat, String lng) {
        this.name = name;
        this.vicinity = vicinity;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public String getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}

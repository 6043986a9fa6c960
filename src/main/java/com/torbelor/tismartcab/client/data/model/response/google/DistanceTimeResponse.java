/*
 * Gson mirrors the nesting of a Directions answer with three nested classes: the answer holds
 * routes, each Route holds legs, and each Leg holds one Duration with its text and its seconds. A
 * reader walks routes, then legs, then duration, and each level can be null when its key is
 * missing or empty when its array is.
 */
package com.torbelor.tismartcab.client.data.model.response.google;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the Directions API. Only routes[].legs[].duration is read.
 */
public class DistanceTimeResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("status")
    private String status;
    /**
     * Null when the answer has no routes key; an empty JSON array gives an empty list, so check
     * the size before reading index 0.
     */
    @SerializedName("routes")
    private List<Route> routes;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }
    //</editor-fold>

    public static class Route {
        @SerializedName("legs")
        private List<Leg> legs;

        public List<Leg> getLegs() {
            return legs;
        }

        public void setLegs(List<Leg> legs) {
            this.legs = legs;
        }
    }

    public static class Leg {
        @SerializedName("duration")
        private Duration duration;

        public Duration getDuration() {
            return duration;
        }

        public void setDuration(Duration duration) {
            this.duration = duration;
        }
    }

    /**
     * value is in seconds.
     */
    public static class Duration {
        @SerializedName("text")
        private String text;
        /**
         * A missing value key leaves 0, which reads the same as a zero-second trip.
         */
        @SerializedName("value")
        private int value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}

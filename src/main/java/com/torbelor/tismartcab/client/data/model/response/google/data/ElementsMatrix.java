package com.torbelor.tismartcab.client.data.model.response.google.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of a Distance Matrix answer: one element per destination.
 */
public class ElementsMatrix {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("elements")
    private List<Elements> elementsList;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public List<Elements> getElementsList() {
        return elementsList;
    }

    public void setElementsList(List<Elements> elementsList) {
        this.elementsList = elementsList;
    }
    //</editor-fold>

    /**
     * The way from the row's origin to one destination. distance and duration are absent when
     * status is not "OK".
     */
    public static class Elements {
        @SerializedName("status")
        private String status;
        @SerializedName("distance")
        private Distance distance;
        @SerializedName("duration")
        private Duration duration;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Distance getDistance() {
            return distance;
        }

        public void setDistance(Distance distance) {
            this.distance = distance;
        }

        public Duration getDuration() {
            return duration;
        }

        public void setDuration(Duration duration) {
            this.duration = duration;
        }
    }

    /**
     * value is in metres.
     */
    public static class Distance {
        @SerializedName("text")
        private String text;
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

    /**
     * value is in seconds.
     */
    public static class Duration {
        @SerializedName("text")
        private String text;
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

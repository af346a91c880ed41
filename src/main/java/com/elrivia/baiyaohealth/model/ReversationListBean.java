/*
 * Serializable list entry for one reservation: a long guid, a reservation number, a date string
 * and a list of small image URLs.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class ReversationListBean implements Serializable {
    private long guid;
    private String reservationNumber;
    private String date;
    private List<String> smallNetUrls;

    public List<String> getSmallNetUrls() {
        return smallNetUrls;
    }

    public void setSmallNetUrls(List<String> smallNetUrls) {
        this.smallNetUrls = smallNetUrls;
    }

    /**
     * The only constructor takes all four values, so there is no no-argument constructor; the list
     * reference is stored as given, not copied.
     */
    public ReversationListBean(long guid, String reservationNumber, String date, List<String> smallNetUrls) {
        this.guid = guid;
        this.reservationNumber = reservationNumber;
        this.date = date;
        this.smallNetUrls = smallNetUrls;
    }

    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

/*
 * Holds one booked slot of a day: the service package name, the booked person's realName, and the
 * start and end hours as strings. It is read-only and Serializable, so a day's list can travel in
 * an Intent.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * One booked service slot of a day (ReservationServiceBean.list).
 */
public class ReservationService implements Serializable {
    private String servicePackageName;
    private String realName;
    private String startHour;
    private String endHour;

    public String getServicePackageName() {
        return servicePackageName;
    }

    public String getRealName() {
        return realName;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getEndHour() {
        return endHour;
    }
}

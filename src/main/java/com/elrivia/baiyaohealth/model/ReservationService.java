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

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }
}

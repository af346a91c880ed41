/*
 * Groups a patient profile into a portrait URL and three parts: body and social data in the nested
 * HealthBean, the sick history, and life habits held in a UserInfoBean. Each part is Serializable,
 * so the whole profile can be passed in one Intent extra.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * A patient (family member) profile (/family/info/member/details): portrait, health data, sick
 * history (SickHistoryBean) and life habits (UserInfoBean).
 */
public class UserFamilyBean implements Serializable {
    private String portrait;
    /**
     * HealthBean is a static nested class, so it can be created and serialized without an outer
     * UserFamilyBean.
     */
    private HealthBean health;
    /**
     * Any of the three parts can be null if it was never filled, so a caller should check before
     * reading its fields.
     */
    private SickHistoryBean history;
    private UserInfoBean habit;

    public String getPortrait() {
        return portrait;
    }

    public HealthBean getHealth() {
        return health;
    }

    public SickHistoryBean getHistory() {
        return history;
    }

    public UserInfoBean getHabit() {
        return habit;
    }

    /** Body and social data; height (cm) and weight (kg) stay null when never entered. */
    public static class HealthBean implements Serializable {
        /**
         * Height is text in cm, so a value such as "172" must be parsed before computing anything
         * like BMI with weight.
         */
        private String height;
        private String weight;
        private String marriageStatus;
        private String educationLevel;
        private String professional;
        /**
         * The medical insurance type and card number are plain strings, shown as received with no
         * checks.
         */
        private String medicareType;
        private String medicareCard;

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getMarriageStatus() {
            return marriageStatus;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public String getProfessional() {
            return professional;
        }

        public String getMedicareType() {
            return medicareType;
        }

        public String getMedicareCard() {
            return medicareCard;
        }
    }
}

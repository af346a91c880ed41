package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * A patient (family member) profile (/family/info/member/details): portrait, health data, sick
 * history (SickHistoryBean) and life habits (UserInfoBean).
 */
public class UserFamilyBean implements Serializable {
    private String portrait;
    private HealthBean health;
    private SickHistoryBean history;
    private UserInfoBean habit;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public HealthBean getHealth() {
        return health;
    }

    public void setHealth(HealthBean health) {
        this.health = health;
    }

    public SickHistoryBean getHistory() {
        return history;
    }

    public void setHistory(SickHistoryBean history) {
        this.history = history;
    }

    public UserInfoBean getHabit() {
        return habit;
    }

    public void setHabit(UserInfoBean habit) {
        this.habit = habit;
    }

    /** Body and social data; height (cm) and weight (kg) stay null when never entered. */
    public static class HealthBean implements Serializable {
        private String height;
        private String weight;
        private String marriageStatus;
        private String educationLevel;
        private String professional;
        private String medicareType;
        private String medicareCard;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getMarriageStatus() {
            return marriageStatus;
        }

        public void setMarriageStatus(String marriageStatus) {
            this.marriageStatus = marriageStatus;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getProfessional() {
            return professional;
        }

        public void setProfessional(String professional) {
            this.professional = professional;
        }

        public String getMedicareType() {
            return medicareType;
        }

        public void setMedicareType(String medicareType) {
            this.medicareType = medicareType;
        }

        public String getMedicareCard() {
            return medicareCard;
        }

        public void setMedicareCard(String medicareCard) {
            this.medicareCard = medicareCard;
        }
    }
}

/*
 * greenDAO entity for a contact row that is also Serializable for passing between screens. The
 * nine persisted fields map in order to the columns ContactsBeanDao creates, and its full
 * constructor is what the DAO calls when it reads a row. selected and exitInTag are @Transient, so
 * they live only in memory and are false on beans built from a database read.
 */
package com.elrivia.baiyaohealth.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * A contact (patient or pharmacist) from /contacts/contactsList, cached in CONTACTS_BEAN by
 * ContactsBeanDao. userType is the contact list it belongs to; letters (pinyin) and
 * firstSpellCombine (first letters) are filled in by the app for sorting and search.
 * selected / exitInTag are picker state only and are not stored.
 */
@Entity
public class ContactsBean implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable while the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @Id
    private Long contactsId;
    /**
     * Primitive fields map to NOT NULL columns and read as 0 when unset.
     */
    private int userId;
    private int userType;
    private String userName;
    private String mobilePhone;
    private String uuId;
    private String smallNetUrl;
    private String letters;
    private String firstSpellCombine;

    @Transient
    private boolean selected;
    @Transient
    private boolean exitInTag;

    /**
     * Argument order matches the column order ContactsBeanDao reads, _id first; reorder both
     * together.
     */
    public ContactsBean(Long contactsId, int userId, int userType, String userName, String mobilePhone,
            String uuId, String smallNetUrl, String letters, String firstSpellCombine) {
        this.contactsId = contactsId;
        this.userId = userId;
        this.userType = userType;
        this.userName = userName;
        this.mobilePhone = mobilePhone;
        this.uuId = uuId;
        this.smallNetUrl = smallNetUrl;
        this.letters = letters;
        this.firstSpellCombine = firstSpellCombine;
    }

    /**
     * Creates an empty bean for the setters to fill; transient flags start false.
     */
    public ContactsBean() {
    }

    public Long getContactsId() {
        return contactsId;
    }

    public void setContactsId(Long contactsId) {
        this.contactsId = contactsId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getSmallNetUrl() {
        return smallNetUrl;
    }

    public void setSmallNetUrl(String smallNetUrl) {
        this.smallNetUrl = smallNetUrl;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getFirstSpellCombine() {
        return firstSpellCombine;
    }

    public void setFirstSpellCombine(String firstSpellCombine) {
        this.firstSpellCombine = firstSpellCombine;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Same as setSelected; the group-member screen uses this name. */
    public void setIsSelected(boolean selected) {
        // Writes the same field as setSelected, so isSelected reflects either call.
        this.selected = selected;
    }

    public boolean isExitInTag() {
        return exitInTag;
    }

    public void setExitInTag(boolean exitInTag) {
        this.exitInTag = exitInTag;
    }
}

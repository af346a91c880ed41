/*
 * Pairs one UserInfoBean with a list of FollowUpListBean entries; it holds no logic and, unlike
 * its list elements, does not implement Serializable.
 */
package com.elrivia.baiyaohealth.model;

import java.util.List;

public class FollowUpHistoryBean {

    private UserInfoBean userInformation;
    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * bean.
     */
    private List<FollowUpListBean> customerFollowUpHistoryList;

    public UserInfoBean getUserInformation() {
        return userInformation;
    }

    public void setUserInformation(UserInfoBean userInformation) {
        this.userInformation = userInformation;
    }

    public List<FollowUpListBean> getCustomerFollowUpHistoryList() {
        return customerFollowUpHistoryList;
    }

    public void setCustomerFollowUpHistoryList(List<FollowUpListBean> customerFollowUpHistoryList) {
        this.customerFollowUpHistoryList = customerFollowUpHistoryList;
    }
}

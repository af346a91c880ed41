/*
 * Two-string holder for a welcome message and a message status.
 */
package com.elrivia.baiyaohealth.model;

public class HelloBean {

    /**
     * The capital W keeps the parameter welcomeMessage from shadowing this field, so the setter
     * assigns it without this.
     */
    private String WelcomeMessage;
    private String msgStatus;

    public String getWelcomeMessage() {
        return WelcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        WelcomeMessage = welcomeMessage;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }
}

package com.elrivia.baiyaohealth.login.model;

import java.io.Serializable;

/**
 * data of the SMS-code endpoints (/common/sms/send, /common/esign/send). The callers only look at
 * MyResponse.success and msg; the code itself is never sent to the app, so the payload has no
 * fields.
 */
public class SmsBean implements Serializable {
}

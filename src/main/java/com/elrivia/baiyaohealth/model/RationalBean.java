package com.elrivia.baiyaohealth.model;

import java.util.List;
import java.util.Map;

/**
 * Result of the rational-drug-use check (/doctor/rational): severity "1" no risk, "2" warning,
 * "3" forbidden; advice rows are key/value maps shown in the list dialog.
 */
public class RationalBean {
    private String rationalId;
    /**
     * Severity is compared as the text "1", "2" or "3", not as a number.
     */
    private String severity;
    /**
     * Null when the response has no advice, because there is no initializer.
     */
    private List<Map<String, String>> advice;

    public String getRationalId() {
        return rationalId;
    }

    public String getSeverity() {
        return severity;
    }

    public List<Map<String, String>> getAdvice() {
        return advice;
    }
}

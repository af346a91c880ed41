/*
 * Generic reply envelope whose payload is typed by T and held in data. Alongside it sit a status
 * code, message and token, plus reply-specific extras such as evaluation lists, tag counts, audit
 * counts and an order number. Most fields are public and read directly; startDate and endDate are
 * private and reachable only through their accessors.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class MyResponse<T> implements Serializable {
    /**
     * Status is a primitive int, so it reads as 0 if never assigned.
     */
    public int success;
    public String msg;
    public T data;
    public String token;
    public String isAlreadySend;
    public List<EvaluationBean> evaluationList;
    public List<EvaluateTag> tagCountsList;
    public String isAlreadyEvaluation;
    private String startDate;
    private String endDate;
    public int prescriptionBaseId;
    public String auditPreNum; //审核通过数量
    public String noAuditPreNum; //未审核数量
    public String notPassPreNum; //未通过数量
    public String mainOrderNo;

    public String getIsAlreadySend() {
        return isAlreadySend;
    }

    public void setIsAlreadySend(String isAlreadySend) {
        this.isAlreadySend = isAlreadySend;
    }

    public List<EvaluationBean> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<EvaluationBean> evaluationList) {
        this.evaluationList = evaluationList;
    }

    public List<EvaluateTag> getTagCountsList() {
        return tagCountsList;
    }

    public void setTagCountsList(List<EvaluateTag> tagCountsList) {
        this.tagCountsList = tagCountsList;
    }

    public String getIsAlreadyEvaluation() {
        return isAlreadyEvaluation;
    }

    public void setIsAlreadyEvaluation(String isAlreadyEvaluation) {
        this.isAlreadyEvaluation = isAlreadyEvaluation;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Prints only success, msg and data, each on its own tab-indented line, with success shown
     * under the label code; the other fields never appear in the output.
     */
    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + success +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}

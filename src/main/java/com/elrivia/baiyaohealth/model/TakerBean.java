/*
 * Maps one prescription drug order to and from JSON through Gson, covering the prescription and
 * patient details, the doctor and hospital, the delivery name, phone and address, and the payment
 * record. Each field carries @SerializedName with the key it reads and writes, so renaming a Java
 * field leaves the JSON key unchanged, and only editing the annotation changes it. The getters and
 * setters are plain pass-throughs with no validation. Most values are strings, but guid and
 * prescriptionId are int and orderPrice and payPrice are double, so a missing key leaves those at
 * 0 or 0.0 rather than null.
 */
package com.elrivia.baiyaohealth.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TakerBean implements Serializable {

    /**
     * Because guid is a primitive int, Gson rejects a JSON value that is fractional or outside the
     * int range with a parse error, and a missing key reads as 0.
     */
    @SerializedName("guid")
    private int guid;

    @SerializedName("prescriptionNumber")
    private String prescriptionNumber;//处方号

    @SerializedName("prescriptionDate")
    private String prescriptionDate;//就诊日期

    @SerializedName("diagnosticInfo")
    private String diagnosticInfo;//系统诊断

    @SerializedName("doctor")
    private String doctor;//医生姓名

    @SerializedName("medicationInstructions")
    private String medicationInstructions; //用药说明

    /**
     * The medicine details arrive as one string, and the class does no parsing of any structure
     * inside it.
     */
    @SerializedName("prescriptionMedicine")
    private String prescriptionMedicine;//药品详情

    /**
     * Image addresses are held in a single string, and the class does no splitting or URL handling
     * of it.
     */
    @SerializedName("images")
    private String images;//图片地址

    /**
     * Orders are identified by a text order number here, separate from the numeric guid; both are
     * read from their own keys.
     */
    @SerializedName("mainOrderNo")
    private String mainOrderNo;//订单编号

    /**
     * The order and payment times are kept as text, exactly as they arrive in the JSON.
     */
    @SerializedName("orderTime")
    private String orderTime;//下单时间

    @SerializedName("logisticsUserName")
    private String logisticsUserName;//收货人

    @SerializedName("customerUserName")
    private String customerUserName;//就诊人

    /**
     * Three phone numbers are kept: mobilePhone for the delivery recipient,
     * prescriptionMobilePhone for the patient and telephone for the pharmacy, each read from its
     * own key.
     */
    @SerializedName("mobilePhone")
    private String mobilePhone;//收货人电话

    @SerializedName("logisticsAddress")
    private String logisticsAddress;//配送地址

    /**
     * The status is held as a string, so comparisons against the codes listed here must use text
     * such as "2" and not the int 2.
     */
    @SerializedName("orderStatus")
    private String orderStatus;//订单状态 1未支付 2待配送 3待收货 4已完成 5已取消

    @SerializedName("payNo")
    private String payNo;//支付流水

    /**
     * A double holds amounts in binary floating point, so for example 0.1 + 0.2 gives
     * 0.30000000000000004 when amounts are summed or compared.
     */
    @SerializedName("orderPrice")
    private double orderPrice;//总价

    @SerializedName("payTime")
    private String payTime;//交易时间

    @SerializedName("payType")
    private String payType;//支付方式

    /**
     * This value is read separately from payType, and nothing here relates the two.
     */
    @SerializedName("orderPayType")
    private String orderPayType;

    /**
     * This is a primitive int, so an order whose JSON lacks prescriptionId reads as 0.
     */
    @SerializedName("prescriptionId")
    private int prescriptionId;

    @SerializedName("prescriptionMobilePhone")
    private String prescriptionMobilePhone;//就诊人电话号码

    /**
     * The patient name on the prescription comes from its own key, independent of
     * customerUserName, and the two are not kept in step.
     */
    @SerializedName("prescriptionRealName")
    private String prescriptionRealName;

    @SerializedName("outpatientNumber")
    private String outpatientNumber;//门诊号码

    @SerializedName("details")
    private String details;

    @SerializedName("telephone")
    private String telephone;//药方电话号码

    @SerializedName("pharmacyName")
    private String pharmacyName;//药房名称

    @SerializedName("prescriptionIdType")
    private String prescriptionIdType;//证件类型

    @SerializedName("prescriptionIdCard")
    private String prescriptionIdCard;//证件号码

    @SerializedName("prescriptionSex")
    private String prescriptionSex;//性别

    /**
     * Birth date and age arrive as separate strings; the age is not computed from the birth date
     * here, so the two can disagree.
     */
    @SerializedName("prescriptionBirthDate")
    private String prescriptionBirthDate;//出生日期

    @SerializedName("prescriptionAge")
    private String prescriptionAge;//年龄

    @SerializedName("prescriptionHospitalName")
    private String prescriptionHospitalName;//医院名称

    @SerializedName("prescriptionHospitalDepartment")
    private String prescriptionHospitalDepartment;//科室名称



    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPrescriptionMobilePhone() {
        return prescriptionMobilePhone;
    }

    public void setPrescriptionMobilePhone(String prescriptionMobilePhone) {
        this.prescriptionMobilePhone = prescriptionMobilePhone;
    }

    public String getPrescriptionRealName() {
        return prescriptionRealName;
    }

    public void setPrescriptionRealName(String prescriptionRealName) {
        this.prescriptionRealName = prescriptionRealName;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public void setPrescriptionDate(String prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    public String getOutpatientNumber() {
        return outpatientNumber;
    }

    public void setOutpatientNumber(String outpatientNumber) {
        this.outpatientNumber = outpatientNumber;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLogisticsUserName() {
        return logisticsUserName;
    }

    public void setLogisticsUserName(String logisticsUserName) {
        this.logisticsUserName = logisticsUserName;
    }

    public String getLogisticsAddress() {
        return logisticsAddress;
    }

    public void setLogisticsAddress(String logisticsAddress) {
        this.logisticsAddress = logisticsAddress;
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(String customerUserName) {
        this.customerUserName = customerUserName;
    }

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(int prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    /**
     * This returns the payPrice field declared further down, after the other accessors, and that
     * position does not change how Gson reads it.
     */
    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * The paid amount is kept apart from orderPrice, and nothing here checks that the two agree.
     */
    @SerializedName("payPrice")
    private double payPrice;//支付金额


    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getPrescriptionIdType() {
        return prescriptionIdType;
    }

    public void setPrescriptionIdType(String prescriptionIdType) {
        this.prescriptionIdType = prescriptionIdType;
    }

    public String getPrescriptionIdCard() {
        return prescriptionIdCard;
    }

    public void setPrescriptionIdCard(String prescriptionIdCard) {
        this.prescriptionIdCard = prescriptionIdCard;
    }

    public String getPrescriptionSex() {
        return prescriptionSex;
    }

    public void setPrescriptionSex(String prescriptionSex) {
        this.prescriptionSex = prescriptionSex;
    }

    public String getPrescriptionBirthDate() {
        return prescriptionBirthDate;
    }

    public void setPrescriptionBirthDate(String prescriptionBirthDate) {
        this.prescriptionBirthDate = prescriptionBirthDate;
    }

    public String getPrescriptionAge() {
        return prescriptionAge;
    }

    public void setPrescriptionAge(String prescriptionAge) {
        this.prescriptionAge = prescriptionAge;
    }

    public String getPrescriptionHospitalName() {
        return prescriptionHospitalName;
    }

    public void setPrescriptionHospitalName(String prescriptionHospitalName) {
        this.prescriptionHospitalName = prescriptionHospitalName;
    }

    public String getPrescriptionHospitalDepartment() {
        return prescriptionHospitalDepartment;
    }

    public void setPrescriptionHospitalDepartment(String prescriptionHospitalDepartment) {
        this.prescriptionHospitalDepartment = prescriptionHospitalDepartment;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getMedicationInstructions() {
        return medicationInstructions;
    }

    public void setMedicationInstructions(String medicationInstructions) {
        this.medicationInstructions = medicationInstructions;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(String diagnosticInfo) {
        this.diagnosticInfo = diagnosticInfo;
    }

    public String getPrescriptionMedicine() {
        return prescriptionMedicine;
    }

    public void setPrescriptionMedicine(String prescriptionMedicine) {
        this.prescriptionMedicine = prescriptionMedicine;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}

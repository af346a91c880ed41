/*
 * Flat data carrier for one drug line that also serves as a greenDAO entity and a JSON payload.
 * greenDAO fills it through the all-fields constructor, while parsers and screens use the no-arg
 * constructor and the setters. Collections compare lines through equals and hashCode. Equality and
 * hashing rest only on guId and number, so two lines for the same drug with different quantities
 * differ, and every other field is ignored. Primitive numeric fields default to 0 or 0.0 and boxed
 * Long fields to null, which is how absent values show up.
 */
package com.elrivia.baiyaohealth.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * Medicine / prescription line: drug data from the drug search, the dosage the doctor enters, and the
 * patient, order and pharmacy fields of an offline prescription. Sent and received as JSON and stored
 * in MEDICINE_BEAN by MedicineBeanDao (column order = field order, key guId).
 */
@Entity
public class MedicineBean implements Serializable {
    /**
     * Fixed at 1, so Java serialization (for example through an Intent extra) still reads
     * instances written before fields were added; those new fields then come back as null or 0.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields below are in the order the class comment ties to table columns, so adding,
     * removing or moving one means the all-fields constructor and the DAO must change with it.
     */
    private String phoneNum;
    private String nickName;
    private String sex;
    /**
     * An int, so a missing value reads as 0 rather than null; unlike number, it takes no part in
     * equals.
     */
    private int num;
    private String hospitalName;
    private String hospitalRoom;
    private String outpatientNum;
    private String doctorName;
    private String takerNum;
    private String result;
    private String birthday;
    private String prescriptionDate;
    private String imgUrl;
    private String usage;
    private String doctorAdvice;
    private String medicineFrequent;
    private String takeTime;
    /**
     * The dose fields are free text (for example "0.5"), so any arithmetic on them needs explicit
     * parsing and handling of blank or non-numeric input.
     */
    private String singleDose;
    private String dosageUnit;
    private String unit;
    private String medicineType;
    private String name;
    /**
     * A boxed Long, so unlike the int ids beside it this one can be null when the source gives no
     * value.
     */
    private Long pharmacyMedicineId;
    private int pharmacyId;
    /**
     * An int, so 0 cannot be told apart from an absent id.
     */
    private int prescriptionId;
    private String mainOrderNo;
    /**
     * Prices are binary doubles: adding 0.1 and 0.2 gives 0.30000000000000004, so totals built
     * from these fields need rounding before display or comparison.
     */
    private double price;
    private String medicineName;
    private String generalName;
    private String specification;
    private String brandName;
    private String enterprise;
    /**
     * A single String; this class never splits it, so any list of pictures must be encoded in it
     * by whoever produces it.
     */
    private String images;
    /**
     * This is the quantity that equals and hashCode use; buyNum and num are separate and ignored
     * by them.
     */
    private int number;
    private int buyNum;
    private String smallUrl;
    private String instructions;
    private String orderNo;
    private double childOrderPrice;
    private int medicineId;
    private int pharmacyInfoId;
    private String pharmacyInfoName;
    private double medicinePrice;
    @Id
    private Long guId;
    private String mobilePhone;
    private String customerUserName;
    private double orderPrice;
    private String orderTime;
    private String orderPayType;
    private String payType;
    private String payNo;
    private double payPrice;
    private String payTime;
    /**
     * Status and type codes are Strings, so compare them with equals, not ==.
     */
    private String orderStatus;
    private String details;
    private String doctor;
    private String diagnosticInfo;
    private String pharmacyName;
    private String telephone;
    private String preparation;
    private String userInstruction;
    private String productionAddress;
    private String singleDoseUnit;
    private int weight;
    private String note;
    /**
     * Kept as text like the other dose fields, so a day count such as "7" must be parsed before
     * use.
     */
    private String daysUse;

    /**
     * Takes every field in declaration order and stores each unchanged; greenDAO entity loading
     * calls it in that order, so the parameters must be reordered whenever the fields are. No
     * copying or validation happens, so null strings and zero numbers pass straight through.
     */
    public MedicineBean(
            String phoneNum, String nickName, String sex, int num, String hospitalName, String hospitalRoom,
            String outpatientNum, String doctorName, String takerNum, String result, String birthday,
            String prescriptionDate, String imgUrl, String usage, String doctorAdvice,
            String medicineFrequent, String takeTime, String singleDose, String dosageUnit, String unit,
            String medicineType, String name, Long pharmacyMedicineId, int pharmacyId, int prescriptionId,
            String mainOrderNo, double price, String medicineName, String generalName, String specification,
            String brandName, String enterprise, String images, int number, int buyNum, String smallUrl,
            String instructions, String orderNo, double childOrderPrice, int medicineId, int pharmacyInfoId,
            String pharmacyInfoName, double medicinePrice, Long guId, String mobilePhone,
            String customerUserName, double orderPrice, String orderTime, String orderPayType,
            String payType, String payNo, double payPrice, String payTime, String orderStatus,
            String details, String doctor, String diagnosticInfo, String pharmacyName, String telephone,
            String preparation, String userInstruction, String productionAddress, String singleDoseUnit,
            int weight, String note, String daysUse) {
        this.phoneNum = phoneNum;
        this.nickName = nickName;
        this.sex = sex;
        this.num = num;
        this.hospitalName = hospitalName;
        this.hospitalRoom = hospitalRoom;
        this.outpatientNum = outpatientNum;
        this.doctorName = doctorName;
        this.takerNum = takerNum;
        this.result = result;
        this.birthday = birthday;
        this.prescriptionDate = prescriptionDate;
        this.imgUrl = imgUrl;
        this.usage = usage;
        this.doctorAdvice = doctorAdvice;
        this.medicineFrequent = medicineFrequent;
        this.takeTime = takeTime;
        this.singleDose = singleDose;
        this.dosageUnit = dosageUnit;
        this.unit = unit;
        this.medicineType = medicineType;
        this.name = name;
        this.pharmacyMedicineId = pharmacyMedicineId;
        this.pharmacyId = pharmacyId;
        this.prescriptionId = prescriptionId;
        this.mainOrderNo = mainOrderNo;
        this.price = price;
        this.medicineName = medicineName;
        this.generalName = generalName;
        this.specification = specification;
        this.brandName = brandName;
        this.enterprise = enterprise;
        this.images = images;
        this.number = number;
        this.buyNum = buyNum;
        this.smallUrl = smallUrl;
        this.instructions = instructions;
        this.orderNo = orderNo;
        this.childOrderPrice = childOrderPrice;
        this.medicineId = medicineId;
        this.pharmacyInfoId = pharmacyInfoId;
        this.pharmacyInfoName = pharmacyInfoName;
        this.medicinePrice = medicinePrice;
        this.guId = guId;
        this.mobilePhone = mobilePhone;
        this.customerUserName = customerUserName;
        this.orderPrice = orderPrice;
        this.orderTime = orderTime;
        this.orderPayType = orderPayType;
        this.payType = payType;
        this.payNo = payNo;
        this.payPrice = payPrice;
        this.payTime = payTime;
        this.orderStatus = orderStatus;
        this.details = details;
        this.doctor = doctor;
        this.diagnosticInfo = diagnosticInfo;
        this.pharmacyName = pharmacyName;
        this.telephone = telephone;
        this.preparation = preparation;
        this.userInstruction = userInstruction;
        this.productionAddress = productionAddress;
        this.singleDoseUnit = singleDoseUnit;
        this.weight = weight;
        this.note = note;
        this.daysUse = daysUse;
    }

    /**
     * Empty instance with every reference field null and every primitive 0; used where fields are
     * filled afterwards by setters or by reflection-based parsers.
     */
    public MedicineBean() {
    }

    /** Key and quantity only: the original lines of a prescription being edited. */
    public MedicineBean(Long guId, int number) {
        // Every other field keeps its default, so such a bean is only fit for equality checks: new
        // MedicineBean(5L, 2) equals a full line with guId 5 and number 2.
        this.guId = guId;
        this.number = number;
    }

    /**
     * The accessors below read and write fields directly, with no checks or copies; changing a
     * bean loaded through greenDAO alters the table only after the DAO saves it.
     */
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalRoom() {
        return hospitalRoom;
    }

    public void setHospitalRoom(String hospitalRoom) {
        this.hospitalRoom = hospitalRoom;
    }

    public String getOutpatientNum() {
        return outpatientNum;
    }

    public void setOutpatientNum(String outpatientNum) {
        this.outpatientNum = outpatientNum;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getTakerNum() {
        return takerNum;
    }

    public void setTakerNum(String takerNum) {
        this.takerNum = takerNum;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public void setPrescriptionDate(String prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }

    public String getMedicineFrequent() {
        return medicineFrequent;
    }

    public void setMedicineFrequent(String medicineFrequent) {
        this.medicineFrequent = medicineFrequent;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getSingleDose() {
        return singleDose;
    }

    public void setSingleDose(String singleDose) {
        this.singleDose = singleDose;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null, and unboxing it into a long without a check throws NullPointerException.
     */
    public Long getPharmacyMedicineId() {
        return pharmacyMedicineId;
    }

    public void setPharmacyMedicineId(Long pharmacyMedicineId) {
        this.pharmacyMedicineId = pharmacyMedicineId;
    }

    public int getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(int pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(int prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getGeneralName() {
        return generalName;
    }

    public void setGeneralName(String generalName) {
        this.generalName = generalName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Changes the bean's equality and hash code, so a bean held in a HashSet or used as a HashMap
     * key must be removed before this call and re-added after, or lookups miss it.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getChildOrderPrice() {
        return childOrderPrice;
    }

    public void setChildOrderPrice(double childOrderPrice) {
        this.childOrderPrice = childOrderPrice;
    }

    public int getMedicineId() {
        return medicineId;
    }

    public void setMedicineId(int medicineId) {
        this.medicineId = medicineId;
    }

    public int getPharmacyInfoId() {
        return pharmacyInfoId;
    }

    public void setPharmacyInfoId(int pharmacyInfoId) {
        this.pharmacyInfoId = pharmacyInfoId;
    }

    public String getPharmacyInfoName() {
        return pharmacyInfoName;
    }

    public void setPharmacyInfoName(String pharmacyInfoName) {
        this.pharmacyInfoName = pharmacyInfoName;
    }

    public double getMedicinePrice() {
        return medicinePrice;
    }

    public void setMedicinePrice(double medicinePrice) {
        this.medicinePrice = medicinePrice;
    }

    /**
     * Returns the boxed key, which is null for beans not yet keyed.
     */
    public Long getGuId() {
        return guId;
    }

    /**
     * Also shifts equals and hashCode, so the bean must likewise be taken out of hash collections
     * first.
     */
    public void setGuId(Long guId) {
        this.guId = guId;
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

    /**
     * Order, child-order, pay and medicine prices are independent fields; nothing here derives one
     * from another or keeps them consistent.
     */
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(String diagnosticInfo) {
        this.diagnosticInfo = diagnosticInfo;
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

    public String getPreparation() {
        return preparation;
    }

    public void setPreparation(String preparation) {
        this.preparation = preparation;
    }

    public String getUserInstruction() {
        return userInstruction;
    }

    public void setUserInstruction(String userInstruction) {
        this.userInstruction = userInstruction;
    }

    public String getProductionAddress() {
        return productionAddress;
    }

    public void setProductionAddress(String productionAddress) {
        this.productionAddress = productionAddress;
    }

    /**
     * Separate from dosageUnit and unit; the class keeps all three as given and never reconciles
     * them.
     */
    public String getSingleDoseUnit() {
        return singleDoseUnit;
    }

    public void setSingleDoseUnit(String singleDoseUnit) {
        this.singleDoseUnit = singleDoseUnit;
    }

    /**
     * An int, so fractional values cannot be held and an absent value reads as 0.
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDaysUse() {
        return daysUse;
    }

    public void setDaysUse(String daysUse) {
        this.daysUse = daysUse;
    }

    /** Same drug (guId) and quantity: the prescription screen compares its list with the saved template this way. */
    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, and it lets a subclass instance compare equal when guId
        // and number match.
        if (!(o instanceof MedicineBean)) return false;
        MedicineBean other = (MedicineBean) o;
        // The primitive number is compared first, then the null-aware guId test; two keyless beans
        // are equal when their numbers match, for example both with a null guId and number 3.
        return number == other.number && (guId == null ? other.guId == null : guId.equals(other.guId));
    }

    @Override
    public int hashCode() {
        // Mirrors equals, so only guId and number feed the hash and equal beans hash alike: guId 5
        // with number 2 gives 5 * 31 + 2 = 157, and a null guId with number 3 gives 3.
        return (guId == null ? 0 : guId.hashCode()) * 31 + number;
    }
}

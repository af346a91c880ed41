/*
 * Stores MedicineBean objects as rows of the SQLite table MEDICINE_BEAN through greenDAO's
 * AbstractDao, turning each entity into statement parameters on the way in and back into an object
 * on the way out. Everything hangs on one fixed order of 66 columns. A field with ordinal n is
 * cursor column offset + n when read and statement parameter n + 1 when written. So the Properties
 * list, the CREATE TABLE text, both bindValues bodies and both readEntity bodies must change
 * together when a field is added, removed or moved. The key is the nullable Long guId, kept in the
 * _id INTEGER PRIMARY KEY column. After an insert it is copied back into the entity, so that later
 * updates and deletes of the same object can find its row.
 */
package com.elrivia.baiyaohealth.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEDICINE_BEAN".
*/
public class MedicineBeanDao extends AbstractDao<MedicineBean, Long> {

    /**
     * Table name, shared with callers through the superclass API. The SQL strings in createTable
     * and dropTable spell the name out literally rather than using this constant, so a rename has
     * to touch all three places.
     */
    public static final String TABLENAME = "MEDICINE_BEAN";

    /**
     * Properties of entity MedicineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds, in order, the column ordinal, the Java type, the entity field name,
         * the primary-key flag and the SQL column name. The ordinal is the field's position
         * everywhere in this class: PhoneNum at ordinal 0 is read from cursor column offset + 0
         * and bound to statement parameter 1.
         */
        public final static Property PhoneNum = new Property(0, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(2, String.class, "sex", false, "SEX");
        /**
         * Fields with primitive int type, such as num, map to INTEGER NOT NULL columns. They have
         * no null state, so bindValues binds them without a check and readEntity reads them
         * without an isNull test.
         */
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
        public final static Property HospitalName = new Property(4, String.class, "hospitalName", false, "HOSPITAL_NAME");
        public final static Property HospitalRoom = new Property(5, String.class, "hospitalRoom", false, "HOSPITAL_ROOM");
        public final static Property OutpatientNum = new Property(6, String.class, "outpatientNum", false, "OUTPATIENT_NUM");
        public final static Property DoctorName = new Property(7, String.class, "doctorName", false, "DOCTOR_NAME");
        public final static Property TakerNum = new Property(8, String.class, "takerNum", false, "TAKER_NUM");
        public final static Property Result = new Property(9, String.class, "result", false, "RESULT");
        public final static Property Birthday = new Property(10, String.class, "birthday", false, "BIRTHDAY");
        public final static Property PrescriptionDate = new Property(11, String.class, "prescriptionDate", false, "PRESCRIPTION_DATE");
        public final static Property ImgUrl = new Property(12, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Usage = new Property(13, String.class, "usage", false, "USAGE");
        public final static Property DoctorAdvice = new Property(14, String.class, "doctorAdvice", false, "DOCTOR_ADVICE");
        public final static Property MedicineFrequent = new Property(15, String.class, "medicineFrequent", false, "MEDICINE_FREQUENT");
        public final static Property TakeTime = new Property(16, String.class, "takeTime", false, "TAKE_TIME");
        public final static Property SingleDose = new Property(17, String.class, "singleDose", false, "SINGLE_DOSE");
        public final static Property DosageUnit = new Property(18, String.class, "dosageUnit", false, "DOSAGE_UNIT");
        public final static Property Unit = new Property(19, String.class, "unit", false, "UNIT");
        public final static Property MedicineType = new Property(20, String.class, "medicineType", false, "MEDICINE_TYPE");
        public final static Property Name = new Property(21, String.class, "name", false, "NAME");
        /**
         * Apart from guId, pharmacyMedicineId is the only boxed Long. Unlike the int ids near it,
         * its column may hold NULL, so it is bound and read behind null checks.
         */
        public final static Property PharmacyMedicineId = new Property(22, Long.class, "pharmacyMedicineId", false, "PHARMACY_MEDICINE_ID");
        public final static Property PharmacyId = new Property(23, int.class, "pharmacyId", false, "PHARMACY_ID");
        public final static Property PrescriptionId = new Property(24, int.class, "prescriptionId", false, "PRESCRIPTION_ID");
        public final static Property MainOrderNo = new Property(25, String.class, "mainOrderNo", false, "MAIN_ORDER_NO");
        /**
         * Fields of type double map to REAL NOT NULL columns and are bound without a check, like
         * the ints. A price of 0.0 is stored as 0.0, never as NULL.
         */
        public final static Property Price = new Property(26, double.class, "price", false, "PRICE");
        public final static Property MedicineName = new Property(27, String.class, "medicineName", false, "MEDICINE_NAME");
        public final static Property GeneralName = new Property(28, String.class, "generalName", false, "GENERAL_NAME");
        public final static Property Specification = new Property(29, String.class, "specification", false, "SPECIFICATION");
        public final static Property BrandName = new Property(30, String.class, "brandName", false, "BRAND_NAME");
        public final static Property Enterprise = new Property(31, String.class, "enterprise", false, "ENTERPRISE");
        public final static Property Images = new Property(32, String.class, "images", false, "IMAGES");
        public final static Property Number = new Property(33, int.class, "number", false, "NUMBER");
        public final static Property BuyNum = new Property(34, int.class, "buyNum", false, "BUY_NUM");
        public final static Property SmallUrl = new Property(35, String.class, "smallUrl", false, "SMALL_URL");
        public final static Property Instructions = new Property(36, String.class, "instructions", false, "INSTRUCTIONS");
        public final static Property OrderNo = new Property(37, String.class, "orderNo", false, "ORDER_NO");
        public final static Property ChildOrderPrice = new Property(38, double.class, "childOrderPrice", false, "CHILD_ORDER_PRICE");
        public final static Property MedicineId = new Property(39, int.class, "medicineId", false, "MEDICINE_ID");
        public final static Property PharmacyInfoId = new Property(40, int.class, "pharmacyInfoId", false, "PHARMACY_INFO_ID");
        public final static Property PharmacyInfoName = new Property(41, String.class, "pharmacyInfoName", false, "PHARMACY_INFO_NAME");
        public final static Property MedicinePrice = new Property(42, double.class, "medicinePrice", false, "MEDICINE_PRICE");
        /**
         * This is the only property whose primary-key flag is true. guId maps to column _id, and
         * declared as INTEGER PRIMARY KEY that column is SQLite's row id. It sits at ordinal 43
         * rather than 0, so readKey and readEntity must look for it at offset + 43.
         */
        public final static Property GuId = new Property(43, Long.class, "guId", true, "_id");
        public final static Property MobilePhone = new Property(44, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property CustomerUserName = new Property(45, String.class, "customerUserName", false, "CUSTOMER_USER_NAME");
        public final static Property OrderPrice = new Property(46, double.class, "orderPrice", false, "ORDER_PRICE");
        public final static Property OrderTime = new Property(47, String.class, "orderTime", false, "ORDER_TIME");
        public final static Property OrderPayType = new Property(48, String.class, "orderPayType", false, "ORDER_PAY_TYPE");
        public final static Property PayType = new Property(49, String.class, "payType", false, "PAY_TYPE");
        public final static Property PayNo = new Property(50, String.class, "payNo", false, "PAY_NO");
        public final static Property PayPrice = new Property(51, double.class, "payPrice", false, "PAY_PRICE");
        public final static Property PayTime = new Property(52, String.class, "payTime", false, "PAY_TIME");
        public final static Property OrderStatus = new Property(53, String.class, "orderStatus", false, "ORDER_STATUS");
        public final static Property Details = new Property(54, String.class, "details", false, "DETAILS");
        public final static Property Doctor = new Property(55, String.class, "doctor", false, "DOCTOR");
        public final static Property DiagnosticInfo = new Property(56, String.class, "diagnosticInfo", false, "DIAGNOSTIC_INFO");
        public final static Property PharmacyName = new Property(57, String.class, "pharmacyName", false, "PHARMACY_NAME");
        public final static Property Telephone = new Property(58, String.class, "telephone", false, "TELEPHONE");
        public final static Property Preparation = new Property(59, String.class, "preparation", false, "PREPARATION");
        public final static Property UserInstruction = new Property(60, String.class, "userInstruction", false, "USER_INSTRUCTION");
        public final static Property ProductionAddress = new Property(61, String.class, "productionAddress", false, "PRODUCTION_ADDRESS");
        public final static Property SingleDoseUnit = new Property(62, String.class, "singleDoseUnit", false, "SINGLE_DOSE_UNIT");
        public final static Property Weight = new Property(63, int.class, "weight", false, "WEIGHT");
        public final static Property Note = new Property(64, String.class, "note", false, "NOTE");
        /**
         * The last ordinal is 65, which gives 66 columns and 66 statement parameters. A new field
         * would take ordinal 66. It would then need a matching column in createTable, parameter 67
         * in both bindValues bodies and position 66 in both readEntity bodies.
         */
        public final static Property DaysUse = new Property(65, String.class, "daysUse", false, "DAYS_USE");
    }


    /**
     * Hands the configuration straight to AbstractDao with no session. This class declares no
     * instance fields, so all runtime state lives in the superclass.
     */
    public MedicineBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but the DaoSession is also passed on to AbstractDao.
     */
    public MedicineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table changes nothing. With false, SQLite
        // rejects a second creation of the same table with an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, matching Properties and the cursor indexes used by
        // readEntity. NOT NULL is declared only for columns backed by Java primitives; String and
        // Long columns accept NULL. _id has no AUTOINCREMENT, so when an insert supplies NULL for
        // it, SQLite chooses a new row id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDICINE_BEAN\" (" +
                "\"PHONE_NUM\" TEXT," + // 0: phoneNum
                "\"NICK_NAME\" TEXT," + // 1: nickName
                "\"SEX\" TEXT," + // 2: sex
                "\"NUM\" INTEGER NOT NULL ," + // 3: num
                "\"HOSPITAL_NAME\" TEXT," + // 4: hospitalName
                "\"HOSPITAL_ROOM\" TEXT," + // 5: hospitalRoom
                "\"OUTPATIENT_NUM\" TEXT," + // 6: outpatientNum
                "\"DOCTOR_NAME\" TEXT," + // 7: doctorName
                "\"TAKER_NUM\" TEXT," + // 8: takerNum
                "\"RESULT\" TEXT," + // 9: result
                "\"BIRTHDAY\" TEXT," + // 10: birthday
                "\"PRESCRIPTION_DATE\" TEXT," + // 11: prescriptionDate
                "\"IMG_URL\" TEXT," + // 12: imgUrl
                "\"USAGE\" TEXT," + // 13: usage
                "\"DOCTOR_ADVICE\" TEXT," + // 14: doctorAdvice
                "\"MEDICINE_FREQUENT\" TEXT," + // 15: medicineFrequent
                "\"TAKE_TIME\" TEXT," + // 16: takeTime
                "\"SINGLE_DOSE\" TEXT," + // 17: singleDose
                "\"DOSAGE_UNIT\" TEXT," + // 18: dosageUnit
                "\"UNIT\" TEXT," + // 19: unit
                "\"MEDICINE_TYPE\" TEXT," + // 20: medicineType
                "\"NAME\" TEXT," + // 21: name
                "\"PHARMACY_MEDICINE_ID\" INTEGER," + // 22: pharmacyMedicineId
                "\"PHARMACY_ID\" INTEGER NOT NULL ," + // 23: pharmacyId
                "\"PRESCRIPTION_ID\" INTEGER NOT NULL ," + // 24: prescriptionId
                "\"MAIN_ORDER_NO\" TEXT," + // 25: mainOrderNo
                "\"PRICE\" REAL NOT NULL ," + // 26: price
                "\"MEDICINE_NAME\" TEXT," + // 27: medicineName
                "\"GENERAL_NAME\" TEXT," + // 28: generalName
                "\"SPECIFICATION\" TEXT," + // 29: specification
                "\"BRAND_NAME\" TEXT," + // 30: brandName
                "\"ENTERPRISE\" TEXT," + // 31: enterprise
                "\"IMAGES\" TEXT," + // 32: images
                "\"NUMBER\" INTEGER NOT NULL ," + // 33: number
                "\"BUY_NUM\" INTEGER NOT NULL ," + // 34: buyNum
                "\"SMALL_URL\" TEXT," + // 35: smallUrl
                "\"INSTRUCTIONS\" TEXT," + // 36: instructions
                "\"ORDER_NO\" TEXT," + // 37: orderNo
                "\"CHILD_ORDER_PRICE\" REAL NOT NULL ," + // 38: childOrderPrice
                "\"MEDICINE_ID\" INTEGER NOT NULL ," + // 39: medicineId
                "\"PHARMACY_INFO_ID\" INTEGER NOT NULL ," + // 40: pharmacyInfoId
                "\"PHARMACY_INFO_NAME\" TEXT," + // 41: pharmacyInfoName
                "\"MEDICINE_PRICE\" REAL NOT NULL ," + // 42: medicinePrice
                "\"_id\" INTEGER PRIMARY KEY ," + // 43: guId
                "\"MOBILE_PHONE\" TEXT," + // 44: mobilePhone
                "\"CUSTOMER_USER_NAME\" TEXT," + // 45: customerUserName
                "\"ORDER_PRICE\" REAL NOT NULL ," + // 46: orderPrice
                "\"ORDER_TIME\" TEXT," + // 47: orderTime
                "\"ORDER_PAY_TYPE\" TEXT," + // 48: orderPayType
                "\"PAY_TYPE\" TEXT," + // 49: payType
                "\"PAY_NO\" TEXT," + // 50: payNo
                "\"PAY_PRICE\" REAL NOT NULL ," + // 51: payPrice
                "\"PAY_TIME\" TEXT," + // 52: payTime
                "\"ORDER_STATUS\" TEXT," + // 53: orderStatus
                "\"DETAILS\" TEXT," + // 54: details
                "\"DOCTOR\" TEXT," + // 55: doctor
                "\"DIAGNOSTIC_INFO\" TEXT," + // 56: diagnosticInfo
                "\"PHARMACY_NAME\" TEXT," + // 57: pharmacyName
                "\"TELEPHONE\" TEXT," + // 58: telephone
                "\"PREPARATION\" TEXT," + // 59: preparation
                "\"USER_INSTRUCTION\" TEXT," + // 60: userInstruction
                "\"PRODUCTION_ADDRESS\" TEXT," + // 61: productionAddress
                "\"SINGLE_DOSE_UNIT\" TEXT," + // 62: singleDoseUnit
                "\"WEIGHT\" INTEGER NOT NULL ," + // 63: weight
                "\"NOTE\" TEXT," + // 64: note
                "\"DAYS_USE\" TEXT);"); // 65: daysUse
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing. With false, SQLite
        // reports an error. Either way, a successful drop discards every stored row along with the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDICINE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into an insert or update statement through greenDAO's Database
     * abstraction, parameter i taking the field with ordinal i - 1. The SQLiteStatement overload
     * below repeats the same bindings. The two must agree position for position, or rows written
     * through one path would differ from those written through the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MedicineBean entity) {
        // Resets every parameter to NULL first. Nullable fields below are bound only when
        // non-null. Without this reset, a statement object reused for a second entity would keep
        // the first entity's value in any slot where the second entity holds null.
        stmt.clearBindings();
 
        // Pattern for every nullable String field: bind the text when present, otherwise leave the
        // parameter at the NULL set by clearBindings. An empty string is not null, so it is stored
        // as empty text rather than NULL.
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            // Parameter 1 carries ordinal 0, because SQLite statement parameters count from 1
            // while cursor columns count from 0.
            stmt.bindString(1, phoneNum);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
        // num is a primitive int, bound with no check through bindLong. Widening int to long
        // cannot overflow, so every int value round-trips unchanged.
        stmt.bindLong(4, entity.getNum());
 
        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(5, hospitalName);
        }
 
        String hospitalRoom = entity.getHospitalRoom();
        if (hospitalRoom != null) {
            stmt.bindString(6, hospitalRoom);
        }
 
        String outpatientNum = entity.getOutpatientNum();
        if (outpatientNum != null) {
            stmt.bindString(7, outpatientNum);
        }
 
        String doctorName = entity.getDoctorName();
        if (doctorName != null) {
            stmt.bindString(8, doctorName);
        }
 
        String takerNum = entity.getTakerNum();
        if (takerNum != null) {
            stmt.bindString(9, takerNum);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(10, result);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(11, birthday);
        }
 
        String prescriptionDate = entity.getPrescriptionDate();
        if (prescriptionDate != null) {
            stmt.bindString(12, prescriptionDate);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(13, imgUrl);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(14, usage);
        }
 
        String doctorAdvice = entity.getDoctorAdvice();
        if (doctorAdvice != null) {
            stmt.bindString(15, doctorAdvice);
        }
 
        String medicineFrequent = entity.getMedicineFrequent();
        if (medicineFrequent != null) {
            stmt.bindString(16, medicineFrequent);
        }
 
        String takeTime = entity.getTakeTime();
        if (takeTime != null) {
            stmt.bindString(17, takeTime);
        }
 
        String singleDose = entity.getSingleDose();
        if (singleDose != null) {
            stmt.bindString(18, singleDose);
        }
 
        String dosageUnit = entity.getDosageUnit();
        if (dosageUnit != null) {
            stmt.bindString(19, dosageUnit);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(20, unit);
        }
 
        String medicineType = entity.getMedicineType();
        if (medicineType != null) {
            stmt.bindString(21, medicineType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }
 
        // A null pharmacyMedicineId leaves parameter 23 at NULL. Otherwise the Long is unboxed to
        // a long for binding.
        Long pharmacyMedicineId = entity.getPharmacyMedicineId();
        if (pharmacyMedicineId != null) {
            stmt.bindLong(23, pharmacyMedicineId);
        }
        // pharmacyId and prescriptionId are ordinals 23 and 24 and go to parameters 24 and 25.
        // Both columns are NOT NULL, so a value of 0 is stored as 0, never as NULL.
        stmt.bindLong(24, entity.getPharmacyId());
        stmt.bindLong(25, entity.getPrescriptionId());
 
        String mainOrderNo = entity.getMainOrderNo();
        if (mainOrderNo != null) {
            stmt.bindString(26, mainOrderNo);
        }
        // price, ordinal 26, is bound as a double at parameter 27 with no null handling, since the
        // Java type is primitive.
        stmt.bindDouble(27, entity.getPrice());
 
        String medicineName = entity.getMedicineName();
        if (medicineName != null) {
            stmt.bindString(28, medicineName);
        }
 
        String generalName = entity.getGeneralName();
        if (generalName != null) {
            stmt.bindString(29, generalName);
        }
 
        String specification = entity.getSpecification();
        if (specification != null) {
            stmt.bindString(30, specification);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(31, brandName);
        }
 
        String enterprise = entity.getEnterprise();
        if (enterprise != null) {
            stmt.bindString(32, enterprise);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(33, images);
        }
        // number and buyNum are primitive ints at ordinals 33 and 34, bound at parameters 34 and
        // 35.
        stmt.bindLong(34, entity.getNumber());
        stmt.bindLong(35, entity.getBuyNum());
 
        String smallUrl = entity.getSmallUrl();
        if (smallUrl != null) {
            stmt.bindString(36, smallUrl);
        }
 
        String instructions = entity.getInstructions();
        if (instructions != null) {
            stmt.bindString(37, instructions);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(38, orderNo);
        }
        // The three primitives childOrderPrice, medicineId and pharmacyInfoId take parameters 39,
        // 40 and 41 in a row, with no checks.
        stmt.bindDouble(39, entity.getChildOrderPrice());
        stmt.bindLong(40, entity.getMedicineId());
        stmt.bindLong(41, entity.getPharmacyInfoId());
 
        String pharmacyInfoName = entity.getPharmacyInfoName();
        if (pharmacyInfoName != null) {
            stmt.bindString(42, pharmacyInfoName);
        }
        // medicinePrice, ordinal 42, is bound at parameter 43, just before the key.
        stmt.bindDouble(43, entity.getMedicinePrice());
 
        // Key binding. A null guId leaves parameter 44 at NULL, and on insert SQLite then assigns
        // a fresh row id to _id. A non-null guId is written as given. A plain insert of a guId
        // that already exists in the table therefore breaks the primary-key constraint.
        Long guId = entity.getGuId();
        if (guId != null) {
            stmt.bindLong(44, guId);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(45, mobilePhone);
        }
 
        String customerUserName = entity.getCustomerUserName();
        if (customerUserName != null) {
            stmt.bindString(46, customerUserName);
        }
        stmt.bindDouble(47, entity.getOrderPrice());
 
        String orderTime = entity.getOrderTime();
        if (orderTime != null) {
            stmt.bindString(48, orderTime);
        }
 
        String orderPayType = entity.getOrderPayType();
        if (orderPayType != null) {
            stmt.bindString(49, orderPayType);
        }
 
        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(50, payType);
        }
 
        String payNo = entity.getPayNo();
        if (payNo != null) {
            stmt.bindString(51, payNo);
        }
        stmt.bindDouble(52, entity.getPayPrice());
 
        String payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindString(53, payTime);
        }
 
        String orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindString(54, orderStatus);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(55, details);
        }
 
        String doctor = entity.getDoctor();
        if (doctor != null) {
            stmt.bindString(56, doctor);
        }
 
        String diagnosticInfo = entity.getDiagnosticInfo();
        if (diagnosticInfo != null) {
            stmt.bindString(57, diagnosticInfo);
        }
 
        String pharmacyName = entity.getPharmacyName();
        if (pharmacyName != null) {
            stmt.bindString(58, pharmacyName);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(59, telephone);
        }
 
        String preparation = entity.getPreparation();
        if (preparation != null) {
            stmt.bindString(60, preparation);
        }
 
        String userInstruction = entity.getUserInstruction();
        if (userInstruction != null) {
            stmt.bindString(61, userInstruction);
        }
 
        String productionAddress = entity.getProductionAddress();
        if (productionAddress != null) {
            stmt.bindString(62, productionAddress);
        }
 
        String singleDoseUnit = entity.getSingleDoseUnit();
        if (singleDoseUnit != null) {
            stmt.bindString(63, singleDoseUnit);
        }
        // weight, ordinal 63, is a primitive int bound at parameter 64.
        stmt.bindLong(64, entity.getWeight());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(65, note);
        }
 
        String daysUse = entity.getDaysUse();
        if (daysUse != null) {
            // daysUse has ordinal 65 and is the last parameter, 66.
            stmt.bindString(66, daysUse);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but written against Android's
     * SQLiteStatement directly. The bodies match parameter for parameter, so any edit to one must
     * be copied into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MedicineBean entity) {
        // Clears earlier values for the same reason as the other overload: skipped null fields
        // must read as NULL, not as whatever was bound last.
        stmt.clearBindings();
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(1, phoneNum);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
        stmt.bindLong(4, entity.getNum());
 
        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(5, hospitalName);
        }
 
        String hospitalRoom = entity.getHospitalRoom();
        if (hospitalRoom != null) {
            stmt.bindString(6, hospitalRoom);
        }
 
        String outpatientNum = entity.getOutpatientNum();
        if (outpatientNum != null) {
            stmt.bindString(7, outpatientNum);
        }
 
        String doctorName = entity.getDoctorName();
        if (doctorName != null) {
            stmt.bindString(8, doctorName);
        }
 
        String takerNum = entity.getTakerNum();
        if (takerNum != null) {
            stmt.bindString(9, takerNum);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(10, result);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(11, birthday);
        }
 
        String prescriptionDate = entity.getPrescriptionDate();
        if (prescriptionDate != null) {
            stmt.bindString(12, prescriptionDate);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(13, imgUrl);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(14, usage);
        }
 
        String doctorAdvice = entity.getDoctorAdvice();
        if (doctorAdvice != null) {
            stmt.bindString(15, doctorAdvice);
        }
 
        String medicineFrequent = entity.getMedicineFrequent();
        if (medicineFrequent != null) {
            stmt.bindString(16, medicineFrequent);
        }
 
        String takeTime = entity.getTakeTime();
        if (takeTime != null) {
            stmt.bindString(17, takeTime);
        }
 
        String singleDose = entity.getSingleDose();
        if (singleDose != null) {
            stmt.bindString(18, singleDose);
        }
 
        String dosageUnit = entity.getDosageUnit();
        if (dosageUnit != null) {
            stmt.bindString(19, dosageUnit);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(20, unit);
        }
 
        String medicineType = entity.getMedicineType();
        if (medicineType != null) {
            stmt.bindString(21, medicineType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }
 
        // As in the other overload, a null pharmacyMedicineId is left as NULL at parameter 23.
        Long pharmacyMedicineId = entity.getPharmacyMedicineId();
        if (pharmacyMedicineId != null) {
            stmt.bindLong(23, pharmacyMedicineId);
        }
        stmt.bindLong(24, entity.getPharmacyId());
        stmt.bindLong(25, entity.getPrescriptionId());
 
        String mainOrderNo = entity.getMainOrderNo();
        if (mainOrderNo != null) {
            stmt.bindString(26, mainOrderNo);
        }
        stmt.bindDouble(27, entity.getPrice());
 
        String medicineName = entity.getMedicineName();
        if (medicineName != null) {
            stmt.bindString(28, medicineName);
        }
 
        String generalName = entity.getGeneralName();
        if (generalName != null) {
            stmt.bindString(29, generalName);
        }
 
        String specification = entity.getSpecification();
        if (specification != null) {
            stmt.bindString(30, specification);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(31, brandName);
        }
 
        String enterprise = entity.getEnterprise();
        if (enterprise != null) {
            stmt.bindString(32, enterprise);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(33, images);
        }
        stmt.bindLong(34, entity.getNumber());
        stmt.bindLong(35, entity.getBuyNum());
 
        String smallUrl = entity.getSmallUrl();
        if (smallUrl != null) {
            stmt.bindString(36, smallUrl);
        }
 
        String instructions = entity.getInstructions();
        if (instructions != null) {
            stmt.bindString(37, instructions);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(38, orderNo);
        }
        stmt.bindDouble(39, entity.getChildOrderPrice());
        stmt.bindLong(40, entity.getMedicineId());
        stmt.bindLong(41, entity.getPharmacyInfoId());
 
        String pharmacyInfoName = entity.getPharmacyInfoName();
        if (pharmacyInfoName != null) {
            stmt.bindString(42, pharmacyInfoName);
        }
        stmt.bindDouble(43, entity.getMedicinePrice());
 
        // Key handling matches the other overload: a null guId lets SQLite pick the row id, and a
        // set one is written at parameter 44.
        Long guId = entity.getGuId();
        if (guId != null) {
            stmt.bindLong(44, guId);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(45, mobilePhone);
        }
 
        String customerUserName = entity.getCustomerUserName();
        if (customerUserName != null) {
            stmt.bindString(46, customerUserName);
        }
        stmt.bindDouble(47, entity.getOrderPrice());
 
        String orderTime = entity.getOrderTime();
        if (orderTime != null) {
            stmt.bindString(48, orderTime);
        }
 
        String orderPayType = entity.getOrderPayType();
        if (orderPayType != null) {
            stmt.bindString(49, orderPayType);
        }
 
        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(50, payType);
        }
 
        String payNo = entity.getPayNo();
        if (payNo != null) {
            stmt.bindString(51, payNo);
        }
        stmt.bindDouble(52, entity.getPayPrice());
 
        String payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindString(53, payTime);
        }
 
        String orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindString(54, orderStatus);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(55, details);
        }
 
        String doctor = entity.getDoctor();
        if (doctor != null) {
            stmt.bindString(56, doctor);
        }
 
        String diagnosticInfo = entity.getDiagnosticInfo();
        if (diagnosticInfo != null) {
            stmt.bindString(57, diagnosticInfo);
        }
 
        String pharmacyName = entity.getPharmacyName();
        if (pharmacyName != null) {
            stmt.bindString(58, pharmacyName);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(59, telephone);
        }
 
        String preparation = entity.getPreparation();
        if (preparation != null) {
            stmt.bindString(60, preparation);
        }
 
        String userInstruction = entity.getUserInstruction();
        if (userInstruction != null) {
            stmt.bindString(61, userInstruction);
        }
 
        String productionAddress = entity.getProductionAddress();
        if (productionAddress != null) {
            stmt.bindString(62, productionAddress);
        }
 
        String singleDoseUnit = entity.getSingleDoseUnit();
        if (singleDoseUnit != null) {
            stmt.bindString(63, singleDoseUnit);
        }
        stmt.bindLong(64, entity.getWeight());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(65, note);
        }
 
        String daysUse = entity.getDaysUse();
        if (daysUse != null) {
            // Parameter 66 (daysUse) closes the list; no parameter is bound above 66.
            stmt.bindString(66, daysUse);
        }
    }

    /**
     * Reads only the key from a cursor row, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index at which this table's columns begin: 0 for a plain query,
        // higher when other columns come first. With offset 5 the key is read from column 48. A
        // NULL _id gives null rather than 0.
        return cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43);
    }    

    /** @inheritdoc */
    @Override
    public MedicineBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 66 columns to the MedicineBean constructor in ordinal
        // order. Nothing matches arguments by name, so the constructor's parameter order must
        // equal the Properties ordinals exactly. Nullable columns turn NULL into null through
        // isNull checks. Primitive columns are read directly, relying on their NOT NULL
        // constraints.
        MedicineBean entity = new MedicineBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phoneNum
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sex
            cursor.getInt(offset + 3), // num
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hospitalName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hospitalRoom
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // outpatientNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // doctorName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // takerNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // result
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // birthday
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // prescriptionDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imgUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // usage
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // doctorAdvice
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // medicineFrequent
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // takeTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // singleDose
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dosageUnit
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // unit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // medicineType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // name
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // pharmacyMedicineId
            cursor.getInt(offset + 23), // pharmacyId
            cursor.getInt(offset + 24), // prescriptionId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // mainOrderNo
            cursor.getDouble(offset + 26), // price
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // medicineName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // generalName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // specification
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // brandName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // enterprise
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // images
            cursor.getInt(offset + 33), // number
            cursor.getInt(offset + 34), // buyNum
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // smallUrl
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // instructions
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // orderNo
            cursor.getDouble(offset + 38), // childOrderPrice
            cursor.getInt(offset + 39), // medicineId
            cursor.getInt(offset + 40), // pharmacyInfoId
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // pharmacyInfoName
            cursor.getDouble(offset + 42), // medicinePrice
            cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43), // guId
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // mobilePhone
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // customerUserName
            cursor.getDouble(offset + 46), // orderPrice
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // orderTime
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // orderPayType
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // payType
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // payNo
            cursor.getDouble(offset + 51), // payPrice
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // payTime
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // orderStatus
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // details
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // doctor
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // diagnosticInfo
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // pharmacyName
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // telephone
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // preparation
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // userInstruction
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // productionAddress
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // singleDoseUnit
            cursor.getInt(offset + 63), // weight
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // note
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65) // daysUse
        );
        // Every field is filled straight from the cursor row, guId included, so the returned
        // object already carries its key.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MedicineBean entity, int offset) {
        // Refills an existing entity in place rather than creating a new one. Every setter is
        // called, so no field keeps its earlier value. A NULL column replaces an old non-null
        // value with null. Cursor indexes are the same offset + ordinal ones used by the
        // constructor-based readEntity.
        entity.setPhoneNum(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Primitive columns are read without isNull checks, in step with the NOT NULL constraints
        // in createTable.
        entity.setNum(cursor.getInt(offset + 3));
        entity.setHospitalName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHospitalRoom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOutpatientNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDoctorName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTakerNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setResult(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBirthday(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPrescriptionDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImgUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUsage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDoctorAdvice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMedicineFrequent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTakeTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSingleDose(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDosageUnit(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUnit(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMedicineType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Long columns are read with getLong and boxed, with NULL kept as null through the isNull
        // test.
        entity.setPharmacyMedicineId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setPharmacyId(cursor.getInt(offset + 23));
        entity.setPrescriptionId(cursor.getInt(offset + 24));
        entity.setMainOrderNo(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPrice(cursor.getDouble(offset + 26));
        entity.setMedicineName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setGeneralName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSpecification(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBrandName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setEnterprise(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setImages(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setNumber(cursor.getInt(offset + 33));
        entity.setBuyNum(cursor.getInt(offset + 34));
        entity.setSmallUrl(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setInstructions(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setOrderNo(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setChildOrderPrice(cursor.getDouble(offset + 38));
        entity.setMedicineId(cursor.getInt(offset + 39));
        entity.setPharmacyInfoId(cursor.getInt(offset + 40));
        entity.setPharmacyInfoName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setMedicinePrice(cursor.getDouble(offset + 42));
        // The key is overwritten too, so after this call the entity carries the guId of the
        // cursor's current row, even if it held a different one before.
        entity.setGuId(cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43));
        entity.setMobilePhone(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setCustomerUserName(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setOrderPrice(cursor.getDouble(offset + 46));
        entity.setOrderTime(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setOrderPayType(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setPayType(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setPayNo(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setPayPrice(cursor.getDouble(offset + 51));
        entity.setPayTime(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setOrderStatus(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setDetails(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setDoctor(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setDiagnosticInfo(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setPharmacyName(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setTelephone(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setPreparation(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setUserInstruction(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setProductionAddress(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setSingleDoseUnit(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setWeight(cursor.getInt(offset + 63));
        entity.setNote(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        // Last column, ordinal 65. The ordinals read in this method must keep matching the other
        // readEntity, and bindValues where each field sits one position higher.
        entity.setDaysUse(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MedicineBean entity, long rowId) {
        // Called after an insert with the row id SQLite returned. Because _id is INTEGER PRIMARY
        // KEY, the row id and the key are the same number. For an entity inserted with a null guId
        // that lands at row id 7, guId becomes 7, and later updates or deletes of that object then
        // target row 7.
        entity.setGuId(rowId);
        // Returns that same id, boxed, as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MedicineBean entity) {
        // A null entity yields a null key instead of an exception. Otherwise guId is returned as
        // stored, which is null for an entity that was never inserted or given an id.
        if(entity != null) {
            return entity.getGuId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MedicineBean entity) {
        // Unlike getKey, this reads guId with no null check on the entity, so the entity must be
        // non-null. It returns false exactly when guId is null.
        return entity.getGuId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue updates for this entity type; the updated row is
        // matched by its guId key.
        return true;
    }
    
}

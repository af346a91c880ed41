/*
 * Static gateway from the doctor app to its backend HTTP API, built on OkGo. Most methods form a
 * URL from BASE_URL plus a fixed path, open a GET or POST request, attach arguments as named
 * parameters or as a JSON body built from a map, and hand the caller's callback to execute. The
 * call returns at once and the server's reply reaches the caller only through that callback, typed
 * as MyResponse or ListResponse of a model bean. The class keeps no per-call state: its only
 * fields are the base URLs, read from a system property when the class loads, and a log tag.
 */
package com.elrivia.baiyaohealth.api;

import android.text.TextUtils;
import android.util.Log;

import com.elrivia.baiyaohealth.login.model.SmsBean;
import com.elrivia.baiyaohealth.model.CaseHistoryBean;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.model.CustomMedicalDetailBean;
import com.elrivia.baiyaohealth.model.DoctorInfoBean;
import com.elrivia.baiyaohealth.model.DoctorInputCaseInfoBean;
import com.elrivia.baiyaohealth.model.DoctorSignBean;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.FamilyMemberInfo;
import com.elrivia.baiyaohealth.model.FileInfoModel;
import com.elrivia.baiyaohealth.model.FollowUpHistoryBean;
import com.elrivia.baiyaohealth.model.FollowUpListBean;
import com.elrivia.baiyaohealth.model.FollowUpTemplateBean;
import com.elrivia.baiyaohealth.model.HelloBean;
import com.elrivia.baiyaohealth.model.IMCurrentDoctorStatusBean;
import com.elrivia.baiyaohealth.model.InquerySheetBean;
import com.elrivia.baiyaohealth.model.InspectBean;
import com.elrivia.baiyaohealth.model.LabelsListBean;
import com.elrivia.baiyaohealth.model.ListResponse;
import com.elrivia.baiyaohealth.model.MassageDetail;
import com.elrivia.baiyaohealth.model.MedicalRecordResultBean;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MedicineShopBean;
import com.elrivia.baiyaohealth.model.MemberCookieBean;
import com.elrivia.baiyaohealth.model.MessageSettingBean;
import com.elrivia.baiyaohealth.model.MessageTypeBean;
import com.elrivia.baiyaohealth.model.MultipleTakerBean;
import com.elrivia.baiyaohealth.model.MyCaseHisBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.PatientInfoBean;
import com.elrivia.baiyaohealth.model.PushMessageBean;
import com.elrivia.baiyaohealth.model.RationalBean;
import com.elrivia.baiyaohealth.model.RecommendBean;
import com.elrivia.baiyaohealth.model.RecordDetail;
import com.elrivia.baiyaohealth.model.ReservationServiceBean;
import com.elrivia.baiyaohealth.model.ReversationListBean;
import com.elrivia.baiyaohealth.model.SearchDrugBean;
import com.elrivia.baiyaohealth.model.ServiceRecordBean;
import com.elrivia.baiyaohealth.model.SortMessageBean;
import com.elrivia.baiyaohealth.model.StatisticsBean;
import com.elrivia.baiyaohealth.model.TagBean;
import com.elrivia.baiyaohealth.model.TakerDetailBean;
import com.elrivia.baiyaohealth.model.TakerListBean;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.model.UserFamilyBean;
import com.elrivia.baiyaohealth.model.UserAddressBean;
import com.elrivia.baiyaohealth.model.UserInfoBean;
import com.elrivia.baiyaohealth.model.VersionBean;
import com.elrivia.baiyaohealth.model.WaitPatientResult;
import com.elrivia.baiyaohealth.model.ZuoZhenEntryBean;
import com.elrivia.baiyaohealth.util.AppInfoUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instances or mutable state, so its methods can be called from any screen in any order;
 * each call builds and sends its own request.
 */
public class DoctorApi {
    /**
     * Prefix for every endpoint in this class, resolved once when the class loads. A value set
     * later for the baiyao.server system property has no effect on requests already built from
     * this field.
     */
    private static String BASE_URL = System.getProperty("baiyao.server", "https://api.health.example/ysjk-api");

    /**
     * Reads the same baiyao.server property as BASE_URL, so when that property is set both fields
     * start with the same value. Only the default host differs, and the SMS send path is appended
     * here.
     */
    private static String SMS_URL = System.getProperty("baiyao.server", "https://services.health.example") + "/common/sms/send";

    /**
     * Sends the image or file at strImgPath as a form field named updateFile. On success the
     * server's description of the stored file comes back as a FileInfoModel.
     */
    public static void uploadFile(String strImgPath,
                                  ApiCallback<MyResponse<FileInfoModel>> callback) {
        PostRequest<MyResponse<FileInfoModel>> request = OkGo.<MyResponse<FileInfoModel>> post(BASE_URL + "/common/upload");
        File file = new File(strImgPath);
        // When the path points to nothing, no request is built or sent and the callback is never
        // called. Callers that wait on the callback for a result get no reply in that case.
        if (file.exists()) {
            request.params("updateFile", file);
            request.execute(callback);
        }
    }

    /**
     * Posts only the phone number to the SMS send path under BASE_URL. The reply goes to a
     * JsonCallback rather than an ApiCallback, unlike most methods here.
     */
    public static void sendSms(String phone, String vcodeType, String verifyAction, JsonCallback<MyResponse<SmsBean>> callback) {
        OkGo.<MyResponse<SmsBean>> post(BASE_URL + "/common/sms/send")
                .params("phoneNum", phone)
                .execute(callback);
    }

    /**
     * Tag used by Log.e when the ID-card login runs.
     */
    private static String LOG_TAG = "API";
    /**
     * Phone plus verification-code login. The fields are first gathered in a map and then copied
     * onto the POST, so each becomes a form parameter. The reply body carries no data model;
     * success or failure is read from the MyResponse wrapper.
     */
    public static void loginByPhone(String phone, String vcode, ApiCallback<MyResponse<EmptyModel>> callback) {
        String urlRegisterDoctor = BASE_URL + "/user/doctor/phone/login";
        Map<String, String> param = new HashMap<>();
        PostRequest<MyResponse<EmptyModel>> resquests = OkGo.<MyResponse<EmptyModel>> post(urlRegisterDoctor);

        // A fixed name value goes out with every phone login, next to the caller's phone number
        // and code.
        param.put("name", "123");
        param.put("phoneNum", phone);
        param.put("vcode", vcode);

        // A HashMap has no set iteration order, so the parameters are added in no fixed sequence.
        // Because each key is distinct, every field is still sent exactly once.
        for (Map.Entry<String, String> objectEntry : param.entrySet()) {
            resquests.params(objectEntry.getKey(), objectEntry.getValue());
        }
        resquests.execute(callback);
    }

    /**
     * 获取预问诊内容
     */
    public static void getPreRecordDetail(String preRecordGuid, ApiCallback<MyResponse<MassageDetail>> callback) {
        // GET request, so the guid travels in the query string. The reply is the pre-consultation
        // content for that record, returned as a MassageDetail.
        GetRequest<MyResponse<MassageDetail>> quest = OkGo.<MyResponse<MassageDetail>> get(BASE_URL + "/customer/reservation/service/preRecordDetail");
        quest.params("guid", preRecordGuid);
        quest.execute(callback);
    }


    /**
     * Logs in with an ID card number alone. The number is URL-encoded before it is attached, and
     * the request is sent only after encoding succeeds.
     */
    public static void loginByIdCard(String idcard, ApiCallback<MyResponse<EmptyModel>> callback) {
        String idNumber = null;
        try {
            // Encodes with UTF-8; reserved characters in the ID string become percent escapes
            // before the value is handed to OkGo as the idCard parameter.
            idNumber = URLEncoder.encode(idcard, "UTF-8");
            Log.e(LOG_TAG, "doLoginIdCard");
            PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/user/doctor/phone/idcard/login");
            request.params("idCard", idNumber);
            request.execute(callback);
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Account and password login. It builds its map the same way as loginByPhone and sends the
     * same fixed name field.
     */
    public static void loginByAccount(String account, String passwd, ApiCallback<MyResponse<EmptyModel>> callback) {
        String urlRegisterDoctor = BASE_URL + "/user/doctor/account/login";
        Map<String, String> param = new HashMap<>();
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(urlRegisterDoctor);

        param.put("name", "123");
        param.put("account", account);
        // The password is passed through AppInfoUtil.encodePassword before it goes into the
        // request, so the encoded form, not the raw text, is what the server receives.
        param.put("passwd", AppInfoUtil.encodePassword(passwd));

        for (Map.Entry<String, String> objectEntry : param.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }

    /**
     * 保存地址
     */
    public static void saveUserAddress(Map<String, String> map, ApiCallback<MyResponse<UserAddressBean>> callback) {
        // The caller's map is copied as form fields with its keys unchanged, so the caller must
        // use the server's field names. An empty map sends a POST with no fields.
        PostRequest<MyResponse<UserAddressBean>> request = OkGo.<MyResponse<UserAddressBean>>post(BASE_URL + "/paperPrescription/saveUserAddress");
        for (Map.Entry<String, String> objectEntry : map.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }

    /**
     * Asks for pharmacy entries as a single page. The outPharmacy argument does not appear in the
     * request.
     */
    public static void queryPharmacy(String outPharmacy, ApiCallback<MyResponse<List<MedicineShopBean>>> callback) {
        PostRequest<MyResponse<List<MedicineShopBean>>> request = OkGo.<MyResponse<List<MedicineShopBean>>>post(BASE_URL + "/prescription/query/pharmacy");
        // Page 1 with a page size of 1000 means one call returns up to 1000 pharmacies. Any beyond
        // that count are not fetched by this method.
        request.params("currentPage", "1");
        request.params("showCount", "1000");
        request.execute(callback);
    }

    /**
     * 处方单保存
     */
    public static void saveFirstPrescription(Map<String, String> map, ApiCallback<MyResponse<EmptyModel>> callback) {
        // Saves a first-step prescription from the caller's string map, one form field per entry.
        // The reply carries only the MyResponse status.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>>post(BASE_URL + "/prescriptionApi/save/first");
        for (Map.Entry<String, String> objectEntry : map.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }


    /**
     * Western hospital drug list. Search and paging fields come entirely from the caller's map,
     * and the matches return as a list of MedicineBean.
     */
    public static void getHospitalDrugList(Map<String, String> map, ApiCallback<MyResponse<List<MedicineBean>>> callback) {
        PostRequest<MyResponse<List<MedicineBean>>> request = OkGo.<MyResponse<List<MedicineBean>>>post(BASE_URL + "/drug/getHospitalDrugList");
        for (Map.Entry<String, String> objectEntry : map.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }

    /**
     * Same request shape as getHospitalDrugList, but on the Chinese-medicine drug path, so both
     * lists parse into MedicineBean.
     */
    public static void getHospitalChineseDrugList(Map<String, String> map, ApiCallback<MyResponse<List<MedicineBean>>> callback) {
        PostRequest<MyResponse<List<MedicineBean>>> request = OkGo.<MyResponse<List<MedicineBean>>>post(BASE_URL + "/drug/getHospitalChineseDrugList");
        for (Map.Entry<String, String> objectEntry : map.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }


    /**
     * Posts prescription details as form fields copied from the map. It differs from
     * saveDoctorPrescriptionInfo, which sends a JSON body to another path.
     */
    public static void savePrescriptionInfo(Map<String, String> map, ApiCallback<MyResponse<EmptyModel>> callback) {
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>>post(BASE_URL + "/prescriptionApi/save/info");
        for (Map.Entry<String, String> objectEntry : map.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }

    /**
     * Fetches one hospital drug, sending the guid argument under the parameter name
     * hospitalDrugId.
     */
    public static void getHospitalDrug(String guid, ApiCallback<MyResponse<MedicineBean>> callback) {
        PostRequest<MyResponse<MedicineBean>> request = OkGo.<MyResponse<MedicineBean>>post(BASE_URL + "/drug/getHospitalDrug");
        request.params("hospitalDrugId", guid);
        request.execute(callback);
    }

    /**
     * Prescription list with free-form filters copied from the map. getPrescriptionListByDate
     * posts to the same path with fixed paging and date fields.
     */
    public static void getPrescriptionList(Map<String, String> map, ApiCallback<MyResponse<List<TakerListBean>>> callback) {
        PostRequest<MyResponse<List<TakerListBean>>> request = OkGo.<MyResponse<List<TakerListBean>>>post(BASE_URL + "/doctorPrescription/prescriptionList");
        for (Map.Entry<String, String> objectEntry : map.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }


    public static void getServiceRecordList(Map<String, String> map, ApiCallback<MyResponse<List<ServiceRecordBean>>> callback) {
        // A GET request, so each map entry becomes a query-string parameter instead of a form
        // field.
        GetRequest<MyResponse<List<ServiceRecordBean>>> request = OkGo.<MyResponse<List<ServiceRecordBean>>> get(BASE_URL + "/customer/reservation/service/recordList");
        for (Map.Entry<String, String> objectEntry : map.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }



    public static void getPrescriptionDetail(String prescription, ApiCallback<MyResponse<TakerDetailBean>> callback) {
        // Sends the prescription id under the name prescription and returns the full detail as a
        // TakerDetailBean.
        PostRequest<MyResponse<TakerDetailBean>> request = OkGo.<MyResponse<TakerDetailBean>>post(BASE_URL + "/prescriptionOrder/toPrescriptionIdGetDetails");
        request.params("prescription", prescription);
        request.execute(callback);
    }

    /**
     * 添加家庭成员搜索
     */
    public static void searchFamilyMembers(String basicInfo, ApiCallback<MyResponse<List<FamilyMemberInfo>>> callback) {
        // Sends the caller's search text as basicInfo and returns the matching users as
        // FamilyMemberInfo items, which can then be added as family members.
        PostRequest<MyResponse<List<FamilyMemberInfo>>> request = OkGo.<MyResponse<List<FamilyMemberInfo>>> post(BASE_URL + "/contacts/toSearchUser");
        request.params("basicInfo", basicInfo);
        request.execute(callback);
    }

    /*保存医师处方单*/
    public static void saveDoctorPrescriptionInfo(Map<String, Object> map, ApiCallback<MyResponse<String>> callback) {
        // The reply type is MyResponse of String, so any result the server returns for the saved
        // prescription arrives as a plain string.
        PostRequest<MyResponse<String>> request = OkGo.<MyResponse<String>> post(BASE_URL + "/doctorPrescription/save/info");

        // Each map entry becomes a top-level field of the JSON request body, instead of a form
        // parameter. Nested maps or lists in the map are wrapped as JSON objects or arrays by
        // JSONObject.
        request.upJson(new JSONObject(map));
        request.execute(callback);
    }

    /**
     * Chinese-medicine prescription save. It builds its JSON body from the map the same way as
     * saveDoctorPrescriptionInfo, but posts to a separate path.
     */
    public static void saveChinesePrescription(Map<String, Object> map, ApiCallback<MyResponse<String>> callback) {
        PostRequest<MyResponse<String>> request = OkGo.<MyResponse<String>> post(BASE_URL + "/doctorPrescription/saveChinesePrescription");
        request.upJson(new JSONObject(map));
        request.execute(callback);
    }

    /*合理用药检测*/
    public static void getRationalUse(Map<String, Object> map, ApiCallback<MyResponse<RationalBean>> callback) {
        // Posts the prescription data as JSON for a rational drug use check; the check result is
        // parsed into a RationalBean.
        PostRequest<MyResponse<RationalBean>> request = OkGo.<MyResponse<RationalBean>> post(BASE_URL + "/doctor/rational");

        request.upJson(new JSONObject(map));
        request.execute(callback);
    }

    /**
     * A POST with no parameters. The server decides whose profile to return; nothing in the
     * request names a user.
     */
    public static void getUserInfo(ApiCallback<MyResponse<UserInfoBean>> callback) {
        PostRequest<MyResponse<UserInfoBean>> request = OkGo.<MyResponse<UserInfoBean>>post(BASE_URL + "/user/getUserInfo");
        request.execute(callback);
    }

    /**
     * 获取融云的token值
     */
    public static void getRongCloudToken(ApiCallback<MyResponse<EmptyModel>> callback) {
        // The reply model is EmptyModel, so whatever token the server returns must be read from
        // the MyResponse wrapper, not from a data bean.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/rongCloudToken/getToken");
        request.execute(callback);
    }

    /**
     * 根据疾病模糊搜索所有疾病列表 分页
     */
    public static void searchDiagnosisPage(String search, int currentPage, int showCount, Callback<ListResponse<String>> callback) {
        // Paged variant of the diagnosis search. It takes a plain OkGo Callback and a ListResponse
        // so paging fields can be read. For example, currentPage 2 and showCount 20 send those two
        // numbers with the name filter.
        PostRequest<ListResponse<String>> request = OkGo.<ListResponse<String>> post(BASE_URL + "/common/diagnosis");
        request.params("currentPage", currentPage);
        request.params("showCount", showCount);
        request.params("name", search);
        request.execute(callback);
    }

    /**
     * 根据疾病模糊搜索所有疾病列表
     */
    public static void searchDiagnosis(String search, ApiCallback<MyResponse<List<String>>> callback) {
        // Same path as searchDiagnosisPage but without paging fields, and the names come back as
        // one list inside MyResponse.
        PostRequest<MyResponse<List<String>>> request = OkGo.<MyResponse<List<String>>> post(BASE_URL + "/common/diagnosis");
        request.params("name", search);
        request.execute(callback);
    }


    /**
     * Looks up patients by user name and returns every match as a list of PatientInfoBean.
     */
    public static void getPatientByUserName(String name, ApiCallback<MyResponse<List<PatientInfoBean>>> callback) {
        PostRequest<MyResponse<List<PatientInfoBean>>> request = OkGo.<MyResponse<List<PatientInfoBean>>>post(BASE_URL + "/phoneBook/touserNamegetPatient");
        request.params("userName", name);
        request.execute(callback);
    }


    /**
     * The doctor search reuses PatientInfoBean as its result type. The search text goes out as
     * doctorName.
     */
    public static void searchDoctorList(String name, ApiCallback<MyResponse<List<PatientInfoBean>>> callback) {
        PostRequest<MyResponse<List<PatientInfoBean>>> request = OkGo.<MyResponse<List<PatientInfoBean>>>post(BASE_URL + "/phoneBook/searchDoctorList");
        request.params("doctorName", name);
        request.execute(callback);
    }


    /**
     * Although it asks about a single doctorId, the reply is typed as a list of DoctorInfoBean.
     */
    public static void getDoctorDetails(String id, ApiCallback<MyResponse<List<DoctorInfoBean>>> callback) {
        PostRequest<MyResponse<List<DoctorInfoBean>>> request = OkGo.<MyResponse<List<DoctorInfoBean>>>post(BASE_URL + "/phoneBook/todoctorDetails");
        request.params("doctorId", id);
        request.execute(callback);
    }

    /**
     * 根据userId获取患者信息
     */
    public static void getPatientByUserId(String userId, ApiCallback<MyResponse<PatientInfoBean>> callback) {
        // Single-patient lookup; unlike getPatientByUserName, the reply is one PatientInfoBean
        // rather than a list.
        PostRequest<MyResponse<PatientInfoBean>> request = OkGo.<MyResponse<PatientInfoBean>>post(BASE_URL + "/phoneBook/touserIdgetPatient");
        request.params("userId", userId);
        request.execute(callback);
    }

    /**
     * 查询用户是否是联系人
     */
    public static void checkIsFriend(String contactsType, String userId, ApiCallback<MyResponse<String>> callback) {
        // The contact type goes out as contactsRole and the user id as guid. The answer comes back
        // as a string in MyResponse, not as a boolean.
        PostRequest<MyResponse<String>> request = OkGo.<MyResponse<String>>post(BASE_URL + "/contacts/toisFriend");
        request.params("contactsRole", contactsType);
        request.params("guid", userId);
        request.execute(callback);
    }

    /**
     * 添加联系人
     */
    public static void saveContact(int userId, ApiCallback<MyResponse<EmptyModel>> callback) {
        // The user id is an int here, while most other lookups in this class take ids as strings.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/contacts/save");
        request.params("userId", userId);
        request.execute(callback);
    }

    /**
     * 医生添加用户
     */
    public static void addDoctorUser(String username, String tag_name, ApiCallback<MyResponse<EmptyModel>> callback) {
        // The username argument is sent as uuid and tag_name as contactsRole, so callers pass the
        // user's uuid in the first argument.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/phoneBook/doctorAddUser");
        request.params("uuid", username);
        request.params("contactsRole", tag_name);
        request.execute(callback);
    }

    /**
     * 给医生返回联系人列表
     */
    public static void getContactsList(String contactsType, ApiCallback<MyResponse<List<ContactsBean>>> callback) {
        // Lists the doctor's contacts of one contactsType as ContactsBean items.
        PostRequest<MyResponse<List<ContactsBean>>> request = OkGo.<MyResponse<List<ContactsBean>>>post(BASE_URL + "/contacts/contactsList");
        request.params("contactsType", contactsType);
        request.execute(callback);
    }

    /**
     * 欢迎语
     */
    public static void saveWelcomeMsg(String msg, String msgStatus, ApiCallback<MyResponse<List<EmptyModel>>> callback) {
        // Saves the greeting text together with a msgStatus flag; the server receives the flag
        // exactly as the caller passes it.
        PostRequest<MyResponse<List<EmptyModel>>> request = OkGo.<MyResponse<List<EmptyModel>>> post(BASE_URL + "/rongMessage/saveWelcomeMsg");
        request.params("message", msg);
        request.params("msgStatus", msgStatus);
        request.execute(callback);
    }

    /**
     * Reads back the greeting that saveWelcomeMsg stored, as a HelloBean.
     */
    public static void getWelcomeMsg(ApiCallback<MyResponse<HelloBean>> callback) {
        PostRequest<MyResponse<HelloBean>> request = OkGo.<MyResponse<HelloBean>> post(BASE_URL + "/rongMessage/getMyWelcomeMsg");
        request.execute(callback);
    }

    /**
     * 获取成员信息
     */
    public static void getFamilyMemberInfo(String id,ApiCallback<MyResponse<FamilyMemberInfo>> callback) {
        // The member id is sent as memberId, and the reply is that member's details as
        // FamilyMemberInfo.
        PostRequest<MyResponse<FamilyMemberInfo>> request = OkGo.<MyResponse<FamilyMemberInfo>> post(BASE_URL + "/family/member/getMemberInfo");
        request.params("memberId", id);
        request.execute(callback);
    }

    /**
     * 保存建议
     */
    public static void saveSuggestion(String content, String yun, ApiCallback<MyResponse<EmptyModel>> callback) {
        // The text goes out as customerSuggest and the second argument as customerUserImgId.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/doctorPrescription/doctorSavearSuggest");
        request.params("customerSuggest", content);
        request.params("customerUserImgId", yun);
        request.execute(callback);
    }

    /*查询推送信息*/
    public static void getDoctorMessages(ApiCallback<MyResponse<List<PushMessageBean>>> callback) {
        // Pulls push messages for the current session with no filter parameters.
        PostRequest<MyResponse<List<PushMessageBean>>> request = OkGo.<MyResponse<List<PushMessageBean>>> post(BASE_URL + "/doctorPrescription/doctorMessage");
        request.execute(callback);
    }

    //当前版本更新信息
    public static void getDoctorVersions(ApiCallback<MyResponse<VersionBean>> callback) {
        // Parameterless version-info call; the caller compares the returned VersionBean with the
        // installed app.
        PostRequest<MyResponse<VersionBean>> request = OkGo.<MyResponse<VersionBean>> post(BASE_URL + "/doctorPrescription/doctorVersions");
        request.execute(callback);
    }
    //重置密码
    public static void retrievePassword(Map<String, String> param,ApiCallback<MyResponse<EmptyModel>> callback) {
        // The caller's map supplies every field of the password reset, copied as form parameters
        // with keys unchanged.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/user/doctor/retrievePwd");
        for (Map.Entry<String, String> objectEntry : param.entrySet()) {
            request.params(objectEntry.getKey(), objectEntry.getValue());
        }
        request.execute(callback);
    }

    /**
     * 根据用户的uuid操作病例
     */
    public static void getMedicalRecordsByUuid(String uuid, ApiCallback<MyResponse<MyCaseHisBean>> callback) {
        // getMedicalRecordsByMemberId and getMedicalRecordsByUuidList post to this same path. This
        // variant sends uuid and parses the reply as a single MyCaseHisBean.
        PostRequest<MyResponse<MyCaseHisBean>> request = OkGo.<MyResponse<MyCaseHisBean>> post(BASE_URL + "/medicalRecord/getMedicalRecordList");
        request.params("uuid", uuid);
        request.execute(callback);
    }

    /**
     * 根据家庭成员的id查询成员病例
     */
    public static void getMedicalRecordsByMemberId(String memberId, ApiCallback<MyResponse<List<CaseHistoryBean>>> callback) {
        // Same path as getMedicalRecordsByUuid, but it filters by memberId and parses the reply as
        // a list of CaseHistoryBean.
        PostRequest<MyResponse<List<CaseHistoryBean>>> request = OkGo.<MyResponse<List<CaseHistoryBean>>> post(BASE_URL + "/medicalRecord/getMedicalRecordList");
        request.params("memberId", memberId);
        request.execute(callback);
    }

    /**
     * 推荐列表
     */
    public static void getRecommendList(ApiCallback<MyResponse<List<RecommendBean>>> callback) {
        // GET with no parameters; recommendations are chosen on the server for the current
        // session.
        GetRequest<MyResponse<List<RecommendBean>>> request = OkGo.<MyResponse<List<RecommendBean>>> get(BASE_URL + "/reservation/recommendList");
        request.execute(callback);
    }

    /**
     * 获取服务记录详情
     */
    public static void getRecordDetail(String guid, ApiCallback<MyResponse<RecordDetail>> callback) {
        // GET request with serviceRecordId in the query string; it returns a single RecordDetail.
        GetRequest<MyResponse<RecordDetail>> request = OkGo.<MyResponse<RecordDetail>> get(BASE_URL + "/customer/reservation/service/recordDetail");
        request.params("serviceRecordId", guid);
        request.execute(callback);
    }

    /**
     * 获取已预约的服务
     */
    public static void getReservedServices(Map<String, String> map, ApiCallback<MyResponse<List<ReservationServiceBean>>> callback) {
        // The map here holds only strings, yet it is still sent as a JSON body rather than as form
        // fields.
        PostRequest<MyResponse<List<ReservationServiceBean>>> request = OkGo.<MyResponse<List<ReservationServiceBean>>> post(BASE_URL + "/reservation/getReservationedService");
        request.upJson(new JSONObject(map));
        request.execute(callback);
    }

    /**
     * 预约服务
     */
    public static void sendReservationMsg(Map<String, Object> map, ApiCallback<MyResponse<String>> callback) {
        // Sends the whole reservation as a JSON object built from the map. The server's reply
        // comes back as a string.
        PostRequest<MyResponse<String>> request = OkGo.<MyResponse<String>> post(BASE_URL + "/reservation/sendReservationMsg");
        request.upJson(new JSONObject(map));
        request.execute(callback);
    }

    /**
     * 审核后取消
     */
    public static void cancelAfterVerification(String reservationRoomId, String approvalRemark, ApiCallback<MyResponse<String>> callback) {
        // GET request; the reservation room id goes out as the guid query parameter.
        GetRequest<MyResponse<String>> request = OkGo.<MyResponse<String>> get(BASE_URL + "/reservation/cancelAfterVerification");
        request.params("guid", reservationRoomId);
        // TextUtils.isEmpty treats both null and the empty string as empty. So approvalRemark ""
        // sends only guid, while "late" also sends encrypt=late.
        if (!TextUtils.isEmpty(approvalRemark))
            request.params("encrypt", approvalRemark);
        request.execute(callback);
    }

    /**
     * 加载患者病例
     */
    public static void getMedicalRecordsByUuidList(String uuid, ApiCallback<MyResponse<List<CaseHistoryBean>>> callback) {
        // Sends the same request as getMedicalRecordsByUuid but parses the reply as a list of
        // CaseHistoryBean, as getMedicalRecordsByMemberId does.
        PostRequest<MyResponse<List<CaseHistoryBean>>> request = OkGo.<MyResponse<List<CaseHistoryBean>>> post(BASE_URL + "/medicalRecord/getMedicalRecordList");

        request.params("uuid", uuid);
        request.execute(callback);
    }

    /*退出登录*/
    public static void logout(ApiCallback<MyResponse<EmptyModel>> callback) {
        // Ends the session on the server. Any local login state must be cleared by the caller.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/user/logout");
        request.execute(callback);
    }
    /*搜索患者问诊记录*/
    public static void getRecordsByDoctorId(ApiCallback<MyResponse<WaitPatientResult>> callback) {
        // No doctor id is passed; the server resolves the doctor from the session and returns the
        // waiting-patient records as a WaitPatientResult.
        PostRequest<MyResponse<WaitPatientResult>> request = OkGo.<MyResponse<WaitPatientResult>> post(BASE_URL + "/doctor/records/getRecordsByDoctorId");
        request.execute(callback);
    }

    /**
     * Returns only the number of waiting patients, as an Integer in MyResponse.
     */
    public static void getWaitCount(ApiCallback<MyResponse<Integer>> callback) {
        PostRequest<MyResponse<Integer>> request = OkGo.<MyResponse<Integer>> post(BASE_URL + "/doctor/records/getWaitCount");
        request.execute(callback);
    }

    /**
     * Same result type as getRecordsByDoctorId, but narrowed to one schedule; the long id goes out
     * as scheduleId.
     */
    public static void getRecordsByScheduleId(long scheduleId, ApiCallback<MyResponse<WaitPatientResult>> callback) {
        PostRequest<MyResponse<WaitPatientResult>> request = OkGo.<MyResponse<WaitPatientResult>> post(BASE_URL + "/doctor/records/getRecordsByScheduleId");
        request.params("scheduleId", scheduleId);
        request.execute(callback);
    }


    /**
     * All three ids are always attached, even when null or empty, unlike getMedicalRecordsByIM,
     * which skips empty values.
     */
    public static void getInquiryInfo(String uuid, String inquiryId, String memberId, ApiCallback<MyResponse<InquerySheetBean>> apiCallback) {
        PostRequest<MyResponse<InquerySheetBean>> request = OkGo.<MyResponse<InquerySheetBean>> post(BASE_URL + "/doctorInquiry/getInquiryInfo");
        request.params("uuid", uuid);
        request.params("inquiryId", inquiryId);
        request.params("memberId", memberId);
        request.execute(apiCallback);
    }

    /**
     * Shortcut over the same path as modifyAskStatus, with the status fixed to end. The reply is
     * parsed as a UserInfoBean instead of EmptyModel.
     */
    public static void endAsk(String userUuid, ApiCallback<MyResponse<UserInfoBean>> callback) {
        PostRequest<MyResponse<UserInfoBean>> request = OkGo.<MyResponse<UserInfoBean>> post(BASE_URL + "/doctor/records/modifyAsk");
        request.params("userUuid", userUuid);
        request.params("status", "end");
        request.execute(callback);
    }

    /**
     * Parameterless request for reservation counts, returned as a list of ReversationListBean.
     */
    public static void getReservationNumber(ApiCallback<MyResponse<List<ReversationListBean>>> callback) {
        PostRequest<MyResponse<List<ReversationListBean>>> request = OkGo.<MyResponse<List<ReversationListBean>>> post(BASE_URL + "/doctor/records/getReservationNumberByDoctorId");
        request.execute(callback);
    }

    /**
     * 更改问诊状态
     */
    public static void modifyAskStatus(String userUuid, String status, ApiCallback<MyResponse<EmptyModel>> callback) {
        // General form of endAsk: the caller chooses the status string sent to the server.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/doctor/records/modifyAsk");
        request.params("userUuid", userUuid);
        request.params("status", status);
        request.execute(callback);
    }

    /**
     * 获取排班表
     */
    public static void getScheduleList(String date, ApiCallback<MyResponse<List<ZuoZhenEntryBean>>> callback) {
        // The date string is sent unchanged, so its format must be the one the server expects.
        PostRequest<MyResponse<List<ZuoZhenEntryBean>>> request = OkGo.<MyResponse<List<ZuoZhenEntryBean>>> post(BASE_URL + "/doctorInquiry/getScheduleList");
        request.params("date", date);
        request.execute(callback);
    }
    /**
     * 获取病例详情
     */
    public static void getRecordsDetails(String id, ApiCallback<MyResponse<CustomMedicalDetailBean>> callback) {
        // The record id goes out as recordsId, and the detail comes back as a
        // CustomMedicalDetailBean.
        PostRequest<MyResponse<CustomMedicalDetailBean>> request = OkGo.<MyResponse<CustomMedicalDetailBean>> post(BASE_URL + "/family/info/recordsDetails");
        request.params("recordsId", id);
        request.execute(callback);
    }

    /**
     * 上传头像
     */
    public static void uploadPortrait(int portraitId, ApiCallback<MyResponse<EmptyModel>> callback) {
        // Sends only an int portraitId, not image bytes. The image must already be on the server,
        // for example uploaded through uploadFile.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/portrait/upload");
        request.params("portraitId", portraitId);
        request.execute(callback);
    }

    /**
     * 获取医生目前的状态
     */
    public static void getCurrentDoctorStatus(String userUuid, ApiCallback<MyResponse<IMCurrentDoctorStatusBean>> callback) {
        // Returns the doctor's current consultation status with the given user as an
        // IMCurrentDoctorStatusBean.
        PostRequest<MyResponse<IMCurrentDoctorStatusBean>> request = OkGo.<MyResponse<IMCurrentDoctorStatusBean>> post(BASE_URL + "/doctor/records/getCurrentDoctorStatus");
        request.params("userUuid", userUuid);
        request.execute(callback);
    }

    /**
     * 常用模板列表
     */
    public static void getTempletList(int pageNum, String currentTab, ApiCallback<MyResponse<List<TempletListBean>>> callback) {
        // Page size is fixed at 10. For example, pageNum 3 requests the third page of ten, and
        // currentTab is sent as type.
        PostRequest<MyResponse<List<TempletListBean>>> request = OkGo.<MyResponse<List<TempletListBean>>> post(BASE_URL + "/prescription/template/list");
        request.params("currentPage", pageNum);
        request.params("showCount", 10);
        request.params("type", currentTab);
        request.execute(callback);
    }

    /**
     * Same request as getTempletList, but typed for ListResponse and a plain Callback, so paging
     * metadata in the reply can be read.
     */
    public static void getTempletListPage(int pageNum, String currentTab, Callback<ListResponse<TempletListBean>> callback) {
        PostRequest<ListResponse<TempletListBean>> request = OkGo.<ListResponse<TempletListBean>> post(BASE_URL + "/prescription/template/list");
        request.params("currentPage", pageNum);
        request.params("showCount", 10);
        request.params("type", currentTab);
        request.execute(callback);
    }

    /**
     * 保存模板
     */
    public static void saveTemplate(Map<String, Object> map, ApiCallback<MyResponse<EmptyModel>> callback) {
        // Sends the new template as a JSON body built from the map. updateTemplate uses the same
        // shape on a different path.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/prescription/template/save");
        request.upJson(new JSONObject(map));
        request.execute(callback);
    }

    /**
     * 修改模板
     */
    public static void updateTemplate(Map<String, Object> map, ApiCallback<MyResponse<EmptyModel>> callback) {
        // Sends the same JSON shape as saveTemplate to the update path; the map must carry
        // whatever field identifies the template being changed.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/prescription/template/update");
        request.upJson(new JSONObject(map));
        request.execute(callback);
    }

    /**
     * 删除模板
     */
    public static void deleteTemplate(int templetId, ApiCallback<MyResponse<EmptyModel>> callback) {
        // The int templetId goes out as templateId.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/prescription/template/delete");
        request.params("templateId", templetId);
        request.execute(callback);
    }

    /**
     * 标签列表
     */
    public static void getTagList(String type, ApiCallback<MyResponse<List<TagBean>>> callback) {
        // Sends type as contactsType and returns the doctor's group tags as TagBean items.
        PostRequest<MyResponse<List<TagBean>>> request = OkGo.<MyResponse<List<TagBean>>> post(BASE_URL + "/contacts/tagList");
        request.params("contactsType", type);
        request.execute(callback);
    }

    /**
     *编辑分组
     */
    public static void saveTag(int guid,String name, long[] contactsIds,String type, ApiCallback<MyResponse<EmptyModel>> callback) {
        // Builds a JSON body by hand so that the tag id can be left out; the contact ids travel as
        // an array.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/contacts/saveUpdate");
        Map<String, Object> param = new HashMap<>();
        // guid 为 -100 时不传 tagId
        if (guid != -100) param.put("tagId", guid);
        param.put("name", name);
        param.put("contactsIds", contactsIds);
        param.put("contactsType", type);
        request.upJson(new JSONObject(param));
        request.execute(callback);
    }

    /**
     *查询分组下的联系人详情
     */
    public static void getTagContactsList(int guid, ApiCallback<MyResponse<List<ContactsBean>>> callback) {
        // Sends the tag id and returns the contacts in that group as a list of ContactsBean.
        PostRequest<MyResponse<List<ContactsBean>>> request = OkGo.<MyResponse<List<ContactsBean>>> post(BASE_URL + "/contacts/tagContactsList");
        request.params("tagId", guid);
        request.execute(callback);
    }

    /**
     * Removes a group by tag id; the reply carries only the MyResponse status.
     */
    public static void deleteTag(int guid, ApiCallback<MyResponse<EmptyModel>> callback) {
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/contacts/deleteTag");
        request.params("tagId", guid);
        request.execute(callback);
    }

    /*查询消息设置列表*/
    public static void getMessageSettings(ApiCallback<MyResponse<List<MessageSettingBean>>> callback) {
        // Returns each message setting as a MessageSettingBean; closeMessage and openMessage
        // change a setting by its type.
        PostRequest<MyResponse<List<MessageSettingBean>>> request = OkGo.<MyResponse<List<MessageSettingBean>>> post(BASE_URL + "/doctor/message/settingList");
        request.execute(callback);
    }
    /*关闭某个消息*/
    public static void closeMessage(String tag, ApiCallback<MyResponse<EmptyModel>> callback) {
        // The tag argument is sent as type, which should match the type of an entry from
        // getMessageSettings.
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/doctor/message/closeMessage");
        request.params("type", tag);
        request.execute(callback);
    }

    /**
     * Counterpart of closeMessage with the same type field, posted to the open path.
     */
    public static void openMessage(String tag, ApiCallback<MyResponse<EmptyModel>> callback) {
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/doctor/message/openMessage");
        request.params("type", tag);
        request.execute(callback);
    }

    /**
     * Lists message categories. getSortMessages then takes one category's type to fetch its
     * entries.
     */
    public static void getMessageTypes(ApiCallback<MyResponse<List<MessageTypeBean>>> callback) {
        PostRequest<MyResponse<List<MessageTypeBean>>> request = OkGo.<MyResponse<List<MessageTypeBean>>> post(BASE_URL + "/common/recordList");
        request.execute(callback);
    }

    /**
     * Fetches the entries of one category; readRecord marks a single entry as read.
     */
    public static void getSortMessages(String type, ApiCallback<MyResponse<List<SortMessageBean>>> callback) {
        PostRequest<MyResponse<List<SortMessageBean>>> request = OkGo.<MyResponse<List<SortMessageBean>>> post(BASE_URL + "/common/recordsDetail");
        request.params("type", type);
        request.execute(callback);
    }

    /**
     * Marks one record as read by its long id. The reply is typed as a list of SortMessageBean.
     */
    public static void readRecord(long recordId, ApiCallback<MyResponse<List<SortMessageBean>>> callback) {
        PostRequest<MyResponse<List<SortMessageBean>>> request = OkGo.<MyResponse<List<SortMessageBean>>> post(BASE_URL + "/common/readRecord");
        request.params("recordId", recordId);
        request.execute(callback);
    }

    /**
     * Current-week consultation statistics; the server chooses the week, since no dates are sent.
     */
    public static void getWeekInquiryStatistics(ApiCallback<MyResponse<List<StatisticsBean>>> callback) {
        PostRequest<MyResponse<List<StatisticsBean>>> request = OkGo.<MyResponse<List<StatisticsBean>>> post(BASE_URL + "/doctor/statistics/inquiry/thisweek");
        request.execute(callback);
    }

    /**
     * Same result type as the weekly call, with the range given by startDate and endDate strings.
     */
    public static void getCustomInquiryStatistics(String startDate, String endDate, ApiCallback<MyResponse<List<StatisticsBean>>> callback) {
        PostRequest<MyResponse<List<StatisticsBean>>> request = OkGo.<MyResponse<List<StatisticsBean>>> post(BASE_URL + "/doctor/statistics/inquiry/customdays");
        request.params("startDate", startDate);
        request.params("endDate", endDate);
        request.execute(callback);
    }

    /**
     * Prescription counterpart of getWeekInquiryStatistics.
     */
    public static void getWeekPrescriptionStatistics(ApiCallback<MyResponse<List<StatisticsBean>>> callback) {
        PostRequest<MyResponse<List<StatisticsBean>>> request = OkGo.<MyResponse<List<StatisticsBean>>> post(BASE_URL + "/doctor/statistics/prescription/thisweek");
        request.execute(callback);
    }

    /**
     * Prescription statistics for the range between startDate and endDate, both sent as strings
     * unchanged.
     */
    public static void getCustomPrescriptionStatistics(String startDate, String endDate, ApiCallback<MyResponse<List<StatisticsBean>>> callback) {
        PostRequest<MyResponse<List<StatisticsBean>>> request = OkGo.<MyResponse<List<StatisticsBean>>> post(BASE_URL + "/doctor/statistics/prescription/customdays");
        request.params("startDate", startDate);
        request.params("endDate", endDate);
        request.execute(callback);
    }

    /**
     * Opens a follow-up for one customer id; the reply carries only the MyResponse status.
     */
    public static void startFollowUp(String customerId, ApiCallback<MyResponse<EmptyModel>> callback) {
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/doctor/follow/record/start");
        request.params("customerId", customerId);
        request.execute(callback);
    }

    /**
     * Page size is fixed at 10 here, as in the other follow-up list calls.
     */
    public static void getFollowUpHistory(int currentPage, String uuid, ApiCallback<MyResponse<FollowUpHistoryBean>> callback) {
        PostRequest<MyResponse<FollowUpHistoryBean>> request = OkGo.<MyResponse<FollowUpHistoryBean>> post(BASE_URL + "/doctor/follow/record/customer/history/uuid");
        request.params("currentPage", currentPage);
        request.params("showCount", 10);
        // The same uuid is sent under both customerUserId and customerUserUUID, so the server
        // finds the customer by either field.
        request.params("customerUserId", uuid);
        request.params("customerUserUUID", uuid);
        request.execute(callback);
    }

    /**
     * Creates a template from a name and conclusion text. The reply is typed as an Integer in
     * MyResponse.
     */
    public static void addFollowUpTemplate(String name, String content, ApiCallback<MyResponse<Integer>> callback) {
        PostRequest<MyResponse<Integer>> request = OkGo.<MyResponse<Integer>> post(BASE_URL + "/doctor/follow/template/add");
        request.params("templateName", name);
        request.params("followUpConclusion", content);
        request.execute(callback);
    }

    /**
     * Like addFollowUpTemplate, but sends the template's id as guid so the server updates that
     * template.
     */
    public static void modifyFollowUpTemplate(String id, String name, String content, ApiCallback<MyResponse<Integer>> callback) {
        PostRequest<MyResponse<Integer>> request = OkGo.<MyResponse<Integer>> post(BASE_URL + "/doctor/follow/template/modify");
        request.params("guid", id);
        request.params("templateName", name);
        request.params("followUpConclusion", content);
        request.execute(callback);
    }

    /**
     * Paged template list with 10 entries per page; page numbers come from the caller.
     */
    public static void getFollowUpTemplates(int currentPage, ApiCallback<MyResponse<List<FollowUpTemplateBean>>> callback) {
        PostRequest<MyResponse<List<FollowUpTemplateBean>>> request = OkGo.<MyResponse<List<FollowUpTemplateBean>>> post(BASE_URL + "/doctor/follow/template/list");
        request.params("currentPage", currentPage);
        request.params("showCount", 10);
        request.execute(callback);
    }

    /**
     * Deletes by guid, the same id field modifyFollowUpTemplate uses.
     */
    public static void deleteFollowUpTemplate(String guid, ApiCallback<MyResponse<Integer>> callback) {
        PostRequest<MyResponse<Integer>> request = OkGo.<MyResponse<Integer>> post(BASE_URL + "/doctor/follow/template/delete");
        request.params("guid", guid);
        request.execute(callback);
    }

    /**
     * Follow-up records filtered by recordsType, 10 per page.
     */
    public static void getFollowUpRecords(String type, int currentPage, ApiCallback<MyResponse<List<FollowUpListBean>>> callback) {
        PostRequest<MyResponse<List<FollowUpListBean>>> request = OkGo.<MyResponse<List<FollowUpListBean>>> post(BASE_URL + "/doctor/follow/record/records");
        request.params("currentPage", currentPage);
        request.params("showCount", 10);
        request.params("recordsType", type);
        request.execute(callback);
    }

    /**
     * Attaches conclusion text to one record detail, sent as recordDetailId.
     */
    public static void saveFollowUpConclusion(String content, String id, ApiCallback<MyResponse<Integer>> callback) {
        PostRequest<MyResponse<Integer>> request = OkGo.<MyResponse<Integer>> post(BASE_URL + "/doctor/follow/record/conclusion");
        request.params("recordDetailId", id);
        request.params("conclusion", content);
        request.execute(callback);
    }

    /**
     * Returns one follow-up record as a FollowUpListBean, the same type used by the items of
     * getFollowUpRecords.
     */
    public static void getFollowUpRecord(String recordId, ApiCallback<MyResponse<FollowUpListBean>> callback) {
        PostRequest<MyResponse<FollowUpListBean>> request = OkGo.<MyResponse<FollowUpListBean>> post(BASE_URL + "/doctor/follow/record/customer/record");
        request.params("recordId", recordId);
        request.execute(callback);
    }

    /**
     * Returns family-member details as a UserFamilyBean.
     */
    public static void getFamilyMemberDetails(String uuid, String fmId, ApiCallback<MyResponse<UserFamilyBean>> callback) {
        PostRequest<MyResponse<UserFamilyBean>> request = OkGo.<MyResponse<UserFamilyBean>> post(BASE_URL + "/family/info/member/details");
        // The first argument goes out as memberId and the second as userId, so callers must pass
        // them in that order.
        request.params("memberId", uuid);
        request.params("userId", fmId);
        request.execute(callback);
    }
    /**
     * 添加e签宝
     */
    public static void addEsign(String phone, String vcode, String confirmPwd, String esignPassword, ApiCallback<MyResponse<DoctorSignBean>> callback) {
        // Registers an e-signature account. The phone, code and both password fields go in one
        // JSON body.
        PostRequest<MyResponse<DoctorSignBean>> request = OkGo.<MyResponse<DoctorSignBean>> post(BASE_URL + "/doctor/esign/add");
        Map<String, Object> param = new HashMap<>();
        param.put("mobilePhone", phone);
        param.put("vCode", vcode);
        param.put("esignPwd", esignPassword);
        param.put("confirmPwd", confirmPwd);
        // Keys are exactly as put above, including the mixed-case vCode, since the server reads
        // the body by these names.
        request.upJson(new JSONObject(param));
        request.execute(callback);
    }

    /**
     * 重置e签宝密码
     */
    public static void resetEsignPassword(int guid,String phone,
                                          String vcode,String confirmPwd, String esignPassword,
                                          ApiCallback<MyResponse<DoctorSignBean>> callback) {
        // Resets the e-signature password with the same four fields as addEsign plus the guid, but
        // as form parameters rather than JSON.
        PostRequest<MyResponse<DoctorSignBean>> request = OkGo.<MyResponse<DoctorSignBean>> post(BASE_URL + "/doctor/esign/reset/pwd");
        request.params("guid", guid);
        request.params("mobilePhone", phone);
        request.params("vCode", vcode);
        request.params("esignPwd", esignPassword);
        request.params("confirmPwd", confirmPwd);
        request.execute(callback);
    }

    /**
     * 查询医生签名，数字印章
     */
    public static void queryEsign(ApiCallback<MyResponse<DoctorSignBean>> callback) {
        // Parameterless query; the returned DoctorSignBean holds the doctor's signature and seal
        // data, and its guid is what the save, reset and free-secret calls take.
        PostRequest<MyResponse<DoctorSignBean>> request = OkGo.<MyResponse<DoctorSignBean>> post(BASE_URL + "/doctor/esign/query");
        request.execute(callback);
    }
    /**
     * 保存医生签名印章
     */
    public static void saveSealData(int guid, String signBase64, ApiCallback<MyResponse<DoctorSignBean>> callback) {
        // Sends the guid and the Base64 signature image as a JSON body to store the seal data.
        PostRequest<MyResponse<DoctorSignBean>> request = OkGo.<MyResponse<DoctorSignBean>> post(BASE_URL + "/doctor/esign/save/sealdata");
        JSONObject object = new JSONObject();
        try {
            object.put("guid", guid);
            object.put("esignSealData", signBase64);
            request.upJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the request is sent even if building the JSON body failed.
        request.execute(callback);
    }

    /**
     * Sends the isFreeSecret flag string for the signature account identified by guid.
     */
    public static void setFreeSecret(int guid, String isFreeSecret,
                                     ApiCallback<MyResponse<DoctorSignBean>> callback) {
        PostRequest<MyResponse<DoctorSignBean>> request = OkGo.<MyResponse<DoctorSignBean>> post(BASE_URL + "/doctor/esign/set/freesecret");
        request.params("guid", guid);
        request.params("isFreeSecret", isFreeSecret);
        request.execute(callback);
    }

    /**
     * Sends the entered e-signature password for checking; the result comes back as a
     * DoctorSignBean.
     */
    public static void checkEsignPassword(String esignPwd, ApiCallback<MyResponse<DoctorSignBean>> callback) {
        PostRequest<MyResponse<DoctorSignBean>> request = OkGo.<MyResponse<DoctorSignBean>> post(BASE_URL + "/doctor/esign/check/pwd");
        request.params("esignPwd", esignPwd);
        request.execute(callback);
    }
    //e签宝发送验证码
    public static void sendEsignSms(String phone,String vcodeType,String verifyAction, JsonCallback<MyResponse<SmsBean>> callback) {
        // Unlike sendSms, this also sends a type field, taken from the verifyAction argument.
        OkGo.<MyResponse<SmsBean>> post(BASE_URL + "/common/esign/send")
                .params("phoneNum", phone)
                .params("type", verifyAction)
                .execute(callback);
    }

    /**
     * Fetches the entries of one dictionary code as a list of SearchDrugBean.
     */
    public static void getDictDetails(String dic, ApiCallback<MyResponse<List<SearchDrugBean>>> callback) {
        PostRequest<MyResponse<List<SearchDrugBean>>> request = OkGo.<MyResponse<List<SearchDrugBean>>> post(BASE_URL + "/dict/details");
        request.params("dicCode", dic);
        request.execute(callback);
    }

    /**
     * Uses the same path as getPrescriptionList, but with explicit paging and a date range instead
     * of a caller-built map.
     */
    public static void getPrescriptionListByDate(int showCount, int currentPage, String searchType, String startDate, String endDate, ApiCallback<MyResponse<List<TakerListBean>>> callback) {
        PostRequest<MyResponse<List<TakerListBean>>> request = OkGo.<MyResponse<List<TakerListBean>>> post(BASE_URL + "/doctorPrescription/prescriptionList");
        request.params("showCount", showCount);
        request.params("currentPage", currentPage);
        request.params("searchType", searchType);
        request.params("startDate", startDate);
        request.params("endDate", endDate);
        request.execute(callback);
    }

    /**
     * Posts the caller's dictionary-order map as a JSON body.
     */
    public static void saveDictOrder(Map<String, Object> param, ApiCallback<MyResponse<EmptyModel>> callback) {
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/dict/dictOrder");
        request.upJson(new JSONObject(param));
        request.execute(callback);
    }

    /**
     * Parameterless request for the medical-history labels, returned as a LabelsListBean.
     */
    public static void getLabels(ApiCallback<MyResponse<LabelsListBean>> callback) {
        PostRequest<MyResponse<LabelsListBean>> request = OkGo.<MyResponse<LabelsListBean>> post(BASE_URL + "/medicalHistory/getLabel");
        request.execute(callback);
    }

    /**
     * Saves an electronic medical record from the map as JSON. getEmr reads one back by visit
     * number.
     */
    public static void saveEmr(Map<String, Object> param, ApiCallback<MyResponse<EmptyModel>> callback) {
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/customer/emr/save");
        request.upJson(new JSONObject(param));
        request.execute(callback);
    }

    /**
     * GET request with visitNo in the query string; it returns the doctor-entered case info for
     * that visit.
     */
    public static void getEmr(String visitNo, ApiCallback<MyResponse<DoctorInputCaseInfoBean>> callback) {
        GetRequest<MyResponse<DoctorInputCaseInfoBean>> request = OkGo.<MyResponse<DoctorInputCaseInfoBean>> get(BASE_URL + "/customer/emr");
        request.params("visitNo", visitNo);
        request.execute(callback);
    }

    public static void getEmrDetail(String guid, ApiCallback<MyResponse<MultipleTakerBean>> callback) {
        // The guid is concatenated straight into the path, so /customer/emr/ followed by the guid
        // is requested with no parameters.
        GetRequest<MyResponse<MultipleTakerBean>> request = OkGo.<MyResponse<MultipleTakerBean>> get(BASE_URL + "/customer/emr/" + guid);
        request.execute(callback);
    }

    /**
     * Paging and filters come from the map and travel as a JSON body.
     */
    public static void listInspects(Map<String, Object> map, ApiCallback<MyResponse<List<InspectBean>>> callback) {
        PostRequest<MyResponse<List<InspectBean>>> request = OkGo.<MyResponse<List<InspectBean>>> post(BASE_URL + "/dict/listInspectByPage");
        request.upJson(new JSONObject(map));
        request.execute(callback);
    }

    /**
     * Lists the prescriptions of one visit that can be revoked, using the same TakerListBean type
     * as the prescription lists.
     */
    public static void getRevokeList(String visitNo, ApiCallback<MyResponse<List<TakerListBean>>> callback) {
        PostRequest<MyResponse<List<TakerListBean>>> request = OkGo.<MyResponse<List<TakerListBean>>> post(BASE_URL + "/doctorPrescription/revokePrescription/list");
        request.params("visitNo", visitNo);
        request.execute(callback);
    }

    /**
     * Revokes a single prescription by id; the reply carries only the MyResponse status.
     */
    public static void revokePrescription(String prescriptionId, ApiCallback<MyResponse<EmptyModel>> callback) {
        PostRequest<MyResponse<EmptyModel>> request = OkGo.<MyResponse<EmptyModel>> post(BASE_URL + "/doctorPrescription/revokePrescription");
        request.params("prescriptionId", prescriptionId);
        request.execute(callback);
    }

    /**
     * The uuid is sent as userId; the answer is a Boolean telling whether that user has a
     * reservation today.
     */
    public static void isTodayReservation(String uuid, ApiCallback<MyResponse<Boolean>> callback) {
        PostRequest<MyResponse<Boolean>> request = OkGo.<MyResponse<Boolean>> post(BASE_URL + "/doctorPrescription/isTodayReservation");
        request.params("userId", uuid);
        request.execute(callback);
    }

    /**
     * 根据用户的uuid操作病例
     */
    public static void getMedicalRecordsByIM(String uuid, String memberId,ApiCallback<MyResponse<MedicalRecordResultBean>> callback) {
        PostRequest<MyResponse<MedicalRecordResultBean>> request = OkGo.<MyResponse<MedicalRecordResultBean>> post(BASE_URL + "/medicalRecord/getMedicalRecordListByIM");
        // Each id is sent only when non-empty. For example, uuid "" with memberId "m1" sends just
        // memberId, and both empty sends a POST with no parameters.
        if (!TextUtils.isEmpty(uuid)) request.params("uuid", uuid);
        if (!TextUtils.isEmpty(memberId)) request.params("memberId", memberId);
        request.execute(callback);
    }

    public static void getCommunityToken(String memberId, ApiCallback<MyResponse<MemberCookieBean>> callback) {
        // Same empty-value rule as getMedicalRecordsByIM: a null or empty memberId is left out of
        // the request.
        PostRequest<MyResponse<MemberCookieBean>> request = OkGo.<MyResponse<MemberCookieBean>> post(BASE_URL + "/family/member/getCommunityTokenByMemberId");
        if (!TextUtils.isEmpty(memberId)) request.params("memberId", memberId);
        request.execute(callback);
    }


    public static void getUserSig(String requestParam, ApiCallback<MyResponse<String>> callback) {
        // GET request; the argument goes out as the uuid query parameter, and the signature comes
        // back as a string.
        GetRequest<MyResponse<String>> request = OkGo.<MyResponse<String>> get(BASE_URL + "/tencentyun/getUserSig");
        request.params("uuid", requestParam);
        request.execute(callback);
    }
}

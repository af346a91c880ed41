/*
 * Feeds a three-row RecyclerView that shows one prescription: row 0 is a header with patient data
 * and review status, row 1 is the medicine list (a flow of herb tags when the prescription type is
 * "3"), and row 2 is a footer with advice, dosage, signatures and a show-more control. The owner
 * sets the detail bean, medicine list, prescription type and read-only flag before the rows are
 * bound, and rows bound while the bean is null or the list empty are left unchanged. The footer's
 * show-more tap goes out through ShowMoreListener, and setExpanded pushes the expanded state back
 * into the content and footer holders created earlier.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ImageBean;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.TakerDetailBean;
import com.elrivia.baiyaohealth.ui.prescribe.TakerDetailActivity;
import com.elrivia.baiyaohealth.util.Arith;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagAdapter;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TakerDetailAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder picks the layout from them,
     * and any value it does not match falls to the content layout.
     */
    public final int TYPE_INQUIRE = 0;//问诊部分
    public final int TYPE_HEAD = 1;
    public final int TYPE_CONTENT = 2;
    public final int TYPE_FOOT = 3;
    /**
     * Distinct from the four codes above; returned for row 1 when prescribeType is "3".
     */
    public final int TYPE_HERBAL = -2;

    private LayoutInflater inflater;
    /**
     * Last content holder created by onCreateViewHolder; setExpanded reaches its medicine adapter
     * through this reference.
     */
    private ViewHolderContent contentHolder;
    private Context context;
    /**
     * Starts empty so the size checks in binding work before setMedicines; setMedicines replaces
     * the reference rather than copying, so later changes to the caller's list show on the next
     * bind, and passing null would make those size checks throw.
     */
    private List<MedicineBean> medicines = new ArrayList<>();
    /**
     * Last footer holder created; setExpanded animates its arrow through this reference.
     */
    private ViewHolderFoot footHolder;
    private TakerDetailBean detailBean;
    /**
     * Type code compared with "3" and "2" to choose the row 1 layout and the header's
     * prescription-type label; the footer reads the type from the bean instead.
     */
    private String prescribeType;

    /**
     * 接口回传展开全部/收起
     */
    ShowMoreListener listener;

    public void setPrescribeType(String prescribeType) {
        this.prescribeType = prescribeType;
    }

    public void setMedicines(List<MedicineBean> medicines) {
        this.medicines = medicines;
    }

    /**
     * Toggled by taps on the inquiry header; while true the inquiry sections are hidden and the
     * expand icon is turned 180 degrees, so the sections start hidden.
     */
    private boolean expanded = true;//false:展开全部  true:收起
    /**
     * When true the header hides its relativeLayout block and the footer shows both signature
     * images without its usual checks.
     */
    private boolean readOnly = false;

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setDetailBean(TakerDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * The listener may be null; the footer then ignores show-more taps.
     */
    public TakerDetailAdapter(Context context, ShowMoreListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // The inflater is fetched again from the parent's context on each call, and each branch
        // inflates without attaching, because RecyclerView attaches the row itself.
        inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEAD) {
            View inflate = inflater.inflate(R.layout.taker_detail_head, parent, false);
            holder = new ViewHolderHead(inflate);
        } else if (viewType == TYPE_FOOT) {
            View inflate = inflater.inflate(R.layout.taker_detail_foot, parent, false);
            holder = new ViewHolderFoot(inflate);
            // Footer and content holders are remembered as they are created so setExpanded can
            // reach them; a later creation replaces the earlier reference.
            footHolder = (ViewHolderFoot) holder;
        } else if (viewType == TYPE_INQUIRE) {
            View inflate = inflater.inflate(R.layout.taker_inquire_layout, parent, false);
            holder = new ViewHolderInquire(inflate);
        } else if (viewType == TYPE_HERBAL) {
            View inflate = inflater.inflate(R.layout.electronic_detail_herbal_content_list, parent, false);
            holder = new HerbalViewHolderContent(inflate);
        } else {
            // Reached for TYPE_CONTENT and for any code not handled above.
            View inflate = inflater.inflate(R.layout.prescribe_detail_content_list, parent, false);
            holder = new ViewHolderContent(inflate);
            contentHolder = (ViewHolderContent) holder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, not the position; each bind is skipped while its data is
        // missing, leaving the row as it was shown before.
        if (holder instanceof ViewHolderHead) {
            if (detailBean != null) {
                ((ViewHolderHead) holder).bindData(detailBean);
            }
        } else if (holder instanceof ViewHolderContent) {
            if (medicines.size() > 0) {
                ((ViewHolderContent) holder).bindMedicines(medicines);
            }
        } else if (holder instanceof ViewHolderFoot) {
            if (detailBean != null) {
                ((ViewHolderFoot) holder).bindData(detailBean, medicines);
            }
        } else if (holder instanceof ViewHolderInquire) {
            if (detailBean != null) {
                ((ViewHolderInquire) holder).bindData(detailBean);
            }
        }else if(holder instanceof HerbalViewHolderContent ){//草药处方单
            // Herbal rows read the adapter's medicines list directly, so nothing is passed in.
            if (medicines.size() > 0) {
                ((HerbalViewHolderContent) holder).bindHerbals();
            }
        }
    }



    @Override
    public int getItemCount() {
        // Fixed at three rows no matter how many medicines there are; the medicine count only
        // affects what row 1 contains.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with prescribeType "3", positions 0, 1 and 2 map to TYPE_HEAD, TYPE_HERBAL and
        // TYPE_FOOT; with any other or an empty type, row 1 is TYPE_CONTENT.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == 2) {
            return TYPE_FOOT;
        } else {
            //草药电子处方签的药品展开
            if (!TextUtils.isEmpty(prescribeType)&&prescribeType.equals("3")) {
                return TYPE_HERBAL;
            }
            return TYPE_CONTENT;
        }

    }

    /**
     * Holder for the patient inquiry section: past history, drug allergies, self-reported illness
     * and up to three photo strips, folded or unfolded by the adapter's expanded flag.
     */
    class ViewHolderInquire extends RecyclerView.ViewHolder {

        @BindView(R.id.line_bottom)
        View line_bottom;
        @BindView(R.id.ll_part)
        LinearLayout llPart;
        @BindView(R.id.rv_tongue)
        RecyclerView rvTongue;
        @BindView(R.id.llTonguePhoto)
        LinearLayout llTonguePhoto;
        @BindView(R.id.rv_face)
        RecyclerView rvFace;
        @BindView(R.id.llFacePhoto)
        LinearLayout llFacePhoto;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.ll_illness_photo)
        LinearLayout llIllnessPhoto;
        @BindView(R.id.tv_old_sick)
        TextView tvOldSick;
        @BindView(R.id.tv_allergy_sick)
        TextView tvAllergySick;
        @BindView(R.id.ll_sick_infos)
        LinearLayout llSickInfos;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_desc)
        LinearLayout llDesc;
        @BindView(R.id.ll_allergy_sick_infos)
        LinearLayout llAllergySickInfos;
        @BindView(R.id.rl_inquire)
        RelativeLayout rlInquire;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;

        ViewHolderInquire(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Images arrive as JSON strings and are parsed into ImageBean lists once per bind; a
         * statement type of "2" selects the full view with tongue and face photos, while any other
         * value or an empty one selects the default view with illness photos only.
         */
        public void bindData(TakerDetailBean bean) {
            String pastHistory = bean.getPastHistory();
            String drugAllergy = bean.getDrugAllergy();
            String illnessSelfReport = bean.getIllnessSelfReport();

            String images = bean.getImages();
            String tongueImages = bean.getTongueImages();
            String faceImages = bean.getFaceImages();

            String deseasestatementType = bean.getDeseasestatementType();


            // One TypeToken type serves all three parses because each field holds the same
            // list-of-ImageBean JSON.
            Type type = new TypeToken<List<ImageBean>>() {
            }.getType();

            List<ImageBean> imageList = JsonUtil.fromJsonType(images, type);
            List<ImageBean> tongueImageList = JsonUtil.fromJsonType(tongueImages, type);
            List<ImageBean> faceImageList = JsonUtil.fromJsonType(faceImages, type);

            if (!TextUtils.isEmpty(deseasestatementType)) {
                if (deseasestatementType.equals("2")) {
                    showFullInfo(imageList, tongueImageList, faceImageList, pastHistory, drugAllergy, illnessSelfReport);
                } else {
                    showDefaultInfo(imageList, pastHistory, drugAllergy, illnessSelfReport);
                }
            } else {
                showDefaultInfo(imageList, pastHistory, drugAllergy, illnessSelfReport);
            }


            String currentImages = bean.getImages();


            // Hides the part and its bottom divider when all four inquiry fields are empty; llPart
            // is set again by the check further down, which uses the same four values.
            if (TextUtils.isEmpty(illnessSelfReport) && TextUtils.isEmpty(drugAllergy) &&
                    TextUtils.isEmpty(pastHistory) && TextUtils.isEmpty(currentImages)) {
                llPart.setVisibility(View.GONE);
                line_bottom.setVisibility(View.GONE);
            }


            // A new listener is attached on each bind; each tap flips the adapter-wide expanded
            // flag, calls notifyItemChanged, and, when hosted in TakerDetailActivity, asks it to
            // scroll to the bottom after a 100 ms delay posted on a Handler of the clicking
            // thread.
            rlInquire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = !expanded;
                    notifyItemChanged(3);
                    if (context instanceof TakerDetailActivity) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((TakerDetailActivity) context).scrollToBottom();
                            }
                        }, 100);
                    }
                }
            });

            //无问诊信息或处方号以F开头时隐藏
            if (TextUtils.isEmpty(pastHistory) && TextUtils.isEmpty(drugAllergy) && TextUtils.isEmpty(illnessSelfReport) && TextUtils.isEmpty(images))
                llPart.setVisibility(View.GONE);
            else {
                // Precondition: when any inquiry data is present, the prescription number must be
                // non-null, since startsWith is called on it.
                if (bean.getPrescriptionNumber().startsWith("F"))
                    llPart.setVisibility(View.GONE);
                else
                    llPart.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Default view: tongue and face strips are always hidden; while expanded is true
         * everything else is hidden too, otherwise the text rows and illness photos show according
         * to which values are non-empty.
         */
        private void showDefaultInfo(List<ImageBean> imageList, String pastHistory, String drugAllergy, String illnessSelfReport) {
            llTonguePhoto.setVisibility(View.GONE);
            llFacePhoto.setVisibility(View.GONE);
            if (expanded)//展开全部不显示任何
            {
                llIllnessPhoto.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                llSickInfos.setVisibility(View.GONE);
                llAllergySickInfos.setVisibility(View.GONE);
                ivExpand.setRotation(180);
            } else {
                ivExpand.setRotation(0);

                showSickInfos(pastHistory, drugAllergy, illnessSelfReport);
                showIllnessPhotos(imageList);
            }
        }

        /**
         * Full view used for statement type "2": it follows the same folding rule as the default
         * view, but the tongue and face strips are also shown when their lists are non-empty.
         */
        private void showFullInfo(List<ImageBean> imageList, List<ImageBean> tongueImageList, List<ImageBean> faceImageList, String pastHistory, String drugAllergy, String illnessSelfReport) {
            if (expanded)//展开全部不显示所以部分
            {
                llTonguePhoto.setVisibility(View.GONE);
                llFacePhoto.setVisibility(View.GONE);
                llIllnessPhoto.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                llSickInfos.setVisibility(View.GONE);
                llAllergySickInfos.setVisibility(View.GONE);
                ivExpand.setRotation(180);
            } else {//显示病情
                ivExpand.setRotation(0);
                // The three text rows are made visible first, and showSickInfos then hides any
                // whose value is empty, so that call must stay after these setVisibility calls.
                llDesc.setVisibility(View.VISIBLE);
                llSickInfos.setVisibility(View.VISIBLE);
                llAllergySickInfos.setVisibility(View.VISIBLE);

                showSickInfos(pastHistory, drugAllergy, illnessSelfReport);
                showTonguePhotos(tongueImageList);
                showFacePhotos(faceImageList);
                showIllnessPhotos(imageList);
            }
        }


        /**
         * Each row is shown only for a non-empty value; with an empty prefix, setInfoText writes
         * the value as it is, e.g. pastHistory "x" shows "x".
         */
        private void showSickInfos(String pastHistory, String drugAllergy, String illnessSelfReport) {
            if (TextUtils.isEmpty(pastHistory))
                llSickInfos.setVisibility(View.GONE);
            else {
                llSickInfos.setVisibility(View.VISIBLE);
                setInfoText(tvOldSick, "", pastHistory);
            }
            if (TextUtils.isEmpty(drugAllergy))
                llAllergySickInfos.setVisibility(View.GONE);
            else {
                llAllergySickInfos.setVisibility(View.VISIBLE);
                setInfoText(tvAllergySick, "", drugAllergy);
            }
            if (TextUtils.isEmpty(illnessSelfReport))
                llDesc.setVisibility(View.GONE);
            else {
                llDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(illnessSelfReport);
            }
        }

        /**
         * Null and empty lists both hide the strip; the face and tongue methods below follow the
         * same rule.
         */
        private void showIllnessPhotos(List<ImageBean> imageList) {
            if (imageList == null || imageList.size() == 0)
                llIllnessPhoto.setVisibility(View.GONE);
            else {
                llIllnessPhoto.setVisibility(View.VISIBLE);
                setupPhotoList(imageList, rvPhoto);
            }
        }

        private void showFacePhotos(List<ImageBean> faceImageList) {
            if (faceImageList == null || faceImageList.size() == 0)
                llFacePhoto.setVisibility(View.GONE);
            else {
                llFacePhoto.setVisibility(View.VISIBLE);
                setupPhotoList(faceImageList, rvFace);
            }
        }

        private void showTonguePhotos(List<ImageBean> tongueImageList) {
            if (tongueImageList == null || tongueImageList.size() == 0)
                llTonguePhoto.setVisibility(View.GONE);
            else {
                llTonguePhoto.setVisibility(View.VISIBLE);
                setupPhotoList(tongueImageList, rvTongue);
            }
        }

        /**
         * Maps each ImageBean to its network URL and installs a fresh horizontal layout manager
         * and InquiryPhotoAdapter every time, replacing whatever the strip showed before.
         */
        private void setupPhotoList(List<ImageBean> list, RecyclerView recyclerView) {
            ArrayList<String> mList = new ArrayList<>();
            for (ImageBean imageBean : list) {
                mList.add(imageBean.getNetUrl());
            }
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mLayoutManager);
            InquiryPhotoAdapter adapter = new InquiryPhotoAdapter(mList, context);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Holder for the list of non-herbal medicines in row 1; the layout manager and a 500 ms
     * animator are set once here, and the adapter on each bind.
     */
    class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.medicine_list)
        RecyclerView recyclerView;
        PrescribeMedicineItemAdapter medicineAdapter;

        ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

            DefaultItemAnimator animator = new DefaultItemAnimator();
            animator.setSupportsChangeAnimations(true);
            animator.setAddDuration(500);
            animator.setRemoveDuration(500);
            animator.setChangeDuration(500);
            animator.setMoveDuration(500);

            recyclerView.setItemAnimator(animator);
        }

        /**
         * A new adapter is created per bind and shares the caller's list rather than a copy;
         * setExpanded later reaches this adapter through contentHolder, so it stays null until the
         * first bind with medicines.
         */
        public void bindMedicines(List<MedicineBean> medicines) {
            medicineAdapter = new PrescribeMedicineItemAdapter(medicines, context);
            recyclerView.setAdapter(medicineAdapter);
        }
    }

    //草药处方单
    public class HerbalViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_flow_layout)
        HerbalTagFlowLayout mTagFlowLayout;
        private HerbalTagAdapter herbalAdapter;

        HerbalViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Builds a new tag adapter on each bind and fills it from the adapter's medicines field;
         * the expanded and folded hints show the same count, e.g. 12 medicines give "共12种药材".
         */
        public void bindHerbals() {
            herbalAdapter = new HerbalTagAdapter();
            mTagFlowLayout.setTagAdapter(herbalAdapter);
            // The flow layout shows each herb with its name and dose.
            mTagFlowLayout.setItemModel(HerbalTagFlowLayout.MODEL_NAME_DOSE);
            herbalAdapter.setData(medicines);
            int num = medicines.size();
            Log.i("TakerDetailAdapter", "setData: "+num);
            mTagFlowLayout.setExpandHint("共" + num + "种药材");
            mTagFlowLayout.setFoldHint("共" + num + "种药材");
        }
    }


    /**
     * Pushes the expanded state into the medicine list, asks row 0 to rebind, and turns the footer
     * arrow to 180 degrees when expanded or back to 0. Precondition: a content holder must have
     * been created and bound with at least one medicine, and a footer holder created, or these
     * dereferences throw NullPointerException.
     */
    public void setExpanded(boolean isExpanded) {
        contentHolder.medicineAdapter.setExpanded(isExpanded);
        contentHolder.medicineAdapter.notifyDataSetChanged();

        notifyItemChanged(0);

        if (isExpanded)
            footHolder.ivArrowMore.animate().rotation(180);
        else
            footHolder.ivArrowMore.animate().rotation(0);
    }

    /**
     * Header holder: prescription number, type label, review status, patient data and hospital
     * details.
     */
    public class ViewHolderHead extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.tv_not_go)
        TextView tvNotGo;
        @BindView(R.id.ll_no_go)
        LinearLayout llNoGo;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_year_old)
        TextView tvYearOld;
        @BindView(R.id.tv_docto_diagnosis)
        TextView tvDoctoDiagnosis;
        @BindView(R.id.ll_doctor_diagnosis)
        LinearLayout llDoctorDiagnosis;
        @BindView(R.id.tv_hostipal)
        TextView tvHostipal;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_prescribe_type)
        TextView tv_prescribe_type;
        @BindView(R.id.ll_doctor_complain)
        LinearLayout ll_doctor_complain;
        @BindView(R.id.tv_doctor_complain)
        TextView tv_doctor_complain;
        @BindView(R.id.tv_prescribe)
        TextView tvPrescribe;


        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TakerDetailBean detailBean) {

            String prescriptionNumber = detailBean.getPrescriptionNumber();
            tvPrescribe.setText(prescriptionNumber);

            if (isReadOnly())
                relativeLayout.setVisibility(View.GONE);
            else
                relativeLayout.setVisibility(View.VISIBLE);

            // Example: type "3" gives the Chinese herbal label, "2" the patent-medicine label, and
            // an empty, null or any other value the Western-medicine label.
            if (!TextUtils.isEmpty(prescribeType)) {
                if (prescribeType.equals("3")) {
                    tv_prescribe_type.setText("中药处方");
                } else if (prescribeType.equals("2")) {
                    tv_prescribe_type.setText("中成药处方");
                } else
                    tv_prescribe_type.setText("西药处方");
            } else
                tv_prescribe_type.setText("西药处方");

            String doctorComplained = detailBean.getDoctorComplained();
            // An empty complaint leaves the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(doctorComplained)) {
                tv_doctor_complain.setText(doctorComplained);
            }

            //建议不通过原因
            tvNotGo.setText(detailBean.getReason());
            //处方状态  1：待审核  2：审核通过  3：审核不通过    4：已撤销
            String status = detailBean.getPrescriptionStatus();
            // Switching on a String throws NullPointerException if the status is null, so the bean
            // must carry one; values other than "1" to "4" leave the status text, icon and reason
            // row unchanged, and only status "3" shows the reason row.
            switch (status) {
                case "1":
                    tvType.setText("待审核");
                    llNoGo.setVisibility(View.GONE);
                    ivType.setImageResource(R.drawable.wait_accept);
                    break;
                case "2":
                    tvType.setText("审核通过");
                    llNoGo.setVisibility(View.GONE);
                    ivType.setImageResource(R.drawable.shtg);
                    break;
                case "3":
                    tvType.setText("审核不通过");
                    llNoGo.setVisibility(View.VISIBLE);
                    ivType.setImageResource(R.drawable.shbtg);
                    break;
                case "4":
                    tvType.setText("已撤销");
                    llNoGo.setVisibility(View.GONE);
                    ivType.setImageResource(R.drawable.recall_taker);
                    break;
            }


            String memberSex = detailBean.getMemberSex();
            // Only "0" selects the male label; null or any other value shows the female one.
            if ("0".equals(memberSex)) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }

            tvName.setText(detailBean.getMemberName());
            // Example: age 35 displays as "35岁".
            tvYearOld.setText(detailBean.getMemberAge() + "岁");
            tvDoctoDiagnosis.setText(detailBean.getDiagnosticInfo());
            tvDepartment.setText(detailBean.getHospitalDepartment());
            tvHostipal.setText(detailBean.getHospitalName());
            tvTime.setText(detailBean.getPrescriptionDate());
        }
    }

    /**
     * Writes prefix plus text, or prefix plus the "none" marker when the text is null or empty;
     * e.g. prefix "" and text "" gives "无".
     */
    public void setInfoText(TextView textView, String prefix, String text) {
        if (TextUtils.isEmpty(text))
            textView.setText(prefix + "无");
        else
            textView.setText(prefix + text);

    }

    /**
     * Footer holder: doctor advice, diagnosis, herbal dosage or the medicine count with a
     * show-more control, and signature images.
     */
    public class ViewHolderFoot extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_doctor_suggest)
        TextView tvDoctorSuggest;
        @BindView(R.id.ll_doctor_suggest)
        LinearLayout llDoctorSuggest;
        @BindView(R.id.ll_user_result)
        LinearLayout llUserResult;
        @BindView(R.id.tv_user_result)
        TextView tvUserResult;
        @BindView(R.id.tv_sign_doctor)
        TextView tvSignDoctor;
        @BindView(R.id.iv_sign_doctor)
        ImageView ivSignDoctor;
        @BindView(R.id.tv_sign_pharm)
        TextView tvSignPharm;
        @BindView(R.id.iv_sign_pharm)
        ImageView ivSignPharm;
        @BindView(R.id.ll_sign)
        LinearLayout llSign;
        @BindView(R.id.ll_pharm)
        LinearLayout llPharm;
        @BindView(R.id.rl_show_more)
        RelativeLayout rlShowMore;

        @BindView(R.id.rl_usage)
        RelativeLayout rl_usage;
        @BindView(R.id.tv_dose_totalNumber)
        TextView tv_dose_totalNumber;
        @BindView(R.id.tv_dose_dayNumber)
        TextView tv_dose_dayNumber;
        @BindView(R.id.tv_dose_times)
        TextView tv_dose_times;

        @BindView(R.id.tv_more_hint)
        TextView tvMoreHint;
        @BindView(R.id.iv_arrow_more)
        ImageView ivArrowMore;
        @BindView(R.id.tv_dose_days)
        TextView tv_dose_days;
        @BindView(R.id.tv_days_after)
        View tv_days_after;
        @BindView(R.id.tv_days_before)
        View tv_days_before;
        @BindView(R.id.days_line)
        View days_line;

        ViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills advice, diagnosis, dosage and signatures from the bean; which dosage block appears
         * depends on the bean's medicine type, not on the adapter's prescribeType field.
         */
        public void bindData(TakerDetailBean detailBean, List<MedicineBean> medicines) {
            String note = detailBean.getNote();
            String doctorAdvice = detailBean.getDoctorAdvice();

            if (TextUtils.isEmpty(note) && TextUtils.isEmpty(doctorAdvice))
                llDoctorSuggest.setVisibility(View.GONE);
            else {
                // The note takes priority over the doctor's advice.
                if (TextUtils.isEmpty(note))
                    tvDoctorSuggest.setText(doctorAdvice);
                else
                    tvDoctorSuggest.setText(note);

                llDoctorSuggest.setVisibility(View.VISIBLE);
            }
            tvUserResult.setText(detailBean.getDiagnosticInfo());

            // This local shadows the adapter field of the same name, so the footer follows the
            // bean's medicine type; when it is empty, neither the usage block nor the show-more
            // block has its visibility changed.
            String prescribeType = detailBean.getMedicineType();//处方类型  1：西药处方   2：中成药处方  3：中药处方
            String instructions = detailBean.getMedicationInstructions();
            if (!TextUtils.isEmpty(prescribeType)) {
                // Herbal prescriptions with instructions show the usage block in place of
                // show-more; type "3" without instructions, and every other type, takes the
                // show-more branch.
                if (prescribeType.equals("3") && !TextUtils.isEmpty(instructions)) {
                    rl_usage.setVisibility(View.VISIBLE);
                    rlShowMore.setVisibility(View.GONE);

                    try {
                        // Instructions are read as three comma-separated parts, e.g. "7,1,2" puts
                        // "7", "1" and "2" in the total, per-day and times fields; any other part
                        // count leaves the three texts as they were, and an exception resets all
                        // three to "0".
                        String[] splits = instructions.split(",");
                        if (splits.length == 3) {
                            tv_dose_totalNumber.setText(splits[0]);
                            tv_dose_dayNumber.setText(splits[1]);
                            tv_dose_times.setText(splits[2]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_dose_totalNumber.setText("0");
                        tv_dose_dayNumber.setText("0");
                        tv_dose_times.setText("0");
                    }

                    String daysUse = detailBean.getDaysUse();
                    // The day count and its three surrounding views are shown or hidden together.
                    if (!TextUtils.isEmpty(daysUse)) {
                        tv_days_before.setVisibility(View.VISIBLE);
                        tv_days_after.setVisibility(View.VISIBLE);
                        days_line.setVisibility(View.VISIBLE);
                        tv_dose_days.setVisibility(View.VISIBLE);
                        tv_dose_days.setText(daysUse);
                    } else {
                        tv_days_before.setVisibility(View.GONE);
                        tv_days_after.setVisibility(View.GONE);
                        days_line.setVisibility(View.GONE);
                        tv_dose_days.setVisibility(View.GONE);
                    }
                } else {
                    rl_usage.setVisibility(View.GONE);
                    rlShowMore.setVisibility(View.VISIBLE);
                    setupShowMore();
                }
            }

            String validStatus = detailBean.getIsValid();
            String doctorSign = detailBean.getSignatureDoctor();//医生签名
            // In read-only mode both signature images are loaded without the visibility checks
            // below; otherwise the doctor block needs a non-empty signature, and the pharmacist
            // block needs audit result "1" and validity "1" or "4".
            if (readOnly) {
                ImageLoader.getInstance().displayImage(doctorSign, ivSignDoctor);
                ImageLoader.getInstance().displayImage(detailBean.getSignaturePharmacist(), ivSignPharm);
            } else {
                if (TextUtils.isEmpty(doctorSign))
                    llSign.setVisibility(View.GONE);
                else {
                    llSign.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(doctorSign, ivSignDoctor);
                }
                if (!"1".equals(detailBean.getAuditResult())) {
                    llPharm.setVisibility(View.GONE);
                } else {
                    if ("1".equals(validStatus) || "4".equals(validStatus)) {
                        llPharm.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(detailBean.getSignaturePharmacist(), ivSignPharm);
                    } else
                        llPharm.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Taps are forwarded only when a listener exists and there are more than two medicines,
         * which is also the condition that shows the arrow; the hint counts units, not rows, e.g.
         * nums 2 and 3 give "共5件药品".
         */
        private void setupShowMore() {
            rlShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && medicines.size() > 2) {
                        listener.onAddFooterClick();

                    }
                }
            });

            if (medicines.size() > 2)
                ivArrowMore.setVisibility(View.VISIBLE);
            else
                ivArrowMore.setVisibility(View.GONE);

            double price = 0.00;
            int totalCount = 0;
            for (MedicineBean bean : medicines) {
                int count = bean.getNum();
                totalCount += count;
                price = Arith.add2(price, bean.getPrice() * count);
            }
            tvMoreHint.setText("共" + totalCount + "件药品");
        }


    }


    /**
     * Callback for the footer's show-more tap; the adapter calls it only while more than two
     * medicines are set.
     */
    public interface ShowMoreListener {
        void onAddFooterClick();
    }
}

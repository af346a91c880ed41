/*
 * Drives a five-row RecyclerView form that edits one MedicineBean: quantity, administration route,
 * frequency, single dose and doctor's advice. onCreateViewHolder picks a holder for each view
 * type, and onBindViewHolder reads the bean's getters and hands each holder its value. The route,
 * frequency and single-dose chip rows each keep a short collapsed list and swap it with the
 * caller's full list when the toggle chip is tapped. They remember the choice in selectedIndex
 * across the swap. Manual entries go through pickOption's dialog into the adapter's text fields,
 * and the option lists passed in are edited in place.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.elrivia.baiyaohealth.widget.flowlayout.ExpandFlowLayout;
import com.elrivia.baiyaohealth.widget.flowlayout.FlowLayout;
import com.elrivia.baiyaohealth.widget.flowlayout.TagAdapter;
import com.elrivia.baiyaohealth.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在编辑药物(每个药品的属性)
 */
public class EditMedicineAdpter extends RecyclerView.Adapter {

    /**
     * Source of every bound value; when it is null, onBindViewHolder leaves all rows unbound.
     */
    private MedicineBean medicine;
    private Context context;
    //给药途径
    private List<String> usageOptions;
    //用药频次
    private List<String> dosageOptions;
    //单次用量
    private List<String> singleUsageOptions;
    //给药方式
    private List<String> usageTimeOptions;
    /**
     * Values that match no option, one per category, set either when a loaded value is not found
     * or when the user types one. pickOption's dialogs are preset from them through the getters.
     */
    private String usageRoute;
    private String dosageText;
    private String singleUsageText;
    private String usageTimeText;

    /**
     * Each field holds the most recently created holder of its row type; they are assigned in
     * onCreateViewHolder.
     */
    private ViewHolderMedicineNumber medicineNumberHolder;
    private ViewHolderUsage usageHolder;
    private ViewHolderDosage dosageHolder;
    private ViewHolderSingleUsage singleUsageHolder;
    private ViewHolderUsageTime usageTimeHolder;
    private ViewHolderDoctorNote doctorNoteHolder;

    /**
     * After a chip row collapses, this is used to scroll that row back to the top of the list.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The option lists are stored by reference, not copied, and later edited in place (entries get
     * relabeled), so the caller's lists change too. The route and frequency lists are treated as
     * ending with a manual-entry entry followed by the toggle entry.
     */
    public EditMedicineAdpter(Context context, MedicineBean medicine, List<String> usageOptions,
                              List<String> dosageOptions, List<String> singleUsageOptions,
                              List<String> usageTimeOptions, LinearLayoutManager layoutManager) {
        this.context = context;
        this.medicine = medicine;
        this.usageOptions = usageOptions;
        this.dosageOptions = dosageOptions;
        this.singleUsageOptions = singleUsageOptions;
        this.usageTimeOptions = usageTimeOptions;
        this.layoutManager = layoutManager;
    }

    /**
     * Fixed at five rows, positions 0 through 4, whatever the bean holds.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0-3 map to the type of the same number, and position 4 maps to type 5, the
        // doctor-note row; any other position falls to type 0.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else if (position == 4) {
            return 5;
        } else if (position == 5) {
            return 4;
        }else{
            return 0;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View inflate = null;
        LayoutInflater from = LayoutInflater.from(context);
        // Types 1 and 2 inflate the same flow layout but get different holders, which set their
        // own title and options.
        switch (viewType) {
            case 0:
                inflate = from.inflate(R.layout.edit_medicine_item_number, null);
                holder = medicineNumberHolder=new ViewHolderMedicineNumber(inflate);
                break;
            case 1:
                inflate = from.inflate(R.layout.edit_medicine_item_flow, null,false);
                holder = usageHolder=new ViewHolderUsage(inflate);
                break;
            case 2:
                inflate = from.inflate(R.layout.edit_medicine_item_flow, null);
                holder = dosageHolder=new ViewHolderDosage(inflate);
                break;
            case 3:
                inflate = from.inflate(R.layout.edit_medicine_item_single_usage, null);
                holder = singleUsageHolder=new ViewHolderSingleUsage(inflate);
                break;
            case 4:
                inflate = from.inflate(R.layout.edit_usagetime_item_flow, null);
                holder = usageTimeHolder=new ViewHolderUsageTime(inflate);
                break;
            case 5:
                inflate = from.inflate(R.layout.edit_medicine_item_doctor_note, null);
                holder = doctorNoteHolder=new ViewHolderDoctorNote(inflate);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Without a bean the rows keep whatever their views already show.
        if (medicine == null) {
            return;
        }
        String usage = medicine.getUsage(); //给药途径
        String medicineFrequent = medicine.getMedicineFrequent(); //用药频率
        String singleDose = medicine.getSingleDose(); //单次剂量
        String takeTime = medicine.getTakeTime();
        String doctorAdvice = medicine.getDoctorAdvice();
        int number = medicine.getNumber(); //药品数量
        // A zero count falls back to getNum(), so either field may carry the quantity; for
        // example, getNumber()=0 and getNum()=3 shows 3.
        if (number==0){
            number=medicine.getNum();
        }
        // The holder's class, not the position, decides which value it receives.
        if (holder instanceof ViewHolderMedicineNumber) {
            ViewHolderMedicineNumber viewHolderMedicineNumber = (ViewHolderMedicineNumber) holder;
            viewHolderMedicineNumber.bindCount(number);
        } else if (holder instanceof ViewHolderUsage) {
            ViewHolderUsage viewHolderUsage = (ViewHolderUsage) holder;
            viewHolderUsage.bindUsage(usage);
        } else if (holder instanceof ViewHolderDosage) {
            ViewHolderDosage viewHolderDosage = (ViewHolderDosage) holder;
            viewHolderDosage.bindDosage(medicineFrequent);
        }else if(holder instanceof ViewHolderUsageTime){
            ViewHolderUsageTime viewHolderUsageTime=(ViewHolderUsageTime)holder;
            viewHolderUsageTime.bindUsageTime(takeTime);
        }else if(holder instanceof ViewHolderSingleUsage){
            ViewHolderSingleUsage viewHolderSingleUsage = (ViewHolderSingleUsage) holder;
            viewHolderSingleUsage.bindSingleUsage(singleDose);
        } else if (holder instanceof ViewHolderDoctorNote) {
            ViewHolderDoctorNote viewHolderDoctorNote = (ViewHolderDoctorNote) holder;
            // setText also fires the note's TextWatcher, so the counter immediately shows the
            // loaded advice's length.
            viewHolderDoctorNote.etDoctorSuggest.setText(doctorAdvice);
        }
    }

    /**
     * Quantity stepper: the plus and minus taps change count and redraw the number directly,
     * without writing back to the bean.
     */
    public class ViewHolderMedicineNumber extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_delete_medicine)
        TextView tvDeleteMedicine;
        @BindView(R.id.tv_medical_num)
        TextView tvMedicalNum;
        @BindView(R.id.tv_add_medicine)
        TextView tvAddMedicine;

        /**
         * -1 means not yet seeded. Only the first bindCount copies the bean's number, so a later
         * rebind of the same holder keeps the user's edits.
         */
        int count=-1;

        ViewHolderMedicineNumber(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvAddMedicine.setOnClickListener(this);
            tvDeleteMedicine.setOnClickListener(this);
        }

        public void bindCount(int num){
            if(count==-1){
                count=num;
            }
            tvMedicalNum.setText(count+"");
        }



        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_add_medicine:  //增加
                    count++;
                    break;
                case R.id.tv_delete_medicine: //删除
                    // Minus never goes below 1. At a count of 1 or less it shows a toast and
                    // returns before redrawing, while plus has no upper limit.
                    if (count<=1){
                        ToastUtil.showCenterToast("数量超出范围");
                        return;
                    }
                    count--;
                    break;
            }
            tvMedicalNum.setText(count+"");
        }
    }

    /**
     * Route chip row. visibleItems is the collapsed list, built once per holder, and usageOptions
     * is the full list; at most one chip is selected.
     */
    public class ViewHolderUsage extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.flowlayout)
        ExpandFlowLayout mFlowLayout;
        /**
         * Tells which list the adapter shows; getView and the click listener use it to decide
         * which position is the toggle chip.
         */
        boolean expanded = false;
        /**
         * -100 means nothing chosen yet and -1 means the manual entry is chosen. Any other value
         * is the chip position in the list that was showing when it was tapped.
         */
        private int selectedIndex = -100;
        private List<String> visibleItems = new ArrayList<>();

        ViewHolderUsage(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvTitle.setText("给药途径");
            // Takes the first wrapIndex options, then appends the manual and see-more labels, so
            // in the collapsed list the toggle is last and the manual entry second to last.
            int wrapIndex = findWrapIndex(usageOptions);
            for (int i = 0; i < wrapIndex; i++) {
                visibleItems.add(usageOptions.get(i));
            }
            visibleItems.add("手动输入");
            visibleItems.add("查看更多");

        }


        public void bindUsage(String str) {
            // -2 (empty value) selects nothing; -1 (a value found in no option) is kept as the
            // typed route so the dialog can show it later.
            int index=indexOfOption(usageOptions,str);
            if(index==-1){
                setUsageRoute(str);
            }

            // A new adapter is built on every bind; the click listener closes over it to swap
            // lists and set the selection.
            final TagAdapter adapter = new TagAdapter<String>(visibleItems) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // The toggle chip is the last position of whichever list is showing. It uses
                    // the arrow layout, whose image is rotated 180 degrees while expanded.
                    int maxVisibleIndex = visibleItems.size() - 1;
                    int maxFullIndex = usageOptions.size() - 1;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View expandView = inflater.inflate(R.layout.edit_medicine_item_expand, mFlowLayout, false);
                    TextView textView = (TextView) expandView.findViewById(R.id.tv_expand);
                    ImageView imageView = (ImageView) expandView.findViewById(R.id.iv_expand);
                    textView.setText(o);
                    if (expanded) {
                        imageView.animate().rotation(180);
                    } else {
                        imageView.animate().rotation(0);
                    }
                    if ((expanded && position == maxFullIndex) || (!expanded && position == maxVisibleIndex)) {
                        return expandView;
                    }

                    TextView view = (TextView) inflater.inflate(R.layout.flow_text_item, mFlowLayout, false);
                    view.setText(o);
                    // Positions at or past the collapsed list's length exist only in the full
                    // list, so those chips fade in over 500 ms when the row expands.
                    if (position >= visibleItems.size()) {
                        AlphaAnimation fade_in = new AlphaAnimation(0.f, 1.f);
                        fade_in.setDuration(500);
                        view.startAnimation(fade_in);
                    }
                    return view;
                }


            };

            mFlowLayout.setOnTagClickListener(new ExpandFlowLayout.ExpandTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // These are the manual and toggle positions in both lists. For example, with 5
                    // collapsed items and 12 full options, manual is 3 collapsed or 10 expanded,
                    // and the toggle is 4 or 11.
                    int maxVisibleIndex = visibleItems.size() - 1;
                    int inputVisibleIndex = visibleItems.size() - 2;
                    int maxFullIndex = usageOptions.size() - 1;
                    int inputFullIndex = usageOptions.size() - 2;
                    if (expanded) {
                        // The manual chip opens the dialog preset with the last stored route and
                        // marks the manual choice with -1.
                        if (position == inputFullIndex) {
                            String routeInput = getUsageRoute();
                            boolean mIsCacheEmpty = TextUtils.isEmpty(routeInput);
                            pickOption(view, 0,"请输入给药途径", mIsCacheEmpty ? "" : routeInput, visibleItems);
                            selectedIndex = -1;
                        } else if (position == maxFullIndex) {
                            // Collapse swaps to visibleItems, redraws, then maps the saved choice
                            // back. -1 reselects the collapsed manual chip, an index equal to the
                            // collapsed manual slot is moved one place right, and any other index
                            // is reused as is.
                            onExpandChanged(false);

                            expanded = false;
                            adapter.setData(visibleItems);
                            mFlowLayout.refresh();
                            if (selectedIndex == -1) {
                                adapter.setSelectedList(new int[]{adapter.getCount() - 2});
                            } else if (selectedIndex == adapter.getCount() - 2) {
                                adapter.setSelectedList(new int[]{selectedIndex + 1});
                            } else {
                                adapter.setSelectedList(new int[]{selectedIndex});
                            }
                            // Brings row 1, this route row, back to the top after the list
                            // shrinks.
                            layoutManager.scrollToPositionWithOffset(1, 0);
                        } else {
                            // A regular chip; its position is remembered for the next list swap.
                            selectedIndex = position;
                        }
                    } else {
                        if (position == inputVisibleIndex) {
                            selectedIndex = -1;
                            String routeInput = getUsageRoute();
                            boolean mIsCacheEmpty = TextUtils.isEmpty(routeInput);


                            pickOption(view,0, "请输入给药途径", mIsCacheEmpty ? "" : routeInput, visibleItems);
                        } else if (position == maxVisibleIndex) {
                            // Expand swaps in usageOptions and carries the selection over. -1 maps
                            // to the full list's manual slot (count - 2), and other indices are
                            // reused because leading chips share positions in both lists.
                            onExpandChanged(true);
                            expanded = true;
                            adapter.setData(usageOptions);
                            mFlowLayout.refresh();
                            if (selectedIndex == -1) {
                                adapter.setSelectedList(new int[]{adapter.getCount() - 2});
                            } else {
                                adapter.setSelectedList(new int[]{selectedIndex});
                            }
                        } else {
                            selectedIndex = position;
                        }
                    }
                    return true;
                }
            });
            // A loaded value that matches no option relabels the manual slot in both lists and
            // selects it in whichever list is showing. An empty value (-2) selects nothing and
            // leaves selectedIndex as it was.
            if (index == -1) {
                int manualIndex = visibleItems.size() - 2;
                int fullIndex = usageOptions.size() - 2;
                visibleItems.set(manualIndex, "查看内容");
                usageOptions.set(fullIndex, "查看内容");
                if (expanded) {
                    adapter.setSelectedList(new int[] {fullIndex});
                } else {
                    adapter.setSelectedList(new int[] {manualIndex});
                }
                selectedIndex = -1;
            } else if (index == -2) {
            } else {
                // The index comes from usageOptions and is applied to whichever list the adapter
                // currently shows.
                adapter.setSelectedList(new int[] {index});
                selectedIndex = index;
            }
            // setMaxSelectCount(1) allows at most one selected chip in this row.
            mFlowLayout.setMaxSelectCount(1);
            mFlowLayout.setAdapter(adapter);

        }
    }

    /**
     * Frequency chip row. It uses the same collapsed and full lists, list swapping and selection
     * mapping as the route row. It differs in using dosageOptions, category 1 in pickOption, and
     * scrolling row 2 back to the top on collapse.
     */
    public class ViewHolderDosage extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.flowlayout)
        ExpandFlowLayout mFlowLayout;
        boolean expanded = false;
        private int selectedIndex = -100;
        private List<String> visibleItems = new ArrayList<>();

        ViewHolderDosage(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvTitle.setText("用药频次");
            int wrapIndex = findWrapIndex(dosageOptions);
            for (int i = 0; i < wrapIndex; i++) {
                visibleItems.add(dosageOptions.get(i));
            }
            visibleItems.add("手动输入");
            visibleItems.add("查看更多");

        }

        public void bindDosage(String str) {
            // Same -2, -1 and index handling as bindUsage; an unmatched value is kept through
            // setDosageText.
            int index=indexOfOption(dosageOptions,str);
            if(index==-1){
                setDosageText(str);
            }

            final TagAdapter adapter = new TagAdapter<String>(visibleItems) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    int maxVisibleIndex = visibleItems.size() - 1;
                    int maxFullIndex = dosageOptions.size() - 1;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View expandView = inflater.inflate(R.layout.edit_medicine_item_expand, mFlowLayout, false);
                    TextView textView = (TextView) expandView.findViewById(R.id.tv_expand);
                    ImageView imageView = (ImageView) expandView.findViewById(R.id.iv_expand);
                    textView.setText(o);
                    if (expanded) {
                        imageView.animate().rotation(180);
                    } else {
                        imageView.animate().rotation(0);
                    }
                    if ((expanded && position == maxFullIndex) || (!expanded && position == maxVisibleIndex)) {
                        return expandView;
                    }
                    TextView view = (TextView) inflater.inflate(R.layout.flow_text_item, mFlowLayout, false);
                    view.setText(o);
                    if (position >= visibleItems.size()) {
                        AlphaAnimation fade_in = new AlphaAnimation(0.f, 1.f);
                        fade_in.setDuration(500);
                        view.startAnimation(fade_in);
                    }
                    return view;
                }

            };
            mFlowLayout.setOnTagClickListener(new ExpandFlowLayout.ExpandTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    int maxVisibleIndex = visibleItems.size() - 1;
                    int inputVisibleIndex = visibleItems.size() - 2;
                    int maxFullIndex = dosageOptions.size() - 1;
                    int inputFullIndex = dosageOptions.size() - 2;
                    if (expanded) {
                        if (position == inputFullIndex) {
                            String doseInput = getDosageText();
                            boolean mIsCacheEmpty = TextUtils.isEmpty(doseInput);
                            pickOption(view,1, "请输入用药频次", mIsCacheEmpty ? "" : doseInput, visibleItems);
                            selectedIndex = -1;
                        } else if (position == maxFullIndex) {
                            onExpandChanged(false);
                            expanded = false;
                            adapter.setData(visibleItems);
                            mFlowLayout.refresh();
                            if (selectedIndex == -1) {
                                adapter.setSelectedList(new int[]{adapter.getCount() - 2});
                            } else if (selectedIndex == adapter.getCount() - 2) {
                                adapter.setSelectedList(new int[]{selectedIndex + 1});
                            } else {
                                adapter.setSelectedList(new int[]{selectedIndex});
                            }
                            layoutManager.scrollToPositionWithOffset(2, 0);
                        } else {
                            selectedIndex = position;
                        }
                    } else {
                        if (position == inputVisibleIndex) {
                            selectedIndex = -1;
                            String doseInput = getDosageText();
                            boolean mIsCacheEmpty = TextUtils.isEmpty(doseInput);
                            pickOption(view,1, "请输入用药频次", mIsCacheEmpty ? "" : doseInput, visibleItems);
                        } else if (position == maxVisibleIndex) {
                            onExpandChanged(true);
                            expanded = true;
                            adapter.setData(dosageOptions);
                            mFlowLayout.refresh();
                            if (selectedIndex == -1) {
                                adapter.setSelectedList(new int[]{adapter.getCount() - 2});
                            } else {
                                adapter.setSelectedList(new int[]{selectedIndex});
                            }
                        } else {
                            selectedIndex = position;
                        }
                    }
                    return true;
                }
            });
            if (index == -1) {
                int manualIndex = visibleItems.size() - 2;
                int fullIndex = dosageOptions.size() - 2;
                visibleItems.set(manualIndex, "查看内容");
                dosageOptions.set(fullIndex, "查看内容");
                if (expanded) {
                    adapter.setSelectedList(new int[] {fullIndex});
                } else {
                    adapter.setSelectedList(new int[] {manualIndex});
                }
                selectedIndex = -1;
            } else if (index == -2) {
            } else {
                adapter.setSelectedList(new int[] {index});
                selectedIndex = index;
            }

            mFlowLayout.setMaxSelectCount(1);
            mFlowLayout.setAdapter(adapter);

        }
    }

    /**
     * Single-dose row: a numeric EditText plus a chip row of units. It has no manual chip, so only
     * the last position of each list, the toggle, is special.
     */
    public class ViewHolderSingleUsage extends RecyclerView.ViewHolder {
        @BindView(R.id.flowlayout)
        ExpandFlowLayout mFlowLayout;
        boolean expanded = false;
        private int selectedIndex = -100;
        @BindView(R.id.tv_single_useage_num)
        EditText tvSingleUseageNum;
        private List<String> visibleItems = new ArrayList<>();

        ViewHolderSingleUsage(View view) {
            super(view);
            ButterKnife.bind(this, view);
            int wrapIndex = findWrapIndex(singleUsageOptions);
            // Takes two more options than findWrapIndex returns, then adds only the see-more
            // label. singleUsageOptions must therefore hold at least wrapIndex + 2 entries, or
            // get() throws.
            for (int i = 0; i < wrapIndex + 2; i++) {
                visibleItems.add(singleUsageOptions.get(i));
            }
            visibleItems.add("查看更多");
            // Caps the amount at three decimals; for example, typing 1.2345 leaves 1.234.
            limitDecimalPlaces(tvSingleUseageNum, 3);
        }

        //设置已选中的选项和自定义输入的药品单位
        public void bindSingleUsage(String str) {
            String druguseUnit = ""; //处理后的用量单位
            String prdrugNum="";
            // A stored dose is split on spaces: "2 mg" puts 2 in the amount box and looks up "mg"
            // among the units. A value without a space is looked up whole and leaves the amount
            // box unchanged, and parts past the second are dropped.
            if (!TextUtils.isEmpty(str)) {
                druguseUnit = str;
                String[] split = str.split(" ");
                if (split.length >= 2) {
                    prdrugNum = split[0];
                    druguseUnit=split[1];
                    tvSingleUseageNum.setText(prdrugNum+"");
                }
            }
            // An unmatched unit is only stored through setSingleUsageText; below, the -1 case
            // relabels and selects no chip.
            int index = indexOfOption(singleUsageOptions, druguseUnit);
            if (index == -1) {
                setSingleUsageText(druguseUnit);

            }
            final TagAdapter adapter = new TagAdapter<String>(visibleItems) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    int maxVisibleIndex = visibleItems.size() - 1;
                    int maxFullIndex = singleUsageOptions.size() - 1;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View expandView = inflater.inflate(R.layout.edit_medicine_item_expand, mFlowLayout, false);
                    TextView textView = (TextView) expandView.findViewById(R.id.tv_expand);
                    ImageView imageView = (ImageView) expandView.findViewById(R.id.iv_expand);
                    textView.setText(o);
                    if (expanded) {
                        imageView.animate().rotation(180);
                    } else {
                        imageView.animate().rotation(0);
                    }
                    if ((expanded && position == maxFullIndex) || (!expanded && position == maxVisibleIndex)) {
                        return expandView;
                    }
                    TextView view = (TextView) inflater.inflate(R.layout.flow_text_item, mFlowLayout, false);
                    view.setText(o);
                    if (position >= visibleItems.size()) {
                        AlphaAnimation fade_in = new AlphaAnimation(0.f, 1.f);
                        fade_in.setDuration(500);
                        view.startAnimation(fade_in);
                    }
                    return view;
                }
            };
            mFlowLayout.setOnTagClickListener(new ExpandFlowLayout.ExpandTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    int maxVisibleIndex = visibleItems.size() - 1;
                    int maxFullIndex = singleUsageOptions.size() - 1;
                    if (expanded) {
                        if (position == maxFullIndex) {
                            onExpandChanged(false);
                            expanded = false;
                            adapter.setData(visibleItems);
                            mFlowLayout.refresh();
                            // On collapse, -1 maps to the second-to-last chip, and an index equal
                            // to the collapsed list's last position is shifted by one.
                            if (selectedIndex == -1) {
                                adapter.setSelectedList(new int[]{adapter.getCount() - 2});
                            } else if (selectedIndex == adapter.getCount() - 1) {
                                adapter.setSelectedList(new int[]{selectedIndex + 1});
                            } else {
                                adapter.setSelectedList(new int[]{selectedIndex});
                            }
                        } else {
                            selectedIndex = position;
                        }
                    } else {
                        if (position == maxVisibleIndex) {
                            onExpandChanged(true);
                            expanded = true;
                            adapter.setData(singleUsageOptions);
                            mFlowLayout.refresh();
                            if (selectedIndex == -1) {
                                adapter.setSelectedList(new int[]{adapter.getCount() - 2});
                            } else {
                                adapter.setSelectedList(new int[]{selectedIndex});
                            }
                        } else {
                            selectedIndex = position;
                        }
                    }
                    return true;
                }
            });
            if (index == -1) {
            } else if (index == -2) {
            } else {
                adapter.setSelectedList(new int[] { index});
                selectedIndex = index;
            }

            mFlowLayout.setMaxSelectCount(1);
            mFlowLayout.setAdapter(adapter);

        }
    }

    /**
     * Plain chip row without collapse: every option in usageTimeOptions is shown, and the last
     * position acts as the manual entry.
     */
    public class ViewHolderUsageTime extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.flowlayout)
        TagFlowLayout mFlowLayout;
        private int selectedIndex = -100;

        ViewHolderUsageTime(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvTitle.setText("给药方式");
        }


        public void bindUsageTime(String type) {
            int index=indexOfOption(usageTimeOptions,type);
            if(index==-1){
                setUsageTime(type);
            }
            final TagAdapter<String> adapter = new TagAdapter<String>(usageTimeOptions) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    TextView view = (TextView) inflater.inflate(R.layout.flow_text_item, mFlowLayout, false);
                    view.setText(o);
                    return view;
                }
            };
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tapping the last chip opens the dialog for category 3; any other chip just
                    // records its position.
                    if (position == usageTimeOptions.size() - 1) {
                        String timeInput = getUsageTime();
                        boolean mIsCacheEmpty = TextUtils.isEmpty(timeInput);
                        pickOption(view,3, "请输入给药方式", mIsCacheEmpty ? "" : timeInput, usageTimeOptions);
                        selectedIndex = -1;
                    } else {
                        selectedIndex = position;
                    }
                    return true;
                }
            });
            // An unmatched loaded value relabels and selects the last chip, the manual one.
            if (index == -1) {
                int fullIndex = usageTimeOptions.size() - 1;
                usageTimeOptions.set(fullIndex,"查看内容");
                adapter.setSelectedList(new int[]{fullIndex});
                selectedIndex = -1;
            } else if (index == -2) {
            } else {
                adapter.setSelectedList(new int[]{index});
                selectedIndex = index;
            }

            mFlowLayout.setMaxSelectCount(1);
            mFlowLayout.setAdapter(adapter);
        }
    }
    public class ViewHolderDoctorNote extends RecyclerView.ViewHolder {

        @BindView(R.id.et_doctor_suggest)
        EditText etDoctorSuggest;
        @BindView(R.id.tv_suggest_num)
        TextView tvSuggestNum;


        ViewHolderDoctorNote(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Redraws the counter as length/100 on every edit, so 12 characters show 12/100. The
            // typed text is not written back to the bean here.
            etDoctorSuggest.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tvSuggestNum.setText(s.length() + "/100");

                }


                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

    }
    /**
     * Opens the DialogHelper text dialog with a title and preset text. index picks the category (0
     * route, 1 frequency, 2 single-dose unit, 3 method), and options is the list the holder passed
     * in. view must be a TextView because its text is replaced on input.
     */
    private void pickOption(final View view, final int index,String title, String currentValue, final List<String> options) {
        DialogHelper.getInstance().showEditTextDialogWithDefault(context, title, currentValue, new DialogHelper.InputCallback() {
            @Override
            public void onInput(String input) {
                // Null or empty input leaves text, lists and stored values unchanged;
                // whitespace-only input passes this check.
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                // Each case stores the input for its category, and cases 0, 1 and 3 also relabel
                // the second-to-last entry of that category's full list. This keeps the label in
                // place after a list swap.
                switch (index){
                    case 0:
                        usageOptions.set(usageOptions.size() - 2, "查看内容");
                        setUsageRoute(input);
                        break;
                    case 1:
                        dosageOptions.set(dosageOptions.size() - 2,"查看内容");
                        setDosageText(input);
                        break;
                    case 2:

                        setSingleUsageText(input);
                        break;
                    case 3:
                        usageTimeOptions.set(usageTimeOptions.size() - 2, "查看内容");
                        setUsageTime(input);
                        break;
                }

                ((TextView) view).setText("查看内容");
                 // For categories 0 to 2, the passed list is relabeled as well. For the route and
                 // frequency rows that list is visibleItems, so the collapsed list gets the label
                 // too.
                 if(index!=3) {
                      int fullIndex = options.size() - 2;
                      List<String> fullOptions = options;
                      fullOptions.set(fullIndex, "查看内容");
                 }
            }
        });
    }
    // 估算能在折叠状态下显示的选项个数
    private int findWrapIndex(List<String> list) {
        // Estimates widths in px: each chip counts as margin + 14dp per character + padding. Chips
        // fill a line until the running width passes the screen width minus two margins, and the
        // break is counted on the chip after the overflow. From the second line on, the limit also
        // leaves out 150dp, two margins, four characters and two paddings. The method returns the
        // index before the first chip found past that limit.
        int screenWidth = DensityUtil.getScreenWidth(context);
        int textHeight = DensityUtil.dp2px(context, 14);
        int itemPadding = DensityUtil.dp2px(context, 30);
        int itemMargin = DensityUtil.dp2px(context, 15);
        int marginLR = DensityUtil.dp2px(context, 150);
        int lines = 1;
        int totalWidth = 0;
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            int textCount = text.length();
            int fullWidth = screenWidth - (itemMargin * 2);
            if (fullWidth < totalWidth) {
                lines++;
                totalWidth = 0;
                totalWidth += itemMargin + textHeight * textCount + itemPadding;
            } else {
                if (lines > 1) {
                    int availableWidth = fullWidth - marginLR;
                    int toFillWidth = availableWidth - itemMargin * 2 - textHeight * 4 - itemPadding * 2;
                    if (toFillWidth < totalWidth) {
                        return i - 1;
                    }
                }
                totalWidth += itemMargin + textHeight * textCount + itemPadding;
            }
        }

        // If the list ends before the second-line limit is reached, 0 is returned, and the
        // collapsed list gets no leading options.
        return 0;
    }



    private void onExpandChanged(boolean expanded) {

    }

    /**
     * Returns -2 for null or empty text, otherwise the first position whose entry equals str
     * exactly (case and spaces count), or -1 when none match.
     */
    private int indexOfOption(List<String> options, String str) {
        if (TextUtils.isEmpty(str)) {
            return -2;
        }
        int len = options.size();
        for (int i = 0; i < len; i++) {
            String option = options.get(i);
            if (option.equals(str)) {
                return i;
            }
        }
        return -1;
    }

    public String getUsageRoute() {
        return usageRoute;
    }

    public void setUsageRoute(String usageRoute) {
        this.usageRoute = usageRoute;
    }

    public String getDosageText() {
        return dosageText;
    }

    public void setDosageText(String dosageText) {
        this.dosageText = dosageText;
    }

    public void setSingleUsageText(String singleUsageText) {
        this.singleUsageText = singleUsageText;
    }

    public String getUsageTime() {
        return usageTimeText;
    }

    public void setUsageTime(String usageTime) {
        this.usageTimeText = usageTime;
    }

    /**
     * @param editText  控件
     * @param decimalPlaces 控制输入框小数点后几位
     */
    public void limitDecimalPlaces(final EditText editText, final int decimalPlaces) {
        // Trims digits beyond decimalPlaces after the first dot and shows a toast with the limit.
        // With 3, "1.2345" has its dot at index 1 and 4 digits after it, so it becomes
        // subSequence(0, 5) = "1.234" with the cursor at the end. setText re-enters this watcher,
        // which then finds the text within the limit.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalPlaces) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + decimalPlaces + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                        String str = "最多只能输入小数点后" + decimalPlaces + "位";
                        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                    }
                }
                // Text that trims to a lone dot gets a leading zero, so "." becomes "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    String str = "0" + s;
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });
    }
}

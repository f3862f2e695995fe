/*
 * Shows a side-panel popup that edits one openControlBean: whether it is enabled, which of
 * channels 1 to 8 it uses, and its numeric values, plus a button type and an icon when id is above
 * 8. The constructor builds the binding, attaches the listeners in initView, and then fills the
 * views from ob in initData. That order matters because initData's radio-button checks fire the
 * listeners that are already attached. The listeners share the editing state held in fields. The
 * save listener checks the inputs against the id range, writes them into ob, passes ob to the
 * callback and dismisses. A failed check shows a toast and leaves the popup open.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.databinding.SetControlWindowViewBinding;
import com.garsalor.jingyuan.sql.openControlBean;
import com.garsalor.jingyuan.ui.ChooseIconPopupWindow;
import com.garsalor.jingyuan.ui.SpinnerPopupWindow;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MySetControlPopWindow extends PopupWindow {

    SetControlWindowViewBinding binding;
    /**
     * True while the enable switch shows ON. Saving with it false writes channel 0 and skips every
     * value check.
     */
    private Boolean isOpen = false;
    private Context context;
    /**
     * The entries already configured. Their channels are removed from the selectable list in
     * initData, so two entries cannot be given the same channel through this popup.
     */
    private List<openControlBean> allob;
    /**
     * Decides which editor is shown and what is saved. Above 8 is a button with type, icon and
     * default choice. 5 to 8 saves type 2 with min/default/max. 4 and below saves type 1 with
     * min/middle/max.
     */
    private long id;
    /**
     * Edited in place by the save listener and passed to the callback. If it is null, initData
     * shows a toast and save refuses.
     */
    private openControlBean ob;
    private MySetControlCallBack mySetControlCallBack;
    /**
     * Selected channel. 0 means none is selected, and save refuses that while isOpen is true.
     */
    int NowChannel = 0;
    /**
     * Button type for id above 8: 3, 4 or 5, set from ob and from the type radio group. initData
     * forces any other stored type to 3.
     */
    private int NowType = 0;
    /**
     * Index, from 1 to 3, of the value that becomes defaultX when a type 4 or 5 button is saved.
     * It is kept in step with the default-value radio group.
     */
    private int defaultValueType = 1;
    /**
     * Selected icon number, where 0 means none. Saving an enabled button (id above 8) with 0 is
     * refused.
     */
    private int imageNum=0;

    /**
     * Channels offered by the channel chooser: 1 to 8 minus those already used in allob, with ob's
     * own channel added back.
     */
    List<Integer> datas = new ArrayList<>();

    /**
     * Receives ob after a successful save. It is called just before the popup dismisses itself.
     */
    public interface MySetControlCallBack {
        /**
         * 返回选择好的数据
         */
        void save(openControlBean ob);
    }


    public MySetControlPopWindow(Context context, long id, List<openControlBean> allob, openControlBean ob, MySetControlCallBack mySetControlCallBack) {
        super(context);
        this.context = context;
        this.allob = allob;
        this.ob = ob;
        this.id = id;
        this.mySetControlCallBack = mySetControlCallBack;

        // The layout is inflated first because initView and initData both reach the views through
        // binding. setContentView runs only after they have filled it.
        binding = SetControlWindowViewBinding.inflate(LayoutInflater.from(context));
        // Listeners must be attached before initData runs: initData checks radio buttons, and the
        // listeners then update NowType, defaultValueType and the labels.
        initView();
        initData();
        setContentView(binding.getRoot());
        /*设置宽高*/
        this.setWidth(StringUtils.dp2px(context, 250));
        // The popup is 250dp wide and full height. It takes focus and ignores outside touches, so
        // it closes only through the cancel or save buttons, or through the platform's back
        // handling.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        /*设置动画*/
        this.setAnimationStyle(R.style.popupAnimation);
        /*设置可以获取焦点*/
        this.setFocusable(true);
        /*设置pop的背景*/
        this.setBackgroundDrawable(new ColorDrawable(0xaa000000));
        /*设置外部不可点击*/
        this.setOutsideTouchable(false);
        /*pop获取焦点*/
        this.setFocusable(true);

    }

    private void initData() {

        // Clearing makes the method safe to run again: the list is rebuilt from scratch each time.
        datas.clear();
        for (int i = 1; i < 9; i++) {
            datas.add(i);
        }
        // Each channel from 1 to 8 found in allob is removed by value. Channels outside that range
        // are ignored. Example: allob with channels 2 and 5 leaves [1, 3, 4, 6, 7, 8].
        for (int i = 0; i < allob.size(); i++) {
            if (allob.get(i).getChannel() == 1)
                datas.remove(Integer.valueOf(1));
            if (allob.get(i).getChannel() == 2)
                datas.remove(Integer.valueOf(2));
            if (allob.get(i).getChannel() == 3)
                datas.remove(Integer.valueOf(3));
            if (allob.get(i).getChannel() == 4)
                datas.remove(Integer.valueOf(4));
            if (allob.get(i).getChannel() == 5)
                datas.remove(Integer.valueOf(5));
            if (allob.get(i).getChannel() == 6)
                datas.remove(Integer.valueOf(6));
            if (allob.get(i).getChannel() == 7)
                datas.remove(Integer.valueOf(7));
            if (allob.get(i).getChannel() == 8)
                datas.remove(Integer.valueOf(8));
        }

        // The entry's own channel is added back at the end, so it can be reselected after the
        // switch is turned off and on. In the example above, ob on channel 2 gives [1, 3, 4, 6, 7,
        // 8, 2].
        if (ob != null && ob.getChannel() > 0) {
            datas.add(ob.getChannel());
        }

        //数据填写
        if (ob == null) {
            // With no bean there is nothing to show, so the method returns before any field is
            // filled.
            CommonUtil.toast("获取设置失败,请重新进入驾驶界面.");
            return;
        } else {
            //通道默认值
            if (ob.getChannel() > 0) {
                // A positive channel means the entry is enabled. The switch, its ON text and the
                // chooser label are set to match, and NowChannel is preloaded so that save accepts
                // the entry without a fresh pick.
                isOpen = true;
                NowChannel = ob.getChannel();
                binding.ivSetControlOpenOrClose.toggle(true);
                binding.tvChooseChannel.setText("当前:CH" + NowChannel);
                binding.tvSetControlOpenOrCloseText.setText("ON");
            } else {
                //默认关闭状态
                isOpen = false;
                binding.ivSetControlOpenOrClose.toggle(false);
                binding.tvSetControlOpenOrCloseText.setText("OFF");
            }
        }
        // Read once here, then changed by the type radio listener as the user edits.
        NowType = ob.getType();
        // Button editor: type and icon choosers and the default-value group are shown, and the
        // three fields are labelled as released, pressed and third-stage values.
        if (id > 8) {
            binding.llChooseType.setVisibility(View.VISIBLE);
            binding.llChooseIcon.setVisibility(View.VISIBLE);
            binding.rgChooseDefaultValue.setVisibility(View.VISIBLE);
            binding.tvSetValueText1.setText("松开值");
            binding.tvSetValueText2.setText("按下值");
            binding.tvSetValueText3.setText("三段按钮值");
            //按钮数据和图标
            if (ob.getState_one() > 0) {
                binding.etValueOne.setText(ob.getState_one() + "");
            } else {
                binding.etValueOne.setText("1000");
            }
            if (ob.getState_two() > 0) {
                binding.etValueTwo.setText(ob.getState_two() + "");
            } else {
                binding.etValueTwo.setText("1500");
            }
            if (ob.getState_three() > 0) {
                binding.etValueThree.setText(ob.getState_three() + "");
            } else {
                binding.etValueThree.setText("2000");
            }
            // Type 3 has two states. Only the first default button and the first two value fields
            // are left visible, and the default is always the first value.
            if (NowType == 3) {
                defaultValueType = 1;
                // If this check changes the selection, the type listener runs and also sets
                // NowType to 3 and selects the first default.
                binding.rbButtonTypeOne.setChecked(true);
                binding.rbSetDefault1.setChecked(true);
                binding.rbSetDefault2.setVisibility(View.GONE);
                binding.rbSetDefault3.setVisibility(View.GONE);
                binding.tvSetValueText3.setVisibility(View.GONE);
                binding.etValueThree.setVisibility(View.GONE);
                if (ob.getIcon() > 0) {
                    imageNum = ob.getIcon();
                    binding.ivNowIcon.setImageResource(StringUtils.getImage(imageNum));
                } else {
                    binding.ivNowIcon.setVisibility(View.GONE);
                }
            } else if (NowType == 4) {
                // Checking the type first matters. The type listener resets the default radio to
                // the first button and relabels the fields, so the matching default below must be
                // checked afterwards or it would be lost.
                binding.rbButtonTypeTwo.setChecked(true);
                binding.rbSetDefault2.setVisibility(View.VISIBLE);
                binding.rbSetDefault3.setVisibility(View.GONE);
                binding.tvSetValueText3.setVisibility(View.GONE);
                binding.etValueThree.setVisibility(View.GONE);
                // The default index is found by matching defaultX against the stored states, in
                // order. Example: defaultX 1500 with states 1000 and 1500 selects the second
                // button. A defaultX that matches neither falls back to the first.
                if (ob.getDefaultX() == ob.getState_one()) {
                    defaultValueType = 1;
                    binding.rbSetDefault1.setChecked(true);
                } else if (ob.getDefaultX() == ob.getState_two()) {
                    defaultValueType = 2;
                    binding.rbSetDefault2.setChecked(true);
                } else {
                    defaultValueType = 1;
                    binding.rbSetDefault1.setChecked(true);
                }
                if (ob.getIcon() > 0) {
                    imageNum = ob.getIcon();
                    binding.ivNowIcon.setImageResource(StringUtils.getImage(imageNum));
                } else {
                    binding.ivNowIcon.setVisibility(View.GONE);
                }
            } else if (NowType == 5) {
                binding.rbButtonTypeThree.setChecked(true);
                binding.rbSetDefault2.setVisibility(View.VISIBLE);
                binding.rbSetDefault3.setVisibility(View.VISIBLE);
                binding.tvSetValueText3.setVisibility(View.VISIBLE);
                binding.etValueThree.setVisibility(View.VISIBLE);
                // Same matching, extended to the third state. If two states are equal, the
                // earliest match wins.
                if (ob.getDefaultX() == ob.getState_one()) {
                    defaultValueType = 1;
                    binding.rbSetDefault1.setChecked(true);
                } else if (ob.getDefaultX() == ob.getState_two()) {
                    defaultValueType = 2;
                    binding.rbSetDefault2.setChecked(true);
                } else if (ob.getDefaultX() == ob.getState_three()) {
                    defaultValueType = 3;
                    binding.rbSetDefault3.setChecked(true);
                } else {
                    defaultValueType = 1;
                    binding.rbSetDefault1.setChecked(true);
                }
                if (ob.getIcon() > 0) {
                    imageNum = ob.getIcon();
                    binding.ivNowIcon.setImageResource(StringUtils.getImage(imageNum));
                } else {
                    binding.ivNowIcon.setVisibility(View.GONE);
                }
            } else {
                // An unknown or unset type is shown as a two-state button with no icon. Because
                // NowType is forced to 3 here, saving writes type 3.
                NowType = 3;
                defaultValueType = 1;
                binding.rbButtonTypeOne.setChecked(true);
                binding.rbSetDefault1.setChecked(true);
                binding.rbSetDefault2.setVisibility(View.GONE);
                binding.rbSetDefault3.setVisibility(View.GONE);
                binding.tvSetValueText3.setVisibility(View.GONE);
                binding.etValueThree.setVisibility(View.GONE);
                binding.ivNowIcon.setVisibility(View.GONE);
            }
        } else if (id > 4) {
            binding.llChooseType.setVisibility(View.GONE);
            binding.llChooseIcon.setVisibility(View.GONE);
            binding.rgChooseDefaultValue.setVisibility(View.GONE);
            if (id == 5 || id == 7) {
                binding.tvSetValueText1.setText("左侧值");
                binding.tvSetValueText2.setText("默认值");
                binding.tvSetValueText3.setText("右侧值");
            } else if (id == 6 || id == 8) {
                binding.tvSetValueText1.setText("底部值");
                binding.tvSetValueText2.setText("默认值");
                binding.tvSetValueText3.setText("顶部值");
            }
            binding.tvSetValueText3.setVisibility(View.VISIBLE);
            binding.etValueThree.setVisibility(View.VISIBLE);
            // Stored values are loaded only when the bean already has type 2 and a positive min.
            // Otherwise, if min is not positive, the fallback 1000/1000/2000 is used. For any
            // other stored type, the fields are left untouched here.
            if (NowType == 2) {
                if (ob.getMin() > 0) {
                    binding.etValueOne.setText(ob.getMin() + "");
                    binding.etValueTwo.setText(ob.getDefaultX() + "");
                    binding.etValueThree.setText(ob.getMax() + "");
                } else {
                    binding.etValueOne.setText("1000");
                    binding.etValueTwo.setText("1000");
                    binding.etValueThree.setText("2000");
                }
            }
        }
        else {
            // For ids up to 4 the three fields are min, middle and max. As above, odd ids are
            // labelled left/right and even ids bottom/top.
            binding.llChooseType.setVisibility(View.GONE);
            binding.llChooseIcon.setVisibility(View.GONE);
            binding.rgChooseDefaultValue.setVisibility(View.GONE);
            if (id == 1 || id == 3) {
                binding.tvSetValueText1.setText("左侧值");
                binding.tvSetValueText2.setText("中值");
                binding.tvSetValueText3.setText("右侧值");
            } else if (id == 2 || id == 4) {
                binding.tvSetValueText1.setText("底部值");
                binding.tvSetValueText2.setText("中值");
                binding.tvSetValueText3.setText("顶部值");
            }
            binding.tvSetValueText3.setVisibility(View.VISIBLE);
            binding.etValueThree.setVisibility(View.VISIBLE);
            if (NowType == 1) {
                // A positive middle marks the stored values as set. Otherwise 1000/1500/2000 is
                // shown.
                if (ob.getMiddle() > 0) {
                    binding.etValueOne.setText(ob.getMin() + "");
                    binding.etValueTwo.setText(ob.getMiddle() + "");
                    binding.etValueThree.setText(ob.getMax() + "");
                } else {
                    binding.etValueOne.setText("1000");
                    binding.etValueTwo.setText("1500");
                    binding.etValueThree.setText("2000");
                }
            }
        }

    }


    /**
     * Attaches every listener. All of them read and write the shared editing fields, which the
     * save listener later turns into bean values.
     */
    private void initView() {
        //启用/关闭
        binding.ivSetControlOpenOrClose.setOnClickListener(view -> {
            // Turning OFF clears NowChannel. Turning ON again does not restore it, so a channel
            // must be picked before an enabled entry can be saved.
            if (isOpen) {
                isOpen = false;
                NowChannel = 0;
                binding.tvChooseChannel.setText("选择通道");
                binding.ivSetControlOpenOrClose.toggle(false);
                binding.tvSetControlOpenOrCloseText.setText("OFF");
            } else {
                isOpen = true;
                binding.ivSetControlOpenOrClose.toggle(true);
                binding.tvSetControlOpenOrCloseText.setText("ON");
            }
        });
        //修改通道
        binding.tvChooseChannel.setOnClickListener(view -> {
            // The chooser opens only while enabled and only if at least one channel is free.
            if (!isOpen) {
                CommonUtil.toast("请先将启用状态置为ON");
                return;
            }
            if (datas.size() <= 0) {
                CommonUtil.toast("暂无可选择通道,请先关闭其它通道");
                return;
            }
            // The current label is passed in with the list, and the callback stores the picked
            // channel number in NowChannel.
            SpinnerPopupWindow popWin = new SpinnerPopupWindow(context, datas, binding.tvChooseChannel.getText().toString(), new SpinnerPopupWindow.popSeleterCallBack() {
                @Override
                public void select(int info, String text) {
                    //选择某一项
                    NowChannel = info;
                    binding.tvChooseChannel.setText("当前:" + text);
                }
            });
            // init() is called before the width is set and the popup is shown, and the dropdown is
            // matched to the chooser's width.
            popWin.init();
            //设置SpinnerPopWindow的宽度
            popWin.setWidth(binding.tvChooseChannel.getWidth());
            // 显示为 DropDown 并偏移
            popWin.showAsDropDown(binding.tvChooseChannel, 0, StringUtils.dp2px(context, 6));
        });

        binding.rgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each type button sets NowType and reselects the first default value. That
                // reselection also resets defaultValueType to 1 through the default group's
                // listener. Only type 5 keeps the third field visible.
                if (checkedId == R.id.rbButtonTypeOne) {
                    NowType = 3;
                    binding.rbSetDefault1.setChecked(true);
                    binding.rbSetDefault2.setVisibility(View.GONE);
                    binding.rbSetDefault3.setVisibility(View.GONE);
                    binding.tvSetValueText3.setVisibility(View.GONE);
                    binding.etValueThree.setVisibility(View.GONE);
                    binding.tvSetValueText1.setText("松开值");
                    binding.tvSetValueText2.setText("按下值");
                } else if (checkedId == R.id.rbButtonTypeTwo) {
                    NowType = 4;
                    binding.rbSetDefault1.setChecked(true);
                    binding.rbSetDefault2.setVisibility(View.VISIBLE);
                    binding.rbSetDefault3.setVisibility(View.GONE);
                    binding.tvSetValueText3.setVisibility(View.GONE);
                    binding.etValueThree.setVisibility(View.GONE);
                    binding.tvSetValueText1.setText("一段按钮值");
                    binding.tvSetValueText2.setText("二段按钮值");
                } else if (checkedId == R.id.rbButtonTypeThree) {
                    NowType = 5;
                    binding.rbSetDefault1.setChecked(true);
                    binding.rbSetDefault2.setVisibility(View.VISIBLE);
                    binding.rbSetDefault3.setVisibility(View.VISIBLE);
                    binding.tvSetValueText3.setVisibility(View.VISIBLE);
                    binding.etValueThree.setVisibility(View.VISIBLE);
                    binding.tvSetValueText1.setText("一段按钮值");
                    binding.tvSetValueText2.setText("二段按钮值");
                }
            }
        });

        binding.rgChooseDefaultValue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps defaultValueType in step with the checked radio button. The save listener
                // reads this field, not the radio group.
                if (checkedId == R.id.rbSetDefault1) {
                    defaultValueType = 1;
                } else if (checkedId == R.id.rbSetDefault2) {
                    defaultValueType = 2;
                } else if (checkedId == R.id.rbSetDefault3) {
                    defaultValueType = 3;
                }
            }
        });


        binding.tvChooseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked icon number is stored in imageNum and shown at once. This also
                // reveals the icon view if initData had hidden it.
                ChooseIconPopupWindow popWin = new ChooseIconPopupWindow(context, new ChooseIconPopupWindow.popIconSeleterCallBack() {
                    @Override
                    public void select(int info) {
                        //选择某一项
                        imageNum = info;
                        binding.ivNowIcon.setVisibility(View.VISIBLE);
                        binding.ivNowIcon.setImageResource(StringUtils.getImage(imageNum));
                    }
                });
                popWin.init();
                //设置弹窗的宽度
                popWin.setWidth(binding.tvChooseChannel.getWidth());
                // 显示为 DropDown 并偏移
                popWin.showAsDropDown(binding.tvChooseIcon, 0, -StringUtils.dp2px(context, 24));
            }
        });


        //取消
        binding.ivCancel.setOnClickListener(view -> {
            // Cancelling discards the edits held in the fields. ob is only modified by the save
            // listener.
            dismiss();
        });


        //保存当前修改
        binding.ivSave.setOnClickListener(view -> {
            // Returning here skips dismiss(), so the popup stays open. Every other early return
            // below also keeps the popup open for correction.
            if (ob == null) {
                //保存失败
                CommonUtil.toast("保存失败,请检查网络后重新进入驾驶界面.");
                return;
            } else {
                //通道默认值
                int values1 = 0;
                boolean tf1 = false;
                String string1 = binding.etValueOne.getText().toString();
                int values2 = 0;
                boolean tf2 = false;
                String string2 = binding.etValueTwo.getText().toString();
                int values3 = 0;
                boolean tf3 = false;
                String string3 = binding.etValueThree.getText().toString();

                // A field counts as filled only when it is non-empty and not exactly "0". Text
                // such as "00" still counts as filled.
                if (!TextUtils.isEmpty(string1) && !"0".equals(string1)) {
                    tf1 = true;
                }
                if (!TextUtils.isEmpty(string2) && !"0".equals(string2)) {
                    tf2 = true;
                }
                if (!TextUtils.isEmpty(string3) && !"0".equals(string3)) {
                    tf3 = true;
                }

                try {
                    if (tf1) {
                        // Integer.parseInt throws NumberFormatException on text that is not a decimal
                        // int, for example "-" or "99999999999". While ON such text is refused; while
                        // OFF these values are not used.
                        values1 = Integer.parseInt(string1);
                    }
                    if (tf2) {
                        values2 = Integer.parseInt(string2);
                    }
                    if (tf3) {
                        values3 = Integer.parseInt(string3);
                    }
                } catch (NumberFormatException e) {
                    // On a parse failure while OFF, saving continues. Values parsed before the
                    // failure keep their numbers, and the rest stay 0.
                    if (isOpen) {
                        CommonUtil.toast("请正确填写控制设置的值");
                        return;
                    }
                }

                // The channel is written before any value check. A later refusal can therefore
                // return after ob's channel has already changed.
                if (isOpen) {
                    if (NowChannel > 0) {
                        ob.setChannel(NowChannel);
                    } else {
                        CommonUtil.toast("请选择控制通道");
                        return;
                    }
                } else {
                    ob.setChannel(0);
                }
                // Buttons: when enabled, the required state fields must be filled and must differ.
                // Distinctness is compared as text, so "1000" and "01000" count as different.
                if (id > 8) {
                    if (NowType == 3) {
                        ob.setType(3);
                        if (isOpen) {
                            if (tf1 && tf2) {
                                if (string1.equals(string2)) {
                                    CommonUtil.toast("请勿填写相同的状态值");
                                    return;
                                } else {
                                    ob.setState_one(StringUtils.getIntByString(string1));
                                    ob.setState_two(StringUtils.getIntByString(string2));
                                    // A two-state button always uses its first state as the
                                    // default.
                                    ob.setDefaultX(StringUtils.getIntByString(string1));
                                }
                            } else {
                                CommonUtil.toast("请正确填写控制设置的值");
                                return;
                            }
                        } else {
                            ob.setState_one(StringUtils.getIntByString(string1));
                            ob.setState_two(StringUtils.getIntByString(string2));
                            ob.setDefaultX(StringUtils.getIntByString(string1));
                        }
                    } else if (NowType == 4) {
                        ob.setType(4);
                        if (isOpen) {
                            if (tf1 && tf2) {
                                if (string1.equals(string2)) {
                                    CommonUtil.toast("请勿填写相同的状态值");
                                    return;
                                } else {
                                    ob.setState_one(StringUtils.getIntByString(string1));
                                    ob.setState_two(StringUtils.getIntByString(string2));
                                    // Any defaultValueType other than 1 selects the second state.
                                    // Type 4 has no third field, so 3 is not expected here.
                                    ob.setDefaultX(defaultValueType == 1 ? StringUtils.getIntByString(string1) : StringUtils.getIntByString(string2));
                                }
                            } else {
                                CommonUtil.toast("请正确填写控制设置的值");
                                return;
                            }
                        } else {
                            ob.setState_one(StringUtils.getIntByString(string1));
                            ob.setState_two(StringUtils.getIntByString(string2));
                            ob.setDefaultX(defaultValueType == 1 ? StringUtils.getIntByString(string1) : StringUtils.getIntByString(string2));
                        }
                    } else if (NowType == 5) {
                        ob.setType(5);
                        if (isOpen) {
                            if (tf1 && tf2 && tf3) {
                                // All three pairs are compared, so any repeated state text refuses
                                // the save.
                                if (string1.equals(string2) || string2.equals(string3) || string1.equals(string3)) {
                                    CommonUtil.toast("请勿填写相同的状态值");
                                    return;
                                } else {
                                    ob.setState_one(StringUtils.getIntByString(string1));
                                    ob.setState_two(StringUtils.getIntByString(string2));
                                    ob.setState_three(StringUtils.getIntByString(string3));
                                    if (defaultValueType == 1) {
                                        ob.setDefaultX(StringUtils.getIntByString(string1));
                                    } else if (defaultValueType == 2) {
                                        ob.setDefaultX(StringUtils.getIntByString(string2));
                                    } else {
                                        ob.setDefaultX(StringUtils.getIntByString(string3));
                                    }
                                }
                            } else {
                                CommonUtil.toast("请正确填写控制设置的值");
                                return;
                            }
                        } else {
                            // When disabled, the fields are stored without checks, so empty or "0"
                            // text goes through getIntByString as it stands.
                            ob.setState_one(StringUtils.getIntByString(string1));
                            ob.setState_two(StringUtils.getIntByString(string2));
                            ob.setState_three(StringUtils.getIntByString(string3));
                            if (defaultValueType == 1) {
                                ob.setDefaultX(StringUtils.getIntByString(string1));
                            } else if (defaultValueType == 2) {
                                ob.setDefaultX(StringUtils.getIntByString(string2));
                            } else {
                                ob.setDefaultX(StringUtils.getIntByString(string3));
                            }
                        }
                    } else {
                        CommonUtil.toast("请选择按键类型");
                        return;
                    }
                    // The icon check runs after type and states have been written. A refusal here
                    // leaves those changes in ob while the popup stays open.
                    if (imageNum > 0) {
                        ob.setIcon(imageNum);
                    } else {
                        if (isOpen) {
                            //开启状态必须选择图标
                            CommonUtil.toast("请选择图标");
                            return;
                        } else {
                            ob.setIcon(0);
                        }
                    }
                } else if (id > 4) {
                    ob.setType(2);
                    if (isOpen) {
                        if (tf1 && tf2 && tf3) {
                            // The default must not lie strictly outside both ends. Example: 1000,
                            // 2500, 2000 is refused because 2500 exceeds both. Equal values are
                            // allowed, so 1000, 1000, 2000 passes, and reversed ends like 2000,
                            // 1500, 1000 also pass.
                            if (values2 > values3 && values2 > values1) {
                                CommonUtil.toast("请正确填写默认值");
                                return;
                            } else if (values2 < values3 && values2 < values1) {
                                CommonUtil.toast("请正确填写默认值");
                                return;
                            } else {
                                ob.setMin(StringUtils.getIntByString(string1));
                                ob.setDefaultX(StringUtils.getIntByString(string2));
                                ob.setMax(StringUtils.getIntByString(string3));
                            }
                        } else {
                            CommonUtil.toast("请正确填写控制设置的值");
                            return;
                        }
                    } else {
                        ob.setMin(StringUtils.getIntByString(string1));
                        ob.setDefaultX(StringUtils.getIntByString(string2));
                        ob.setMax(StringUtils.getIntByString(string3));
                    }
                } else {
                    ob.setType(1);
                    if (isOpen) {
                        if (tf1 && tf2 && tf3) {
                            // Unlike the range above, all three values must differ, so the middle
                            // value must lie strictly between the other two. Example: 1000, 1500,
                            // 2000 and 2000, 1500, 1000 both pass, and 1000, 1000, 2000 is
                            // refused.
                            if (values3 == values1 || values2 == values3 || values2 == values1) {
                                CommonUtil.toast("请勿填写相同的状态值");
                                return;
                            }
                            // The comparisons use the values parsed above. For text that was
                            // rejected as unfilled (empty or "0") the value would be 0, but the tf
                            // checks have already refused that case.
                            if (values2 > values3 && values2 > values1) {
                                CommonUtil.toast("请正确填写中值");
                                return;
                            } else if (values2 < values3 && values2 < values1) {
                                CommonUtil.toast("请正确填写中值");
                                return;
                            } else {
                                ob.setMin(StringUtils.getIntByString(string1));
                                ob.setMiddle(StringUtils.getIntByString(string2));
                                ob.setMax(StringUtils.getIntByString(string3));
                            }
                        } else {
                            CommonUtil.toast("请正确填写控制设置的值");
                            return;
                        }
                    } else {
                        ob.setMin(StringUtils.getIntByString(string1));
                        ob.setMiddle(StringUtils.getIntByString(string2));
                        ob.setMax(StringUtils.getIntByString(string3));
                    }
                }
                //保存方法
                mySetControlCallBack.save(ob);
            }
            // Reached only after a successful save, so the popup closes once ob has been handed to
            // the callback.
            dismiss();
        });
    }


}

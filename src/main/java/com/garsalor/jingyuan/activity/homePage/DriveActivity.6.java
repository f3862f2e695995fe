package com.garsalor.jingyuan.activity.homePage;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.media.networkquality.NetworkQualityHelper;
import com.garsalor.jingyuan.rocker.RockerView;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;
import com.garsalor.jingyuan.utils.WidgetController;
import java.util.List;

public class DriveActivity extends BaseActivity {


    @BindView(R.id.rlGuide)
    RelativeLayout rlGuide;
    @BindView(R.id.rl_GuideOne)
    RelativeLayout rlGuideOne;
    @BindView(R.id.tv_GuideOne_Next1)
    TextView tvGuideOneNext1;
    @BindView(R.id.rl_GuideTwo)
    RelativeLayout rlGuideTwo;
    @BindView(R.id.tv_GuideTwo_Next2)
    TextView tvGuideTwoNext2;
    @BindView(R.id.rl_GuideThree)
    RelativeLayout rlGuideThree;
    @BindView(R.id.tv_GuideThree_Next3)
    TextView tvGuideThreeNext3;


    @BindView(R.id.llNetQuality)
    LinearLayout llNetQuality;
    @BindView(R.id.ivNetQuality)
    ImageView ivNetQuality;
    @BindView(R.id.tvNetQuality)
    TextView tvNetQuality;
    @BindView(R.id.tvNetQualityPhoneLost)
    TextView tvNetQualityPhoneLost;
    @BindView(R.id.tvNetQualityPhonePing)
    TextView tvNetQualityPhonePing;
    @BindView(R.id.tvNetQualityCarPing)
    TextView tvNetQualityCarPing;
    @BindView(R.id.tvNetQualityCarLost)
    TextView tvNetQualityCarLost;


    @BindView(R.id.tvNetQualityQuestion)
    ImageView tvNetQualityQuestion;

    @BindView(R.id.rockerView_drive_right)
    RockerView rockerViewDriveRight;


    @BindView(R.id.rockerView_drive_left)
    RockerView rockerViewDriveLeft;

    @BindView(R.id.rl_GuideThree_open)
    RelativeLayout rlGuideThreeOpen;
    @BindView(R.id.tv_GuideThree_Next3_open)
    TextView tvGuideThreeNext3Open;


    @BindView(R.id.recycleViewRecordHistory)
    RecyclerView recycleViewRecordHistory;




    /**
     * Read by initGuide, setRockerView and the guide click handlers, so it must be assigned before
     * those run.
     */
    private SPUtils sp;







    @BindView(R.id.Frame_Left_drive_rockerView)
    FrameLayout FrameLeftDriveRockerView;

    @BindView(R.id.Frame_Right_drive_rockerView)
    FrameLayout FrameRightDriveRockerView;






    private boolean isTopControl; // 为 true 时摇杆触摸被忽略
    private BaseQuickAdapter<String, BaseViewHolder> recordHistoryAdapter;
    private List<String> RecordHistoryList;


    // Guide
    private  void initGuide(){
        // The guide appears only once. The flag is cleared before it is shown, so leaving partway
        // through does not bring it back.
        if (sp.getIS_StART()) {
            sp.putIS_StART(false);
            rlGuide.setVisibility(View.VISIBLE);
        }else {
            rlGuide.setVisibility(View.GONE);
        }
        // Page one leads to page two. Page two leads to one of two page-three variants, and either
        // variant closes the whole guide.
        tvGuideOneNext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuideOne.setVisibility(View.GONE);
                rlGuideTwo.setVisibility(View.VISIBLE);
            }
        });
        tvGuideTwoNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuideOne.setVisibility(View.GONE);
                rlGuideTwo.setVisibility(View.GONE);
                // Control type "open_3_8" picks the alternate third guide page.
                if (sp.getCONTROL_TYPE().equals("open_3_8")) {
                    rlGuideThreeOpen.setVisibility(View.VISIBLE);
                }else {
                    rlGuideThree.setVisibility(View.VISIBLE);
                }
            }
        });
        tvGuideThreeNext3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
            }
        });
        tvGuideThreeNext3Open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
            }
        });
    }

    private NetworkQualityHelper networkQualityHelper;

    /**
     * 网络质量相关
     */
    private void initNetworkQuality() {
        String serverIp = SPUtils.getInstance().getcontroll_ip();
        networkQualityHelper = new NetworkQualityHelper();
        networkQualityHelper.init(serverIp);
        networkQualityHelper.setListener(new NetworkQualityHelper.OnUpdateListener() {
            @Override
            public void onUpdate(int netQuality, int phonePing, int phoneLost, int carPing, int carLost, boolean bad) {
                // The views are only changed on the UI thread, so the listener posts its work
                // there.
                runOnUiThread(() -> {
                    // 0 means green, 1 means blue, and any other value, including a negative one,
                    // falls through to red.
                    if (netQuality == 0) {
                        tvNetQuality.setText(R.string.quality_a);
                        ivNetQuality.setImageDrawable(CommonUtil.getContext().getDrawable(R.drawable.circle_net_state_green));
                    } else if (netQuality == 1) {
                        tvNetQuality.setText(R.string.quality_b);
                        ivNetQuality.setImageDrawable(CommonUtil.getContext().getDrawable(R.drawable.circle_net_state_blue));
                    } else {
                        tvNetQuality.setText(R.string.quality_c);
                        ivNetQuality.setImageDrawable(CommonUtil.getContext().getDrawable(R.drawable.circle_net_state_red));
                    }

                    // Figures are only written while the detail panel is visible. A hidden panel
                    // keeps its old text until an update arrives after it is shown.
                    if (llNetQuality.getVisibility() == View.VISIBLE) {
                        // A negative ping or loss means there is no figure. Both fields of a pair
                        // are cleared together, so one is never shown without the other.
                        if (phonePing < 0 || phoneLost < 0) {
                            tvNetQualityPhonePing.setText("");
                            tvNetQualityPhoneLost.setText("");
                        } else {
                            tvNetQualityPhonePing.setText(phonePing + "ms");
                            tvNetQualityPhoneLost.setText(phoneLost + "%");
                        }

                        if (carPing < 0 || carLost < 0) {
                            tvNetQualityCarPing.setText("");
                            tvNetQualityCarLost.setText("");
                        } else {
                            tvNetQualityCarPing.setText(carPing + "ms");
                            tvNetQualityCarLost.setText(carLost + "%");
                        }
                    }

                    // This runs on every update that reports bad, not only on the change into that
                    // state.
                    if (bad) {
                        showBadNetDialog();
                    }
                });
            }
        });

        tvNetQualityQuestion.setOnClickListener(view -> {
            // Selected means the detail panel is hidden. The unselected state shows it.
            boolean selected = !tvNetQualityQuestion.isSelected();
            tvNetQualityQuestion.setSelected(selected);

            llNetQuality.setVisibility(selected ? View.GONE : View.VISIBLE);
        });
    }



    /**
     * The side layout is applied from the saved control model before the touch listeners are
     * attached.
     */
    private void setRockerView() {
        // rockerView
        String  control_model = sp.getCONTROL_MODEL();
        FirstRockerViewControll(control_model);
        rockerViewDriveRight.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While isTopControl is set, every touch is ignored and only a toast is shown, and
                // only when DateUtil.isCarStopClick() returns false.
                if (isTopControl) {
                    if (!DateUtil.isCarStopClick()) {
                        Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.please_close_stop_vehicle), Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Sized as 600 plus three times App.ygValue and passed straight to
                    // LayoutParams, so the unit is pixels. For example, ygValue 20 gives a 660 px
                    // square.
                    int widthDp = 600 + App.ygValue * 3;
                    rockerViewDriveRight.setAlpha(1.0f);
                    rockerViewDriveRight.setLayoutParams(new FrameLayout.LayoutParams(widthDp, widthDp));
                    // Offsetting by half the size centres the enlarged rocker under the finger.
                    // For example, a touch at (500, 400) with size 660 places it at (170, 70).
                    WidgetController.setLayout(rockerViewDriveRight, (int) event.getX() - widthDp / 2, (int) event.getY() - widthDp / 2);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // On release or cancel the rocker goes back to filling its frame and becomes
                    // transparent, so the next touch anywhere in the frame lands on it again.
                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    rockerViewDriveRight.setLayoutParams(params2);
                    rockerViewDriveRight.setAlpha(0);
                }
                // Returning false means the listener never consumes the touch, so the RockerView's
                // own touch handling still runs after this resize.
                return false;
            }
        });
        rockerViewDriveLeft.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isTopControl) {
                    if (!DateUtil.isCarStopClick()) {
                        Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.please_close_stop_vehicle), Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 关闭定速
                    closeConstantSpeedWithUI();

                    int widthDp = 600 + App.ygValue * 3;
                    rockerViewDriveLeft.setAlpha(1.0f);
                    // Unlike the right rocker, this one changes its existing params in place
                    // instead of creating new ones.
                    ViewGroup.LayoutParams params = rockerViewDriveLeft.getLayoutParams();
                    params.width = widthDp;
                    params.height = widthDp;
                    WidgetController.setLayout(rockerViewDriveLeft, (int) event.getX() - widthDp / 2, (int) event.getY() - widthDp / 2);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    rockerViewDriveLeft.setLayoutParams(params2);
                    rockerViewDriveLeft.setAlpha(0);
                }
                return false;
            }
        });
    }



    /*
     * 初始化布局
     */
    public void FirstRockerViewControll(String control_model) {
        rockerViewDriveLeft.setAlpha(1.0f);
        rockerViewDriveRight.setAlpha(1.0f);
        // Each rocker frame is a 240 dp square with a 60 dp margin from the screen edge.
        int rockWH = StringUtils.dp2px(this, 240);
        int rockMargin = StringUtils.dp2px(this, 60);
        // With "1", each rocker frame sits on its own side. Any other value, including null, swaps
        // the two sides.
        if ("1".equals(control_model)) {
            FrameLayout.LayoutParams RightParams = new FrameLayout.LayoutParams(rockWH, rockWH);
            RightParams.gravity = Gravity.CENTER_VERTICAL |Gravity.RIGHT;
            RightParams.rightMargin = rockMargin;
            FrameRightDriveRockerView.setLayoutParams(RightParams);
            FrameLayout.LayoutParams LeftParams = new FrameLayout.LayoutParams(rockWH, rockWH);
            LeftParams.leftMargin = rockMargin;
            LeftParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            FrameLeftDriveRockerView.setLayoutParams(LeftParams);
        } else {
            FrameLayout.LayoutParams RightParams = new FrameLayout.LayoutParams(rockWH, rockWH);
            RightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            RightParams.leftMargin = rockMargin;
            FrameRightDriveRockerView.setLayoutParams(RightParams);
            FrameLayout.LayoutParams LeftParams = new FrameLayout.LayoutParams(rockWH, rockWH);
            LeftParams.rightMargin = rockMargin;
            LeftParams.gravity = Gravity.CENTER_VERTICAL| Gravity.RIGHT;
            FrameLeftDriveRockerView.setLayoutParams(LeftParams);
        }
    }

    /*
     * 更新布局
     */
    public void updateRockerViewControll(String control_model) {
        // This hides both rockers and keeps the current frame size, changing only gravity and a 62
        // dp margin.
        rockerViewDriveLeft.setAlpha(0f);
        rockerViewDriveRight.setAlpha(0);
        int rockMargin = StringUtils.dp2px(this, 62);
        if ("1".equals(control_model)) {
            // The cast requires both rocker frames to be direct children of a FrameLayout.
            FrameLayout.LayoutParams RightParams = (FrameLayout.LayoutParams) FrameRightDriveRockerView.getLayoutParams();
            RightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            RightParams.rightMargin = rockMargin;
            FrameRightDriveRockerView.setLayoutParams(RightParams);
            FrameLayout.LayoutParams LeftParams = (FrameLayout.LayoutParams) FrameLeftDriveRockerView.getLayoutParams();
            LeftParams.leftMargin = rockMargin;
            LeftParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            FrameLeftDriveRockerView.setLayoutParams(LeftParams);
        } else {
            FrameLayout.LayoutParams RightParams = (FrameLayout.LayoutParams) FrameRightDriveRockerView.getLayoutParams();
            RightParams.leftMargin = rockMargin;
            RightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            FrameRightDriveRockerView.setLayoutParams(RightParams);
            FrameLayout.LayoutParams LeftParams = (FrameLayout.LayoutParams) FrameLeftDriveRockerView.getLayoutParams();
            LeftParams.rightMargin = rockMargin;
            LeftParams.gravity = Gravity.CENTER_VERTICAL| Gravity.RIGHT;
            FrameLeftDriveRockerView.setLayoutParams(LeftParams);
        }
    }

    /**
     * With control model "2", the right-hand controls and the constant-speed group move to the
     * bottom left. Any other value puts them at the bottom right.
     */
    private void setSettUI(String control_model, boolean isChange) {

        int bottomMargin = StringUtils.dip2px(50, this);
        int marginDip = StringUtils.dip2px(10, this);

        // 设置位置
        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) frameDriveRightBottom.getLayoutParams();
        FrameLayout.LayoutParams RightParams = (FrameLayout.LayoutParams) llDriveRight.getLayoutParams();
        FrameLayout.LayoutParams channlOpenParams = (FrameLayout.LayoutParams) llDriveRightChannlOpen.getLayoutParams();
        // This cast requires the constant-speed group to sit in a RelativeLayout.
        RelativeLayout.LayoutParams rgParams = (RelativeLayout.LayoutParams) rgDriveConstantSpeed.getLayoutParams();

        if ("2".equals(control_model)) {
            RightParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            channlOpenParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            bottomParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // The opposite alignment rule is removed first so the group is never aligned to both
            // parent edges.
            rgParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rgParams.setMargins(marginDip, 0, 0, bottomMargin);

            // When isChange is true, the toggle value is fixed by the model. Otherwise the
            // opposite of isChecked() is passed.
            if (isChange) {
                ivDriveRightBottom.toggle(true);
            } else {
                if (ivDriveRightBottom.isChecked()) {
                    ivDriveRightBottom.toggle(false);
                } else {
                    ivDriveRightBottom.toggle(true);
                }
            }
        } else {
            RightParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            channlOpenParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            bottomParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            rgParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rgParams.setMargins(0, 0, marginDip, bottomMargin);
            if (isChange) {
                ivDriveRightBottom.toggle(false);
            } else {
                if (ivDriveRightBottom.isChecked()) {
                    ivDriveRightBottom.toggle(false);
                } else {
                    ivDriveRightBottom.toggle(true);
                }
            }
        }
        // The params were changed in place. Setting them again makes each view lay itself out with
        // the new values.
        llDriveRight.setLayoutParams(RightParams);
        llDriveRightChannlOpen.setLayoutParams(channlOpenParams);
        frameDriveRightBottom.setLayoutParams(bottomParams);
        rgDriveConstantSpeed.setLayoutParams(rgParams);
    }



    @BindView(R.id.ll_drive_Right)
    RelativeLayout llDriveRight;
    @BindView(R.id.ll_drive_Right_channl_open)
    RelativeLayout llDriveRightChannlOpen;
    @BindView(R.id.rg_drive_ConstantSpeed)
    RadioGroup rgDriveConstantSpeed;
    @BindView(R.id.frame_drive_RightBottom)
    FrameLayout frameDriveRightBottom;
    @BindView(R.id.iv_drive_RightBottom)
    SelectorImageView ivDriveRightBottom;

    /**
     * 记录列表
     */
    private void initRecordHistory() {
        recordHistoryAdapter = AdapterUtil.getRecordHistoryListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Together these two flags decide which edge item 0 sits at and where a short list is
        // anchored, so change them as a pair.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        recycleViewRecordHistory.setLayoutManager(linearLayoutManager);
        recycleViewRecordHistory.setAdapter(recordHistoryAdapter);

        // The adapter is handed the RecordHistoryList reference as it is when this runs.
        recordHistoryAdapter.setNewData(RecordHistoryList);
    }

}

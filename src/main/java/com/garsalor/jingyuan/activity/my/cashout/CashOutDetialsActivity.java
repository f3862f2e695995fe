/*
 * Shows the state of one withdrawal identified by the "id" Intent extra. initData reads that id
 * and, when it is present, requests the detail with the stored phone; without an id it only shows
 * a toast. The reply arrives in httpResponse under the CASHOUT_DETIALS tag. It fills the amount,
 * nickname, timestamps and expected arrival hours, then adjusts the status texts and icon
 * according to the status string.
 */
package com.garsalor.jingyuan.activity.my.cashout;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.mycashoutDetialsBean;
import com.garsalor.jingyuan.databinding.ActivityCashoutdetialsBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

/*
提现详情
 */
public class CashOutDetialsActivity extends BaseActivity implements HttpRxListener<Object> {

    ActivityCashoutdetialsBinding binding;
    TitleLayoutBinding titleLayoutBinding;
    private static final int CASHOUT_DETIALS = 1;
    /**
     * Withdrawal id from the "id" extra; when it is empty or null, no request is made.
     */
    String sn = "";// 提现id

    @Override
    public void initView() {
        binding = ActivityCashoutdetialsBinding.inflate(LayoutInflater.from(this));
        titleLayoutBinding = binding.titleMyCashoutDetials;
        setContentView(binding.getRoot());
    }

    private void initListener() {
        titleLayoutBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        initListener();
        titleLayoutBinding.tvTitle.setText(R.string.withdraw_detail);
        sn = getIntent().getStringExtra("id");

        // 提现id 是否有效
        if (!TextUtils.isEmpty(sn)) {
            getgetcashoutDetials();
        } else {
            toastMsg(getString(R.string.find_detail_get_detail_failed_reenter));
        }


    }


    // 获取提现详情
    private void getgetcashoutDetials() {

        String phone = SPUtils.getInstance().getPhone();
        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", phone);
        // The server looks up the record by withdraw_id together with the user's phone.
        map.put("withdraw_id", sn);
        Flowable<mycashoutDetialsBean> getMyCashoutDetials = RtRxOkHttp.getInstance().getApiService().getGetMyCashoutDetials(map);
        RtRxOkHttp.getInstance().createRtRx(CashOutDetialsActivity.this, getMyCashoutDetials, this, CASHOUT_DETIALS);
    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // A failed request leaves the screen with its layout defaults and shows no message.
        if (isSuccess) {
            switch (sort) {
                case CASHOUT_DETIALS:

                    mycashoutDetialsBean mycashoutDetialsBean = (mycashoutDetialsBean) info;
                    // Only code "1" fills the screen; any other code leaves the fields empty and
                    // shows a failure toast.
                    if ("1".equals(mycashoutDetialsBean.getCode())) {

                        binding.tvCashoutNum.setText(mycashoutDetialsBean.getData().getAmount());
                        binding.tvWecatNmae.setText(mycashoutDetialsBean.getData().getWechat_nickname());
                        binding.tvCashTimeStart.setText(mycashoutDetialsBean.getData().getTimestamp_created());
                        binding.tvCashTimeMid.setText(mycashoutDetialsBean.getData().getTimestamp_arrival());
                        // The arrival hint is built from the review1 text, the arrival hours from
                        // the reply, then the review2 text; the failed branch below overwrites it.
                        binding.tvCashoutState2.setText(getString(R.string.withdraw_review1) + mycashoutDetialsBean.getData().getArrival_hours() + getString(R.string.withdraw_review2));

                        // Only "new", "complete" and "failed" change the status area; any other
                        // status keeps the layout defaults after the common fields are filled.
                        if ("new".equals(mycashoutDetialsBean.getData().getStatus())) {
                            binding.tvCashoutStateTop.setText(R.string.income_withdraw_review);
                        } else if ("complete".equals(mycashoutDetialsBean.getData().getStatus())) {
                            binding.ivCashoutState3.setImageResource(R.mipmap.icon_cashout_state_yes);
                            binding.tvCashoutStateTop.setText(R.string.income_withdraw_success);
                            binding.tvCashoutStateEnd.setText(R.string.income_withdraw_success);
                            // The completion-time row is shown only for completed withdrawals, the
                            // one case where timestamp_complete is displayed.
                            binding.llCashTimeEnd.setVisibility(View.VISIBLE);
                            binding.tvCashTimeEnd.setText(mycashoutDetialsBean.getData().getTimestamp_complete());
                        } else if ("failed".equals(mycashoutDetialsBean.getData().getStatus())) {
                            binding.ivCashoutState3.setImageResource(R.mipmap.icon_cashout_state_fail);
                            binding.tvCashoutStateTop.setText(R.string.income_withdraw_failed);
                            binding.tvCashoutStateEnd.setText(R.string.income_withdraw_failed);
                            binding.tvCashoutState2.setText(R.string.withdraw_review);
                        }
                    } else {
                        toastMsg(getString(R.string.find_detail_get_detail_failed));
                    }
                    break;
            }
        }

    }

    @Override
    public void refreshToken() {

    }


}

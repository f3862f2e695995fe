/*
 * Shows a payment-success screen with its title, and both the back icon and the payment card close
 * it.
 */
package com.garsalor.jingyuan.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.cardPay)
    CardView cardPay;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.pay_success);
    }

    @Override
    public void refreshToken() {

    }

    /**
     * Both bound ids fall through to the same finish call, so either view closes the screen.
     */
    @OnClick({R.id.ivBack, R.id.cardPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.cardPay:
                finish();
                break;
        }
    }
}

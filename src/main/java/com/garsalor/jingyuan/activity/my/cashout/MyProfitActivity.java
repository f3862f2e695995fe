/*
 * Shows the user's income total and a paged list of income details, and opens the withdrawal and
 * withdrawal-record screens. initView inflates the binding. initData then sets up the click
 * listeners, the list adapter and the refresh and load-more handlers, and requests page 1. Each
 * onResume requests the income summary. Both requests send the stored phone number through
 * RtRxOkHttp with this activity as listener. httpResponse uses the sort code to tell the replies
 * apart, filling the wallet fields or the list and stopping the refresh indicators.
 */
package com.garsalor.jingyuan.activity.my.cashout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.myprofitBean;
import com.garsalor.jingyuan.bean.myprofitBeanList;
import com.garsalor.jingyuan.databinding.ActivityMyprofitBinding;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @ PackgetName: com.garsalor.jingyuan.activity.my.cashout
 * @ Description: 我的收益
 */
public class MyProfitActivity extends BaseActivity implements HttpRxListener<Object> {

    /**
     * Passed as the sort argument to createRtRx and switched on in httpResponse to tell which
     * request answered.
     */
    private static final int GET_MYPROFIT = 1;
    private static final int GET_MYPROFIT_LIST = 2;
    ActivityMyprofitBinding binding;
    private BaseQuickAdapter<myprofitBeanList.ListDTO, BaseViewHolder> profitlistadapter;
    /**
     * Key for both requests; wxname, isBindWecat and price are filled only from a successful
     * summary reply and forwarded to CashOutActivity.
     */
    private String phone = "";
    private String wxname = "";
    /**
     * Current detail page, starting at 1; page 1 replaces the list, higher pages append.
     */
    private int page = 1;
    private boolean isBindWecat=false;
    String price="";

    @Override
    public void initView() {
        binding = ActivityMyprofitBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvRight.setOnClickListener(view -> {
            startActivity(new Intent(context, MyCashoutListActivity.class));
        });
        binding.tvGoashout.setOnClickListener(view -> {
            //余额提现
            startActivity(new Intent(context, CashOutActivity.class).putExtra("price",price).putExtra("wxname",wxname).putExtra("wx",isBindWecat));
        });
    }

    @Override
    public void initData() {
        initListener();
        binding.tvTitle.setText(R.string.me_my_income);
        binding.tvRight.setText(R.string.income_withdraw_record);
        binding.tvRight.setVisibility(View.VISIBLE);
        phone = SPUtils.getInstance().getPhone();
        binding.rvMyprofit.setLayoutManager(new LinearLayoutManager(this));
        profitlistadapter = AdapterUtil.getMyProfitListAdapter();
        binding.rvMyprofit.setAdapter(profitlistadapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setDataList replace the adapter contents instead of
                // appending.
                page = 1;
                getgetMyProfitList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed reply decrements it, so going
                // 2 → 3 and failing returns to 2 and the next load-more asks for page 3 again.
                page++;
                getgetMyProfitList();
            }
        });
        getgetMyProfitList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the cash-out screen requests the balance
        // again.
        getgetMyProfit();
    }

    /**
     * 获取我的收益
     */
    private void getgetMyProfit() {
        // Only the summary request shows the loading dialog, so httpResponse dismisses it only for
        // GET_MYPROFIT, on success and on failure alike.
        showLoading();
        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", phone);
        Flowable<myprofitBean> signFlowable = RtRxOkHttp.getInstance().getApiService().getGetMyProfit(map);
        RtRxOkHttp.getInstance().createRtRx(this, signFlowable, this, GET_MYPROFIT);
    }

    /**
     * 获取收益明细列表
     */
    private void getgetMyProfitList() {
        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", phone);
        map.put("page", page);
        Flowable<myprofitBeanList> signFlowable = RtRxOkHttp.getInstance().getApiService().getGetMyProfitList(map);
        RtRxOkHttp.getInstance().createRtRx(this, signFlowable, this, GET_MYPROFIT_LIST);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess) {
            switch (sort) {
                case GET_MYPROFIT://我的钱包收益

                    dismissLoading();
                    myprofitBean myjson = (myprofitBean) info;
                    // A code of "1" counts as success; any other code only shows a toast and keeps
                    // the earlier wallet values.
                    if ("1".equals(myjson.getCode())) {
                        if("yes".equals(myjson.getData().getWechat_auth())){
                            isBindWecat=true;
                        }else{
                            isBindWecat=false;
                        }
                        // An empty nickname or income keeps the value from an earlier reply
                        // instead of clearing it.
                        if (!TextUtils.isEmpty(myjson.getData().getWechat_nickname())) {
                            wxname=myjson.getData().getWechat_nickname();
                        }
                        if (!TextUtils.isEmpty(myjson.getData().getFee_income())) {
                            price=myjson.getData().getFee_income();
                            binding.tvProfitPriceNum.setText(myjson.getData().getFee_income());
                        }

                    } else {
                        toastMsg(getString(R.string.income_get_income_failed));
                    }
                    break;

                case GET_MYPROFIT_LIST://收益明细列表
                    if (binding != null) {
                        // The page number tells which indicator is running: page 1 came from
                        // refresh or the first load, any higher page from load-more.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                    myprofitBeanList myjson2 = (myprofitBeanList) info;
                    if ("1".equals(myjson2.getCode())){
                        // A null or empty list changes nothing: on refresh the old rows stay, and
                        // on load-more the page stays advanced.
                        if (myjson2.getList() != null && myjson2.getList().size() > 0) {
                            setDataList(myjson2.getList());
                        }
                    }else {
                        // Rolls back a load-more page whose reply had a failure code; page 1 is
                        // never decremented below 1.
                        if (page > 1) {
                            page--;
                        }
                        toastMsg(getString(R.string.income_get_income_failed));
                    }
                    break;
            }
        } else {

            toastMsg(getString(R.string.tips_request_failed));
            // Any failed request shows a toast; only the summary call has a loading dialog to
            // close.
            if (GET_MYPROFIT == sort) dismissLoading();
            // stop the refresh/load-more indicator when the list request fails, and give a
            // load-more page back
            if (GET_MYPROFIT_LIST == sort && binding != null) {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore();
                }
            }
        }
    }

    private void setDataList(List<myprofitBeanList.ListDTO> result) {
        if (profitlistadapter != null) {
            // Same page rule as in httpResponse: page 1 replaces the adapter data, any later page
            // is appended with addAllN.
            if (page == 1) {
                profitlistadapter.setNewData(result);
            } else {
                profitlistadapter.addAllN(result);
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void refreshToken() {
    }
}

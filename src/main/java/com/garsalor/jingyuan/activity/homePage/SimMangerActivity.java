/*
 * Shows the signed-in user's SIM cards in a RecyclerView whose adapter comes from AdapterUtil.
 * initData sets up the title, back button and list once; every onResume calls getSimList again, so
 * the list refreshes on each return to the screen. The reply comes back through httpResponse under
 * the SIM_LIST tag. A "1" code replaces the whole adapter data; other codes show a request-failed
 * toast.
 */
package com.garsalor.jingyuan.activity.homePage;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.SimListBean;
import com.garsalor.jingyuan.databinding.ActivitySimmangerBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;

import java.util.ArrayList;

import io.reactivex.Flowable;

public class SimMangerActivity extends BaseActivity implements HttpRxListener<Object> {
    private static final int SIM_LIST = 1;
    ActivitySimmangerBinding binding;
    TitleLayoutBinding titleLayoutBinding;
    /**
     * Row adapter created in initData; httpResponse swaps its data wholesale on each load.
     */
    BaseQuickAdapter<SimListBean.ListDTO, BaseViewHolder> adapter;
    String phone;
    @Override
    public void initView() {
        binding = ActivitySimmangerBinding.inflate(LayoutInflater.from(context));
        titleLayoutBinding = binding.simTitle;
        setContentView(binding.getRoot());

    }

    private void initListener() {
        titleLayoutBinding.ivBack.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void initData() {
        phone = SPUtils.getInstance().getPhone();
        initListener();
        titleLayoutBinding.tvTitle.setText(R.string.sim_manage);
        adapter = AdapterUtil.getSimListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.SimRecycle.setLayoutManager(linearLayoutManager);
        binding.SimRecycle.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after initData, so phone and adapter are
        // already set when the request is made.
        getSimList();
    }

    /**
     * Builds the parameter map with the stored phone, creates the SIM list request and hands it to
     * createRtRx, tagged SIM_LIST for httpResponse.
     */
    public void getSimList() {
        BaseParameter body = BaseParameter.getHashMap();
        Flowable<SimListBean> simList = RtRxOkHttp.getInstance().getApiService().getSimList(body);
        body.put("phone", phone);
        RtRxOkHttp.getInstance().createRtRx(this, simList, this, SIM_LIST);
    }


    @Override
    public void refreshToken() {

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed requests change nothing, so the list keeps its previous rows.
        if (isSuccess) {
            if (sort == SIM_LIST) {
                SimListBean simListBean = (SimListBean) info;
                if ("1".equals(simListBean.getCode())) {
                    // A null or empty list clears the rows from the previous load.
                    if (simListBean.getList()!=null&& simListBean.getList().size()>0){
                        adapter.setNewData(simListBean.getList());
                    } else {
                        adapter.setNewData(new ArrayList<>());
                    }
                } else {
                    toastMsg(getString(R.string.tips_request_failed));
                }
            }
        }
    }
}

/*
 * Shows the current user's VIP purchase records as a paged list that grows by pull-to-refresh and
 * load-more. Both gestures only change the shared page counter and then call getVipNet, which
 * posts the phone and page. The answer comes back through httpResponse with sort 1. setDataList
 * then replaces the list for page 1 or appends for later pages, and onLoadFailed undoes the page
 * change when a request fails. Because page is read again when the response arrives, it must still
 * hold the number that was requested at that moment.
 */
package com.garsalor.jingyuan.activity.my;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.VipInfo;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.EmptyView;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * VIP购买记录
 */
public class VIPRecodeActivity extends BaseActivity implements HttpRxListener {
    BaseQuickAdapter<VipInfo.ListBean, BaseViewHolder> vipRecodeAdapter;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based page number that is sent with every request. It is reset to 1 on refresh and
     * raised by one on load-more.
     */
    int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_viprecode);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.purchase_history));

        EmptyView emptyView = new EmptyView(this);
        emptyView.setData(R.mipmap.icon_empty_vip,getString(R.string.no_record));
        //下拉设置
        pullRefreshLayout.setRefreshStyle(0);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Page 1 makes setDataList replace the whole list rather than append to it.
                page = 1;
                getVipNet();
            }
        });

        vipRecodeAdapter = AdapterUtil.getVipRecodeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(vipRecodeAdapter);
        vipRecodeAdapter.setEmptyView(emptyView);
        vipRecodeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent, so the request asks for the next
                // page. If it fails, onLoadFailed lowers it again.
                page++;
                getVipNet();
            }
        });
        // Load-more starts switched off, so the first page comes only from the direct call below.
        vipRecodeAdapter.setEnableLoadMore(false);
        getVipNet();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    private void getVipNet(){
        String phone = SPUtils.getInstance().getPhone();
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone",phone);
        parameter.put("page",""+page);

        // An empty parameter map goes out as the first argument, while phone and page travel only
        // inside the request body built from the first map.
        BaseParameter baseParameter = BaseParameter.getHashMap();
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(parameter);
        Flowable<VipInfo> aaa = RtRxOkHttp.getInstance().getApiService().getVipRecodeNet(baseParameter,requestBody);
        // Tag 1 makes httpResponse treat the result as a VipInfo record page.
        RtRxOkHttp.getInstance().createRtRx(this,aaa,this,1);
    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed responses and codes other than "1" stop the loading indicators and keep the list.
        if (isSuccess) {
            switch (sort){
                case 1:
                    final VipInfo baseInfo = (VipInfo) info;
                    if("1".equals(baseInfo.getCode())){
                        List<VipInfo.ListBean> result = baseInfo.getList();
                        setDataList(result);
                    } else {
                        onLoadFailed();
                    }

                    break;

            }
        } else {
            onLoadFailed();
        }
    }

    private void onLoadFailed() {
        // On page 1 only the refresh spinner has to stop. On a later page the counter goes back,
        // so the next load-more asks for the same page again. For example, page moves from 2 to 3,
        // the request fails, page returns to 2, and the retry increments it to 3 again.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        } else {
            page--;
            vipRecodeAdapter.loadMoreFail();
        }
    }

    private void setDataList(List<VipInfo.ListBean> result) {
        // A null list is treated as empty. On page 1 this clears the adapter so its empty view
        // shows, and since 0 is below 10 load-more ends.
        if (result == null) {
            result = new ArrayList<>();
        }
        if(page == 1){
            pullRefreshLayout.setRefreshing(false);
        }
        if(vipRecodeAdapter != null){
            if(page == 1){
                vipRecodeAdapter.setNewData(result);
            }else{
                vipRecodeAdapter.addAll(result);
            }
            // A page with fewer than 10 rows counts as the last one. For example, 7 rows call
            // loadMoreEnd, while exactly 10 call loadMoreComplete so another page can still be
            // requested.
            if(result.size() < 10){
                vipRecodeAdapter.loadMoreEnd();
            }else{
                vipRecodeAdapter.loadMoreComplete();
            }
        }
    }

}

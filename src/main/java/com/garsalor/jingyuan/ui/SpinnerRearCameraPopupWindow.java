/*
 * Dropdown popup for choosing a rear camera from MyRearCreameInfo entries, reporting the chosen id
 * and name through popSeleterCallBack. The constructor stores the list and the callback. init
 * inflates the layout, prepends a "不启用" entry with an empty id when needed, and binds the list to
 * the adapter. Rows show camera names colored by network status, and a tap dismisses the window
 * before calling back.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.bean.MyRearCreameInfo;
import com.garsalor.jingyuan.databinding.SpinnerWindowLayoutBinding;

import java.util.List;

public class SpinnerRearCameraPopupWindow extends PopupWindow{
    /**
     * This is the caller's own list object, so the insert in init changes it too.
     */
    List<MyRearCreameInfo.CreameListBean> datas;
    private final Context mContext;
    private popSeleterCallBack popSeleterCallBack;

    SpinnerWindowLayoutBinding binding;

    public SpinnerRearCameraPopupWindow(Context context, List<MyRearCreameInfo.CreameListBean> stringList, popSeleterCallBack popSeleterCallBack) {
        super(context);

        this.mContext = context;
        this.datas = stringList;
        this.popSeleterCallBack = popSeleterCallBack;
    }

    BaseQuickAdapter<MyRearCreameInfo.CreameListBean, BaseViewHolder> adapter = new BaseQuickAdapter<MyRearCreameInfo.CreameListBean, BaseViewHolder>(R.layout.spinner_popup_item) {
        @Override
        protected void convert(BaseViewHolder helper, final MyRearCreameInfo.CreameListBean item, int position) {

            LinearLayout view = helper.getView(R.id.llitemp);
            final TextView textView = helper.getTextView(R.id.tvItemChannal);

            // The id passed back is the bean's id, which is empty for the prepended "不启用" row.
            view.setOnClickListener((t) -> {
                SpinnerRearCameraPopupWindow.this.dismiss();
                    popSeleterCallBack.select(item.getId(), item.getName());
            });

            textView.setText(item.getName());
            // Only a status of exactly "online" gets the green color. Both branches set a color,
            // so a recycled row never keeps the previous camera's color.
            if ("online".equals(item.getStatus_network())){//在线
                textView.setTextColor(App.getInstance().getResources().getColor(R.color.green_ff68bc));
            }else {
                textView.setTextColor(Color.WHITE);
            }


        }
    };

    public void init() {
        binding = SpinnerWindowLayoutBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The entry is added only when the list is non-empty and its first id is non-empty. A
        // second init call sees the empty-id row first and does not add it again, and a null or
        // empty list gets no entry.
        if (datas!=null && datas.size()>0&& !TextUtils.isEmpty(datas.get(0).getId())){
            // Its network status is left unset, so this row is drawn white.
            MyRearCreameInfo.CreameListBean creameListBean = new MyRearCreameInfo.CreameListBean();
            creameListBean.setName("不启用");
            creameListBean.setId("");
            datas.add(0,creameListBean);
        }
        binding.popupRecycletview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.popupRecycletview.setAdapter(adapter);
        adapter.setNewData(datas);


    }
    /**
     * id is the empty string when the "不启用" choice is picked.
     */
    public interface popSeleterCallBack{
        void select(String id,String tvName);
    }

}

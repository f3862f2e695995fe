/*
 * Pops up a vertical list of channel numbers and reports the one the user taps through
 * popSeleterCallBack. The constructor only stores the context, list and callback. init() must be
 * called before showing, because it inflates the layout, sets the size and background, and hands
 * the list to the adapter. Tapping a row closes the popup first and then calls the callback with
 * that row's number.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.databinding.SpinnerWindowLayoutBinding;

import java.util.List;

public class ChooseChannelPopupWindow extends PopupWindow {

    private Context mContext;
    private List<Integer> datas;

    SpinnerWindowLayoutBinding binding;

    private popSeleterCallBack popSeleterCallBack;

    /**
     * Each row shows "CH" followed by the number, so 3 becomes "CH3"; the value 0 gets its own
     * label instead.
     */
    BaseQuickAdapter<Integer,BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.spinner_popup_item) {
        @Override
        protected void convert(BaseViewHolder helper, Integer item,final int position) {

            LinearLayout view = helper.getView(R.id.llitemp);
            TextView textView = helper.getTextView(R.id.tvItemChannal);
            // The popup is closed before the callback runs, so the callback can open another
            // window without this one still on screen.
            view.setOnClickListener(v -> {
                dismiss();
                popSeleterCallBack.select(item);
            });
            if(item==0){
                textView.setText("无");
            }else {
                textView.setText("CH"+ item);
            }
        }
    };


    public ChooseChannelPopupWindow(Context context, List<Integer> datas ,popSeleterCallBack callBack){
        super(context);
        mContext = context;
        this.datas = datas;
        this.popSeleterCallBack = callBack;
    }

    public void init(){
        binding = SpinnerWindowLayoutBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a non-null transparent background lets a touch outside the popup
        // close it, while nothing is drawn behind the rows.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.popupRecycletview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.popupRecycletview.setAdapter(adapter);

        adapter.setNewData(datas);

    }

    public interface popSeleterCallBack{
        void select(int id);
    }
}

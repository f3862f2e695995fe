/*
 * Dropdown popup that lists channel numbers as "CH<n>" rows and reports the tapped one through
 * popSeleterCallBack. The constructor only stores the list, the current channel label and the
 * callback. init must be called before showing: it inflates the layout, sizes the window to its
 * content and binds the list to the adapter field. Each row dismisses the window and passes the
 * channel number and its shown label.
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

public class SpinnerPopupWindow extends PopupWindow {
    private List<Integer> datas;
    /**
     * Label of the current channel; each row compares it with "当前:" plus the row text to decide
     * whether to highlight.
     */
    private String channeltype;
    private final Context mContext;
    private popSeleterCallBack popSeleterCallBack;

    SpinnerWindowLayoutBinding binding;


    public SpinnerPopupWindow(Context context, List<Integer> stringList, String channeltype, popSeleterCallBack popSeleterCallBack) {
        super(context);

        this.mContext = context;
        this.channeltype = channeltype;
        this.datas = stringList;
        this.popSeleterCallBack = popSeleterCallBack;

    }




    /**
     * Because inflation happens here rather than in the constructor, calling init again replaces
     * the content view with a fresh layout.
     */
    public void init() {
        binding = SpinnerWindowLayoutBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

       binding.popupRecycletview.setLayoutManager(new LinearLayoutManager(mContext));
       binding.popupRecycletview.setAdapter(adapter);
        adapter.setNewData(datas);


    }


    /**
     * Created as a field initializer, so it already exists when init binds it to the recycler
     * view.
     */
    BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.spinner_popup_item) {
        @Override
        protected void convert(BaseViewHolder helper, final Integer item, int position) {

            LinearLayout view = helper.getView(R.id.llitemp);
            final TextView textView = helper.getTextView(R.id.tvItemChannal);

            // Dismisses first and then calls back, e.g. with item 3 and the text "CH3".
            view.setOnClickListener((t) -> {
                SpinnerPopupWindow.this.dismiss();
                popSeleterCallBack.select(item, textView.getText().toString());
            });

            String itemstring = "CH" + item;
            textView.setText(itemstring);
            // With channeltype "当前:CH3", the CH3 row turns gray_f8f8 and the other rows keep the
            // layout's default color.
            if (("当前:" + itemstring).equals(channeltype)) {
                textView.setTextColor(textView.getResources().getColor(R.color.gray_f8f8));
            }


        }
    };

    public interface popSeleterCallBack{
        void select(int itemposition,String tvName);
    }

}

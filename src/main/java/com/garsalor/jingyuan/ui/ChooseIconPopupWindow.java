/*
 * Pops up a three-column grid of icons numbered 1 to 21 and reports the number the user taps
 * through popIconSeleterCallBack. The constructor builds the fixed list, and init() must be called
 * before showing, because it inflates the layout, sets up the grid and hands the list to the
 * adapter. Each number is turned into a drawable by StringUtils.getImage. Tapping a cell closes
 * the popup and then passes that number to the callback.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.databinding.SpinnerSeleterIconBinding;
import com.garsalor.jingyuan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseIconPopupWindow extends PopupWindow {

    private Context mContext;
    private List<Integer> datas;

    SpinnerSeleterIconBinding binding;

    private popIconSeleterCallBack popIconSeleterCallBack;

    BaseQuickAdapter<Integer,BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.spinner_popup_icon_item) {
        @Override
        protected void convert(BaseViewHolder helper, Integer item,final int position) {


            LinearLayout view = helper.getView(R.id.llitemp);
            ImageView imageView = helper.getImageView(R.id.tvItemIcon);
            view.setOnClickListener(v -> {
                dismiss();
                popIconSeleterCallBack.select(item);
            });
            // The stored number is mapped to a drawable resource ID by StringUtils.getImage; the
            // number itself, not the drawable ID, is what the callback receives.
            imageView.setImageResource(StringUtils.getImage(item));

        }
    };


    public ChooseIconPopupWindow(Context context, popIconSeleterCallBack callBack){
        super(context);
        mContext = context;
        datas = new ArrayList<>();
        // The loop runs from 1 to 21, giving 21 entries that fill 7 rows of 3; no 0 entry is
        // added.
        for (int i = 1; i < 22; i++){
            datas.add(i);
        }

        this.popIconSeleterCallBack = callBack;
    }

    public void init(){
        binding = SpinnerSeleterIconBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A span of 3 sets the column count; changing the list size changes only the number of
        // rows.
        binding.popupIconRecycletview.setLayoutManager(new GridLayoutManager(mContext,3));
        binding.popupIconRecycletview.setAdapter(adapter);

        adapter.setNewData(datas);

    }

    public interface popIconSeleterCallBack{
        void select(int id);
    }
}

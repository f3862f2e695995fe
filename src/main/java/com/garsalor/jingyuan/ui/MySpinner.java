/*
 * Drop-down built on a LinearLayout: a tap on the box or the arrow opens a PopupWindow list under
 * it, sized to the box's width. Entries and the kept value are matched through numberOf, which
 * reduces an entry to its digits. setData and setNum both redraw the box, so they work in either
 * order. Picking from the list stores the entry's number, redraws, then tells the listener.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garsalor.jingyuan.databinding.MyspinnerLayoutBinding;
import com.garsalor.jingyuan.databinding.SpinerWindowLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down for the battery cell count. Entries read like "3S"; the value kept and returned by
 * getNowNum is the number in the entry ("3"), the form stored as DC_NUM. A tap opens the list below
 * the box; picking an entry shows it and reports its position.
 */
public class MySpinner extends LinearLayout {
    private MyspinnerLayoutBinding binding;
    /**
     * Never null: setData swaps a null list for an empty one, so showNum and showList can iterate
     * without checks.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Holds the number form ("3"), not the entry text; empty until setNum or a pick.
     */
    private String nowNum = "";
    private OnItemSelectedListener onItemSelectedListener;

    public MySpinner(Context context) {
        super(context);
        init();
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = MyspinnerLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.allSpinner.setOnClickListener(v -> showList());
        binding.btDropdown.setOnClickListener(v -> showList());
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<>() : data;
        showNum();
    }

    /**
     * Sets the current value, a number such as "3"; shown as the entry holding that number.
     */
    public void setNum(String num) {
        nowNum = num == null ? "" : num;
        showNum();
    }

    public String getNowNum() {
        return nowNum;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Shows the first entry whose number equals nowNum; with no match the raw number is shown.
     * E.g. data ["2S","3S"]: nowNum "3" shows "3S", nowNum "5" shows "5".
     */
    private void showNum() {
        String text = nowNum;
        for (String item : data) {
            if (numberOf(item).equals(nowNum)) {
                text = item;
                break;
            }
        }
        binding.tvValue.setText(text);
    }

    /**
     * Keeps only digits: "3S" gives "3", "12S" gives "12". An entry with no digits, such as
     * "Auto", is returned whole, so it can still be matched by its full text.
     */
    private static String numberOf(String item) {
        if (item == null) {
            return "";
        }
        String digits = item.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? item : digits;
    }

    private void showList() {
        // With nothing to pick, a tap does nothing.
        if (data.isEmpty()) {
            return;
        }
        SpinerWindowLayoutBinding listBinding = SpinerWindowLayoutBinding.inflate(LayoutInflater.from(getContext()));
        PopupWindow popupWindow = new PopupWindow(listBinding.getRoot(), getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        SpinnerAdapter<String> adapter = new SpinnerAdapter<>(getContext());
        // The loop has no break, so the last matching entry wins. If nothing matches, index 0 is
        // passed as the selection.
        int selected = 0;
        for (int i = 0; i < data.size(); i++) {
            if (numberOf(data.get(i)).equals(nowNum)) {
                selected = i;
            }
        }
        adapter.refreshData(data, selected);
        listBinding.dcListview.setAdapter(adapter);
        // Order: close the popup, store the picked number, redraw the box, then report. The
        // reported position is the index in data.
        listBinding.dcListview.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            nowNum = numberOf(data.get(position));
            showNum();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
        });
        popupWindow.showAsDropDown(this);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}

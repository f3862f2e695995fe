package com.garsalor.jingyuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.databinding.DiaologRealnameBinding;

/**
 * Real-name confirmation asked before a vehicle is unbound. "Next" needs the checkbox ticked and
 * then hands over to RealNameClickCallBack.clickNext(); the cancel icon only closes.
 */
public class RealNameAuthenticationDialog extends Dialog {

    public interface RealNameClickCallBack {
        void clickNext();
    }

    public RealNameAuthenticationDialog(Context context, RealNameClickCallBack callBack) {
        super(context, R.style.CommonDialog);
        DiaologRealnameBinding binding = DiaologRealnameBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.ivCanael.setOnClickListener(v -> dismiss());
        binding.ivNext.setOnClickListener(v -> {
            if (binding.checkboxRealname.isChecked()) {
                dismiss();
                callBack.clickNext();
            } else {
                Toast.makeText(context, R.string.tips_need_agree, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Collects the details for a sharing offer and hands them to a CreateCallBack. The user enters a
 * title, picks a drive time and a price on two seek bars, and ticks an agreement icon, and a
 * preview area is updated as these change. The constructor calls init(), so the binding exists as
 * soon as the dialog is built. Image picking and the agreement text are handed to the caller
 * through selectPic and showShareAgree. Pressing the share button checks the inputs in a fixed
 * order and calls create() only when all of them pass.
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.databinding.DialogCreateSharingBinding;
import com.garsalor.jingyuan.utils.ImageUtil;

public class CreateSharingDialog extends Dialog {

    private DialogCreateSharingBinding binding;

    boolean isAgree = false;
    /**
     * The time is in minutes; its start value of 5 matches the initial label text set in init()
     * and is the smallest value accepted on submit.
     */
    private int time = 5;
    private int price = 0;
    private Context context;
    public CreateCallBack createCallBack;


    public CreateSharingDialog(Context context , CreateCallBack callBack) {
        super(context,R.style.CommonDialog);
        this.context = context;
        this.createCallBack = callBack;
        // Back presses and outside touches do not close the dialog, so it closes through the close
        // icon or the caller.
        setCancelable(false);
        init();
    }

    /**
     * Changes the picker label to its reselect text and loads the image at path into the preview;
     * it does nothing if the binding has not been created.
     */
    public void setImage(String path){
        if(binding!=null){
            binding.tvClickImage.setText(R.string.drive_share_reselect);
            ImageUtil.getInstance().setImage(path,binding.ivSampleImage);
        }
    }

    /**
     * Unlike the icon's toggle, this always sets the state to agreed, so calling it twice leaves
     * it agreed.
     */
    public void setAgree(){
        isAgree = true;
        ImageUtil.getInstance().setImage(R.mipmap.icon_sharing_yes_choose,binding.ivSelectState);
    }

    private void init(){
        binding = DialogCreateSharingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvSharingTime.setText(R.string.drive_share_expect_to_drive_5_minutes);
        binding.tvClickImage.setOnClickListener(view -> {
           // The dialog's root view goes to the caller, which handles picking the image.
           createCallBack.selectPic(binding.getRoot());
        });
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence!=null){
                    // Each edit copies the full title into the preview, so the preview matches the
                    // field after every change.
                    binding.tvSampleTitle.setText(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.sbChooseTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The raw progress is stored with no lower bound here; a value such as 3 is
                // accepted by the bar and rejected only on submit.
                time = i;
                binding.tvChooseTime.setText(i+ context.getString(R.string.find_expected_to_drive2));

                binding.tvSharingTime.setText(context.getString(R.string.find_expected_to_drive1)+i+context.getString(R.string.find_expected_to_drive2));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.sbChoosePrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                price = i;
                binding.tvChooseDrivePrice.setText(i+context.getString(R.string.find_price_unit));
                // A price of 0 shows the free label in green; any other value, such as 12, shows
                // 12 followed by the price unit in red.
                if(i == 0) {
                    binding.tvSamplePrice.setText(R.string.find_free);
                    binding.tvSamplePrice.setTextColor(context.getResources().getColor(R.color.green_ff68bc));
                }else {
                    binding.tvSamplePrice.setText(i+ context.getString(R.string.find_price_unit));
                    binding.tvSamplePrice.setTextColor(context.getResources().getColor(R.color.red_F31616));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.ivSelectState.setOnClickListener(view -> {
            // Each tap flips the flag and changes the icon to match.
            isAgree = !isAgree;
            if(isAgree){
                ImageUtil.getInstance().setImage(R.mipmap.icon_sharing_yes_choose,binding.ivSelectState);
            }else {
                ImageUtil.getInstance().setImage(R.mipmap.icon_sharing_no_choose,binding.ivSelectState);
            }
        });

        binding.tvSharingContent.setOnClickListener(view -> {
            // The two entry points ask for different agreement content: 0 from the content text, 1
            // from the question-mark icon below.
            createCallBack.showShareAgree(0);
        });

        binding.ivSharingClose.setOnClickListener(view -> {
            dismiss();
        });
        binding.ivWenHao.setOnClickListener(view -> {
            createCallBack.showShareAgree(1);
        });

        binding.tvSharingCar.setOnClickListener(view -> {
            // The title is not trimmed, so leading or trailing spaces count toward the
            // four-character minimum.
            String title = binding.etTitle.getText().toString();
            // The checks run as agreement, empty title, title shorter than 4, then time under 5;
            // the first one that fails shows its toast and stops.
            if(!isAgree){
                toast(context.getString(R.string.drive_share_read_and_agree));
                return;
            }
            if(TextUtils.isEmpty(title)){
                toast(context.getString(R.string.drive_share_enter_title));
                return;
            }
            if(title.length()<4){
                toast(context.getString(R.string.drive_share_title_length_min_4));
                return;
            }
            if(time<5){
                toast(context.getString(R.string.drive_share_time_min_5));
                return;
            }
            // Minutes are converted to seconds, so 10 becomes 600; the dialog is not dismissed
            // here, which leaves closing it to the caller.
            createCallBack.create(title,time*60,price);

        });
    }

    private void toast(String s) {
        Toast.makeText(context,s,Toast.LENGTH_SHORT).show();
    }

    public interface CreateCallBack {
        void selectPic(View view);

        void create(String title, int time, int price);

        void showShareAgree(int what);
    }
}

/*
 * Wraps a second Dialog created with the CommonDialog style and shows a caller-supplied view in
 * it. DialogBuilder collects the view and then calls build(). showView and dismissView act on that
 * inner dialog rather than on this object. The order is setView, then create, and only then
 * clickDisappear, showView or dismissView, because the inner dialog is assigned in build().
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garsalor.jingyuan.R;

public class CustomDialog extends Dialog {
    /**
     * This is the dialog that actually appears; the outer CustomDialog is never shown itself.
     */
    private Dialog mCustomDialog;
    private View mContentView;
    private Context mContext;

    public CustomDialog(Context context) {
        super(context);
        mContext=context;
    }

    private Dialog build(){
        mCustomDialog=new Dialog(mContext, R.style.CommonDialog);
        mCustomDialog.setCanceledOnTouchOutside(true);
        mCustomDialog.addContentView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mCustomDialog.setContentView(mContentView);
        return mCustomDialog;
    }

    /**
     * Returns this so the call can be chained after create().
     */
    public CustomDialog clickDisappear(boolean b){
        mCustomDialog.setCanceledOnTouchOutside(b);
        return this;
    }

    public CustomDialog showView(){
            try {
                // The isShowing check stops a second show; any exception is swallowed without
                // logging, so a failed show gives no signal.
                if (mCustomDialog!=null&&!mCustomDialog.isShowing()) {
                mCustomDialog.show();
                }
            }catch (Exception e){

            }
        return this;
    }

    public void dismissView(){
        try {
            // The dialog is dismissed only while it is showing, and exceptions are printed rather
            // than passed to the caller.
            if(mCustomDialog!=null&&mCustomDialog.isShowing()){
                mCustomDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static class DialogBuilder{
        public CustomDialog mDialog;
        public DialogBuilder(Context context){
            mDialog=new CustomDialog(context);
        }

        public DialogBuilder setView(View view){
            mDialog.mContentView=view;
            return this;
        }

        /**
         * Builds the inner dialog from the view set in setView and returns the wrapper for chained
         * calls.
         */
        public CustomDialog create(){
            mDialog.build();
            return mDialog;
        }
    }
}

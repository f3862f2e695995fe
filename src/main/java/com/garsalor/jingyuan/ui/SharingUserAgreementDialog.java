package com.garsalor.jingyuan.ui;

import android.content.Context;

/**
 * Shows the lessee's shared-driving agreement page (FindFragment, before the first shared drive):
 * the same dialog as the owner's agreement, with its own callback type.
 */
public class SharingUserAgreementDialog extends SharingAgreementDialog {

    public interface ClickCallBack extends SharingAgreementDialog.ClickCallBack {
    }

    public SharingUserAgreementDialog(Context context, ClickCallBack callBack) {
        super(context, callBack);
    }
}

/*
 * Reports a failed barrage send: when the request completes but the returned code is anything
 * other than "1", it shows a failure toast on the owning DriveActivity; failed requests produce no
 * message.
 */
package com.garsalor.jingyuan.activity.homePage;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.https.HttpRxListener;

class DriveBarrageListener implements HttpRxListener {

    final DriveActivity activity;

    DriveBarrageListener(final DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void httpResponse(final Object info, final boolean isSuccess, final int sort) {
        if (isSuccess) {
            final BaseInfo barrageInfo = (BaseInfo) info;
            if (!"1".equals(barrageInfo.getCode())) {
                activity.toast(activity.getString(R.string.drive_barrage_send_failed));
            }
        }
    }
}

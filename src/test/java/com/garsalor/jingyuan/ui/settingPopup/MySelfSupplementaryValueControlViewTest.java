/*
 * Opens the calibration and default-value section of vehicle JYV10003 and waits for the default to
 * load as 1500. Empty or too-small values are then refused with toasts, and the request count
 * staying at its loaded value shows that each check ran before sending. The smallest accepted
 * values, 100 and 1000, do reach the server, which fails them, adding exactly one request. Typing
 * "1600" key by key passes through 1, 16 and 160, all below 1000, and the field must still end as
 * "1600", so the limit is not applied while typing.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import static com.garsalor.jingyuan.DriveSettingsJobsTest.openSettings;
import static com.garsalor.jingyuan.DriveSettingsJobsTest.settled;
import static org.junit.Assert.assertEquals;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.OrderEditTextView2;

import org.junit.Test;

import server.Backend;

/** Calibration and default values: the lower limits are checked before sending; a failed save. */
public class MySelfSupplementaryValueControlViewTest extends AppHarness {

    private static final String CALDEF = "api/game/vehicle/config/calanddef";

    @Test
    public void limitsAndFailure() throws Exception {
        MyPopupSetView set = openSettings(settled(driveFromStart("JYV10003")), R.id.ll_drive_set_get_channel);
        click(set.findViewById(R.id.rlDriveGetChannelBuBao));
        OrderEditTextView2 cal = set.findViewById(R.id.etBuBao2), def = set.findViewById(R.id.etMoRen2);
        waitFor("loaded", () -> "1500".equals(def.getText()));
        // This is the baseline of load requests that every refused save must leave unchanged.
        int loads = Backend.requests(CALDEF);
        ((android.widget.EditText) cal.findViewById(R.id.edit)).setText("");
        click(set.findViewById(R.id.ivBuBaoSave2));
        assertEquals("补包值最小为100", lastToast());
        cal.setText("120");
        def.setText("999");
        click(set.findViewById(R.id.ivBuBaoSave2));
        assertEquals("默认值最小为1000", lastToast());
        ((android.widget.EditText) def.findViewById(R.id.edit)).setText("");
        click(set.findViewById(R.id.ivBuBaoSave2));
        assertEquals("默认值最小为1000", lastToast());
        assertEquals(loads, Backend.requests(CALDEF));
        // the smallest values pass; a server that fails them
        cal.setText("100");
        def.setText("1000");
        Backend.failNext(CALDEF, 500);
        click(set.findViewById(R.id.ivBuBaoSave2));
        waitForToast("请求失败");
        // Exactly one more request shows that the values passed the local check and that only the
        // server refused them.
        assertEquals(loads + 1, Backend.requests(CALDEF));
        // typed a key at a time, through first digits that lie below the minimum
        android.widget.EditText typed = def.findViewById(R.id.edit);
        typed.setText("");
        for (char key : "1600".toCharArray()) typed.append(String.valueOf(key));
        assertEquals("1600", def.getText());
    }
}

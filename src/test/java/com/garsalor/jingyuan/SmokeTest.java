package com.garsalor.jingyuan;

import static org.junit.Assert.assertEquals;

import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;

public class SmokeTest extends AppHarness {
    @Test
    public void drives() {
        DriveActivity drive = driveFromStart("JYV10001");
        assertEquals(PHONE, SPUtils.getInstance().getPhone());
        advance(3000);
        idle();
    }
}

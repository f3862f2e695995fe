package com.garsalor.jingyuan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garsalor.jingyuan.AppHarness;

import org.junit.Test;

import java.lang.reflect.Method;

/**
 * The defaults the code relies on: it calls .equals on the String getters, so none returns null
 * (not even after a reply without the value was stored), and it parses the PWM values, the rocker
 * size and the cell count with Integer.parseInt, so their defaults are numbers.
 */
public class SPUtilsTest extends AppHarness {
    private static final String PARSED =
            "get(PERIOD|SPEED_CENTER|SPEED_RANGE|ORIENTATION_CENTER|ORIENTATION_RANGE|HIGH_OFF|HIGH_START"
                    + "|YG_VALUE|DC_NUM|channel_0[3-8](_open|_close)?)";

    @Test
    public void stringGettersAreNeverNullAndParsedValuesDefaultToNumbers() throws Exception {
        SPUtils sp = SPUtils.getInstance();
        int parsed = 0;
        for (Method get : SPUtils.class.getMethods()) {
            if (!get.getName().startsWith("get") || get.getParameterCount() != 0 || get.getReturnType() != String.class) {
                continue;
            }
            assertNotNull(get.getName(), get.invoke(sp));
            if (get.getName().matches(PARSED)) {
                Integer.parseInt((String) get.invoke(sp));
                parsed++;
            }
            try {
                SPUtils.class.getMethod("put" + get.getName().substring(3), String.class).invoke(sp, (Object) null);
            } catch (NoSuchMethodException readOnly) {
                continue;
            }
            assertNotNull(get.getName() + " after a null was stored", get.invoke(sp));
        }
        assertEquals(27, parsed);
        // the stall maximum comes as text and is read as a number
        sp.putSTALL_MAX("350");
        assertEquals(350, sp.getSTALL_MAX());
    }
}

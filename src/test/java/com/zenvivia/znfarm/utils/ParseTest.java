/*
 * Tests JsonParseUtil and MyDateUtil. An items array becomes beans that all take the object's
 * gettime and hold every field as text. A flat object becomes one key/value bean per key, in
 * order. Dates are formatted, parsed and subtracted in seconds.
 */
package com.zenvivia.znfarm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvivia.znfarm.bean.HjkkItemBean;
import com.zenvivia.znfarm.bean.NewHjxxBean;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseTest {

    @Test
    public void ssdataItemsTakeTheSharedTimeAndTextValues() throws Exception {
        // itemtype is a string in one item and a number in the other, itemval the reverse, and
        // itemattr null then a string; each comes back as text, with null as an empty string.
        List<NewHjxxBean> list = JsonParseUtil.parseJsonObjectToNewHjxxList(new JSONObject(
                "{\"gettime\":\"2026-01-05 08:00:00\",\"items\":["
                        + "{\"itemtype\":\"21\",\"itemname\":\"wd1\",\"itemval\":21.5,\"itemattr\":null},"
                        + "{\"itemtype\":32,\"itemname\":\"fj1\",\"itemval\":\"28800\",\"itemattr\":\"2\"}]}"));
        assertEquals(2, list.size());
        NewHjxxBean wd = list.get(0), fan = list.get(1);
        assertEquals("2026-01-05 08:00:00 21 wd1 21.5 ", wd.getGettime() + " " + wd.getItemtype() + " "
                + wd.getItemname() + " " + wd.getItemval() + " " + wd.getItemattr());
        assertEquals("2026-01-05 08:00:00 32 fj1 28800 2", fan.getGettime() + " " + fan.getItemtype() + " "
                + fan.getItemname() + " " + fan.getItemval() + " " + fan.getItemattr());
        // An object without an items array gives an empty list rather than an exception.
        assertTrue(JsonParseUtil.parseJsonObjectToNewHjxxList(new JSONObject("{\"gettime\":\"x\"}")).isEmpty());
    }

    @Test
    public void flatSsdataGivesOneItemPerKeyInOrder() throws Exception {
        // recvtime is kept as an ordinary first key, the number 1 becomes "1" and null becomes an
        // empty value.
        List<HjkkItemBean> list = JsonParseUtil.parseJsonObjectToHjkkItemBeanList(
                "{\"recvtime\":\"2026-01-05 08:00:00\",\"wd1\":\"21.5\",\"fj1\":1,\"dfb1\":null}");
        StringBuilder sb = new StringBuilder();
        for (HjkkItemBean bean : list) {
            sb.append(bean.getKey()).append('=').append(bean.getValue()).append(';');
        }
        assertEquals("recvtime=2026-01-05 08:00:00;wd1=21.5;fj1=1;dfb1=;", sb.toString());
    }

    @Test
    public void datesFormatParseAndSubtract() {
        Date t = MyDateUtil.strToDate(MyDateUtil.nyrsfm_24en, "2026-01-05 08:30:15");
        assertEquals("2026-01-05 08:30:15", MyDateUtil.toString(t, MyDateUtil.nyrsfm_24en));
        assertEquals("2026-01-05", MyDateUtil.toString(t, MyDateUtil.yyyy_mm_dd));
        // A string with no time part does not match the full pattern and gives null rather than
        // throwing.
        assertNull(MyDateUtil.strToDate(MyDateUtil.nyrsfm_24en, "2026-01-05"));
        Date later = MyDateUtil.strToDate(MyDateUtil.nyrsfm_24en, "2026-01-05 08:31:45");
        // 08:30:15 to 08:31:45 is 90 seconds; subSecond(a, b) is b minus a, so swapping the
        // arguments gives -90.
        assertEquals(90, MyDateUtil.subSecond(t, later));
        assertEquals(-90, MyDateUtil.subSecond(later, t));
    }
}

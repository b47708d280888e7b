package l9;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SamsungSearchStandInTest {
    @Test
    public void searchReportsTheConfiguredSamsungTvsOfThisMachine() throws Exception {
        System.setProperty("screenmirroring.tv.devices", "Kitchen@127.0.0.1:8001/Samsung SmartTV,Den@127.0.0.1:9000,Far@192.0.2.1:8001/Samsung");
        l_2 search = new l_2(RuntimeEnvironment.getApplication());
        List<n_2> found = new ArrayList<>();
        search.j = found::add;
        search.b.add(new e_2(search.a, search.g));
        search.b.add(new f_2(search.a, search.g));
        search.d = search.e = 2;
        for (Object p : search.b) m9.c_2.a(new h_2(search, (m_2) p, 0));
        long end = System.currentTimeMillis() + 5000;
        while (search.isSearching() && System.currentTimeMillis() < end) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        assertEquals("Kitchen", found.get(0).getName());
        assertEquals("http://127.0.0.1:8001/api/v2/", found.get(0).getUri());
    }
}

package d.l.a.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    static class OneField extends Binder {
        private final String value = "page";
    }

    static class TwoFields extends Binder {
        private final String value = "page";
        private final int index = 3;
    }

    @Test
    public void aRemoteWrapperIsReadFromTheOneFieldOfItsBinder() {
        a_2 proxy = a_2.a_3.a(new OneField());

        assertTrue(proxy instanceof a_2.a_3.a_4);
        assertEquals("page", b_2.a(proxy));
    }

    @Test
    public void aBinderWithTwoFieldsIsRefused() {
        a_2 proxy = a_2.a_3.a(new TwoFields());

        assertThrows(IllegalArgumentException.class, () -> b_2.<Object>a(proxy));
    }
}

package prisabex.biz.khmervehiclenumberhoroscope;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prisabex.biz.khmerplatenumberhoroscope.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsInEnglishWithEmptySavedList() {
        MainActivity activity = start();
        Button button = activity.findViewById(R.id.btnhoroscope);
        assertEquals("Read my number", button.getText().toString());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }
}

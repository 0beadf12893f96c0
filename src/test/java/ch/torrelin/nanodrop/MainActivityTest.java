/*
 * Robolectric tests drive MainActivity by filling its four input fields, clicking the button and
 * reading the three result views. A fresh activity is built for each test, and calculate reuses it
 * across calls by overwriting every field. The tests cover launch metadata, result formatting,
 * empty fields and zero inputs.
 */
package ch.torrelin.nanodrop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test method, so no state leaks between tests.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Needs at least four values, in order OD, path, epsilon, molecular weight; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] calculate(String... values) {
        int[] fields = {R.id.editTextOD, R.id.editTextPath, R.id.editTextEps, R.id.editTextMw};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(R.id.button).performClick();
        return new String[] {text(R.id.textViewResult1), text(R.id.textViewResult2), text(R.id.textViewResult3)};
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsMainActivityWithLabelAsTitle() {
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertEquals("Concentration from OD", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void calculateShowsThreeConcentrations() {
        // An unparsable OD such as "." leaves the first result empty.
        assertEquals("", calculate(".", "1", "1", "1")[0]);
        // 1.0 / (0.1 * 10000) = 1e-3 mol/l, times 1e6 gives 1000 pmol/ul, times 50000 gives 50
        // mg/ml.
        assertArrayEquals(new String[] {"1.000e-03 mol/l", "1000.0 pmol/ul", "50.000 mg/ml"}, calculate("1.0", "0.1", "10000", "50000"));
    }

    @Test
    public void emptyFieldsTakeTheirDefaults() {
        // An empty OD yields a zero concentration.
        assertEquals("0.000e+00 mol/l", calculate("", "1", "1", "1")[0]);
        assertArrayEquals(new String[] {"2.282e-04 mol/l", "228.2 pmol/ul", "15.158 mg/ml"}, calculate("1", "", "", ""));
    }

    @Test
    public void zeroPathOrEpsilonShowsZero() {
        String[] zero = {"0.000e+00 mol/l", "0.0 pmol/ul", "0.000 mg/ml"};
        assertArrayEquals(zero, calculate("1", "0", "1", "1"));
        assertArrayEquals(zero, calculate("1", "1", "0", "1"));
    }
}

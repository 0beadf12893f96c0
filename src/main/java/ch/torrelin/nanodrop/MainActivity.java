/*
 * An Android screen that turns an absorbance reading into a concentration by dividing it by path
 * length and extinction coefficient, then shows the result in three units. onCreate stores the
 * four input fields and registers the activity as the button's click listener. Each click rereads
 * the fields, fills in blanks with defaults, and rewrites the results.
 */
package ch.torrelin.nanodrop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static references shared between onCreate and onClick; onCreate assigns them again each time
     * it runs, and onClick relies on that having happened.
     */
    static EditText editTextOd;
    static EditText editTextMw;
    static EditText editTextEpsilon;
    static EditText editTextPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        editTextOd = (EditText) findViewById(R.id.editTextOD);
        editTextMw = (EditText) findViewById(R.id.editTextMw);
        editTextEpsilon = (EditText) findViewById(R.id.editTextEps);
        editTextPath = (EditText) findViewById(R.id.editTextPath);

        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        double od, path, epsilon, mw, concentration;
        String s;

        try {
            s = editTextOd.getText().toString();
            if (s.length() == 0) {
                od = 0;
            } else {
                od = Double.parseDouble(s);
            }

            s = editTextPath.getText().toString();
            if (s.length() == 0) {
                // A blank path counts as 0.1.
                path = 0.1;
            } else {
                path = Double.parseDouble(s);
            }

            s = editTextEpsilon.getText().toString();
            if (s.length() == 0) {
                // A blank field falls back to its hint text, which must itself parse as a number.
                s = editTextEpsilon.getHint().toString();
            }
            epsilon = Double.parseDouble(s);

            s = editTextMw.getText().toString();
            if (s.length() == 0) {
                s = editTextMw.getHint().toString();
            }
            mw = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            // Any unparsable entry ends the click early, leaving the earlier results on screen.
            return;
        }

        // Skips division by zero. Example: OD 0.5, path 0.1, epsilon 10000 gives 0.5 / 0.1 / 10000
        // = 5e-4 mol/l.
        if (path != 0 && epsilon != 0) {
            concentration = od / path / epsilon;
        } else {
            concentration = 0;
        }

        TextView textViewResult1 = (TextView) findViewById(R.id.textViewResult1);
        TextView textViewResult2 = (TextView) findViewById(R.id.textViewResult2);
        TextView textViewResult3 = (TextView) findViewById(R.id.textViewResult3);
        textViewResult1.setText(String.format("%1$9.3e mol/l", concentration));
        // 1 mol/l equals 1e6 pmol/µl, so 5e-4 mol/l shows as 500.0.
        textViewResult2.setText(String.format("%1$.1f pmol/ul", concentration * 1e6));
        // Multiplying mol/l by a weight in g/mol gives g/l, which equals mg/ml.
        textViewResult3.setText(String.format("%1$.3f mg/ml", concentration * mw));
    }
}

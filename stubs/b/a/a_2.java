// Stand-in for the colour-picker library (not served): the positive button's listener.
package b.a;

import android.content.DialogInterface;

public interface a_2 {
	void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

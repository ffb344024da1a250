// Stand-in for the colour-picker library (not served): builds a dialog that offers colours spread
// around the hue circle; a tap chooses one, the positive button hands it over.
package b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class c_2 {

	private final AlertDialog.Builder builder;
	private int color, count = 1, hexColor = Color.BLACK;
	private boolean showHex;
	private b.f changedListener;
	private b.g selectedListener;
	private String okText;
	private a_2 okListener;

	private c_2(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public static c_2 a(Context context) {
		return new c_2(context);
	}

	/** The starting colour, handed over when none is tapped. */
	public c_2 b(int initialColor) {
		color = initialColor;
		return this;
	}

	/** The wheel's kind; this stand-in has one. */
	public c_2 a(b.e.a_2 wheelType) {
		return this;
	}

	/** How many colours are offered. */
	public c_2 a(int density) {
		count = density;
		return this;
	}

	public c_2 a(b.f listener) {
		changedListener = listener;
		return this;
	}

	public c_2 a(b.g listener) {
		selectedListener = listener;
		return this;
	}

	public c_2 a(String text, a_2 listener) {
		okText = text;
		okListener = listener;
		return this;
	}

	public c_2 a(String text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	/** Shows the chosen colour as hex text in the title. */
	public c_2 a(boolean show) {
		showHex = show;
		return this;
	}

	/** The hex text's colour. */
	public c_2 c(int textColor) {
		hexColor = textColor;
		return this;
	}

	/** The colour as hex text in the given text colour. */
	private static CharSequence hex(int color, int textColor) {
		SpannableString text = new SpannableString("#" + Integer.toHexString(color).toUpperCase());
		text.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), 0);
		return text;
	}

	public AlertDialog a() {
		final Integer[] colors = new Integer[count];
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < count; i++) {
			colors[i] = Color.HSVToColor(new float[] { 360f * i / count, 1, 1 });
			items[i] = hex(colors[i], colors[i]);
		}
		builder.setSingleChoiceItems(items, -1, (dialog, which) -> {
			color = colors[which];
			changedListener.a(color);
			selectedListener.a(color);
			if (showHex) {
				((AlertDialog) dialog).setTitle(hex(color, hexColor));
			}
		});
		builder.setPositiveButton(okText, (dialog, which) -> okListener.a(dialog, color, colors));
		if (showHex) {
			builder.setTitle(hex(color, hexColor));
		}
		return builder.create();
	}
}

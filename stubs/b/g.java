// Stand-in for the colour-picker library (not served): told of each colour selected.
package b;

public interface g {
	void a(int color);
}

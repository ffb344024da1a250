// Stand-in for the colour-picker library (not served): told of each colour chosen.
package b;

public interface f {
	void a(int color);
}

// Stand-in for the colour-picker library (not served): the kind of colour wheel.
package b.e;

public enum a_2 {
	FLOWER
}

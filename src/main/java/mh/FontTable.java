/*
 * Starts the program by opening the font table window.
 */
package mh;

public class FontTable {

	public FontTable ( ) {
		new FontTableWindow ( );
	}

	public static void main ( String [ ] args ) {
		new FontTable ( );
	}
}

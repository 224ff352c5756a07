/*
 * Tests a font table window and its panel. One test launches the app, finds the spinner and the
 * panel in the showing frame, sets the spinner on the event thread and reads back the panel's font
 * size. The other paints the panel into an image and compares pixel blocks of single cells, found
 * by recomputing the panel's layout from its font metrics.
 */
package mh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FontTableTest {

	@Test
	public void spinnerDerivesPanelFontsAtChosenHeight ( ) throws Exception {
		FontTable.main ( new String [ 0 ] );
		// get() throws NoSuchElementException if no frame is showing when main returns.
		Frame frame = Arrays.stream ( Frame.getFrames ( ) ).filter ( Frame::isShowing ).findFirst ( ).get ( );
		try {
			JSpinner spinner = find ( frame, JSpinner.class );
			FontTablePanel panel = find ( frame, FontTablePanel.class );
			// invokeAndWait blocks until setValue has run on the event thread, so the assertion
			// sees the result.
			SwingUtilities.invokeAndWait ( ( ) -> spinner.setValue ( 30f ) );
			assertEquals ( 30f, panel.getFont ( ).getSize2D ( ), 0f );
		} finally {
			// Disposing in finally closes the window even when an assertion fails.
			frame.dispose ( );
		}
	}

	@Test
	public void paintsEachCodeInFonts85And86 ( ) {
		FontTablePanel panel = new FontTablePanel ( );
		panel.setSize ( 550, 880 );
		BufferedImage img = new BufferedImage ( 550, 880, BufferedImage.TYPE_INT_RGB );
		Graphics2D g = img.createGraphics ( );
		panel.paint ( g );
		g.dispose ( );
		FontMetrics fm = panel.getFontMetrics ( panel.getFont ( ) );

		// code 65 ( column 2, row 1 ) in font 85 and in font 86
		assertTrue ( Arrays.stream ( cell ( img, fm, 2, 4, 1 ) ).anyMatch ( p -> ( p & 0xffffff ) != 0 ) );
		// The image starts all black, so any pixel with a nonzero colour means something was drawn
		// in that cell.
		assertTrue ( Arrays.stream ( cell ( img, fm, 2, 6, 1 ) ).anyMatch ( p -> ( p & 0xffffff ) != 0 ) );
		// code 8 is shown through substitutes, code 7 as itself
		assertFalse ( Arrays.equals ( cell ( img, fm, 0, 4, 8 ), cell ( img, fm, 0, 4, 7 ) ) );
		assertFalse ( Arrays.equals ( cell ( img, fm, 0, 6, 8 ), cell ( img, fm, 0, 6, 7 ) ) );
	}

	// pixels of one table cell, placed as FontTablePanel.paintComponent places it
	private static int [ ] cell ( BufferedImage img, FontMetrics fm, int col, int x_cell, int row ) {
		int h = fm.getHeight ( );
		int x_inc = fm.charWidth ( 'A' );
		// The left margin is one character width, and each column adds 11 widths. For example,
		// with x_inc 10, col 2 and x_cell 4, x is 10 + 220 + 40 = 270.
		int x = x_inc + col * 11 * x_inc + x_cell * x_inc;
		// This gives the cell's top, which is its baseline minus the ascent. For example, with h
		// 20, ascent 15 and row 1, y is 20 + 16 + 2 + 20 + 20 − 15 = 63.
		int y = h + h * 8 / 10 + h * 1 / 10 + h + row * h - fm.getAscent ( );
		// This returns an x_inc by h block in row-major order. It throws if the block runs outside
		// the image.
		return img.getRGB ( x, y, x_inc, h, null, 0, x_inc );
	}

	/**
	 * Searches depth-first and returns the first component of the given type, or null if there is
	 * none.
	 */
	private static < T > T find ( Container c, Class < T > type ) {
		for ( Component child : c.getComponents ( ) ) {
			if ( type.isInstance ( child ) ) return type.cast ( child );
			if ( child instanceof Container ) {
				T found = find ( ( Container ) child, type );
				if ( found != null ) return found;
			}
		}
		return null;
	}
}

/*
 * Draws character codes 0 to 127 as a four-column, 32-row table on black, each row showing the
 * decimal code in SansSerif beside its glyph in the font85 and font86 resource fonts. makeFonts
 * builds all three fonts from fontHeight, and setFontHeight rebuilds them and repaints.
 */
package mh;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.IOException;

import javax.swing.JPanel;

public class FontTablePanel extends JPanel {

	private static final long serialVersionUID = 1628876146603681323L;

	private Font m_Font;
	private Font m_Font_85;
	private Font m_Font_86;

	/**
	 * Point size of the two loaded fonts; the SansSerif number font gets 80% of it.
	 */
	private float fontHeight = 20;

	@Override
	protected void paintComponent ( Graphics g ) {
		super.paintComponent ( g );

		Graphics2D g2d = ( Graphics2D ) g;

		g2d.setRenderingHint ( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		// black background
		g.setColor ( Color.BLACK );
		g.fillRect ( 0, 0, getWidth ( ), getHeight ( ) );

		// render table in white
		g.setColor ( Color.WHITE );
		g.setFont ( m_Font_85 );

		int xp = 0;
		int yp = 0;
		// Metrics are read while font85 is set, so every spacing below follows that font, not the
		// number font.
		FontMetrics fm = g.getFontMetrics ( );

		yp += fm.getHeight ( );

		int y_inc = fm.getHeight ( );
		int x_inc = fm.charWidth ( 'A' );
		// Column stride of eleven 'A' widths, holding the number, both glyph cells and a gap.
		int x = 11 * x_inc;

		g.setFont ( m_Font );

		xp = x_inc;
		for ( int col = 0 ; col < 4 ; col++ ) {
			int y = yp;
			g.drawString ( "", xp, y );
			g.drawString ( "8", xp + ( x_inc * 4 ), y );
			g.drawString ( "8", xp + ( x_inc * 6 ), y );
			xp += x;
		}
		// The second header line sits 80% of a line lower, and the rule only a further 10%.
		yp += fm.getHeight ( ) * 8 / 10;

		xp = x_inc;
		for ( int col = 0 ; col < 4 ; col++ ) {
			int y = yp;
			g.drawString ( "#", xp + ( x_inc * 1 ), y );
			g.drawString ( "5", xp + ( x_inc * 4 ), y );
			g.drawString ( "6", xp + ( x_inc * 6 ), y );
			xp += x;
		}
		yp += fm.getHeight ( ) * 1 / 10;

		// The rule runs from the first column's left edge to one width past the start of the last
		// column's font86 cell.
		g.drawLine ( x_inc, yp + fm.getMaxDescent ( ), x * 3 + x_inc * 8, yp + fm.getMaxDescent ( ) );

		yp += fm.getHeight ( );

		int uch = 0;

		xp = x_inc;
		for ( int col = 0 ; col < 4 ; col++ ) {
			// every column starts at the same height
			int y = yp;
			for ( int row = 0 ; row < 32 ; row++ ) {
				g.setFont ( m_Font );
				String s = Integer.toString( uch );
				// Right-aligns the code so all numbers end three widths into the column, e.g. "5"
				// and "127" end at the same x.
				g.drawString ( s, xp + ( x_inc * 3 ) - g.getFontMetrics ( ).stringWidth ( s ), y );

				// codes 8..10 are shown through substitute characters
				int ch = uch;
				if ( ch == 8 ) ch = 916;
				else if ( ch == 9 ) ch = 963;
				else if ( ch == 10 ) ch = 8593;
				g.setFont ( m_Font_85 );
				g.drawString ( String.format ( "%c", ch ), xp + ( x_inc * 4 ), y );

				// In the font86 cell, code 8 switches to code point 8592, while 9 and 10 keep the
				// font85 substitutes.
				if ( uch == 8 ) ch = 8592;
				g.setFont ( m_Font_86 );
				g.drawString ( String.format ( "%c", ch ), xp + ( x_inc * 6 ), y );

				uch++;
				// Since uch keeps counting across columns, the columns cover 0-31, 32-63, 64-95
				// and 96-127.
				y += y_inc;
			}
			xp += x;
		}

		// The footer lines sit below the 32 rows, the first in font85 and the rest in font86.
		yp += fm.getHeight ( );
		xp = x_inc;
		g.setFont ( m_Font_85 );
		g.drawString ( "", xp, yp + y_inc * 32 );

		yp += fm.getHeight ( );
		xp = x_inc;
		g.setFont ( m_Font_86 );
		g.drawString ( "", xp, yp + y_inc * 32 );

		yp += fm.getAscent ( ) - fm.getDescent ( );
		xp = x_inc;
		g.setFont ( m_Font_86 );
		g.drawString ( "", xp, yp + y_inc * 32 );

		yp += fm.getAscent ( ) - fm.getDescent ( );
		xp = x_inc;
		g.setFont ( m_Font_86 );
		g.drawString ( "", xp, yp + y_inc * 32 );

		System.out.println ( "fm.getHeight ( )=" + fm.getHeight ( ) );
		System.out.println ( "fm.getAscent ( )=" + fm.getAscent ( ) );
		System.out.println ( "fm.getDescent ( )=" + fm.getDescent ( ) );
		System.out.println ( "fm.getLeading ( )=" + fm.getLeading ( ) );
	}

	public void setFontHeight ( float f ) {
		fontHeight = f;
		makeFonts ( );
		repaint ( );
	}

	public FontTablePanel ( ) {
		makeFonts ( );
	}

	/**
	 * On a format or I/O error the stack trace is printed, and fields not yet reassigned keep
	 * their earlier values, null on first construction.
	 */
	private void makeFonts ( ) {

		try {
			// With the default height 20 this gives (int)16.0 = 16 points.
			m_Font = new Font ( "SansSerif", Font.PLAIN, ( int ) ( fontHeight * 0.8f ) );

			m_Font_85 = Font.createFont ( Font.TRUETYPE_FONT, FontTable.class.getResourceAsStream ( "font85.ttf" ) ).deriveFont ( fontHeight );
			m_Font_86 = Font.createFont ( Font.TRUETYPE_FONT, FontTable.class.getResourceAsStream ( "font86.ttf" ) ).deriveFont ( fontHeight );
			setFont ( m_Font_85 );
		} catch ( FontFormatException | IOException e ) {
			e.printStackTrace ( );
		}
	}
}

/*
 * Builds and shows a 550 by 880 frame with the font table panel in the center and a height spinner
 * along the top. Each spinner change passes the new size to the panel through setFontHeight.
 */
package mh;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FontTableWindow {
	
	FontTablePanel fontTablePanel;
	
	private JFrame frame;

	public FontTableWindow ( ) {
		initialize ( );
		frame.setVisible ( true );
	}

	private void initialize ( ) {
		frame = new JFrame ( );
		frame.setBounds ( 100, 100, 550, 880 );
		// Closing the window ends the JVM.
		frame.setDefaultCloseOperation ( JFrame.EXIT_ON_CLOSE );
		frame.getContentPane ( ).setLayout ( new BorderLayout ( 0, 0 ) );

		fontTablePanel = new FontTablePanel ( );
		frame.getContentPane ( ).add ( fontTablePanel );

		JPanel panel = new JPanel ( );
		frame.getContentPane ( ).add ( panel, BorderLayout.NORTH );

		JLabel lblHeight = new JLabel ( "Height" );
		panel.add ( lblHeight );

		JSpinner spinner = new JSpinner ( );
		spinner.addChangeListener ( new ChangeListener ( ) {
			
			@Override
			public void stateChanged ( ChangeEvent e ) {
				// The Float cast relies on the Float-valued model set below.
				fontTablePanel.setFontHeight ( ( Float ) spinner.getValue ( ) );
			}
		} );
		// Range 5 to 200 in steps of 1, starting at the panel's default height of 20.
		spinner.setModel ( new SpinnerNumberModel ( new Float ( 20 ), new Float ( 5 ), new Float ( 200 ), new Float ( 1 ) ) );
		
		panel.add ( spinner );

	}
}

/*
 * Builds an 800 by 600 window with a label and a text area side by side in row 0 and a button
 * spanning both columns in row 1, and exits the program when it is closed.
 */
import java.awt.GridBagConstraints;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import dratavia.gui.GridBagLayoutFrame;

/**
 * A frame with two components side by side and one below that spans both
 */
public class Example extends GridBagLayoutFrame {
	private static final long serialVersionUID = 1L;

	public Example() {
		super("GridBagLayoutFrame example");
		this.addGridBagComponent(new JLabel("A quarter of the width"), 0, 0, 0.25f, 0.5f);
		this.addGridBagComponent(new JTextArea("Three quarters of the width"), 1, 0, 1, 1, 0.75f, 0.5f);
		// HORIZONTAL stretches the button across its cells' width only.
		this.addGridBagComponent(new JButton("The whole width, half the height"), 0, 1, 2, 1, 1f, 0.5f,
				GridBagConstraints.HORIZONTAL);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(800, 600);
	}

	public static void main(String[] _args) {
		new Example().setVisible(true);
	}
}

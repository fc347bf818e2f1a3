/*
 * Checks that each addGridBagComponent overload places a component at its cell, span and fill with
 * weights of 1, and that a shown frame sizes each component to its width and height fractions of
 * the frame. Sizing runs on the event thread, and await polls until the layout pass has applied
 * bounds or sizes.
 */
package dratavia.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class GridBagLayoutFrameTest {
	private GridBagLayoutFrame frame = new GridBagLayoutFrame("test");
	private JButton left = new JButton("left");
	private JButton right = new JButton("right");
	private JButton bottom = new JButton("bottom");

	@After
	public void dispose() {
		// Releases the frame's native resources so a shown frame does not outlive its test.
		this.frame.dispose();
	}

	@Test
	public void eachOverloadPlacesAtItsCellSpanAndFill() {
		// The full overload first: the others must not keep its span and fill.
		this.frame.addGridBagComponent(this.bottom, 0, 1, 2, 1, 1f, 0.5f, GridBagConstraints.HORIZONTAL);
		this.frame.addGridBagComponent(this.right, 1, 0, 2, 2, 0.75f, 0.5f);
		this.frame.addGridBagComponent(this.left, 0, 0, 0.25f, 0.5f);

		this.assertPlaced(this.bottom, 0, 1, 2, 1, GridBagConstraints.HORIZONTAL);
		// The overload without a fill argument is expected to use BOTH, and the shortest one a
		// one-by-one span.
		this.assertPlaced(this.right, 1, 0, 2, 2, GridBagConstraints.BOTH);
		this.assertPlaced(this.left, 0, 0, 1, 1, GridBagConstraints.BOTH);
	}

	@Test
	public void nullComponentFailsBeforeAnythingIsAdded() {
		assertThrows(NullPointerException.class,
				() -> this.frame.addGridBagComponent(null, 0, 0, 1, 1, 1f, 1f, GridBagConstraints.BOTH));
		// The empty content pane shows the null check comes before the component is added.
		assertEquals(0, this.frame.getContentPane().getComponentCount());
	}

	@Test
	public void showAndResizeHoldComponentsToTheirFractions() throws Exception {
		this.frame.addGridBagComponent(this.left, 0, 0, 0.25f, 0.5f);
		this.frame.addGridBagComponent(this.right, 1, 0, 0.75f, 0.5f);
		this.frame.addGridBagComponent(this.bottom, 0, 1, 2, 1, 1f, 0.5f, GridBagConstraints.HORIZONTAL);

		SwingUtilities.invokeAndWait(() -> {
			this.frame.setSize(800, 600);
			this.frame.setVisible(true);
		});
		// Fractions 0.25 and 0.5 of 800 by 600 give the left button 200 by 300, so the right one
		// starts at x 200.
		await(new Rectangle(0, 0, 200, 300), this.left::getBounds);
		await(new Rectangle(200, 0, 600, 300), this.right::getBounds);
		await(new Rectangle(0, 300, 800, 300), this.bottom::getBounds);

		SwingUtilities.invokeAndWait(() -> this.frame.setSize(400, 300));
		// Halving the frame halves each box: 400 times 0.25 is 100.
		await(new Rectangle(0, 0, 100, 150), this.left::getBounds);
		await(new Rectangle(100, 0, 300, 150), this.right::getBounds);
		await(new Rectangle(0, 150, 400, 150), this.bottom::getBounds);
	}

	@Test
	public void addingAgainReplacesTheFractionsAndSizesAreCutToAnInt() throws Exception {
		this.frame.addGridBagComponent(this.left, 0, 0, 1f, 1f);
		this.frame.addGridBagComponent(this.left, 0, 0, 0.339f, 0.5f);

		SwingUtilities.invokeAndWait(() -> {
			this.frame.setSize(100, 100);
			this.frame.setVisible(true);
		});
		// The second add's fractions win: 100 times 0.339 is 33.9, cut to 33, and 100 times 0.5 is
		// 50.
		await(new Dimension(33, 50), this.left::getPreferredSize);
		assertEquals(new Dimension(33, 50), this.left.getMinimumSize());
		assertEquals(new Dimension(33, 50), this.left.getMaximumSize());
	}

	private void assertPlaced(Component _cmp, int _gridx, int _gridy, int _gridwidth, int _gridheight, int _fill) {
		// Reads the frame's layout field directly, which needs the test to share the frame's
		// package.
		GridBagConstraints c = this.frame.layout.getConstraints(_cmp);
		assertEquals(this.frame.getContentPane(), _cmp.getParent());
		assertEquals(_gridx, c.gridx);
		assertEquals(_gridy, c.gridy);
		assertEquals(_gridwidth, c.gridwidth);
		assertEquals(_gridheight, c.gridheight);
		assertEquals(_fill, c.fill);
		assertEquals(1.0, c.weightx, 0);
		assertEquals(1.0, c.weighty, 0);
	}

	/**
	 * Lets the event queue run until the value is the expected one, for 5 seconds at most
	 */
	private static void await(Object _expected, Supplier<Object> _actual) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!_expected.equals(_actual.get()) && System.currentTimeMillis() < end) {
			// An empty task run with invokeAndWait returns only after the events queued before it,
			// such as a layout pass, have run.
			SwingUtilities.invokeAndWait(() -> { });
			Thread.sleep(20);
		}
		// Asserting once more after the loop reports the last value when the 5 seconds run out.
		assertEquals(_expected, _actual.get());
	}
}

package dratavia.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Hashtable;

import javax.swing.JFrame;

/**
 * A frame which is based on a GridBagLayout: extend this class
 */
public class GridBagLayoutFrame extends JFrame implements ComponentListener{
	private static final long serialVersionUID = 1L;

	/**
	 * It describes the layout of the frame
	 */
	protected GridBagLayout layout;
	
	/**
	 * The constraints of the next component to add to the frame
	 */
	private GridBagConstraints constraints;

	/**
	 * The weightx and wighty are used by the GridBagLayout. It describes the
	 * aspect ratio to use for components in the frame. So it must be in the
	 * range [0-1]. The elements in this hashtable will have the GridBagLayout
	 * do the following: Hashtable<Component, FloatDimension>. So on the key you
	 * put a component, and on the values you put a FloatDimension which
	 * represents the threshold on which the component can expand
	 */
	protected Hashtable<Component, FloatDimension> dimensionHT;

	public GridBagLayoutFrame() {
		super();
		this.initFrame();
	}

	public GridBagLayoutFrame(String _title) {
		super(_title);
		this.initFrame();
	}

	private void initFrame() {
		this.dimensionHT = new Hashtable<Component, FloatDimension>(5, 3f);
		// The frame listens to itself so that a resize or a show recomputes every registered
		// component's size.
		this.addComponentListener(this);
		this.layout = new GridBagLayout();
		this.setLayout(layout);
	}

	/**
	 * Add a component to the generic GridBagLayout frame
	 * 
	 * @param cmp
	 * @param _gridx
	 * @param _gridy
	 * @param _gridwidth
	 * @param _gridheight
	 * @param _areausedx
	 * @param _areausedy
	 * @param _fill
	 * 
	 *  fill = GridBagConstraints.NONE <br>
	 *  fill = GridBagConstraints.HORIZONTAL <br>
	 *   fill = GridBagConstraints.VERTICAL <br>
	 *  fill = GridBagConstraints.BOTH <br>
	 * 
	 * 
	 */
	public void addGridBagComponent(Component cmp, int _gridx, int _gridy,
			int _gridwidth, int _gridheight, float _areausedx, float _areausedy,
			int _fill) {
		// One constraints object is reused for every add; the weights of 1 are set only on first
		// use and then kept for all later components.
		if (this.constraints == null) {
			this.constraints = new GridBagConstraints();
			this.constraints.weightx = 1;
			this.constraints.weighty = 1;
		}

		this.constraints.gridx = _gridx;
		this.constraints.gridy = _gridy;
		this.constraints.gridwidth = _gridwidth;
		this.constraints.gridheight = _gridheight;

		// The entry is stored before the add, so a null component fails in the Hashtable first.
		// Adding the same component again replaces its fractions.
		dimensionHT.put(cmp, new FloatDimension(_areausedx, _areausedy));
		
		this.constraints.fill = _fill;
		

		// GridBagLayout copies the constraints when a component is added, so changing the shared
		// object later does not move earlier components.
		this.add(cmp, this.constraints);
	}
	
	/**
	 * Add a component to the grid bag frame.
	 * Note that the fill used is GridBagConstraints.BOTH. If you want another <em>fill</em>
	 * method, look to {@link #addGridBagComponent(Component, int, int, int, int, float, float, int)}
	 * @param cmp
	 * @param _gridx
	 * @param _gridy
	 * @param _gridwidth
	 * @param _gridheight
	 * @param _areausedx
	 * @param _areausedy
	 */
	public void addGridBagComponent(Component cmp, int _gridx, int _gridy, int _gridwidth, int _gridheight,
			float _areausedx, float _areausedy) {
		if (this.constraints == null) {
			this.constraints = new GridBagConstraints();
			this.constraints.weightx = 1;
			this.constraints.weighty = 1;
		}

		this.constraints.gridx = _gridx;
		this.constraints.gridy = _gridy;
		this.constraints.gridwidth = _gridwidth;
		this.constraints.gridheight = _gridheight;

		this.dimensionHT.put(cmp, new FloatDimension(_areausedx, _areausedy));
		
		this.constraints.fill = GridBagConstraints.BOTH;
		

		this.add(cmp, this.constraints);
	}
	
	/**
	 * Add a component to the grid bag frame.
	 * We assume that width and height are monodimensional. 
	 * 
	 * Note that the fill used is GridBagConstraints.BOTH. If you want another <em>fill</em>
	 * method, look to {@link #addGridBagComponent(Component, int, int, int, int, float, float, int)}
	 * @param cmp
	 * @param _gridx
	 * @param _gridy
	 * @param _areausedx
	 * @param _areausedy
	 */
	public void addGridBagComponent(Component cmp, int _gridx, int _gridy, float _areausedx, float _areausedy) {
		if (this.constraints == null) {
			this.constraints = new GridBagConstraints();
			this.constraints.weightx = 1;
			this.constraints.weighty = 1;
		}

		this.constraints.gridx = _gridx;
		this.constraints.gridy = _gridy;
		// This overload always spans exactly one cell in each direction.
		this.constraints.gridwidth = 1;
		this.constraints.gridheight = 1;

		this.dimensionHT.put(cmp, new FloatDimension(_areausedx, _areausedy));
		
		this.constraints.fill = GridBagConstraints.BOTH;
		

		this.add(cmp, this.constraints);
	}


	/**
	 * Update the component layout from the element in dimensionHT
	 */
	protected void updateComponentLayout() {
		Dimension size;
		FloatDimension areaUsed;
		
		for (Component cmp : this.dimensionHT.keySet()) {
			areaUsed = this.dimensionHT.get(cmp);
			// Each side is the stored fraction times the frame's current size, cut down to an int:
			// 0.5 on an 800-pixel-wide frame gives 400, and 0.333 on 100 gives 33.
			size = new Dimension((int)(areaUsed.getWidth()*this.getWidth()), (int)(areaUsed.getHeight()*this.getHeight()));
			// Minimum, preferred and maximum all get the same size, so the layout is held to
			// exactly this fraction of the frame.
			cmp.setMinimumSize(size);
			cmp.setPreferredSize(size);
			cmp.setMaximumSize(size);
		}
		// The layout has already run with the old sizes: lay the components out again.
		this.getContentPane().revalidate();
	}

	@Override
	public void componentResized(ComponentEvent e) {
		this.updateComponentLayout();
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentShown(ComponentEvent e) {
		this.updateComponentLayout();
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

}

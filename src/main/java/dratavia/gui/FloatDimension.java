package dratavia.gui;

/**
 * The part, in the range [0-1], of the frame's width and height that a
 * component can take
 */
public class FloatDimension {

	/**
	 * The part of the frame's width
	 */
	private float width;

	/**
	 * The part of the frame's height
	 */
	private float height;

	/**
	 * @param _width the part of the frame's width
	 * @param _height the part of the frame's height
	 */
	public FloatDimension(float _width, float _height) {
		this.width = _width;
		this.height = _height;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}
}

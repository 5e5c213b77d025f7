/*
 * A Rectangle whose width and height both equal s, in the given colour.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.graphics.Color;

public class Square extends Rectangle {

	public Square(float s, Color color) {
		super(s, s, color);
	}
}

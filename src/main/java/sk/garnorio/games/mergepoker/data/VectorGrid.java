/*
 * A plain mutable row and column pair for a grid position.
 */
package sk.garnorio.games.mergepoker.data;

public class VectorGrid {
	
	public int row, col;
	
	public VectorGrid() {};
	
	public VectorGrid(int row, int col) {
		this.row = row;
		this.col = col;
	}
	
}

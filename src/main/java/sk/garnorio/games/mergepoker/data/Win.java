/*
 * Poker hands with rank indexes from 9 (five of a kind) down to 0 (pair). Each hand has a display
 * title and a base payout multiplier, and WinChecker multiplies that multiplier by the bet.
 */
package sk.garnorio.games.mergepoker.data;

import java.math.BigInteger;

public enum Win {
	
	W_5_OF_A_KIND(9, "5 OF A KIND", 600),
	W_ROYAL_FLUSH(8, "ROYAL FLUSH", 300),
	W_STRAIGHT_FLUSH(7, "STRAIGHT FLUSH", 80),
	W_4_OF_A_KIND(6, "4 OF A KIND", 40),
	W_FULL_HOUSE(5, "FULL HOUSE", 12),
	W_FLUSH(4, "FLUSH", 9),
	W_STRAIGHT(3, "STRAIGHT", 8),
	W_3_OF_A_KIND(2, "3 OF A KIND", 5),
	W_2_PAIRS(1, "2 PAIRS", 3),
	W_PAIR(0, "PAIR", 1);
	
	private int index;
	private String title;
	private int baseWin;
	
	Win(int index, String title, int baseWin) {
		this.index = index;
		this.title = title;
		this.baseWin = baseWin;
	}

	/**
	 * Linear search over the hands; an index outside 0 to 9 returns null.
	 */
	public static Win getByIndex(int index) {
		for (Win w : values()) {
			if(w.getIndex() == index) return w;
		}
		return null;
	}

	public int getIndex() {
		return index;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Builds a new BigInteger from the stored int on every call.
	 */
	public BigInteger getBaseWin() {
		return new BigInteger(String.valueOf(baseWin));
	}

}

/*
 * Sorts a selection of 2 to 5 cards into a Win, with jokers acting as wildcards, and works out the
 * payout as the bet times the hand's base win. check() runs every hand test in turn, and each test
 * only ever sets win, so a later match overwrites an earlier one. The results are kept in win and
 * bonusWinX2Count, so check must run before any getter. displayDoubleWin decides whether
 * getFullWinDoubleOptional includes the WIN_X2 bonus.
 */
package sk.garnorio.games.mergepoker.data;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sk.garnorio.games.mergepoker.actors.Card;
import sk.garnorio.games.mergepoker.utils.BonusCard;
import sk.garnorio.games.mergepoker.utils.Ref;

public class WinChecker {

	public Win win = null;
	public boolean displayDoubleWin;
	
	private int bonusWinX2Count;
	
	public WinChecker() {
	}
	
	public void check() {
		check(Ref.selectedCards.getCards());
	}
	
	/**
	 * Clears earlier results first. The straight flush, royal flush and five-of-a-kind tests must
	 * come after the straight and flush tests, because those hands match the weaker tests as well
	 * and have to overwrite them.
	 */
	public void check(List<Card> cards) {
		win = null;
		bonusWinX2Count = 0;

		displayDoubleWin = false;

		checkPair(cards);
		check2pairs(cards);
		check3ofKind(cards);
		checkStraight(cards);
		checkFlush(cards);
		checkFullHouse(cards);
		checkPoker(cards);

		checkStraightFlush(cards);
		checkRoyalFlush(cards);
		check5ofKind(cards);
		checkBonusWinX2(cards);
	}

	private void checkPair(List<Card> cards) {
		// Jokers are left out of the value set, so 7 plus a joker gives {7} and counts as a pair.
		if (cards.size() == 2) {
			Set<CardValue> values = new HashSet<>();

			for (Card card : cards) {
				if (!card.getCardData().isJoker()) {
					values.add(card.getCardData().getValue());
				}
			}

			if (values.size() == 1) {
				win = Win.W_PAIR;
			}
		}
	}

	private void check2pairs(List<Card> cards) {
		if (cards.size() == 4) {
			Set<CardValue> values = new HashSet<>();

			for (Card card : cards) {
				if (!card.getCardData().isJoker()) {
					values.add(card.getCardData().getValue());
				}
			}

			if (values.size() == 2) {
				// Without jokers, two distinct values could still be split three and one, like
				// 7,7,7,K, so each value must occur exactly twice. With a joker, as in
				// 7,7,K,joker, two values are enough.
				if (!isJoker(cards)) {
					Map<CardValue, Integer> valuesMap = new HashMap<>();

					for (Card card : cards) {
						// Each count starts at 0 so that the increment loop below never reads a
						// missing key.
						valuesMap.put(card.getCardData().getValue(), 0);
					}

					for (Card card : cards) {
						valuesMap.put(card.getCardData().getValue(), valuesMap.get(card.getCardData().getValue()) + 1);
					}

					win = Win.W_2_PAIRS;

					for (Integer c : valuesMap.values()) {
						if (!c.equals(2))
							win = null;
					}
				} else {
					win = Win.W_2_PAIRS;
				}
			}
		}
	}

	private void check3ofKind(List<Card> cards) {
		if (cards.size() == 3) {
			Set<CardValue> values = new HashSet<>();

			for (Card card : cards) {
				if (!card.getCardData().isJoker()) {
					values.add(card.getCardData().getValue());
				}
			}

			if (values.size() == 1) {
				win = Win.W_3_OF_A_KIND;
			}
		}
	}

	private boolean isJoker(List<Card> cards) {
		for (Card card : cards) {
			if (card.getCardData().isJoker()) {
				return true;
			}
		}
		return false;
	}

	private boolean isAce(List<Card> cards) {
		for (Card card : cards) {
			if (!card.getCardData().isJoker() && card.getCardData().getValue().getWeight() == CardValue.VA.getWeight()) {
				return true;
			}
		}
		return false;
	}

	private CardValue getSmaller(List<Card> cards) {
		// Returns the lowest weight among non-joker cards, starting from VA's weight, so an
		// all-joker hand returns VA.
		CardValue smaller = CardValue.VA;

		for (Card card : cards) {
			if (!card.getCardData().isJoker() && card.getCardData().getValue().getWeight() < smaller.getWeight()) {
				smaller = card.getCardData().getValue();
			}
		}

		return smaller;
	}

	private boolean isStraight(List<Card> cards) {
		if (cards.size() == 5) {
			boolean isAce = isAce(cards);
			boolean isJoker = isJoker(cards);
			int smaller = getSmaller(cards).getWeight();
			int pieces = 0;

			// a low straight starts with the ace counted as 1
			if (smaller <= 3 && isAce)
				smaller = 1;

			// For example, with non-joker weights 5, 6, 8, 9 and one joker, i steps 5→6→7; at 7
			// the joker fills the gap, then i goes 8→9→10. After five passes i is 10, which equals
			// 5+5. A second gap is never filled, because inc is already 1, and i then stops
			// moving.
			int i = smaller;
			int inc = 0;

			while (pieces < cards.size()) {
				boolean piece = false;

				for (Card card : cards) {
					// When i is 1 in a low straight, the pass looks for the ace instead of a card
					// with weight 1.
					if (i == 1) {
						if (!card.getCardData().isJoker() && card.getCardData().getValue().getWeight() == CardValue.VA.getWeight()) {
							piece = true;
						}
					} else {
						if (!card.getCardData().isJoker() && card.getCardData().getValue().getWeight() == i) {
							piece = true;
						}
					}
				}

				// a joker may fill a single gap
				if (!piece) {
					if (isJoker && inc++ == 0) {
						piece = true;
					}
				}

				if (piece) {
					i++;
				}

				pieces++;
			}

			// Every pass that finds a card or uses the joker moves i up by one, so only five
			// successful passes reach smaller plus five.
			if (i == smaller + cards.size())
				return true;
		}
		return false;
	}

	private void checkStraight(List<Card> cards) {
		if (cards.size() == 5) {
			if (isStraight(cards)) {
				win = Win.W_STRAIGHT;
			}
		}
	}

	private boolean isFlush(List<Card> cards) {
		if (cards.size() == 5) {
			Set<Object> suits = new HashSet<>();

			for (Card card : cards) {
				if (!card.getCardData().isJoker()) {
					suits.add(card.getCardData().getSuit());
				}
			}

			// Joker suits are ignored, so four hearts plus a joker still count as one suit.
			if (suits.size() == 1) {
				return true;
			}
		}

		return false;
	}

	private void checkFlush(List<Card> cards) {
		if (cards.size() == 5) {
			if (isFlush(cards)) {
				win = Win.W_FLUSH;
			}
		}
	}

	private void checkFullHouse(List<Card> cards) {
		if (cards.size() == 5) {
			Set<CardValue> values = new HashSet<>();

			for (Card card : cards) {
				if (!card.getCardData().isJoker()) {
					values.add(card.getCardData().getValue());
				}
			}

			if (values.size() == 2) {
				for (CardValue val : values) {
					// Two values where neither appears more than three times, for example
					// 7,7,7,K,K or 7,7,K,K,joker, make a full house. A split like 7,7,7,7,K is
					// rejected.
					if (getCountOfValue(cards, val)>3)
						return;
				}
				win = Win.W_FULL_HOUSE;
			}
		}
	}

	private int getCountOfValue(List<Card> cards, CardValue value) {
		int i = 0;

		for (Card card : cards) {
			if (!card.getCardData().isJoker() && card.getCardData().getValue() == value) {
				i++;
			}
		}

		return i;
	}

	private void checkPoker(List<Card> cards) {
		if (cards.size() == 4) {
			Set<CardValue> values = new HashSet<>();

			for (Card card : cards) {
				if (!card.getCardData().isJoker()) {
					values.add(card.getCardData().getValue());
				}
			}

			if (values.size() == 1) {
				win = Win.W_4_OF_A_KIND;
			}
		}
	}

	private void checkStraightFlush(List<Card> cards) {
		if (cards.size() == 5) {
			if (isFlush(cards) && isStraight(cards)) {
				win = Win.W_STRAIGHT_FLUSH;
			}
		}
	}

	private void checkRoyalFlush(List<Card> cards) {
		// A straight flush whose lowest non-joker weight is at least 10, so it overwrites the
		// straight flush set just before.
		if (cards.size() == 5 && getSmaller(cards).getWeight() >= 10) {
			if (isFlush(cards) && isStraight(cards)) {
				win = Win.W_ROYAL_FLUSH;
			}
		}
	}

	private void check5ofKind(List<Card> cards) {
		if (cards.size() == 5) {
			Set<CardValue> values = new HashSet<>();

			for (Card card : cards) {
				if (!card.getCardData().isJoker()) {
					values.add(card.getCardData().getValue());
				}
			}

			// Five cards with a single non-joker value overwrite any earlier result, including a
			// full house.
			if (values.size() == 1) {
				win = Win.W_5_OF_A_KIND;
			}
		}
	}

	private void checkBonusWinX2(List<Card> cards) {
		// The count does not depend on win; it includes every card whose bonus is WIN_X2.
		bonusWinX2Count = 0;

		for (Card card : cards) {
			if (card.getCardData().isAnyBonus() && card.getCardData().getBonusCard() == BonusCard.WIN_X2) {
				bonusWinX2Count++;
			}
		}
	}

	public int getBonusWinX2Count() {
		return bonusWinX2Count;
	}

	public BigInteger getFullWinDoubleOptional() {
		// check() resets displayDoubleWin to false, so a caller has to set it after checking to
		// get the bonus payout.
		if(displayDoubleWin) {
			return getFullWinWithBonuses();
		} else {
			return getFullWinNoBonuses();
		}
	}

	public BigInteger getFullWinWithBonuses() {
		if (win != null) {
			return Bet.getBet().multiply(new BigInteger(String.valueOf(getBaseWinWithBonuses())));
		}
		return BigInteger.ZERO;
	}

	public BigInteger getFullWinNoBonuses() {
		if (win != null) {
			return Bet.getBet().multiply(new BigInteger(String.valueOf(getBaseWinNoBonuses())));
		}

		return BigInteger.ZERO;
	}
	
	public long getBaseWinWithBonuses() {
		if (win != null) {
			// Each WIN_X2 card adds one more base win rather than doubling again. For example, a
			// full house (12) with two WIN_X2 cards gives 12×3=36, and a bet of 10 turns that into
			// 360.
			return win.getBaseWin().longValue() * (getBonusWinX2Count() + 1);
		}
		return 0;
	}

	public long getBaseWinNoBonuses() {
		if (win != null) {
			return win.getBaseWin().longValue();
		}
		
		return 0;
	}
}

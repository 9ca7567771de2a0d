package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Iterates every ordering of a list: n elements give n! lists, equal values included, each a new
 * list. The first is the list in its own order.
 */
public class Combinations<T> {
	private final List<T> items;
	private final int[] order;
	private boolean more = true;

	public Combinations(List<T> items) {
		this.items = new ArrayList<T>(items);
		order = new int[items.size()];
		for (int i = 0; i < order.length; i++) {
			order[i] = i;
		}
	}

	public boolean hasNext() {
		return more;
	}

	public List<T> next() {
		List<T> result = new ArrayList<T>(order.length);
		for (int i : order) {
			result.add(items.get(i));
		}
		more = advance();
		return result;
	}

	/**
	 * Steps order to the next index permutation in lexicographic order; false after the last.
	 */
	private boolean advance() {
		int i = order.length - 2;
		while (i >= 0 && order[i] > order[i + 1]) {
			i--;
		}
		if (i < 0) {
			return false;
		}
		int j = order.length - 1;
		while (order[j] < order[i]) {
			j--;
		}
		swap(i, j);
		for (int a = i + 1, b = order.length - 1; a < b; a++, b--) {
			swap(a, b);
		}
		return true;
	}

	private void swap(int a, int b) {
		int t = order[a];
		order[a] = order[b];
		order[b] = t;
	}
}

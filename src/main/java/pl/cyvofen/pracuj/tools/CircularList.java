/*
 * A LinkedList that keeps at most a set number of elements by dropping the oldest one when add is
 * called on a full list.
 */
package pl.cyvofen.pracuj.tools;

import java.util.LinkedList;

public class CircularList<E> extends LinkedList<E> {

  /**
   * The maximum size of the list.
   */
  private int mCapacity = 10;

  public CircularList() {
  }

  /**
   * Capacity must be at least 1; with 0, add calls removeFirst on an empty list, which throws.
   */
  public CircularList(int capacity) {
    mCapacity = capacity;
  }

  @Override
  public boolean add(E e) {
    // With capacity 3 and list [a, b, c], add(d) removes a and gives [b, c, d]; only add(E)
    // enforces the cap, the other insertion methods of LinkedList do not.
    if (size() >= mCapacity) {
      removeFirst();
    }
    return super.add(e);
  }
}

/*
 * Callback that receives an item, its list position and a token string.
 */
package app.util2;

public interface ItemCallback<T> {
    void accept(T item, int position, String token);
}

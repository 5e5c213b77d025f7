package pl.mk5.gdx.fireapp.functional;

/**
 * Stand-in for gdx-fireapp's functional Consumer (not served by any registry here): takes one
 * value.
 */
public interface Consumer<T> {
    void accept(T t);
}

/*
 * Platform hook reporting network connectivity; Ref.networkUtils is typed to it.
 */
package sk.garnorio.games.mergepoker.utils;

public interface NetworkUtils {
    boolean isConnectedToNetwork();
}

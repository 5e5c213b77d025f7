/*
 * Two toast severities; ToastUtils paints INFO green, others red.
 */
package sk.garnorio.games.mergepoker.toast;

public enum ToastSeverity
{
    INFO,
    WARN;
}

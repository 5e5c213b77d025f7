package sk.garnorio.games.mergepoker.toast;

import java.util.ArrayList;
import java.util.List;

/**
 * A toast of ToastUtils: its lines and severity. Two toasts with the same lines and severity are
 * equal, so ToastUtils drops one that is already shown or queued.
 */
public class Toast
{
	public final List<String> text = new ArrayList<>();
	public ToastSeverity severity = ToastSeverity.INFO;

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof Toast)) return false;
		Toast toast = (Toast) o;
		return severity == toast.severity && text.equals(toast.text);
	}

	@Override
	public int hashCode()
	{
		return 31 * text.hashCode() + severity.hashCode();
	}
}

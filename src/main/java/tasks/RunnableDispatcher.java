package tasks;

import com.evsanor.pressreader.android.pageslider.PageZipLoader;

import java.util.List;

import content.IssuePage;

/** Work posted to a view's thread; kind 7: the page loader reads the given pages again. */
public final class RunnableDispatcher implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public RunnableDispatcher(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        ((PageZipLoader) target).reload((List<IssuePage>) argument);
    }
}

package issues;

import app.dispatch.IssueRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Closing the book's renew note: the book request goes on to the callback that opens it. */
public final class MessageCloseCallback implements Function0<Unit> {
    public final Function1<Object, ?> callback;
    public final IssueRepository.OpenBookRequest request;

    @SuppressWarnings("unchecked")
    public MessageCloseCallback(Function1 callback, IssueRepository.OpenBookRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public Unit invoke() {
        callback.invoke(request);
        return Unit.INSTANCE;
    }
}

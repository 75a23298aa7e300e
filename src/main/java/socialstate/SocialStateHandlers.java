package socialstate;

import bus.EventBus;
import fk.VoteUpdate;
import io.reactivex.functions.Consumer;

/**
 * Kind 15: the social state of an article arrived (social/get, mapped to [vote, likes, dislikes]
 * by SocialStateMapper); it goes on the event bus so the article's vote controls update.
 */
public final class SocialStateHandlers implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SocialStateHandlers(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            default:
                EventBus.INSTANCE.post(new VoteUpdate((String) target, (int[]) o));
        }
    }
}

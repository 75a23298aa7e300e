/*
 * Routes RxJava values back into TranslationStateController, with the kind choosing the path. Kind
 * 0 treats the value as a service-updated event and re-runs observeService. Every other kind
 * treats it as an ArticleInfo subscription status.
 */
package app.autotranslate;

import app.auth2.ArticleInfo;

import events.ServiceUpdatedEvent;

import io.reactivex.functions.Consumer;

public final class StateChangeConsumer implements Consumer {
    public final int kind;
    public final TranslationStateController controller;

    public StateChangeConsumer(TranslationStateController c, int i) {
        this.controller = c;
        this.kind = i;
    }

    @Override
    public final void accept(Object value) {
        switch(kind) {
            case 0: {
                TranslationStateController controller = this.controller;
                ServiceUpdatedEvent it = (ServiceUpdatedEvent) value;
                controller.observeService();
                break;
            }
            default: {
                TranslationStateController controller = this.controller;
                ArticleInfo articleInfo = (ArticleInfo) value;
                // A null status leaves the state untouched, so only a loaded subscription status
                // triggers re-evaluation.
                if (articleInfo != null) {
                    controller.updateAutoTranslateState();
                }
                break;
            }

        }
    }
}

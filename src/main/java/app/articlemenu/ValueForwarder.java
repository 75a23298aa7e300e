/*
 * Rx Consumer that passes each value to the target's l method: kind 0 casts it to
 * StatusHolder.State, and any other kind casts it to LoadState.
 */
package app.articlemenu;

import app.auth2.LoadState;
import io.reactivex.functions.Consumer;
import status.StatusHolder;

public final class ValueForwarder implements Consumer {
  public final androidx.lifecycle.v_2 target;
  public final int kind;

  public ValueForwarder(androidx.lifecycle.v_2 target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object value) {
    switch (kind) {
      default: target.l((LoadState) value);
               break;

      case 0: target.l((StatusHolder.State) value);
              break;
    }
  }
}

/*
 * Obliges an implementing screen source to expose its view state holder through getState.
 */
package app.hub;

import androidx.lifecycle.v_2;

import mvi.ViewState;

public interface ViewStateSource {
   v_2<ViewState> getState();
}

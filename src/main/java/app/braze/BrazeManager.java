package app.braze;

import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The Braze content cards the hub shows as banners; {@link #advertisingCard} emits each new list. */
public class BrazeManager {
    public final MutableStateFlow<List<HubItem>> advertisingCard = StateFlowKt.MutableStateFlow(Collections.<HubItem>emptyList());

    /** Publishes the current banner cards. */
    public void publish(List<HubItem> cards) {
        this.advertisingCard.setValue(cards == null ? Collections.<HubItem>emptyList() : cards);
    }
}

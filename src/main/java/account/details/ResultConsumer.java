package account.details;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Success callbacks of HomeViewModel's requests; kind says which: 0 subscription status and bundles loaded,
 * 1 manage-account link loaded (and opened), 2 the profile request starts (loading on).
 */
public final class ResultConsumer implements fo.e_2<Object> {
    public final HomeViewModel viewModel;
    public final int kind;

    public ResultConsumer(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        HomeViewModel vm = this.viewModel;
        switch (this.kind) {
            case 0: {
                // The zipped pair: field 13 takes the status and field 17 the active bundles.
                kotlin.Pair<?, ?> pair = (kotlin.Pair<?, ?>) value;
                vm.mutableState.setValue(AccountDetailsUiState.copy(AccountDetailsStates.current(vm), false, null, false,
                        false, false, false, false, false, false, false, false, null, pair.getFirst(), null, null, null,
                        (java.util.List<?>) pair.getSecond(), null, 385023));
                return;
            }
            case 1:
                // Field 16 takes the manage link.
                vm.mutableState.setValue(AccountDetailsUiState.copy(AccountDetailsStates.current(vm), false, null, false,
                        false, false, false, false, false, false, false, false, null, null, null, null, linkOf(value),
                        null, null, 458751));
                // the page opens at the link (as a subscription's manage link does)
                vm.sendEffect(new AccountDetailsEffect.OpenProfile(null));
                return;
            case 2:
                AccountDetailsStates.setLoading(vm, true);
                return;
            default:
                throw new IllegalStateException("ResultConsumer kind " + this.kind);
        }
    }

    /** The link of a manage-subscription answer: its url member when it is a JSON object. */
    static String linkOf(Object value) {
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) value).entrySet()) {
                if (e.getKey().toLowerCase().contains("url") && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
            }
            return null;
        }
        return value != null ? value.toString() : null;
    }
}

package account.details;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;

import app.api.AccountRequests;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of the account screen's Sync: on the background dispatcher it refreshes the
 * reachability of the services and reads the profile of the current service again, whose user info
 * then goes into the state. A failure is logged and leaves the state as it was.
 */
public final class SyncTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeViewModel viewModel;
    public final Continuation<?> completion;

    public SyncTask(HomeViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        HomeViewModel vm = this.viewModel;
        vm.serviceReachability.forceRefresh();
        Service service = vm.service;
        if (service != null && service.authorized && !service.isAnonymous()) {
            try {
                UserInfo info = AccountRequests.getProfile(service).f();
                vm.mutableState.setValue(AccountDetailsUiState.copy(AccountDetailsStates.current(vm), false, null,
                        false, false, false, false, false, false, false, false, false, info, null, null, null, null,
                        null, null, 522239));
            } catch (RuntimeException e) {
                ju.a_2.a(e);
            }
        }
        vm.updateCoverImage();
        return Unit.INSTANCE;
    }
}
